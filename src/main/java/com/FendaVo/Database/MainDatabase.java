/*
 * Keeps the app's lessons and word lists in an SQLite database and answers lookups on lesson html,
 * word pairs, headings, lesson ids and audio file names. The first time getWritableDatabase finds
 * no database, onCreate builds the tables by running the asset script. Callers must call openDB
 * before any lookup, because query reads the db field, which stays null until then, and must call
 * CloseDB when done. Every lookup goes through query, which flattens all columns of all rows into
 * one list of strings, or through first, which takes its first value.
 */
package com.FendaVo.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.TorveRia.CommonStringAndFunction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The app's lessons and word lists. The schema and seed are in assets/database.sql, run once when
 * the database is created. Every text is stored once per language, under the English name of the
 * language as CommonStringAndFunction uses it.
 */
public class MainDatabase extends SQLiteOpenHelper {
	private final Context context;
	private SQLiteDatabase db = null;

	public MainDatabase(Context context)
	{
		// The database is at version 1 and onUpgrade is empty, so raising the version alters no
		// tables.
		super(context, "Italian.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase database)
	{
		try
		{
			// A statement ends only at a semicolon followed by optional whitespace and a newline,
			// so a semicolon inside a line, such as one in stored html, does not split a
			// statement.
			Scanner sql = new Scanner(context.getAssets().open("database.sql"), "UTF-8").useDelimiter(";\\s*\n");
			while (sql.hasNext())
				database.execSQL(sql.next());
			sql.close();
		}
		catch (IOException e)
		{
			// The failure aborts SQLiteOpenHelper's create transaction, so the version stays unset
			// and the next open runs the script again.
			throw new IllegalStateException("database.sql is missing", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
	}

	public void openDB()
	{
		// Every lookup below depends on this field, so openDB must be called before any of them.
		db = getWritableDatabase();
	}

	public void CloseDB()
	{
		close();
	}

	/**
	 * The lesson's html in the language learnt, followed by its html in the selected language when
	 * that differs.
	 */
	public String getLesssonHtmlforSayit(int LessonId, String LanguageLearnt, String SelectedLanguage)
	{
		// For example, learnt "Italian" and selected "English" give the Italian html followed by
		// the English html; when both are "Italian" the html appears once. A lesson with no row
		// adds "" through first.
		String html = getLessonHtml(LessonId, LanguageLearnt);
		if (!SelectedLanguage.equals(LanguageLearnt))
			html += getLessonHtml(LessonId, SelectedLanguage);
		return html;
	}

	private String getLessonHtml(int LessonId, String Language)
	{
		return first("SELECT html FROM lesson WHERE id = ? AND language = ?", String.valueOf(LessonId), Language);
	}

	/**
	 * Text and audio name of each word, pair after pair, in AppLanguage; then as many pairs in the
	 * selected language when it differs.
	 */
	public ArrayList<String> getVocabularyListDetail(String StrWL)
	{
		String sql = "SELECT text, audio FROM word WHERE wl = ? AND language = ? ORDER BY position";
		// The entries alternate text, audio, text, audio. Two words give four strings, and eight
		// when the selected language differs, with the second half in the same position order.
		ArrayList<String> list = query(sql, StrWL, CommonStringAndFunction.AppLanguage);
		String selected = new CommonStringAndFunction().GetSelectedLangage();
		if (!selected.equals(CommonStringAndFunction.AppLanguage))
			list.addAll(query(sql, StrWL, selected));
		return list;
	}

	/** The list's heading in the selected language. */
	public String getVocHeading(String StrWL)
	{
		return first("SELECT text FROM heading WHERE wl = ? AND language = ?", StrWL, new CommonStringAndFunction().GetSelectedLangage());
	}

	public ArrayList<Integer> getLessonIds()
	{
		ArrayList<Integer> ids = new ArrayList<Integer>();
		// DISTINCT is needed because a lesson has one row per language; query returns the ids as
		// strings, so they are parsed back here.
		for (String id : query("SELECT DISTINCT id FROM lesson ORDER BY id"))
			ids.add(Integer.valueOf(id));
		return ids;
	}

	/** The file names that DownLoadAudio fetches: each lesson's audio, then each word's. */
	public ArrayList<String> getAudioFileNames()
	{
		ArrayList<String> names = new ArrayList<String>();
		for (int id : getLessonIds())
			names.add("LESSON_" + id + ".mp3");
		for (String audio : query("SELECT DISTINCT audio FROM word ORDER BY wl, position"))
			names.add(audio.replace(' ', '_').replace('.', '_') + ".mp3");
		return names;
	}

	/** The first value that the query gives, or "" when it finds no row. */
	private String first(String sql, String... args)
	{
		ArrayList<String> values = query(sql, args);
		// A query that finds no row gives "", so callers that append html add nothing.
		return values.isEmpty() ? "" : values.get(0);
	}

	/** Every column of every row, in order. */
	private ArrayList<String> query(String sql, String... args)
	{
		ArrayList<String> values = new ArrayList<String>();
		// The args fill the ? placeholders in order.
		Cursor cursor = db.rawQuery(sql, args);
		while (cursor.moveToNext())
			for (int i = 0; i < cursor.getColumnCount(); i++)
				values.add(cursor.getString(i));
		// The cursor is closed only after every row has been copied into values.
		cursor.close();
		return values;
	}
}

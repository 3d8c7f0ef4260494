/*
 * The home screen reads the lesson ids from the database once and builds the "WL n" names from the
 * three level arrays and WLLISTSELECTED. It then routes the spinner, list and button events to
 * this activity. Relabel rebuilds the button texts and list rows from CommonStringAndFunction's
 * current language arrays; it runs at create and again after each language pick. The rows are
 * lessons first, then word lists, and onItemClick relies on that order to map a position back to
 * what it opens.
 */
package com.SplashScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.FendaVo.Database.MainDatabase;
import com.FendaVo.Italian.Main.R;
import com.FendaVo.Lessons.GetTheMeaningLandScape;
import com.FendaVo.Lessons.HelloVocList;
import com.TorveRia.CommonStringAndFunction;
import com.TorveRia.DownLoadAudio;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home screen: the language choice, the lessons and word lists, and the contact, share and
 * download buttons, labelled in the selected language.
 */
public class SplashScreen extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
	/**
	 * The order must match spinner positions, because onItemSelected indexes this array by the
	 * chosen position.
	 */
	private static final String[] LANGUAGES = {"English", "Chinese", "French", "German", "Italian", "Portuguese", "Spanish", "Dutch"};
	private final CommonStringAndFunction common = new CommonStringAndFunction();
	private ArrayList<Integer> LessonIds = null;
	private final ArrayList<String> WordLists = new ArrayList<String>();
	private Button ButContact = null, ButShare = null, ButDownload = null;
	private ListView ListMain = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);

		ButContact = findViewById(R.id.ButContact);
		ButShare = findViewById(R.id.ButShare);
		ButDownload = findViewById(R.id.ButDownload);
		ListMain = findViewById(R.id.ListMain);
		Spinner language = findViewById(R.id.Language);

		MainDatabase database = new MainDatabase(this);
		// The database stays open only long enough to read the ids.
		database.openDB();
		LessonIds = database.getLessonIds();
		database.CloseDB();
		for (int[] level : new int[][] {CommonStringAndFunction.WLLISTLEVEL1, CommonStringAndFunction.WLLISTLEVEL2, CommonStringAndFunction.WLLISTLEVEL3})
			for (int wl : level)
				WordLists.add("WL " + wl);
		// An entry that already begins with "WL" becomes "WL WL ..." here; Relabel shows it as "WL
		// ...", while onItemClick still passes the doubled string as StrWL.
		for (String wl : CommonStringAndFunction.WLLISTSELECTED)
			WordLists.add("WL " + wl);

		language.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, LANGUAGES));
		language.setSelection(Arrays.asList(LANGUAGES).indexOf(common.GetSelectedLangage()), false);
		language.setOnItemSelectedListener(this);
		ListMain.setOnItemClickListener(this);
		ButContact.setOnClickListener(this);
		ButShare.setOnClickListener(this);
		ButDownload.setOnClickListener(this);
		Relabel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is checked on every resume, so a flag set while another screen was in front shows
		// the button on the way back.
		ButDownload.setVisibility(CommonStringAndFunction.DownLoadButton ? View.VISIBLE : View.GONE);
	}

	private void Relabel() {
		// The labels are taken by fixed index from the static arrays of the language currently
		// set, so the screen changes language on each Relabel.
		ButContact.setText(CommonStringAndFunction.arrayBottomButton.get(4));
		ButShare.setText(CommonStringAndFunction.arrayBottomButton.get(7));
		ButDownload.setText(CommonStringAndFunction.arrayNotes.get(5));
		ArrayList<String> rows = new ArrayList<String>();
		for (int id : LessonIds)
			rows.add(CommonStringAndFunction.arrayNotes.get(4) + " " + id);
		for (String wl : WordLists)
			rows.add(wl.replace("WL WL", "WL"));
		ListMain.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The language is stored before Relabel, so the arrays it reads are already the new ones.
		common.SetLanguage(LANGUAGES[position]);
		Relabel();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// For example, with one lesson, position 0 opens lesson LessonIds[0] and position 1 opens
		// WordLists[0].
		if (position < LessonIds.size())
			startActivity(new Intent(this, GetTheMeaningLandScape.class).putExtra("LessonId", LessonIds.get(position)));
		else
			startActivity(new Intent(this, HelloVocList.class).putExtra("StrWL", WordLists.get(position - LessonIds.size())));
	}

	@Override
	public void onClick(View v) {
		if (v == ButContact)
			common.Send_Mail(this);
		else if (v == ButShare)
			common.Shareapplication(this);
		else
		{
			MainDatabase database = new MainDatabase(this);
			database.openDB();
			// The name list is built before the call, so the database can be closed as soon as
			// DownloadAudio returns.
			new DownLoadAudio().DownloadAudio(CommonStringAndFunction.AppLanguage, this, database.getAudioFileNames());
			database.CloseDB();
		}
	}
}

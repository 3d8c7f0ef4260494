/*
 * Opens word list 2 from home row 1 and checks its heading, its row texts and colours, and what
 * tapping a row plays. In Italian the rows show bare words. In another language they show the
 * translation followed by the Italian in parentheses, still one row per word. Tapping a row plays
 * the word's file from AppCase's audio folder.
 */
package com.FendaVo.Italian.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.FendaVo.Lessons.HelloVocList;
import com.TorveRia.CommonStringAndFunction;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;

public class WordListTest extends AppCase {

	private static String row(HelloVocList list, int position) {
		// A fresh row view is built from the adapter with no recycled view, and its TextRow text
		// is read.
		return ((TextView)list.getListView().getAdapter().getView(position, null, list.getListView()).findViewById(R.id.TextRow)).getText().toString();
	}

	/**
	 * This reads the colour of a freshly built row's background.
	 */
	private static int background(HelloVocList list, int position) {
		return ((ColorDrawable)list.getListView().getAdapter().getView(position, null, list.getListView()).getBackground()).getColor();
	}

	@Test
	public void wordListTwoShowsItsHeadingAndItalianWords() {
		HelloVocList list = open(1, HelloVocList.class);
		assertEquals("Saluti", ((TextView)list.findViewById(R.id.Heading)).getText().toString());
		assertEquals(2, list.getListView().getAdapter().getCount());
		assertEquals("ciao", row(list, 0));
		assertEquals("arrivederci", row(list, 1));
		// Before any tap, row 0 is tinted rgb(102, 255, 255) and row 1 is white.
		assertEquals(Color.rgb(102, 255, 255), background(list, 0));
		assertEquals(Color.WHITE, background(list, 1));

		list.findViewById(R.id.CrossButton).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void anotherLanguageShowsItsWordsBeforeTheItalian() {
		pick("English");
		HelloVocList list = open(1, HelloVocList.class);
		assertEquals("Greetings", ((TextView)list.findViewById(R.id.Heading)).getText().toString());
		assertEquals(2, list.getListView().getAdapter().getCount());
		assertEquals("hello(ciao)", row(list, 0));
		assertEquals("goodbye(arrivederci)", row(list, 1));
	}

	@Test
	public void tappingARowPlaysItsDownloadedAudio() throws IOException {
		File word = new File(audio, "WL_2_2.mp3");
		write(word, "arrivederci");
		HelloVocList list = open(1, HelloVocList.class);
		shadowOf(list.getListView()).performItemClick(1);
		MediaPlayer mp = ReflectionHelpers.getField(list, "mp");
		assertTrue(mp.isPlaying());
		// The player's source must be the word file's absolute path.
		assertEquals(DataSource.toDataSource(word.getAbsolutePath()), shadowOf(mp).getDataSource());
		// The tapped row now carries the tint.
		assertEquals(Color.rgb(102, 255, 255), background(list, 1));
	}

	@Test
	public void eachPlayerIsReleasedByTheNextTapAndTheLastWhenTheListCloses() throws IOException {
		write(new File(audio, "WL_2_1.mp3"), "ciao");
		write(new File(audio, "WL_2_2.mp3"), "arrivederci");
		HelloVocList list = open(1, HelloVocList.class);
		shadowOf(list.getListView()).performItemClick(0);
		MediaPlayer first = ReflectionHelpers.getField(list, "mp");
		shadowOf(list.getListView()).performItemClick(1);
		MediaPlayer second = ReflectionHelpers.getField(list, "mp");
		// The first player reached END, so it was released when the second row was tapped.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(second.isPlaying());
		// Destroying the list releases the player that was still playing.
		screen.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
	}

	@Test
	public void missingAudioAsksForTheDownload() {
		HelloVocList list = open(1, HelloVocList.class);
		shadowOf(list.getListView()).performItemClick(1);
		// With no file, the tap shows the toast, sets the download flag and finishes the list.
		assertEquals("Sorry Please Download Audio", ShadowToast.getTextOfLatestToast());
		assertTrue(CommonStringAndFunction.DownLoadButton);
		assertTrue(list.isFinishing());
	}
}

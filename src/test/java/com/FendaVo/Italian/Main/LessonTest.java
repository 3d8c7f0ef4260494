/*
 * Opens lesson 1 from home row 0 and checks the html its WebView loads. In Italian that is the
 * Italian text alone; in another language it is the Italian text followed by the translation. The
 * player tests write a file into AppCase's audio folder, so the shadow player accepts it, and then
 * check play, pause, seek and close.
 */
package com.FendaVo.Italian.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;

import com.FendaVo.Lessons.GetTheMeaningLandScape;
import com.TorveRia.CommonStringAndFunction;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;

public class LessonTest extends AppCase {
	private static final String ITALIAN = "<p>Buongiorno! Mi chiamo Marco. Sono al bar e ordino un caffè.</p>";

	private static String text(GetTheMeaningLandScape lesson) {
		// This reads the data of the WebView's last loadDataWithBaseURL call.
		return shadowOf((WebView)lesson.findViewById(R.id.gettheMeaning)).getLastLoadDataWithBaseURL().data;
	}

	private static int icon(GetTheMeaningLandScape lesson) {
		// The resource id the background was created from tells the play icon apart from the pause
		// icon.
		return shadowOf(lesson.findViewById(R.id.playPlay).getBackground()).getCreatedFromResId();
	}

	@Test
	public void lessonOneShowsItsItalianText() {
		assertEquals(ITALIAN, text(open(0, GetTheMeaningLandScape.class)));
	}

	@Test
	public void anotherLanguageFollowsTheItalianText() {
		pick("English");
		assertEquals(ITALIAN + "<p>Good morning! My name is Marco. I am at the bar and I order a coffee.</p>",
				text(open(0, GetTheMeaningLandScape.class)));
	}

	@Test
	public void playPausesResumesSeeksAndCloses() throws IOException {
		// The content does not matter; the media info provider needs only the file to exist.
		write(new File(audio, "LESSON_1.mp3"), "lesson one");
		GetTheMeaningLandScape lesson = open(0, GetTheMeaningLandScape.class);
		View play = lesson.findViewById(R.id.playPlay);
		play.performClick();
		MediaPlayer mp = ReflectionHelpers.getField(lesson, "mp");
		assertTrue(mp.isPlaying());
		assertEquals(R.drawable.pause_icon, icon(lesson));

		lesson.findViewById(R.id.playNext).performClick();
		// Next moves the position from 0 to 1000 ms and prev moves it back to 0; idle lets each
		// seek complete before the position is read.
		idle();
		assertEquals(1000, mp.getCurrentPosition());
		lesson.findViewById(R.id.playPrev).performClick();
		idle();
		assertEquals(0, mp.getCurrentPosition());

		play.performClick();
		assertFalse(mp.isPlaying());
		assertEquals(R.drawable.play_icon, icon(lesson));
		play.performClick();
		assertTrue(mp.isPlaying());
		assertEquals(R.drawable.pause_icon, icon(lesson));

		lesson.findViewById(R.id.butClose).performClick();
		assertTrue(lesson.isFinishing());
	}

	@Test
	public void playWorksAgainAfterLeavingAndComingBack() throws IOException {
		File file = new File(audio, "LESSON_1.mp3");
		write(file, "lesson one");
		GetTheMeaningLandScape lesson = open(0, GetTheMeaningLandScape.class);
		lesson.findViewById(R.id.playPlay).performClick();
		lesson.findViewById(R.id.playPlay).performClick();
		// After the lesson leaves and comes back with the player paused, next must start playback
		// again without deleting the file or closing the lesson.
		screen.pause().stop().restart().start().resume();
		lesson.findViewById(R.id.playNext).performClick();
		assertTrue(((MediaPlayer)ReflectionHelpers.getField(lesson, "mp")).isPlaying());
		assertTrue(file.exists());
		assertFalse(lesson.isFinishing());
	}

	@Test
	public void missingAudioAsksForTheDownload() {
		GetTheMeaningLandScape lesson = open(0, GetTheMeaningLandScape.class);
		lesson.findViewById(R.id.playPlay).performClick();
		// With no file, the lesson shows the toast, sets the static download flag and finishes;
		// home then shows the button on its next resume.
		assertEquals("Sorry Please Download Audio", ShadowToast.getTextOfLatestToast());
		assertTrue(CommonStringAndFunction.DownLoadButton);
		assertTrue(lesson.isFinishing());

		homeScreen.pause().resume();
		assertEquals(View.VISIBLE, home.findViewById(R.id.ButDownload).getVisibility());
	}
}

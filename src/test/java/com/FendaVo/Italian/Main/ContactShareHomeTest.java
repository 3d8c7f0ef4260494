/*
 * Checks the mail intents sent from home. Contact sends a chooser that wraps a SEND to the
 * feedback address, with a subject in the selected language, where Dutch gets the German subject.
 * Share opens ShareAppActionSheet, and its mail button sends a subject along with the rendered
 * text of a per-language html asset, where Dutch gets the English one. The tests also check that
 * cancel starts nothing and that InfoWeb from a lesson leads back to SplashScreen.
 */
package com.FendaVo.Italian.Main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;

import com.FendaVo.Lessons.GetTheMeaningLandScape;
import com.FendaVo.More.ShareAppActionSheet;
import com.SplashScreen.SplashScreen;
import com.TorveRia.CommonStringAndFunction;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class ContactShareHomeTest extends AppCase {

	/** The SEND intent inside the chooser that the activity started last. */
	private static Intent sent(Activity from) {
		Intent chooser = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The SEND intent travels as the chooser's EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	private void assertShared(String subject, String asset) throws IOException {
		home.findViewById(R.id.ButShare).performClick();
		ShareAppActionSheet sheet = started(home, ShareAppActionSheet.class);
		sheet.findViewById(R.id.ButMail).performClick();
		Intent send = sent(sheet);
		assertEquals(subject, send.getStringExtra(Intent.EXTRA_SUBJECT));
		try (InputStream in = home.getAssets().open(asset)) {
			// The "\\A" delimiter makes the whole stream a single token, so this reads the entire
			// asset.
			String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			// The sent text must equal what Html.fromHtml renders from the asset, not the raw
			// html.
			assertEquals(Html.fromHtml(html).toString(), send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
		}
		assertTrue(sheet.isFinishing());
	}

	@Test
	public void contactMailsTheFeedbackAddress() {
		home.findViewById(R.id.ButContact).performClick();
		Intent send = sent(home);
		// The expected array holds a second, empty address.
		assertArrayEquals(new String[] {"android@feedback.example", ""}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hello-Hello Italian commento/feedback(Phone)", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void dutchMailsTheGermanSubject() {
		pick("Dutch");
		home.findViewById(R.id.ButContact).performClick();
		assertEquals("Hello-Hello Italienisch Kommentar/Feedback(Phone)", sent(home).getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareMailsTheItalianText() throws IOException {
		assertShared("Una Meravigliosa Applicazione Android!", "Iapp.html");
	}

	@Test
	public void shareTextFollowsTheLanguageAndDutchTakesTheEnglish() throws IOException {
		pick("English");
		assertShared("Super Cool Android App!", "Eapp.html");
		pick("Dutch");
		// The second share works within the same test because started and sent took the earlier
		// intents off the queue.
		assertShared("Super Cool Android App!", "Eapp.html");
	}

	@Test
	public void cancelClosesTheSheet() {
		home.findViewById(R.id.ButShare).performClick();
		ShareAppActionSheet sheet = started(home, ShareAppActionSheet.class);
		sheet.findViewById(R.id.ButCancel).performClick();
		assertTrue(sheet.isFinishing());
		// After cancel, nothing has been started.
		assertNull(shadowOf(sheet).getNextStartedActivity());
	}

	@Test
	public void homeLeadsBackFromALesson() {
		GetTheMeaningLandScape lesson = open(0, GetTheMeaningLandScape.class);
		// InfoWeb is static and is given the lesson as the activity to start from.
		CommonStringAndFunction.InfoWeb(lesson);
		assertEquals(SplashScreen.class.getName(), shadowOf(lesson).getNextStartedActivity().getComponent().getClassName());
	}
}

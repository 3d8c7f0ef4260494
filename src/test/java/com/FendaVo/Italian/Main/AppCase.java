/*
 * The base for the screen tests. Before each test it stores Italian as the selected language,
 * clears the download flag and creates the Hello_Audio_Italian folder on external storage. It also
 * tells ShadowMediaPlayer to accept as media only the files in that folder, and then starts
 * SplashScreen from the package's launch intent. pick, open and started then drive the app from
 * that home screen; started keeps the last built controller in screen so tests can move it through
 * the lifecycle.
 */
package com.FendaVo.Italian.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.SplashScreen.SplashScreen;
import com.TorveRia.CommonStringAndFunction;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/** Starts the home screen as the launcher does, in Italian, with media info for files that exist. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
	protected ActivityController<SplashScreen> homeScreen;
	protected SplashScreen home;
	protected File audio;
	/** The screen that started() built last. */
	protected ActivityController<? extends Activity> screen;

	@Before
	public void startHome() {
		new CommonStringAndFunction().SetLanguage("Italian");
		// The flag is static, so without this reset a value from an earlier test would carry over.
		CommonStringAndFunction.DownLoadButton = false;
		audio = new File(Environment.getExternalStorageDirectory(), "Hello_Audio_Italian");
		audio.mkdirs();
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			// Any source that matches no file now in the folder gets no media info. A file that a
			// test writes later therefore becomes playable with no further setup, and each one
			// reports a 10000 ms duration with no preparation delay.
			for (File file : audio.listFiles())
				if (DataSource.toDataSource(file.getAbsolutePath()).equals(source))
					return new ShadowMediaPlayer.MediaInfo(10000, 0);
			return null;
		});
		// players answer a call in a wrong state as a device does
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// This fails if the manifest's launcher entry is not SplashScreen.
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		homeScreen = Robolectric.buildActivity(SplashScreen.class, launch).setup();
		home = homeScreen.get();
	}

	protected void pick(String language) {
		Spinner spinner = home.findViewById(R.id.Language);
		// The list must follow the same order as SplashScreen.LANGUAGES; idle lets the spinner
		// deliver onItemSelected.
		spinner.setSelection(Arrays.asList("English", "Chinese", "French", "German", "Italian", "Portuguese", "Spanish", "Dutch").indexOf(language));
		idle();
	}

	/** Taps a row of the home list and starts the screen it asks for. */
	protected <T extends Activity> T open(int row, Class<T> type) {
		shadowOf((ListView)home.findViewById(R.id.ListMain)).performItemClick(row);
		return started(home, type);
	}

	protected <T extends Activity> T started(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so each started activity can be
		// built only once; if nothing was started, intent is null and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		ActivityController<T> built = Robolectric.buildActivity(type, intent).setup();
		screen = built;
		return built.get();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void write(File file, String text) throws IOException {
		// The parent folders are created first, so a file can be written into a folder that does
		// not yet exist.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
	}
}

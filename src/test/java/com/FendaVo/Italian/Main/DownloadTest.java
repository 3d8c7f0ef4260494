/*
 * Runs the real download against AudioServer. Before each test, three files are written to a
 * temporary folder, the server starts on a free port, and the JVM's http proxy properties route
 * the app's requests to it. The download button is shown by setting the flag and resuming home. A
 * running download is recognised by the marker file on external storage together with the progress
 * dialog, and await polls both until the background work ends.
 */
package com.FendaVo.Italian.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Environment;

import com.FendaVo.Lessons.GetTheMeaningLandScape;
import com.FendaVo.Lessons.HelloVocList;
import com.TorveRia.CommonStringAndFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import audioserver.AudioServer;

public class DownloadTest extends AppCase {
	private File served, marker;
	private AudioServer server;

	@Before
	public void serve() throws IOException {
		served = Files.createTempDirectory("served").toFile();
		// These names are what getAudioFileNames gives for lesson 1 and word list 2's two words.
		for (String name : new String[] {"LESSON_1.mp3", "WL_2_1.mp3", "WL_2_2.mp3"})
			write(new File(served, name), "bytes of " + name);
		server = new AudioServer(served, 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		// The proxy properties are read for each new connection, so a test that changes the port
		// redirects all later requests.
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		marker = new File(Environment.getExternalStorageDirectory(), "Please_do_not_remove.txt");
		CommonStringAndFunction.DownLoadButton = true;
		// Pausing and resuming makes onResume read the flag that was just set.
		homeScreen.pause().resume();
	}

	@After
	public void stop() {
		server.stop();
		// The properties are cleared so they cannot reach later tests in the same JVM.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private ProgressDialog startDownload() {
		home.findViewById(R.id.ButDownload).performClick();
		ProgressDialog dialog = (ProgressDialog)ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** Waits for the download thread to end, and runs what it left for the main looper. */
	private void await(ProgressDialog dialog) throws InterruptedException {
		// This waits at most 500 × 20 ms = 10 s. Each round drains the main looper, so the dismiss
		// call and toasts that the worker posted get to run.
		for (int i = 0; i < 500 && (marker.exists() || dialog.isShowing()); i++) {
			Thread.sleep(20);
			idle();
		}
		assertFalse(marker.exists());
		assertFalse(dialog.isShowing());
	}

	private void download() throws InterruptedException {
		await(startDownload());
	}

	private String fetched(String name) throws IOException {
		File file = new File(audio, name);
		// Returns null when the file is absent and its content otherwise.
		return file.exists() ? new String(Files.readAllBytes(file.toPath())) : null;
	}

	@Test
	public void downloadFetchesEveryFileThatThenPlays() throws Exception {
		download();
		for (String name : new String[] {"LESSON_1.mp3", "WL_2_1.mp3", "WL_2_2.mp3"})
			assertEquals("bytes of " + name, fetched(name));

		// Rows 0 and 1 are lesson 1 and word list 2. Both play because the fetched files now sit
		// in the folder that AppCase's media info provider accepts.
		GetTheMeaningLandScape lesson = open(0, GetTheMeaningLandScape.class);
		lesson.findViewById(R.id.playPlay).performClick();
		assertTrue(((MediaPlayer)ReflectionHelpers.getField(lesson, "mp")).isPlaying());
		HelloVocList list = open(1, HelloVocList.class);
		shadowOf(list.getListView()).performItemClick(0);
		assertTrue(((MediaPlayer)ReflectionHelpers.getField(list, "mp")).isPlaying());
	}

	@Test
	public void presentFileIsNotFetchedAgain() throws Exception {
		// A file already present keeps its own content "kept", while the missing one is fetched.
		write(new File(audio, "WL_2_1.mp3"), "kept");
		download();
		assertEquals("kept", fetched("WL_2_1.mp3"));
		assertEquals("bytes of WL_2_2.mp3", fetched("WL_2_2.mp3"));
	}

	@Test
	public void runningDownloadStartsNoOther() throws Exception {
		ProgressDialog first;
		// a proxy that never answers holds the first download until it is closed
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
			first = startDownload();
			assertTrue(marker.exists());
			home.findViewById(R.id.ButDownload).performClick();
			assertEquals("Another download is running Please wait..!", ShadowToast.getTextOfLatestToast());
			// Only the first download's dialog was ever shown.
			assertEquals(1, ShadowDialog.getShownDialogs().size());
		}
		await(first);
	}

	@Test
	public void fileCutShortIsNotKeptAsDownloaded() throws Exception {
		// a proxy that sends the start of each file and then drops the connection
		try (ServerSocket cutting = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try {
					while (true) try (Socket socket = cutting.accept()) {
						BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
						// This reads the request headers up to the blank line that ends them.
						while (!request.readLine().isEmpty()) {}
						// It sends one 5-byte chunk and no final zero-length chunk, so closing the
						// socket cuts the body short.
						socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nbytes\r\n".getBytes());
					}
				} catch (IOException closed) {}
			}).start();
			System.setProperty("http.proxyPort", String.valueOf(cutting.getLocalPort()));
			download();
		}
		// Nothing is left under the file's name after the cut.
		assertNull(fetched("LESSON_1.mp3"));
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// A second download through the real server fetches the whole file, so the failed attempt
		// did not leave anything that blocks it.
		download();
		assertEquals("bytes of LESSON_1.mp3", fetched("LESSON_1.mp3"));
	}

	@Test
	public void fileTheServerLacksEndsTheBatch() throws Exception {
		// The server answers 404 for this file. The batch stops there with the toast: the file
		// fetched before it is kept, and neither it nor the file after it exists.
		new File(served, "WL_2_1.mp3").delete();
		download();
		assertEquals(" Internet Connect Interrupted .", ShadowToast.getTextOfLatestToast());
		assertEquals("bytes of LESSON_1.mp3", fetched("LESSON_1.mp3"));
		assertNull(fetched("WL_2_1.mp3"));
		assertNull(fetched("WL_2_2.mp3"));
	}
}

/*
 * Each request is answered from the folder by the last segment of its path, with the file's length
 * as the body length.
 */
package audioserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * A small working replacement for the app's audio server, which can't be had here: it serves
 * GET /AndroidI/<name> from the folder that it is given, and 404 for a file that is not there.
 * The app's URL stays as written; point it here with the JVM's http.proxyHost=127.0.0.1 and
 * http.proxyPort=<port()>.
 */
public class AudioServer {
	private final HttpServer server;

	/** Serves folder on 127.0.0.1; port 0 takes a free one. */
	public AudioServer(File folder, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/AndroidI/", exchange -> {
			File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
			if (exchange.getRequestMethod().equals("GET") && file.isFile()) {
				exchange.sendResponseHeaders(200, file.length());
				Files.copy(file.toPath(), exchange.getResponseBody());
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}
}

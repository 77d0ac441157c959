/*
 * Stand-in for the book content server, which can't be had here: a small HTTP server on 127.0.0.1
 * that serves the files of a folder by URL path. 'Range: bytes=N-' gets 206 and the rest of the
 * file; a missing file gets 404. The app reaches it through the JVM's http.proxyHost and
 * http.proxyPort settings, so the app's own URLs keep their host and their path is the file's.
 * Alone: java stubs/contentserver/ContentServer.java <folder> <port>
 */
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ContentServer {
	private final HttpServer server;

	/** Port 0 takes a free port; port() tells which. */
	public ContentServer(final File root, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			File file = new File(root, exchange.getRequestURI().getPath());
			if (!file.isFile()) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			byte[] body = Files.readAllBytes(file.toPath());
			int from = 0;
			String range = exchange.getRequestHeaders().getFirst("Range");
			if (range != null && range.matches("bytes=\\d+-")) {
				from = Integer.parseInt(range.substring(6, range.length() - 1));
				if (from >= body.length) {
					exchange.sendResponseHeaders(416, -1);
					exchange.close();
					return;
				}
				exchange.getResponseHeaders().add("Content-Range",
						"bytes " + from + "-" + (body.length - 1) + "/" + body.length);
			}
			exchange.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body, from, body.length - from);
			}
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ContentServer server = new ContentServer(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("Serving " + args[0] + " on 127.0.0.1:" + server.port());
	}
}

/*
 * Shared fixture for the download tests: a ContentServer over a temp folder that the app reaches
 * as its HTTP proxy, a one-shot raw socket for scripted replies, the zipped book and helpers that
 * run the main looper. served and server are static and set by startServer, so startServer must
 * run before serve, answerOnce or stopServer, and each call gets a fresh folder.
 */
package com.EvvaRia.KungFuPandaTrial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Point;
import android.os.Looper;

import contentserver.ContentServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The host's side of a run: the stand-in content server, the book it serves and the main looper. */
class Host {
	static File served;
	static ContentServer server;

	static void startServer() throws IOException {
		served = Files.createTempDirectory("served").toFile();
		// Port 0 lets the server take a free port, read back through port().
		server = new ContentServer(served, 0);
		// The standard http.proxyHost and http.proxyPort properties send the app's plain HTTP
		// requests to the local server, whatever host its URLs name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	static void stopServer() {
		server.stop();
	}

	/**
	 * Points the app at a server that answers the next request with these bytes, whatever it asks,
	 * then holds the connection for holdMillis before closing it.
	 */
	static void answerOnce(String head, byte[] body, long holdMillis) throws IOException {
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// Only the port is swapped and the proxy host from startServer still applies, so requests
		// from here on go to this socket until startServer runs again.
		System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
		new Thread(() -> {
			try (ServerSocket s = socket; Socket connection = s.accept()) {
				BufferedReader request = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				// Reads request lines up to the blank one that ends the headers without parsing
				// them; a stream closed early ends in an exception the catch swallows.
				while (!request.readLine().isEmpty()) {
				}
				connection.getOutputStream().write(head.getBytes());
				connection.getOutputStream().write(body);
				// The connection stays open for holdMillis; closing both sockets then ends the
				// reply after exactly head and body.
				Thread.sleep(holdMillis);
			} catch (Exception e) {
			}
		}).start();
	}

	/** Writes a file where the server serves the URL path. */
	static void serve(String path, byte[] data) throws IOException {
		File file = new File(served, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), data);
	}

	/** Where file_url points on this screen. */
	static String bookPath(Activity activity) {
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getRealSize(size);
		// For example, a 480 × 800 real size gives Books/Trial/Android/480X800/book.zip.
		return "Books/Trial/Android/" + size.x + "X" + size.y + "/book.zip";
	}

	/** The player file, a folder with a page, an entry aiming outside and 4 KiB stored padding. */
	static byte[] book() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		// Level 0 leaves the entries uncompressed, so the zip's size roughly follows its 4135
		// bytes of content.
		zip.setLevel(0);
		byte[] padding = new byte[4096];
		// A fixed seed gives the same padding on every run.
		new Random(1).nextBytes(padding);
		put(zip, "index.html", "<html>book</html>".getBytes());
		// A directory entry, which carries no bytes.
		zip.putNextEntry(new ZipEntry("pages/"));
		put(zip, "pages/1.html", "<html>page 1</html>".getBytes());
		put(zip, "../outside.txt", "out".getBytes());
		put(zip, "padding.bin", padding);
		zip.close();
		return bytes.toByteArray();
	}

	private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
		zip.putNextEntry(new ZipEntry(name));
		zip.write(data);
	}

	/** Presses a dialog button: its listener runs from the main looper. */
	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper, as a device does, until the background work is done. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// At most 1000 rounds of 10 ms, about ten seconds; on timeout it returns quietly and the
		// caller's assertions report the failure.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// One more idle runs whatever was posted after the condition turned true.
		shadowOf(Looper.getMainLooper()).idle();
	}
}

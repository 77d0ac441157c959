/*
 * Full-screen activity that offers to download the content, fetches a zip over HTTP on a worker
 * thread and then extracts it on a second worker thread. When extraction ends it saves the update
 * time and version and opens PlayerActivity. A partial temp file left by an earlier attempt is
 * resumed with a Range request. Workers reach the UI only through Handlers created on the UI
 * thread, which run progress updates, error dialogs and completion steps there. downloadThread is
 * shared with finish and onDestroy, which interrupt it when the activity closes.
 */
package com.EvvaRia.KungFuPandaTrial;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.taltaria.Utils.AndroidUtils;
import com.taltaria.Utils.LogWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.conn.ConnectTimeoutException;

public class DownloaderActivity extends Activity {

	private static final int DIALOG_ID_WELCOME = 0;
	private static final int DIALOG_ID_DOWNLOAD_PROGRESS = 1;
	private static final int DIALOG_ID_CONNECTION_ERROR = 2;
	private static final int DIALOG_ID_UPDATE = 3;
	/**
	 * Created the first time the progress dialog is shown; download progress and then extraction
	 * progress are both drawn in it.
	 */
	private ProgressDialog mDownloadProgressDialog;
	private AlertDialog mConnectionErrorDialog;
	Handler progressHandler;
	/**
	 * The current download worker; each startDownload replaces it, and finish and onDestroy
	 * interrupt it.
	 */
	private Thread downloadThread;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        
		setContentView(R.layout.downloader);
		
	
		
		// The user's choice in the welcome dialog either starts the download or closes the
		// activity.
		showDialog(DIALOG_ID_WELCOME);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog returnedDialog;

		switch (id) {
		case DIALOG_ID_WELCOME: {

			// True shows downloaderWelcome and false shows downloaderUpdateWelcome.
			boolean isContentUpdated = Global.isContentUpdated;

			AlertDialog noteDialog = new AlertDialog.Builder(DownloaderActivity.this)
					.create();

			noteDialog
					.setMessage(isContentUpdated ? DownloaderActivity.this
									.getString(R.string.downloaderWelcome)
							: DownloaderActivity.this
									.getString(R.string.downloaderUpdateWelcome));
			noteDialog.setIcon(R.drawable.ic_dialog);
			noteDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			noteDialog.setButton2("Later",
					new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							finish();
						}
					});
			noteDialog.setButton("Download now",
					new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							startDownload();
						}
					});

			// Back closes the whole activity instead of just the dialog; returning false still
			// leaves the key to the dialog's own handling.
			noteDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {

					if (keyCode == KeyEvent.KEYCODE_BACK) {
						finish();
					}
					return false;
				}
			});
			
			noteDialog.setIcon(R.drawable.icon);

			returnedDialog = noteDialog;

		}
			break;
		case DIALOG_ID_DOWNLOAD_PROGRESS:
			// Values shown are kilobytes, set through updateProgress; Cancel goes through finish,
			// which interrupts the download thread.
			mDownloadProgressDialog = new ProgressDialog(
					DownloaderActivity.this);
			mDownloadProgressDialog.setIcon(R.drawable.ic_dialog);
			mDownloadProgressDialog.setTitle("Downloading book...");
			mDownloadProgressDialog
					.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mDownloadProgressDialog.setInverseBackgroundForced(true);
			mDownloadProgressDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			mDownloadProgressDialog.setButton("Cancel",
					new ProgressDialog.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int whichButton) {
							finish();

						}
					});
			mDownloadProgressDialog
					.setOnKeyListener(new DialogInterface.OnKeyListener() {
						public boolean onKey(DialogInterface dialog,
								int keyCode, KeyEvent event) {

							if (keyCode == KeyEvent.KEYCODE_BACK) {
								finish();
							}
							return false;
						}
					});
			returnedDialog = mDownloadProgressDialog;
			break;
		case DIALOG_ID_CONNECTION_ERROR:
			AlertDialog downloadErrorDialog = new AlertDialog.Builder(
					DownloaderActivity.this).create();
			mConnectionErrorDialog = downloadErrorDialog;
			downloadErrorDialog.setMessage(this
					.getString(R.string.connectionError));
			downloadErrorDialog
					.getWindow()
					.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			downloadErrorDialog.setIcon(R.drawable.ic_dialog);
			downloadErrorDialog.setButton2("Cancel",
					new ProgressDialog.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							finish();
						}
					});
			// Runs startDownload again, which resumes from the temp file if one is left.
			downloadErrorDialog.setButton("Try again",
					new ProgressDialog.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							startDownload();
						}
					});
			downloadErrorDialog
					.setOnKeyListener(new DialogInterface.OnKeyListener() {
						public boolean onKey(DialogInterface dialog,
								int keyCode, KeyEvent event) {

							if (keyCode == KeyEvent.KEYCODE_BACK) {
								finish();
							}
							return false;
						}
					});
			returnedDialog = downloadErrorDialog;

			break;
		default:
			returnedDialog = super.onCreateDialog(id);
		}

		return returnedDialog;
	}// onCreateDialog

	/**
	 * Both values arrive in bytes and are shown as whole kilobytes: 5300000 of 10485760 bytes
	 * shows as 5175 of 10240. Runs on the UI thread and does nothing until the progress dialog has
	 * been created.
	 */
	void updateProgress(int progress, int total) {
		if (mDownloadProgressDialog != null) {
			mDownloadProgressDialog.setMax(total / 1024);
			mDownloadProgressDialog.setProgress(progress / 1024);
		}
	}

	/**
	 * Called from dialog buttons on the UI thread. When no network is active it shows the error
	 * dialog; otherwise it shows progress and starts a new download worker.
	 */
	void startDownload() {
		if (!isOnline()) {
			showErrorDialog(getString(R.string.connectionError));
		} else {
			showDialog(DIALOG_ID_DOWNLOAD_PROGRESS);

			
			// Created on the UI thread, so Runnables the worker posts to it run on the UI thread.
			Handler uiThreadCallback = new Handler();
			
			// An earlier download thread is interrupted first, so it writes no more once its read
			// returns and two threads never append to the same temp file.
			if (downloadThread != null)
			{
				if (downloadThread.isAlive())
				{
					downloadThread.interrupt();
				}
			}

			downloadThread = new Thread()
			{
				public void run()
				{
					try
					{
					startDownload(uiThreadCallback);
					}
					catch (Exception e) {

						LogWriter.writeToLog(e.getMessage(),
								LogWriter.MESSAGETYPE_ERROR);
						e.printStackTrace();
					}
				}
			};
			
			// A thread that was just constructed is not alive yet, so it is started here.
			if (!downloadThread.isAlive())
			{
				 
				downloadThread.start();
			} 
			else {
				downloadThread.interrupt();
				downloadThread = null;
			
			}
		}

	}//startDownload

	/**
	 * Runs on the worker thread. The URL template gets the screen width and height substituted, so
	 * a 720 by 1280 screen puts 720 for the width tag and 1280 for the height tag. Every error is
	 * turned into an error dialog through uiThreadCallback.
	 */
	void startDownload(Handler uiThreadCallback) {
		try {
			
						
			String fileUrl = Global.getSetting(this, R.string.file_url);
			Point screenResolution = AndroidUtils
					.getScreenResolution(DownloaderActivity.this);
			fileUrl = fileUrl.replace(Global.FILENAME_WIDTH_TAG, String.valueOf(screenResolution.x));
			fileUrl = fileUrl.replace(Global.FILENAME_HEIGHT_TAG, String.valueOf(screenResolution.y));

			URL url = new URL(fileUrl);

			HttpURLConnection c = (HttpURLConnection) url.openConnection();
			c.setRequestMethod("GET");
			c.setDoOutput(false);

			File filesDir = Global
					.getAppFilesDir(DownloaderActivity.this);

			new File(filesDir,
					Global.getSetting(DownloaderActivity.this,
							R.string.temp_path)).mkdirs();

			File file = new File(filesDir, Global.getSetting(
					DownloaderActivity.this, R.string.temp_path)
					+ "/"
					+ Global.getSetting(DownloaderActivity.this,
							R.string.temp_filename));
																								

			Boolean resumedDownload = false;
			int downloadedSize = 0;

			// A temp file left by an earlier attempt is resumed: a file of 4096 bytes sends
			// "Range: bytes=4096-".
			if (file.exists()) {
				resumedDownload = true;
				downloadedSize = (int) file.length();
				c.setRequestProperty("Range", "bytes=" + file.length() + "-");
			}

			c.setDoInput(true);
			c.setDoOutput(false);
			c.connect();
			int retCode = c.getResponseCode();

			// Any status outside 200 to 299 is treated as a missing file, so the catch below shows
			// the resolution-specific not-found message.
			if(retCode < 200 || retCode >= 300)
			{
				throw new FileNotFoundException(c.getURL().toString() + " responsed " + String.valueOf(c.getResponseCode()));
			}

			// A server that ignores the range answers 200 with the whole file, which then replaces
			// the partial one.
			if (retCode != HttpURLConnection.HTTP_PARTIAL)
			{
				resumedDownload = false;
				downloadedSize = 0;
			}

			// Bodies under 1024 bytes, and an unknown length (-1), are not used. A resumed download
			// then deletes the temp file and restarts from the beginning by recursion; a whole body
			// that short is taken as not found.
			if (c.getContentLength() >= 1024) {

				InputStream is = c.getInputStream();
				// The response length covers only the remaining bytes, so bytes already on disk
				// are added: resuming at 4096 with 6000 bytes left gives a total of 10096.
				int totalSize = c.getContentLength() + downloadedSize;
				// Appends when resuming; otherwise the file is overwritten from the start.
				FileOutputStream fos = new FileOutputStream(file, resumedDownload);
				byte[] buffer = new byte[1024];
				int len1 = 0;
				// Stops at end of stream or once interrupted. Each chunk posts a progress update,
				// which uses final copies so the Runnable sees this chunk's values.
				while ((len1 = is.read(buffer)) > 0 && !Thread.currentThread().isInterrupted()) {

					fos.write(buffer, 0, len1); // write to file
					downloadedSize += len1;
					final int downloaded = downloadedSize;
					final int total = totalSize;

					uiThreadCallback.post(new Runnable() {
						public void run() {
							updateProgress(downloaded, total);
						}
					});

				}// while
				fos.flush();
				fos.close(); // close file

				// An interrupted download does not go on to extraction, and the partial temp file
				// is kept, so the next start resumes it.
				if (!Thread.currentThread().isInterrupted())
				{
					uiThreadCallback.post(new Runnable() {
						public void run() {
							onDownloadfinished();
						}
					});
				}
			} else if (resumedDownload) {
				LogWriter.writeToLog("Restarting download",
						LogWriter.MESSAGETYPE_INFO);
				file.delete();
				// The temp file is gone now, so the recursive call sends no Range header and
				// fetches the whole file.
				startDownload(uiThreadCallback);
			} else {
				throw new FileNotFoundException(c.getURL().toString() + " responsed " + String.valueOf(c.getContentLength()) + " bytes");
			}

		} catch (UnknownHostException e) {
			e.printStackTrace();
			// Each catch picks a message for the error dialog: unknown host and connect timeout
			// get fixed texts, not-found gets a text naming the resolution, and any other failure
			// shows the exception's own message.
			showErrorDialogFromThread(getString(R.string.unknownHost),
					uiThreadCallback);
			LogWriter.writeToLog(e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Display dDisplay = getWindowManager().getDefaultDisplay();
			String errorMessage = getString(R.string.fileNotFound);
			// The resolution tag becomes width "X" height, for example "720X1280".
			errorMessage = errorMessage.replace(Global.ERROR_RESOLUTION_TAG,
					String.valueOf(dDisplay.getWidth()) + "X"
							+ String.valueOf(dDisplay.getHeight()));
			showErrorDialogFromThread(errorMessage,
					uiThreadCallback);
			LogWriter.writeToLog(e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			showErrorDialogFromThread(getString(R.string.connectionError),
					uiThreadCallback);
			LogWriter.writeToLog(e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
		} catch (IOException e) {
			e.printStackTrace();
			LogWriter.writeToLog(e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
			showErrorDialogFromThread(e.getMessage(),
					uiThreadCallback);
		} catch (Exception e) {
			e.printStackTrace();
			LogWriter.writeToLog(e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
			showErrorDialogFromThread(e.getMessage(),
					uiThreadCallback);
		}

	}

	private void showErrorDialogFromThread(String text,
			Handler uiThreadCallback) {
		// Nothing is posted once the thread is interrupted, since the activity is finishing. The
		// dialog shows the message it is handed.
		if (!Thread.currentThread().isInterrupted()) {
			uiThreadCallback.post(new Runnable() {
				public void run() {
					showErrorDialog(text);
				}
			});
		}

	}

	/**
	 * The error dialog is made once, so each showing sets its message.
	 */
	private void showErrorDialog(String text) {
		showDialog(DIALOG_ID_CONNECTION_ERROR);
		mConnectionErrorDialog.setMessage(text);
	}

	/**
	 * Runs on the UI thread. It retitles the same progress dialog so that extraction progress
	 * appears in it, marks the content as updated and starts extraction.
	 */
	private void onDownloadfinished() {
		mDownloadProgressDialog.setTitle("Extracting files");		
		   Global.isContentUpdated = true;
		 unzip();
	}

	/**
	 * True only when an active network exists and is connected or connecting; no active network
	 * gives false.
	 */
	private boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		return (netInfo != null && netInfo.isConnectedOrConnecting());
	}

	/**
	 * Called on the UI thread from onDownloadfinished, so this Handler delivers extraction
	 * progress and the result back to the UI thread.
	 */
	void unzip() {
		
			Handler uiThreadCallback = new Handler();

			
			Thread zipThread = new Thread()
			{
				public void run()
				{
					try {
						unzip(uiThreadCallback);
					} catch (Exception e) {
						LogWriter.writeToLog(e.getMessage(),LogWriter.MESSAGETYPE_ERROR);
						e.printStackTrace();
					} 
				}
			};
			zipThread.start();

	}

	/**
	 * Makes two passes over the zip. The first adds up the sizes of file entries as the progress
	 * total. The second writes each entry under the download folder and counts the bytes written.
	 */
	private void unzip(Handler uiThreadCallback) {
		

	     File filesDir = Global.getAppFilesDir(DownloaderActivity.this);
		try {

			int totalSize=0;
			LogWriter.writeToLog("Extracting " + Global.getSetting(DownloaderActivity.this, R.string.temp_path)
					+ "/" + Global.getSetting(DownloaderActivity.this, R.string.temp_filename),
					LogWriter.MESSAGETYPE_INFO);

			
			ZipFile zipFile = new ZipFile(new File(filesDir,
					getString(R.string.temp_path) + "/" + getString(R.string.temp_filename)));
			Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
			while (zipEntries.hasMoreElements()) {
				ZipEntry zipEntry = zipEntries.nextElement();
				if (!zipEntry.isDirectory())
					totalSize+=zipEntry.getSize();
			}
			zipFile.close();
			
			// instead of a filename
			// you can pass a File object
			// pointing to a zipball

			ZipFile zip = new ZipFile(new File(filesDir,
					Global.getSetting(DownloaderActivity.this, R.string.temp_path)
							+ "/"
							+ Global.getSetting(DownloaderActivity.this,
									R.string.temp_filename)));
			Enumeration<? extends ZipEntry> entries = zip.entries();

		   createDir(new File(filesDir , Global.getSetting(
		   DownloaderActivity.this, R.string.download_path)));
		   // The canonical form resolves ".." and links, so the containment test below compares
		   // real locations.
		   String downloadDirPath = new File(filesDir , Global.getSetting(
				   DownloaderActivity.this, R.string.download_path)).getCanonicalPath();
	
			int uncompSize=0;
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();

				String entryName = entry.getName();

				// The entry name is used as stored, so a name like "../../x" would point outside.
				// The separator in the prefix test also rejects a sibling folder whose name merely
				// starts with the download folder's name.
				File outFile = new File(filesDir , Global.getSetting(
						DownloaderActivity.this, R.string.download_path)
						+ "/" + entryName);

				// skip entries that would be extracted outside the download folder
				if (!outFile.getCanonicalPath().startsWith(downloadDirPath + File.separator))
					continue;

				if (entry.isDirectory()) {
					createDir(outFile);

				} else {
					if (!outFile.getParentFile().exists())
						createDir(outFile.getParentFile());

					InputStream is = zip.getInputStream(entry);
					String fpath = outFile.getCanonicalPath();
					// Splits the canonical path at its last "/", so ".../book/img/a.png" gives the
					// folder ".../book/img" and the name "a.png"; mkdirs then creates every
					// missing level.
					int separatorIndex = (fpath.lastIndexOf("/"));
					String fileName = fpath.substring(separatorIndex + 1);
					String folderName = fpath.substring(0, separatorIndex);
					new File(folderName).mkdirs();
					File outFile2 = new File(folderName, fileName);
					outFile2.createNewFile();
					FileOutputStream out = new FileOutputStream(outFile2);
					byte[] buf = new byte[16384];
					int numread = 0;
					while ((numread = is.read(buf)) > 0) {
						out.write(buf, 0, numread);
						// Counts bytes across all entries, so the bar moves through the whole
						// archive against the first pass's total.
						uncompSize+=numread;
						final int total = totalSize;
						final int uncompressed = uncompSize;
						uiThreadCallback.post(new Runnable() {
									public void run() {
										updateProgress(uncompressed, total);
									}
								});

					}

					is.close();
					out.close();

				}

			}

			zip.close();

			File delFile = new File(filesDir , Global.getSetting(
					DownloaderActivity.this, R.string.temp_path)
					+ "/"
					+ Global.getSetting(DownloaderActivity.this,
							R.string.temp_filename));
			
			// The zip is deleted after every entry has been written. One that fails to extract is
			// deleted below, so that Try again downloads it anew.
			delFile.delete();

			// Completion is posted only after the zip is closed and deleted.
			uiThreadCallback.post(new Runnable() {
				public void run() {
					onUnzipfinished();
				}
			});

		} catch (java.io.IOException e) {

			// The error dialog shows the exception's message, and only if this thread has not been
			// interrupted.
			e.printStackTrace();
			LogWriter.writeToLog(e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
			new File(filesDir, getString(R.string.temp_path) + "/" + getString(R.string.temp_filename)).delete();
			showErrorDialogFromThread(e.getMessage(), uiThreadCallback);
		}
	}

	/**
	 * mkdir creates only the last level of dir, so its parent must already exist.
	 */
	void createDir(File dir) {
		dir.mkdir();
	}

	/**
	 * Stores the current time in milliseconds as the last update, and stores Global.newVersion as
	 * the current version both in shared preferences and in Global.
	 */
	private void saveDownloadTimestamp()
	{
		Time currentTime = new Time();
		currentTime.setToNow();
		long lastUpdate = currentTime.toMillis(true);
		Global.setSharedPreferencesLong(DownloaderActivity.this, Global.LAST_UPDATE_KEY, lastUpdate);
		Global.setSharedPreferencesLong(DownloaderActivity.this, Global.CURRENT_VERSION, Global.newVersion);
		Global.setCurrentVersion(Global.newVersion);
	}
	
	/**
	 * Runs on the UI thread once extraction succeeds; the player opens and this activity closes.
	 */
	private void onUnzipfinished() {		
		saveDownloadTimestamp();
		startActivity(new Intent(DownloaderActivity.this,
				PlayerActivity.class));
		finish();
	}

	/**
	 * Cancel, Later, Try-again-free exits, the Back key and the end of extraction all close the
	 * activity through this override.
	 */
	@Override
	public void finish() {
		try
		{
			// The download thread is interrupted so it stops writing before the activity closes. An
			// interrupt does not end a read that the network holds, so the wait is a second at most.
			// If no download was ever started, the null reference throws and the empty catch still
			// lets finish proceed.
			if (downloadThread.isAlive())
			{
				downloadThread.interrupt();
				downloadThread.join(1000);
			}
		}
		catch (Exception e) {
		}
		
			
		
		super.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}

	/**
	 * Interrupts the worker again in case the activity is destroyed without finish, and dismisses
	 * the progress dialog; as in finish, the catch lets a never-started thread pass.
	 */
	@Override
	protected void onDestroy() {
		try
		{
			if (downloadThread.isAlive())
			{
				downloadThread.interrupt();		
			}
		
			if (mDownloadProgressDialog!=null)
			{
			mDownloadProgressDialog.dismiss();
			}			 ;
		}
		catch (Exception e) {
		}
	
		super.onDestroy();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and closes the activity through finish, which stops the download
		// thread.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	 
	

}

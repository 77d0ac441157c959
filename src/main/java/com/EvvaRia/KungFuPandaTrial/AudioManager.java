/*
 * Records microphone audio to one file and plays it back, where every file name is the path given
 * to setPath plus an extension read from the settings. startRec creates the recorder, and stopRec
 * stops and releases it and then writes a small meta file holding the recording's duration. play
 * creates the player; setVolume, resume and pause use it and need play to have run first. setPath
 * must be called before startRec or play.
 */
package com.EvvaRia.KungFuPandaTrial;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.taltaria.Utils.LogWriter;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

public class AudioManager {
	private MediaPlayer player;
	private MediaRecorder recorder;
	private Context context;
	/**
	 * Base name shared by the audio file and its meta file; each use appends the audio or meta
	 * extension setting to it.
	 */
	private String path;

	public AudioManager(Context context) {
		this.context = context;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void release() {
		if (player != null)
			player.release();
		if (recorder != null)
			recorder.release();
	}

	/**
	 * The parent directory is resolved from the same name that is later handed to the recorder, so
	 * recording never starts into a folder that does not exist.
	 */
	public void startRec() throws IOException {
		try {
			File parent = new File(path
					+ Global.getSetting(context,
							R.string.audio_extention)).getParentFile();
			if (!parent.exists() && !parent.mkdirs()) {
				throw new IOException("Path to file could not be created.");
			}

			// create a recorder
			recorder = new MediaRecorder();
			recorder.reset();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);

			File audioFile = new File(path
					+ Global.getSetting(context,
							R.string.audio_extention));
			recorder.setOutputFile(audioFile.getAbsolutePath());
			recorder.prepare();
			recorder.start();
			recorder
					.setOnInfoListener(new MediaRecorder.OnInfoListener() {
						public void onInfo(MediaRecorder mr, int what,
								int extra) {
							LogWriter.writeToLog("Recording info" + what,
									LogWriter.MESSAGETYPE_CURRENT_CHECK);
							mr.release();
						}
					});
			recorder
					.setOnErrorListener(new MediaRecorder.OnErrorListener() {
						public void onError(MediaRecorder mr, int what,
								int extra) {
							LogWriter.writeToLog("Recording error",
									LogWriter.MESSAGETYPE_ERROR);
							mr.release();
						}
					});

		} catch (Exception e) {
			// Every failure in startRec ends here, including the IOException thrown above for the
			// directory, and is logged and handed to the caller as an IOException.
			LogWriter.writeToLog(e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
			throw new IOException(e.getMessage(), e);
		}

	}

	/**
	 * Each step has its own catch, so a failed stop still releases the recorder and still writes
	 * the meta file; nothing is thrown to the caller.
	 */
	public void stopRec() {
		LogWriter.writeToLog("Stopping record", LogWriter.MESSAGETYPE_INFO);

		try {
			recorder.stop();
		} catch (Exception e) {
			LogWriter.writeToLog(e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
		}

				try {
					recorder.release();
				} catch (Exception e) {
					LogWriter.writeToLog(e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
				}

				try {
					createMetaFile();
				} catch (IOException e) {
					e.printStackTrace();
				}

	}

	/**
	 * Measures the recording by preparing a short-lived MediaPlayer on it, then overwrites the
	 * meta file with the duration in milliseconds as decimal text; a 2.5 second clip writes
	 * "2500".
	 */
	private void createMetaFile() throws IOException {
		if (player != null)
			player.release();

		File audioToCheck = new File(path
				+ Global.getSetting(context, R.string.audio_extention));
		FileInputStream audioToCheckFileInputStream = new FileInputStream(audioToCheck);
		FileDescriptor audioToCheckFileDescriptor = audioToCheckFileInputStream.getFD();

		MediaPlayer mp = new MediaPlayer();
		mp.setDataSource(audioToCheckFileDescriptor);
		// The stream is closed once setDataSource has returned, so no file handle stays open after
		// the player takes the descriptor.
		audioToCheckFileInputStream.close();
		mp.prepare();
		int audioDur = mp.getDuration();
		mp.release();

		LogWriter.writeToLog("Duration: " + audioDur + " Is exists: ",
				LogWriter.MESSAGETYPE_INFO);

		File metaFile = new File(path
				+ Global.getSetting(context,
						R.string.audio_meta_extention));
		FileWriter metaWriter = new FileWriter(metaFile, false);
		metaWriter.append(String.valueOf(audioDur));
		metaWriter.flush();
		metaWriter.close();
		if (player != null)
			player.release();

	}

	/**
	 * Any earlier player is released and a new one is made on the same file. It starts at msec
	 * only when msec is below the duration: with a 3000 ms file, play(2999) starts just before the
	 * end, and play(3000) prepares the player without starting it.
	 */
	public void play(int msec) throws IOException {
		if (player != null)
			player.release();


		LogWriter.writeToLog("Playing file: " + path
				+ Global.getSetting(context,
						R.string.audio_extention), LogWriter.MESSAGETYPE_INFO);

		File f = new File(path
				+ Global.getSetting(context,
						R.string.audio_extention));
		FileInputStream fis = new FileInputStream(f);

		player = new MediaPlayer();
		player.reset();
		player.setDataSource(fis.getFD());
		fis.close();
		player.prepare();
		if (player.getDuration() > msec) {
			player.seekTo(msec);
			player.start();
		}
	}

	/**
	 * Sets both channels to vol.
	 */
	public void setVolume(Float vol) {
		player.setVolume(vol, vol);
	}

	public void stop() {
		if (player != null)
			player.stop();
	}

	public void resume() {
		player.start();
	}

	public void pause() {
		player.pause();
	}

}

package com.talmevik.chat.tool;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import com.evdevex.gaodun.tools.HttpSender;

import java.io.File;

/**
 * Voice messages: records one clip at a time with MediaRecorder (AMR into gaodun/voice on external
 * storage) and plays one clip at a time with MediaPlayer. A clip URL gets the scheme and host of the
 * "app.server" system property when that is set.
 */
public class VoiceTools {
	private static final String TAG = "VoiceTools";
	/**
	 * State is static and unsynchronized: one recorder and one player per process. Calls and
	 * player callbacks are expected on the main thread.
	 */
	private static MediaRecorder recorder;
	private static String voiceName;
	private static MediaPlayer player;
	private static String playingPath;
	private static ListenOverBack playingBack;

	public interface ListenOverBack {
		/** Playback was stopped or failed. */
		void cancle();

		/** Playback reached the end. */
		void back();
	}

	public static void startRecord() {
		// Any earlier recording is finished and released first.
		stopRecord();
		File dir = new File(Environment.getExternalStorageDirectory(), "gaodun/voice");
		dir.mkdirs();
		// The name is a millisecond timestamp. It is set even when recording then fails.
		voiceName = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
		try {
			recorder = new MediaRecorder();
			// MediaRecorder requires this order: source, format, encoder, file, prepare, start.
			// Otherwise it throws IllegalStateException.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(voiceName);
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			Log.w(TAG, "record failed", e);
			if (recorder != null)
				recorder.release();
			recorder = null;
		}
	}

	public static void stopRecord() {
		if (recorder == null)
			return;
		try {
			// stop can throw, e.g. right after start with no data. The recorder is released either
			// way.
			recorder.stop();
		} catch (RuntimeException e) {
			Log.w(TAG, "stop failed", e);
		}
		recorder.release();
		recorder = null;
	}

	/** Path of the last recording ("" before any). */
	public static String getVoiceName() {
		return voiceName == null ? "" : voiceName;
	}

	/** True when no clip is playing. */
	public static boolean isOverPlay() {
		return player == null;
	}

	/** Plays path; a clip already playing is stopped first, and asking for that same clip only stops it. */
	public static void listenVoice(String path, final ListenOverBack back) {
		if (player != null) {
			String was = playingPath;
			// The interrupted clip's callback gets cancle().
			stopPlay().cancle();
			// Asking for the clip already playing works as a toggle.
			if (path != null && path.equals(was))
				return;
		}
		if (path == null || path.length() == 0) {
			if (back != null)
				back.cancle();
			return;
		}
		playingPath = path;
		playingBack = back;
		final MediaPlayer mp = new MediaPlayer();
		// Set before preparing. The listeners compare against it, so late callbacks from a
		// released player are ignored.
		player = mp;
		try {
			mp.setDataSource(HttpSender.serverUrl(path));
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer p) {
					if (player == p)
						p.start();
				}
			});
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer p) {
					if (player == p)
						stopPlay().back();
				}
			});
			mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer p, int what, int extra) {
					if (player == p)
						stopPlay().cancle();
					// Returning true marks the error as handled, so no completion callback
					// follows.
					return true;
				}
			});
			// Returns at once; playback starts in onPrepared.
			mp.prepareAsync();
		} catch (Exception e) {
			Log.w(TAG, "play failed", e);
			stopPlay().cancle();
		}
	}

	/** Releases the player; returns the callback of the clip that was playing (never null). */
	private static ListenOverBack stopPlay() {
		// The callback is taken before the fields are cleared.
		ListenOverBack back = playingBack;
		if (player != null) {
			try {
				player.release();
			} catch (RuntimeException e) {
				Log.w(TAG, "release failed", e);
			}
		}
		player = null;
		playingPath = null;
		playingBack = null;
		// A no-op callback lets callers chain cancle() or back() without a null check.
		return back != null ? back : new ListenOverBack() {
			public void cancle() {
			}

			public void back() {
			}
		};
	}
}

package com.brivitro.families.ztofamilies;

import android.media.MediaRecorder;

/** The voice recording that a page may have running; the container stops it when the page goes. */
public final class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    private MediaRecorder recorder;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /** Stops the recording; false when none was running. */
    public boolean stop() {
        if (recorder == null) {
            return false;
        }
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stopped before any data was recorded
        }
        recorder.release();
        recorder = null;
        return true;
    }
}

package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The sounds of a scanning screen. Sound 0 is the scan beep; the numbered voice prompts are not
 * part of this build, so each plays as a short acknowledging tone, and errors as a rejecting one.
 */
public class ScanFeedback {

    private static final int LENGTH_MS = 150;

    private ToneGenerator tones;

    private ScanFeedback() {
        try {
            tones = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        } catch (RuntimeException e) {
            tones = null;
        }
    }

    public static ScanFeedback create(Context context) {
        return new ScanFeedback();
    }

    public static ScanFeedback getInstance(Context context) {
        return create(context);
    }

    public static ScanFeedback newInstance(Context context) {
        return create(context);
    }

    public void play(int sound) {
        tone(sound == 0 ? ToneGenerator.TONE_PROP_BEEP : ToneGenerator.TONE_PROP_ACK);
    }

    public void playSound(int sound) {
        play(sound);
    }

    public void playFeedback(int sound) {
        play(sound);
    }

    public void feedback(int sound) {
        play(sound);
    }

    public void beep(int sound) {
        play(sound);
    }

    public void error() {
        tone(ToneGenerator.TONE_PROP_NACK);
    }

    public void playError() {
        error();
    }

    public void release() {
        if (tones != null) {
            tones.release();
            tones = null;
        }
    }

    private void tone(int tone) {
        if (tones != null) {
            tones.startTone(tone, LENGTH_MS);
        }
    }
}

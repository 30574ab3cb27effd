package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.media.ToneGenerator;

/**
 * The sounds of a scanning screen. Sound 0 is the scan beep; the numbered voice prompts are not
 * part of this build, so each plays as a short acknowledging tone, and errors as a rejecting one.
 * The tones come from AudioFeedback's one tone generator, which the whole app shares.
 */
public class ScanFeedback {

    private boolean released;

    private ScanFeedback() {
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

    /** Stops the sound that is playing. */
    public void reset() {
        AudioFeedback.getInstance().stop();
    }

    /** This screen plays nothing more. */
    public void release() {
        released = true;
    }

    private void tone(int tone) {
        if (!released) {
            AudioFeedback.getInstance().tone(tone);
        }
    }
}

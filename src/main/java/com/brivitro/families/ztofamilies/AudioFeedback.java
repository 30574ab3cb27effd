package com.brivitro.families.ztofamilies;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The app-wide voice prompts of the inbound and problem screens. The prompt clips are not part of
 * this build, so each numbered prompt plays as a short tone, and a warning as a rejecting one; none
 * plays while the voice setting is off.
 */
public final class AudioFeedback {

    private static final int LENGTH_MS = 150;
    private static AudioFeedback instance;

    private ToneGenerator tones;

    private AudioFeedback() {
    }

    public static synchronized AudioFeedback getInstance() {
        if (instance == null) {
            instance = new AudioFeedback();
        }
        return instance;
    }

    public void play(int prompt) {
        tone(ToneGenerator.TONE_PROP_ACK);
    }

    public void playSound(int prompt) {
        play(prompt);
    }

    public void playWarn() {
        tone(ToneGenerator.TONE_PROP_NACK);
    }

    /** Stops a prompt under way (the batch inbound's name). */
    public void clear() {
        stop();
    }

    public synchronized void stop() {
        if (tones != null) {
            tones.stopTone();
        }
    }

    synchronized void tone(int tone) {
        // The voice setting (语音设置, "SP_DISABLE_VOICE") silences the prompts; the scan beep stays.
        if (tone != ToneGenerator.TONE_PROP_BEEP && SpHelper.getBoolean("SP_DISABLE_VOICE", false)) {
            return;
        }
        if (tones == null) {
            try {
                tones = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            } catch (RuntimeException e) {
                return;
            }
        }
        tones.startTone(tone, LENGTH_MS);
    }
}

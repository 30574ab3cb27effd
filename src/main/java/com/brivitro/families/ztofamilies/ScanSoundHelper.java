package com.brivitro.families.ztofamilies;

import android.media.ToneGenerator;

/** The beep of the PDA's scanner, heard on each read. */
public final class ScanSoundHelper {

    private ScanSoundHelper() {
    }

    public static void play() {
        AudioFeedback.getInstance().tone(ToneGenerator.TONE_PROP_BEEP);
    }
}

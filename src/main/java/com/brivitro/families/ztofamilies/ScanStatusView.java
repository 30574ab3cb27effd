package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.media.SoundPool;

/**
 * A PDA form's scan status, told by sound: each status (0 a code scanned, 1 done, 2 refused, and
 * so on) plays the sound given for it, in the order given.
 */
public class ScanStatusView {

    private final SoundPool pool = new SoundPool.Builder().setMaxStreams(1).build();

    private final int[] sounds;

    public ScanStatusView(Context context, int... soundIds) {
        sounds = new int[soundIds.length];
        for (int i = 0; i < soundIds.length; i++) {
            sounds[i] = pool.load(context, soundIds[i], 1);
        }
    }

    public void setStatus(int status) {
        if (status >= 0 && status < sounds.length) {
            pool.play(sounds[status], 1f, 1f, 0, 0, 1f);
        }
    }

    public void release() {
        pool.release();
    }
}

package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.toolbox.voice.SoundInputDialog;

/** What voice input hands back: the text heard, or why nothing was. */
public interface SoundInputCallback {

    void onResult(String text);

    void onError(String message);

    /** The dialog was cancelled and its recognizer let go. */
    void onDismiss(SoundInputDialog dialog);
}

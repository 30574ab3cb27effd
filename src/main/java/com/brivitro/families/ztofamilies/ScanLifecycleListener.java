package com.brivitro.families.ztofamilies;

import android.view.View;

/**
 * What happens on a scanner screen's finder overlay (back, flash, photo mode, taking a photo,
 * rescanning, its buttons) and in the scanner's life, passed from the overlay to the scanner view
 * and on to the page. The life calls are the screen's own (a fragment has them already); the
 * others have defaults, so a listener overrides what it handles.
 */
public interface ScanLifecycleListener {

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    /** A new shot is asked for, for example to scan again. */
    default void onRequestShot() {
    }

    /** The current scan is dropped. */
    default void onCancel() {
    }

    default void onViewClick(View view) {
    }

    default void onTakePhoto() {
    }

    /** The flash light was turned on or off. */
    default void onLightChanged(boolean on) {
    }

    /** Automatic photos were turned on or off. */
    default void onTelModeChanged(boolean on) {
    }

    default void onBack() {
    }
}

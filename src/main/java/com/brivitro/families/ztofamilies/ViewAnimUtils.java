/*
 * Fades a view by animating its alpha with an ObjectAnimator and sets its visibility around the
 * fade. The fade-in methods make the view VISIBLE before fading from 0 to 1, so the animation can
 * be seen. animateOut only fades to alpha 0 and leaves visibility as it was, so a caller that
 * wants the view gone does that in its listener or through resetView.
 */
package com.brivitro.families.ztofamilies;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/** Fades a view in or out, telling a listener when the fade ends. */
public class ViewAnimUtils {

    public static void animateIn(View view, int duration, AnimatorListenerAdapter listener) {
        view.setVisibility(View.VISIBLE);
        fade(view, 0f, 1f, duration, listener);
    }

    public static void animateInCompat(View view, int duration) {
        view.setVisibility(View.VISIBLE);
        fade(view, 0f, 1f, duration, null);
    }

    public static void animateOut(View view, int duration, AnimatorListenerAdapter listener) {
        fade(view, 1f, 0f, duration, listener);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets alpha back to 1 so that a later show() does not reveal a view left transparent by
     * animateOut.
     */
    public static void resetView(View view) {
        view.setAlpha(1f);
        view.setVisibility(View.GONE);
    }

    private static void fade(View view, float from, float to, int duration, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        animator.setDuration(duration);
        // animateInCompat passes null here, so its fade runs without a listener.
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}

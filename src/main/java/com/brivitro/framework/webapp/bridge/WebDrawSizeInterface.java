/*
 * A page evaluating JS calls onSize on the object registered under NAME with the body's scroll
 * width and height. Each value is multiplied by the current display density and delivered to the
 * listener given at construction.
 */
package com.brivitro.framework.webapp.bridge;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.brivitro.families.ztofamilies.AppContextHolder;

/** Receives the page's scroll size from JS and passes it on scaled by the screen density. */
@Keep
public final class WebDrawSizeInterface {

    public interface DrawSizeListener {

        void onSizeChanged(float[] sizes);

    }

    public static final String JS = "_WebDrawSize.onSize(document.body.scrollWidth, document.body.scrollHeight)";

    public static final String NAME = "_WebDrawSize";

    private final DrawSizeListener drawSizeListener;

    public WebDrawSizeInterface(DrawSizeListener drawSizeListener) {
        this.drawSizeListener = drawSizeListener;
    }

    @JavascriptInterface
    public void onSize(float width, float height) {
        // Array order is width then height. For example, density 2.5 turns 400 by 800 into {1000,
        // 2000}.
        drawSizeListener.onSizeChanged(new float[]{width * AppContextHolder.getInstance().getContext().getResources().getDisplayMetrics().density, height * AppContextHolder.getInstance().getContext().getResources().getDisplayMetrics().density});
    }
}

package com.brivitro.families.ztofamilies;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.main.view.widget.floatingview.EnFloatingView;

/**
 * The floating assistant button: one view for the app, made by add from the layout and icon that
 * were set, and shown in the container that it is attached to (one at a time) until it is detached
 * from it. A tap on it goes to the listener.
 */
public class FloatingAssistantManager {

    private static final FloatingAssistantManager INSTANCE = new FloatingAssistantManager();

    private EnFloatingView view;
    @LayoutRes
    private int layoutId;
    @DrawableRes
    private int iconId;
    private FloatingViewClickListener listener;

    public static FloatingAssistantManager get() {
        return INSTANCE;
    }

    public FloatingAssistantManager setLayout(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public FloatingAssistantManager setIcon(@DrawableRes int iconId) {
        this.iconId = iconId;
        if (view != null) {
            view.setIconImage(iconId);
        }
        return this;
    }

    /** Makes the view once; a second add keeps the one that there is. */
    public FloatingAssistantManager add() {
        if (view == null) {
            view = new EnFloatingView(App.getAppContext(), layoutId);
            view.setIconImage(iconId);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.START);
            int margin = (int) (16 * App.getAppContext().getResources().getDisplayMetrics().density);
            params.setMargins(margin, margin, margin, margin * 6);
            view.setLayoutParams(params);
            view.setMagnetViewListener(listener);
        }
        return this;
    }

    public FloatingAssistantManager setListener(FloatingViewClickListener listener) {
        this.listener = listener;
        if (view != null) {
            view.setMagnetViewListener(listener);
        }
        return this;
    }

    /** Shows the view in this container, taking it from the one that held it. */
    public FloatingAssistantManager attach(FrameLayout container) {
        if (view == null || container == null || view.getParent() == container) {
            return this;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return this;
    }

    /** Takes the view out of this container, if it is there. */
    public FloatingAssistantManager detach(FrameLayout container) {
        if (view != null && container != null && view.getParent() == container) {
            container.removeView(view);
        }
        return this;
    }
}

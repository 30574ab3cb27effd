package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;

/**
 * The options of a pick through PhotoPicker, then the pick itself: the app's picker opens for the
 * activity's result, and the paths that it hands back become the picker screen's result.
 */
public class SelectionBuilder {

    private final Activity activity;
    private final Fragment fragment;
    private int maxSelectable = 1;
    private boolean showPreview = true;

    SelectionBuilder(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** Whether the picked pictures show their order; the app's picker always numbers them. */
    public SelectionBuilder countable(boolean countable) {
        return this;
    }

    /** The app's picker offers no select-all. */
    public SelectionBuilder setSelectAllEnabled(boolean enabled) {
        return this;
    }

    /** The app's picker shows no camera tile. */
    public SelectionBuilder capture(boolean capture) {
        return this;
    }

    /** The app's picker shows no camera tile, so a capture is kept nowhere. */
    public SelectionBuilder setCaptureStrategy(CaptureStrategy strategy) {
        return this;
    }

    public SelectionBuilder showPreview(boolean showPreview) {
        this.showPreview = showPreview;
        return this;
    }

    /** How many pictures may be picked; 0 or less: no limit. */
    public SelectionBuilder maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** The app's picker sizes its grid's pictures itself. */
    public SelectionBuilder thumbnailScale(float scale) {
        return this;
    }

    public SelectionBuilder imageEngine(PhotoImageEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelector selector = PictureSelector.getInstance();
        selector.setSelectionMode(maxSelectable == 1 ? SelectMode.SINGLE : SelectMode.MULTI);
        selector.setMediaType(MediaType.PHOTO);
        selector.setSelectCount(maxSelectable > 0 ? maxSelectable : Integer.MAX_VALUE);
        selector.setPreview(showPreview);
        Application application = activity.getApplication();
        Activity[] picker = new Activity[1];
        Application.ActivityLifecycleCallbacks watcher = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity created, Bundle savedInstanceState) {
                if (PictureSelector.isPicker(created)) {
                    picker[0] = created;
                }
            }

            @Override
            public void onActivityStarted(Activity started) {
            }

            @Override
            public void onActivityResumed(Activity resumed) {
            }

            @Override
            public void onActivityPaused(Activity paused) {
            }

            @Override
            public void onActivityStopped(Activity stopped) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == picker[0]) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }
        };
        application.registerActivityLifecycleCallbacks(watcher);
        selector.setOnResult((paths, original) -> {
            if (picker[0] != null) {
                picker[0].setResult(Activity.RESULT_OK, new Intent()
                        .putStringArrayListExtra(PhotoPicker.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(paths)));
            }
        });
        if (fragment != null) {
            selector.openForResult(fragment, requestCode);
        } else {
            selector.openForResult(activity, requestCode);
        }
    }
}

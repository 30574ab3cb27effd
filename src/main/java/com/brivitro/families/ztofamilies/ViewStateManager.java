package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.view.View;

/**
 * Switches a screen between its content and its loading, empty, error and network-error views:
 * the one shown is visible, the others gone. An error view's click asks the screen to retry.
 */
public class ViewStateManager {

    private View content;
    private View loading;
    private View empty;
    private View error;
    private View netError;

    public static ViewStateManager create(Context context) {
        return new ViewStateManager();
    }

    public void bind(View contentView, ReloadableView reloadable) {
        content = contentView;
        for (View v : new View[]{error, netError}) {
            if (v != null) {
                v.setOnClickListener(view -> reloadable.onRetry());
            }
        }
    }

    public void setLoadingView(View view) {
        loading = view;
    }

    public void setEmptyView(View view) {
        empty = view;
    }

    public void setErrorView(View view) {
        error = view;
    }

    public void setNetErrorView(View view) {
        netError = view;
    }

    public void showContent() {
        show(content);
    }

    public void showEmpty() {
        show(empty);
    }

    public void showLoading() {
        show(loading);
    }

    public void showError() {
        show(error);
    }

    /** Hides every state view and leaves the content as it is. */
    public void hideStatus() {
        for (View v : new View[]{loading, empty, error, netError}) {
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    private void show(View shown) {
        hideStatus();
        if (content != null) {
            content.setVisibility(shown == content ? View.VISIBLE : View.GONE);
        }
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
        }
    }
}

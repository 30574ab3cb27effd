/*
 * Shows an error message and, in the full style, close and reload buttons, choosing which layout
 * to inflate from a WebType. The constructors inflate nothing, so initLayout or setStyle must run
 * before setError, which needs errorText. The button setters do nothing while closeButton is null,
 * as after a POP-only inflation.
 */
package com.brivitro.framework.webapp.ui.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.WebLayoutIds;
import com.brivitro.families.ztofamilies.WebType;

public class WebErrorLayout extends FrameLayout {
    public TextView errorText;
    public Button closeButton;
    public Button reloadButton;
    public Context context;

    public WebErrorLayout(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public WebErrorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Inflating with this as root and attachToRoot true returns this layout itself, so the lookups
     * below search the newly added children. POP inflates the short layout and looks up no
     * buttons; any other type, including null, takes the full layout.
     */
    public void initLayout(WebType webType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView;
        if (webType == WebType.POP) {
            rootView = inflater.inflate(WebLayoutIds.webapp_pop_error_layout, this, true);
        } else {
            rootView = inflater.inflate(WebLayoutIds.webapp_error_layout, this, true);
            closeButton = rootView.findViewById(R.id.errorClose);
            reloadButton = rootView.findViewById(R.id.errorReload);
        }
        errorText = rootView.findViewById(R.id.errorText);
    }

    /** Lays the error view out again in another style, in place of the first. */
    public void setStyle(WebType type) {
        // Without clearing, the new layout would stack on top of the old one inside this
        // FrameLayout.
        removeAllViews();
        initLayout(type);
    }

    public void setCloseOnClickListener(OnClickListener listener) {
        if (closeButton == null) return;
        closeButton.setOnClickListener(listener);
    }

    public void setError(String error) {
        errorText.setText(error);
    }

    public void setReloadOnClickListener(OnClickListener listener) {
        if (closeButton == null) return;
        reloadButton.setOnClickListener(listener);
    }
}

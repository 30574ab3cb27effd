/*
 * Base for centred dialogs driven by a DialogConfig passed under "dialog_key". onCreate reads it
 * and sets the style, and onCreateDialog builds a NoLeakDialog linked back to this fragment.
 * onCreateView inflates the config's layout, and onActivityCreated calls the abstract initData.
 * onStart sizes and styles the window from the config each time the dialog starts.
 */
package com.brivitro.families.ztofamilies.res.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

public abstract class BaseDialog extends AppCompatDialogFragment {

    public DialogConfig config;
    public View rootView;

    /**
     * -1 means no size is configured; applyHeight and applyWidth refresh both on every onStart.
     */
    public int height = -1;
    public int width = -1;

    public Context context;

    public BaseDialog() {
        getClass().getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public int getLayoutId() {
        return config == null ? -1 : config.getmLayoutRes();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // With no arguments or no config, config stays null and no style is set; onStart reads
        // config without a null check, so callers must supply one.
        config = bundle.getParcelable("dialog_key");
        if (config == null) {
            return;
        }
        if (config.getmStyleRes() != -1) {
            setStyle(config.getmStyleRes(), 0);
        } else {
            setStyle(R.style.BaseDialogStyle, 0);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the context stored in onAttach, which runs before the dialog is created.
        NoLeakDialog dialog = new NoLeakDialog(context);
        dialog.setFragment(this);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);

        return rootView;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes are resolved first so the setLayout choice below sees the current values.
        setCancelable(config.ismIsCancleOutside());
        applyHeight();

        applyWidth();

        Window dialogWindow = getDialog().getWindow();

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        if (config.isDialogBgTransParent()) {
            attributes.dimAmount = 0f;  //去除背景变暗
        }

        dialogWindow.setAttributes(attributes);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Both sizes set: exact size. Width only: the height wraps its content. Neither: full
        // width with wrapped height. A height with width -1 matches no branch, and the window
        // keeps its current layout.
        if (height != -1 && width != -1) {
            dialogWindow.setLayout(width, height);
        } else if (width != -1 && height == -1) {
            dialogWindow.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        } else if (height == -1 && width == -1) {
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A dimension resource wins over a raw pixel height. For example, height resource -1 with
     * getmHeight 600 gives 600, and both -1 gives -1. With config null the previous height is
     * kept.
     */
    public void applyHeight() {
        if (config == null) {
            return;
        }
        if (config.getmHeightRes() != -1) {
            // getDimension returns pixels as a float; the cast drops the fraction.
            height = (int) context.getResources().getDimension(config.getmHeightRes());
        } else if (config.getmHeight() != -1) {
            height = config.getmHeight();
        } else {
            height = -1;
        }
    }

    /**
     * Same precedence as applyHeight: width resource, then raw width, then -1.
     */
    public void applyWidth() {
        if (config == null) {
            return;
        }
        if (config.getmWidthRes() != -1) {
            width = (int) context.getResources().getDimension(config.getmWidthRes());
        } else if (config.getmWidth() != -1) {
            width = config.getmWidth();
        } else {
            width = -1;
        }
    }

    /**
     * Called from onActivityCreated, after onCreateView has set rootView.
     */
    public abstract void initData(Bundle savedInstanceState);


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // An IllegalStateException from show, such as after the host saved its state, is
            // printed and swallowed, so the dialog is simply not shown.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Base for bottom-sheet dialogs driven by a DialogConfig passed under "dialog_key". onCreate
 * stores it in both config and dialogConfig and picks the style, and onCreateView inflates the
 * config's layout. onActivityCreated calls initData, which hands off to setupViews for subclasses.
 * onStart applies cancelability, a transparent window and a fully expanded sheet.
 */
package com.brivitro.families.ztofamilies.res.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    public DialogConfig config;
    public View rootView;

    public Context context;

    public BaseBottomSheetDialog() {
        getClass().getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach for subclasses to use.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments or no parcelled config, config stays null and no style is set; onStart
        // reads config without a null check, so callers must supply one.
        if (bundle == null) {
            return;
        }
        config = bundle.getParcelable("dialog_key");
        dialogConfig = config;
        if (config == null) {
            return;
        }
        // A style resource of -1 means none was configured, and BaseDialogStyle is used instead.
        if (config.getmStyleRes() != -1) {
            setStyle(config.getmStyleRes(), 0);
        } else {
            setStyle(R.style.BaseDialogStyle, 0);
        }
    }


    public int getLayoutId() {
        // Returns -1 while config is null, otherwise the configured layout resource.
        return config == null ? -1 : config.getmLayoutRes();
    }

    /** The dialog's set-up, under the name that the take code rule dialog overrides (setupViews). */
    public void initData(Bundle savedInstanceState) {
        setupViews(savedInstanceState);
    }

    /**
     * Empty by default; subclasses override it to set up their views once the activity exists.
     */
    public void setupViews(Bundle savedInstanceState) {
    }

    /** The dialog's config, under the name that the take code rule dialog reads. */
    public DialogConfig dialogConfig;

    /**
     * Delegates to getActivity, so it returns null once the fragment is detached.
     */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(config.ismIsCancleOutside());
        Window dialogWindow = getDialog().getWindow();

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        dialogWindow.setAttributes(attributes);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The cast holds with the default BottomSheetDialog that BottomSheetDialogFragment builds;
        // the lookup finds the material container hosting the sheet.
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).findViewById
                (com.brivitro.router.R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            // The expanded state opens the sheet at full height instead of a collapsed peek
            // height.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from show, such as after the host saved its state, is printed
        // and swallowed, so the dialog is simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Shows a customizable dialog as a fragment of an AppCompatActivity. The nested Builder stores
 * settings in a ZTPDialogController.ZTPDialogParams, and create() makes a new ZTPDialog and copies
 * those params into its controller, inflating and binding the dialog views at that point. show2()
 * then adds the fragment to the activity's support fragment manager. The fragment callbacks read
 * the controller: onCreate picks the theme, onCreateDialog wires the show and key callbacks,
 * onViewCreated applies the cancel flags and button backgrounds, onStart sizes and places the
 * window, and onDestroy reports the dismissal and drops the controller.
 */
package com.brivitro.framework.zdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitro.families.ztofamilies.BaseDialogFragment;
import com.brivitro.families.ztofamilies.DialogSizeType;
import com.brivitro.families.ztofamilies.DialogView;

import java.lang.reflect.Field;

/**
 * 自定义对话框
 */
public class ZTPDialog extends BaseDialogFragment implements DialogView {
    /**
     * Fragment tag for this instance, made from the hash code of a fresh Object; the same value is
     * used to add the fragment in showDialogFragment and to look it up in removeTaggedFragment.
     */
    public final String tag = String.valueOf(new Object().hashCode());
    /**
     * Holds the settings and bound views for this dialog; filled by ZTPDialogParams.apply in
     * create(), read by the lifecycle methods below, and set to null in onDestroy.
     */
    public ZTPDialogController controller = new ZTPDialogController(this);

    /**
     * {@link ZTPDialog} Builder
     */
    public static class Builder {
        /**
         * Every setter only stores into these params until create() runs, so setter order matters
         * only where two setters write the same field, such as setWidthType and setWidthPercent,
         * where the later call wins.
         */
        public final ZTPDialogController.ZTPDialogParams params;

        public Builder(@NonNull Context context) {
            // Only an AppCompatActivity is accepted, since show2 casts the context to it to reach
            // the support fragment manager and apply casts it to Activity to measure the screen.
            if (context instanceof AppCompatActivity) {
                params = new ZTPDialogController.ZTPDialogParams(context);
            } else {
                throw new IllegalArgumentException("Context must be AppCompatActivity");
            }
        }

        /**
         * 窗口动画
         *
         * @param style 动画资源ID
         * @return {@link ZTPDialog.Builder}
         */
        public ZTPDialog.Builder setWindowAnimations(@StyleRes int style) {
            params.windowAnimations = style;
            return this;
        }

        /**
         * Title of the dialog
         */
        public ZTPDialog.Builder setTitle(@Nullable CharSequence title) {
            params.title = title;
            return this;
        }

        /**
         * Positive button configuration
         */
        public ZTPDialog.Builder setPositiveButton(@Nullable CharSequence positiveText,
                                                   DialogView.DialogButtonListener listener) {
            params.positiveText = positiveText;
            params.positiveListener = listener;
            return this;
        }

        /**
         * Listener called when the dialog is shown
         */
        public ZTPDialog.Builder setOnShowListener(DialogView.OnShowListener onShowListener) {
            params.onShowListener = onShowListener;
            return this;
        }

        /**
         * Inside the dialog box, content description
         */
        public ZTPDialog.Builder setMessage(@Nullable CharSequence message) {
            params.message = message;
            return this;
        }

        /**
         * Listener called when the dialog is dismissed
         */
        public ZTPDialog.Builder setOnDismissListener(DialogView.OnDismissListener onDismissListener) {
            params.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Negative button configuration
         */
        public ZTPDialog.Builder setNegativeButton(@Nullable CharSequence negativeText,
                                                   DialogView.DialogButtonListener listener) {
            params.negativeText = negativeText;
            params.negativeListener = listener;
            return this;
        }

        /**
         * 当对话框视图创建后
         */
        public ZTPDialog.Builder setOnViewCreatedListener(DialogView.OnViewCreatedListener onViewCreatedListener) {
            params.onViewCreatedListener = onViewCreatedListener;
            return this;
        }

        /**
         * Set the material dialog width
         *
         * @param widthType type
         */
        public ZTPDialog.Builder setWidthType(DialogSizeType widthType) {
            params.widthType = widthType;
            return this;
        }

        /**
         * Set the material dialog width
         *
         * @param widthPercent width percent
         */
        public ZTPDialog.Builder setWidthPercent(@FloatRange(from = 0f, to = 1f) float widthPercent) {
            // Switches to percentage sizing, so a later setWidthType call overrides this percent;
            // for example 0.65 on a 1080 px wide display gives (int)(1080 * 0.65) = 702 px.
            params.widthType = DialogSizeType.PRRCENTAGE;
            params.widthPercent = widthPercent;
            return this;
        }

        /**
         * Set the material dialog height
         *
         * @param heightType type
         */
        public ZTPDialog.Builder setHeightType(DialogSizeType heightType) {
            params.heightType = heightType;
            return this;
        }

        /**
         * Set the material dialog height
         *
         * @param heightPercent 高度百分比
         */
        public ZTPDialog.Builder setHeightPercent(@FloatRange(from = 0f, to = 1f) float heightPercent) {
            // A percentage height is taken from the display height minus the status bar, not from
            // the full display height.
            params.heightType = DialogSizeType.PRRCENTAGE;
            params.heightPercent = heightPercent;
            return this;
        }

        /**
         * Set the ability to cancel interaction with this dialog by touching
         * outside the dialog's bounds
         *
         * @param canceledOnTouchOutside Whether the dialog is canceled for touch outside
         * @see #setCancelable(boolean)
         */
        public ZTPDialog.Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            params.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Sets whether this dialog is cancelable with the
         * {@link KeyEvent#KEYCODE_BACK BACK} key.
         */
        public ZTPDialog.Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * Sets cover the color of the background
         *
         * @param amount normally in the range 0...1. default value is 0.5f
         * @see WindowManager.LayoutParams#dimAmount
         */
        public ZTPDialog.Builder setDimAmount(@FloatRange(from = 0f, to = 1f) float amount) {
            params.dimAmount = amount;
            return this;
        }

        /**
         * Sets the gravity of the dialog
         *
         * @param gravity The new gravity to apply
         * @see android.view.Gravity
         */
        public ZTPDialog.Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        /** The dialog's content: a layout of the caller's between its title and its buttons. */
        public ZTPDialog.Builder setContentView(@LayoutRes int layoutId) {
            // An id above zero wins over a view passed to setContentView(View), because apply
            // inflates this layout into customView.
            params.customLayoutId = layoutId;
            return this;
        }

        /** The dialog's content: a view of the caller's between its title and its buttons. */
        public ZTPDialog.Builder setContentView(View view) {
            // Used only when no positive content layout id is set and no list items exist; either
            // kind of custom content keeps the message text from being shown.
            params.customView = view;
            return this;
        }

        /**
         * Replaces the whole dialog layout; apply looks up the title, message, content and button
         * views in it by fixed ids, and any setter whose view the layout lacks does nothing.
         */
        public ZTPDialog.Builder setLayoutId(@LayoutRes int layoutId) {
            params.layoutId = layoutId;
            return this;
        }

        /**
         * Create a dialog and display it on screen, a shortcut for {@code create().show()}.
         */
        public ZTPDialog show2() {
            // The dialog is built, and its views inflated, even when it is not shown, so callers
            // always get an instance back.
            ZTPDialog dialog = create();

            Activity activity = (Activity) params.context;
            // isDestroyed exists only from API 17, so older devices check just isFinishing; for a
            // finishing or destroyed activity no fragment is added and the unshown dialog is
            // returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return dialog;
                }
            } else {
                if (activity.isFinishing()) {
                    return dialog;
                }
            }

            FragmentManager fragmentManager = ((AppCompatActivity) params.context).getSupportFragmentManager();

            // Removes any fragment already holding this dialog's tag before adding this one.
            dialog.removeTaggedFragment(fragmentManager);
            dialog.showDialogFragment(fragmentManager);
            return dialog;
        }

        public final ZTPDialog create() {
            // Each call makes a new fragment and applies the same params to it; apply stores the
            // inflated layout in params.view and reuses it on later calls.
            ZTPDialog dialog = new ZTPDialog();
            // Apply the arguments
            params.apply(dialog.controller);

            return dialog;
        }
    }

    @Override
    public boolean isCancelable() {
        // Reports the controller's flag rather than DialogFragment's own, so the result follows
        // the Builder's setCancelable value.
        return controller.cancelable;
    }

    /**
     * The transaction is committed only when a fragment with this tag was found, and with state
     * loss allowed, so it does not throw after the activity has saved its state.
     */
    public final void removeTaggedFragment(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public final void showDialogFragment(final FragmentManager fragmentManager) {
        try {
            // Sets DialogFragment's private mDismissed and mShownByMe flags the way show() does,
            // so later dismissal treats this as a normal show; if either field cannot be found or
            // set, the catch falls back to the public show(), which commits normally.
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);

            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);

            // Unlike show(), committing with state loss allowed keeps this from throwing when
            // called after onSaveInstanceState.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Fallback
            show(fragmentManager, tag);
        }
        // The show listener runs from the dialog's own show callback set in onCreateDialog.
    }

    @Override
    public View getRootView() {
        // Returns the layout bound in create(); the controller is null after onDestroy, so this
        // must not be called from then on.
        return controller.getRootView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A style of 0, the params default, keeps DialogFragment's default theme; setStyle has to
        // run here, before onCreateDialog builds the dialog with that theme.
        if (controller.style > 0) {
            setStyle(STYLE_NORMAL, controller.style);
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content is set, so this is done
        // right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the dialog layout's own background show
            // through; onStart sets it again.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Checks controller for null because onDestroy clears it.
                if (controller != null && controller.onShowListener != null) {
                    controller.onShowListener.onShow(ZTPDialog.this);
                }
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the BACK press: with cancelable false a BACK down event
                // is swallowed and never cancels the dialog, while with cancelable true this
                // returns false and the key is handled as usual.
                return keyCode == KeyEvent.KEYCODE_BACK &&
                        event.getAction() == KeyEvent.ACTION_DOWN
                        && !controller.cancelable;
            }
        });
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Skipped while the activity is only being recreated for a configuration change, so a
        // rotation does not report a dismissal; with no activity attached the dismissal is
        // reported.
        if (controller.onDismissListener != null
                && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            controller.onDismissListener.onDismiss(this);
        }
        // Dropping the controller releases its views and listeners; any code touching controller
        // after this point sees null.
        this.controller = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart, once the dialog window exists; the
        // controller's sizes of -2 and -1 are the WRAP_CONTENT and MATCH_PARENT constants, and
        // other values are pixels.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 0, the default, keeps the theme's window animation.
            if (controller.windowAnimations > 0) {
                window.setWindowAnimations(controller.windowAnimations);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = controller.width;
            params.height = controller.height;
            params.dimAmount = controller.dimAmount;
            params.gravity = controller.gravity;
            window.setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // Applies the Builder's cancel settings to the dialog; the key listener from
        // onCreateDialog also blocks BACK in the non-cancelable case.
        dialog.setCancelable(controller.cancelable);
        dialog.setCanceledOnTouchOutside(controller.canceledOnTouchOutside);

        // Runs after apply has set the button visibility, so a lone visible button gets the
        // single-button background.
        controller.updateBottomLayout();

        if (controller.onViewCreatedListener != null) {
            // The listener receives this dialog and the view returned by getContentView.
            controller.onViewCreatedListener.onViewCreated(this, getContentView());
        }
    }
}

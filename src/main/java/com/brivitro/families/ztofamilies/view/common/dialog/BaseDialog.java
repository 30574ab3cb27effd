/*
 * Base for app dialogs built on AlertDialog, using the app's Dialog style by default. Its onCreate
 * lets the window take focus and keyboard input. Subclasses call setWidthPercent after onCreate to
 * size and center the window.
 */
package com.brivitro.families.ztofamilies.view.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScreenUtils;

/**
 * Dialog统一管理
 *
 */
public abstract class BaseDialog extends AlertDialog {

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clearing these flags lets an input method appear for text fields in a subclass layout.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public void setWidthPercent(double percent) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is a fraction of the screen width truncated to int, so 0.8 on a 1080 px screen
        // gives 864 px.
        params.width = (int) (ScreenUtils.getScreenWidth(getContext()) * percent);
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);
    }
}

/*
 * Routes every string and resource-id variant to one of two methods: show(String, Context) for
 * short toasts and showLong for long ones. Both skip null or empty text. The short path also skips
 * a null context and uses that context's application context, so the toast does not hold an
 * activity. The variants without a context use App.getInstance().
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivitro.families.ztofamilies.app.App;

/**
 * Short toasts; an empty message shows nothing.
 */
public class ToastUtils {

    public static void show(String msg) {
        show(msg, App.getInstance());
    }

    public static void showWarning(String msg) {
        show(msg);
    }

    public static void showError(String msg) {
        show(msg);
    }

    public static void showInContext(String msg, Context context) {
        show(msg, context);
    }

    /** A long toast (the print layer's missing-template notice); an empty message shows nothing. */
    public static void showShort(String msg) {
        show(msg);
    }

    public static void showLong(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showWithContext(String msg, Context context) {
        show(msg, context);
    }

    public static void showLongToast(int resId) {
        // Resolves the id through the application instance, then goes through showLong's empty
        // check.
        showLong(App.getInstance().getString(resId));
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void show(int resId) {
        // Resolves the id through ResourceUtils, then goes through the same empty check as any
        // text.
        show(ResourceUtils.getString(resId));
    }

    public static void show(String msg, Context context) {
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showText(String msg) {
        show(msg);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(String msg, Context context) {
        show(msg, context);
    }

    public static void showText(String msg, Context context) {
        show(msg, context);
    }
}

/*
 * Independent Android helpers that each work only on the Context, View or Activity passed in. They
 * clear views held in InputMethodManager fields by reflection, read the status bar height, and
 * hide or show the soft keyboard. They also check for an installed app by package name or by a URI
 * scheme handler, compare the top task's activity with a class name, and set hint text size. Every
 * helper reads the platform state it needs on each call.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.List;

public class Util {
    /**
     * 本方法可以修复当InputMethodManager导致的内存泄露
     *
     * @param destContext
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null)
            return;
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        // These are private platform field names. If a field is absent, getDeclaredField throws,
        // and the per-field catch lets the loop go on to the next name.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object objGet = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                objGet = f.get(imm);
                if (objGet != null && objGet instanceof View) {
                    View vGet = (View) objGet;
                    // A field is nulled only when its view belongs to the context being destroyed.
                    // The first view with another context stops the loop, so later fields are left
                    // alone. Null or non-View fields are skipped without stopping.
                    if (vGet.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null);

                    } else { // 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the platform dimen is not found, and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        int identifier = res.getIdentifier("status_bar_height", "dimen", "android");
        int heights = res.getDimensionPixelSize(identifier);
        String heiStr = "Status height:" + heights;
        return heights;

    }

    /**
     * 隐藏键盘
     *
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);

            // getCurrentFocus is null when nothing has focus. The resulting exception is swallowed
            // by the empty catch, so the call does nothing.
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * 判断 用户是否安装微信客户端 * * @param context * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Every installed package is scanned, and the name comparison ignores case.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if ("com.tencent.mm".equalsIgnoreCase(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断 是否安装了支付宝客户端 *
     *
     * @param context * @return
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A non-null component means at least one installed activity handles this URI scheme.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 当前应用程序是否是当前显示的应用程序
     *
     * @param context
     * @param className
     * @return
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className))
            return false;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the top one, and compares the full class name of its top
        // activity.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName()))
                return true;
        }
        return false;
    }

    /**
     * 设置Edittext的hint文字大小
     */
    public static void setEditTextHintSize(EditText editText, String string, int size) {
        SpannableString ss = new SpannableString(string);
        // Passing true makes size a dp value. The span covers the whole hint, and the
        // SpannedString copy is what the hint receives.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    /**
     * 打开键盘
     *
     * @param view
     */
    public static void showKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The toggle is issued only when isActive reports false for this manager. HIDE_NOT_ALWAYS
        // is the hide flag passed to the toggle.
        if (!inputManager.isActive())
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 键盘是否激活
     *
     * @param view
     * @return
     */

    public static boolean isKeyBoardActive(View view) {
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        return inputManager.isActive();
    }

    /**
     * 打开键盘，并聚焦edittext
     *
     * @param editText
     * @param context
     */
    public static void showKeyboardDely(EditText editText, Context context) {
        if (editText == null)
            return;
        final InputMethodManager imeManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus and the keyboard request are posted to run 100 ms later on the view's thread, not
        // immediately as in the showKeyboard(EditText, Context) overload. The focusable flags are
        // set first so that requestFocus can succeed.
        editText.postDelayed(() -> {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            boolean requestFocus = editText.requestFocus();
            imeManager.showSoftInput(editText, 0);
        }, 100);
    }

    /**
     * The same steps as showKeyboardDely, but run at once on the calling thread.
     */
    public static void showKeyboard(EditText editText, Context context) {
        if (editText == null)
            return;
        final InputMethodManager imeManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        boolean requestFocus = editText.requestFocus();
        imeManager.showSoftInput(editText, 0);
    }
}

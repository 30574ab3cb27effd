package com.brivitro.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivitro.families.ztofamilies.DomainRepository;
import com.brivitro.marketdata.dao.table.DomainUrlBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Boots the app under Robolectric as a device would, for the start command and the tests: the
 * Application that the manifest names (whose hot-fix stub hands over to the real application),
 * then the manifest's launcher activity, then each activity that the app starts; and acts as a
 * user on its screens.
 */
public final class Boot {

    private Boot() {
    }

    /** The real application, made the one that new activities get. */
    public static Application application() throws ReflectiveOperationException {
        Class<?> thread = Class.forName("android.app.ActivityThread");
        Application real = (Application) thread.getMethod("currentApplication").invoke(null);
        RuntimeEnvironment.application = real;
        return real;
    }

    /** Points the app's server line (its setting) at the backend stand-in. */
    public static void pointAt(String baseUrl) {
        DomainRepository.getInstance().setCurrentDomain(
                new DomainUrlBean("local", baseUrl, baseUrl, "backend stand-in", "", "", 0));
    }

    /** Opens the activity that the manifest names for MAIN/LAUNCHER, and follows where it leads. */
    public static Activity launch(Application app) throws InterruptedException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, launcher.activityInfo.name);
        return follow(open(main));
    }

    /** Follows the activities that the app starts, and returns the last one. */
    public static Activity follow(Activity current) throws InterruptedException {
        idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            current = open(next);
            idle();
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no such activity: " + intent.getComponent(), e);
        }
    }

    /** Swipes the guide to its last page and presses its start button; null when no guide shows. */
    public static Activity pressGuideStart(Activity current) throws InterruptedException {
        ViewPager pager = current.findViewById(id(current, "viewPager"));
        if (pager == null) {
            return null;
        }
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        current.findViewById(id(current, "btn_start")).performClick();
        return follow(current);
    }

    /**
     * On the login screen: accepts the agreement, types the phone and the password into the first
     * two fields shown and presses the login button, then waits for the backend's answer; null
     * when no login form shows.
     */
    public static Activity logIn(Activity current, String phone, String password) throws InterruptedException {
        List<View> views = views(current);
        List<EditText> fields = new ArrayList<>();
        for (View v : views) {
            if (v instanceof EditText && v.isShown()) {
                fields.add((EditText) v);
            } else if (v instanceof CheckBox && v.isShown() && !((CheckBox) v).isChecked()) {
                v.setPressed(true);
                v.performClick();
                v.setPressed(false);
            }
        }
        if (fields.size() < 2) {
            return null;
        }
        type(fields.get(0), phone);
        type(fields.get(1), password);
        for (View v : views) {
            if (v instanceof Button && !(v instanceof CheckBox) && v.isShown() && v.isEnabled()
                    && current.getString(id(current, "account_login", "string")).contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        return follow(current);
    }

    /** Types the text one character at a time, as a user does. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText("");
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
            idle();
        }
    }

    /** The texts that the screen shows (an empty field shows its hint), in layout order. */
    public static List<String> visibleTexts(Activity current) {
        List<String> texts = new ArrayList<>();
        for (View v : views(current)) {
            if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect())) {
                TextView text = (TextView) v;
                CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
                if (shown != null && shown.length() > 0) {
                    texts.add(v instanceof EditText ? "[" + shown + "]" : shown.toString());
                }
            }
        }
        return texts;
    }

    private static List<View> views(Activity current) {
        List<View> views = new ArrayList<>();
        collect(current.getWindow().getDecorView(), views);
        return views;
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }

    private static int id(Activity current, String name) {
        return id(current, name, "id");
    }

    private static int id(Activity current, String name, String type) {
        return current.getResources().getIdentifier(name, type, current.getPackageName());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (at most 5 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }
}

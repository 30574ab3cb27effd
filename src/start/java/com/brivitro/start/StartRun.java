package com.brivitro.start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


/**
 * One run of the app under Robolectric, for the start command: restores the app's settings,
 * points the server line at the backend stand-in, opens the manifest's launcher activity, follows
 * the activities that it starts, does the user's action, then prints the screen's visible texts,
 * draws it into target/start-screen.png and saves the settings for the next run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    private static final File STATE = new File("target/start-state/prefs.json");
    private static final File SCREEN = new File("target/start-screen.png");

    private Activity current;

    @Test
    public void run() throws Exception {
        String[] args = System.getProperty("start.args", "").trim().split("\\s+");
        Application app = Boot.application();
        if ("reset".equals(args[0])) {
            STATE.delete();
        } else {
            restore(app);
        }
        Boot.pointAt(System.getProperty("start.baseUrl"));

        current = Boot.launch(app);
        follow();
        if ("start".equals(args[0])) {
            pressGuideStart();
        } else if ("login".equals(args[0]) && args.length == 3) {
            logIn(args[1], args[2]);
        }
        show();
        save(app);
    }

    private void follow() throws InterruptedException {
        current = Boot.follow(current);
    }

    private void pressGuideStart() throws InterruptedException {
        ViewPager pager = current.findViewById(id("viewPager"));
        if (pager == null) {
            System.out.println("(no guide on screen)");
            return;
        }
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        Boot.idle();
        current.findViewById(id("btn_start")).performClick();
        follow();
    }

    private void logIn(String phone, String password) throws InterruptedException {
        List<View> views = new ArrayList<>();
        collect(current.getWindow().getDecorView(), views);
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
            System.out.println("(no login form on screen)");
            return;
        }
        fields.get(0).setText(phone);
        fields.get(1).setText(password);
        for (View v : views) {
            if (v instanceof Button && !(v instanceof CheckBox) && v.isShown() && v.isEnabled()
                    && "登录".contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
        Boot.waitForAnswers();
        follow();
    }

    private int id(String name) {
        return current.getResources().getIdentifier(name, "id", current.getPackageName());
    }

    private void show() throws IOException {
        View decor = current.getWindow().getDecorView();
        System.out.println("screen: " + current.getClass().getName());
        List<View> views = new ArrayList<>();
        collect(decor, views);
        for (View v : views) {
            if (v instanceof TextView && v.isShown()) {
                TextView text = (TextView) v;
                CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
                if (shown != null && shown.length() > 0) {
                    System.out.println("  " + (v instanceof EditText ? "[" + shown + "]" : shown));
                }
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        SCREEN.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(SCREEN)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + SCREEN.getAbsolutePath());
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

    /** Each settings file, key by key; a value keeps its type through its JSON form. */
    private static void save(Context context) throws IOException {
        Map<String, Map<String, Object>> all = new LinkedHashMap<>();
        File dir = new File(context.getDataDir(), "shared_prefs");
        String[] files = dir.list();
        for (String file : files == null ? new String[0] : files) {
            String name = file.replaceAll("\\.xml$", "");
            Map<String, Object> values = new LinkedHashMap<>();
            for (Map.Entry<String, ?> e : context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().entrySet()) {
                values.put(e.getKey(), e.getValue() instanceof Boolean ? e.getValue() : String.valueOf(e.getValue()));
            }
            all.put(name, values);
        }
        STATE.getParentFile().mkdirs();
        Files.write(STATE.toPath(), new Gson().toJson(all).getBytes(StandardCharsets.UTF_8));
    }

    private static void restore(Context context) throws IOException {
        if (!STATE.exists()) {
            return;
        }
        Map<String, Map<String, Object>> all = new Gson().fromJson(
                new String(Files.readAllBytes(STATE.toPath()), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Map<String, Object>>>() { }.getType());
        for (Map.Entry<String, Map<String, Object>> file : all.entrySet()) {
            SharedPreferences.Editor editor = context.getSharedPreferences(file.getKey(), Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, Object> e : file.getValue().entrySet()) {
                if (e.getValue() instanceof Boolean) {
                    editor.putBoolean(e.getKey(), (Boolean) e.getValue());
                } else {
                    editor.putString(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            editor.commit();
        }
    }
}

package com.brivitro.start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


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
import java.util.LinkedHashMap;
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
        int next = 0;
        if ("reset".equals(args[0])) {
            STATE.delete();
            next = 1;
        } else {
            restore(app);
        }
        Boot.pointAt(System.getProperty("start.baseUrl"));

        current = Boot.launch(app);
        while (next < args.length) {
            Activity after = null;
            if (args[next].isEmpty()) {
                next++;
                continue;
            } else if ("start".equals(args[next])) {
                after = Boot.pressGuideStart(current);
                next++;
            } else if ("login".equals(args[next]) && next + 2 < args.length) {
                after = Boot.logIn(current, args[next + 1], args[next + 2]);
                next += 3;
            } else {
                System.out.println("(unknown action: " + args[next] + ")");
                next++;
                continue;
            }
            if (after == null) {
                System.out.println("(nothing to do that on: " + current.getClass().getSimpleName() + ")");
            } else {
                current = after;
            }
        }
        show();
        save(app);
    }

    private void show() throws IOException {
        System.out.println("screen: " + current.getClass().getName());
        for (String text : Boot.visibleTexts(current)) {
            System.out.println("  " + text);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("message: " + ShadowToast.getTextOfLatestToast());
        }
        View decor = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        SCREEN.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(SCREEN)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + SCREEN.getAbsolutePath());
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

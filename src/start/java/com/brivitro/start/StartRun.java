/*
 * Boots the app under Robolectric for one start run and drives it as a user would. Saved settings
 * are put back before the launcher activity opens, so the app reads them when it boots. Each
 * action works on the current field, and its outcome is then settled and followed until a new
 * current screen is known. At the end, show prints and draws that screen, and save writes the
 * settings for the next run, even when the app has closed.
 */
package com.brivitro.start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import com.brivitro.scannerutill.Actions;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * One run of the app under Robolectric, for the start command: restores the app's settings,
 * points the server line at the backend stand-in, opens the manifest's launcher activity, follows
 * the activities that it starts, does the user's actions, then prints the visible texts of a
 * dialog in front and of the screen, draws the screen into target/start-screen.png and saves the
 * settings for the next run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    /**
     * Holds file name, then key, then a pair of type name and text; "reset" deletes it before
     * restore could read it.
     */
    private static final File STATE = new File("target/start-state/prefs.json");
    private static final File SCREEN = new File("target/start-screen.png");

    /**
     * The activity the next action works on; null means the app has closed, which ends the action
     * loop and skips show.
     */
    private Activity current;

    @Test
    public void run() throws Exception {
        // Trim and split turn an empty property into a single empty token, so args[0] always
        // exists and the loop skips that token as empty.
        String[] args = System.getProperty("start.args", "").trim().split("\\s+");
        Application app = Boot.application();
        int next = 0;
        // "reset" uses up the first token and skips restore, so the run starts from empty
        // settings.
        if ("reset".equals(args[0])) {
            STATE.delete();
            next = 1;
        } else {
            restore(app);
        }
        Boot.pointAt(System.getProperty("start.baseUrl"));
        // the device's model (start.model): a PDA's, such as the KAILI 520, boots the app as that PDA
        String model = System.getProperty("start.model");
        if (model != null) {
            ShadowBuild.setModel(model);
            DeviceManagerMy.DEVICE_ID = model;
        }

        current = Boot.launch(app);
        while (next < args.length && current != null) {
            String action = args[next++];
            // Only start and login replace this; a null result means the action found nothing to
            // act on.
            Activity after = current;
            // Start and login leave this true; the other actions report whether they found their
            // target.
            boolean done = true;
            if (action.isEmpty()) {
                continue;
            } else if ("start".equals(action)) {
                after = Boot.pressGuideStart(current);
            } else if ("login".equals(action) && next + 1 < args.length) {
                after = Boot.logIn(current, args[next], args[next + 1]);
                next += 2;
            } else if ("tap".equals(action) && next < args.length) {
                done = Boot.tap(current, args[next++]);
            } else if ("type".equals(action) && next + 1 < args.length && args[next].matches("\\d+")) {
                done = Boot.type(current, Integer.parseInt(args[next]), args[next + 1]);
                next += 2;
            } else if ("sms".equals(action) && next + 1 < args.length && args[next].matches("\\d+")) {
                // the last code that the backend stand-in sent to the phone, as its user reads the SMS
                Map<?, ?> codes = (Map<?, ?>) ((Map<?, ?>) System.getProperties().get("start.backendState")).get("codes");
                String code = codes == null ? null : (String) codes.get(args[next + 1]);
                // With no code kept for that phone, nothing is typed and the action counts as not
                // done.
                done = code != null && Boot.type(current, Integer.parseInt(args[next]), code);
                next += 2;
            } else if ("enter".equals(action)) {
                done = Boot.enter(current);
            } else if ("scan".equals(action) && next < args.length) {
                String code = args[next++];
                done = Boot.scan(current, code);
                // This fallback runs only when start.model is set.
                if (!done && model != null) {
                    // no camera scanner shows: the PDA's own scanner reads it (its broadcast)
                    app.sendBroadcast(new Intent(Actions.RECEIVE_SCAN_ACTION).putExtra("data", code));
                    done = true;
                }
            } else if ("open".equals(action) && next < args.length) {
                done = Boot.open(current, args[next++]);
            } else if ("back".equals(action)) {
                // Back skips settling; if it returns null, the loop ends and the app counts as
                // closed.
                current = Boot.back(current);
                continue;
            } else {
                System.out.println("(unknown action: " + action + ")");
                continue;
            }
            // Current is never null here, because the loop condition checks it.
            if (after == null || !done) {
                System.out.println("(nothing to do that on: " + current.getClass().getSimpleName() + ")");
            } else {
                Boot.settle();
                Activity shown = Boot.follow(after);
                // When follow returns a new activity, that screen gets its own settle and follow
                // before its top is taken.
                if (shown != after) {
                    // the screen that the action opened settles too
                    Boot.settle();
                    shown = Boot.follow(shown);
                }
                current = Boot.top(shown);
                // If the top differs, the action closed a screen, so the resumed one below is
                // settled and followed too.
                if (current != shown && current != null) {
                    // the screen that the action closed is gone: the one below resumes, and what
                    // it starts then settles too
                    Boot.settle();
                    current = Boot.top(Boot.follow(current));
                }
            }
        }
        if (current == null) {
            System.out.println("(the app is closed)");
            save(app);
            return;
        }
        show();
        save(app);
    }

    private void show() throws IOException {
        List<View> windows = Boot.windows(current);
        // The code treats the last window as the activity's own screen and prints every earlier
        // one as a dialog in front of it.
        for (View window : windows.subList(0, windows.size() - 1)) {
            System.out.println("dialog in front:");
            for (String text : Boot.texts(window)) {
                System.out.println("  " + text);
            }
        }
        System.out.println("screen: " + current.getClass().getName());
        for (String text : Boot.visibleTexts(current)) {
            System.out.println("  " + text);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("message: " + ShadowToast.getTextOfLatestToast());
        }
        View decor = current.getWindow().getDecorView();
        // The picture is the size of the decor view; the decor is drawn first so that the dialogs
        // cover it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // Walking from size-2 down to 0 draws window 0 last, so it lands on top.
        for (int i = windows.size() - 2; i >= 0; i--) {
            int[] at = new int[2];
            windows.get(i).getLocationOnScreen(at);
            canvas.save();
            // Shifting to the window's screen position draws each dialog where it sits, and
            // restore undoes the shift for the next one.
            canvas.translate(at[0], at[1]);
            windows.get(i).draw(canvas);
            canvas.restore();
        }
        SCREEN.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(SCREEN)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + SCREEN.getAbsolutePath());
    }

    /** Each settings file, key by key; a value keeps its type (its class's name beside its text). */
    private static void save(Context context) throws IOException {
        Map<String, Map<String, String[]>> all = new LinkedHashMap<>();
        // If the directory is missing, list returns null and the state file is written as an empty
        // object.
        File dir = new File(context.getDataDir(), "shared_prefs");
        String[] files = dir.list();
        for (String file : files == null ? new String[0] : files) {
            // Takes off .xml to get the name that getSharedPreferences expects.
            String name = file.replaceAll("\\.xml$", "");
            Map<String, String[]> values = new LinkedHashMap<>();
            for (Map.Entry<String, ?> e : context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().entrySet()) {
                Object value = e.getValue();
                // An Integer 5 becomes ["Integer","5"], and a Set becomes ["Set", its JSON array];
                // a String keeps "String", which restore handles in its default branch.
                values.put(e.getKey(), new String[] {value instanceof Set ? "Set" : value.getClass().getSimpleName(),
                        value instanceof Set ? new Gson().toJson(value) : String.valueOf(value)});
            }
            all.put(name, values);
        }
        STATE.getParentFile().mkdirs();
        // Replaces the whole file, so settings files that were removed during the run are dropped.
        Files.write(STATE.toPath(), new Gson().toJson(all).getBytes(StandardCharsets.UTF_8));
    }

    private static void restore(Context context) throws IOException {
        if (!STATE.exists()) {
            return;
        }
        Map<String, Map<String, String[]>> all = new Gson().fromJson(
                new String(Files.readAllBytes(STATE.toPath()), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Map<String, String[]>>>() { }.getType());
        for (Map.Entry<String, Map<String, String[]>> file : all.entrySet()) {
            SharedPreferences.Editor editor = context.getSharedPreferences(file.getKey(), Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, String[]> e : file.getValue().entrySet()) {
                String value = e.getValue()[1];
                // Any tag without its own case, "String" among them, is stored as a string.
                switch (e.getValue()[0]) {
                    case "Boolean": editor.putBoolean(e.getKey(), Boolean.parseBoolean(value)); break;
                    case "Integer": editor.putInt(e.getKey(), Integer.parseInt(value)); break;
                    case "Long": editor.putLong(e.getKey(), Long.parseLong(value)); break;
                    case "Float": editor.putFloat(e.getKey(), Float.parseFloat(value)); break;
                    case "Set": editor.putStringSet(e.getKey(), new Gson().fromJson(value, new TypeToken<Set<String>>() { }.getType())); break;
                    default: editor.putString(e.getKey(), value);
                }
            }
            // Commit writes at once, so the settings are in place before the launcher activity
            // opens.
            editor.commit();
        }
    }
}

package com.brivitro.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.brivitro.families.ztofamilies.DomainRepository;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.framework.zmas.window.data.ZMASWindowRequestBean;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;
import com.brivitro.framework.zmas.window.result.ZMASWindowResult;
import com.brivitro.libscanner.TxScannerView;
import com.brivitro.qrcodecore.QRCodeView;
import com.brivitro.zbarscanner.ScannerView;
import com.brivitro.marketdata.dao.table.DomainUrlBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Boots the app under Robolectric as a device would, for the start command and the tests: the
 * Application that the manifest names (whose hot-fix stub hands over to the real application),
 * then the manifest's launcher activity, then each activity that the app starts (the one below
 * pausing, as on a device, and coming back when the one on top finishes, with its result); and
 * acts as a user on its screens and on a dialog or pop-up in front of them.
 */
public final class Boot {

    /** An activity that the app started and has not finished, with the request it was started under. */
    private static final class Task {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        boolean resumed = true;

        Task(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /** The activities that the app started in this application, the top one first. */
    private static final Deque<Task> TASKS = new ArrayDeque<>();
    private static Application tasksOf;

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
        return follow(open(main, -1));
    }

    /** Follows the activities that the app starts, and returns the last one. */
    public static Activity follow(Activity current) throws InterruptedException {
        idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()) && current != null) {
                allow(current, next);
            } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()) && current != null) {
                shoot(current, next);
            } else {
                current = open(next, requestCodeOf(current, next));
            }
            idle();
        }
        return current;
    }

    /**
     * The activity that shows now: the one given, or, when the app's top activity has finished,
     * the one below it, back with its result (null when none is left: the app has closed).
     */
    public static Activity top(Activity current) {
        Task top = tasks().peek();
        if (top != null && top.controller.get().isFinishing()) {
            current = finishTop();
        }
        for (Iterator<Task> below = tasks().iterator(); below.hasNext(); ) {
            if (below.next().controller.get().isFinishing()) {
                below.remove();
            }
        }
        return current;
    }

    /** The system's permission prompt, answered as a user who allows what the app asks. */
    private static void allow(Activity current, Intent prompt) {
        int requestCode = requestCodeOf(current, prompt);
        String[] permissions = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int[] granted = new int[permissions.length];
        current.onRequestPermissionsResult(requestCode, permissions, granted);
    }

    /**
     * The device's camera app, answered as a user who takes a picture: a plain grey one, written
     * where the app asks (EXTRA_OUTPUT), and the shot taken; what the app does with it settles (the
     * action that opened the camera settled before it was answered).
     */
    private static void shoot(Activity current, Intent camera) throws InterruptedException {
        int requestCode = requestCodeOf(current, camera);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        try (OutputStream out = current.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("the camera cannot write " + output, e);
        }
        shadowOf(current).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
        settle();
    }

    /** The request code that the activity was started under, -1 for none. */
    private static int requestCodeOf(Activity from, Intent started) {
        ShadowActivity.IntentForResult request;
        while (from != null && (request = shadowOf(from).peekNextStartedActivityForResult()) != null) {
            shadowOf(from).getNextStartedActivityForResult();
            if (request.intent == started) {
                return request.requestCode;
            }
        }
        return -1;
    }

    private static Deque<Task> tasks() {
        if (tasksOf != RuntimeEnvironment.getApplication()) {
            TASKS.clear();
            tasksOf = RuntimeEnvironment.getApplication();
        }
        return TASKS;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent, int requestCode) {
        Task below = tasks().peek();
        if (below != null && below.resumed) {
            below.controller.pause().stop();
            below.resumed = false;
        }
        if (intent.getComponent() == null) {
            ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (resolved == null) {
                throw new IllegalStateException("no activity takes " + intent);
            }
            intent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
            tasks().push(new Task(controller, requestCode));
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no such activity: " + intent.getComponent(), e);
        }
    }

    /**
     * The top activity has finished: the one below comes back, with its result when it asked for
     * one, and it is returned (null when none is left: the app is closed).
     */
    private static Activity finishTop() {
        Task done = tasks().pop();
        if (done.resumed) {
            done.controller.pause().stop();
        }
        done.controller.destroy();
        Task back = tasks().peek();
        while (back != null && back.controller.get().isFinishing()) {
            tasks().pop();
            back = tasks().peek();
        }
        if (back == null) {
            return null;
        }
        if (done.requestCode >= 0) {
            ShadowActivity finished = shadowOf(done.controller.get());
            shadowOf(back.controller.get()).callOnActivityResult(done.requestCode, finished.getResultCode(), finished.getResultIntent());
        }
        back.controller.restart().resume().windowFocusChanged(true);
        back.resumed = true;
        idle();
        return back.controller.get();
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
            }
        }
        if (fields.size() < 2) {
            return null;
        }
        for (View v : views) {
            if (v instanceof CheckBox && v.isShown() && !((CheckBox) v).isChecked()) {
                v.setPressed(true);
                v.performClick();
                v.setPressed(false);
            }
        }
        type(fields.get(0), phone);
        type(fields.get(1), password);
        int toasts = ShadowToast.shownToastCount();
        for (View v : views) {
            if (v instanceof Button && !(v instanceof CheckBox) && v.isShown() && v.isEnabled()
                    && current.getString(id(current, "account_login", "string")).contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
        // a refusal is a toast shown after the press (one shown before is no answer)
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.shownToastCount() > toasts);
        return follow(current);
    }

    /**
     * Types the text one character at a time, as a user does: the field tapped takes the focus and
     * shows the soft keyboard, which the user closes after typing.
     */
    private static void type(EditText field, String text) {
        field.requestFocus();
        int height = keyboard(field, -1);
        try {
            field.setText("");
            for (char c : text.toCharArray()) {
                field.append(String.valueOf(c));
                idle();
            }
        } finally {
            keyboard(field, height);
        }
    }

    /**
     * The soft keyboard shows over the field's window (heightWithout -1; the height that the app
     * had without it is returned), or closes again (the height given back): the window's visible
     * frame, the height that the display leaves the app, loses the keyboard's two fifths, and the
     * window's layout listeners hear of it, as on a device.
     */
    private static int keyboard(View field, int heightWithout) {
        InputMethodManager input = field.getContext().getSystemService(InputMethodManager.class);
        Rect visible = new Rect();
        field.getWindowVisibleDisplayFrame(visible);
        if (heightWithout < 0) {
            input.showSoftInput(field, 0);
        } else {
            input.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(heightWithout < 0 ? visible.height() * 3 / 5 : heightWithout);
        field.getViewTreeObserver().dispatchOnGlobalLayout();
        idle();
        return visible.height();
    }

    /**
     * Presses the view that shows the text (a button before another clickable view, and that before
     * a label: then the nearest clickable view that holds it), in the dialog or pop-up in front first, then on
     * the screen; false when none shows it.
     */
    public static boolean tap(Activity current, String text) {
        return tap(current, text, false) || tap(current, text, true);
    }

    /** As tap; byLine: a label of several lines (such as a figure over its name) is found by one of them. */
    private static boolean tap(Activity current, String text, boolean byLine) {
        View label = null;
        int best = 0;
        for (View window : windows(current)) {
            for (View v : shownViews(window)) {
                // a text view shows its text, or its hint while it is empty (not a field's, which takes typing)
                if (v instanceof TextView && shows(((TextView) v).length() > 0 || v instanceof EditText
                        ? ((TextView) v).getText() : String.valueOf(((TextView) v).getHint()), text, byLine)
                        || text.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())) {
                    int rank = v instanceof Button ? 3 : v.isClickable() || switchBeside(v) != null ? 2 : 1;
                    if (rank > best) {
                        label = v;
                        best = rank;
                    }
                }
            }
            if (label != null) {
                break;
            }
        }
        if (label == null) {
            return false;
        }
        View shown = label;
        View beside = label.isClickable() ? null : switchBeside(label);
        if (beside != null) {
            // a switch's label, which takes no click itself: the switch in its row
            label = beside;
        }
        while (!label.isClickable() && label.getParent() instanceof View) {
            if (label.getParent() instanceof AdapterView) {
                // a list's row: the list hands the tap on as its item's click, as on a device
                AdapterView<?> list = (AdapterView<?>) label.getParent();
                int position = list.getPositionForView(label);
                list.performItemClick(label, position, list.getItemIdAtPosition(position));
                return true;
            }
            label = (View) label.getParent();
        }
        if (!label.isClickable() || !label.hasOnClickListeners() && handlesTouches(label)) {
            // nothing clickable holds it, or what holds it reads the finger itself (down, up) and
            // takes no click: a finger's touch on it
            Rect at = new Rect();
            shown.getGlobalVisibleRect(at);
            // the view that takes the touch reads it from its own corner, not the window's
            int[] corner = new int[2];
            label.getLocationInWindow(corner);
            at.offset(-corner[0], -corner[1]);
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent touch = MotionEvent.obtain(now, now, action, at.exactCenterX(), at.exactCenterY(), 0);
                label.dispatchTouchEvent(touch);
                touch.recycle();
            }
            return true;
        }
        label.setPressed(true);
        label.performClick();
        label.setPressed(false);
        return true;
    }

    /** The one switch shown beside the label in its row, if its row holds one. */
    private static View switchBeside(View label) {
        View found = null;
        if (label.getParent() instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) label.getParent();
            for (int i = 0; i < row.getChildCount(); i++) {
                if ((row.getChildAt(i) instanceof Switch || row.getChildAt(i) instanceof SwitchCompat) && row.getChildAt(i).isShown()) {
                    if (found != null) {
                        return null;
                    }
                    found = row.getChildAt(i);
                }
            }
        }
        return found;
    }

    /** Whether the app's own class of the view (not Android's) reads touches: overrides onTouchEvent. */
    private static boolean handlesTouches(View view) {
        for (Class<?> type = view.getClass(); !type.getName().startsWith("android"); type = type.getSuperclass()) {
            try {
                type.getDeclaredMethod("onTouchEvent", MotionEvent.class);
                return true;
            } catch (NoSuchMethodException notHere) {
                // its parent class may
            }
        }
        return false;
    }

    private static boolean shows(CharSequence shown, String text, boolean byLine) {
        return byLine ? Arrays.asList(String.valueOf(shown).split("\n")).contains(text) : text.contentEquals(shown);
    }

    /** Types the text into the field shown at this place (from 0, the dialog's fields first); false when there is none. */
    public static boolean type(Activity current, int field, String text) {
        int index = 0;
        for (View v : shownViews(current)) {
            if (v instanceof EditText && index++ == field) {
                type((EditText) v, text);
                return true;
            }
        }
        return false;
    }

    /**
     * Presses the keyboard's action key on the focused field: the IME action that it declares, or
     * the enter key where it declares none; false when no field has the focus.
     */
    public static boolean enter(Activity current) {
        for (View root : windows(current)) {
            View focused = root.findFocus();
            if (focused instanceof TextView) {
                int action = ((TextView) focused).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                if (action > EditorInfo.IME_ACTION_NONE) {
                    ((TextView) focused).onEditorAction(action);
                } else {
                    focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The back key: it closes the dialog or pop-up in front, else goes back on the screen; returns
     * the screen that shows then (null when the app has closed).
     */
    public static Activity back(Activity current) throws InterruptedException {
        List<View> windows = windows(current);
        if (windows.size() > 1) {
            long now = SystemClock.uptimeMillis();
            windows.get(0).dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            windows.get(0).dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        } else {
            current.onBackPressed();
        }
        settle();
        // the screen below resumes now, and asks what it shows again
        Activity shown = top(follow(current));
        settle();
        return shown;
    }

    /**
     * The screen in front opens the link as the React Native pages do, through the window API's
     * link call (ZMLink.open, which hands it to the router); false when no route matches it.
     */
    public static boolean open(Activity current, String link) {
        ZMASWindowRequestBean request = new ZMASWindowRequestBean();
        request.method = "ZMLink.open";
        request.callbackId = "start";
        Map<String, Object> params = new HashMap<>();
        params.put("url", link);
        request.params = params;
        List<ZMASWindowResult<Object>> answers = new ArrayList<>();
        ZMASWindowManager.getInstance().call(current, request, answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        return !answers.isEmpty() && answers.get(0).error == null;
    }

    /**
     * The code reaches the screen as the camera scanner reports a bill code it read (the scanner
     * view on the screen hands it to the page); false when no scanner shows.
     */
    public static boolean scan(Activity current, String code) {
        for (View v : shownViews(current)) {
            if (v instanceof TxScannerView) {
                ArrayList<ScanResult3> codes = new ArrayList<>();
                codes.add(new ScanResult3(code, "barcode", 1f));
                ((TxScannerView) v).onScanResult(new byte[0], codes, null, 0L, 0L);
                return true;
            }
            if (v instanceof QRCodeView) {
                return ((QRCodeView) v).onCodeRead(code);
            }
            if (v instanceof ScannerView) {
                return ((ScannerView) v).onCodeRead(code);
            }
        }
        return false;
    }

    /**
     * Runs the main thread, its clock going with the wall's, until no HTTP call or other work of the
     * app's is under way and nothing is due on it (at most 15 s), as a user waits for the screen to
     * settle.
     */
    public static void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 4 && i < 300; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            frame();
            quiet = workUnderWay() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
        }
    }

    /**
     * What a device's frame does beside drawing: each view of each window computes its scroll, so a
     * pager or a list that scrolls smoothly (a tab picked) reaches its page, as it does on a screen.
     */
    private static void frame() {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            List<View> views = new ArrayList<>();
            collect(root, views);
            for (View v : views) {
                v.computeScroll();
            }
        }
    }

    /**
     * An HTTP call under way, or a thread beside the main one running the app's work (such as an
     * Rx worker's task); a thread that waits for its next task or message is not.
     */
    private static boolean workUnderWay() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            boolean working = false;
            for (StackTraceElement frame : thread.getValue()) {
                String name = frame.getClassName();
                if (name.startsWith("okhttp3.RealCall")) {
                    return true;
                }
                if (name.startsWith("com.brivitro.start") || frame.getMethodName().equals("getTask")
                        || frame.getMethodName().equals("nativePollOnce")) {
                    working = false;
                    break;
                }
                working |= name.startsWith("io.reactivex") || name.startsWith("com.brivitro") || name.startsWith("com.evrovel");
            }
            if (working) {
                return true;
            }
        }
        return false;
    }

    /**
     * The windows that show: the dialogs and pop-ups in front of the screen, the top one first,
     * then the screen's own.
     */
    public static List<View> windows(Activity current) {
        View screen = current.getWindow().getDecorView();
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        Object token = current.getWindow().getAttributes().token;
        List<View> windows = new ArrayList<>();
        for (View root : all) {
            // added after the screen's, or the screen's own that it showed before its window came
            // (a dialog shown as it starts), which is in front of it as on a device
            boolean front = all.indexOf(root) > all.indexOf(screen) || root != screen && token != null
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).token == token;
            if (front && root.getVisibility() == View.VISIBLE) {
                windows.add(root);
            }
        }
        Collections.reverse(windows);
        windows.add(screen);
        return windows;
    }

    private static List<View> shownViews(Activity current) {
        List<View> shown = new ArrayList<>();
        for (View root : windows(current)) {
            shown.addAll(shownViews(root));
        }
        return shown;
    }

    private static List<View> shownViews(View window) {
        List<View> views = new ArrayList<>();
        collect(window, views);
        views.removeIf(v -> !v.isShown() || !v.getGlobalVisibleRect(new Rect()));
        return views;
    }

    /** The texts that the screen shows (an empty field shows its hint), in layout order. */
    public static List<String> visibleTexts(Activity current) {
        return texts(current.getWindow().getDecorView());
    }

    /** The texts that a window shows (an empty field shows its hint), in layout order. */
    public static List<String> texts(View window) {
        List<View> views = new ArrayList<>();
        collect(window, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) {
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

    /** Runs the main thread until the condition holds (at most 15 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }
}

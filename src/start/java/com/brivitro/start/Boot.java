package com.brivitro.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.brivitro.families.ztofamilies.DomainRepository;
import com.brivitro.marketdata.dao.table.DomainUrlBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Boots the app under Robolectric as a device would, for the start command and the tests: the
 * Application that the manifest names (whose hot-fix stub hands over to the real application),
 * then the manifest's launcher activity, then each activity that the app starts.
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
                new DomainUrlBean("local", baseUrl, baseUrl, "backend stand-in", "", "", 1));
    }

    /** Opens the activity that the manifest names for MAIN/LAUNCHER. */
    public static Activity launch(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, launcher.activityInfo.name);
        return open(main);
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (at most 5 s). */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /**
     * Runs the main thread while the app waits for the backend's answer: until it starts an
     * activity or shows a message (at most 5 s).
     */
    public static void waitForAnswers() throws InterruptedException {
        int toasts = ShadowToast.shownToastCount();
        for (int i = 0; i < 50 && ShadowToast.shownToastCount() == toasts
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            idle();
        }
    }
}

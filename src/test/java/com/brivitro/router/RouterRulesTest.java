package com.brivitro.router;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import android.net.Uri;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;
import com.brivitro.router.app.AppActivityManager;
import com.brivitro.router.protocol.PopLayerImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The router's page rules, as the app starts them: the top page that links open from, a root page
 * closing the pages below it, and a pop layer's tinted window.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterRulesTest {

    /**
     * The lifecycle singletons live as long as the process; each test here is a new process for
     * them, so they start again and follow this test's application, as App.onCreate has them do.
     */
    @Before
    public void followThisTestsActivities() throws ReflectiveOperationException {
        AppActivityLifeCycleListener listener = AppActivityLifeCycleListener.getInstance();
        App.getInstance().unregisterActivityLifecycleCallbacks(listener);
        set(listener, "registered", false);
        ((List<?>) get(listener, "listeners")).clear();
        set(AppActivityManager.getInstance(), "mInstance", null);
        AppActivityManager.getInstance().init(App.getInstance());
    }

    private static Object get(Object target, String name) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void rootPageClosesThePagesBelowItAndPopLayersOpenOverTheTop() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(second, ZRouterManager.getInstance().getTopActivity());
        assertFalse(first.isFinishing());

        Intent intent = new Intent().putExtra("_root", "true");
        Activity root = Robolectric.buildActivity(Activity.class, intent).setup().get();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(root.isFinishing());
        assertSame(root, ZRouterManager.getInstance().getTopActivity());

        // A link that carries a pop layer opens its decoded target, marked as a pop layer.
        ZRouterManager.getInstance().injectActivity("app://pop/page", Activity.class);
        PopLayerImpl.url("app://home?_poplayerUrl=" + Uri.encode("app://pop/page?_poplayer=false&id=7"));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        Intent opened = Shadows.shadowOf(root).getNextStartedActivity();
        assertEquals("true", opened.getStringExtra("_poplayer"));
        assertEquals("7", opened.getStringExtra("id"));
    }

    @Test
    public void popLayerTintsItsWindowFromItsAlpha() {
        Intent intent = new Intent().putExtra("_POP_LAYER", true).putExtra("_ALPHA", 0.05F);
        Activity pop = Robolectric.buildActivity(Activity.class, intent).create().get();
        PopLayerImpl.theme(pop, 0);
        assertEquals(0x05000000, ((ColorDrawable) pop.getWindow().getDecorView().getBackground()).getColor());

        intent.putExtra("_ALPHA", 1.5F);
        PopLayerImpl.theme(pop, 0);
        assertEquals(pop.getResources().getColor(android.R.color.background_light),
                ((ColorDrawable) pop.getWindow().getDecorView().getBackground()).getColor());
    }
}

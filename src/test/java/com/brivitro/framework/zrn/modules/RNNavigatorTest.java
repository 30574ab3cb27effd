/*
 * Exercises ZRNNavigator on two kinds of host. In the first test, a ZRNActivity container started
 * with a page url is the host. A context subclass answers every getJSModule call with a lambda
 * that records event names, so title-bar taps can be observed without a JS runtime. In the second
 * test, three plain activities are created in order, and the navigator, hosted on the last one, is
 * asked to close one page beneath it.
 */
package com.brivitro.framework.zrn.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.zrn.LegoReactPackage;
import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.framework.zrn.widget.ZRNTitleBar;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A page sets its container's title bar through the navigator module (ZRNNavigator), hears its buttons and closes itself with the pages under it. */
@RunWith(RobolectricTestRunner.class)
public class RNNavigatorTest {

    @Test
    public void pageSetsItsTitleBarAndHearsItsButton() throws Exception {
        Intent intent = new Intent(Boot.application(), ZRNActivity.class)
                .putExtra("url", "https://rn.example/rn.nav.outbound/index.html?moduleName=Outbound");
        ZRNActivity container = Robolectric.buildActivity(ZRNActivity.class, intent).setup().get();
        List<String> events = new ArrayList<>();
        ReactApplicationContext page = new ReactApplicationContext(Boot.application()) {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T getJSModule(Class<T> jsInterface) {
                // Every requested JS module is answered with this emitter. Only the emitted event
                // name is kept; the payload is dropped.
                return (T) (DeviceEventManagerModule.RCTDeviceEventEmitter) (name, data) -> events.add(name);
            }
        };
        page.onHostResume(container);
        RNNavigator navigator = null;
        for (NativeModule module : new LegoReactPackage().createNativeModules(page)) {
            if (module.getName().equals("ZRNNavigator")) {
                navigator = (RNNavigator) module;
            }
        }

        navigator.setTitle("批量出库");
        navigator.setRightButton("提交");
        // The title-bar changes only show once the main looper has run, so it is idled before the
        // bar is read.
        shadowOf(Looper.getMainLooper()).idle();
        ZRNTitleBar bar = container.findViewById(R.id.title_bar);
        assertEquals("批量出库", bar.getTitle().getText().toString());
        bar.getRightButton().performClick();
        // One click yields exactly one event name, so the list prints with a single element.
        assertEquals("[rightBarButtonEvent]", events.toString());

        navigator.hidden(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void pageClosesItselfWithThePagesUnderItThatItNames() throws Exception {
        // Called only so the application is initialised before the activities are created. Its
        // return value is not used.
        Boot.application();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity under = Robolectric.buildActivity(Activity.class).setup().get();
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext page = new ReactApplicationContext(Boot.application());
        page.onHostResume(shown);
        for (NativeModule module : new LegoReactPackage().createNativeModules(page)) {
            if (module.getName().equals("ZRNNavigator")) {
                ((RNNavigator) module).closeWithPageNumber(1);
            }
        }
        assertTrue(shown.isFinishing());
        assertTrue(under.isFinishing());
        assertFalse(first.isFinishing());
    }
}

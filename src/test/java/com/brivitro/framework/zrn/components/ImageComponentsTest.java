/*
 * Two checks on the container's components. The first builds the ZImage view manager from
 * LegoReactPackage, sets a local source on a laid-out view, and compares a pixel of the shown
 * bitmap with the app's own drawable, waiting with Boot.waitFor because the drawable is not set at
 * once. The second empties the shared package registry and stores the container's and the app's
 * packages. It then sends the component query through the window bridge, so only those two
 * packages decide the answers.
 */
package com.brivitro.framework.zrn.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.image.ReactImageView;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.zrn.AppReactPackage;
import com.brivitro.framework.zrn.LegoReactPackage;
import com.brivitro.framework.zrn.modules.ZRNWindowBridge;
import com.brivitro.framework.zrn.react.ReactPackageManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * The container's image component (ZImage) shows the source that a page sets, and a page asks
 * through the window API (ZRNComponentsGroup.has) whether a component is there.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageComponentsTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture's pixels, to tell it from another
    public void imageComponentShowsTheAppsPictureThatThePageNames() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext host = new ReactApplicationContext(Boot.application());
        host.onHostResume(activity);
        RNImage manager = null;
        // Scans every view manager by name; if none were named ZImage, manager would stay null and
        // createView below would throw a NullPointerException.
        for (ViewManager viewManager : new LegoReactPackage().createViewManagers(host)) {
            if (viewManager.getName().equals("ZImage")) {
                manager = (RNImage) viewManager;
            }
        }
        ReactImageView view = manager.createView(new ThemedReactContext(host, activity));
        WritableNativeMap source = new WritableNativeMap();
        source.putString("local", "qrcode/Logo");
        // The resize value contain is expected to give the FIT_CENTER scale type asserted below.
        source.putString("resize", "contain");
        // Laid out by the page, as RN lays out its views, at the picture's size.
        view.layout(0, 0, 48, 48);
        manager.setSource(view, source);
        Boot.waitFor(() -> view.getDrawable() instanceof BitmapDrawable);

        assertEquals(ImageView.ScaleType.FIT_CENTER, view.getScaleType());
        // Comparing the centre pixel of the decoded qrcode_logo resource with the shown bitmap
        // tells this picture apart from any other; real pixels need the native graphics mode set
        // on the test.
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.qrcode_logo).getPixel(24, 24),
                ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(24, 24));
    }

    @Test
    public void pageAsksWhetherAComponentIsThere() throws Exception {
        // Points the app at a stub backend started on a free port (0).
        Boot.pointAt(BackendServer.start(0).baseUrl());
        ReactApplicationContext host = new ReactApplicationContext(Boot.application());
        // onDestroy drops whatever packages earlier tests stored in the shared registry before
        // this test stores its own.
        ReactPackageManager.INSTANCE.onDestroy();
        ReactPackageManager.INSTANCE.storeReactPackage(Arrays.asList(new LegoReactPackage(), new AppReactPackage()));
        ZRNWindowBridge bridge = new ZRNWindowBridge(host);

        assertTrue(bridge.syncCallNative(has("ZImage")).getMap("data").getBoolean("exists"));
        assertTrue(bridge.syncCallNative(has("ZRNQrcodeImage")).getMap("data").getBoolean("exists"));
        // has answers true for names found in the stored packages and false for an unknown name
        // such as ZNowhere.
        assertFalse(bridge.syncCallNative(has("ZNowhere")).getMap("data").getBoolean("exists"));
    }

    /**
     * Builds the request that syncCallNative reads: method names the window API, params carries
     * the component name, and callbackId is set as in any bridge call.
     */
    private static WritableMap has(String name) {
        WritableNativeMap params = new WritableNativeMap();
        params.putString("name", name);
        WritableNativeMap request = new WritableNativeMap();
        request.putString("method", "ZRNComponentsGroup.has");
        request.putString("callbackId", "1");
        request.putMap("params", params);
        return request;
    }
}

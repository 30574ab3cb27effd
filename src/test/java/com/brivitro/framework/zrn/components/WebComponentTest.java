/*
 * Builds the ZWebView view manager from LegoReactPackage, adds its view to the activity's content
 * and sets a source map. After the main looper drains, the view's first child holds a WebFragment
 * whose arguments carry url and the trimmed downloadUrl. The activity is an AppCompatActivity
 * because the fragment is found through its support fragment manager. The view is added to the
 * content before setSource, since a fragment's container is looked up among the activity's views.
 * A second view checks that each component gets a container of its own.
 */
package com.brivitro.framework.zrn.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.zrn.LegoReactPackage;
import com.brivitro.framework.zrn.components.brick.ZRNWebView;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The container's web component (ZWebView) shows the page that a page names in the H5 container's
 * web fragment, with the page's package link as given less the blanks around it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebComponentTest {

    @Test
    public void webComponentShowsThePageInTheWebFragment() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReactApplicationContext host = new ReactApplicationContext(Boot.application());
        host.onHostResume(activity);
        ZRNWebView manager = null;
        for (ViewManager viewManager : new LegoReactPackage().createViewManagers(host)) {
            if (viewManager.getName().equals("ZWebView")) {
                manager = (ZRNWebView) viewManager;
            }
        }
        View component = manager.createView(new ThemedReactContext(host, activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(component);
        WritableNativeMap source = new WritableNativeMap();
        source.putString("url", "https://h5.example/notice/index.html");
        // The link has a leading space and a trailing newline; the fragment gets it trimmed, under
        // the key downloadUrl rather than downloadURL.
        source.putString("downloadURL", " https://h5.example/notice.zip\n");
        manager.setSource(component, source);
        // The fragment is added through a transaction, so the looper is drained before the child
        // view and fragment are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The component is a FrameLayout; the id of its first child is the container id that the
        // fragment was added under.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(((FrameLayout) component).getChildAt(0).getId());
        assertEquals(WebFragment.class, shown.getClass());
        assertEquals("https://h5.example/notice/index.html", shown.getArguments().getString("url"));
        assertEquals("https://h5.example/notice.zip", shown.getArguments().getString("downloadUrl"));

        // A second web component on the page shows its own page in its own container.
        View other = manager.createView(new ThemedReactContext(host, activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(other);
        WritableNativeMap otherSource = new WritableNativeMap();
        otherSource.putString("url", "https://h5.example/mail/index.html");
        manager.setSource(other, otherSource);
        shadowOf(Looper.getMainLooper()).idle();
        // The first component still shows its own url after the second one is set, so the two
        // containers' ids differ.
        assertEquals("https://h5.example/notice/index.html", activity.getSupportFragmentManager().findFragmentById(((FrameLayout) component).getChildAt(0).getId()).getArguments().getString("url"));
        assertEquals("https://h5.example/mail/index.html", activity.getSupportFragmentManager().findFragmentById(((FrameLayout) other).getChildAt(0).getId()).getArguments().getString("url"));
    }
}

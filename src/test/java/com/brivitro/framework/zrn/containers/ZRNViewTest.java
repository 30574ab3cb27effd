package com.brivitro.framework.zrn.containers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brivitro.framework.zrn.cache.ZRNBundleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZRNViewTest {

    private static List<String> load(Activity activity, String pageUrl) throws Exception {
        List<String> outcome = new ArrayList<>();
        ZRNView view = new ZRNView(activity);
        view.onHostResume(activity);
        view.setOnLoadAppListener(new ZRNView.OnLoadAppListener() {
            @Override
            public void onLoadError(int code, String msg) {
                outcome.add("error " + code);
            }

            @Override
            public void onError(Exception e) {
                outcome.add("exception " + e.getMessage());
            }

            @Override
            public void onLoadComplete() {
                outcome.add("complete " + view.getLaunchOption().appKey + " " + view.getLaunchOption().version
                        + " " + view.getLaunchOption().moduleName);
            }
        });
        view.loadRouteUrl(pageUrl);
        for (int i = 0; i < 100 && outcome.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(30);
        shadowOf(Looper.getMainLooper()).idle();
        return outcome;
    }

    @Test
    public void tabPageLoadsTheBundleSyncedForItsAppKeyOrFailsWithout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File bundle = File.createTempFile("mine", ".bundle");
        Files.write(bundle.toPath(), "/* bundle */".getBytes());
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("kdcs777idxmine",
                "file://" + bundle.getPath() + "?appKey=kdcs777idxmine&version=3");

        assertEquals("[complete kdcs777idxmine 3 MineFragment]", load(activity,
                "https://rn.app.example/kdcs777idxmine/index.html?platform=android&moduleName=MineFragment&hideNav=true").toString());
        assertEquals("[error 98]", load(activity,
                "https://rn.app.example/unsynced/index.html?moduleName=DiscoverPage").toString());
        assertTrue(bundle.delete());
    }
}

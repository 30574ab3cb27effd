package com.brivitro.start;

import android.Manifest;
import android.app.Activity;

import com.brivitro.stub.server.BackendServer;

import org.junit.rules.ExternalResource;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The pages that a test opens, in the order it opens them, finished after the test. */
public class OpenedPages extends ExternalResource {

    private final List<Activity> pages = new ArrayList<>();

    /** The station's operator logged in from the app's start (guide, log-in) on the backend given, the camera allowed: the main screen. */
    public Activity logIn(BackendServer server) throws Exception {
        android.app.Application app = Boot.application();
        Boot.pointAt(server.baseUrl());
        Activity login = add(Boot.pressGuideStart(Boot.launch(app)));
        Activity main = add(Boot.logIn(login, "13800000000", "Station2024"));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        return main;
    }

    public <T extends Activity> T add(T page) {
        pages.add(page);
        return page;
    }

    public Activity get(int index) {
        return pages.get(index);
    }

    public Activity last() {
        return pages.get(pages.size() - 1);
    }

    @Override
    protected void after() {
        for (Activity page : pages) {
            page.finish();
        }
        Boot.idle();
    }
}

package com.brivitro.start;

import com.brivitro.stub.server.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: starts the backend stand-in on this machine, then boots the app under
 * Robolectric as a device would (see {@link StartRun}) and shows what its screen shows.
 * Arguments (or the start.args property), the user's actions in order (README): "start" (press
 * the guide's start button), "login PHONE PASSWORD", "tap TEXT", "type N TEXT", "enter",
 * "scan CODE", "back", "sms N PHONE". The app's settings are kept in target/start-state between
 * runs; "reset" first clears them.
 */
public final class StartApp {

    private StartApp() {
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("start.baseUrl", server.baseUrl());
        // the stand-in's state, for the "sms" action (the run's own classes are Robolectric's copies)
        System.getProperties().put("start.backendState", server.state);
        if (args.length > 0) {
            System.setProperty("start.args", String.join(" ", args));
        }
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

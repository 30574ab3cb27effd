package com.brivitro.start;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * Robolectric's host for a process that kills itself: on a device, Process.killProcess(myPid())
 * does not come back, so the thread that calls it goes no further (the crash capture ends the app
 * so after keeping a crash, and would otherwise go on to System.exit, ending the whole JVM that
 * hosts the app). The kill is recorded as Robolectric's ShadowProcess records it.
 */
@Implements(Process.class)
public class ShadowKilledProcess extends ShadowProcess {

    @Implementation
    protected static void killProcess(int pid) {
        ShadowProcess.killProcess(pid);
        if (pid == Process.myPid()) {
            throw new ThreadDeath();
        }
    }
}

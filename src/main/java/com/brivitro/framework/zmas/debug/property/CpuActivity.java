package com.brivitro.framework.zmas.debug.property;

import android.os.Process;
import android.os.SystemClock;

import java.util.Locale;

/** The debug menu's CPU page: the cores, and the share of them that the app used since the last reading. */
public class CpuActivity extends PropertyActivity {

    private long lastCpu = Process.getElapsedCpuTime();
    private long lastWall = SystemClock.elapsedRealtime();

    @Override
    protected String title() {
        return "CPU";
    }

    @Override
    protected String read() {
        long cpu = Process.getElapsedCpuTime();
        long wall = SystemClock.elapsedRealtime();
        int cores = Runtime.getRuntime().availableProcessors();
        double usage = (cpu - lastCpu) * 100.0 / Math.max(1, wall - lastWall) / cores;
        lastCpu = cpu;
        lastWall = wall;
        return String.format(Locale.CHINA, "CPU 核数: %d\n应用 CPU 占用: %.1f%%", cores, usage);
    }
}

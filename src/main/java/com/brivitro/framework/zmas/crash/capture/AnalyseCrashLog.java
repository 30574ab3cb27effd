package com.brivitro.framework.zmas.crash.capture;

import com.brivitro.framework.crash.CrashDetailInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Reads a native crash's or an ANR's details from its tombstone: its report is the crash's stack. */
final class AnalyseCrashLog {

    private AnalyseCrashLog() {
    }

    static CrashDetailInfo analyseInfoFromLog(CrashDetailInfo info, String crashLogPath) throws IOException {
        String report = new String(Files.readAllBytes(Paths.get(crashLogPath)), StandardCharsets.UTF_8);
        info.setCrashStack(report);
        int firstLine = report.indexOf('\n');
        info.setCrashMessage(firstLine < 0 ? report : report.substring(0, firstLine));
        return info;
    }
}

package com.brivitro.framework.zmas.base.util;

import android.database.CursorWindow;

import java.lang.reflect.Field;

/** The monitoring library's database settings. */
public final class DateBaseUtil {

    private DateBaseUtil() {
    }

    /** Sets the window that a query's rows are read through to size MB; where the system keeps it from us, it stays. */
    public static void resetCursorWindowSize(int size) {
        try {
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, size * 1024 * 1024);
        } catch (Throwable ignored) {
            // the system's own size stays
        }
    }
}

package com.brivitro.framework.zmas.cat.task;

/** Checks on a record's values. */
final class TaskUtil {

    /** The longest metric key kept; a longer one is cut. */
    private static final int MAX_KEY_LENGTH = 128;

    private TaskUtil() {
    }

    static String checkLength(String key) {
        return key != null && key.length() > MAX_KEY_LENGTH ? key.substring(0, MAX_KEY_LENGTH) : key;
    }
}

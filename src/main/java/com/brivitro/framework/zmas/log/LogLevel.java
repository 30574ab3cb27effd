/*
 * Log levels as ints ordered from DEBUG 1 to ERROR 4, with Value mapping each to its lowercase
 * name for output.
 */
package com.brivitro.framework.zmas.log;

/** The levels of the monitoring library's logs. */
public final class LogLevel {

    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int WARN = 3;
    public static final int ERROR = 4;

    private LogLevel() {
    }

    /** A level's name. */
    public static final class Value {

        private Value() {
        }

        public static String get(int level) {
            switch (level) {
                case DEBUG:
                    return "debug";
                case INFO:
                    return "info";
                case WARN:
                    return "warn";
                case ERROR:
                    return "error";
                // Any other number, such as 0 or 5, is named unknown instead of failing.
                default:
                    return "unknown";
            }
        }
    }
}

package com.brivitro.framework.zmas.core.log;

/** The monitoring library's logger: lines by level under a tag, with an object or error beside. */
public interface IZMLogger {

    void showLog(boolean isLogShow);

    boolean isShowLog();

    String getDefaultTag();

    void info(String tag, String msg);

    /** A line under the default tag, with the object beside. */
    void info(String msg, Object object);

    /** An error line under the default tag. */
    void error(String msg);

    void info(String tag, String msg, Object object);

    void debug(String tag, String msg);

    void debug(String tag, String msg, Object object);

    void warning(String tag, String msg);

    void warning(String tag, String msg, Object object);

    void error(String tag, String msg);

    void error(String tag, String msg, Object object);

    void error(String tag, String msg, Throwable t);

    void error(String tag, String msg, Object object, Throwable t);
}

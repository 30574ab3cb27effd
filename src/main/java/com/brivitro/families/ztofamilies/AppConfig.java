package com.brivitro.families.ztofamilies;

/** The app's message switch: with status 0 custom push messages are not handed on. */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private int status = 1;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public int getStatus() {
        return status;
    }
}

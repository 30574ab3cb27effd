/*
 * Holds shared static constants: one key string and two integer codes.
 */
package com.evrovel.www.eidlinklibrary.manager;

public class Code {

    public static final String EVROVEL_KEY = "YOUR_EVROVEL_KEY";

    public static final int RESULT_CODE = 0x1C8;
    public static final int REQUEST_CODE = 0x7B;


}

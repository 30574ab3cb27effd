package com.brivitro.families.ztofamilies;

import android.content.Context;

/** The user's saved switches of a device: the privacy agreement accepted. */
public final class QuickSavePicHelper {

    private static final String KEY_AGREED = "sp_key_agreement_agreed";

    private QuickSavePicHelper() {
    }

    public static QuickSavePicHelper from(Context context) {
        return new QuickSavePicHelper();
    }

    public boolean isAgreed() {
        return SpHelper2.getBoolean(KEY_AGREED);
    }
}

package com.brivitro.families.ztofamilies;

import android.content.Context;

/** The user's saved switches of a device: the privacy agreement accepted, the SMS and voice recharge declarations read, the quick inbound's picture kept. */
public final class QuickSavePicHelper {

    private static final String KEY_AGREED = "sp_key_agreement_agreed";
    private static final String KEY_SMS_CHECKED = "sp_key_sms_recharge_checked";
    private static final String KEY_VOICE_CHECKED = "sp_key_voice_recharge_checked";

    private static final String KEY_QUICK_SAVE_PIC = InboundSettings.KEY_PHOTO_CAPTURE;

    private QuickSavePicHelper() {
    }

    public static QuickSavePicHelper from(Context context) {
        return new QuickSavePicHelper();
    }

    public static QuickSavePicHelper getInstance(Context context) {
        return from(context);
    }

    /** The quick inbound keeps the waybill's picture (the station's switch, as last read or saved). */
    public void setEnabled(boolean enabled) {
        SpHelper.putBoolean(KEY_QUICK_SAVE_PIC, enabled);
    }

    public boolean isQuickSaveEnabled() {
        return SpHelper.getBoolean(KEY_QUICK_SAVE_PIC);
    }

    public static QuickSavePicHelper with(Context context) {
        return from(context);
    }

    public boolean isSmsChecked() {
        return SpHelper.getBoolean(KEY_SMS_CHECKED);
    }

    public void setSmsChecked(boolean checked) {
        SpHelper.putBoolean(KEY_SMS_CHECKED, checked);
    }

    public boolean isVoiceChecked() {
        return SpHelper.getBoolean(KEY_VOICE_CHECKED);
    }

    public void setVoiceChecked(boolean checked) {
        SpHelper.putBoolean(KEY_VOICE_CHECKED, checked);
    }

    public boolean isAgreed() {
        return SpHelper.getBoolean(KEY_AGREED);
    }
}

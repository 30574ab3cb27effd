package com.brivitro.families.ztofamilies;

import android.graphics.Rect;

/** How the inbound page reads what the label's OCR gave: the picture's clip and the phone number. */
public final class OcrConfigUtils {

    public static final OcrConfigUtils INSTANCE = new OcrConfigUtils();

    public static final OcrConfigUtils instance = INSTANCE;

    private OcrConfigUtils() {
    }

    /** The clip of the frame around the box that OCR read (the whole frame without one). */
    public Rect getPreset(OcrPhoneTip.Box box) {
        if (box == null) {
            return null;
        }
        return new Rect(Math.min(box.x1, box.x4), Math.min(box.y1, box.y2), Math.max(box.x2, box.x3), Math.max(box.y3, box.y4));
    }

    /** A recipient behind a virtual number, which the row keeps beside the phone. */
    public boolean isVirtualMobile(com.brivitro.marketdomin.entity.result.inbound.RecipientModel model) {
        return model != null && model.isVirtual();
    }

    /** A recipient of only a phone (read by OCR or typed), with the channel it came by. */
    public com.brivitro.marketdomin.entity.result.inbound.RecipientModel buildRecipient(String mobile, int channel) {
        com.brivitro.marketdomin.entity.result.inbound.RecipientModel model = new com.brivitro.marketdomin.entity.result.inbound.RecipientModel();
        model.setPhone(mobile);
        model.setChannel(channel);
        return model;
    }

    /** The mobile number in what OCR read ("138 1234 5678" gives "13812345678"), else "". */
    public String resolveMobile(String raw) {
        String digits = raw == null ? "" : raw.replaceAll("\\D", "");
        return StringUtils.isMobile(digits) ? digits : "";
    }
}

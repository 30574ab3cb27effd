package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.brivitro.families.ztofamilies.business.inbound.dialog.BasicDialog;
import com.brivitro.marketdomin.entity.result.inbound.TipsInfo;

import java.util.Collections;
import java.util.List;

/** Carrier-specific reading of waybill data. */
public class ExpressCompanyUtils {

    /** The one instance, through which the older inbound pages call the members below. */
    public static final ExpressCompanyUtils INSTANCE = new ExpressCompanyUtils();

    /** A frame's codes by their score, best first: the order that the candidate dialog lists. */
    public void sortCompanies(List<ScanResult3> results) {
        Collections.sort(results, (a, b) -> Float.compare(b.getScore(), a.getScore()));
    }

    /**
     * The tips that came with a recipient or a waybill: their voice, their toast and their alert.
     * True when an alert holds the parcel until it is closed (its confirm runs onClose, if any).
     */
    public boolean showTipsIfNeeded(Context context, Runnable onClose, TipsInfo tips) {
        if (tips == null || !tips.isTips()) {
            return false;
        }
        if (tips.getVoiceID() >= 0) {
            AudioFeedback.getInstance().play(tips.getVoiceID());
        }
        if (!StringUtils.isEmpty(tips.getToastTips())) {
            ToastUtils.show(tips.getToastTips());
        }
        if (tips.getAlertInfo() == null || context == null) {
            return false;
        }
        BasicDialog dialog = new BasicDialog(context);
        dialog.applyAlertInfo(tips.getAlertInfo());
        if (onClose != null) {
            dialog.setConfirmListener(index -> onClose.run());
        }
        dialog.bindViews();
        dialog.show();
        return true;
    }

    /** The tips on the page's screen (see showTipsIfNeeded). */
    public boolean handleTips(TipsInfo tips, Runnable onClose, Fragment page) {
        return showTipsIfNeeded(page.getContext(), onClose, tips);
    }

    /** The virtual mobile number printed on a waybill, without its separators and spaces. */
    public static String convertVirtualMobile(String virtualMobile) {
        return virtualMobile == null ? "" : virtualMobile.replaceAll("[\\s-]", "");
    }
}

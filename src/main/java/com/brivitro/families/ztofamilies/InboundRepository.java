package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the inbound and transfer screens share: the operator's id, the waybills of a scan that are
 * not listed yet, and how a phone that came from the customer list or from recognition is shown.
 */
public class InboundRepository {

    private static volatile InboundRepository instance;

    private InboundRepository() {
    }

    public static InboundRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (InboundRepository.class) {
                if (instance == null) {
                    instance = new InboundRepository();
                }
            }
        }
        return instance;
    }

    /** The logged-in operator's id, or "" when nobody is logged in. */
    public String getUserId() {
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        return user == null ? "" : String.valueOf(user.getId());
    }

    /** The added waybills whose bill code the current list does not hold yet, in their order. */
    public List<WaybillInfoBean> mergeWaybills(List<WaybillInfoBean> added, List<WaybillInfoBean> current) {
        Set<String> listed = new HashSet<>();
        if (current != null) {
            for (WaybillInfoBean waybill : current) {
                listed.add(waybill.getBillCode());
            }
        }
        List<WaybillInfoBean> merged = new ArrayList<>();
        if (added != null) {
            for (WaybillInfoBean waybill : added) {
                if (listed.add(waybill.getBillCode())) {
                    merged.add(waybill);
                }
            }
        }
        return merged;
    }

    /**
     * The phone in blue when it came from the customer list (flags 1 and 2), in orange when it was
     * recognised from the label (flag 10), plain otherwise.
     */
    public SpannableString buildPhoneSpan(String phone, int selectFlag) {
        SpannableString span = new SpannableString(phone == null ? "" : phone);
        int color;
        if (selectFlag == 1 || selectFlag == 2) {
            color = Color.parseColor("#3E67D6");
        } else if (selectFlag == 10) {
            color = Color.parseColor("#FF8A00");
        } else {
            return span;
        }
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}

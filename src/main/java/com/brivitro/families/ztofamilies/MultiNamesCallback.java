package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.inbound.ModifyMultipleNameBean;

import java.util.List;

/** The recipient's names as the operator confirmed them (new, changed and cleared ones). */
public interface MultiNamesCallback {

    void onConfirm(List<ModifyMultipleNameBean> names);
}

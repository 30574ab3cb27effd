package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.smsmanager.SpeedlyReChargeItemBean;

/** Hears a quick recharge option tapped: the recharge page takes it as the item chosen. */
public interface SpeedyRechargeClickListener {

    void onSpeedyItemLoaded(SpeedlyReChargeItemBean bean);

    default void onItemClick(SpeedlyReChargeItemBean bean) {
        onSpeedyItemLoaded(bean);
    }
}

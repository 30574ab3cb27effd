/*
 * A BaseQuickAdapter row holder that adds a CountDownTimer slot, starting as null, which this
 * class itself neither creates nor cancels.
 */
package com.brivitro.families.ztofamilies.business.pending.holder;

import android.os.CountDownTimer;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class ComlaintWbListHolder extends BaseViewHolder {

    public CountDownTimer countDownTimer = null;
    /**
     * @param view The view of holder.
     */
    public ComlaintWbListHolder(View view) {
        super(view);
    }
}

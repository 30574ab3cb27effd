/*
 * Shows each ProblemReason as one list row: the quick adapter calls convert for each bound item,
 * and convert hands off to bindReason, which writes the reason text into the row's
 * problem_cause_te view.
 */
package com.brivitro.families.ztofamilies.business.problem.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ProblemReason;

public class ProblemReasonHistoryAdapter extends BaseQuickAdapter<ProblemReason, BaseViewHolder> {
    public ProblemReasonHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ProblemReason item) {
        bindReason(helper, item);
    }

    protected void bindReason(BaseViewHolder helper, ProblemReason item) {
        helper.setText(R.id.problem_cause_te, item.getReason());
    }
}

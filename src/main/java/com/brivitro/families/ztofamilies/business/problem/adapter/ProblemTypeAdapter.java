/*
 * Lists ProblemType entries. convert delegates to the overridable bindType, which puts the problem
 * name into problem_cause_te, so the row layout passed to the constructor must contain that id.
 */
package com.brivitro.families.ztofamilies.business.problem.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.marketdomin.entity.result.ProblemType;

public class ProblemTypeAdapter extends BaseQuickAdapter<ProblemType, BaseViewHolder> {

    public ProblemTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ProblemType item) {
        bindType(helper, item);
    }
    protected void bindType(BaseViewHolder helper, ProblemType item){
        helper.setText(R.id.problem_cause_te, item.getProblemName());
    }
}

/*
 * Shows top-level problem types in the same row layout as the sub-type list, with the problem name
 * as text. A marker shows only when the item is chosen, and the adapter starts with no data.
 */
package com.brivitro.families.ztofamilies.business.problem.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.marketdomin.entity.result.ProblemType;

public class ProblemTypeAllAdapter extends BaseQuickAdapter<ProblemType, BaseViewHolder> {

    public ProblemTypeAllAdapter() {
        super(R.layout.problem_type_second);
    }

    @Override
    public void convert(BaseViewHolder helper, ProblemType item) {
        helper.setText(R.id.Text_Item,item.getProblemName());
        helper.setVisible(R.id.Text_Choes,item.isChose());
    }
}

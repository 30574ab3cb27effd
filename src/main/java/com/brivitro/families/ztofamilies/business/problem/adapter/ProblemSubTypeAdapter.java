/*
 * Shows the reason sub-types of one problem type as rows with the content text and a marker that
 * appears only for chosen items. The adapter starts with no data and is filled later through
 * replaceData.
 */
package com.brivitro.families.ztofamilies.business.problem.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.marketdomin.entity.result.ProblemType;

public class ProblemSubTypeAdapter extends BaseQuickAdapter<ProblemType.ProblemSubType, BaseViewHolder> {

    public ProblemSubTypeAdapter() {
        super(R.layout.problem_type_second);
    }

    @Override
    public void convert(BaseViewHolder helper, ProblemType.ProblemSubType item) {
        helper.setText(R.id.Text_Item,item.getContent());
        helper.setVisible(R.id.Text_Choes,item.isChose());
    }
}

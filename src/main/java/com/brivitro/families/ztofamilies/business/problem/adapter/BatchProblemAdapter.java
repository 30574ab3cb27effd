/*
 * Lists problem requests as rows from item_problem_batch, each showing its bill code and a delete
 * button.
 */
package com.brivitro.families.ztofamilies.business.problem.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.marketdomin.entity.request.ProblemInfoRequ;

import java.util.List;

public class BatchProblemAdapter extends BaseQuickAdapter<ProblemInfoRequ, BaseViewHolder> {
    public BatchProblemAdapter(List<ProblemInfoRequ> data) {
        super(R.layout.item_problem_batch, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProblemInfoRequ item) {
        helper.setText(R.id.numberText,item.getBillCode());
        // Registers delBtn for the adapter's child-click callback. Deleting is handled by whoever
        // sets that listener, not by this adapter.
        helper.addOnClickListener(R.id.delBtn);
    }
}

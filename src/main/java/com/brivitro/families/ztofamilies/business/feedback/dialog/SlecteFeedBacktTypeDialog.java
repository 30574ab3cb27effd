/*
 * Builds a bottom-sheet dialog that lists feedback types as tags in a flow layout.
 * createTypeDialog sets the sheet's content, binds idFlowlayout into this object and turns each
 * entity into a tag label from its name. It also hands tag clicks to the caller's listener. The
 * caller owns the returned dialog and decides when to show or dismiss it.
 */
package com.brivitro.families.ztofamilies.business.feedback.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.families.ztofamilies.FilterTagAdapter;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.List;

public class SlecteFeedBacktTypeDialog {
    /**
     * This is filled by ButterKnife.bind inside createTypeDialog and is null before that call.
     */
    @BindView(R.id.id_flowlayout)
    public TagFlowLayout idFlowlayout;

    public Dialog createTypeDialog(final Context context, final List<BaseInfoConfigEntity> list, TagFlowLayout.OnTagClickListener onTagClickListener) {
        //构建底部弹出指定问题的对话框
        BottomSheetDialog questionDialog = new BottomSheetDialog(context);
        questionDialog.setContentView(R.layout.dialog_feed_back_type);
        //注册 ButterKnife
        ButterKnife.bind(this, questionDialog);

        //构造问题类型的标签数据源
        String[] mVals = new String[list.size()];
        // Labels keep list order, so a clicked tag's position indexes back into the same list. An
        // empty list gives a sheet with no tags.
        for (int i = 0; i < list.size(); i++) {
            mVals[i] = list.get(i).getName();
        }

        //显示问题类型标签
        idFlowlayout.setAdapter(new FilterTagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                // A fresh TextView is inflated for each tag, using the flow layout for layout
                // params without attaching it here.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_feed_back_type,
                        idFlowlayout, false);
                tv.setText(bean);
                return tv;
            }
        });

        // The listener receives the tag position. Any click behaviour, including dismissing the
        // sheet, belongs to the caller.
        idFlowlayout.setOnTagClickListener(onTagClickListener);

        return questionDialog;
    }
}

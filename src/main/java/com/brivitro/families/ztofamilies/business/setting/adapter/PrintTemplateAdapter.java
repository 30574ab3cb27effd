/*
 * Shows print templates as two row types: 0 for a template card and 1 for an add button. One row
 * is marked selected by selectedPosition. Template rows load a preview image, show a title and
 * register their edit icons as child clicks. The add row registers its button.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.PrintTemplateItem;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.setting.PrintTemplateBean;
import com.brivitro.print.console.database.model.ConsoleTemplate;

import java.util.List;

public class PrintTemplateAdapter extends BaseMultiItemQuickAdapter<PrintTemplateItem, BaseViewHolder> {

    /**
     * Adapter position of the selected template; it starts at the first row.
     */
    public int selectedPosition = 0;


    public PrintTemplateAdapter(List<PrintTemplateItem> mData) {
        super(mData);
        addItemType(0, R.layout.setting_item_print_template);
        addItemType(1, R.layout.setting_item_print_add);
    }

    /**
     * Rebinds the old and the new row so the checked title moves. For example, moving from 0 to 3
     * refreshes rows 0 and 3.
     */
    public void setSelectedPosition(int position) {
        notifyItemRangeChanged(selectedPosition,1);
        selectedPosition = position;
        notifyItemRangeChanged(selectedPosition,1);
    }

    @Override
    public void convert(BaseViewHolder helper, PrintTemplateItem item) {
        if (item == null)
            return;
        final ConsoleTemplate template = item.getTemplate();
        SimpleDraweeView icTemplate = helper.getView(R.id.ic_template);

        switch (helper.getItemViewType()){
            case 0:
                // In BaseViewHolder.setGone true means visible, so both edit icons appear only for
                // templateType 2.
                helper.setGone(R.id.img_edit_local, item.getTemplateType() == 2);
                helper.setGone(R.id.img_edit, item.getTemplateType() == 2);
                helper.addOnClickListener(R.id.img_edit_local, R.id.img_edit);

                ImageLoader.loadImage(icTemplate,template.getUrl());

                String templateTitle = template.getTitle();
                // For templateType 2 the title comes from templateBean plus a size suffix. Name
                // "A" with sizeType 1 gives "A（40*30）" and sizeType 2 gives "A（60*40）"; any other
                // size keeps just the name. A missing bean or blank name gives an empty title.
                if (item.getTemplateType() == 2) {
                    PrintTemplateBean templateBean = item.getTemplateBean();
                    if (templateBean != null && !StringUtils.isEmpty(templateBean.getName())) {
                        if (templateBean.getSizeType() == 1) {
                            templateTitle = templateBean.getName() + "（" + "40*30" + "）";
                        } else if (templateBean.getSizeType() == 2) {
                            templateTitle = templateBean.getName() + "（" + "60*40" + "）";
                        } else {
                            templateTitle = templateBean.getName();
                        }
                    } else {
                        templateTitle = "";
                    }
                }
                helper.setText(R.id.tv_print_template_title, templateTitle);

                // Selection is compared at bind time, which is why setSelectedPosition must rebind
                // both affected rows.
                helper.setChecked(R.id.tv_print_template_title, selectedPosition == helper.getAdapterPosition());

                break;
            case 1:
                System.out.println("------------type-------add---");
                helper.addOnClickListener(R.id.img_add);
                break;

        }

    }
}

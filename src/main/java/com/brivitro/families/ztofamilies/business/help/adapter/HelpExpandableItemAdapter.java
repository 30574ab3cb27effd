/*
 * Shows the help center as an expandable list: module headers (type 0, HelpCenterResult) followed
 * by their questions (type 1, HelpCenterEntity). setNewData also rebuilds moduleNames, the ordered
 * list of module names that gives each header its number. Tapping a header expands or collapses
 * it, and each question is numbered by counting back to its header. Taps on a question title go to
 * the screen's child click listener.
 */
package com.brivitro.families.ztofamilies.business.help.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.marketdomin.entity.result.HelpCenterEntity;
import com.brivitro.marketdomin.entity.result.HelpCenterResult;

import java.util.ArrayList;
import java.util.List;

public class HelpExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Module names in list order, rebuilt on each setNewData; a header's shown number is its index
     * here plus one.
     */
    public List<String> moduleNames;

    /**
     * Scratch counter for question numbering, reset at each bind.
     */
    public int itemNumber = 0;

    public HelpExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);

        // 0 为模块标题, 1 为模块下的问题
        addItemType(0, R.layout.item_help_module);
        addItemType(1, R.layout.item_help_question);
    }


    /**
     * Returns the module's index, falling back to 0 when the name is null or not found. For
     * example, index 2 gives header number 3, while an unknown name shows as 1.
     */
    public final int getModulePosition(String moduleName) {
        int pos = -1;
        if (moduleName != null) {
            pos = moduleNames.indexOf(moduleName);
        }
        return pos > 0 ? pos : 0;
    }

    public final void setModuleNames(List<MultiItemEntity> items) {
        moduleNames = new ArrayList<>();
        if (items == null) {
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            MultiItemEntity item = items.get(i);
            // Null entries and question rows are skipped, so only headers add names.
            if (item == null) {
                continue;
            }
            if (item instanceof HelpCenterResult) {
                String moduleName = ((HelpCenterResult) item).getModuleName();
                moduleNames.add(moduleName);
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity entity) {
        final int type = helper.getItemViewType();
        switch (type) {
            case 0:
                final HelpCenterResult result = (HelpCenterResult) entity;
                final String moduleName = result.getModuleName();
                helper.setText(R.id.tvModuleName, ResourceUtils.getString(R.string.help_module_title, getModulePosition(moduleName) + 1, moduleName))
                        .setImageResource(R.id.ivIndicator, result.isExpanded() ? R.mipmap.basic_ic_arrow_down : R.mipmap.basic_ic_arrow_up);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the live adapter position at click time, because expands and
                        // collapses made after binding shift the rows.
                        int pos = helper.getAdapterPosition();
                        if (result.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                itemNumber = 0;
                break;
            case 1:
                final HelpCenterEntity item = (HelpCenterEntity) entity;
                itemNumber = 0;
                // Counts this question and each question row directly above it, stopping at a
                // header or the list start. For example, with a header at 0 and questions at 1, 2
                // and 3, the row at 3 is numbered 3.
                for (int i = getData().indexOf(item); i >= 0 && getData().get(i).getItemType() == 1; i--) {
                    itemNumber++;
                }
                helper.setText(R.id.tv_title, ResourceUtils.getString(R.string.help_question_title, itemNumber, item.getTitle()));
                // Registers tv_title for child clicks; the activity opens the answer from that
                // callback.
                helper.addOnClickListener(R.id.tv_title);
                break;
            default:
                break;
        }
    }

    @Override
    public void setNewData(@Nullable List<MultiItemEntity> data) {
        super.setNewData(data);
        setModuleNames(data);
    }
}

/*
 * Shows one SMS placeholder row as its key, stripped of braces, followed by its content.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.business.setting.smssettings.entity.PlaceHolder;
import com.brivitro.families.ztofamilies.StringUtils;

public class PreviewAdapter extends BaseQuickAdapter<PlaceHolder, BaseViewHolder> {

    public PreviewAdapter() {
        super(R.layout.setting_item_sms_preview_placeholder);
    }

    @Override
    public void convert(BaseViewHolder helper, PlaceHolder item) {
        String holderKey = item.getHolderKey();
        // Braces are removed anywhere in the key, so "{name}" is shown as "name：". An empty or
        // null key is passed through unchanged, and a null one is concatenated as the text null.
        String name = !StringUtils.isEmpty(holderKey) ? holderKey.replace("{", "").replace("}", "") : holderKey;
        helper.setText(R.id.tv_holder_title, name+"：");
        helper.setText(R.id.tv_holder_value, item.getHolderContent());
    }
}

package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

import com.brivitro.families.ztofamilies.business.setting.smssettings.entity.PlaceHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The placeholders that SMS and pickup-reminder templates may hold, with the sample values that
 * previews show, and the length rule of a template: an SMS is counted with each placeholder as its
 * value, not as its key.
 */
public final class SmsTemplateManager {

    private static final SmsTemplateManager INSTANCE = new SmsTemplateManager();

    /** Key, name, sample value of the placeholders of every template. */
    private static final String[][] COMMON = {
            {"{取件码}", "取件码", "8-2-1008"},
            {"{快递公司}", "快递公司", "中通快递"},
            {"{运单尾号}", "运单尾号", "6789"},
            {"{驿站名称}", "驿站名称", "幸福小区驿站"},
            {"{驿站地址}", "驿站地址", "幸福路1号"},
            {"{联系电话}", "联系电话", "13800000000"},
    };

    /** Placeholders that only reminders to pick a parcel up hold. */
    private static final String[][] URGED = {
            {"{滞留天数}", "滞留天数", "3"},
    };

    private SmsTemplateManager() {
    }

    public static SmsTemplateManager getInstance() {
        return INSTANCE;
    }

    /** The placeholders of a template type ("SMS_TEMPLATE", "URGED_TEMPLATE", their "REPLACE_" forms). */
    public List<PlaceHolder> getPlaceHolders(String templateType) {
        List<PlaceHolder> list = new ArrayList<>();
        add(list, COMMON);
        if (templateType != null && templateType.contains("URGED")) {
            add(list, URGED);
        }
        return list;
    }

    private static void add(List<PlaceHolder> list, String[][] rows) {
        for (String[] row : rows) {
            PlaceHolder holder = new PlaceHolder(row[0]);
            holder.setHolderName(row[1]);
            holder.setHolderContent(row[2]);
            holder.setResId(R.drawable.sms_placeholder_tag_bg);
            holder.setIcResId(R.drawable.sms_placeholder_tag_icon);
            list.add(holder);
        }
    }

    /** The template's length as the SMS will have it: each placeholder key counts as its value. */
    public int countChars(String template, String templateType) {
        if (TextUtils.isEmpty(template)) {
            return 0;
        }
        int count = template.length();
        for (PlaceHolder holder : getPlaceHolders(templateType)) {
            int from = template.indexOf(holder.getHolderKey());
            while (from >= 0) {
                count += holder.getHolderContent().length() - holder.getHolderKey().length();
                from = template.indexOf(holder.getHolderKey(), from + holder.getHolderKey().length());
            }
        }
        return count;
    }
}

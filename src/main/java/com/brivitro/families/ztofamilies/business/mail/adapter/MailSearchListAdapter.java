/*
 * Binds one mail record to each row of a search result list, using the mail_item_mail_info2 row
 * layout. Each text field is written only when its value is non-empty. The print-status label also
 * gets a background chosen from three known status strings.
 */
package com.brivitro.families.ztofamilies.business.mail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean;

public class MailSearchListAdapter extends BaseQuickAdapter<MailInfoResultBean, BaseViewHolder> {
    public MailSearchListAdapter() {
        super(R.layout.mail_item_mail_info2);
    }

    @Override
    public void convert(BaseViewHolder holder, MailInfoResultBean mailInfoResultBean) {
        // A null item leaves the row as it is instead of failing.
        if (mailInfoResultBean == null) {
            return;
        }

        String userName = mailInfoResultBean.getSendMan();
        if (!StringUtils.isEmpty(userName)) {
            holder.setText(R.id.item_user_name, userName);
        }
        String phone = mailInfoResultBean.getSendManMobile();
        if (!StringUtils.isEmpty(phone)) {
            holder.setText(R.id.item_user_phone, phone);
        }

        // 打印状态
        String printStatus = mailInfoResultBean.getPrintStatus();
        if (!StringUtils.isEmpty(printStatus)) {
            // Matching uses exact strings. A status outside the three cases keeps the label's
            // previous background but still shows the status text.
            switch (printStatus) {
                case "未打印":
                    holder.setBackgroundRes(R.id.item_print_status, R.drawable.mail_bg_mail_item_flag_un_print);
                    break;
                case "已打印":
                    holder.setBackgroundRes(R.id.item_print_status, R.drawable.mail_bg_mail_item_flag_printed);
                    break;
                case "打印失败":
                    holder.setBackgroundRes(R.id.item_print_status, R.drawable.mail_bg_mail_item_flag_print_failure);
                    break;
            }
            holder.setText(R.id.item_print_status, printStatus);
        }

        // The creation time is shown as the raw string, with no parsing or formatting.
        String date = mailInfoResultBean.getGmtCreator();
        if (!StringUtils.isEmpty(date)) {
            holder.setText(R.id.item_date, date);
        }

        String address = mailInfoResultBean.getSendAddress();
        if (!StringUtils.isEmpty(address)) {
            holder.setText(R.id.item_address, address);
        }

        // The unique code, not the bill code field, fills the bill number view.
        String mailBillCode = mailInfoResultBean.getUniqueCode();
        if (!StringUtils.isEmpty(mailBillCode)) {
            holder.setText(R.id.billNumber, mailBillCode);
        }

        String expressCompanyName = mailInfoResultBean.getExpressName();
        if (!StringUtils.isEmpty(expressCompanyName)) {
            holder.setText(R.id.expresscompany_name, expressCompanyName);
        }
    }
}

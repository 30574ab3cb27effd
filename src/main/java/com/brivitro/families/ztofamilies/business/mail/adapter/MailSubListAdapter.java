/*
 * Binds mail records into selectable list rows and keeps a check flag on each record. It reports
 * the checked count through a FilterChangeListener. convert fills the texts, the bill-number copy
 * icon, an optional reason line, the logistics text and a channel icon. printMode is fixed at
 * construction and decides whether copying is offered and whether the not-own-print notice can
 * appear. Selection lives in each record's isChecked field, so it survives row recycling.
 * toggleChecked, clearAllChecked and selectAll all call the listener, so setSelectionListener must
 * run before any of them.
 */
package com.brivitro.families.ztofamilies.business.mail.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean;

import java.util.ArrayList;
import java.util.List;

public class MailSubListAdapter extends BaseQuickAdapter<MailInfoResultBean, BaseViewHolder> {

    /**
     * Only the values 2 and -2 are tested. Both enable the copy icon and copying, but only 2
     * enables the not-own-print notice.
     */
    public int printMode;

    /**
     * Receives the new checked count after each selection change and is called directly, so it
     * must be set first.
     */
    public FilterChangeListener selectionListener;


    public MailSubListAdapter(int printMode) {
        super(R.layout.mail_item_mail_info);
        this.printMode = printMode;
    }

    @Override
    public void convert(BaseViewHolder holder, MailInfoResultBean mailInfoResultBean) {
        if (mailInfoResultBean == null) {
            return;
        }
        // 寄件人
        String userName = mailInfoResultBean.getSendMan();
        if (!StringUtils.isEmpty(userName)) {
            holder.setText(R.id.item_user_name, userName);
        } else {
            // Each text is reset to empty when absent, because recycled rows would otherwise keep
            // an earlier record's text.
            holder.setText(R.id.item_user_name, "");
        }

        //寄件人手机号
        String phone = mailInfoResultBean.getSendManMobile();
        if (!StringUtils.isEmpty(phone)) {
            holder.setText(R.id.item_user_phone, phone);
        } else {
            holder.setText(R.id.item_user_phone, "");
        }

        // 日期
        String date = mailInfoResultBean.getGmtCreator();
        if (!StringUtils.isEmpty(date)) {
            holder.setText(R.id.item_date, date);
        } else {
            holder.setText(R.id.item_date, "");
        }
        // 寄件地址
        String address = mailInfoResultBean.getSendAddress();
        if (!StringUtils.isEmpty(address)) {
            holder.setText(R.id.item_address, address);
        } else {
            holder.setText(R.id.item_address, "");
        }

        //显示运单号，点击复制运单号
        String mailBillCode = mailInfoResultBean.getUniqueCode();
        TextView billNumberText = holder.getView(R.id.billNumber);
        if (!StringUtils.isEmpty(mailBillCode)) {
            billNumberText.setText(mailBillCode);
            // The copy icon appears only in modes 2 and -2 and only when a code exists. It is
            // removed in every other case so that a recycled row never keeps it.
            if ((printMode == 2) || (printMode == -2)) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.mail_icon_copy_black_24);
                billNumberText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                billNumberText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            billNumberText.setText("");
            billNumberText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The click listener is set in every mode, but copyBillNum does nothing unless the mode is
        // 2 or -2.
        billNumberText.setOnClickListener(v -> {
            copyBillNum(v);
        });

        String failReason = mailInfoResultBean.getFailReason();
        String printStatus = mailInfoResultBean.getPrintStatus();

        // A failed print with a non-empty reason shows that reason. Otherwise, in mode 2, a record
        // whose isOwnPrint is false shows the not-own-print message. Every other case hides the
        // line. For example, a failed print with an empty reason hides it even in mode 2.
        if (!StringUtils.isEmpty(printStatus)) {
            if (printStatus.equals("打印失败")) {
                if (!StringUtils.isEmpty(failReason)) {
                    // setGone with true makes the view visible; false hides it.
                    holder.setGone(R.id.fail_reason, true);
                    holder.setText(R.id.fail_reason, failReason);
                } else {
                    holder.setGone(R.id.fail_reason, false);
                }
            } else if (printMode == 2 && !mailInfoResultBean.isOwnPrint()) {
                holder.setGone(R.id.fail_reason, true);
                holder.setText(R.id.fail_reason, R.string.mail_msg_is_not_own_print);
            } else {
                holder.setGone(R.id.fail_reason, false);
            }
        } else if (printMode == 2 && !mailInfoResultBean.isOwnPrint()) {
            holder.setGone(R.id.fail_reason, true);
            holder.setText(R.id.fail_reason, R.string.mail_msg_is_not_own_print);
        } else {
            holder.setGone(R.id.fail_reason, false);
        }

        // 选中状态
        View check = holder.getView(R.id.check_current_item);
        check.setSelected(mailInfoResultBean.isChecked);
        check.setOnClickListener(view -> toggleChecked(mailInfoResultBean, view));

        // A record with print flag -2 and an empty bill code counts as three-in-one. Such records,
        // like unprinted ones, hide the logistics line.
        boolean isThreeInOne = ((-2 == mailInfoResultBean.getPrintFlag()) && StringUtils.isEmpty(mailInfoResultBean.getBillCode()));
        if (mailInfoResultBean.isUnPrint() || isThreeInOne) {
            holder.setGone(R.id.logistics_info, false);
        } else {
            String expressName = mailInfoResultBean.getExpressName();
            String branchName = mailInfoResultBean.getExpressSiteName();
            // A null site name is replaced by an empty string, leaving only the express name and a
            // trailing space.
            holder.setText(R.id.logistics_info, expressName + " " + (branchName == null ? "" : branchName));
            holder.setGone(R.id.logistics_info, true);
        }
        // 渠道
        if (1 == mailInfoResultBean.getOrderChannel()) {
            holder.setGone(R.id.iv_express_channel, true);
            holder.setImageResource(R.id.iv_express_channel, R.mipmap.mail_ic_channel_tx);
        } else if (3 == mailInfoResultBean.getOrderChannel()) {
            holder.setGone(R.id.iv_express_channel, true);
            holder.setImageResource(R.id.iv_express_channel, R.mipmap.mail_ic_channel_zto);
        } else {
            holder.setGone(R.id.iv_express_channel, false);
        }
    }

    private void copyBillNum(View v) {
        if ((printMode == 2) || (printMode == -2)) {
            TextView tv = (TextView) v;
            String billNum = tv.getText().toString();
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("BillNum", billNum.replaceAll(" ", ""));
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.show(ResourceUtils.getString(R.string.basic_clip_successful), mContext);
        }
    }


    private void toggleChecked(MailInfoResultBean mailInfoResultBean, View itemView) {
        // The model flag and the view are flipped together, so the display stays in step without a
        // full refresh. The count is then recomputed by scanning all the data.
        mailInfoResultBean.isChecked = (!mailInfoResultBean.isChecked);
        itemView.setSelected(mailInfoResultBean.isChecked);
        int size = getCheckedItems().size();
        selectionListener.onCheckedCountChanged(size);
    }

    /**
     * Walks every record in adapter order and returns a new list of the checked ones; empty data
     * gives an empty list.
     */
    public List<MailInfoResultBean> getCheckedItems() {
        List<MailInfoResultBean> allBeans = getData();
        List<MailInfoResultBean> checkedItems = new ArrayList<>();
        for (MailInfoResultBean bean : allBeans) {
            if (bean.isChecked) {
                checkedItems.add(bean);
            }
        }
        return checkedItems;
    }

    public void setSelectionListener(FilterChangeListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void clearAllChecked() {
        List<MailInfoResultBean> list = getData();
        for (MailInfoResultBean bean : list) {
            bean.isChecked = false;
        }
        // A refresh is needed because only the model flags changed, not the views.
        notifyDataSetChanged();
        selectionListener.onCheckedCountChanged(0);
    }

    public void selectAll() {
        List<MailInfoResultBean> list = getData();
        for (MailInfoResultBean bean : list) {
            bean.isChecked = true;
        }
        notifyDataSetChanged();
        // Every record is now flagged, so the full data size is reported as the checked count.
        selectionListener.onCheckedCountChanged(list.size());
    }
}

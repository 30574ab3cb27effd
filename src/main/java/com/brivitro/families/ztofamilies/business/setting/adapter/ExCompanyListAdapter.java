/*
 * Binds one expandable row per company: name, logo, optional failure reason, rule text, a status
 * label and a push switch. convert fills the views and attaches a switch listener and a row click
 * that flips the bean's expand flag. It then calls updateExpandViews, so the row's look matches
 * the bean after every rebind. User toggles reach the ErrorCallback from setListener as
 * onSwitchPush, unless ignoreNextCheckChange has set the adapter-wide ignoreCheckChange flag,
 * which swallows one toggle.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ErrorCallback;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.marketdomin.entity.result.setting.ExCompanyBean;

public class ExCompanyListAdapter extends BaseQuickAdapter<ExCompanyBean, BaseViewHolder> {
    /**
     * When true, the next user toggle on any row is consumed without calling the listener and the
     * flag is reset. convert also resets it on every bind.
     */
    public boolean ignoreCheckChange = false;

    public ErrorCallback listener;

    public ExCompanyListAdapter() {
        super(R.layout.setting_item_ex_company_list);
    }

    public void ignoreNextCheckChange() {
        ignoreCheckChange = true;
    }

    @Override
    public void convert(BaseViewHolder helper, final ExCompanyBean bean) {
        if (bean == null)
            return;
        String companyImg = bean.getCompanyImg();
        final String companyName = bean.getCompanyName();
        final int examineStatus = bean.getExamineStatus();
        String title = bean.getTitle();
        String content = bean.getContent();
        final int isOpenPush = bean.getIsOpenPush();
        String reason = bean.getReason();
        //expand
        if (!StringUtils.isEmpty(companyName)) {
            // A blank name leaves the previous text of a recycled row in place.
            helper.setText(R.id.ex_company_name_txt, companyName);
        }
        SimpleDraweeView icDraweeView = (SimpleDraweeView) helper.getView(R.id.img_company);
        ImageLoader.loadImage(icDraweeView, companyImg);

        final TextView failReasonTxt = helper.getView(R.id.push_fail_reason);
        // The reason is only written when present. When it is empty, updateExpandViews keeps the
        // view hidden.
        if (!StringUtils.isEmpty(reason)) {
            failReasonTxt.setText("失败原因：" + reason);
        }

        final TextView txtRuleContain = helper.getView(R.id.txt_rule_contain);
        // Title and content are shown on two lines. Without content the text is cleared, even if a
        // title exists.
        if (!StringUtils.isEmpty(content)) {
            txtRuleContain.setText(title + "\n" + content);
        } else {
            txtRuleContain.setText("");
        }
        // Maps examineStatus to a label: -1 failure, 0 applying, -3 unapplied, and 1 splits on
        // isOpenPush. For example, status 1 with isOpenPush 0 gives the pass-with-push-closed
        // string, and any other status, such as 2, gives an empty label.
        helper.setText(R.id.push_status, examineStatus == -1 ?
                mContext.getResources().getString(R.string.settings_ex_company_data_push_manager_apply_failure) :
                (examineStatus == 0
                        ? mContext.getResources().getString(R.string.settings_ex_company_data_push_manager_applying)
                        : examineStatus == 1
                        ? (isOpenPush == 1 ? mContext.getResources().getString(R.string.settings_ex_company_data_push_manager_apply_pass) :
                        mContext.getResources().getString(R.string.settings_ex_company_data_push_manager_apply_pass_close_push))
                        : examineStatus == -3 ?
                        mContext.getResources().getString(R.string.settings_ex_company_data_push_manager_unapply) : ""
                ));
        final Switch switchView = helper.getView(R.id.switch_sat);
        // The listener is attached before the setChecked calls below, and isPressed filters out
        // those programmatic changes, so only a real touch reaches the callback.
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    // While examineStatus is 0, the toggle is undone by flipping the switch back,
                    // and a toast replaces the listener call.
                    if (examineStatus == 0) {
                        switchView.setChecked(!isChecked);
                        ToastUtils.showToast("审核中不可关闭", mContext);
                    } else {
                        if (listener != null) {
                            if (!ignoreCheckChange) {
                                listener.onSwitchPush(bean);
                            } else {
                                ignoreCheckChange = false;
                            }
                        }
                    }
                }
            }
        });
        if (isOpenPush == 0) {
            switchView.setChecked(false);
            ignoreCheckChange = false;
        } else {
            switchView.setChecked(true);
            ignoreCheckChange = false;
        }
        final View splitLine = helper.getView(R.id.split_line);
        final ImageView icArrow = helper.getView(R.id.ic_arrow);
        // The flag is stored on the bean, so it survives scrolling and is reapplied by the call
        // after this listener.
        helper.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean expand = !bean.isExpand();
                bean.setExpand(expand);
                updateExpandViews(icArrow, failReasonTxt, reason, txtRuleContain, switchView, splitLine, expand);
            }
        });
        updateExpandViews(icArrow, failReasonTxt, reason, txtRuleContain, switchView, splitLine, bean.isExpand());
    }

    /**
     * Collapsed hides the divider, switch, rule text and reason and points the arrow down.
     * Expanded shows the first three, shows the reason only when it is non-empty, and points the
     * arrow up.
     */
    public final void updateExpandViews(ImageView icArrow, TextView failReasonTxt, String reason, TextView txtRuleContain,
                                   Switch switchView, View splitLine, boolean expand) {
        if (!expand) {
            splitLine.setVisibility(View.GONE);
            switchView.setVisibility(View.GONE);
            txtRuleContain.setVisibility(View.GONE);
            failReasonTxt.setVisibility(View.GONE);
            icArrow.setImageResource(R.mipmap.basic_ic_arrow_down);
        } else {
            splitLine.setVisibility(View.VISIBLE);
            switchView.setVisibility(View.VISIBLE);
            txtRuleContain.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(reason)) {
                failReasonTxt.setVisibility(View.GONE);
            } else {
                failReasonTxt.setVisibility(View.VISIBLE);
            }
            icArrow.setImageResource(R.mipmap.basic_ic_arrow_up);
        }
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }
}

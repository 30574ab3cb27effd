/*
 * Binds staff records into rows with the full name, the phone, an enabled or disabled status label
 * with its color, and the staff's post names joined into one line.
 */
package com.brivitro.families.ztofamilies.business.account.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.marketdomin.entity.result.account.AssignTypeBean;
import com.brivitro.marketdomin.entity.result.account.StaffResult;

import java.util.List;

/**
 * 员工管理列表Adapter
 * @注意：类名不可改动！
 */

public class StaffManagerListAdapter extends BaseQuickAdapter<StaffResult, BaseViewHolder> {
    public StaffManagerListAdapter() {
        super(R.layout.account_adapter_staff_manager_item);
    }

    @Override
    public void convert(BaseViewHolder helper, StaffResult item) {

        if (!TextUtils.isEmpty(item.getFullName())) {
            helper.setText(R.id.user_name_tv, item.getFullName());
        }

        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.ask_mobile_tv, item.getPhone());
        }

        int status = item.getStatus();
        TextView statusTv = helper.getView(R.id.status_tv);
        // Status 1 shows enabled in the app color, and status 0 shows disabled in pale. Any other
        // value leaves the label as the reused view had it.
        if (status == 1) {
            statusTv.setText(R.string.account_staff_manager_status_enable);
            statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_app));
        } else if (status == 0){
            statusTv.setText(R.string.account_staff_manager_status_disable);
            statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_pale));
        }

        List<AssignTypeBean> posts = item.getPosts();
        // A null or empty post list sets the text to an empty string, so a recycled row shows no
        // old posts.
        if (null == posts || posts.isEmpty()) {
            helper.setText(R.id.user_position_tv, "");
        } else {
            StringBuilder postBuilder = new StringBuilder();
            for (AssignTypeBean post : posts) {
                // Each post name is followed by two spaces, so posts A and B are shown as "A  B  "
                // with a trailing gap.
                postBuilder.append(post.getPostName()).append("  ");
            }
            helper.setText(R.id.user_position_tv, postBuilder);
        }
    }
}

/*
 * Shows a static offline-help page. initData gives the status bar a light style, a fixed title and
 * a white color, then renders a string resource as legacy-mode HTML into tv_one of the layout
 * returned by getLayoutId.
 */
package com.brivitro.families.ztofamilies.business.homepage.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.framework.zrn.R;

public class OfflineModelDetailFragment extends ZtoBaseFragment {
    public static final String TAG = OfflineModelDetailFragment.class.getSimpleName();

    @Override
    public void initData(Bundle bundle) {
        dispatchEventSimple(StatusBarStyle.light, "\u672a\u80fd\u8fde\u63a5\u5230\u4e92\u8054\u7f51", -1, -1);
        setStatusBarColor(R.color.white);

        TextView tv_one = rootView.findViewById(R.id.tv_one);
        // rootView must already be inflated from getLayoutId's layout. Legacy HTML mode lets the
        // tip resource carry markup instead of plain text.
        tv_one.setText(HtmlCompat.fromHtml(ResourceUtils.getString(R.string.offline_model_detail_tip), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offline_model_detail;
    }
}

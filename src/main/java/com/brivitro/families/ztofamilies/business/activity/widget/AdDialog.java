/*
 * Shows AdBean images in a centered BGABanner dialog and sends a tap on an ad to one of three
 * destinations. initData binds the layout, installs the image adapter and the click delegate, and
 * feeds the ads to the banner. onStart sizes the window. onAdClick picks a React Native route, an
 * outside browser or the in-app web page, then closes the dialog.
 */
package com.brivitro.families.ztofamilies.business.activity.widget;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.AdActivity;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.ExternalBrowser;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.result.activity.AdBean;
import com.brivitro.sso.utils.URLEncodeing;

import java.util.List;

/**
 * Centered carousel dialog of ads. Set adBeans before initData runs, because the banner reads
 * the list only there.
 */
public class AdDialog extends BaseDialog implements OnViewClickListener {

    public List<AdBean> adBeans;
    public BGABanner banner;
    public AdActivity activity;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The model wraps this dialog; onViewClick(View) below handles the close icon.
        activity = (AdActivity) DataBindingUtil.bind(rootView);
        activity.setModel(new DialogBinder<>(this));
        banner = activity.banner;
        // Each page is a SimpleDraweeView from view_ad_simple_dra_img, loaded with that ad's image
        // URL.
        banner.setAdapter((BGABanner.Adapter<SimpleDraweeView, AdBean>) (banner, view, bean, i) -> {
            ImageLoader.load(view, bean.getImageUrl());
        });
        // Auto play and swiping need at least two ads. With a null list, no ads or one ad, the
        // banner stays on a single still page.
        boolean autoPlayAble = adBeans != null && adBeans.size() > 1;
        banner.setAutoPlayAble(autoPlayAble);
        banner.setAllowUserScrollable(autoPlayAble);
        banner.setData(R.layout.view_ad_simple_dra_img, adBeans, null);
        banner.setDelegate((banner, view, model, position) -> {
            onAdClick(banner, view, model, position);
        });
    }

    /**
     * 广告点击
     */
    private void onAdClick(BGABanner banner, View view, Object model, int position) {
        // When the ad has no exterior URL nothing happens and the dialog stays open, even if a
        // transfer URL is set.
        AdBean adBean = (AdBean) model;
        String exteriorUrl = adBean.getExteriorUrl();
        if (StringUtils.isEmpty(exteriorUrl)) {
            return;
        }
        // 如果是zrn页面，则打开zrn容器
        String transferUrl = adBean.getTransferUrl();
        if (!TextUtils.isEmpty(transferUrl) && transferUrl.startsWith("https://rn.example")) {
            // The platform and the URL-encoded exterior URL are appended with '&', so the transfer
            // URL is expected to carry its own query string already.
            String target = transferUrl + "&platform=android&exteriorUrl=" + URLEncodeing.toURLEncoded(exteriorUrl);
            LegoReactRouter.getInstance().open(target);
            dismiss();
            return;
        }
        Uri uri = Uri.parse(exteriorUrl);
        // Only an exact host match opens in an outside browser. Every other URL opens in
        // ZtoWebActivity with an empty title.
        if ("shop.example".equals(uri.getHost())) {
            ExternalBrowser.open(requireContext(), exteriorUrl);
        } else {
            ZtoWebActivity.startWithTitle(getContext(), exteriorUrl, "");
        }
        dismiss();
    }

    @Override
    public void onViewClick(View view, Object tag) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;//设置对话框位置
        // 80 percent of the screen width, multiplied before dividing so integer math keeps
        // precision: 1080 px gives 1080 * 8 / 10 = 864.
        params.width = ScreenUtils.getScreenWidth(getContext()) * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}

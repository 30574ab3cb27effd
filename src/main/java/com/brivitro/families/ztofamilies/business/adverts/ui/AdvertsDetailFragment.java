/*
 * Read-only detail page for one advert. onPrepare injects mAdvertsBean from the route arguments
 * and sets up the title bar and status bar. initView then copies the title, display period,
 * remark, image and exterior link into the binding. The preview button opens the link in
 * ZtoWebActivity.
 */
package com.brivitro.families.ztofamilies.business.adverts.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.databinding.AdvertsFragAdDetailBinding;
import com.brivitro.marketdomin.entity.result.adverts.AdvertsBean;

public class AdvertsDetailFragment extends ZtoBaseFragment implements OnViewClickListener<Object> {
    @Autowired(name = "/adverts/ads_detail/arg")
    public AdvertsBean mAdvertsBean;

    public AdvertsFragAdDetailBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.adverts_frag_ad_detail;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // Must run before initView, which reads mAdvertsBean. Without a bean, the views keep their
        // layout defaults.
        ServiceLocator.getInstance().inject(this);
        // 初始化头布局
        dispatchEventSimple(StatusBarStyle.light, R.string.adverts_ad_detail, -1, -1);
        // 设置状态栏的背景颜色
        setStatusBarColor(R.color.primary_color);

        initView();
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setModel(new DialogBinder<>(this));
        if (mAdvertsBean != null) {
            binding.tvTitle.setText(mAdvertsBean.getTitle());
            // The start and expire values are joined with ——, exactly as received and without date
            // formatting.
            String date = String.format("%s——%s", mAdvertsBean.getGmtStart(), mAdvertsBean.getGmtExpire());
            binding.tvDisplayTime.setText(date);
            binding.tvRemark.setText(mAdvertsBean.getRemark());
            String imageUrl = mAdvertsBean.getImageUrl();
            // An empty image URL skips the load, leaving the image view as laid out.
            if (!StringUtils.isEmpty(imageUrl)) {
                ImageLoader.load(binding.ivAdImage,imageUrl);
            }
            String exteriorUrl = mAdvertsBean.getExteriorUrl();
            binding.tvLink.setText(exteriorUrl);
            // The whole link row is hidden when the exterior URL is empty.
            binding.linkLayout.setVisibility(StringUtils.isEmpty(exteriorUrl) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the binding created in initView as the view is torn down.
        binding.unbind();
    }

    @Override
    public void onViewClick(View view) {
        // Opens the advert's exterior URL in the in-app web page.
        if (view.getId() == com.brivitro.framework.zrn.R.id.tv_preview) {
            String url = mAdvertsBean.getExteriorUrl();
            ZtoWebActivity.startWithUrl(requireContext(), url);
        }
    }

    @Override
    public void onViewClick(View view, Object tag) {
    }
}

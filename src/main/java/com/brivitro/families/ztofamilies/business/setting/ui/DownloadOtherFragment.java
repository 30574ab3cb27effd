/*
 * Shows a list of download entries taken from the AboutUsResult passed in the arguments, and
 * copies an entry's value to the clipboard when one of its child views is tapped. onInit injects,
 * styles the status bar, binds ButterKnife and then builds the list in initView. The same list
 * object feeds the adapter and the click handler, so adapter positions index straight into it.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.business.setting.adapter.DownloadOtherAdapter;
import com.brivitro.families.ztofamilies.databinding.FragmentDownloadOtherBinding;
import com.brivitro.marketdomin.entity.result.setting.AboutUsResult;
import com.brivitro.marketdomin.entity.result.setting.DownloadInfoBean;

import java.util.List;

/**
 * 其他App下载地址列表，点击条目复制链接
 */
public class DownloadOtherFragment extends ZtoBaseFragment {
    public Unbinder unbinder;
    public FragmentDownloadOtherBinding binding;
    public RecyclerView recyclerView;

    /**
     * Set from the "aboutUs" argument; a null value leaves the list without an adapter.
     */
    @Autowired
    public AboutUsResult mResult;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_other;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Injection runs before initView, which reads mResult and stops early if it is still null.
        ServiceLocator.getInstance().inject(this);

        dispatchEventSimple(StatusBarStyle.light, R.string.settings_download_other, -1, -1);
        StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.white));
        StatusBarUtils.setLightStatusBar(requireActivity());
        unbinder = ButterKnife.bind(this, rootView);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);

        recyclerView = binding.downloadList;

        // Without a result, the binding and recyclerView are still set, but no adapter or divider
        // is attached, so the list stays blank.
        if (mResult == null) {
            return;
        }

        List<DownloadInfoBean> questionStyleBeans = mResult.getDownloadInfo();

        BaseQuickAdapter downloadOtherAdapter = new DownloadOtherAdapter(questionStyleBeans);
        // The lambda captures questionStyleBeans, so the handler reads the entry at the clicked
        // position from the same list the adapter shows.
        downloadOtherAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onItemChildClick(questionStyleBeans, adapter, view, position));

        LinearLayoutManager questionLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(questionLayoutManager);

        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext());
        builder.colorResId(R.color.color_div);
        builder.sizeResId(R.dimen.default_divider_line_size);

        HorizontalDividerItemDecoration divider = builder.build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(downloadOtherAdapter);
    }


    private void onItemChildClick(List<DownloadInfoBean> questionStyleBeans, BaseQuickAdapter adapter, View view, int position) {
        copyToClipboard(questionStyleBeans.get(position).getValue());
    }

    public final void copyToClipboard(String content) {
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is stored as a raw URI labelled "url", so what lands on the clipboard is
        // whatever Uri.parse makes of the value.
        ClipData clipData = ClipData.newRawUri("url", Uri.parse(content));
        cmb.setPrimaryClip(clipData);

        // A toast confirms the copy only after the clip has been set.
        String msg = ResourceUtils.getString(R.string.basic_clip_successful);
        ToastUtils.show(msg, getContext());
    }

}

/*
 * A screen for one monitor device that offers footage search in two tabs, by order number and by
 * time. onInit injects the fragment, then initView styles the status bar and title, binds the
 * layout and links the tab layout to the view pager. initData then fills the pager with the two
 * child pages. The child pages read itemBean and channelPosition from this fragment in their own
 * initView, so those fields must be set before the children's views are created.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.VideoManager;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.setting.adapter.BlackListPagerAdapter;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.marketdomin.entity.result.setting.MonitorItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的监控设备
 */

public class VideoManagerFragment extends ZtoBaseFragment implements OnViewClickListener {
  public static final String TAG = VideoManagerFragment.class.getSimpleName();
  public VideoManager binding;
  /**
   * Filled by the autowired injector from a string argument, and later replaced in initView.
   */
  @Autowired
  public MonitorItemBean itemBean;
  /**
   * An index into itemBean's monitorChannelList that both child pages use.
   */
  @Autowired public int channelPosition;

  @Override public void onInit(Bundle savedInstanceState) {
    ServiceLocator.getInstance().inject(this);
    initView();
    initData();
  }

  @Override public int getLayoutId() {
    return R.layout.settings_frag_video_manage;
  }

  @Override public void onViewReady(View contentView) {
  }

  public final void initView() {
    ServiceLocator.getInstance().inject(this);
    // Reads the same "EXT_DEVICE_BEAN" key as a Serializable and replaces whatever the injector
    // set.
    itemBean = (MonitorItemBean) getArguments().getSerializable("EXT_DEVICE_BEAN");
    dispatchEventSimple(StatusBarStyle.light, R.string.settings_device_my_video_watcer, -1, -1);
    StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.color_white));
    StatusBarUtils.setLightStatusBar(requireActivity());
    TextView title = rootView.findViewById(R.id.text_title);
    title.setTextColor(ResourceUtils.getColor(R.color.colorAccent));
    binding = (VideoManager) DataBindingUtil.bind(rootView);
    binding.setViewModel(new DialogBinder<>(this));
    // The tabs are linked before initData sets the adapter, and they take their titles from the
    // adapter once it is set.
    binding.tabLayout.setupWithViewPager(binding.viewPager);
  }

  public final void initData() {
    List<Fragment> pages = new ArrayList<>();

    pages.add(VideoByOrderFragment.newInstance());
    pages.add(VideoByTimeFragment.newInstance());

    // Uses the child fragment manager, so the pages are children of this fragment and their
    // parent-fragment lookups return it. The two titles follow the page order.
    BlackListPagerAdapter blackListPagerAdapter = new BlackListPagerAdapter(getChildFragmentManager(),
        pages,
        Arrays.asList("按单号查询", "按时间查询"));
    binding.viewPager.setAdapter(blackListPagerAdapter);
  }

  @Override public void onItemClick(View itemView, Object item) {
  }

  @Override public void onViewClick(View view) {
    view.getId();
  }
}

/*
 * A tab page that requests monitor footage by order number. onViewCreated binds the layout,
 * creates the navigator, injects the fragment, and then initView copies the device and the channel
 * position from the parent VideoManagerFragment. When the search button is clicked, it checks the
 * input and maps the checked radio button to a cache type. It then passes the device, the channel,
 * the order number and the cache type to requestMonitorVideo, with both time arguments set to
 * null. The list, unbind and error callbacks do nothing.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.VideoMonitorViewModel;
import com.brivitro.families.ztofamilies.databinding.FragmentVideoOrderBinding;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.MonitorListCallback;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.marketdomin.entity.result.BaseListResult;
import com.brivitro.marketdomin.entity.result.UnBindResult;
import com.brivitro.marketdomin.entity.result.setting.MonitorItemBean;

public class VideoByOrderFragment extends ZtoBaseFragment
    implements OnViewClickListener<Object>,
    MonitorListCallback<MonitorItemBean> {
  public static VideoByOrderFragment newInstance() {
    return new VideoByOrderFragment();
  }

  public FragmentVideoOrderBinding binding;
  public MonitorItemBean monitorItem;
  public int channelPosition;
  public FragmentNavigator videoApi;
  public VideoMonitorViewModel mVm;

  @Override public void onInit(Bundle savedInstanceState) {

  }

  @Override public int getLayoutId() {
    return R.layout.fragment_video_order;
  }

  @Override public void onListLoaded(BaseListResult<MonitorItemBean> result) {

  }

  @Override public void onUnbound(UnBindResult result) {

  }

  @Override public void onError(String rloCode, String errorMsg) {

  }

  public final void initView() {
    binding.setClick(new DialogBinder<>(this));
    // requireParentFragment throws if this page has no parent fragment, and the cast requires the
    // parent to be a VideoManagerFragment.
    monitorItem = ((VideoManagerFragment) requireParentFragment()).itemBean;
    channelPosition = ((VideoManagerFragment) requireParentFragment()).channelPosition;
  }

  @Override
  public void onItemClick(View itemView, Object item) {

  }

  @Override
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.btn_commit_search: {
        // Without a device from the parent, the search silently does nothing.
        if (monitorItem == null) {
          return;
        }
        // The text is trimmed, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(binding.contentEdit
            .getText().toString()
            .trim()))
        {
          ToastUtils.show("请输入订单号");
          return;
        }

        int checkedId = binding.group
            .getCheckedRadioButtonId();

        // The default of 3 applies when neither the picture button nor the video button is
        // checked. Picture sends "1" and video sends "2".
        int cacheType = 3;

        if (checkedId == R.id.rb_pictur) {
          cacheType = 1;
        } else if (checkedId == R.id.rb_video) {
          cacheType = 2;
        }

        // channelPosition must be a valid index into monitorChannelList, or get throws. The two
        // nulls fill the start and end time slots that VideoByTimeFragment uses.
        videoApi.requestMonitorVideo(monitorItem.getDeviceName(), monitorItem.getDeviceSn(),
            monitorItem.monitorChannelList.get(channelPosition).channelSn, null,
            null, "1", binding.contentEdit.getText().toString().trim(),
            cacheType + "", monitorItem.getDeviceFactoryCode());
        break;
      }
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding = (FragmentVideoOrderBinding) DataBindingUtil.bind(
        rootView);
    // The navigator is created before initView, so a click never finds it null.
    videoApi = new FragmentNavigator();
    ComponentBuilder.Builder builder = ComponentBuilder.builder();
    // Injection uses hostActivity's application, unlike the settings screens, which use activity.
    builder.appComponent(((App) hostActivity.getApplication()).getAppComponent()).fragmentModule(new FragmentModule(this)).build().inject(this);
    initView();
  }
}

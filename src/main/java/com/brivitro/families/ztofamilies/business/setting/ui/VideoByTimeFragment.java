/*
 * A tab page that requests monitor footage for a time range. onViewCreated binds the layout,
 * creates the navigator, sets the click binder and injects the fragment. initView then copies the
 * device and channel from the parent VideoManagerFragment and makes the two time labels clickable.
 * Clicking a label opens a date-time picker that writes the chosen minute into that label, or
 * restores the label's placeholder on cancel. On search, a label still showing its placeholder is
 * rejected, and so is an end time before the start time. Both labels are then converted to
 * timestamps and sent with the device and channel.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lannelia.pickerview.builder.TimePickerBuilder;
import com.lannelia.pickerview.listener.OnTimeSelectListener;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.VideoMonitorViewModel;
import com.brivitro.families.ztofamilies.databinding.FragmentVideoTimeBinding;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.MonitorListCallback;
import com.brivitro.families.ztofamilies.OnItemChildClickListener;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.marketdomin.entity.result.BaseListResult;
import com.brivitro.marketdomin.entity.result.UnBindResult;
import com.brivitro.marketdomin.entity.result.setting.MonitorItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoByTimeFragment extends ZtoBaseFragment implements View.OnClickListener, OnViewClickListener<Object>,
    OnItemChildClickListener,
    MonitorListCallback<MonitorItemBean> {
  public static VideoByTimeFragment newInstance() {
    return new VideoByTimeFragment();
  }

  public FragmentVideoTimeBinding binding;
  public FragmentNavigator videoApi;
  public MonitorItemBean monitorItem;
  public int channelPosition;
  public VideoMonitorViewModel mVm;

  @Override public void onInit(Bundle savedInstanceState) {

  }

  @Override public int getLayoutId() {
    return R.layout.fragment_video_time;
  }

  @Override public void onListLoaded(BaseListResult<MonitorItemBean> result) {

  }

  @Override public void onUnbound(UnBindResult result) {

  }

  @Override public void onError(String rloCode,
      String errorMsg) {

  }

  /**
   * The picker writes its result straight into the clicked label, so the label text is the only
   * place the chosen time is kept.
   */
  public final void showTimePicker(final TextView textView) {
    new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {//选中事件回调
        // Seconds are hidden in the picker, so they are zeroed and every label ends in ":00".
        date.setSeconds(0);
        // Formats with the default locale and time zone. The search later parses this same text
        // back through DateUtil.toTimestamp.
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        textView.setText(dateStr);
      }
    }).addOnCancelClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Cancelling restores the placeholder, which the search treats as "not chosen". A label
        // with any other id keeps its text.
        switch (textView.getId()) {
          case R.id.tv_video_begin_time: {
            textView.setText(R.string.start_time);
            break;
          }
          case R.id.tv_video_end_time: {
            textView.setText(R.string.end_time);
            break;
          }
        }
      }
    })
        //年月日时分秒的显示与否
        .setType(new boolean[] { true, true, true, true, true, false }).build().show();
  }

  public final void initView() {
    // getParentFragment can return null here, and the cast requires a VideoManagerFragment parent.
    monitorItem = ((VideoManagerFragment) getParentFragment()).itemBean;
    channelPosition = ((VideoManagerFragment) getParentFragment()).channelPosition;
    rootView.findViewById(R.id.tv_video_begin_time).setOnClickListener(this);
    rootView.findViewById(R.id.tv_video_end_time).setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    // Both registered views are passed to the picker as TextViews.
    if (v instanceof TextView) {
      showTimePicker((TextView) v);
    }
  }

  @Override public void onItemClick(View itemView, Object item) {

  }

  @Override
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.btn_commit_search: {
        if (monitorItem == null) {
          return;
        }
        // A label whose text equals the placeholder string resource counts as unset.
        if (binding.tvVideoBeginTime.getText().toString().trim().equals(getString(R.string.start_time))) {
          ToastUtils.show("请输入开始时间");
          return;
        }

        if (binding.tvVideoEndTime.getText().toString().trim().equals(getString(R.string.end_time))) {
          ToastUtils.show("请输入结束时间");
          return;
        }

        // Only a negative difference is rejected. For example, a start of 10:00 and an end of
        // 09:30 are refused, while equal start and end times give 0 and pass.
        if (DateUtil.toTimestamp(binding.tvVideoEndTime.getText().toString().trim()) - DateUtil.toTimestamp(binding.tvVideoBeginTime.getText().toString().trim()) < 0) {
          ToastUtils.show("结束时间必须大于开始时间，请重新选择时间！");
          return;
        }

        // Both timestamps are recomputed from the labels and sent as strings. The order number
        // slot is null.
        videoApi.requestMonitorVideo(monitorItem.getDeviceName(), monitorItem.getDeviceSn()
            , monitorItem.monitorChannelList.get(channelPosition).channelSn, DateUtil.toTimestamp(
                binding.tvVideoBeginTime.getText().toString().trim())
                .toString(), DateUtil.toTimestamp(binding.tvVideoEndTime.getText()
                .toString()
                .trim()).toString(), "1", null, "1",
            monitorItem.getDeviceFactoryCode());
        break;
      }
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding = (FragmentVideoTimeBinding) DataBindingUtil.bind(rootView);
    videoApi = new FragmentNavigator();
    // Wraps this fragment in a DialogBinder and hands it to the layout as its view model.
    binding.setViewModel(new DialogBinder<>(this));
    ComponentBuilder.Builder builder = ComponentBuilder.builder();
    builder.appComponent(((App) hostActivity.getApplication()).getAppComponent()).fragmentModule(new FragmentModule(this)).build().inject(this);
    initView();
  }
}

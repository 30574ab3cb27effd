/*
 * First step of the advert creation and editing flow: it collects a title, a display period and
 * one display location into an AdsSubmitRequ and passes that request to the next step. The request
 * comes from the router argument or starts empty. initView fills the form from it and writes
 * normalized dates back into it. The date picker updates the request through applyDateRange, the
 * view model delivers locations to showDisplayLocations, and the next button validates and
 * navigates with AdvertsNavigator.
 */
package com.brivitro.families.ztofamilies.business.adverts.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AdsEditStepFirstView;
import com.brivitro.families.ztofamilies.AdsEditStepFirstViewModel;
import com.brivitro.families.ztofamilies.AdvertsNavigator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DateRangePicker;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScannerHelper;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.adverts.adapter.AdDisplayLocAdapter;
import com.brivitro.families.ztofamilies.databinding.AdvertsFragAddAdsStep1Binding;
import com.brivitro.families.ztofamilies.res.widget.stepview.StepView;
import com.brivitro.marketdomin.entity.request.adverts.AdsSubmitRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdvertsEditStepFirstFragment extends ZtoBaseFragment implements AdsEditStepFirstView<Object>, OnViewClickListener<Object> {
    @Autowired(name = "/discover/mark_advertising/arg")
    public AdsSubmitRequ mAdsSubmitRequ;
    public AdsEditStepFirstViewModel mAdsEditStepFirstViewModel;

    public AdvertsFragAddAdsStep1Binding binding;
    public String nowDate;
    public String oneMonthDate;
    public AdDisplayLocAdapter adDisplayAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.adverts_frag_add_ads_step_1;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // Router injection runs first, so mAdsSubmitRequ may hold an ad to edit. The component
        // then injects this fragment. Only after both do initData and initView run, since initView
        // dereferences mAdsSubmitRequ.
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) activity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);

        dispatchEventSimple(StatusBarStyle.light, R.string.discover_make_adv_content_title, -1, -1);
        // 设置状态栏的背景颜色
        setStatusBarColor(R.color.primary_color);

        initData();
        initView();
    }

    /**
     * Display locations are requested on the first lazy init. The results arrive through
     * showDisplayLocations, which needs adDisplayAdapter from initView.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mAdsEditStepFirstViewModel.loadDisplayLocations();
    }

    public final void initData() {
        // A missing route argument means a new ad: an empty request with no id, which later makes
        // the location list selectable.
        if (mAdsSubmitRequ == null) {
            mAdsSubmitRequ = new AdsSubmitRequ();
        }
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setModel(new DialogBinder<>(this));
        setupStepView();

        ScannerHelper.setLabel(binding.tvTitleLabel, R.string.adverts_edit_ad_title);
        ScannerHelper.setLabel(binding.tvTimeLabel, R.string.adverts_edit_ad_display_time_periods);
        ScannerHelper.setLabel(binding.tvLocationLabel, R.string.adverts_edit_ad_display_location);

        // 编辑数据回显
        String title = mAdsSubmitRequ.getTitle();
        if (!StringUtils.isNullOrEmpty(title)) {
            binding.etTitle.setText(title);
        }
        // initDates must run before the fallbacks below read nowDate and oneMonthDate.
        initDates();
        // 展示时间段
        String startDate = mAdsSubmitRequ.getGmtStart();
        String endDate = mAdsSubmitRequ.getGmtExpire();
        // A saved start is shown as stored but kept in the request converted to start of day;
        // without one, today is used. The end follows the same rule with end of day and the date
        // one month ahead.
        if (!StringUtils.isNullOrEmpty(startDate)) {
            binding.tvStartTime.setText(startDate);
            mAdsSubmitRequ.setGmtStart(DateUtil.toStartOfDay(startDate));
        } else if (!StringUtils.isNullOrEmpty(nowDate)) {
            binding.tvStartTime.setText(nowDate);
            mAdsSubmitRequ.setGmtStart(DateUtil.toStartOfDay(nowDate));
        }
        if (!StringUtils.isNullOrEmpty(endDate)) {
            binding.tvEndTime.setText(endDate);
            mAdsSubmitRequ.setGmtExpire(DateUtil.toEndOfDay(endDate));
        } else if (!StringUtils.isNullOrEmpty(oneMonthDate)) {
            binding.tvEndTime.setText(oneMonthDate);
            mAdsSubmitRequ.setGmtExpire(DateUtil.toEndOfDay(oneMonthDate));
        }


        RecyclerView recyclerView = binding.rvDisplayLocation;
        // Two columns of location toggles.
        int column = 2;//双列展示
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), column));
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Only a request without an id, that is a new ad, may change its display location. An ad
        // being edited shows its location read-only.
        adDisplayAdapter = new AdDisplayLocAdapter(mAdsSubmitRequ.getId() == null);
        recyclerView.setAdapter(adDisplayAdapter);
    }

    public final void setupStepView() {
        // Marks the first of the three named steps as the current one.
        StepView.State nsv = binding.stepView.getState();
        nsv.setCurrentStep(0);
        nsv.setTitle1(ResourceUtils.getColor(R.color.black));
        nsv.setTitle2(ResourceUtils.getColor(R.color.text_gray));
        nsv.setTitle3(ResourceUtils.getColor(R.color.color_brown_red));

        nsv.setLineColor(ResourceUtils.getColor(R.color.color_light_grep));
        nsv.setSubtitle(ResourceUtils.getColor(R.color.text_gray));
        nsv.setStepCount(3);

        nsv.setSelectedColor(ResourceUtils.getColor(R.color.black));
        nsv.setUnselectedColor(ResourceUtils.getColor(R.color.color_brown_red));
        nsv.setTextColor(ResourceUtils.getColor(R.color.black));

        nsv.setTextSelectedColor(ResourceUtils.getColor(R.color.black));
        nsv.setTextUnselectedColor(ResourceUtils.getColor(R.color.black));
        nsv.setShowLine(true);

        List<String> steps = new ArrayList<String>() {
            {
                add("编辑广告");
                add("制作广告图");
                add("制作跳转页面");
            }
        };
        nsv.setStepNames(steps);
        nsv.show();
    }

    @Override
    public void onViewClick(View view) {
        // Both time labels open the same range picker.
        if (view.getId() == R.id.tv_ad_exhibition_time || view.getId() == R.id.tv_ad_exhibition_time_end) {//展示时段
            showLocationPicker();
        } else if (view.getId() == R.id.btn_next) {
            String adTitle = binding.etTitle.getText().toString();
            // Checks the title first, then both period bounds. The first failure shows a toast and
            // stops the step.
            if (StringUtils.isEmpty(adTitle)) {
                showToast("请输入广告标题！");
                return;
                //请输入广告标题
            } else if (StringUtils.isEmpty(mAdsSubmitRequ.getGmtStart())
                    || StringUtils.isEmpty(mAdsSubmitRequ.getGmtExpire())) {
                showToast("请选择展示周期！");
                return;
                //请选择展示周期
            }
            mAdsSubmitRequ.setTitle(adTitle);
            // The chosen location becomes the request's advertising spaces as a one-item list, or
            // null when no row exists at the selected index. The whole request is then handed to
            // the next step.
            List<String> selectedCodes = adDisplayAdapter.getSelectedCodes();
            mAdsSubmitRequ.setAdvertisingSpaces(selectedCodes);

            AdvertsNavigator navigator = new AdvertsNavigator();
            navigator.navigate(this, navigator.buildPostcard(mAdsSubmitRequ));
        }
    }

    public final void initDates() {
        // Dates are formatted as yyyy-MM-dd in the default time zone. Calendar.add moves one
        // calendar month and clamps the day, so the 31st becomes the last day of a shorter month.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date nowtime = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(nowtime);
        c.add(Calendar.MONTH, 1);//+1个月

        nowDate = simpleDateFormat.format(nowtime);
        oneMonthDate = simpleDateFormat.format(c.getTime());
        Logger.debug("pp_test_time", "nowTime = " + nowDate + "/oneMonthTime = " + oneMonthDate);
    }

    public final void showLocationPicker() {
        // isStart is always true here and is handed to DateRangePicker. Its result goes to
        // applyDateRange.
        boolean isStart = true;
        new DateRangePicker(activity, (start, end) -> applyDateRange(start, end), isStart).show();

    }

    private void applyDateRange(String start, String end) {
        // A selection without a start date changes nothing. Without an end date, the start serves
        // as both ends: both labels show the start, gmtStart is the start of that day and
        // gmtExpire its end, giving a one-day period.
        if (StringUtils.isEmpty(start)) {
            return;
        }
        binding.tvStartTime.setText(start);
        binding.tvEndTime.setText(StringUtils.isEmpty(end) ? start : end);
        String startDateStr = DateUtil.toStartOfDay(start);
        mAdsSubmitRequ.setGmtStart(startDateStr);
        // 未选择结束日期时沿用开始日期
        String endDateStr = DateUtil.toEndOfDay(start);
        if (!StringUtils.isEmpty(end)) {
            endDateStr = DateUtil.toEndOfDay(end);
        }
        mAdsSubmitRequ.setGmtExpire(endDateStr);
    }

    @Override
    public void onViewClick(View view, Object tag) {

    }

    @Override
    public void showDisplayLocations(List<BaseInfoConfigEntity> baseInfoConfigEntities) {
        // When editing, the first saved space code picks the row to check: saved code B with
        // entries A, B gives position 1. The position is set before setNewData redraws the rows,
        // so convert reads it. With no match, the previous position, 0 at first, stays.
        List<String> spaces = mAdsSubmitRequ.getAdvertisingSpaces();
        if (spaces != null && !spaces.isEmpty()) {
            String code = spaces.get(0);
            for (int i = 0; i < baseInfoConfigEntities.size(); i++) {
                String itemCode = baseInfoConfigEntities.get(i).getCode();
                if (itemCode != null && itemCode.equals(code)) {
                    adDisplayAdapter.setSelectedPosition(i);
                    break;
                }
            }
        }
        adDisplayAdapter.setNewData(baseInfoConfigEntities);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        // Undoes what onPrepare set up: the binding made in initView and the view model used for
        // loading locations.
        mAdsEditStepFirstViewModel.release();
    }

    public final void showToast(String text) {
        ToastUtils.show(text);
    }

}

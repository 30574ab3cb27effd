/*
 * Drives a home screen: it binds the home layout, shows the presenter's counts, badges, ads and
 * announcements, and turns taps into navigation plus analytics events. Two React views are built
 * in one container only once the container exists and a sticky ReactLoadedEvent has arrived; the
 * eventLoaded and containerReady flags let those two happen in either order. Outbound waybill
 * pictures are checked one at a time through the presenter, and three counters tally the answers
 * until the inbound badge can be refreshed. Lifecycle callbacks pass pause, resume, results and
 * teardown on to the React views, and every resume asks the presenter for fresh data.
 */
package com.brivitro.families.ztofamilies.business.homepage.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gongwen.marqueen.MarqueeFactory;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.AnalyticsTracker;
import com.brivitro.families.ztofamilies.AnnouncementMarqueeAdapter;
import com.brivitro.families.ztofamilies.AppPreferences;
import com.brivitro.families.ztofamilies.AppSettings;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.FragmentFactory;
import com.brivitro.families.ztofamilies.DateUtils;
import com.brivitro.families.ztofamilies.DiscoverView;
import com.brivitro.families.ztofamilies.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ExpressOrderAction;
import com.brivitro.families.ztofamilies.ExpressQueryDialog;
import com.brivitro.families.ztofamilies.ExternalBrowser;
import com.brivitro.families.ztofamilies.HomePagePresenter;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.OutboundPicRequest;
import com.brivitro.families.ztofamilies.DialogHelper;
import com.brivitro.families.ztofamilies.FragmentRouter;
import com.brivitro.families.ztofamilies.ReactLoadedEvent;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.families.ztofamilies.SpUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.TransferNavigator;
import com.brivitro.families.ztofamilies.UrlEncoder;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.ExpressWaybillRecord;
import com.brivitro.families.ztofamilies.ExpressWaybillRecordDao;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordActivity;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordFragment;
import com.brivitro.families.ztofamilies.business.main.entity.UnLoadWbStoreBean;
import com.brivitro.families.ztofamilies.business.main.view.frag.BaseMainFragment;
import com.brivitro.families.ztofamilies.business.outbound.view.BatchOutboundActivity;
import com.brivitro.families.ztofamilies.business.outbound.view.OutboundActivity;
import com.brivitro.families.ztofamilies.business.pending.ui.ComplaintMainFragment;
import com.brivitro.families.ztofamilies.business.pending.ui.ComplaintWbMainFragment;
import com.brivitro.families.ztofamilies.business.pending.ui.TimeoutMainFragment;
import com.brivitro.families.ztofamilies.business.pending.view.PendingActivity;
import com.brivitro.families.ztofamilies.business.pending.view.UrgedPendingActivity;
import com.brivitro.families.ztofamilies.business.problem.view.ProblemActivity;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsBalanceFragment;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageStepFirstFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover.PackageHandoverFragment;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.databinding.MainFragHomepageBinding;
import com.brivitro.framework.zrn.containers.ZRNView;
import com.brivitro.marketdomin.entity.result.AnnouncementResult;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.HomeCountResult;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.activity.AdBean;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseMainFragment implements DiscoverView,
        ViewClickListener<Object> {

    /**
     * Bound to rootView in initView, so it is null until initViews has run; every display method
     * below depends on it.
     */
    public MainFragHomepageBinding binding;
    public BGABanner banner;

    /**
     * Filled by the injection in initViews, which must run before any presenter call in this
     * class.
     */
    @Inject
    public HomePagePresenter presenter;

    /**
     * The layout's flCarouse frame, set in initContainers; it holds both React views and is
     * emptied in onDestroyView.
     */
    public FrameLayout reactContainer;

    /**
     * Recreated by loadReactViews; when it finishes loading, the banner is re-anchored below the
     * grid guideline.
     */
    public ZRNView gridReactView;
    public ZRNView backMsgReactView;

    /**
     * Source of locally stored waybill records; refreshInboundCount adds their pending and
     * incomplete counts to the badge.
     */
    @Inject
    public ExpressWaybillRecordDao waybillRecordDao;

    /**
     * Number of waybills in the latest batch given to loadWaybills; isAllLoaded compares the other
     * two counters against it.
     */
    public int pendingWaybillCount = 0;
    /**
     * Counts answers that needed a picture upload, which onPicSaved starts through the presenter.
     */
    public int uploadedCount = 0;
    /**
     * Counts answers that need no upload, plus each onPieceSynced call, so it can rise past
     * pendingWaybillCount.
     */
    public int completedCount = 0;
    /**
     * Becomes true after the first onCountUpdated call, so that call is the only one that can
     * start loading announcements.
     */
    public boolean countInitialized = false;
    /**
     * Set by the sticky ReactLoadedEvent and cleared in onDestroyView; loadReactViews needs both
     * this flag and containerReady.
     */
    public boolean eventLoaded = false;
    public boolean containerReady = false;
    /**
     * True once loadReactViews has created both React views; onPause and onResume forward host
     * lifecycle calls only after that.
     */
    public boolean reactViewsReady = false;

    public static HomePageFragment newInstance() {
        HomePageFragment fragment = new HomePageFragment();
        return fragment;
    }

    /**
     * Presenter callback; the empty and null cases are handled inside showAds.
     */
    @Override
    public void onAdsLoaded(List<AdBean> entities) {
        showAds(entities);
    }

    @Override
    public void onWaybillsLoaded(List<OutboundPicRequest> records) {
        loadWaybills(records);
    }

    /**
     * Any ad error hides the banner, whatever the code or message.
     */
    @Override
    public void onAdsFailed(String code, String message) {
        banner.setVisibility(View.GONE);
    }


    public final void loadAnnouncementData() {
        presenter.loadAnnouncements();
    }

    /**
     * An empty or null batch returns before the counters are reset, so the previous batch's
     * tallies stay in place. Otherwise each request is queried separately, and onPicSaved and
     * onPieceSynced count the answers.
     */
    public final void loadWaybills(List<OutboundPicRequest> pendingWaybills) {
        if (pendingWaybills == null || pendingWaybills.size() == 0) {
            return;
        }
        pendingWaybillCount = pendingWaybills.size();
        completedCount = 0;
        uploadedCount = 0;
        for (OutboundPicRequest request : pendingWaybills) {
            presenter.queryWaybill(request);
        }
    }

    /**
     * With ZRN disabled, the badge shows syncedCount plus the local pending and incomplete
     * records; for example, 2 synced, 3 pending and 1 incomplete show 6. With ZRN enabled, it
     * shows only the size of the list stored as JSON under "express_unload_key", and nothing
     * changes when that entry is empty or fails to parse.
     */
    public final void refreshInboundCount(int syncedCount) {
        List<ExpressWaybillRecord> list = waybillRecordDao.getPendingRecords();
        List<ExpressWaybillRecord> incompleteList = waybillRecordDao.getIncompleteRecords();
        int localSize = (list != null ? list.size() : 0) + (incompleteList != null ? incompleteList.size() : 0);
        if (AppSettings.isZrnEnabled()) {
            String unLoadBeanStr = AppPreferences.getInstance().getString("express_unload_key");
            if (!TextUtils.isEmpty(unLoadBeanStr)) {
                UnLoadWbStoreBean unLoadWbStoreBean = JsonUtils.fromJson(unLoadBeanStr, UnLoadWbStoreBean.class);
                if (unLoadWbStoreBean != null) {
                    binding.pendingItem1.setContent(unLoadWbStoreBean.dataList.size());
                }
            }
        } else {
            binding.pendingItem1.setContent(syncedCount + localSize);
        }
    }

    /**
     * Runs on every onResume, so each return to the screen asks the presenter again for counts,
     * approval status and waybills.
     */
    public final void refreshPresenter() {
        presenter.loadHomeCount();
        presenter.start();
        presenter.loadApproveStatus();
        presenter.loadPendingCount();
        presenter.loadUploadedCount();
        presenter.loadCompletedCount();
        presenter.resume();
        presenter.loadWaybillCount();
    }

    /**
     * An empty or null list hides the banner. Otherwise each page is a SimpleDraweeView loaded
     * from the ad's image URL, and a tap is passed to onBannerClick.
     */
    public void showAds(List<AdBean> ads) {
        if (ads == null || ads.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        //设置 Adapter
        banner.setAdapter((BGABanner.Adapter<SimpleDraweeView, AdBean>) (banner, itemView, model, position) -> ImageLoader.load(itemView, model.getImageUrl()));
        banner.setData(R.layout.mg_app_home_banner_item, ads, null);
        //设置点击事件
        banner.setDelegate((banner, itemView, model, position) -> onBannerClick(banner, itemView, model, position));
    }

    /**
     * Returns true when the store may not take parcels in and its tip was shown, meaning the
     * caller's action should stop.
     */
    public final boolean ensureRealNameVerified() {
        boolean interceptResult = false;
        if (!DialogHelper.getInstance().canProceed(getChildFragmentManager())) {
            interceptResult = true;
        }
        return interceptResult;
    }

    /**
     * A null result leaves all three numbers as empty strings, so the labels still render with
     * blank numbers.
     */
    @Override
    public void showTodayCounts(HomeCountResult mCountData) {
        String enterCount = "";
        String leaveCount = "";
        String money = "";

        if (null != mCountData) {
            enterCount = mCountData.getEnterCount();
            leaveCount = mCountData.getLeaveCount();
            money = mCountData.getSmsBalance();

        }

        SpannableString biaofengNumStr = new SpannableString(getLifecycleActivity().getString(R.string.main_today_inbound_num_tab, enterCount));
        SpannableString outBoundNumStr = new SpannableString(getLifecycleActivity().getString(R.string.main_today_outbound_num_tab, leaveCount));
        SpannableString smsBalanceStr = new SpannableString(getLifecycleActivity().getString(R.string.main_sms_balance_tab, money));

        // Bold and 24dp apply from index 0 up to four characters before the end, so the trailing
        // four characters keep the default style; in a 7-character string, indices 0 to 2 are
        // styled.
        biaofengNumStr.setSpan(new TypefaceSpan("default-bold"), 0, biaofengNumStr.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        biaofengNumStr.setSpan(new AbsoluteSizeSpan(24, true), 0, biaofengNumStr.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        outBoundNumStr.setSpan(new TypefaceSpan("default-bold"), 0, outBoundNumStr.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        outBoundNumStr.setSpan(new AbsoluteSizeSpan(24, true), 0, outBoundNumStr.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        smsBalanceStr.setSpan(new TypefaceSpan("default-bold"), 0, smsBalanceStr.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        smsBalanceStr.setSpan(new AbsoluteSizeSpan(24, true), 0, smsBalanceStr.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.viewText1.setText(biaofengNumStr);
        binding.viewText3.setText(outBoundNumStr);
        binding.viewText5.setText(smsBalanceStr);
    }

    /**
     * Zero or a negative number hides the badge. From 100 up the text is "99+", so 99 shows as
     * "99" and 150 as "99+".
     */
    @Override
    public void showPendingBadge(int number) {
        if (number > 0) {
            binding.viewText2.setVisibility(View.VISIBLE);
        } else {
            binding.viewText2.setVisibility(View.GONE);
        }
        String count = String.valueOf(number);
        if (number >= 100) {
            count = "99+";
        }
        binding.viewText2.setText(count);
    }

    /**
     * Each call adds one completion whatever the error code, then refreshes the inbound badge once
     * completions plus uploads reach the batch size.
     */
    @Override
    public void onPieceSynced(String errorCode, String message) {
        completedCount++;
        if (!isAllLoaded()) return;
        refreshInboundCount(completedCount);
    }

    @Override
    public void onAnnouncementsHidden() {
        binding.marqueeView.setVisibility(View.GONE);
        binding.tvlCarouseContainer.setVisibility(View.GONE);
    }

    /**
     * The expiry notice is shown only when expireMessage is non-empty. DialogHelper is given the
     * new status before the daily check below runs.
     */
    @Override
    public void onApproveStatus(NewApproveStatusResult mData) {
        binding.tvlScan.setVisibility(TextUtils.isEmpty(mData.expireMessage) ? View.GONE : View.VISIBLE);
        binding.tvlegal.setText("" + mData.expireMessage);
        binding.tvlegal.setSelected(true);
        DialogHelper.getInstance().updateApproveStatus(mData);

        // The flag holds the date of the last check, so ensureRealNameVerified runs at most once
        // per day on this device. The date is saved whether or not a tip is shown.
        String displayedFlag = SpUtils.getString("SP_REALNAME_DISPLAYED_FLAG");
        boolean isDisplayed = !StringUtils.isEmpty(displayedFlag) && DateUtils.today().equals(displayedFlag) ? true : false;
        if (!isDisplayed) {
            ensureRealNameVerified();
            SpUtils.putString("SP_REALNAME_DISPLAYED_FLAG", DateUtils.today());
        }
    }

    /**
     * Injection comes first so presenter and waybillRecordDao exist. Registering before initView
     * means a sticky ReactLoadedEvent may arrive before the container is ready; loadReactViews
     * then waits until initContainers calls it again.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        createFragmentComponent().inject(this);
        EventBusHelper.getDefault().register(this);
        initView();
    }

    /**
     * Completes when answers reach the expected count; for example, a batch of 3 with 2 completed
     * and 1 uploaded gives 3 >= 3. With all counters at zero it is also true.
     */
    public final boolean isAllLoaded() {
        return completedCount + uploadedCount >= pendingWaybillCount;
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setClickHandler(new ClickHandler<>(this));
        banner = binding.bannerView;
        initContainers();
    }

    /**
     * A positive count loads announcements only if it is the very first call, because the flag
     * below is set on every call. The badge refresh is skipped while the fragment is not attached.
     */
    @Override
    public void onCountUpdated(long count) {
        if (count > 0 && !countInitialized) {
            loadAnnouncementData();
        }
        if (isAdded()) {
            refreshInboundCount((int) count);
        }
        countInitialized = true;
    }

    /**
     * Hides the badge at zero or below; above 99 the text becomes "99+", for example 120 gives
     * "99+".
     */
    @Override
    public void onNotifyCountUpdated(long count) {
        if (count <= 0) {
            binding.viewText4.setVisibility(View.GONE);
        } else {
            binding.viewText4.setVisibility(View.VISIBLE);
            String str = String.valueOf(count);
            if (count > 99) {
                str = "99+";
            }
            binding.viewText4.setText(str);
        }
    }

    /**
     * Forwards results to both React views so that screens started from them receive their
     * results; nothing is forwarded without an activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getLifecycleActivity() != null) {
            if (null != gridReactView) {
                gridReactView.forwardActivityResult(getLifecycleActivity(), requestCode, resultCode, data);
            }
        }
        if (getLifecycleActivity() != null) {
            if (null != backMsgReactView) {
                backMsgReactView.forwardActivityResult(getLifecycleActivity(), requestCode, resultCode, data);
            }
        }
    }

    /**
     * Both React views are released and nulled, and the flags are reset. When the view is
     * recreated, the sticky event and initContainers must both arrive again before loadReactViews
     * rebuilds them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != gridReactView) {
            gridReactView.onHostDestroy();
            gridReactView = null;
        }

        if (null != backMsgReactView) {
            backMsgReactView.onDestroy();
            backMsgReactView = null;
        }

        reactViewsReady = false;
        eventLoaded = false;
        containerReady = false;
        reactContainer.removeAllViews();
        // Paired with the register call in initViews, so each new view registers exactly once.
        EventBusHelper.getDefault().unregister(this);
        presenter.detach();
    }

    /**
     * Skipped until reactViewsReady, because loadReactViews itself resumes new views with the host
     * when it creates them.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getLifecycleActivity() != null) {
            if (null != gridReactView && reactViewsReady) {
                gridReactView.onHostPause(getLifecycleActivity());
            }
        }
        if (getLifecycleActivity() != null) {
            if (null != backMsgReactView && reactViewsReady) {
                backMsgReactView.onHostPause(getLifecycleActivity());
            }
        }
    }

    /**
     * Sticky delivery on the main thread means an event posted before registration still arrives
     * as soon as initViews registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReactLoadedEvent(ReactLoadedEvent event) {
        eventLoaded = true;
        Logger.log("info", "HomePageFragment onReactLoadedEvent");
        loadReactViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPresenter();
        if (getLifecycleActivity() != null) {
            if (null != gridReactView && reactViewsReady) {
                gridReactView.onHostResume(getLifecycleActivity());
            }
        }
        if (getLifecycleActivity() != null) {
            if (null != backMsgReactView && reactViewsReady) {
                backMsgReactView.onHostResume(getLifecycleActivity());
            }
        }
        // Paired with stopFlipping in onStop, so the announcement marquee scrolls only while the
        // screen is in use.
        binding.marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.marqueeView.stopFlipping();
    }

    @Override
    public void onClickEvent(View view, Object data) {

    }

    @Override
    public void onSettingChanged(Boolean enableStock) {

    }

    /**
     * initView binds MainFragHomepageBinding to rootView, which therefore has to come from this
     * layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.main_frag_homepage;
    }

    /**
     * Ads with no exterior URL do nothing and send no event. A transfer URL with the ZRN prefix is
     * opened as a route, with the encoded exterior URL appended after "&". That branch returns
     * before the tracking event, so only the browser and web-page paths are tracked.
     */
    private void onBannerClick(BGABanner banner, View itemView, Object model, int position) {
        AdBean ad = (AdBean) model;
        String exteriorUrl = ad.getExteriorUrl();
        if (StringUtils.isEmpty(exteriorUrl)) return;
        //格式化路由广告
        String transferUrl = ad.getTransferUrl();
        if (!TextUtils.isEmpty(transferUrl) && transferUrl.startsWith("https://zrn.parcel.example")) {
            String zrnUrl = transferUrl + "&platform=android&exteriorUrl=" + UrlEncoder.encode(exteriorUrl);
            LegoReactRouter.getInstance().open(zrnUrl);
            return;
        }
        // Only the one host matched here opens in the external browser; every other host opens in
        // the in-app web activity.
        String host = Uri.parse(exteriorUrl).getHost();
        if ("shop.mall.example".equals(host)) {
            ExternalBrowser.open(requireContext(), exteriorUrl);
        } else {
            ZtoWebActivity.startWithUrl(getContext(), exteriorUrl);
        }
        AnalyticsTracker.getInstance().trackEvent("Bottom_banner_Click_0035");
    }

    /**
     * Each view id either opens a screen or route, and most also send a tracking event. Where the
     * ZRN setting chooses, the React tab and the native pending type match as follows: unsent is
     * tab 0 or type 5, notify failed is tab 1 or type 6, and recheck is tab 2 or type 3.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_inbound_today:
                BusinessRecordActivity.start(v.getContext(), BusinessRecordFragment.BusinessType.inbound);
                AnalyticsTracker.getInstance().trackEvent("Inbound_today_Click_0011");
                break;
            case R.id.tv_outbound_today:
                BusinessRecordActivity.start(v.getContext(), BusinessRecordFragment.BusinessType.outbound);
                AnalyticsTracker.getInstance().trackEvent("Delivery_today_Click_0012");
                break;
            case R.id.tv_sms_account_balance:
                new FragmentRouter().start(SmsBalanceFragment.TAG);
                AnalyticsTracker.getInstance().trackEvent("Notify_balance_Click_0013");
                break;
            case R.id.rl_pending_notify_failed:
                if (AppSettings.isZrnEnabled()) {
                    LegoReactRouter.getInstance().open("https://zrn.parcel.example/com.tx.supermarket/index.html?platform=android&navTitle=待处理&moduleName=PendingActivityPage&hideNav=true&tab=1");
                } else {
                    PendingActivity.startPendingActivity(getLifecycleActivity(), 6);
                }
                AnalyticsTracker.getInstance().trackEvent("Notification_of_exceptions_Click_0026");
                break;
            case R.id.rl_pending_unsent:
                if (AppSettings.isZrnEnabled()) {
                    LegoReactRouter.getInstance().open("https://zrn.parcel.example/com.tx.supermarket/index.html?platform=android&navTitle=待处理&moduleName=PendingActivityPage&hideNav=true&tab=0");
                } else {
                    PendingActivity.startPendingActivity(getLifecycleActivity(), 5);
                }
                AnalyticsTracker.getInstance().trackEvent("No_notification_Click_0025");
                break;
            case R.id.rl_pending_rirective: {
                // Uses the activity field from the base fragment, with fragment type 4 as the
                // extra.
                Intent intent = new Intent(activity, UrgedPendingActivity.class);
                intent.putExtra("frag_type", 4);
                activity.startActivity(intent);
                AnalyticsTracker.getInstance().trackEvent("Reminder_required_Click_0029");
                break;
            }

            case R.id.rl_pending_timeout:
                new FragmentFactory().start(TimeoutMainFragment.TAG);
                AnalyticsTracker.getInstance().trackEvent("Timeout_pieces_Click_0028");
                break;

            case R.id.rl_pending_complaint:
                new FragmentFactory().start(ComplaintMainFragment.TAG);
                AnalyticsTracker.getInstance().trackEvent("History_of_complaints_against_users_Click_0033");
                break;

            case R.id.rl_workorder:
                new FragmentFactory().start(ComplaintWbMainFragment.TAG);
                AnalyticsTracker.getInstance().trackEvent("Complaint_Work_Orders_Click_0030");
                break;


            case R.id.rl_batch_upload_sheet:
                if (AppSettings.isZrnEnabled()) {
                    LegoReactRouter.getInstance().open("https://zrn.parcel.example/com.tx.supermarket/index.html?platform=android&navTitle=未上传底单&moduleName=UnUploadSheetPage&hideNav=true");
                } else {
                    new ExpressOrderAction().openUnUploadSheet();
                }
                AnalyticsTracker.getInstance().trackEvent("No_bottom_sheet_uploaded_Click_0031");
                break;

            case R.id.rl_pickup_reminder:
                new ExpressOrderAction().openPickupReminder();
                AnalyticsTracker.getInstance().trackEvent("Pickup_Reminder_Click_0032");
                break;

            case R.id.iv_scan:
                launchActivityByClass(getLifecycleActivity(), ScanActivity.class);
                AnalyticsTracker.getInstance().trackEvent("Scan_the_QR_code_Click_0008");
                break;
            // Both ids open the same express query dialog with no arguments.
            case R.id.tx_express_order:
            case R.id.homeNewResourceRoot:
                new ExpressQueryDialog().query(null, null);
                AnalyticsTracker.getInstance().trackEvent("Express_query_Click_0007");
                break;
            case R.id.tv_waiting_warehousing:
                // canProceed returning false blocks navigation, but the tracking event below is
                // still sent.
                if (DialogHelper.getInstance().canProceed(getChildFragmentManager())) {
                    if (AppSettings.isZrnEnabled()) {
                        LegoReactRouter.getInstance().open("https://zrn.parcel.example/com.tx.supermarket/index.html?platform=android&navTitle=待入库&moduleName=WaitingInBoundPage&hideNav=true");
                    } else {
                        new ExpressOrderAction().openWaitingInbound();
                    }
                }
                AnalyticsTracker.getInstance().trackEvent("To_be_warehoused_Click_0024");
                break;
            // Gated by the same canProceed check as the waiting-warehousing item; the event is
            // sent even when the check blocks.
            case R.id.tv_fast_track_access:
                if (DialogHelper.getInstance().canProceed(getChildFragmentManager())) {
                    new ExpressOrderAction().openFastEntry();
                }
                AnalyticsTracker.getInstance().trackEvent("Extremely_fast_entry_Click_0016");
                break;
            case R.id.tv_inbound_scan:
                if (DialogHelper.getInstance().canProceed(getChildFragmentManager())) {
                    new ExpressOrderAction().openInboundScan();
                }
                AnalyticsTracker.getInstance().trackEvent("Inbound_scanning_Click_0014");
                break;
            case R.id.tv_outbound_scan:
                OutboundActivity.start(getContext(), true);
                AnalyticsTracker.getInstance().trackEvent("Outbound_scanning_Click_0015");
                break;
            case R.id.reminderScan:
                new ExpressOrderAction().openReminderScan();
                AnalyticsTracker.getInstance().trackEvent("Reminder_Scan_Click_0019");
                break;
            case R.id.inventoryOut:
                new ExpressOrderAction().openInventoryOut();
                AnalyticsTracker.getInstance().trackEvent("Inventory_out_Click_0021");
                break;
            case R.id.tv_move_storage:
                new TransferNavigator().open(TransferStorageStepFirstFragment.TAG);
                AnalyticsTracker.getInstance().trackEvent("Moving_the_warehouse_Click_0022");
                break;
            case R.id.extreme_outbound:
                launchActivityByClass(getLifecycleActivity(), BatchOutboundActivity.class);
                AnalyticsTracker.getInstance().trackEvent("Extreme_Outbound_Click_0017");
                break;
            // The event is sent before the branch. Unlike the other items, this one is switched by
            // isSendEnabled rather than isZrnEnabled.
            case R.id.tx_send:
                AnalyticsTracker.getInstance().trackEvent("Sending_Click_0020");
                if (AppSettings.isSendEnabled()) {
                    LegoReactRouter.getInstance().open("https://zrn.parcel.example/rn.courier.kdcs.send/index.html?platform=android&navTitle=寄件&moduleName=PostGoodsContainerPage&hideNav=true");
                } else {
                    new ExpressOrderAction().submit();
                }

                break;
            case R.id.return_out_of_stock:
                OutboundActivity.start(getContext(), false);
                AnalyticsTracker.getInstance().trackEvent("Returned_parts_out_of_stock_Click_0023");
                break;
            case R.id.tx_package_handover:
                //包裹交接
                new FragmentFactory().start(PackageHandoverFragment.TAG);
                AnalyticsTracker.getInstance().trackEvent("Parcel_handover_Click_0034");
                break;
            case R.id.rl_waiting_recheck:
                if (AppSettings.isZrnEnabled()) {
                    LegoReactRouter.getInstance().open("https://zrn.parcel.example/com.tx.supermarket/index.html?platform=android&navTitle=待处理&moduleName=PendingActivityPage&hideNav=true&tab=2");
                } else {
                    PendingActivity.startPendingActivity(getLifecycleActivity(), 3);
                }
                AnalyticsTracker.getInstance().trackEvent("Delivery_required_Click_0027");
                break;
            case R.id.tv_problem:
                launchActivityByClass(getContext(), ProblemActivity.class);
                AnalyticsTracker.getInstance().trackEvent("Problem_pieces_Click_0018");
                break;
            // The only navigation item that sends no tracking event.
            case R.id.tx_stock_status:
                LegoReactRouter.getInstance().open("https://zrn.parcel.example/rn.courier.kdcs.lifecycle/index.html?platform=android&navTitle=门店状态&moduleName=StoreStatusPage&hideNav=true");
                break;
            case R.id.rl_news:
                LegoReactRouter.getInstance().open("https://zrn.parcel.example/com.tx.supermarket/index.html?platform=android&navTitle=发现&moduleName=NewMessagePage&hideNav=true");
                AnalyticsTracker.getInstance().trackEvent("News_Center_Click_0009");
                break;
            case R.id.rl_logistic_abnormal:
                // With no current user the tap is ignored and no event is sent, because the route
                // needs the user's depot code.
                if (UserManager.getInstance().getCurrentUser() == null) return;
                LegoReactRouter.getInstance().open("https://zrn.parcel.example/com.tx.supermarket/index.html?platform=android&navTitle=物流异常&moduleName=AbnormalLogistics&hideNav=true&depotCode=" + UserManager.getInstance().getCurrentUser().getDepotCode());
                AnalyticsTracker.getInstance().trackEvent("Logistics_anomalies_Click_0405");
                break;
        }
    }

    /**
     * A new marquee factory is built on every call, so the list and click handler always match the
     * latest data. Flipping restarts immediately rather than waiting for the next onResume.
     */
    @Override
    public void showAnnouncements(List<AnnouncementResult.Data> dataList) {
        binding.marqueeView.setVisibility(View.VISIBLE);
        binding.tvlCarouseContainer.setVisibility(View.VISIBLE);
        MarqueeFactory<ConstraintLayout, AnnouncementResult.Data> marqueeFactory = new AnnouncementMarqueeAdapter(getLifecycleActivity(), com.brivitro.framework.original.R.color.white);
        marqueeFactory.setData(dataList);
        marqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<ConstraintLayout, AnnouncementResult.Data>() {
            @Override
            public void onItemClickListener(MarqueeFactory.ViewHolder<ConstraintLayout, AnnouncementResult.Data> holder) {
                CurrentUserInfo currentUser = UserManager.getInstance().getCurrentUser();
                // Without a user the depot code is empty; read is sent as 1 or 0 from the item's
                // read state.
                String depotCode = currentUser != null ? currentUser.getDepotCode() : "";
                int read = holder.data.isRead() ? 1 : 0;
                String transferUrl = "https://h5.courier.example/#/messageDetails?type=announcement&id=" + holder.data.getId() + "&depotCode=" + depotCode + "&read=" + read;
                ZtoWebActivity.startWithUrl(getContext(), transferUrl);
                AnalyticsTracker.getInstance().trackEvent("Notification_Click_0010");
            }
        });
        binding.marqueeView.setMarqueeFactory(marqueeFactory);
        binding.marqueeView.startFlipping();
    }

    /**
     * Marks the container ready and tries to build the React views, which succeeds only if the
     * sticky event has already set eventLoaded.
     */
    public final void initContainers() {
        reactContainer = binding.flCarouse;
        containerReady = true;
        loadReactViews();
    }

    /**
     * A result that is not deploy type, or one that already has an image URL, counts as complete.
     * Otherwise it counts as uploaded and the picture upload is requested. The badge refreshes
     * only once the batch is fully answered and the fragment is attached.
     */
    @Override
    public void onPicSaved(OutBoundSavePicResult result, OutboundPicRequest request) {
        if (!result.isDeployType()) {
            completedCount++;
        } else if (StringUtils.isNotEmpty(result.getImageUrl())) {
            completedCount++;
        } else {
            uploadedCount++;
            presenter.uploadWaybillPic(request);
        }
        if (isAllLoaded() && isAdded()) {
            refreshInboundCount(completedCount);
        }
    }

    /**
     * Runs from both the event handler and initContainers, and acts only when both flags are set.
     * The main-thread post with zero delay runs after the current message finishes, so context is
     * checked again inside.
     */
    public final void loadReactViews() {
        if (eventLoaded && containerReady) {
            if (getContext() == null) {
                return;
            }
            Logger.log("info", "onReactLoadedEventStock");
            Handler mHandler = new Handler(Looper.getMainLooper());
            long delay = 0;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getContext() == null) {
                        return;
                    }
                    // Any earlier view is destroyed before it is replaced, so a repeated call does
                    // not leave the old instance running.
                    if (null != backMsgReactView) {
                        backMsgReactView.onDestroy();
                    }
                    backMsgReactView = new ZRNView(getContext());
                    // Each new view is resumed with the host right away, because onResume forwards
                    // only after reactViewsReady is set.
                    backMsgReactView.onHostResume(getLifecycleActivity());
                    reactContainer.addView(backMsgReactView);
                    backMsgReactView.loadRouteUrl("https://zrn.parcel.example/rn.courier.kdcs.expresmajor/index.html?platform=android&navTitle=后台处理&moduleName=BackMsg&hideNav=true");

                    if (null != gridReactView) {
                        gridReactView.onDestroy();
                    }
                    gridReactView = new ZRNView(getContext());
                    gridReactView.onHostResume(getLifecycleActivity());
                    // Only a successful load changes the layout: the divider is hidden, the
                    // container is shown, and the banner moves below the grid guideline. Both
                    // error callbacks leave the layout as it was.
                    gridReactView.setOnLoadAppListener(new ZRNView.OnLoadAppListener() {
                        @Override
                        public void onLoadComplete() {
                            binding.straitDiver.setVisibility(View.GONE);
                            reactContainer.setVisibility(View.VISIBLE);
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bannerView.getLayoutParams();
                            params.topToBottom = R.id.guideline_grid_react_view;
                            binding.bannerView.setLayoutParams(params);
                        }

                        @Override
                        public void onLoadError(int errorCode, String errorMessage) {

                        }

                        @Override
                        public void onError(Exception error) {

                        }
                    });
                    reactContainer.addView(gridReactView);
                    gridReactView.loadRouteUrl("https://zrn.parcel.example/rn.courier.kdcs.indexgridtab/index.html?platform=android&navTitle=发现&moduleName=IndexGridPage&hideNav=true&_disableAutoRelease=true");
                    // Set as soon as both loads are started, not when they finish, so pause and
                    // resume forwarding begins at once.
                    reactViewsReady = true;
                }
            }, delay);
        }
    }

}

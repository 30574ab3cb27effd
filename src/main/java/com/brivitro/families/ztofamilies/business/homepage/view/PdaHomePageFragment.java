/*
 * Home screen for handheld scanner devices. It binds a data-bound layout whose tiles and rows
 * change with the site mode (cabinet site, WB mode or the default), fills counters and an
 * announcement marquee, and sends each tile tap to a native screen, a React Native route or a web
 * page. Two embedded React Native views load only once the view is ready and a ReactLoadedEvent
 * has arrived; the flags zrnStarted, reactLoaded and pageReady coordinate this and are reset when
 * the view is destroyed. Scanner input reaches onScanResult through ScanManager while the screen
 * is resumed and opens an express query.
 */
package com.brivitro.families.ztofamilies.business.homepage.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableRow;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.gongwen.marqueen.MarqueeFactory;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.FragmentRouter;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordActivity;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordFragment;
import com.brivitro.families.ztofamilies.business.main.view.frag.BaseMainFragment;
import com.brivitro.families.ztofamilies.business.outbound.view.OutboundActivity;
import com.brivitro.families.ztofamilies.business.outbound.view.PdaBatchOutboundFragment;
import com.brivitro.families.ztofamilies.business.pending.ui.ComplaintMainFragment;
import com.brivitro.families.ztofamilies.business.pending.ui.ComplaintWbMainFragment;
import com.brivitro.families.ztofamilies.business.pending.ui.TimeoutMainFragment;
import com.brivitro.families.ztofamilies.business.pending.view.UrgedPendingActivity;
import com.brivitro.families.ztofamilies.business.problem.view.ProblemActivity;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsBalanceFragment;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.PdaTransferStorageFragment;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.NetworkStateEvent;
import com.brivitro.families.ztofamilies.databinding.MainFragHomepagePdaBinding;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.ReactLoadedEvent;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.AnnouncementMarqueeAdapter;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.Navigator;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.FragmentFactory;
import com.brivitro.families.ztofamilies.DialogHelper;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ActionView;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.TransferFragmentFactory;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.ExpressQueryDialog;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.HomePresenter;
import com.brivitro.families.ztofamilies.ViewStateListener;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.ScanResultListener;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.framework.zrn.containers.ZRNView;
import com.brivitro.marketdomin.entity.result.AnnouncementResult;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.HomeCountResult;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * PDA版首页
 */

public class PdaHomePageFragment extends BaseMainFragment implements ActionView, OnViewClickListener<Object>, ViewStateListener, ScanResultListener {
    /**
     * Used as the log tag when the device serial number is stored.
     */
    public static final String TAG = PdaHomePageFragment.class.getSimpleName();

    /**
     * Bound from rootView in initView. Every later view access goes through it, so nothing that
     * touches it may run before initView.
     */
    public MainFragHomepagePdaBinding binding;

    /**
     * Starts collapsed, so the top and bottom rows stay hidden until the spacer view is tapped.
     */
    public boolean expanded = false;

    /**
     * Every data load in refreshData goes through it, and it is detached in onDestroyView.
     */
    public HomePresenter presenter;

    /**
     * Set from the host context in onAttach and cleared in onDetach. Tiles that hand control back
     * to the host call onHomeClick on it.
     */
    public HomeActionListener listener;

    /**
     * Assigned in markViewReady and holds both React Native views. It is emptied in onDestroyView.
     */
    public FrameLayout zrnContainer;
    public ZRNView backMsgView, discoverView;

    /**
     * The same view as logoMainThree. Its image switches between the expand and close icons on
     * each toggle, and it is hidden on cabinet sites.
     */
    public AppCompatImageView expandIcon;
    /**
     * The two table rows that updateRowVisibility shows or hides according to expanded.
     */
    public TableRow topRow, bottomRow;

    public static PdaHomePageFragment newInstance() {
        return new PdaHomePageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_frag_homepage_pda;
    }


    /**
     * Sets up the layout for the current site mode, applies the collapsed state, starts scanning
     * on handheld devices, wires the no-network banner and finally marks the page ready for React
     * Native loading.
     */
    public final void initView() {
        binding = (MainFragHomepagePdaBinding) DataBindingUtil
                .bind(rootView);

        binding.setActionHandler(new DialogBinder<>(this));

        expandIcon = binding.logoMainThree;

        topRow = binding.waitDeliveryLayoutSigntime;
        bottomRow = binding.waitDeliveryLayoutSignname;

        // Cabinet sites show the sign-number and taking-picking rows and hide the two expandable
        // rows. They give four tiles new icons and labels and hide the actual-delivery,
        // receiver-remark and expand-icon views.
        if (DeviceUtil.isCabinetSite()) {
            binding.waitDeliveryLayoutSignno.setVisibility(View.VISIBLE);
            binding.waitDeliveryLayoutTakingPickingNumber.setVisibility(View.VISIBLE);
            binding.waitDeliveryLayoutSigntime.setVisibility(View.GONE);
            binding.waitDeliveryLayoutSignname.setVisibility(View.GONE);
            Drawable icon2 = ContextCompat.getDrawable(requireContext(), 2131624146);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // the minimum size first. Without this the icon would not be sized.
            icon2.setBounds(0, 0, icon2.getMinimumWidth(), icon2.getMinimumHeight());
            binding.waitDeliveryTakingPickingNumber.setCompoundDrawables(null, icon2, null, null);
            binding.waitDeliveryTakingPickingNumber.setText(ResourceUtils.getString(R.string.wb_process_cab_inbound_title));

            Drawable icon3 = ContextCompat.getDrawable(requireContext(), 2131624163);
            icon3.setBounds(0, 0, icon3.getMinimumWidth(), icon3.getMinimumHeight());
            binding.waitSignedNo.setCompoundDrawables(null, icon3, null, null);
            binding.waitSignedNo.setText(ResourceUtils.getString(R.string.wallet_exchange_binding));

            Drawable icon5 = ContextCompat.getDrawable(requireContext(), 2131624173);
            icon5.setBounds(0, 0, icon5.getMinimumWidth(), icon5.getMinimumHeight());
            binding.waitDeliveryPullBaotou.setCompoundDrawables(null, icon5, null, null);
            binding.waitDeliveryPullBaotou.setText(ResourceUtils.getString(R.string.account_fans_title));

            Drawable icon1 = ContextCompat.getDrawable(requireContext(), 2131624168);
            icon1.setBounds(0, 0, icon1.getMinimumWidth(), icon1.getMinimumHeight());
            binding.waitDeliveryOrderNumber.setCompoundDrawables(null, icon1, null, null);
            binding.waitDeliveryOrderNumber.setText(ResourceUtils.getString(R.string.phone_validation_failure_tip));

            binding.waitDeliveryActualDelivery.setVisibility(View.GONE);
            binding.waitDeliveryReceiverRemark.setVisibility(View.GONE);
            binding.logoMainThree.setVisibility(View.GONE);
        } else if (!DeviceUtil.isWbMode()) {
            Drawable icon1 = ContextCompat.getDrawable(requireContext(), R.mipmap.wb_process_ic_urge);
            icon1.setBounds(0, 0, icon1.getMinimumWidth(), icon1.getMinimumHeight());
            binding.waitDeliveryOrderNumber.setCompoundDrawables(null, icon1, null, null);
            binding.waitDeliveryOrderNumber.setText(ResourceUtils.getString(R.string.wb_process_urge_title));

            binding.waitDeliveryLayoutSignname.setVisibility(View.GONE);
        }

        // Because expanded is still false here, this hides both rows in every mode.
        updateRowVisibility();

        // Scanner setup runs only on handheld devices. See registerSession.
        registerSession();

        // llScrollView is the no-network banner shown by onReceiveNoNet. Tapping it opens the
        // offline details page.
        binding.llScrollView.setOnClickListener(v -> new FragmentFactory().start(OfflineModelDetailFragment.TAG));
        // qrView closes the banner without opening anything.
        binding.qrView.setOnClickListener(this::hideNoNetBanner);

        // This runs last because markViewReady needs binding.frameContainer to exist.
        markViewReady();
    }

    /**
     * The banner stays hidden until the next NetworkStateEvent that reports no network.
     */
    private void hideNoNetBanner(View view) {
        binding.llScrollView.setVisibility(View.GONE);
    }

    /**
     * Sets pageReady and tries to load. When this is called from initViews the event bus is not
     * yet registered, so reactLoaded is still false and the load actually starts when the
     * ReactLoadedEvent is received.
     */
    public final void markViewReady() {
        zrnContainer = binding.frameContainer;
        pageReady = true;
        tryLoadZrn();
    }

    /**
     * Set once both React Native views have been created. onPause and onResume forward host
     * lifecycle calls only while it is true.
     */
    public boolean zrnStarted = false;
    /**
     * Set by the ReactLoadedEvent handler and cleared in onDestroyView.
     */
    public boolean reactLoaded = false;
    /**
     * Set in markViewReady and cleared in onDestroyView. A recreated view must therefore wait for
     * both conditions again.
     */
    public boolean pageReady = false;

    /**
     * Builds both React Native views inside zrnContainer. It does nothing if the fragment has no
     * context.
     */
    private void loadZrnViews() {
        if (getContext() == null) {
            return;
        }

        // An earlier backMsgView is destroyed before it is replaced, so a second load does not
        // leave the old one running.
        if (backMsgView != null) {
            backMsgView.onDestroy();
        }
        backMsgView = new ZRNView(getContext());
        // Each view is resumed against the host activity before it loads its route.
        backMsgView.onHostResume(getLifecycleActivity());
        zrnContainer.addView(backMsgView);
        backMsgView.loadRouteUrl("https://rn.example/rn.tuxi.kdcs.expresmajor/index.html?platform=android&navTitle=后台处理&moduleName=BackMsg&hideNav=true&_disableAutoRelease=true");

        discoverView = new ZRNView(getContext());
        discoverView.onHostResume(getLifecycleActivity());
        // Only a successful load swaps the native table weightTableTwo for the React Native
        // container. Both error callbacks are empty, so on failure the visibility is left
        // unchanged.
        discoverView.setOnLoadAppListener(new ZRNView.OnLoadAppListener() {
            @Override
            public void onLoadComplete() {
                binding.weightTableTwo.setVisibility(View.GONE);
                zrnContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadError(int errorCode, String errorMsg) {
            }

            @Override
            public void onError(Exception exception) {
            }
        });
        zrnContainer.addView(discoverView);
        discoverView.loadRouteUrl("https://rn.example/rn.tuxi.kdcs.indexgridtab/index.html?platform=android&navTitle=发现&moduleName=IndexGridPage&hideNav=true&_disableAutoRelease=true&pdaView=1");
        // From here on, pause and resume calls are forwarded to both views.
        zrnStarted = true;
    }

    /**
     * Sticky delivery lets an event posted before this fragment registered still reach it. The
     * handler runs on the main thread, as loading views requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReactLoadedEvent(ReactLoadedEvent event) {
        reactLoaded = true;
        tryLoadZrn();
    }

    /**
     * Both markViewReady and the ReactLoadedEvent handler call this, and whichever arrives second
     * passes the check. Posting with zero delay runs loadZrnViews on a later pass of the current
     * thread's loop instead of inside the caller.
     */
    public final void tryLoadZrn() {
        if (reactLoaded && pageReady && getContext() != null) {
            Logger.i("info", "onReactLoadedEventPdaHomePage");
            new Handler().postDelayed(this::loadZrnViews, 0);
        }
    }

    public final void initData() {
    }

    /**
     * Runs on every resume and starts six presenter loads. The display methods further down, such
     * as showHomeCounts, setBadgeCount, setPendingCount and the announcement methods, are the view
     * side that renders this kind of data.
     */
    public final void refreshData() {
        presenter.loadHomeCount();
        presenter.loadAnnouncements();
        presenter.loadPendingCount();
        presenter.loadBadgeCount();
        presenter.loadSerialNumber(getContext());
        presenter.checkStatus();
    }

    /**
     * Adds this fragment as a scan listener and starts ScanManager only on handheld devices.
     * onResume and onPause register and unregister it again in every case.
     */
    public final void registerSession() {
        if (App.isPda()) {
            ScanManager.getInstance().addListener(this);
            ScanManager.getInstance().start();
        }
    }

    /**
     * Dispatches taps by view id. The DialogBinder set as action handler in initView wraps this
     * fragment. Taps lead to a dialog, a React Native route, a native activity or a fragment
     * start, and most cases also record a tracking event.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.pda_home_query_icon:
            case R.id.pda_home_query_text:
                new ExpressQueryDialog().query(null, null);
                EventTracker.getInstance().onEvent("Express_query_Click_0007");
                break;
            case R.id.cash:
                LegoReactRouter.getInstance().open("https://rn.example/com.tx.supermarket/index.html?platform=android&navTitle=发现&moduleName=NewMessagePage&hideNav=true");
                EventTracker.getInstance().onEvent("News_Center_Click_0009");
                break;
            // Flips expanded, switches the icon to match, then shows or hides the rows through
            // updateRowVisibility.
            case R.id.spacerView:
                expanded = !expanded;
                if (expanded) {
                    expandIcon.setImageResource(R.mipmap.main_ic_homepage_expand);
                } else {
                    expandIcon.setImageResource(R.mipmap.main_ic_homepage_close);
                }
                updateRowVisibility();
                break;
            // Requires a current user, because its depot code is appended to the route directly.
            case R.id.pda_home_abnormal: {
                CurrentUserInfo userInfo = UserManager.getInstance().getCurrentUserInfo();
                LegoReactRouter.getInstance().open("https://rn.example/com.tx.supermarket/index.html?platform=android&navTitle=物流异常&moduleName=AbnormalLogistics&hideNav=true&depotCode="
                        + userInfo.getDepotCode());
                break;
            }
            case R.id.pda_home_pending_failed:
                LegoReactRouter.getInstance().open("https://rn.example/com.tx.supermarket/index.html?platform=android&navTitle=待处理&moduleName=PendingActivityPage&hideNav=true&tab=1");
                EventTracker.getInstance().onEvent("Notification_of_exceptions_Click_0026");
                break;
            case R.id.pda_home_today_inbound:
                BusinessRecordActivity.start(v.getContext(), BusinessRecordFragment.BusinessType.inbound);
                EventTracker.getInstance().onEvent("Inbound_today_Click_0011");
                break;
            // The depot code, staff code, store name and store mobile of the current user are
            // appended to the route as query parameters. The stock tile below does the same.
            case R.id.pda_home_notices: {
                CurrentUserInfo currentUserInfo = UserManager.getInstance().getCurrentUserInfo();
                LegoReactRouter.getInstance().open("https://rn.example/rn.tuxi.kdcs.noticeindex/index.html?platform=android&navTitle=通知记录&moduleName=NoticeManagePage&hideNav=true"
                                + "&depotCode=" + currentUserInfo.getDepotCode()
                                + "&staffCode=" + currentUserInfo.getStaffCode()
                                + "&storeName=" + currentUserInfo.getDepotName()
                                + "&storeMobile=" + currentUserInfo.getStoreMobile()
                );
                break;
            }
            case R.id.pda_home_today_outbound:
                BusinessRecordActivity.start(v.getContext(), BusinessRecordFragment.BusinessType.outbound);
                EventTracker.getInstance().onEvent("Delivery_today_Click_0012");
                break;
            case R.id.pda_home_sms_balance:
                new FragmentRouter().start(SmsBalanceFragment.TAG);
                EventTracker.getInstance().onEvent("Notify_balance_Click_0013");
                break;
            case R.id.pda_home_stock: {
                CurrentUserInfo currentUserInfo = UserManager.getInstance().getCurrentUserInfo();
                LegoReactRouter.getInstance().open("https://rn.example/rn.tuxi.kdcs.stocktab/index.html?platform=android&navTitle=库存&moduleName=MainStockPage&hideNav=true&_disableAutoRelease=true"
                                + "&depotCode=" + currentUserInfo.getDepotCode()
                                + "&staffCode=" + currentUserInfo.getStaffCode()
                                + "&storeName=" + currentUserInfo.getDepotName()
                                + "&storeMobile=" + currentUserInfo.getStoreMobile()
                );
                break;
            }
            case R.id.photoView:
                new FragmentFactory().start(ComplaintMainFragment.TAG);
                EventTracker.getInstance().onEvent("History_of_complaints_against_users_Click_0033");
                break;
            case R.id.qrImg:
                new FragmentFactory().start(ComplaintWbMainFragment.TAG);
                EventTracker.getInstance().onEvent("Complaint_Work_Orders_Click_0030");
                break;
            case R.id.pda_home_pending_delivery:
                LegoReactRouter.getInstance().open("https://rn.example/com.tx.supermarket/index.html?platform=android&navTitle=待处理&moduleName=PendingActivityPage&hideNav=true&tab=2");
                EventTracker.getInstance().onEvent("Delivery_required_Click_0027");
                break;
            case R.id.pda_home_pending_unsent:
                LegoReactRouter.getInstance().open("https://rn.example/com.tx.supermarket/index.html?platform=android&navTitle=待处理&moduleName=PendingActivityPage&hideNav=true&tab=0");
                EventTracker.getInstance().onEvent("No_notification_Click_0025");
                break;
            case R.id.pda_home_pending_urged: {
                // Starts the activity from the activity field of the base class, not from the
                // clicked view's context.
                Intent intent = new Intent(activity, UrgedPendingActivity.class);
                activity.startActivity(intent);
                EventTracker.getInstance().onEvent("Reminder_required_Click_0029");
                break;
            }
            case R.id.pda_home_pending_timeout:
                new FragmentFactory().start(TimeoutMainFragment.TAG);
                EventTracker.getInstance().onEvent("Timeout_pieces_Click_0028");
                break;
            case R.id.pda_home_pending_inbound:
                // The tracking event is logged even when canProceed blocks navigation.
                if (DialogHelper.Companion.getInstance().canProceed(getChildFragmentManager())) {
                    LegoReactRouter.getInstance().open("https://rn.example/com.tx.supermarket/index.html?platform=android&navTitle=待入库&moduleName=WaitingInBoundPage&hideNav=true");
                }
                EventTracker.getInstance().onEvent("To_be_warehoused_Click_0024");
                break;
            case R.id.pda_home_pending_remind:
                new Navigator().openPickupReminder();
                EventTracker.getInstance().onEvent("Pickup_Reminder_Click_0032");
                break;
            // The first entry tile acts by mode. On a cabinet site it hands control to the host.
            // In WB mode it opens inbound scanning, gated by canProceed. Otherwise it opens the
            // reminder scan.
            case R.id.pda_home_entry_1:
                if (DeviceUtil.isCabinetSite()) {
                    listener.onHomeClick();
                } else if (DeviceUtil.isWbMode()) {
                    if (DialogHelper.Companion.getInstance().canProceed(getChildFragmentManager())) {
                        LegoReactRouter.getInstance().open("https://rn.example/kdcs666expinbound/index.html?platform=android&navTitle=入库扫描&moduleName=WbInboundFragment&hideNav=true");
                    }
                    EventTracker.getInstance().onEvent("Extremely_single_entry_Click_0016");
                } else {
                    new Navigator().openReminderScan();
                    EventTracker.getInstance().onEvent("Reminder_Scan_Click_0019");
                }
                break;
            // In cabinet mode this opens cabinet inbound scanning. Otherwise it opens fast
            // inbound. Both paths are gated by canProceed.
            case R.id.pda_home_entry_2:
                if (DeviceUtil.isCabinetSite()) {
                    if (DialogHelper.Companion.getInstance().canProceed(getChildFragmentManager())) {
                        LegoReactRouter.getInstance().open("https://rn.example/kdcs666expinbound/index.html?platform=android&navTitle=入柜扫描&moduleName=CabInboundFragment&hideNav=true");
                    }
                    EventTracker.getInstance().onEvent("Extremely_single_entry_Click_0016");
                } else {
                    if (DialogHelper.Companion.getInstance().canProceed(getChildFragmentManager())) {
                        new Navigator().openFastInbound();
                    }
                    EventTracker.getInstance().onEvent("Extremely_fast_entry_Click_0016");
                }
                break;
            // On a cabinet site this opens outbound with the flag true and records no event.
            // Otherwise it starts batch outbound.
            case R.id.pda_home_entry_3:
                if (DeviceUtil.isCabinetSite()) {
                    OutboundActivity.start(getContext(), true);
                } else {
                    new FragmentNavigator2().start(PdaBatchOutboundFragment.TAG2);
                    EventTracker.getInstance().onEvent("Extreme_Outbound_Click_0017");
                }
                break;
            case R.id.pda_home_entry_4:
                OutboundActivity.start(getContext(), false);
                EventTracker.getInstance().onEvent("Returned_parts_out_of_stock_Click_0023");
                break;
            // On a cabinet site this opens problem pieces. Otherwise it opens outbound with the
            // flag true, the same screen entry three opens on cabinet sites.
            case R.id.pda_home_entry_5:
                if (DeviceUtil.isCabinetSite()) {
                    launchActivity(getContext(), ProblemActivity.class);
                    EventTracker.getInstance().onEvent("Problem_pieces_Click_0018");
                } else {
                    OutboundActivity.start(getContext(), true);
                }
                break;
            // Always hands control to the host activity through HomeActionListener.
            case R.id.pda_home_entry_6:
                listener.onHomeClick();
                break;
            case R.id.pda_home_entry_7:
                launchActivity(getContext(), ProblemActivity.class);
                EventTracker.getInstance().onEvent("Problem_pieces_Click_0018");
                break;
            case R.id.pda_home_entry_8:
                new TransferFragmentFactory().start(PdaTransferStorageFragment.TAG);
                EventTracker.getInstance().onEvent("Moving_the_warehouse_Click_0022");
                break;
            case R.id.pda_home_entry_9:
                new Navigator().openInventoryOut();
                EventTracker.getInstance().onEvent("Inventory_out_Click_0021");
                break;
            case R.id.pda_home_entry_10:
                new Navigator().openReminderScan();
                EventTracker.getInstance().onEvent("Reminder_Scan_Click_0019");
                break;
            default:
                break;
        }
    }

    /**
     * Items need no per-item binding on this screen.
     */
    @Override
    public void onItemBound(View v, Object item) {

    }

    /**
     * Shows the DialogHelper dialog in the child fragment manager, the same manager passed to
     * canProceed in onViewClick.
     */
    @Override
    public void showDialog() {
        DialogHelper.Companion.getInstance().show(getChildFragmentManager());
    }

    /**
     * The host must implement HomeActionListener. Any other host fails here, at attach time, with
     * a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeActionListener) {
            listener = (HomeActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnTabSelectedListener");
        }
    }

    /**
     * Tears down in this order: the presenter is detached, both React Native views are destroyed,
     * the three load flags are reset, the container is emptied, and the fragment leaves the event
     * bus and ScanManager.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        if (discoverView != null) {
            discoverView.onHostDestroy();
            discoverView = null;
        }
        if (backMsgView != null) {
            backMsgView.onDestroy();
            backMsgView = null;
        }
        zrnStarted = false;
        reactLoaded = false;
        pageReady = false;
        zrnContainer.removeAllViews();

        // This matches the registration in initViews. A new view registers again and so receives
        // the sticky events again.
        EventBusHelper.getDefault().unregister(this);

        ScanManager.getInstance().unregister(this);
    }

    /**
     * Clearing the listener here keeps it from holding the activity after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Zero or less hides the badge, though its text is still set. For example, 42 shows "42", and
     * 100 or more shows "99+".
     */
    @Override
    public void setBadgeCount(int count) {
        if (count > 0) {
            binding.waitDeliveryNumber.setVisibility(View.VISIBLE);
        } else {
            binding.waitDeliveryNumber.setVisibility(View.GONE);
        }
        String str = String.valueOf(count);
        if (count >= 100) {
            str = "99+";
        }
        binding.waitDeliveryNumber.setText(str);
    }

    /**
     * A null result leaves all three values empty. The inbound tab takes the enter count, the
     * outbound tab the leave count, and the third tab the SMS balance.
     */
    @Override
    public void showHomeCounts(final HomeCountResult result) {
        String outCount = "";
        String stockCount = "";
        String smsBalance = "";
        if (result != null) {
            stockCount = result.getEnterCount();
            outCount = result.getLeaveCount();
            smsBalance = result.getSmsBalance();
        }
        SpannableString spannableString1 = new SpannableString(getLifecycleActivity().getString(R.string.main_today_inbound_num_tab, stockCount));
        SpannableString spannableString2 = new SpannableString(getLifecycleActivity().getString(R.string.main_today_outbound_num_tab, outCount));
        SpannableString spannableString3 = new SpannableString(getLifecycleActivity().getString(R.string.main_sms_balance_tab, smsBalance));

        // The bold, 24dp span covers everything except the last four characters of each formatted
        // string. For a 10-character string, indices 0 to 5 are styled. The formatted text must
        // have at least four characters, or the span end is negative.
        spannableString1.setSpan(new TypefaceSpan("default-bold"), 0, spannableString1.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new AbsoluteSizeSpan(24, true), 0, spannableString1.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString2.setSpan(new TypefaceSpan("default-bold"), 0, spannableString2.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(24, true), 0, spannableString2.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString3.setSpan(new TypefaceSpan("default-bold"), 0, spannableString3.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(new AbsoluteSizeSpan(24, true), 0, spannableString3.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.waitDeliverySince.setText(spannableString1);
        binding.waitDeliveryWebmail.setText(spannableString2);
        binding.waitSignedTime.setText(spannableString3);
    }

    /**
     * Zero or negative hides the counter. For example, 99 shows "99" and 100 shows "99+", the same
     * cap as setBadgeCount.
     */
    @Override
    public void setPendingCount(long pendingCount) {
        if (pendingCount <= 0) {
            binding.waitSignedBy.setVisibility(View.GONE);
        } else {
            binding.waitSignedBy.setVisibility(View.VISIBLE);
            binding.waitSignedBy.setText(pendingCount > 99 ? "99+" : String.valueOf(pendingCount));
        }
    }

    /**
     * Each call makes the marquee and its icon visible, builds a new adapter, sets it as the
     * marquee factory and restarts flipping.
     */
    @Override
    public void showAnnouncements(List<AnnouncementResult.Data> data) {
        binding.tvMsgNoticeInfo.setVisibility(View.VISIBLE);
        binding.logoMainTwo.setVisibility(View.VISIBLE);
        AnnouncementMarqueeAdapter adapter = new AnnouncementMarqueeAdapter(getLifecycleActivity(), R.color.toolbar_title_text);
        adapter.setData(data);
        adapter.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<ConstraintLayout, AnnouncementResult.Data>() {
            @Override
            public void onItemClickListener(MarqueeFactory.ViewHolder<ConstraintLayout, AnnouncementResult.Data> holder) {
                // With no current user the depot code is an empty string instead of failing.
                CurrentUserInfo userInfo = UserManager.getInstance().getCurrentUserInfo();
                String depotCode = (userInfo != null ? userInfo.getDepotCode() : "");

                // The read state is passed to the web page as 1 or 0.
                int read = holder.data.isRead() ? 1 : 0;
                String redirectUrl = "https://h5.example/#/messageDetails?type=announcement&id=" + holder.data.getId()
                        + "&depotCode=" + depotCode + "&read=" + read;
                ZtoWebActivity.startWithUrl(getContext(), redirectUrl);
                EventTracker.getInstance().onEvent("Notification_Click_0010");
            }
        });

        binding.tvMsgNoticeInfo.setMarqueeFactory(adapter);
        binding.tvMsgNoticeInfo.startFlipping();
    }

    /**
     * Hides the marquee together with its icon.
     */
    @Override
    public void hideAnnouncements() {
        binding.tvMsgNoticeInfo.setVisibility(View.GONE);
        binding.logoMainTwo.setVisibility(View.GONE);
    }

    /**
     * Forwards every activity result to each React Native view that exists, so results from
     * screens they launched reach them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (getLifecycleActivity() != null && discoverView != null) {
            discoverView.forwardActivityResult(getLifecycleActivity(), requestCode, resultCode, data);
        }

        if (getLifecycleActivity() != null && backMsgView != null) {
            backMsgView.forwardActivityResult(getLifecycleActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * The host activity must implement this. onAttach enforces it.
     */
    public interface HomeActionListener {
        void onHomeClick();
    }

    /**
     * Stops the marquee while the screen is not visible. onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        binding.tvMsgNoticeInfo.stopFlipping();
    }

    /**
     * React Native views are paused only after both were created, which is when zrnStarted is
     * true. Unregistering from ScanManager stops scans from reaching this screen while it is in
     * the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getLifecycleActivity() != null && discoverView != null && zrnStarted) {
            discoverView.onHostPause(getLifecycleActivity());
        }
        if (getLifecycleActivity() != null && backMsgView != null && zrnStarted) {
            backMsgView.onHostPause(getLifecycleActivity());
        }

        ScanManager.getInstance().unregister(this);
    }

    /**
     * Reloads all data on every resume, resumes the React Native views if they were started,
     * restarts the marquee and registers for scans again.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
        if (getLifecycleActivity() != null && discoverView != null && zrnStarted) {
            discoverView.onHostResume(getLifecycleActivity());
        }
        if (getLifecycleActivity() != null && backMsgView != null && zrnStarted) {
            backMsgView.onHostResume(getLifecycleActivity());
        }
        binding.tvMsgNoticeInfo.startFlipping();

        ScanManager.getInstance().register(this);
    }

    /**
     * Order matters here. Injection comes first. Event bus registration comes last, because sticky
     * events may be delivered at once and their handlers need binding and pageReady, which
     * initView sets.
     */
    @Override
    public void initViews(Bundle bundle) {
        createFragmentComponent().inject(this);
        initData();
        initView();
        EventBusHelper.getDefault().register(this);
    }

    /**
     * Sticky, so the current network state applies as soon as the fragment registers. Each event
     * shows the banner with its formatted tip, or hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveNoNet(NetworkStateEvent event) {
        if (event.noNet) {
            binding.llScrollView.setVisibility(View.VISIBLE);
            binding.waitDeliveryTag.setText(HtmlCompat.fromHtml(ResourceUtils.getString(R.string.home_no_net_tip), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            binding.llScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * ScanManager sees key events first. Keys it consumes never reach the base class.
     */
    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (ScanManager.getInstance().handleKeyEvent(keyCode, event)) {
            return true;
        } else {
            return super.handleKeyDown(keyCode, event);
        }
    }

    /**
     * The raw scan is trimmed and normalized into a bill code. An empty result is ignored.
     * Otherwise the express query opens with that code and an empty second argument, while the
     * query icon passes null for both.
     */
    @Override
    public void onScanResult(final String result) {
        String scanResult = result.trim();
        String billCode = BillCodeValidator.normalize(scanResult);
        if (StringUtils.isEmpty(billCode)) {
            return;
        }

        new ExpressQueryDialog().query(billCode, "");
    }

    /**
     * Stores the serial number in preferences, then reads it back under the same key and logs it.
     */
    @Override
    public void onSerialNumberReceived(String pdaSn, String pdaIdentifier) {
        SpHelper.putString("PDA_SERIAL_NUM", pdaSn);

        String serial = SpHelper.getString("PDA_SERIAL_NUM");
        Logger.d(TAG, "Pda serial number : " + serial);
    }

    /**
     * 按展开状态显示或隐藏表格行
     */
    public final void updateRowVisibility() {
        // When collapsed, both rows are hidden. When expanded, the top row is always shown but the
        // bottom row only in WB mode. In other modes the bottom row is left as it was, and since
        // the page starts collapsed, it stays hidden.
        if (!expanded) {
            topRow.setVisibility(View.GONE);
            bottomRow.setVisibility(View.GONE);
        } else {
            topRow.setVisibility(View.VISIBLE);
            if (DeviceUtil.isWbMode()) {
                bottomRow.setVisibility(View.VISIBLE);
            }
        }
    }
}

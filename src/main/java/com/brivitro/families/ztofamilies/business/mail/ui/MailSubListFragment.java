/*
 * Shows a paged, checkable list of mail orders for one status value and runs printing, reprinting
 * and deletion on the checked rows. onFragmentInit injects dependencies, registers for events,
 * sets filters and builds the views, and onLazyInit starts the first refresh. Each load goes
 * through mVm.loadMails, and the answer comes back through onMailInfoLoaded or onLoadFailed, where
 * pageNo decides between replacing and appending rows. The bottom bar's main button acts on the
 * status (-2 opens a menu, 0 prints, 2 reprints). Printing fetches print orders, runs a PrintJob
 * on the stored device and, once it completes, submits one request per sheet, while an
 * OrdersStatusEvent reloads the list from page one.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.MailListView;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.business.mail.adapter.MailSubListAdapter;
import com.brivitro.families.ztofamilies.business.setting.ui.DeviceManageFragment;
import com.brivitro.families.ztofamilies.MailListRefreshEvent;
import com.brivitro.families.ztofamilies.PrintDataParser;
import com.brivitro.families.ztofamilies.databinding.BasicFragSubListOpBinding;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;
import com.brivitro.families.ztofamilies.PrintJob;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.OrdersStatusEvent;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.PrintException;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.MailListPresenter;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.MailDetailLauncher;
import com.brivitro.families.ztofamilies.manager.print.PrintCollectData;
import com.brivitro.families.ztofamilies.manager.print.PrintTemplateManager;
import com.brivitro.families.ztofamilies.manager.print.PrinterDataHelper;
import com.brivitro.families.ztofamilies.MailerManager;
import com.brivitro.families.ztofamilies.DeviceManager;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.PrintCompleteInfo;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.PrintSendInfo;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.view.BottomOpView;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.families.ztofamilies.PrintCallback;
import com.brivitro.marketdomin.entity.request.mail.MailReq;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean;
import com.brivitro.marketdomin.entity.result.mail.MailPrintOrderBean;
import com.brivitro.marketdomin.entity.result.mail.MailerBean;
import com.brivitro.marketdomin.entity.result.mail.WrappMailInfoBean;
import com.brivitro.print.transmit.bean.print.PrintSuccess;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.ThreadMode;

public class MailSubListFragment extends ZtoBaseFragment implements MailListView<Object>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, FilterChangeListener {
    /**
     * Static, so every instance shares it; onPrintStart sets it and the success and fail callbacks
     * subtract it to get the elapsed milliseconds.
     */
    public static long printStartTime = 0L;
    /**
     * Filled in by the autowired injector from the "status" argument; the values -2, 0 and 2 pick
     * the button text, the main-button action and which filters are sent.
     */
    @Autowired
    public int status;

    public BasicFragSubListOpBinding binding;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MailSubListAdapter adapter;

    /**
     * The next page to request; 1 means a first-page load, and it advances only after a page
     * returns rows.
     */
    public int pageNo = 1;
    /**
     * These start empty, initData sets them to today, and requestMails sets them to null for every
     * status other than 2.
     */
    public String filterKeyword = "", filterCode = "", filterDate = "";
    /**
     * Set by the component injection in onFragmentInit and released in onDestroy.
     */
    public MailListPresenter mVm;
    public BottomOpView bottomOpView;
    public MailerBean mailer;
    public MailerManager.MailerChangeListener mailerCallback;
    public ListCallback listCallback;
    public DialogManager dialogHelper;
    public ProgressDialog progressDialog;
    public CurrentUserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.basic_frag_sub_list_op;
    }

    @Override
    public void onFragmentInit(Bundle savedInstanceState) {
        // Injection has to come before initView, because the adapter and the button text read
        // status and the views call mVm.
        ServiceLocator.getInstance().inject(this);

        ComponentBuilder.builder()
            .appComponent(((App) hostActivity.getApplication()).getAppComponent())
            .fragmentModule(new FragmentModule(this))
            .build()
            .inject(this);

        dialogHelper = new DialogManager(getChildFragmentManager());
        // Registered so that updateOrdersStatus receives OrdersStatusEvent; onDestroy unregisters
        // it.
        EventBusHelper.getInstance().register(this);

        // initPrintCallback runs last, but mailerCallback must exist before onMailersLoaded hands
        // it to MailerManager, or null would be registered.
        initData();
        initView();
        initPrintCallback();
    }

    @Override
    public void onLazyInit(@Nullable Bundle savedInstanceState) {
        super.onLazyInit(savedInstanceState);
        // The first load waits until lazy init, so a fragment that is built but not shown does not
        // request data.
        autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down what onFragmentInit and onMailersLoaded set up: the presenter, the mailer
        // listener and the event bus registration.
        mVm.release();
        MailerManager.getInstance().removeListener(mailerCallback);
        EventBusHelper.getInstance().unregister(this);
    }

    public void setListCallback(ListCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void onRequestError(String msg, String code) {
        showToast(msg);
    }

    @Override
    public void onLoadFailed(String msg, String code) {
        refreshLayout.setRefreshing(false);

        // Only status 2 reports a record count, and a failed load resets it to 0.
        if (listCallback != null && status == 2) {
            listCallback.updateRecordCount(0);
        }

        // A "404" counts as no data: on page 1 it empties the list, and on a later page it ends
        // load-more; any other code shows the message and stops the spinner or marks load-more as
        // failed.
        if (1 == pageNo) {
            if ("404".equals(code)) {
                showEmpty();
            } else {
                showToast(msg);
                stopRefresh();
            }
        } else {
            if ("404".equals(code)) {
                finishLoadMore(true);
            } else {
                showToast(msg);
                onLoadMoreFailed();
            }
        }
    }

    @Override
    public void onActionFailed(String msg, String code) {
        showToast(msg);
    }

    @Override
    public void onOrdersChanged(Boolean status) {
        // The parameter hides the status field; only a true result posts the events, and
        // OrdersStatusEvent comes back here to updateOrdersStatus, which reloads the list.
        if (status) {
            EventBusHelper.getInstance().post(new OrdersStatusEvent());
            EventBusHelper.getInstance().post(new MailListRefreshEvent());
        }
    }

    @Override
    public void onSelectedCountChanged(int selectedCount) {
        // The bar shows select-all when the checked count equals the row count, for example 10 of
        // 10; 0 checked out of 0 rows also counts as all.
        boolean isSelectAll = adapter.getData().size() == selectedCount;
        bottomOpView.setCheckState(isSelectAll, selectedCount);
    }

    @Override
    public void onMailInfoLoaded(WrappMailInfoBean wrapped) {
        if (wrapped == null) {
            return;
        }
        List<MailInfoResultBean> list = wrapped.getItems();
        // Page 1 replaces the adapter data and later pages append to it.
        if (1 == pageNo) {
            // 首页
            setMails(list);
        } else {
            appendMails(list);
        }
        // An empty page leaves pageNo unchanged, so the next load-more asks for the same page
        // again.
        if (list != null && list.size() > 0) {
            pageNo++;
        }

        // Status 2 passes the server's total count to the host through listCallback.
        if (listCallback != null && status == 2) {
            listCallback.updateRecordCount(wrapped.getRecordCount());
        }
    }

    public void onMailersLoaded(List<MailerBean> mailerList) {
        // A default mailer is taken when present; otherwise the first one is used, but only if no
        // mailer was picked by an earlier call.
        if (!mailerList.isEmpty()) {
            // 看有没有默认快递员
            for (MailerBean mailerBean : mailerList) {
                if (mailerBean.isDefault()) {
                    mailer = mailerBean;
                    break;
                }
            }
            // 还是没有, 就用第一个
            if (mailer == null) {
                mailer = mailerList.get(0);
            }
        }

        final boolean isEmpty = mailerList.isEmpty();
        if (bottomOpView != null) {
            // The courier selector shows only when status is not 2 and there are mailers; the bar
            // stays inactive only when status is 0 with no mailers.
            bottomOpView.setCourierVisibility(status != 2 && !isEmpty);
            bottomOpView.setActionable(status != 0 || !isEmpty);
        }
        // 选中当前快递员并显示
        if (mailer != null) {
            mailer.setChecked(true);
            if (bottomOpView != null) {
                bottomOpView.setCourier(mailer.getName());
            }
        }
        // 保存快递员列表并监听切换
        if (!isEmpty) {
            MailerManager.getInstance().setMailers(getContext(), mailerList);
            MailerManager.getInstance().addListener(mailerCallback);
        }
    }

    @Override
    public void onPrintOrdersLoaded(List<MailPrintOrderBean> printOrderList) {
        // With no print orders, an error toast is shown and the refresh events are posted so the
        // list reloads its current state from the server.
        if (printOrderList == null || printOrderList.size() == 0) {
            ToastUtils.showError("获取电子面单失败！");
            EventBusHelper.getInstance().post(new OrdersStatusEvent());
            EventBusHelper.getInstance().post(new MailListRefreshEvent());
        } else {
            printOrders(printOrderList);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off during load-more so the two cannot run together; setMails,
        // appendMails, finishLoadMore and onLoadMoreFailed turn it back on.
        refreshLayout.setEnabled(false);
        requestMails();
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and turns load-more off so it cannot fire with the old pageNo
        // while the refresh runs; setMails turns it back on when needed.
        pageNo = 1;
        // 阻止加载更多
        adapter.setEnableLoadMore(false);
        requestMails();
        if (listCallback != null) {
            listCallback.onRefreshed();
        }
    }

    /**
     * Stores the filters and reloads, but only status 2 sends them, because requestMails sets them
     * to null for other statuses.
     */
    public void refreshWithFilter(String filterKeyword, String filterCode) {
        this.filterKeyword = filterKeyword;
        this.filterCode = filterCode;
        // The spinner is turned on by hand because onRefresh is called directly here, not from a
        // swipe.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void showEmpty() {
        // Null data clears the rows, so the empty view set in initRecyclerView shows instead.
        adapter.setNewData(null);
        refreshLayout.setRefreshing(false);
    }

    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    public void setMails(List<MailInfoResultBean> list) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        adapter.setNewData(list);
        // New data has no checked rows, so the bar is reset to none checked.
        bottomOpView.setCheckState(false, 0);

        // Ten rows is taken as a full page: 7 rows turn load-more off, and 10 or more turn it on.
        if (list == null || list.isEmpty() || list.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    public void appendMails(List<MailInfoResultBean> list) {
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);

        // Any page shorter than 10 rows is the last one, so its rows are added and loadMoreEnd is
        // called; a full page calls loadMoreComplete so more can load.
        if (list == null || list.size() == 0 || list.size() < 10) {
            if (list != null && list.size() > 0) {
                // 插入数据
                adapter.addData(list);
            }
            adapter.loadMoreEnd();
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }

        // The row count has grown, so the select-all state is recalculated; for example, 10
        // checked rows out of 20 is no longer all.
        onSelectedCountChanged(adapter.getCheckedItems().size());
    }

    /**
     * Ends load-more and turns pull-to-refresh back on after onLoadMoreRequested turned it off.
     */
    public void finishLoadMore(boolean end) {
        adapter.loadMoreEnd(false);
        refreshLayout.setEnabled(true);
    }

    public void onLoadMoreFailed() {
        adapter.loadMoreFail();
        refreshLayout.setEnabled(true);
    }

    /**
     * Both filters start as today's date string, and only status 2 sends them on.
     */
    public final void initData() {
        filterKeyword = DateUtil.getToday();
        filterCode = DateUtil.getToday();
        // userInfo supplies the depot code for every MailReq and the staff code for the print
        // parser.
        userInfo = UserManager.getInstance().getCurrentUserInfo();
    }

    public final void initView() {
        // Binds to the rootView inflated from getLayoutId, so this needs the base class to have
        // inflated it first.
        binding = DataBindingUtil.bind(rootView);

        IncludeBaseRlvBinding listBinding = binding.includeBaseRlv;
        refreshLayout = listBinding.refreshLayout;
        recyclerView = listBinding.recyclerView;
        bottomOpView = binding.bottomOpView;
        bottomOpView.setCallback(new BottomOpView.CourierOpListener() {
            @Override
            public void onMainClick() {
                // The main button acts by status: -2 opens the more menu, 0 checks the mailer and
                // prints, 2 reprints only if every checked row allows it, and any other status
                // does nothing.
                if (-2 == status) {
                    showPopupMenu();
                } else if (status == 0) {
                    confirmPrint();
                } else if (2 == status) {
                    if (canRepeatPrint()) {
                        printSelected();
                    }
                }
            }

            @Override
            public void onCourierClick() {
                showPopupWindow();
            }

            @Override
            public void onCheckedChange(boolean isSelectAll) {
                bottomOpView.setCheckState(isSelectAll, adapter.getData().size());
                // The adapter's check state follows the bar's select-all toggle.
                if (isSelectAll) {
                    adapter.selectAll();
                } else {
                    adapter.clearAllChecked();
                }
            }
        });

        initRecyclerView();
        updatePrintButton();
    }

    public final void initRecyclerView() {
        refreshLayout.setColorSchemeColors(
            Color.parseColor("#35B8FB"), Color.parseColor("#D7FB35"), Color.parseColor("#1B1D94"));
        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(hostActivity)
            .colorResId(com.brivitro.framework.zrn.R.color.transparent)
            .sizeResId(R.dimen.default_tex_line_space).build();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);

        // The adapter is built with status, so status must already be set when initView runs.
        adapter = new MailSubListAdapter(status);
        // Scrolling to the end of recyclerView calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.basic_layout_resource_empty);
        // 添加加载更多布局
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.setSelectionListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks that arrive without an adapter position are ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The parameter hides the field, so the row is read from the fragment's own
                // adapter.
                MailInfoResultBean mailInfoResultBean = MailSubListFragment.this.adapter.getItem(position);
                if (mailInfoResultBean != null) {
                    // 打开详情页
                    MailDetailLauncher reg = new MailDetailLauncher();
                    SupportFragment fragment = reg.newFragment(mailInfoResultBean.getId());
                    // The detail page is started from the parent fragment, which is cast to
                    // SupportFragment.
                    reg.start((SupportFragment) getParentFragment(), fragment);
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public final void initPrintCallback() {
        // Every mailer change from MailerManager goes to applyMailer.
        mailerCallback = newMailer -> {
            applyMailer(newMailer);
        };
    }

    private void applyMailer(MailerBean newMailer) {
        // The change-to-default request is sent only when the new mailer has the flag set and this
        // fragment is visible; each instance registers its own listener.
        if (newMailer != null && newMailer.isChangeToDefaultFlag() && isSupportVisible()) {
            mVm.changeToDefaultMailer(newMailer.getCode(), newMailer.getSourceFlag());
        }
        // The local mailer and the bar's label are updated even when no request is sent.
        mailer = newMailer;
        bottomOpView.setCourier(newMailer.getName());
    }

    public final void updatePrintButton() {
        // The default is the print label with icon -1 and no icon; only status -2 shows the arrow
        // icon, because its button opens a menu.
        int hintRes = R.string.mail_print;
        int iconRes = -1;
        switch (status) {
            case -2: {
                hintRes = R.string.wb_process_waiting_inbound_operating;
                iconRes = R.mipmap.basic_ic_arrow_aup;
                break;
            }
            case 0: {
                hintRes = R.string.mail_print;
                break;
            }
            case 2: {
                hintRes = R.string.mail_repeat_print;
                break;
            }
        }
        bottomOpView.setTextWithIcon(hintRes, iconRes);
    }

    public final void showPopupMenu() {
        // The menu is anchored to the bottom bar and lines up with its right edge.
        PopupMenu menu = new PopupMenu(hostActivity, bottomOpView, Gravity.RIGHT);
        menu.getMenuInflater().inflate(R.menu.mail_operation_more, menu.getMenu());
        menu.setOnMenuItemClickListener(item -> handleMenuItem(item));
        menu.show();
    }

    private boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.operation_print:
                confirmPrint();
                break;
            case R.id.operation_delete:
                confirmDelete();
                break;
        }
        // Returns true for any item, so every click counts as handled.
        return true;
    }

    public final void autoRefresh() {
        // Turns the spinner on and then refreshes; onLazyInit and updateOrdersStatus both use
        // this.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    public final void requestMails() {
        // Status 2 sends today's range as the date along with the stored keyword and code; every
        // other status sends nulls, which also wipes the stored filters.
        if (status == 2) {
            filterDate = DateUtil.getTodayRange();
        } else {
            filterKeyword = null;
            filterCode = null;
            filterDate = null;
        }
        mVm.loadMails(status, pageNo, filterKeyword, filterCode, filterDate);
    }

    public final void showPopupWindow() {
        // The mailer popup opens with a vertical offset equal to the bar's height.
        MailerManager.getInstance().showPopup(bottomOpView, Gravity.BOTTOM, 0, bottomOpView.getHeight());
    }

    public final void confirmPrint() {
        // Printing stops with a hint if any checked row reports isZtoChannel while the chosen
        // mailer is not isZtoMailer; a null mailer lets printing go ahead.
        for (MailInfoResultBean info : adapter.getCheckedItems()) {
            if (info.isZtoChannel() && mailer != null && !mailer.isZtoMailer()) {
                showHint(getResources().getString(R.string.mail_msg_please_choose_zto_mailer));
                return;
            }
        }
        printSelected();
    }

    public final boolean canRepeatPrint() {
        for (MailInfoResultBean info : adapter.getCheckedItems()) {
            // A reprint needs every checked row to report isOwnPrint; the first row that does not
            // shows a hint and stops it.
            if (!info.isOwnPrint()) {
                showHint(getResources().getString(R.string.mail_msg_not_support_repeat_print));
                return false;
            }
        }
        return true;
    }

    public final void confirmDelete() {
        DialogConfig config = DialogConfigManager.getInstance().createConfirm(R.string.mail_delete_order_hint);
        // Rows are deleted only after the user confirms the dialog.
        dialogHelper.showConfirm(config, () -> onDeleteConfirmed());
    }

    private void onDeleteConfirmed() {
        deleteOrders();
    }

    public final void deleteOrders() {
        List<Long> selectedIds = getSelectedIds();
        List<MailReq> requests = new ArrayList<>();
        // getSelectedIds has already shown a toast for an empty selection, so this just returns.
        if (selectedIds.isEmpty()) {
            return;
        }
        for (Long id : selectedIds) {
            // The full id is sent. -3 is the state sent for deletion.
            requests.add(new MailReq(userInfo.getDepotCode(), id.longValue(), -3));
        }
        // All deletions go to the presenter as one batch, with one MailReq per id.
        mVm.submitMailReqs(requests);
    }

    public final void printSelected() {
        List<Long> selectedIds = getSelectedIds();
        if (selectedIds.isEmpty()) {
            return;
        }
        // The device MAC is read from preferences; a connected device goes straight to printing,
        // and otherwise the user is offered the device settings.
        String mac = SpHelper.getString("CURR_DEVICE_MAC");
        if (DeviceManager.getInstance().isConnected(mac)) {
            submitPrint(selectedIds);
        } else {
            showDeviceSetting();
        }
    }

    public final void showDeviceSetting() {
        if (getContext() == null) {
            return;
        }
        DialogConfig config = DialogConfigManager.getInstance().createDefault();
        // The dialog's confirm action opens the device management page.
        dialogHelper.show(config, () -> new FragmentNavigator().navigate(DeviceManageFragment.TAG, true));
    }

    public final void submitPrint(List<Long> ids) {
        // The presenter fetches the print orders for these ids, and the answer comes back through
        // onPrintOrdersLoaded.
        mVm.printMails(ids, mailer);
    }

    public final List<Long> getSelectedIds() {
        List<MailInfoResultBean> selectItems = adapter.getCheckedItems();
        List<Long> selectIds = new ArrayList<>();
        for (MailInfoResultBean item : selectItems) {
            selectIds.add(item.getId());
        }
        // The toast is shown here for an empty selection, so callers only need to check for an
        // empty list and return.
        if (selectIds.size() <= 0) {
            ToastUtils.showInContext("请选择需要打印的订单", hostActivity);
        }
        return selectIds;
    }

    public final void showHint(String message) {
        DialogConfig config = DialogConfigManager.getInstance().createHint(message, -1, R.string.basic_understand);
        // The alert's action is empty, so confirming only closes it.
        dialogHelper.showAlert(config, () -> {

        });
    }

    public final void printOrders(List<MailPrintOrderBean> printOrderList) {
        // Collects one MailReq per printed or failed sheet across the callbacks, and
        // onPrintComplete submits them together.
        final List<MailReq> reqList = new ArrayList<>();

        List printableList = PrinterDataHelper.getInstance().transformMailPrintDataList(printOrderList);
        // If no sheet can be printed, nothing happens and no message is shown.
        if (printableList == null || printableList.isEmpty()) {
            return;
        }
        final PrintDataParser parser = PrintTemplateManager.getInstance().getCurrOrderPrintDataParse();
        // Without a template parser, no job is created and only an error toast is shown.
        if (parser == null) {
            ToastUtils.showError("未获取到打印模板数据,请取消网络代理并重新打开app");
        } else {
            parser.setStaffCode(userInfo.getStaffCode());
            // The job targets the stored device MAC and sends its data automatically.
            final PrintJob printJob = PrintJob.create(SpHelper.getString("CURR_DEVICE_MAC"));
            printJob.setAutoSend(true);
            printJob.setPrintData(printableList, parser);
            printJob.setCallback(new PrintCallback() {
                @Override
                public void onPrintStart(String mac) {
                    String message = ResourceUtils.getString(R.string.settings_device_printing);
                    showProgress(message);

                    printStartTime = System.currentTimeMillis();
                    Logger.debug("PrintCollectData", "onPrintStart: " + printStartTime);
                }

                @Override
                public void onPrintSuccess(PrintSuccess success) {
                    // The order id is read back from the sheet's extra2 value, so each result
                    // matches its order; Long.parseLong throws if that value is not numeric.
                    long id = Long.parseLong(String.valueOf(success.getSheet().getExtra2()));
                    MailReq mailReq = new MailReq(userInfo.getDepotCode(), id, 2);
                    reqList.add(mailReq);

                    // The elapsed time is reported as a string, for example a start at 1000 and a
                    // finish at 3500 give "2500".
                    long diff = System.currentTimeMillis() - printStartTime;
                    PrintCollectData data = PrintCollectData.buildSuccess(success, false, String.valueOf(diff));
                    AnalyticsReporter.report(data);
                }

                @Override
                public void onPrintSend(PrintSendInfo info) {

                }

                @Override
                public void onPrintFail(PrintException e) {
                    ToastUtils.show(e.getMsg());
                    long id = Long.parseLong(String.valueOf(e.getSheet().getExtra2()));
                    // A failed sheet is recorded through a constructor that also carries the error
                    // message.
                    MailReq mailReq = new MailReq(userInfo.getDepotCode(), 2, id, e.getMsg());
                    reqList.add(mailReq);

                    long diff = System.currentTimeMillis() - printStartTime;
                    PrintCollectData data = PrintCollectData.buildFail(e, false, String.valueOf(diff));
                    AnalyticsReporter.report(data);
                }

                @Override
                public void onPrintComplete(PrintCompleteInfo info) {
                    // Runs after the whole job ends: the progress dialog closes and the collected
                    // sheet results are submitted.
                    dismissProgress();
                    ToastUtils.showRes(R.string.settings_device_print_complete);
                    // 发送单据请求
                    mVm.submitMailReqs(reqList);
                }
            });
            printJob.start();
        }
    }

    @UiThread
    public final void showProgress(String message) {
        if (getContext() == null) {
            return;
        }
        // Any earlier dialog is closed first, so only one progress dialog is ever open.
        dismissProgress();
        progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled, so it stays up until onPrintComplete closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @UiThread
    public final void dismissProgress() {
        // The dialog is dismissed and cleared even while the host is finishing.
        if (progressDialog != null && progressDialog.isShowing()) {
            // A dialog that is already hidden stays referenced until the next showProgress
            // replaces it.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrdersStatus(OrdersStatusEvent event) {
        // A null event is ignored; any other event reloads the list from page one.
        if (event == null) {
            return;
        }
        autoRefresh();
    }

    @Override
    public void showDialogMessage(String msg) {
        // Builds a message dialog from the text and shows it through dialogHelper.
        final DialogConfig config = DialogConfigManager.getInstance().createMessage(msg);
        dialogHelper.showDialog(config);
    }


    /**
     * The host gets the record count, which only status 2 sends, and a notice on every refresh.
     */
    public interface ListCallback {
        void updateRecordCount(int count);

        void onRefreshed();
    }
}

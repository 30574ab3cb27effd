/*
 * Shows one mail order, chosen by id, and lets the user pick a mailer, cancel, modify or print it.
 * onFragmentInit injects dependencies, registers with EventBus and binds the views;
 * onFragmentCreated then asks the view model to load the order. The view model answers through the
 * MailOrderView callbacks: onOrderLoaded, onSubmitResult, onPrintOrdersResult, onPrinted and the
 * message methods. Printing runs checkDeviceAndPrint, then requestPrintOrders, then
 * onPrintOrdersResult, then printMailOrders, whose PrintJob callbacks report each sheet's status
 * back to the view model. Refresh events go out on EventBus, and this fragment also receives them.
 * onDestroy releases the MailerManager listener, the EventBus registration and the view model.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.MailOrderView;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.MailDetailLauncher;
import com.brivitro.families.ztofamilies.MailDetailViewModel;
import com.brivitro.families.ztofamilies.MailListRefreshEvent;
import com.brivitro.families.ztofamilies.MailerManager;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.OrdersStatusEvent;
import com.brivitro.families.ztofamilies.PrintCallback;
import com.brivitro.families.ztofamilies.PrintCompleteInfo;
import com.brivitro.families.ztofamilies.PrintDataParser;
import com.brivitro.families.ztofamilies.PrintException;
import com.brivitro.families.ztofamilies.PrintJob;
import com.brivitro.families.ztofamilies.PrintSendInfo;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.ui.DeviceManageFragment;
import com.brivitro.families.ztofamilies.databinding.MailFragMailDetailBinding;
import com.brivitro.families.ztofamilies.manager.print.PrintCollectData;
import com.brivitro.families.ztofamilies.manager.print.PrintTemplateManager;
import com.brivitro.families.ztofamilies.manager.print.PrinterDataHelper;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean;
import com.brivitro.marketdomin.entity.result.mail.MailPrintOrderBean;
import com.brivitro.marketdomin.entity.result.mail.MailerBean;
import com.brivitro.print.transmit.bean.print.PrintSuccess;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 寄件订单详情页面
 */
public class MailDetailFragment extends ZtoBaseFragment implements MailOrderView<Object>, OnViewClickListener<Object> {

    public static final String TAG = MailDetailFragment.class.getSimpleName();

    public MailFragMailDetailBinding binding;
    public DialogManager dialogManager;
    public MailDetailViewModel mDetailVm;
    /**
     * Read from the arguments during injection; every load, cancel and print request is keyed by
     * this id.
     */
    @Autowired
    public long id;
    /**
     * A value of 1 makes back navigation post the refresh events.
     */
    @Autowired
    public int fromFlag;

    /**
     * Holds the last non-null order from onOrderLoaded and stays null until the first load
     * arrives.
     */
    public MailInfoResultBean mailInfo;
    public ProgressDialog progressDialog;
    public TextView warningMsgView;
    public CardView mailerLayout;
    /**
     * Set by the mailer popup or preselected in onOrderLoaded; when it is null, printing uses the
     * order's own express site.
     */
    public MailerBean selectedMailer;
    /**
     * This field is static, so all instances share it. onPrintStart sets it, and the fail and
     * success reports subtract it to get the elapsed time.
     */
    public static long printStartTime;

    public MailerManager.MailerChangeListener mailerChangeListener;
    public CurrentUserInfo currentUser;

    @Override
    public int getLayoutId() {
        return R.layout.mail_frag_mail_detail;
    }

    /**
     * Injection runs before the EventBus registration and view setup. The change listener is only
     * created here; it is registered with MailerManager later, in onOrderLoaded.
     */
    @Override
    public void onFragmentInit(Bundle arguments) {
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);

        // Paired with the unregister call in onDestroy. Events are delivered to
        // updateOrdersStatus.
        EventBus.getDefault().register(this);
        initData();
        initView();
        initMailerChangeListener();
    }

    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        // The result arrives asynchronously through onOrderLoaded.
        loadOrderDetail();
    }

    public final void initMailerChangeListener() {
        mailerChangeListener = this::onMailerChanged;
    }

    public void initData() {
        currentUser = UserManager.getInstance().getCurrentUser();
        dialogManager = new DialogManager(getFragmentManager());
    }

    public void initView() {
        // The menu entry set here is the cancel-order item that onClickMenu handles.
        dispatchEventSimple(StatusBarStyle.light, R.string.mail_detail, R.string.mail_cancel_order, -1);
        setStatusBarColor(R.color.status_bar_dark);
        binding = DataBindingUtil.bind(rootView);
        binding.setHandler(new DialogBinder<>(this));
        mailerLayout = binding.layoutMailer;
        warningMsgView = rootView.findViewById(R.id.tv_warning_msg);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.mail_btn_change_mailer:
                showMailerPopup();
                break;
            case R.id.mail_btn_modify:
                MailDetailLauncher mailDetailLauncher = new MailDetailLauncher();
                // Passes the current mailer selection, which may be null, together with the order
                // id.
                mailDetailLauncher.launch(this, mailDetailLauncher.buildArgs(id, selectedMailer));
                break;
            case R.id.btn_intercept_right:
                // Unlike mail_btn_print, this button skips the own-print check.
                checkDeviceAndPrint();
                break;
            case R.id.mail_btn_print:
                // Only a loaded order that is not own-print is blocked. With mailInfo still null,
                // the click goes on to checkDeviceAndPrint, and requestPrintOrders then shows a
                // toast.
                if (mailInfo != null && !mailInfo.isOwnPrint()) {
                    String msg = ResourceUtils.getString(R.string.mail_msg_can_not_repeat_print);
                    DialogConfig config = DialogConfigManager.getInstance().createConfigWithButton(msg,
                            -1, R.string.basic_understand);

                    // The dialog is only acknowledged; closing it does nothing.
                    dialogManager.showCustom(config, () -> {
                    });
                } else {
                    checkDeviceAndPrint();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickMenu(View view) {
        showCancelOrderDialog();
    }

    /**
     * The mailer is saved as default only when it is flagged for that. A null mailer clears both
     * the selection and the label, so printing falls back to the order's site.
     */
    private void onMailerChanged(MailerBean mailerTemp) {
        if (mailerTemp != null && mailerTemp.isChangeToDefaultFlag()) {
            mDetailVm.saveDefaultMailer(mailerTemp.getCode(), mailerTemp.getSourceFlag());
        }
        this.selectedMailer = mailerTemp;

        binding.tvMailer.setText(mailerTemp == null ? "" : mailerTemp.getName());
    }

    public final void checkDeviceAndPrint() {
        // printMailOrders reads the same key when it creates the PrintJob.
        String currDeviceMac = SpHelper.getString("CURR_DEVICE_MAC");
        if (DeviceManager.getInstance().isConnected(currDeviceMac)) {
            requestPrintOrders();
        } else {
            showConnectDeviceDialog();
        }
    }

    @UiThread
    public final void showProgressDialog(String msg) {
        // Skipped while the fragment is detached.
        if (getContext() == null) {
            return;
        }

        // 隐藏先前进度框
        dismissProgressDialog();

        // Only one dialog is kept in this field, which is why any earlier one is dismissed first.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(msg);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 禁止点击屏幕外取消显示
        progressDialog.setCanceledOnTouchOutside(false);
        // 禁止返回键取消
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @UiThread
    public final void dismissProgressDialog() {
        // The reference is cleared only when a showing dialog is dismissed.
        if (activity.isFinishing() || getContext() == null) {
            return;
        }
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    // 取消订单
    public final void showCancelOrderDialog() {
        DialogConfig config = DialogConfigManager.getInstance().createConfig(R.string.mail_cancel_order_hint);
        dialogManager.showConfirm(config, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                mDetailVm.cancelOrder(id);
            }
        });
    }

    @Override
    public void onSubmitResult(Boolean isRefresh) {
        postRefreshEvents(isRefresh);
        loadOrderDetail();
    }

    @Override
    public void onPrintOrdersResult(List<MailPrintOrderBean> orders) {
        // A null or empty list still posts the refresh events, so the list pages update after the
        // failure.
        if (orders == null || orders.size() == 0) {
            ToastUtils.show("获取电子面单失败！", activity);
            postRefreshEvents(true);
        } else {
            printMailOrders(orders);
        }
    }

    public void postRefreshEvents(boolean isRefresh) {
        // false posts nothing.
        if (isRefresh) {
            // This fragment is itself subscribed, so the OrdersStatusEvent also reloads this page
            // through updateOrdersStatus.
            EventBus.getDefault().post(new OrdersStatusEvent());
            EventBus.getDefault().post(new MailListRefreshEvent());
        }
    }

    public void printMailOrders(List<MailPrintOrderBean> printOrdersBoList) {
        List printDataList =
                PrinterDataHelper.getInstance().transformMailPrintDataList(printOrdersBoList);
        // Returns without any message when nothing could be transformed.
        if (printDataList == null || printDataList.isEmpty()) {
            return;
        }
        PrintDataParser printDataParser =
                PrintTemplateManager.getInstance().getCurrOrderPrintDataParse();
        // A missing template parser stops printing with a toast before any job is created.
        if (printDataParser == null) {
            ToastUtils.showShort("未获取到打印模板数据,请取消网络代理并重新打开app");
            return;
        }
        // currentUser was captured in initData.
        printDataParser.setStaffCode(currentUser.getStaffCode());

        PrintJob printJob = PrintJob.create(SpHelper.getString("CURR_DEVICE_MAC"));
        printJob.setAutoCut(true);
        printJob.setPrintData(printDataList, printDataParser);
        printJob.setCallback(new PrintCallback() {
            @Override
            public void onPrintStart(String message) {
                String msg = ResourceUtils.getString(R.string.settings_device_printing);
                showProgressDialog(msg);
                // Stored in the static field that the fail and success callbacks subtract from.
                MailDetailFragment.printStartTime = System.currentTimeMillis();
                Logger.d("PrintCollectData", "onPrintStart: " + MailDetailFragment.printStartTime);
            }

            @Override
            public void onPrintSend(PrintSendInfo printSendInfo) {
            }

            @Override
            public void onPrintFail(PrintException printException) {
                // extra2 of the sheet must hold the numeric order id; Long.parseLong throws if it
                // does not.
                long orderId = Long.parseLong(printException.getSheet().getExtra2().toString());
                String msg = printException.getMsg();
                // -2 is the status sent on failure, with the printer's message; onPrintSuccess
                // sends 2 with no message.
                mDetailVm.updatePrintStatus(-2, orderId, msg);

                // Elapsed milliseconds are sent as a string; for example, a start at 1000 and a
                // failure at 4500 report "3500".
                AnalyticsReporter.report(PrintCollectData.buildFail(printException, false,
                        String.valueOf(System.currentTimeMillis() - MailDetailFragment.printStartTime)));
            }

            @Override
            public void onPrintComplete(PrintCompleteInfo printCompleteInfo) {
                // Completion dismisses the progress dialog whatever the per-sheet results were.
                dismissProgressDialog();
            }

            @Override
            public void onPrintSuccess(PrintSuccess printSuccess) {
                long orderId = Long.parseLong(printSuccess.getSheet().getExtra2().toString());
                mDetailVm.updatePrintStatus(2, orderId, null);

                AnalyticsReporter.report(PrintCollectData.buildSuccess(printSuccess, false,
                        String.valueOf(System.currentTimeMillis() - MailDetailFragment.printStartTime)));
            }
        });
        printJob.start();
    }

    public void loadOrderDetail() {
        // Also called after submits and on every OrdersStatusEvent.
        mDetailVm.loadOrder(id);
    }

    public void requestPrintOrders() {
        if (mailInfo == null) {
            ToastUtils.show("请选择需要打印的订单", activity);
            return;
        }
        // A chosen mailer replaces the order's express site name, code and source flag.
        if (selectedMailer != null) {
            mDetailVm.submitPrintOrder(id, selectedMailer.getName(), selectedMailer.getCode(),
                    selectedMailer.getSourceFlag());
        } else {
            mDetailVm.submitPrintOrder(id, mailInfo.getExpressSiteName(), mailInfo.getExpressSiteCode(),
                    mailInfo.getSourceFlag());
        }
    }

    public final void showMailerPopup() {
        // Anchored to the bottom of mailerLayout and offset by its height. mailInfo must already
        // be loaded.
        MailerManager.getInstance().showPopup(mailInfo.isZtoChannel(),
                mailerLayout, Gravity.BOTTOM, 0, mailerLayout.getHeight());
    }

    @Override
    public void onOrderLoaded(MailInfoResultBean mailBO) {
        if (mailBO != null) {
            mailInfo = mailBO;
            binding.setBean(mailBO);
            // printed is true exactly when the print flag equals 0.
            boolean printed = mailBO.getPrintFlag() == 0;
            List<MailerBean> mailers = MailerManager.getInstance().getMailers();
            if (2 == mailBO.getPrintFlag()
                    || 3 == mailBO.getPrintFlag()) {
                mailerLayout.setVisibility(View.GONE);
            } else {
                int color = R.color.color_app;
                if (mailers == null || mailers.isEmpty()) {
                    mailerLayout.setVisibility(View.GONE);

                    binding.thirdButton.setClickable(!printed);
                    color = printed ? R.color.color_grey : R.color.color_app;
                    binding.thirdButton.setBackgroundResource(color);
                } else {
                    // Called on every load that has mailers; onDestroy removes it.
                    MailerManager.getInstance().addChangeListener(mailerChangeListener);
                    mailerLayout.setVisibility(View.VISIBLE);
                    selectedMailer = MailerManager.getInstance().getDefaultMailer();
                    if (mailBO.isZtoChannel()) {
                        // 中通渠道订单只保留中通寄件员作为默认寄件员
                        if (selectedMailer != null) {
                            if (!selectedMailer.isZtoMailer()) {
                                selectedMailer = null;
                            }
                        }
                    }
                    binding.tvMailer.setText(selectedMailer == null || StringUtils.isEmpty(selectedMailer.getName()) ? "" :
                            selectedMailer.getName());
                    binding.thirdButton.setClickable(true);
                    // On this branch, color is still color_app.
                    binding.thirdButton.setBackgroundResource(color);
                }
            }

            // The warning is only ever hidden; nothing in this class makes it visible again.
            if (mailBO.isZtoChannel() || !printed) {
                warningMsgView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg, activity);
    }

    @Override
    public void showMessage(String msg) {
        DialogConfig config = DialogConfigManager.getInstance().createMessageConfig(msg);
        // The alert has no callback on dismiss.
        dialogManager.showAlert(config, (Runnable) null);
    }

    @Override
    public void onFail(String msg, String code) {
        // The error code is ignored; only the message is shown.
        showToast(msg);
    }

    @Override
    public void onPrinted(Boolean isPrinted) {
        postRefreshEvents(isPrinted);
    }

    @Override
    public void onItemClick(View v, Object item) {

    }

    @Override
    public boolean onBackPressedSupport() {
        // Refresh events are posted on back only when the page was opened with fromFlag 1.
        postRefreshEvents(1 == fromFlag);
        return super.onBackPressedSupport();
    }

    public void showConnectDeviceDialog() {
        // 跳转到设备管理页面
        if (getContext() == null) {
            return;
        }

        DialogConfig config = DialogConfigManager.getInstance().createDefaultConfig();
        // Confirming opens the device management page so that a printer can be connected.
        dialogManager.showAlert(config, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                FragmentNavigator navigator = new FragmentNavigator();
                navigator.navigateTo(DeviceManageFragment.TAG, true);
            }
        });
    }

    /**
     * Runs on the main thread, so the reload can touch views. A null event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrdersStatus(OrdersStatusEvent event) {
        if (event == null) {
            return;
        }

        loadOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener registered in onOrderLoaded is removed first, so MailerManager stops
        // calling into this destroyed fragment.
        MailerManager.getInstance().removeChangeListener(mailerChangeListener);
        EventBus.getDefault().unregister(this);
        // The view model is cleared last, after the listeners that could trigger it have been
        // removed.
        mDetailVm.clear();
    }
}

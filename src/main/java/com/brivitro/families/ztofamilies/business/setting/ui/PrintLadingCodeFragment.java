/*
 * Builds and prints batches of pickup-code labels from a shelf code, a starting lading code and a
 * count, with an optional advertisement attached. The input watcher enables the print button only
 * for a non-empty lading code and a positive count and previews the printed code. A print tap
 * checks the device connection, then loadPrintItems builds the labels either directly or after an
 * ad lookup and hands them to printLadingCodes through PrintItemsCallback. The printer callbacks
 * restore the button on completion and report durations measured from the shared static
 * printStartTime. A switch stores a sync-print flag in preferences.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.PrintLadingCode;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.setting.bean.LadingCodeTagBean;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.PrintException;
import com.brivitro.families.ztofamilies.AdLadingCodeInfoUseCase;
import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.manager.print.AdLadingBean;
import com.brivitro.families.ztofamilies.manager.print.AdLadingCodeManager;
import com.brivitro.families.ztofamilies.manager.print.PrintCollectData;
import com.brivitro.families.ztofamilies.manager.print.PrinterDataHelper;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.PrintCompleteInfo;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.RouterManager;
import com.brivitro.families.ztofamilies.ConsolePrintData;
import com.brivitro.families.ztofamilies.PrintSendInfo;
import com.brivitro.families.ztofamilies.ResponseCallback;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.MaskTransformation;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.families.ztofamilies.PrintCallback;
import com.brivitro.marketdomin.entity.request.adverts.LadingCodeInfoRequ;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.print.AdEngineResult;
import com.brivitro.print.console.database.model.ConsoleTemplate;
import com.brivitro.print.transmit.bean.print.PrintSuccess;

import java.util.ArrayList;
import java.util.List;

public class PrintLadingCodeFragment extends ZtoBaseFragment implements OnViewClickListener {

    public static final String TAG = PrintLadingCodeFragment.class.getSimpleName();

    /**
     * Read from the "SYNC_PRINT_LADING_CODE" preference in initData; in this class it only sets
     * the switch's starting state.
     */
    public boolean syncPrint;

    public SettingActionTab statusTab;

    public CurrentUserInfo currentUserInfo;

    public DialogManager printDialog;

    public EditText shelfCodeEdit;

    public EditText ladingCodeEdit;

    public EditText countEdit;

    public TextView previewText;

    /**
     * Attached to all three edit texts, so any edit re-evaluates the whole form from the current
     * field values.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String shelfCode = shelfCodeEdit.getText().toString();
            String ladingCode = ladingCodeEdit.getText().toString();
            String count = countEdit.getText().toString();
            boolean empty;
            try {
                // A non-number or a value outside int range (e.g. "abc" or "99999999999") throws
                // and counts as empty; the shelf code never gates the button.
                empty = ladingCode.isEmpty() || count.isEmpty() || Integer.valueOf(count) < 1;
            } catch (NumberFormatException e) {
                empty = true;
            }
            if (empty) {
                previewText.setVisibility(View.GONE);
                printButton.setBackgroundResource(R.drawable.basic_bg_corner_22_gray);
                printButton.setClickable(false);
            } else {
                previewText.setVisibility(View.VISIBLE);
                // The preview joins the trimmed, uppercased shelf code and the lading code with no
                // separator; e.g. "a1 " and "0005" show "A10005", while the printed barcode uses
                // "A1-0005".
                String format = ResourceUtils.getString(R.string.settings_device_print_style_preview, shelfCode.trim().toUpperCase() + ladingCode);
                previewText.setText(format);
                printButton.setBackgroundResource(R.drawable.basic_bg_corner_22_blue);
                printButton.setClickable(true);
            }
        }
    };

    public AdLadingCodeInfoUseCase adLadingCodeInfoUseCase;

    public Button printButton;

    /**
     * Static, so it is shared across instances; 0 means no start time has been recorded for the
     * current job.
     */
    public static long printStartTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_print_lading_code;
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // Refreshed each time the page becomes visible so a template chosen on another page
        // appears here.
        refreshStatusMessage();
    }

    @Override
    public void onFragmentInit(Bundle savedInstanceState) {
        // adLadingCodeInfoUseCase is never assigned in this class, so this injection must supply
        // it; initData runs before initView because the switch is set from syncPrint.
        App.getInstance().getAppComponent().inject(this);
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A null list means printing is abandoned; printLadingCodes also ignores an empty list.
     */
    public interface PrintItemsCallback {
        void onItemsReady(List<ConsolePrintData> items);
    }

    public final void loadPrintItems(PrintItemsCallback callback) {
        // The shelf code is trimmed and uppercased here as in the preview, while the lading code
        // is used as typed.
        String shelfCode = shelfCodeEdit.getText().toString().trim().toUpperCase();
        String ladingCode = ladingCodeEdit.getText().toString();
        String countStr = countEdit.getText().toString();
        int count;
        try {
            // A non-numeric count becomes 0, which builds an empty list and so prints nothing.
            count = Integer.parseInt(countStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            count = 0;
        }
        // More than 100 labels is refused with a toast and a null list.
        if (count > 100) {
            ToastUtils.show("批量打印数量不能超过100");
            callback.onItemsReady(null);
            return;
        }

        // Without ad printing or an ad-capable template, labels are built at once with no ad data.
        if (!AdLadingCodeManager.getInstance().isAdPrintOpen()) {
            callback.onItemsReady(buildPrintItems(count, shelfCode, ladingCode, null));
            return;
        }

        if (!AdLadingCodeManager.getInstance().isSupportAdTemplate()) {
            // 非特定界面模板
            callback.onItemsReady(buildPrintItems(count, shelfCode, ladingCode, null));
            return;
        }

        ConsoleTemplate template = PrinterDataHelper.getInstance().getPrintLadingTemplate().getTemplate();
        // Without a template code the method returns without calling the callback, so nothing
        // prints and the button is left as it is.
        if (template == null || StringUtils.isEmpty(template.getCode())) {
            return;
        }
        // The request carries the label count and the template code.
        adLadingCodeInfoUseCase.setRequest(new LadingCodeInfoRequ(count, template.getCode()));
        // A final copy of count lets the anonymous callback read it.
        final int printCount = count;
        adLadingCodeInfoUseCase.execute(new ResponseCallback<AdEngineResult>() {
            @Override
            public void onNext(AdEngineResult customerResult) {
                AdLadingBean bean = null;

                // A null result or missing adInfo still prints labels, just without ad images.
                if(customerResult!=null&&customerResult.getAdInfo()!=null){
                    bean =
                            new AdLadingBean(customerResult.getAdInfo().getQrCodePicture(), customerResult.getAdInfo().getAdPicture(), customerResult.getAdNum(),customerResult.getAdInfo().getAdPlanCode());
                }
                callback.onItemsReady(buildPrintItems(printCount, shelfCode, ladingCode, bean));
            }

            @Override
            public void onErrorResponse(String errorCode, String message) {
                // A failed ad lookup falls back to plain labels instead of stopping the print.
                callback.onItemsReady(buildPrintItems(printCount, shelfCode, ladingCode, null));
            }
        });
    }

    public final void onPrintClick() {
        loadPrintItems(printLadingCodes -> printLadingCodes(printLadingCodes));
    }

    private void printLadingCodes(List<ConsolePrintData> printLadingCodes) {
        // A null or empty list returns before the button changes, so it stays usable.
        if (printLadingCodes == null || printLadingCodes.size() == 0) return;
        printButton.setText(R.string.settings_device_printing);
        printButton.setBackgroundResource(R.drawable.basic_bg_corner_22_gray);
        printButton.setClickable(false);
        // The target printer is read from the "CURR_DEVICE_MAC" preference.
        String deviceMac = SpHelper.getString("CURR_DEVICE_MAC");
        // Reset so the first onPrintStart of this job records the start time.
        printStartTime = 0;
        AnalyticsReporter.reportEvent("打印提货码");
        PrinterDataHelper.getInstance()
                .printWithAction(currentUserInfo.getStaffCode(), deviceMac,
                        printLadingCodes,
                        false, new PrintCallback() {
                            @Override
                            public void onPrintComplete(PrintCompleteInfo info) {
                                // Completion is the only callback here that turns the button back
                                // to blue and clickable.
                                ToastUtils.show(R.string.settings_device_print_complete);
                                printButton.setText(R.string.settings_device_print);
                                printButton.setBackgroundResource(R.drawable.basic_bg_corner_22_blue);
                                printButton.setClickable(true);
                                printStartTime = 0;
                            }

                            @Override
                            public void onPrintFail(PrintException e) {
                                ToastUtils.show(e.getMsg());

                                // Each report measures from the previous start, success or
                                // failure, then moves the mark to now; e.g. start at 1000 ms and
                                // failure at 1800 ms reports "800".
                                String duration = (System.currentTimeMillis() - printStartTime) + "";
                                printStartTime = System.currentTimeMillis();
                                AnalyticsReporter.reportPrint(PrintCollectData.buildFail(e, true, duration));
                            }

                            @Override
                            public void onPrintStart(String taskId) {
                                printButton.setText(R.string.settings_device_printing);
                                printButton.setBackgroundResource(R.drawable.basic_bg_corner_22_gray);
                                printButton.setClickable(false);
                                // Only the first start of a job sets the time; later starts keep
                                // the existing mark.
                                if (printStartTime == 0) {
                                    printStartTime = System.currentTimeMillis();
                                    Logger.info("PrintCollectData", "onPrintStart: " + printStartTime);
                                }
                            }

                            @Override
                            public void onPrintSend(PrintSendInfo printSendInfo) {

                            }

                            @Override
                            public void onPrintSuccess(PrintSuccess msg) {
                                // Successive labels are timed back to back: a start at 1000,
                                // success at 1800 and next success at 2300 report "800" then
                                // "500".
                                String duration = (System.currentTimeMillis() - printStartTime) + "";
                                printStartTime = System.currentTimeMillis();

                                Logger.info("PrintCollectData", "onPrintSuccess: " + printStartTime);

                                PrintCollectData data =
                                        PrintCollectData.buildSuccess(msg, true, duration);
                                Log.e("info", "printCountTime>>>>" + duration);

                                AnalyticsReporter.reportPrint(data);
                            }
                        });
    }

    /**
     * Each label takes a base bean from PrinterDataHelper and is filled with the shelf code, the
     * current lading code, their hyphen-joined barcode and the print time; with an ad bean it also
     * gets the ad fields, and one ad-print event is reported per label.
     */
    public final List<ConsolePrintData> buildPrintItems(int count, String shelfCode, String ladingCode, AdLadingBean adLadingBean) {
        List<ConsolePrintData> items = new ArrayList<>();
        // Falls back to an empty depot code when there is no current user.
        String depotCode = UserManager.getInstance().getCurrentUser() != null ? UserManager.getInstance().getCurrentUser().getDepotCode() : "";
        for (int i = 0; i < count; i++) {
            LadingCodeTagBean bean =
                    PrinterDataHelper.getInstance().getBasePrinterBean();
            bean.setShelfCode(shelfCode);
            bean.setLadingCode(ladingCode);
            // E.g. shelf "A1" and lading code "0005" give "A1-0005", which is both the label's
            // barcode field and the item's second argument.
            String barCode = shelfCode + "-" + ladingCode;
            bean.setLadingBarCode(barCode);
            bean.setPrintDate(DateUtil.getCurrentTime());
            if (adLadingBean != null) {
                bean.setAdQrCode(adLadingBean.getQrImg());
                bean.setAdImg(adLadingBean.getContentImg());
                bean.setAdPlanCode(adLadingBean.getAdPlanCode());
                AnalyticsReporter.reportAdPrint(depotCode, adLadingBean.getAdPlanCode(), "");

            }

            ConsolePrintData item =
                    new ConsolePrintData(JsonUtils.toJson(bean),
                            barCode);
            items.add(item);
            // the next label gets the following lading code
            ladingCode = BusinessTypeUtils.nextCode(ladingCode);
        }
        return items;
    }

    public final void initData() {
        currentUserInfo = UserManager.getInstance().getCurrentUser();
        syncPrint = SpHelper.getBoolean("SYNC_PRINT_LADING_CODE", false);
    }

    public final void initView() {
        dispatchEvent(StatusBarStyle.light, R.string.account_print_lading_code, -1, -1, true);
        StatusBarUtils.setColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightMode(requireActivity());
        printDialog = new DialogManager(getChildFragmentManager());

        // The three edit texts, the preview text and the print button come from this binding, and
        // the watcher relies on all of them being set.
        PrintLadingCode binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<>(this));
        printButton = binding.submitButton;
        shelfCodeEdit = binding.firstEditText;
        shelfCodeEdit.addTextChangedListener(inputWatcher);
        ladingCodeEdit = binding.secondEditText;
        ladingCodeEdit.addTextChangedListener(inputWatcher);
        countEdit = binding.thirdEditText;
        countEdit.addTextChangedListener(inputWatcher);
        previewText = binding.hintTextView;
        statusTab = binding.settingTab;
        statusTab.setMsgTextColor(getResources().getColor(R.color.setting_msg_text));

        // Transformation methods change only how the text is shown; getText still returns the
        // typed shelf code.
        shelfCodeEdit.setTransformationMethod(new MaskTransformation());

        Switch switchView = binding.switchView;
        switchView.setChecked(syncPrint);
        // Each toggle writes the preference at once, so the next initData reads the new value.
        switchView.setOnCheckedChangeListener((compoundButton, checked) -> SpHelper.putBoolean("SYNC_PRINT_LADING_CODE", checked));
    }

    public final void refreshStatusMessage() {
        String message = PrinterDataHelper.getInstance().getPageSpecAndTemplateName();
        statusTab.setMsgText(message);
    }

    @Override
    public void onViewClick(View view) {
        // Printing needs a connected device; otherwise a dialog offers a way to the device
        // management page.
        if (R.id.tv_print == view.getId()) {
            boolean connected = DeviceManager.getInstance().isConnected();
            if (!connected) {
                showDeviceDialog();
                return;
            }
            onPrintClick();
        } else if (R.id.setting_status == view.getId()) {
            // Opens the print template list; refreshStatusMessage shows the result when this page
            // becomes visible again.
            RouterManager.getInstance().build("PRINT_TEMPLATE_LIST").navigation();
        }
    }

    public final void showDeviceDialog() {
        DialogConfig config = DialogConfigManager.getInstance().getConfig();
        // The dialog's action opens DeviceManageFragment.
        printDialog.show(config, () -> new FragmentNavigator().navigateTo(DeviceManageFragment.TAG));
    }

    @Override
    public void onDataBound(View view, Object o) {

    }

    @Override
    public void showIotGuide() {
        new FragmentNavigator().openGuide(mActivity, 12);
    }
}

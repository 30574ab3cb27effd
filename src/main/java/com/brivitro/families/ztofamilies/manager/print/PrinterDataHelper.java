/*
 * Builds print payloads for lading-code labels and mail orders, and sends label batches to the
 * printer as print jobs. The active template is read from a stored JSON preference on every
 * lookup, with a default console template used when nothing is stored. The template supplies both
 * the label bean's QR code and description and the parser's isv and template codes. Label entry
 * points check the printer connection and turn each tag into a LadingCodeTagBean serialised to
 * JSON inside ConsolePrintData, then hand the list to printWithAction, which configures and runs a
 * PrintJob. A lazily created singleton and a static start timestamp are the only state kept
 * between calls.
 */
package com.brivitro.families.ztofamilies.manager.print;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.business.setting.bean.LadingCodeTagBean;
import com.brivitro.families.ztofamilies.business.setting.ui.DeviceManageFragment;
import com.brivitro.families.ztofamilies.PrintDataParser;
import com.brivitro.families.ztofamilies.PrintJob;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.PrintException;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.PrintTemplateItem;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.PrintCompleteInfo;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.ConsolePrintData;
import com.brivitro.families.ztofamilies.PrintSendInfo;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.families.ztofamilies.PrintCallback;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.account.WxQrResultBean;
import com.brivitro.marketdomin.entity.result.mail.MailPrintOrderBean;
import com.brivitro.marketdomin.entity.result.setting.PrintTemplateBean;
import com.brivitro.print.console.database.model.ConsoleTemplate;
import com.brivitro.print.transmit.bean.print.PrintSuccess;
import com.brivitro.sso.utils.SVUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no template or device state of its own; every lookup rereads preferences, so a template
 * saved elsewhere is used from the next call on.
 */
public class PrinterDataHelper {

    /**
     * Marker searched for inside the template's join script to decide whether the job uses the
     * custom font.
     */
    private static final String KEY_CUSTOM_FONT_NAME = "customFontName";

    private static final String TAG = "PrinterDataHelper";

    /**
     * volatile is needed by the double-checked locking in getInstance, so that other threads see
     * only a fully built instance.
     */
    private static volatile PrinterDataHelper mInstance;

    /**
     * Written in onPrintStart and read by the fail and success callbacks to report elapsed
     * milliseconds; all jobs started through printerLoadingCode share it, so a later start
     * overwrites it.
     */
    private static long mStartTime;

    /**
     * Turns each tag into one ConsolePrintData, in input order; an empty list gives an empty
     * result. Tag fields map as footer to bill code, content to lading code, hint to mobile and
     * caption to receiver name; depotCode is used only for the ad-binding report.
     */
    private List<ConsolePrintData> convert2ConsoleDataList(List<LadingCodeTagBean.TextFields> tagList, String depotCode) {
        List<ConsolePrintData> list = new ArrayList<>();
        for (LadingCodeTagBean.TextFields tag : tagList) {
            String billCode = tag.getFooter();
            String ladingCode = tag.getContent();
            String mobileNum = tag.getHint();
            String receiverName = tag.getCaption();

            // getPrinterBean builds a new bean each time, so template, QR and ad data are re-read
            // per tag and values never carry over from the previous tag.
            LadingCodeTagBean bean = PrinterDataHelper.getInstance().getPrinterBean();
            // The ad binding is reported only when ad data supplied a plan code for this label.
            if (bean.getAdPlanCode() != null) {
                AnalyticsReporter.reportAdBind(depotCode,
                        bean.getAdPlanCode(), billCode);
            }
            bean.setBillCode(billCode);
            bean.setBillBarCode(billCode);

            // Example: "A-3-1024" splits into three parts, so the shelf is "A-3" (up to the last
            // hyphen) and the lading code is "1024". "1024" gives one part, an empty shelf and
            // lading code "1024". "A-" also gives one part, because split drops trailing empty
            // strings.
            String[] ladingCodeArray = ladingCode.split("-");
            if (ladingCodeArray != null && ladingCodeArray.length >= 2) {
                int index = ladingCode.lastIndexOf('-');
                bean.setShelfCode(ladingCode.substring(0, index));
                bean.setLadingCode(ladingCodeArray[ladingCodeArray.length - 1]);
            } else {
                bean.setShelfCode("");
                bean.setLadingCode(ladingCode);
            }
            // The barcode always carries the full, unsplit lading code.
            bean.setLadingBarCode(ladingCode);

            // Example: "13812345678" gives "1381234" and "5678". Numbers of 7 characters or fewer,
            // or empty ones, leave both mobile fields unset.
            if (!StringUtils.isEmpty(mobileNum) && mobileNum.length() > 7) {
                bean.setMobileSeven(mobileNum.substring(0, 7));
                bean.setMobileEnd(mobileNum.substring(7));
            }

            bean.setReceiverName(receiverName);

            bean.setPrintDate(DateUtil.now());

            // The whole bean is serialised to JSON, with the raw lading code passed as the second
            // argument.
            ConsolePrintData data = new ConsolePrintData(JsonUtils.toJson(bean), ladingCode);
            list.add(data);
        }
        return list;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private PrinterDataHelper() {

    }

    /**
     * The first check skips locking once the instance exists; the second check inside the lock
     * stops two threads that both saw null from creating two instances.
     */
    public static PrinterDataHelper getInstance() {
        if (mInstance == null) {
            synchronized (PrinterDataHelper.class) {
                if (mInstance == null) {
                    mInstance = new PrinterDataHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Does nothing without a FragmentManager; the dialog's confirm action navigates to the device
     * management screen.
     */
    private void showConnectDeviceDialog(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        DialogConfig dialogConfig = DialogConfigManager.getInstance().getConfig();
        new DialogManager(fragmentManager).show(dialogConfig, () -> {
            new FragmentNavigator().navigateTo(DeviceManageFragment.TAG);
        });
    }

    /**
     * Custom templates supply their own QR code and description. Otherwise the QR content comes
     * from the stored "wx_office_info" JSON and a fixed description is used. If parsing throws,
     * the exception is caught and both stay null; if the JSON parses to null, only the QR code is
     * null.
     */
    public LadingCodeTagBean getBasePrinterBean() {
        PrintTemplateItem templateItem = getPrintLadingTemplate();
        LadingCodeTagBean bean = new LadingCodeTagBean();
        String qrCode = null;
        String description = null;
        if (templateItem.isCustomTemplate()) {
            PrintTemplateBean templateBean = templateItem.getTemplateBean();
            qrCode = templateBean.getQrCode();
            description = templateBean.getDesc();

        } else {
            // Only the preference fallback is guarded; a custom template whose bean is null would
            // throw out of this method.
            try {
                String qrJson = SpHelper.getString("wx_office_info", "");
                WxQrResultBean wxQrResultBean = JsonUtils.fromJson(qrJson, WxQrResultBean.class);
                qrCode = wxQrResultBean != null ? wxQrResultBean.getContent() : null;
                description = "扫码关注微信取件示例便民服务";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Device extras are set only when present, so absent values leave the bean's defaults in
        // place.
        PmgExtraBean pmgExtraBean = PrintDeviceInfoUtil.getPmgExtraBeanInfo();
        if (pmgExtraBean != null) {
            bean.setPmgExtra(pmgExtraBean);
        }
        BusinessExtra businessExtraBean = PrintDeviceInfoUtil.getBusinessExtraBeanInfo();
        if (businessExtraBean != null) {
            bean.setBusinessExtra(businessExtraBean);
        }
        // The local extension is copied only when the stored string is non-empty.
        String localext = SVUtils.getString("key_lading_code_localext");
        if (!TextUtils.isEmpty(localext)) {
            bean.setLocalExt(localext);
        }

        bean.setQrCode(qrCode);
        bean.setDescription(description);
        return bean;
    }

    /**
     * Returns null when the selected template has no console template.
     */
    public String getConsoleCode() {
        PrintTemplateItem item = getPrintLadingTemplate();
        ConsoleTemplate console = item.getConsoleTemplate();
        if (console == null) {
            return null;
        }
        return console.getCode();
    }

    /**
     * Returns null when there is no console template, or when the home-delivery variant, looked up
     * by the selected template's title, is not found. Callers such as printWithAction treat null
     * as "no template".
     */
    public PrintDataParser getLadingConsoleParser(boolean isHomeDelivery) {
        PrintTemplateItem item = getPrintLadingTemplate();
        if (item == null || item.getConsoleTemplate() == null) {
            return null;
        }

        ConsoleTemplate templateModel;
        if (isHomeDelivery) {
            String title = item.getConsoleTemplate().getTitle();
            templateModel = PrintTemplateManager.getInstance().getHomeDeliveryLadingTemp(title);
        } else {
            templateModel = item.getConsoleTemplate();
        }

        if (templateModel == null) {
            return null;
        }

        PrintDataParser printDataParser = new PrintDataParser();
        printDataParser.setIsvCode(templateModel.getIsvCode());
        printDataParser.setTemplateCode(templateModel.getCode());
        return printDataParser;
    }

    /**
     * Custom templates give their name plus a size suffix, but only for size types 1 and 2; any
     * other size type gives "". Non-custom templates give the console title, and "" is returned
     * when nothing applies.
     */
    public String getPageSpecAndTemplateName() {
        String ladingCodeTemplateStr = "";
        PrintTemplateItem item = getPrintLadingTemplate();
        if (item != null) {
            if (item.isCustomTemplate()) {
                PrintTemplateBean templateBean = item.getTemplateBean();
                if (1 == templateBean.getSizeType()) {
                    ladingCodeTemplateStr = templateBean.getName() + "（40*30）";
                } else if (2 == templateBean.getSizeType()) {
                    ladingCodeTemplateStr = templateBean.getName() + "（60*40）";
                }
            } else {
                if (item.getConsoleTemplate() != null) {
                    ladingCodeTemplateStr = item.getConsoleTemplate().getTitle();
                }
            }
        }
        return ladingCodeTemplateStr;
    }

    /**
     * 获取当前打印模板
     */
    public synchronized PrintTemplateItem getPrintLadingTemplate() {
        // An empty preference yields a new item holding the default console template with type 1;
        // otherwise the stored JSON is deserialised as-is.
        String ladingCodeTemplate = SpHelper.getString("PRINT_LADING_TEMPLATE");
        if (StringUtils.isEmpty(ladingCodeTemplate)) {
            PrintTemplateItem itemModel = new PrintTemplateItem();
            ConsoleTemplate model = PrintTemplateManager.getInstance().getDefaultLadingTemplate();
            itemModel.setConsoleTemplate(model);
            itemModel.setTemplateType(1);
            return itemModel;
        }
        return JsonUtils.fromJson(ladingCodeTemplate, PrintTemplateItem.class);
    }

    /**
     * Adds ad QR, image and plan code to the base bean only when the ad manager returns data;
     * otherwise those fields stay unset.
     */
    public LadingCodeTagBean getPrinterBean() {
        LadingCodeTagBean bean = getBasePrinterBean();
        AdLadingBean adLadingBean = AdLadingCodeManager.getInstance().getAdPrintData();
        if (adLadingBean != null) {
            bean.setAdQrCode(adLadingBean.getQrImg());
            bean.setAdImg(adLadingBean.getContentImg());
            bean.setAdPlanCode(adLadingBean.getAdPlanCode());
        }
        return bean;
    }

    /**
     * On a missing parser it shows a toast and returns without calling the callback. Otherwise it
     * sets the custom-font flag, puts the staff code on the parser and builds and runs the
     * PrintJob.
     */
    public void printWithAction(String staffCode, String deviceMac, List<ConsolePrintData> printDataList,
                                boolean isHomeDelivery, PrintCallback callback) {
        PrintDataParser printDataParser = PrinterDataHelper.getInstance().getLadingConsoleParser(isHomeDelivery);
        if (printDataParser == null) {
            ToastUtils.showLong("未获取到打印模板数据,请取消网络代理并重新打开app");
            return;
        }

        boolean isShowDialog = true;
        // The font check uses the selected template's join script, not the home-delivery variant
        // that may have been chosen for the parser.
        String joinScript = getPrintLadingTemplate().getConsoleTemplate().getJoinScript();
        boolean customFont = false;
        if (joinScript != null && joinScript.contains(KEY_CUSTOM_FONT_NAME)) {
            // Example: a script containing customFontName followed by "RobotoMono-Medium" splits
            // so that array[1] holds the text after the first marker, which contains the font
            // name, so customFont becomes true.
            String[] array = joinScript.split(KEY_CUSTOM_FONT_NAME);
            if (array.length > 1 && null != array[1]) {
                if (array[1].contains("RobotoMono-Medium")) {
                    customFont = true;
                }
            }
        }
        printDataParser.setStaffCode(staffCode);

        // Every setting must be applied before execute starts the job.
        PrintJob printJob = PrintJob.create(deviceMac);
        printJob.showDialog(isShowDialog);
        printJob.setData(printDataList, printDataParser);
        printJob.setCallback(callback);
        printJob.setCustomFont(customFont);
        printJob.setPreview(false);
        printJob.setSilent(false);
        // The font file names are set the same way whether or not customFont is true.
        printJob.setFontName("TXRobotoMono-Medium.otf");
        printJob.setBoldFontName("TXRobotoMono-Medium.otf");
        printJob.execute();
    }

    /**
     * Null or empty tags return without calling the callback, as does a disconnected printer. The
     * first tag's home-delivery flag applies to the whole batch, and the caller's callback
     * receives all print events.
     */
    public void printerLadingCodeForRn(List<LadingCodeTagBean.TextFields> tags, PrintCallback callback) {
        if (tags == null || tags.isEmpty()) {
            return;
        }
        boolean isHomeDelivery = tags.get(0).isHomeDelivery();
        String deviceMac = SpHelper.getString("CURR_DEVICE_MAC");
        boolean isConnect = DeviceManager.getInstance().isConnected(deviceMac);
        if (!isConnect) {
            ToastUtils.show("打印机设备已断开，请重连！");
            return;
        }

        AnalyticsReporter.reportPage("快件详情");

        List<ConsolePrintData> consoleDataList = new ArrayList<>();
        // With no current user, staff and depot codes stay empty strings.
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        String staffCode = "";
        String depotCode = "";
        if (user != null) {
            staffCode = user.getStaffCode();
            depotCode = user.getDepotCode();
        }
        // Builds each label the same way as convert2ConsoleDataList: bill code, shelf and lading
        // split, mobile split, receiver and print date.
        for (LadingCodeTagBean.TextFields tag : tags) {
            String billCode = tag.getFooter();
            String ladingCode = tag.getContent();
            String mobileNum = tag.getHint();
            String receiverName = tag.getCaption();

            LadingCodeTagBean bean = PrinterDataHelper.getInstance().getPrinterBean();
            if (bean.getAdPlanCode() != null) {
                AnalyticsReporter.reportAdBind(depotCode,
                        bean.getAdPlanCode(), billCode);
            }
            bean.setBillCode(billCode);
            bean.setBillBarCode(billCode);

            // Same hyphen rule: text up to the last hyphen is the shelf, the final part is the
            // lading code.
            String[] ladingCodeArray = ladingCode.split("-");
            if (ladingCodeArray != null && ladingCodeArray.length >= 2) {
                int index = ladingCode.lastIndexOf('-');
                bean.setShelfCode(ladingCode.substring(0, index));
                bean.setLadingCode(ladingCodeArray[ladingCodeArray.length - 1]);
            } else {
                bean.setShelfCode("");
                bean.setLadingCode(ladingCode);
            }
            bean.setLadingBarCode(ladingCode);

            if (!StringUtils.isEmpty(mobileNum) && mobileNum.length() > 7) {
                bean.setMobileSeven(mobileNum.substring(0, 7));
                bean.setMobileEnd(mobileNum.substring(7));
            }

            bean.setReceiverName(receiverName);

            bean.setPrintDate(DateUtil.now());

            ConsolePrintData data = new ConsolePrintData(JsonUtils.toJson(bean), ladingCode);
            consoleDataList.add(data);
        }
        // The stored device MAC checked above is the address the job prints to.
        printWithAction(staffCode, deviceMac, consoleDataList, isHomeDelivery, callback);
    }

    /**
     * The optional trailing flag defaults to false. Null tags return at once, but an empty list
     * still reaches printWithAction.
     */
    public void printerLoadingCode(List<LadingCodeTagBean.TextFields> tags, FragmentManager fm,
                                   boolean isHomeDelivery, boolean... isShowDialog) {
        if (tags == null) {
            return;
        }

        boolean showDialog = false;
        if (isShowDialog != null && isShowDialog.length > 0) {
            showDialog = isShowDialog[0];
        }

        String deviceMac = "";
        if (showDialog) {
            // On the dialog path the device MAC stays "", no connection check is made, and the
            // print job is still built and executed.
            showConnectDeviceDialog(fm);
        } else {
            deviceMac = SpHelper.getString("CURR_DEVICE_MAC");
            boolean isConnect = DeviceManager.getInstance().isConnected(deviceMac);
            if (!isConnect) {
                ToastUtils.show("打印机设备已断开，请重连！");
                return;
            }
        }

        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        String staffCode = "";
        String depotCode = "";
        if (user != null) {
            staffCode = user.getStaffCode();
            depotCode = user.getDepotCode();
        }

        // depotCode is used only for the ad-binding reports made during conversion.
        List<ConsolePrintData> consoleDataList = convert2ConsoleDataList(tags, depotCode);

        // The internal callback times the job: start records the clock, and fail and success
        // report elapsed time. For example, a start at 1000 ms and success at 1450 ms reports
        // "450". Completion shows a toast, and send events are ignored.
        printWithAction(staffCode, deviceMac, consoleDataList, isHomeDelivery, new PrintCallback() {
            @Override
            public void onPrintStart(String reqId) {
                mStartTime = System.currentTimeMillis();
                Logger.info("PrintCollectData","onPrintStart: "+mStartTime);
            }

            @Override
            public void onPrintComplete(PrintCompleteInfo printCompleteInfo) {
                ToastUtils.showResource(R.string.settings_device_print_complete);
            }

            @Override
            public void onPrintSend(PrintSendInfo printSendInfo) {

            }

            @Override
            public void onPrintFail(PrintException printException) {
                // The failure message is shown to the user before the result is reported.
                ToastUtils.show(printException.getMsg());
                AnalyticsReporter.reportPrintResult(PrintCollectData.buildFail(printException, true,
                        String.valueOf(System.currentTimeMillis() - mStartTime)));
            }

            @Override
            public void onPrintSuccess(PrintSuccess printSuccess) {
                AnalyticsReporter.reportPrintResult(PrintCollectData.buildSuccess(printSuccess, true,
                        String.valueOf(System.currentTimeMillis() - mStartTime)));
            }

        });
    }

    /**
     * The bill code fills three fields, with a "*" prefix on the third: "123" becomes "*123". The
     * receiver address is set twice, and the detail value set last is the one serialised. The
     * order id, as a string, is the second ConsolePrintData argument.
     */
    public ConsolePrintData transformConsoleData(MailPrintOrderBean mailPrintOrderBean) {
        MailOrderBean bean = new MailOrderBean();

        String billCode = mailPrintOrderBean.getBillCode();
        bean.setBillCode(billCode);
        bean.setBillCodeText(billCode);
        bean.setBillCodeAround("*" + billCode);
        bean.setDeliveryFee(mailPrintOrderBean.getUserFee());
        bean.setGoodsName(mailPrintOrderBean.getItems());
        bean.setMark(mailPrintOrderBean.getMark());
        bean.setPrintBagaddr(mailPrintOrderBean.getBagAddr());
        bean.setReceiverAddress(mailPrintOrderBean.getRecAddress());
        bean.setReceiverName(mailPrintOrderBean.getRecMan());
        bean.setReceiverMobile(mailPrintOrderBean.getRecManMobile());
        bean.setReceiverAddress(mailPrintOrderBean.getRecAddressDetail());

        bean.setSenderName(mailPrintOrderBean.getSendMan());
        bean.setSenderMobile(mailPrintOrderBean.getSendManMobile());
        bean.setSenderAddress(mailPrintOrderBean.getSenderAddressDetail());

        // String.valueOf turns the weight into text whatever its numeric type.
        bean.setWeight(String.valueOf(mailPrintOrderBean.getWeight()));

        // Only a flag value of 1 adds one appreciation entry with type 16; any other value leaves
        // the list unset.
        if (mailPrintOrderBean.getIsOpenSecret() == 1) {
            List<MailOrderBean.AppreciationType> list = new ArrayList<>();
            MailOrderBean.AppreciationType appreciationType = new MailOrderBean.AppreciationType();
            appreciationType.setType(16);
            list.add(appreciationType);
            bean.setAppreciationTypes(list);
        }
        return new ConsolePrintData(JsonUtils.toJsonString(bean), String.valueOf(mailPrintOrderBean.getId()));
    }

    /**
     * A null input returns null rather than an empty list; otherwise there is one entry per order,
     * in input order.
     */
    public List<ConsolePrintData> transformMailPrintDataList(List<MailPrintOrderBean> printList) {
        if (printList == null) {
            return null;
        }
        List<ConsolePrintData> result = new ArrayList<>();
        for (MailPrintOrderBean bean : printList) {
            ConsolePrintData data = transformConsoleData(bean);
            result.add(data);
        }
        return result;
    }


}

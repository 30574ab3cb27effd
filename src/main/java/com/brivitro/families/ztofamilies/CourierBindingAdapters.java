package com.brivitro.families.ztofamilies;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.brivitro.families.ztofamilies.business.mail.widget.MailCourierInfoItem;
import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;
import com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean;

import java.util.Locale;

/**
 * The binding adapters of the mail (courier) layouts: how their bound values are shown. A mail
 * order's print status (MailInfoResultBean.WB_PRINT_STATUS_*, as text) decides its status words
 * and its buttons; a courier application's items are typed in its select mode 0 and read only in
 * any other, its day count and settlement way show as the options that the application offers.
 */
public class CourierBindingAdapters {

    /** What an empty value shows on a detail page. */
    public static final String NO_VALUE = "--";
    /** Day counts in the order of R.array.mail_order_quantity. */
    public static final int[] DAY_COUNTS = {50, 100, 200, 500, 1000};
    /** Settlement ways in the order of R.array.mail_balance_type. */
    public static final int[] ACCOUNT_WAYS = {20, 10};
    /** The mode of a courier application's page in which its items are typed. */
    public static final int MODE_EDIT = 0;

    /** Shows the text, or nothing for a missing one. */
    @BindingAdapter("bindText")
    public static void bindText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    /** Shows the number as written, whole numbers without a decimal part. */
    @BindingAdapter("bindNumber")
    public static void bindNumber(TextView view, double number) {
        view.setText(formatNumber(number));
    }

    public static String formatNumber(double number) {
        return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
    }

    // A mail order's detail

    public static boolean isPrintStatus(String printStatus, int status) {
        String given = printStatus == null ? null : printStatus.trim();
        return String.valueOf(status).equals(given) || (given != null && given.equals(PRINT_STATUS_WORDS.get(status)));
    }

    /** The words that the backend gives a mail order's print status in (the mail list's and search's adapters read them). */
    private static final java.util.Map<Integer, String> PRINT_STATUS_WORDS = java.util.Map.of(
            MailInfoResultBean.WB_PRINT_STATUS_UNPRINT, "未打印",
            MailInfoResultBean.WB_PRINT_STATUS_PRINTED, "已打印",
            MailInfoResultBean.WB_PRINT_STATUS_FAILED, "打印失败");

    /** Not printed yet, or its print failed: it can still be changed and printed. */
    public static boolean isPrintable(String printStatus) {
        return isPrintStatus(printStatus, MailInfoResultBean.WB_PRINT_STATUS_UNPRINT)
                || isPrintStatus(printStatus, MailInfoResultBean.WB_PRINT_STATUS_FAILED);
    }

    /** The words of a print status, or null for an unknown one. */
    public static Integer printStatusText(String printStatus) {
        if (isPrintStatus(printStatus, MailInfoResultBean.WB_PRINT_STATUS_UNPRINT)) {
            return R.string.mail_status_unprint;
        } else if (isPrintStatus(printStatus, MailInfoResultBean.WB_PRINT_STATUS_PRINTED)) {
            return R.string.mail_status_printed;
        } else if (isPrintStatus(printStatus, MailInfoResultBean.WB_PRINT_STATUS_SIGNED)) {
            return R.string.mail_status_signed;
        } else if (isPrintStatus(printStatus, MailInfoResultBean.WB_PRINT_STATUS_CANCEL)) {
            return R.string.mail_status_cancel;
        } else if (isPrintStatus(printStatus, MailInfoResultBean.WB_PRINT_STATUS_FAILED)) {
            return R.string.mail_status_failed;
        }
        return null;
    }

    @BindingAdapter("bindStatus")
    public static void bindStatus(TextView view, MailInfoResultBean bean) {
        Integer text = bean == null ? null : printStatusText(bean.printStatus);
        if (text == null) {
            view.setText("");
        } else {
            view.setText(text);
        }
    }

    /** Changing the order: while it can still be printed. */
    @BindingAdapter("bindFirstButton")
    public static void bindFirstButton(Button button, MailInfoResultBean bean) {
        button.setVisibility(bean != null && isPrintable(bean.printStatus) ? View.VISIBLE : View.GONE);
    }

    /** Printing again: once printed. */
    @BindingAdapter("bindSecondButton")
    public static void bindSecondButton(Button button, String printStatus) {
        boolean printed = isPrintStatus(printStatus, MailInfoResultBean.WB_PRINT_STATUS_PRINTED);
        button.setVisibility(printed ? View.VISIBLE : View.GONE);
    }

    /** Printing: while it can be printed. */
    @BindingAdapter("bindThirdButton")
    public static void bindThirdButton(Button button, String printStatus) {
        button.setVisibility(isPrintable(printStatus) ? View.VISIBLE : View.GONE);
    }

    /** The button bar: gone for a cancelled or signed order, which offers none. */
    @BindingAdapter("bindButtonLayout")
    public static void bindButtonLayout(LinearLayout layout, String printStatus) {
        boolean shown = isPrintable(printStatus)
                || isPrintStatus(printStatus, MailInfoResultBean.WB_PRINT_STATUS_PRINTED);
        layout.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** The express type, else the express company. */
    @BindingAdapter("bindType")
    public static void bindType(TextView view, MailInfoResultBean bean) {
        String type = bean == null ? null : TextUtils.isEmpty(bean.expressType) ? bean.expressName : bean.expressType;
        view.setText(orNoValue(type));
    }

    @BindingAdapter("bindBillCode")
    public static void bindBillCode(TextView view, String billCode) {
        view.setText(orNoValue(billCode));
    }

    @BindingAdapter("bindUniqueCode")
    public static void bindUniqueCode(TextView view, String uniqueCode) {
        view.setText(orNoValue(uniqueCode));
    }

    @BindingAdapter("bindOrderCode")
    public static void bindOrderCode(TextView view, String orderCode) {
        view.setText(orNoValue(orderCode));
    }

    @BindingAdapter("bindItems")
    public static void bindItems(TextView view, String items) {
        view.setText(orNoValue(items));
    }

    /** The creation time, given in milliseconds or as text. */
    @BindingAdapter("bindCreateTime")
    public static void bindCreateTime(TextView view, String gmtCreator) {
        view.setText(orNoValue(DateUtil.formatDate(gmtCreator)));
    }

    /** The fee in yuan with two decimals. */
    @BindingAdapter("bindUserFee")
    public static void bindUserFee(TextView view, double userFee) {
        view.setText(view.getContext().getString(R.string.mail_fee_value, String.format(Locale.ROOT, "%.2f", userFee)));
    }

    /** The weight in kilograms. */
    @BindingAdapter("bindWeight")
    public static void bindWeight(TextView view, double weight) {
        view.setText(view.getContext().getString(R.string.mail_weight_value, formatNumber(weight)));
    }

    /** A print's fail reason: shown only for an order whose print failed. */
    @BindingAdapter({"bindFailReason", "printStatus"})
    public static void bindFailReason(TextView view, String failReason, String printStatus) {
        bindFailReason(view, isPrintStatus(printStatus, MailInfoResultBean.WB_PRINT_STATUS_FAILED) ? failReason : null);
    }

    /** A fail reason, gone while there is none. */
    @BindingAdapter("bindFailReason")
    public static void bindFailReason(TextView view, String failReason) {
        view.setText(failReason);
        view.setVisibility(TextUtils.isEmpty(failReason) ? View.GONE : View.VISIBLE);
    }

    private static String orNoValue(String text) {
        return TextUtils.isEmpty(text) ? NO_VALUE : text;
    }

    // A courier's application

    /** A typed item: typed in the edit mode, read only in any other. */
    @BindingAdapter("bindItemMode")
    public static void bindItemMode(MailCourierInfoItem item, int mode) {
        item.setEdtFocusable(mode == MODE_EDIT);
    }

    /** An item picked from options: never typed, its arrow and its click only in the edit mode. */
    @BindingAdapter("bindSelectableItemMode")
    public static void bindSelectableItemMode(MailCourierInfoItem item, int mode) {
        item.setEdtFocusable(false);
        item.setIconVisible(mode == MODE_EDIT);
        item.setClickable(mode == MODE_EDIT);
    }

    /** A label that guides the typing: shown only in the edit mode. */
    @BindingAdapter("bindLabelMode")
    public static void bindLabelMode(TextView label, int mode) {
        label.setVisibility(mode == MODE_EDIT ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("bindItemText")
    public static void bindItemText(MailCourierInfoItem item, String text) {
        item.middleEdit.setText(text == null ? "" : text);
    }

    /** The option that names this settlement way, or null for an unknown one. */
    public static String accountWayText(android.content.Context context, int accountWay) {
        return option(context.getResources().getStringArray(R.array.mail_balance_type), ACCOUNT_WAYS, accountWay);
    }

    /** The option that names this day count, or null for an unknown one. */
    public static String dayCountText(android.content.Context context, int dayCount) {
        return option(context.getResources().getStringArray(R.array.mail_order_quantity), DAY_COUNTS, dayCount);
    }

    private static String option(String[] options, int[] values, int value) {
        for (int i = 0; i < values.length && i < options.length; i++) {
            if (values[i] == value) {
                return options[i];
            }
        }
        return null;
    }

    @BindingAdapter("bindAccountWay")
    public static void bindAccountWay(MailCourierInfoItem item, int accountWay) {
        bindItemText(item, accountWayText(item.getContext(), accountWay));
    }

    @BindingAdapter("bindDayCount")
    public static void bindDayCount(MailCourierInfoItem item, int dayCount) {
        bindItemText(item, dayCountText(item.getContext(), dayCount));
    }

    /** The applicant's region, "province-city-district" as the application form's picker writes it. */
    @BindingAdapter("bindCourierItem")
    public static void bindCourierItem(MailCourierInfoItem item, MailCourierBean courier) {
        bindItemText(item, courier == null ? null : courier.getAdminProvince() + "-" + courier.getAdminCity() + "-" + courier.getAdminDist());
    }

    // The status of a courier's application

    /** A read-only item of the status page; an empty value shows NO_VALUE. */
    @BindingAdapter("bindStatusItemText")
    public static void bindStatusItemText(MailCourierInfoItem item, String text) {
        item.setEdtFocusable(false);
        bindItemText(item, orNoValue(text));
    }

    @BindingAdapter("bindStatusAccountWay")
    public static void bindStatusAccountWay(MailCourierInfoItem item, int accountWay) {
        bindStatusItemText(item, accountWayText(item.getContext(), accountWay));
    }

    @BindingAdapter("bindStatusDayCount")
    public static void bindStatusDayCount(MailCourierInfoItem item, int dayCount) {
        bindStatusItemText(item, dayCountText(item.getContext(), dayCount));
    }

    /** The courier of the application: his name and company. */
    @BindingAdapter("bindCourierTitle")
    public static void bindCourierTitle(TextView view, MailCourierBean courier) {
        if (courier == null) {
            view.setText("");
        } else {
            view.setText(view.getContext().getString(R.string.mail_courier_title,
                    orNoValue(courier.getExpressName()), orNoValue(courier.getSiteName())));
        }
    }

    /**
     * An application's audit status in the words TextBindings.setStatus gives it, as the courier
     * list shows it: 4 and 8 opened in the app's colour, 5 under audit, 7 not passed in orange,
     * 6 closed in pale grey; other codes show nothing.
     */
    @BindingAdapter("bindAuditStatus")
    public static void bindAuditStatus(TextView view, int auditStatus) {
        TextBindings.setStatus(view, auditStatus);
        int colour;
        switch (auditStatus) {
            case 4:
            case 8:
                colour = R.color.color_app;
                break;
            case 5:
                colour = R.color.color_title;
                break;
            case 7:
                colour = R.color.color_orange;
                break;
            case 6:
                colour = R.color.color_pale;
                break;
            default:
                return;
        }
        view.setTextColor(ContextCompat.getColor(view.getContext(), colour));
    }
}

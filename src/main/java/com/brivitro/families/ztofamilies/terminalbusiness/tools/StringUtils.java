/*
 * Stateless static helpers for clipboard access, masking 11-digit phone numbers, and showing
 * amounts stored in fen as yuan strings. They also unwrap a token marked by € at both ends, detect
 * a __modal=1 flag, turn paths into underscore names, spot characters in emoji ranges, shorten
 * sales counts into units of 10,000, and build random digit strings without repeats. No method
 * depends on another's state. Only getRandomCodeStr calls into another member.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 清空剪贴板内容
     *
     * @param context
     */
    public static void clearClipboardContent(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clearing is done by replacing the primary clip with an empty plain-text clip.
        ClipData clip = ClipData.newPlainText("Label", "");
        cmb.setPrimaryClip(clip); //将ClipData内容放到系统剪贴板里。
    }

    public static String clipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence charSequence = cm.getText();
        // A null clip text and an empty one both come back as "".
        if (TextUtils.isEmpty(charSequence)) {
            return "";
        }
        return charSequence.toString();
    }

    /**
     * @param element 隐藏手机号
     * @return
     */
    public static String getHidePhoneNum(String element) {
        String result = "";
        if (TextUtils.isEmpty(element)) {
            return result;
        }
        // 中国大陆的手机号是11位数
        if (element.length() != 11) {
            return element;
        }
        result = element.substring(0, 3);
        result += "****";
        result += element.substring(element.length() - 4, element.length());
        return result;
    }

    /**
     * @param element 转换成人民币单位
     * @return
     */
    public static String getRMBElement(double element) {
        // The input is in fen. For example, 1234 becomes 12.34 and then "¥12.34", rounded to two
        // decimals.
        return "¥" + (String.format("%.2f", element / 100.0));
    }

    /**
     * @param element 转换成人民币单位
     * @return
     */
    public static String getRMBElement(double element, String RMBType) {
        return RMBType + (String.format("%.2f", element / 100.0));
    }

    /**
     * 分转换为元
     *
     * @param element 分
     * @return 元
     */
    public static double getRMBDouble(double element) {
        return element / 100.0;
    }


    /**
     * 将double转换为string
     *
     * @param element
     * @return
     */
    public static String doubleToString(double element) {
        // Only values of at least 100 fen drop a trailing ".0". For example, 1200 gives "12" and
        // 1250 gives "12.5", while 50 gives "0.5" and 0 keeps "0.0". Both later returns give str
        // unchanged, so any fraction other than a single "0" passes through as is.
        double mExpCash = element / 100.0;
        String str = String.valueOf(mExpCash);
        if (element >= 100) {
            int pos = str.indexOf(".");
            if (pos > 0) {
                // 判断小数点后的值，如果为0则去掉后，直接链接pos前字符
                String lastStr = str.substring(pos + 1);
                if ("0".equals(lastStr)) {
                    return "" + str.substring(0, pos);
                }
                if (lastStr.length() == 1) {
                    return str;
                }
            }
        }
        return str;
    }

    /**
     * 获取跳转token值
     *
     * @param redirect
     * @return
     */
    public static String getM_Token(String redirect) {
        String valueStr = "";
        if (TextUtils.isEmpty(redirect)) {
            return valueStr;
        }
        // 条件满足才获取到M_Token
        if (redirect.startsWith("€") && redirect.endsWith("€") && redirect.length() > 2) {
            valueStr = redirect.substring(1, redirect.length());
            valueStr = valueStr.substring(0, valueStr.length() - 1);
        }
        return valueStr;
    }

    /**
     * @param redirect 跳转地址
     * @return 是否包含红包弹窗参数
     */
    public static boolean isLoadRedEnvelopes(String redirect) {
        // Null or empty input is rejected before any contains call.
        if (TextUtils.isEmpty(redirect)) {
            return false;
        }
        // 包含 __modal=1 参数（含URL编码形式）时返回true
        return redirect.contains("__modal=1") || redirect.contains("__modal%3D1") || redirect.contains("__modal%3d1");

    }

    /**
     * 把带¥的金额字符串（元）转换为分
     *
     * @param mobile 金额字符串
     * @return 分
     */
    public static int getBranchRMB(String mobile) {
        // Null input throws, and non-numeric text throws NumberFormatException; "¥12.50" gives
        // 1250, and the conversion truncates toward zero.
        mobile = mobile.replace("¥", "");
        double branchRMBDouble = Double.valueOf(mobile);
        // BigDecimal.valueOf uses the double's shortest decimal text. So 0.29 moves exactly to 29,
        // whereas 0.29 * 100 in plain double arithmetic is just under 29 and would truncate to 28.
        return BigDecimal.valueOf(branchRMBDouble).movePointRight(2).intValue();
    }

    /**
     * 去除斜杠，用下划线
     *
     * @param url
     * @return
     */

    public static String slashReplacingUnderline(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Only one leading slash is dropped. For example, "/a/b" becomes "a_b", but "//a" becomes
        // "_a".
        if (url.startsWith("/")) {
            url = url.substring(1, url.length());
        }
        url = url.replace("/", "_");
        return url;
    }


    /**
     * 本字符串中是否含有表情符
     *
     * @param source
     * @return
     */
    public static boolean isEmoji(String source) {
        // The two surrogate-pair ranges match whole supplementary code points, U+1F000 to U+1F7FF,
        // and the third range is U+2600 to U+27FF. find returns true on the first match anywhere
        // in source, and a null source throws.
        String reg = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern emoji = Pattern.compile(reg, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher emoMatcher = emoji.matcher(source);
        if (emoMatcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * 将获取的销量转换成指定的格式
     *
     * @param sales 原始销量
     * @return 规则后的销量, 只保留两位小数
     */
    public static String getSales(long sales) {
        // DecimalFormat rounds half-even. For example, 123456 becomes 12.3456 and then "12.35万",
        // and exactly 10000 gives "1.00万". Anything below 10000 prints as a plain integer.
        return (sales >= 10000 ? new DecimalFormat(".00").format(sales / (double) 10000) + "万" : "" + sales);
    }

    /**
     * 生成指定位数的随机数字串（各位数字互不重复）
     */
    public static String getRandomCodeStr(Integer codeCount) {
        String code = "";
        // codeCount must be from 0 to 10, because only ten distinct digits exist. Zero gives "",
        // and a null count throws on unboxing.
        Set<Integer> codes = getRandomNumber(codeCount);
        for (Integer num : codes) {
            code += num;
        }
        return code;
    }

    /**
     * 生成n个互不重复的随机数字
     */
    private static Set<Integer> getRandomNumber(Integer codeCount) {
        Set<Integer> codes = new LinkedHashSet<>();
        Random rand = new Random();
        // Repeated digits are dropped by the set, so the loop keeps drawing until codeCount
        // distinct values exist. LinkedHashSet keeps them in draw order, which becomes the string
        // order.
        while (codes.size() < codeCount) {
            int num = rand.nextInt(10);
            codes.add(num);
        }
        return codes;
    }
}

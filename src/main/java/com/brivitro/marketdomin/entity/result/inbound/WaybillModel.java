/*
 * Describes one waybill being taken in and sorts out how its receiver can be reached. Receivers
 * arrive as a list with full phone numbers, a list matched only on the last four digits, and a
 * default receiver. getRecommendList joins the two lists, and the is* predicates combine its size
 * with whether the default receiver's number is masked (three plus four) or a secret-waybill
 * virtual number. Most predicates store their first answer in a Boolean field and never recompute
 * it, so every setter should run before any predicate or getRecommendList is first called.
 */
package com.brivitro.marketdomin.entity.result.inbound;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WaybillModel {
    private String billCode;
    // 快递公司配置的标志
    private int expressCompanySettingFlag;
    /**
     * Tested by isThreeAndFour against the form three digits, four asterisks, four digits.
     */
    private String phoneForValid;
    private String expressCompanyCode;//快递公司code

    //完整手机号的收件人列表
    private List<RecipientModel> receiveManModelList;
    // 手机号后四位匹配的收件人列表（3+4）
    private List<RecipientModel> lastFourModelList;
    // 默认收件人
    private RecipientModel defaultReceiveMan;
    // 运单类型
    private int waybillType;

    // 提示信息
    private TipsInfo tipsInfo;
    //是否完整手机号,多个推荐
    private Boolean isCompleteMultiCache = null;
    //是否完整虚拟电话,多个选择
    private Boolean isCompleteMultiVirtualCache = null;
    //是否完整手机号,单个推荐
    private Boolean isCompleteSingleCache = null;
    //是否完整虚拟电话,单个选择
    private Boolean isCompleteSingleVirtualCache = null;
    //是否仅代理
    private Boolean isProxyCache = null;
    //判断是否代理虚拟电话
    private Boolean isProxyVirtualCache = null;
    //是否三四法
    private Boolean isThreeAndFourCache = null;
    //是否虚拟号
    private Boolean isVirtualCache = null;
    // 推荐电话
    private List<RecipientModel> mRecommendList;


    public String getBillCode() {
        return billCode;
    }

    public RecipientModel getDefaultReceiveMan() {
        return defaultReceiveMan;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public int getExpressCompanySettingFlag() {
        return expressCompanySettingFlag;
    }

    public List<RecipientModel> getLastFourModelList() {
        return lastFourModelList;
    }

    public String getPhoneForValid() {
        return phoneForValid;
    }

    public List<RecipientModel> getReceiveManModelList() {
        return receiveManModelList;
    }

    /**
     * Built once on the first call, with full-phone receivers first and last-four matches after
     * them; a null list is skipped. Later calls return the same list even if either source list is
     * replaced. Example: two full entries and one last-four entry give a size of 3.
     */
    public List<RecipientModel> getRecommendList() {
        if (mRecommendList == null) {
            mRecommendList = new ArrayList<>();
            if (receiveManModelList != null) {
                mRecommendList.addAll(receiveManModelList);
            }
            if (lastFourModelList != null) {
                mRecommendList.addAll(lastFourModelList);
            }
        }
        return mRecommendList;
    }

    public TipsInfo getTipsInfo() {
        return tipsInfo;
    }

    public int getWaybillType() {
        return waybillType;
    }

    /**
     * 正常手机号多推荐
     */
    public boolean isCompleteMulti() {
        // Needs two or more recommendations, a default receiver whose number is not masked, and no
        // virtual number. The null check on defaultReceiveMan runs before isVirtual, which
        // dereferences it directly.
        if (isCompleteMultiCache == null) {
            isCompleteMultiCache = (getRecommendList().size() > 1
                    && defaultReceiveMan != null
                    && !defaultReceiveMan.isFrontThreeAndLastFourMobile()
                    && !isVirtual());
        }

        return isCompleteMultiCache;
    }

    public boolean isCompleteMultiVirtual() {
        // Same size rule as isCompleteMulti, but it requires a virtual number and ignores whether
        // the default number is masked.
        if (isCompleteMultiVirtualCache == null) {
            isCompleteMultiVirtualCache = (getRecommendList().size() > 1
                    && defaultReceiveMan != null
                    && isVirtual());
        }

        return isCompleteMultiVirtualCache;
    }


    /**
     * 正常手机号单推荐
     */
    public boolean isCompleteSingle() {
        if (isCompleteSingleCache == null) {
            // Exactly one recommendation is required; the other tests match isCompleteMulti.
            isCompleteSingleCache = (getRecommendList().size() == 1
                    && defaultReceiveMan != null
                    && !defaultReceiveMan.isFrontThreeAndLastFourMobile()
                    && !isVirtual());
        }

        return isCompleteSingleCache;
    }

    public boolean isCompleteSingleVirtual() {
        if (isCompleteSingleVirtualCache == null) {
            isCompleteSingleVirtualCache = (getRecommendList().size() == 1
                    && defaultReceiveMan != null
                    && isVirtual());
        }

        return isCompleteSingleVirtualCache;
    }

    public boolean isOnlyProxy() {
        if (isProxyCache == null) {
            // True when both receiver lists are null or empty yet a default receiver with an
            // unmasked, non-virtual number exists, so that default is the only contact.
            isProxyCache = (getRecommendList().size() == 0
                    && defaultReceiveMan != null
                    && !defaultReceiveMan.isFrontThreeAndLastFourMobile()
                    && !isVirtual());
        }

        return isProxyCache;
    }

    /**
     * Same test as isVirtual, but it checks defaultReceiveMan for null first and is recomputed on
     * every call, so it returns false when no default receiver is set.
     */
    public boolean isOnlyVirtual() {
        return defaultReceiveMan != null
                && defaultReceiveMan.getIsSecretWaybill() == 1
                && !TextUtils.isEmpty(defaultReceiveMan.getVirtualMobile());
    }

    /**
     * 唯一的完整手机号来自渠道 11
     */
    public boolean isOrderCenter(){
        // True only for exactly one full-phone receiver whose channel equals 11; the last-four
        // list is not consulted.
        return receiveManModelList != null
                && receiveManModelList.size() == 1
                && receiveManModelList.get(0).getMobileChannel() == 11;
    }

    /**
     * 默认收件人存在且不是 3+4 手机号
     */
    public boolean isProxy() {
        // Not cached, and unlike isOnlyProxy it ignores both lists and virtual numbers.
        boolean temp = defaultReceiveMan != null && !defaultReceiveMan.isFrontThreeAndLastFourMobile();
        return temp;

    }

    public boolean isProxyVirtual() {
        if (isProxyVirtualCache == null) {
            isProxyVirtualCache = (getRecommendList().size() == 0
                    && defaultReceiveMan != null
                    && isVirtual());
        }

        return isProxyVirtualCache;
    }

    /**
     * Requires no recommendations, phoneForValid in the masked form, and a default receiver
     * flagged as masked. The pattern test runs before the null check, so it runs even when no
     * default receiver is set.
     */
    public boolean isThreeAndFour() {
        if (isThreeAndFourCache == null) {
            //3+4的结构：回显可选电话号码0，一个带*的手机号，默认手机号可选中
            isThreeAndFourCache = (getRecommendList().size() == 0
                    && contains4Asterisk(phoneForValid)
                    && defaultReceiveMan != null
                    && defaultReceiveMan.isFrontThreeAndLastFourMobile());
        }
        return isThreeAndFourCache;
    }

    /**
     * 是否虚拟号
     */
    public boolean isVirtual() {
        // The secret-waybill flag must equal 1 and the virtual number must be non-empty, with
        // TextUtils.isEmpty treating null as empty. The answer is cached, and defaultReceiveMan
        // must be non-null here; every caller in this class checks that first.
        if (isVirtualCache == null) {
            isVirtualCache = (defaultReceiveMan.getIsSecretWaybill() == 1
                    && !TextUtils.isEmpty(defaultReceiveMan.getVirtualMobile()));
        }
        return isVirtualCache;
    }

    /**
     * 前三位数字、连续四个*、后四位数字时返回true
     *
     * @param value
     */
    private boolean contains4Asterisk(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        // String.matches requires the whole value to fit: "123****5678" matches, while
        // "123***45678" and "x123****5678" do not.
        String regex = "^[0-9]{3}\\*{4}[0-9]{4}$";
        return value.matches(regex);
    }




    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setDefaultReceiveMan(RecipientModel defaultReceiveMan) {
        this.defaultReceiveMan = defaultReceiveMan;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setExpressCompanySettingFlag(int expressCompanySettingFlag) {
        this.expressCompanySettingFlag = expressCompanySettingFlag;
    }

    public void setLastFourModelList(List<RecipientModel> lastFourModelList) {
        this.lastFourModelList = lastFourModelList;
    }

    public void setPhoneForValid(String phoneForValid) {
        this.phoneForValid = phoneForValid;
    }

    public void setReceiveManModelList(List<RecipientModel> receiveManModelList) {
        this.receiveManModelList = receiveManModelList;
    }

    public void setTipsInfo(TipsInfo tipsInfo) {
        this.tipsInfo = tipsInfo;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }

    /** A value-added waybill: its kind, its remark, whether it may not be taken in, and its phone's channel. */
    private String waybillTypeDesc;
    private String waybillTypeRemark;
    /**
     * This class has no setters for these four fields, so through its own methods they keep their
     * defaults of null, false and 0.
     */
    private boolean prohibit;
    private int mobileChannel;

    public String getWaybillTypeDesc() {
        return waybillTypeDesc;
    }

    public String getWaybillTypeRemark() {
        return waybillTypeRemark;
    }

    public boolean isProhibit() {
        return prohibit;
    }

    public int getMobileChannel() {
        return mobileChannel;
    }
}

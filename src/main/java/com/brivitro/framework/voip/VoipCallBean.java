/*
 * Carries the parameters for one call: called and caller numbers, bill codes, search keys, call
 * type, billing and scene fields, and an open map of extra values. Several getters derive or
 * default their result instead of returning the field. getCalledNum appends the DTMF number,
 * getCallType and isSingleCall treat an unset type as a single call, getBillingAccount turns null
 * into "", and getExpressCode takes the first bill code. Bill codes and search keys are both
 * stored as comma-joined strings.
 */
package com.brivitro.framework.voip;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拨打电话类
 */
@Keep
public class VoipCallBean {
    private String called;            //被叫
    private String caller;            //主叫
    private String sn;
    private String expressType;
    private String billCodes;
    private String calledBillCode;        //被叫包裹号
    private String searchKeys;        //搜索关键字
    private String appId;            //ID标识
    private String billingAccount;    //计费账号
    private String sceneCode;
    private String dtmfNo;        //dtmf继续呼叫的号码
    private Integer callType; //呼叫类型，1-单呼，2-双向呼叫，3-两端回呼，默认值1
    private String wpCode;
    private String token;
    private String bizExtend;
    private boolean supportEscapeCall;  //支持本地避忌
    private List<String> localEscapeCodes; //本地避忌单号

    private Map<String, Object> extValues; // 其他参数

    //单呼
    public final static int TYPE_SINGLE_CALL = 1;
    //双向
    public final static int TYPE_TWO_WAY_CALL = 2;
    //回拨
    public final static int TYPE_CALL_BACK = 3;

    /**
     * Search keys and the business extension start as "" rather than null, and the wp code starts
     * as "ZTO".
     */
    public VoipCallBean() {
        searchKeys = "";
        bizExtend = "";
        wpCode = "ZTO";
    }

    public VoipCallBean addSearchKey(String searchKey){
        // Keys are joined with commas. From the initial "", adding "A" gives "A", and then adding
        // "B" gives "A,B".
        if (TextUtils.isEmpty(searchKeys)) {
            searchKeys = searchKey;
        } else {
            searchKeys += "," + searchKey;
        }

       return this;
    }

    public int getCallType() {
        // An unset type reads as 1, for example when setCallType was never called or was given
        // null.
        return callType == null ? TYPE_SINGLE_CALL : callType;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public String getCallerNum() {
       return caller;
    }

    public void setCallerNum(String num) {
        this.caller = num;
    }
    public void setSn(String num) {
         sn = num;
    }
    public String getDtmfNo() {
        return dtmfNo;
    }
    public void setDtmfNo(String dtmfNo) {
        this.dtmfNo = dtmfNo;
    }

    public String getSN() {
        return sn;
    }

    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }

    public String getExpressType() {
        return expressType;
    }

    public String getCalledBillCode() {
        return calledBillCode;
    }

    public void setCalledBillCode(String calledBillCode) {
        this.calledBillCode = calledBillCode;
    }

    public String getBizExtend() {
        return bizExtend;
    }
    public void setBizExtend(String bizExtend) {
        this.bizExtend = bizExtend;
    }

    public void setSceneCode(String code) {
        sceneCode = code;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public String getSearchKeys() {
        return searchKeys;
    }

    public void setCalledNum(String called) {
        this.called = called;
    }

    public String getCalledNum() {
        // With called "13800000000" and dtmfNo "801" this returns "13800000000-801". With no DTMF
        // number it returns only the called number.
        return called + (TextUtils.isEmpty(dtmfNo)?"":"-" + dtmfNo);
    }

    public String getCodeList() {
        return billCodes;
    }

    public VoipCallBean setCodeList(String ... codes) {
        // Varargs are joined in order, so ("A","B") stores "A,B", and a call with no arguments
        // stores "".
        this.billCodes = getCodeList2String(Arrays.asList(codes));
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBillingAccount() {
        // Both null and empty come back as "", so callers never receive null.
        if (!TextUtils.isEmpty(billingAccount)) {
            return billingAccount;
        }
        return "";
    }

    public void setBillingAccount(String billingAccount) {
        this.billingAccount = billingAccount;
    }

    /**
     * 将订单号列表用逗号拼接成字符串
     *
     * @param codes 订单
     * @return 返回转换后的订单
     */
    private static String getCodeList2String(List<String> codes) {
        if (null == codes) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        // The flag puts a comma before every code except the first, so no separator is left at
        // either end.
        boolean isF = true;
        for (String code : codes) {
            if (isF) {
                isF = false;
            } else {
                builder.append(",");
            }
            builder.append(code);
        }
        return builder.toString();
    }

    public String getToken() {
        return token ;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getWpCode() {
        return wpCode ;
    }

    public void setWpCode(String wpCode) {
        this.wpCode = wpCode;
    }

    public void setCalledCity(String city){
        // Goes through addExt, so a null or empty city adds nothing to the extra values.
        addExt("cityName",city);
    }

    //判断是否为 单呼
    public boolean isSingleCall(){
        // Gives the same answer as getCallType() == TYPE_SINGLE_CALL, including treating null as a
        // single call.
        return callType == null || callType == TYPE_SINGLE_CALL;
    }

    /**
     * 额外增加参数
     * @param key key值
     * @param value value值
     */
    public void addExt(String key, String value) {
        // Pairs with an empty key or value are ignored. The map is only created on the first
        // accepted pair, so getExtValues stays null until then.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if (extValues == null) {
                extValues = new HashMap<>();
            }
            extValues.put(key, value);
        }
    }

    public void setExtValues(Map<String, Object> extValues) {
        // Replaces the whole map. Later addExt calls put their pairs into the map passed here.
        this.extValues = extValues;
    }

    public Map<String, Object> getExtValues() {
        return extValues;
    }

    public void setEscape(boolean escape) {
        supportEscapeCall = escape;
    }

    public boolean isEscape() {
        return supportEscapeCall;
    }

    //设置本地避忌单号
    public void setLocalEscapeCodes(List<String> localEscapeCodes) {
        this.localEscapeCodes = localEscapeCodes;
    }

    public List<String> getLocalEscapeCodes() {
        // A null or empty list is swapped for a new ArrayList that is stored, so the result is
        // never null and additions made to it persist. A list that was set while empty is no
        // longer the one returned.
        if (localEscapeCodes == null || localEscapeCodes.size() == 0) {
            localEscapeCodes = new ArrayList<>();
        }
        return localEscapeCodes;
    }


    public String getExpressCode() {
        if (!TextUtils.isEmpty(billCodes)) {
            // Returns the part before the first comma, so "A,B" gives "A" and a single code is
            // returned whole.
            return billCodes.split(",")[0];
        }
        return "";
    }
}

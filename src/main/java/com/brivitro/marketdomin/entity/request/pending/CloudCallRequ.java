/*
 * Request entity for sending cloud calls for a depot, with send-type constants that also cover
 * SMS. Each target is a nested CloudCallBean holding a bill code, express company code, mobile
 * number and optional company code. There are two separate bean lists, cloudCallSendParams and
 * list, each with its own accessors; nothing here links them or copies one into the other.
 */
package com.brivitro.marketdomin.entity.request.pending;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

import java.util.List;

public class CloudCallRequ extends BaseRequestEntity {

    /**
     * Candidate values for sendType. sendType is a nullable Integer and is not checked against
     * these constants, so any number can be set.
     */
    public static final int SEND_TYPE_CLOUD_CALL = 1;
    public static final int SEND_TYPE_CLOUD_CALL_AND_SMS = 2;
    /**
     * 同时发送短信和语音
     */
    public static final int SEND_TYPE_SEND_SSM_AND_CLOUD_CALL = 3;


    private List<CloudCallBean> cloudCallSendParams;
    private String depotCode;
    private List<CloudCallBean> list;
    /**
     * notifyChannel and sendType are boxed Integers and stay null until set.
     */
    private Integer notifyChannel;
    private Integer sendType;

    public List<CloudCallBean> getCloudCallSendParams() {
        return cloudCallSendParams;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public List<CloudCallBean> getList() {
        return list;
    }

    public Integer getNotifyChannel() {
        return notifyChannel;
    }

    public Integer getSendType() {
        return sendType;
    }

    public void setCloudCallSendParams(List<CloudCallBean> cloudCallSendParams) {
        this.cloudCallSendParams = cloudCallSendParams;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setList(List<CloudCallBean> list) {
        this.list = list;
    }

    public void setNotifyChannel(Integer notifyChannel) {
        this.notifyChannel = notifyChannel;
    }

    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }


    /**
     * Static nested class, so it can be built without a CloudCallRequ instance. Both list fields
     * hold these beans.
     */
    public static class CloudCallBean {
        private String billCode;
        private String companyCode;
        private String expressCompanyCode;
        private String mobile;

        /**
         * Leaves companyCode null; set it later through setCompanyCode when needed.
         */
        public CloudCallBean(String billCode, String expressCompanyCode, String mobile) {
            this.billCode = billCode;
            this.expressCompanyCode = expressCompanyCode;
            this.mobile = mobile;
        }

        public String getBillCode() {
            return billCode;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getExpressCompanyCode() {
            return expressCompanyCode;
        }

        public String getMobile() {
            return mobile;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setExpressCompanyCode(String expressCompanyCode) {
            this.expressCompanyCode = expressCompanyCode;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * No-argument constructor that leaves every field null, unlike the three-argument one,
         * which fills bill code, express company code and mobile at once.
         */
        public CloudCallBean() {
        }
    }


}

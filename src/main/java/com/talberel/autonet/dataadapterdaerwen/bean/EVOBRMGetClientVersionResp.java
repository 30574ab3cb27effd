/*
 * Holds the client-version reply: a String-typed success, code and errMsg around a DataBean with
 * two String fields. toString renders the envelope and nests DataBean.toString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOBRMGetClientVersionResp {
    public String success;
    public String code;
    public String errMsg;
    public DataBean data;

    public EVOBRMGetClientVersionResp() {}

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // A null data prints as null, and otherwise the nested {lastVersion:...,updateUrl:...}
        // appears.
        return "{" +
                "success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    public EVOBRMGetClientVersionResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    public static class DataBean {
        public String lastVersion;
        public String updateUrl;

        public DataBean() {}

        public String getLastVersion() {
            return lastVersion;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public void setLastVersion(String lastVersion) {
            this.lastVersion = lastVersion;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        @Override
        public String toString() {
            // Both values print unquoted; null shows as null.
            return "{" +
                    "lastVersion:" + lastVersion +
                    ",updateUrl:" + updateUrl +
                    "}";
        }

        /**
         * The order is lastVersion then updateUrl. Both are Strings, so reversing them still
         * compiles.
         */
        public DataBean(String lastVersion, String updateUrl) {
            this.lastVersion = lastVersion;
            this.updateUrl = updateUrl;
        }
    }
}

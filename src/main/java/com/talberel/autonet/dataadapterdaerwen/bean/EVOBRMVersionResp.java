/*
 * Carries a reply with success, code and errMsg Strings plus a DataBean that holds a single
 * version String. The outer toString prints data by calling DataBean.toString, or prints "null"
 * when no DataBean is set.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * @类名: EVOBRMVersionResp
 * @描述: 总的版本信息响应
 */
public class EVOBRMVersionResp {
    public String success;
    public String code;
    public String errMsg;
    /**
     * Null after the no-arg constructor until setData or the four-argument constructor supplies a
     * DataBean, so getData().getVersion() needs a null check.
     */
    public DataBean data;

    public EVOBRMVersionResp() {
    }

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
        String str = "{" +
                "success:"+ success +
                ",code:"+ code +
                ",errMsg:"+ errMsg +
                ",data:"+ data +
                "}";
        return str;
    }

    public EVOBRMVersionResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a String, so ordering versions with compareTo is textual: "10" sorts before "9".
         */
        public String version;

        public DataBean() {
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            String str = "{" +
                    "version:"+ version +
                    "}";
            return str;
        }

        public DataBean(String version) {
            this.version = version;
        }
    }
}

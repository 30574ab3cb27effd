/*
 * Holds the outcome of a preset-point operation: a success flag with code and errMsg, and a
 * DataBean whose result string may come with a LockUserBean naming a userName and userLevel. The
 * levels nest as response, then DataBean, then LockUserBean, and each level's toString prints the
 * next through concatenation.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * 操作预置点
 */

public class DMSPtzOperatePresetPointResp {

    /**
     * This is a primitive, so a response built with the no-arg constructor reads as false until
     * setSuccess is called.
     */
    public boolean success;
    public String code;
    public String errMsg;
    public DataBean data;

    public DMSPtzOperatePresetPointResp() {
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

    public boolean getSuccess() {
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Prints data through DataBean.toString, which prints lockUser. Either may be
        // null.
        return "{" +
                "success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    public DMSPtzOperatePresetPointResp(boolean success, String code, String errMsg, DataBean data) {

        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    /**
     * Pairs the result string with the lock holder, a separate LockUserBean reference that may
     * stay null.
     */
    public static class DataBean {

        public String result;
        public LockUserBean lockUser;

        public DataBean() {
        }

        public LockUserBean getLockUser() {
            return lockUser;
        }

        public String getResult() {
            return result;
        }

        public void setLockUser(LockUserBean lockUser) {
            this.lockUser = lockUser;
        }

        public void setResult(String result) {
            this.result = result;
        }

        @Override
        public String toString() {
            // Prints LockUserBean.toString inline, e.g.
            // {result:ok,lockUser:{userName:a,userLevel:2}}.
            return "{" +
                    "result:" + result +
                    ",lockUser:" + lockUser +
                    "}";
        }

        public DataBean(String result, LockUserBean lockUser) {

            this.result = result;
            this.lockUser = lockUser;
        }
    }

    /**
     * Declared beside DataBean inside the response, not inside DataBean, so it is addressed as
     * DMSPtzOperatePresetPointResp.LockUserBean.
     */
    public static class LockUserBean {

        public String userName;
        public String userLevel;

        public LockUserBean() {
        }

        public String getUserLevel() {
            return userLevel;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {
            return "{" +
                    "userName:" + userName +
                    ",userLevel:" + userLevel +
                    "}";
        }

        /**
         * Both parameters are Strings, taken as userName then userLevel, so a swap compiles.
         */
        public LockUserBean(String userName, String userLevel) {

            this.userName = userName;
            this.userLevel = userLevel;
        }
    }
}

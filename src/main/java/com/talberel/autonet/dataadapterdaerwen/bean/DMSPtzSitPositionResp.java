/*
 * Holds the outcome of a sit-position request, shaped like the preset-point response. It has
 * success, code and errMsg at the top, a DataBean with a result string, and a LockUserBean with
 * userName and userLevel referenced from that DataBean. Each level has public fields, getters,
 * setters, a no-arg constructor and an all-fields constructor.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class DMSPtzSitPositionResp {

    /**
     * This is a primitive boolean, false by default, so an unset flag cannot be told apart from an
     * explicit false.
     */
    public boolean success;
    public String code;
    public String errMsg;
    public DataBean data;

    public DMSPtzSitPositionResp() {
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
        // Tolerates a null data and a null data.lockUser; each prints as null.
        return "{" +
                "success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    public DMSPtzSitPositionResp(boolean success, String code, String errMsg, DataBean data) {

        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    /**
     * result and lockUser are independent: nothing here ties lockUser's presence to any particular
     * result value.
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
            // With result ok and lockUser set, this prints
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
     * A sibling of DataBean rather than nested in it, so both are addressed through
     * DMSPtzSitPositionResp.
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
            // This nested toString tolerates null fields, since it dereferences nothing.
            return "{" +
                    "userName:" + userName +
                    ",userLevel:" + userLevel +
                    "}";
        }

        /**
         * Takes userName first, then userLevel; both are Strings, so the compiler does not catch a
         * swap.
         */
        public LockUserBean(String userName, String userLevel) {

            this.userName = userName;
            this.userLevel = userLevel;
        }
    }
}

/*
 * Holds the session-update reply: a String-typed success, code and errMsg around a DataBean. That
 * DataBean has the same seven token and user fields as the login reply but not its expiry hints or
 * args list. There are no list fields, so it needs no listToString, and toString simply nests
 * DataBean.toString inside the envelope.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOAuthUpdateSessionResp {
    /**
     * success is a String here, while the login reply holds it as a boolean, so the two replies
     * are checked differently.
     */
    public String success;
    public String code;
    public String errMsg;
    public DataBean data;

    public EVOAuthUpdateSessionResp() {}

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
        // A null data prints as the text null inside the braces.
        return "{" +
                "success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    public EVOAuthUpdateSessionResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    public static class DataBean {
        /**
         * The underscored names are mirrored in the accessors, such as getAccess_token, so a
         * rename must touch the field, its getter and its setter together.
         */
        public String access_token;
        public String token_type;
        public String refresh_token;
        public int expires_in;
        public String userId;
        public String scope;
        public String magicId;

        public DataBean() {}

        public String getAccess_token() {
            return access_token;
        }

        public int getExpires_in() {
            return expires_in;
        }

        public String getMagicId() {
            return magicId;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public String getScope() {
            return scope;
        }

        public String getToken_type() {
            return token_type;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }

        public void setMagicId(String magicId) {
            this.magicId = magicId;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            // Prints all seven fields in declaration order, with null strings shown as null.
            return "{" +
                    "access_token:" + access_token +
                    ",token_type:" + token_type +
                    ",refresh_token:" + refresh_token +
                    ",expires_in:" + expires_in +
                    ",userId:" + userId +
                    ",scope:" + scope +
                    ",magicId:" + magicId +
                    "}";
        }

        /**
         * The arguments follow declaration order. Apart from expires_in, they are all Strings, so
         * a swap such as userId and scope goes unnoticed by the compiler.
         */
        public DataBean(String access_token, String token_type, String refresh_token, int expires_in, String userId, String scope, String magicId) {
            this.access_token = access_token;
            this.token_type = token_type;
            this.refresh_token = refresh_token;
            this.expires_in = expires_in;
            this.userId = userId;
            this.scope = scope;
            this.magicId = magicId;
        }
    }
}

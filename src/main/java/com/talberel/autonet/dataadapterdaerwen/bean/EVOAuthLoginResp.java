/*
 * Holds the login reply: the usual success, code and errMsg envelope around a DataBean with token
 * fields, the user id, scope and password-expiry hints. Values arrive through setters or the
 * all-field constructors. toString renders the envelope, then DataBean.toString, which passes the
 * args list through listToString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * 认证接口/登录 响应参数
 */
public class EVOAuthLoginResp {
    /**
     * A primitive boolean, as in the organization query reply; it is false until set.
     */
    public boolean success;
    public String code;
    public String errMsg;
    public DataBean data;

    public EVOAuthLoginResp() {}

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
        // Nested output, for example
        // {success:true,code:0,errMsg:null,data:{access_token:...,args:[]}}. A null data prints as
        // null.
        return "{" +
                "success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    public EVOAuthLoginResp(boolean success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    public static class DataBean {
        /**
         * The underscores in these field names carry over into the accessors, for example
         * getAccess_token and setToken_type. Renaming a field therefore means renaming its getter
         * and setter as well.
         */
        public String access_token;
        public String token_type;
        public String refresh_token;
        public int expires_in;
        public String userId;
        public String scope;
        public String magicId;
        public String remainingTime; // 口令失效时间
        public String remainingTimes;
        public int remainderDays; // 当前用户登陆后用户密码有效天数
        /**
         * setArgs below accepts a raw List, so the Integer element type is not enforced when the
         * value is set.
         */
        public List<Integer> args; // 弱密码提示

        public DataBean() {}

        public String getAccess_token() {
            return access_token;
        }

        public List<Integer> getArgs() {
            return args;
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

        public int getRemainderDays() {
            return remainderDays;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public String getRemainingTimes() {
            return remainingTimes;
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

        /**
         * Same rendering as the other beans. An args list holding 1 and 2 gives "[1,2]", and a
         * null or empty list gives "[]". A null element would fail on its toString call.
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }

            // The empty check above is what keeps the trailing-comma delete from removing "["
            // itself.
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for (Object object : list) {
                sb.append(object.toString());
                sb.append(",");
            }
            // drop the trailing separator
            sb.delete(sb.length() - 1, sb.length());
            sb.append("]");

            return sb.toString();
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        /**
         * Raw List parameter: the stored value is not checked against List<Integer>.
         */
        public void setArgs(List args) {
            this.args = args;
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

        public void setRemainderDays(int remainderDays) {
            this.remainderDays = remainderDays;
        }

        public void setRemainingTime(String remainingTime) {
            this.remainingTime = remainingTime;
        }

        public void setRemainingTimes(String remainingTimes) {
            this.remainingTimes = remainingTimes;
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
            // Every field prints, tokens included, in declaration order. args goes through
            // listToString, so a missing list shows as [] instead of null.
            return "{" +
                    "access_token:" + access_token +
                    ",token_type:" + token_type +
                    ",refresh_token:" + refresh_token +
                    ",expires_in:" + expires_in +
                    ",userId:" + userId +
                    ",scope:" + scope +
                    ",magicId:" + magicId +
                    ",remainingTime:" + remainingTime +
                    ",remainingTimes:" + remainingTimes +
                    ",remainderDays:" + remainderDays +
                    ",args:" + listToString(args) +
                    "}";
        }

        /**
         * There are eleven positional arguments in declaration order. The adjacent Strings
         * remainingTime and remainingTimes, and the token Strings before them, can be swapped
         * without any compiler error.
         */
        public DataBean(String access_token, String token_type, String refresh_token, int expires_in, String userId, String scope, String magicId, String remainingTime, String remainingTimes, int remainderDays, List args) {
            this.access_token = access_token;
            this.token_type = token_type;
            this.refresh_token = refresh_token;
            this.expires_in = expires_in;
            this.userId = userId;
            this.scope = scope;
            this.magicId = magicId;
            this.remainingTime = remainingTime;
            this.remainingTimes = remainingTimes;
            this.remainderDays = remainderDays;
            this.args = args;
        }
    }
}

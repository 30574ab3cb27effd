package com.evrovel.www.eidlinklibrary.bean;

/** The eID service's answer to the reader's qualification check (HttpUtils.checkStatus). */
public class AuthResultBean extends CommonResult<AuthResultBean.DataBean> {

    /** The reader's qualification: its id, its cloud line ("1" public, "2" private), its service address and reads left. */
    public static class DataBean {
        private String uuid;
        private String cloudLine;
        private String url;
        private int remainingTimes;

        public String getUuid() {
            return uuid;
        }

        public String getCloudLine() {
            return cloudLine;
        }

        public String getUrl() {
            return url;
        }

        public int getRemainingTimes() {
            return remainingTimes;
        }
    }
}

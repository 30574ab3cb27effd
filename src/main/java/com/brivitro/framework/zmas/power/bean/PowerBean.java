/*
 * Holds one power data record as three public strings filled by a single constructor; @Keep keeps
 * the class intact under code shrinking, and the nested Params types give overloaded constructor
 * shapes.
 */
package com.brivitro.framework.zmas.power.bean;

import androidx.annotation.Keep;

/**
 * <p>能量数据bean</p>
 */
@Keep
public class PowerBean {

    public String appKey;

    public String type;

    public String content;

    /**
     * Stores each argument exactly as given, with no null or empty check, so any of the three
     * fields may be null.
     */
    public PowerBean(String appKey, String type, String content) {
        this.appKey = appKey;
        this.type = type;
        this.content = content;
    }

    public static class Params {

        public static class Metrics {
            public Metrics(int comId, float timeDiff, float timeZtoAll, long temperature, long downLoad) { }
        }

        public static class Pair2 {
            public Pair2(String billCode, String ext) { }
        }

        public static class Flag {
        }

        public static class Ident {

            public Ident(String consume, long pushReceived) { }

            public Ident(String validateType) { }
        }

        /**
         * The four Params overloads differ only in the third parameter, so the static type of that
         * argument (Ident, Metrics, Pair2 or Flag) chooses which one runs.
         */
        public Params(String the1, long the2, Ident procAliveNum) { }

        public Params(String the1, long the2, Metrics procAliveNum) { }

        public Params(String the1, long the2, Pair2 procAliveNum) { }

        public Params(String the1, long the2, Flag procAliveNum) { }
    }
}

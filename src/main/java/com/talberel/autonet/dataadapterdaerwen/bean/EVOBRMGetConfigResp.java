/*
 * Holds the configuration reply. A String-typed success, code and errMsg wrap a DataBean whose
 * only field is a list of ValueBean entries, each a typed, sequenced configuration record with
 * three String parameters. toString descends from the envelope to DataBean and then through
 * listToString to each ValueBean. Values arrive through setters or the all-field constructors.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class EVOBRMGetConfigResp {
    public String success;
    public String code;
    public String errMsg;
    /**
     * A null data prints as null in the outer toString.
     */
    public DataBean data;

    public EVOBRMGetConfigResp() {}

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
        return "{" +
                "success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    public EVOBRMGetConfigResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    public static class DataBean {
        /**
         * No ordering is applied here; the list keeps whatever order it was given in, whatever the
         * configSeq values are.
         */
        public List<ValueBean> value;

        public DataBean() {}

        public List<ValueBean> getValue() {
            return value;
        }

        /**
         * Renders entries comma-separated in brackets with no spaces. Two entries A and B give
         * "[A,B]", and a null or empty list gives "[]". Each entry must be non-null, because its
         * toString is called directly.
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }

            // The size check above must stay ahead of the loop, or the trailing-comma delete would
            // remove the opening bracket of an empty list.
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

        /**
         * Raw List parameter: entries are not checked to be ValueBean when stored.
         */
        public void setValue(List value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Because value goes through listToString, a missing list prints as [] rather than
            // null.
            return "{" +
                    "value:" + listToString(value) +
                    "}";
        }

        public DataBean(List value) {
            this.value = value;
        }

        public static class ValueBean {
            public int configType;
            public String configName;
            public int configSeq;
            public String configPar1;
            public String configPar2;
            public String configPar3;

            public ValueBean() {}

            public String getConfigName() {
                return configName;
            }

            public String getConfigPar1() {
                return configPar1;
            }

            public String getConfigPar2() {
                return configPar2;
            }

            public String getConfigPar3() {
                return configPar3;
            }

            public int getConfigSeq() {
                return configSeq;
            }

            public int getConfigType() {
                return configType;
            }

            public void setConfigName(String configName) {
                this.configName = configName;
            }

            public void setConfigPar1(String configPar1) {
                this.configPar1 = configPar1;
            }

            public void setConfigPar2(String configPar2) {
                this.configPar2 = configPar2;
            }

            public void setConfigPar3(String configPar3) {
                this.configPar3 = configPar3;
            }

            public void setConfigSeq(int configSeq) {
                this.configSeq = configSeq;
            }

            public void setConfigType(int configType) {
                this.configType = configType;
            }

            @Override
            public String toString() {
                // Fields print in declaration order, ints as decimal numbers and null Strings as
                // null.
                return "{" +
                        "configType:" + configType +
                        ",configName:" + configName +
                        ",configSeq:" + configSeq +
                        ",configPar1:" + configPar1 +
                        ",configPar2:" + configPar2 +
                        ",configPar3:" + configPar3 +
                        "}";
            }

            /**
             * Ints and Strings alternate in the first three parameters, so the compiler catches
             * most swaps there. configPar1, configPar2 and configPar3 are all Strings, though, so
             * their order is not checked.
             */
            public ValueBean(int configType, String configName, int configSeq, String configPar1, String configPar2, String configPar3) {
                this.configType = configType;
                this.configName = configName;
                this.configSeq = configSeq;
                this.configPar1 = configPar1;
                this.configPar2 = configPar2;
                this.configPar3 = configPar3;
            }
        }
    }
}

/*
 * Carries a reply with success, code and errMsg Strings and a DataBean whose only content is a
 * list of VersionInfoBean entries, each pairing a systemName with a version String. Printing the
 * outer object calls DataBean.toString through string concatenation. That method formats the list
 * with listToString, which in turn calls each entry's toString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.Iterator;
import java.util.List;

/**
 * @类名: EVOBRMSubSystemVersionResp
 * @描述: 模块版本信息响应
 */
public class EVOBRMSubSystemVersionResp {
    public String success;
    public String code;
    public String errMsg;
    public DataBean data;

    public EVOBRMSubSystemVersionResp() {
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

    public EVOBRMSubSystemVersionResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    public static class DataBean {

        /**
         * Starts as null; because listToString prints "[]" for both null and an empty list,
         * toString output does not tell the two apart.
         */
        public List<VersionInfoBean> versionInfo;

        public DataBean() {
        }

        public List<VersionInfoBean> getVersionInfo() {
            return versionInfo;
        }

        /**
         * Returns "[", then each element's toString joined by commas with no spaces, then "]". For
         * entries (a,1) and (b,2) it gives "[{systemName:a,version:1},{systemName:b,version:2}]".
         * A null element makes obj.toString() throw NullPointerException.
         */
        public String listToString(List list){
            if(list == null || list.size() == 0) return "[]";
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            Iterator it = list.iterator();
            while (it.hasNext()){
                Object obj = it.next();
                sb.append(obj.toString());
                sb.append(",");
            }
            // Removes the comma written after the last element; the early return for null or empty
            // lists guarantees a comma is present here.
            sb.delete(sb.length()-1,sb.length());
            sb.append("]");
            return sb.toString();
        }

        /**
         * Takes a raw List, so element types are not checked at compile time, and the reference is
         * stored as given, so later changes the caller makes to that list show up here.
         */
        public void setVersionInfo(List versionInfo) {
            this.versionInfo = versionInfo;
        }

        @Override
        public String toString() {
            String str = "{" +
                    "versionInfo:"+ listToString(versionInfo) +
                    "}";
            return str;
        }

        public DataBean(List versionInfo) {
            this.versionInfo = versionInfo;
        }

        public static class VersionInfoBean {

            public String systemName;
            public String version;

            public VersionInfoBean() {
            }

            public String getSystemName() {
                return systemName;
            }

            public String getVersion() {
                return version;
            }

            public void setSystemName(String systemName) {
                this.systemName = systemName;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            @Override
            public String toString() {
                String str = "{" +
                        "systemName:"+ systemName +
                        ",version:"+ version +
                        "}";
                return str;
            }

            public VersionInfoBean(String systemName, String version) {
                this.systemName = systemName;
                this.version = version;
            }

        }
    }
}

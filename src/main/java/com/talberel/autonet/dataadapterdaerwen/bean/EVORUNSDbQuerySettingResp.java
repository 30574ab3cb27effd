/*
 * Holds the response to a RUNS database settings query. It has a success, code and errMsg outcome
 * plus a DataBean with connection values, numeric settings, a creation time and a list of
 * ModuleListBean entries, each pairing a moduleCode with an int status. One toString call prints
 * the whole tree: the envelope first, then the data, whose module list is rendered through
 * listToString. The outer toString concatenates data implicitly instead of calling
 * data.toString(), so a response without data still prints.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.Iterator;
import java.util.List;

public class EVORUNSDbQuerySettingResp {

    public String success;
    public String code;
    public String errMsg;
    public DataBean data;

    public EVORUNSDbQuerySettingResp() {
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

    /**
     * A null data and null string fields simply print as null.
     */
    public String toString() {
        return "{" +
                "success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    /**
     * Stores the given DataBean reference directly; later changes made through that reference show
     * up in this response.
     */
    public EVORUNSDbQuerySettingResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    /**
     * Numeric fields are primitives, so unset values stay 0 and cannot be told apart from a real
     * 0. createTime is a long, so it holds values beyond the int range.
     */
    public static class DataBean {

        public String ip;
        public int port;
        public String runsAk;
        public String runsSk;
        public int supportHttps;
        public int storageTime;
        public int dbType;
        public long createTime;
        public List<ModuleListBean> moduleList;

        public DataBean() {
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getDbType() {
            return dbType;
        }

        public String getIp() {
            return ip;
        }

        public List<ModuleListBean> getModuleList() {
            return moduleList;
        }

        public int getPort() {
            return port;
        }

        public String getRunsAk() {
            return runsAk;
        }

        public String getRunsSk() {
            return runsSk;
        }

        public int getStorageTime() {
            return storageTime;
        }

        public int getSupportHttps() {
            return supportHttps;
        }

        /**
         * Renders moduleList as bracketed element strings. Two modules (A,1) and (B,0) print as
         * [{moduleCode:A,status:1},{moduleCode:B,status:0}], and a null or empty list prints as
         * [].
         */
        public String listToString(List list){
            String stringBuffer = null;
            if(list == null || list.size() == 0){
                stringBuffer = "[]";
            }else{
                StringBuffer buffer = new StringBuffer();
                buffer.append("[");
                Iterator it = list.iterator();
                while(it.hasNext()){
                    Object obj = it.next();
                    buffer.append(obj.toString());
                    buffer.append(",");
                }
                // drop the trailing separator
                buffer.delete(buffer.length()-1,buffer.length());
                buffer.append("]");
                stringBuffer = buffer.toString();
            }
            return stringBuffer;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDbType(int dbType) {
            this.dbType = dbType;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        /**
         * Takes a raw List, so element types are not checked at compile time; a list of anything
         * other than ModuleListBean is still accepted here.
         */
        public void setModuleList(List moduleList) {
            this.moduleList = moduleList;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public void setRunsAk(String runsAk) {
            this.runsAk = runsAk;
        }

        public void setRunsSk(String runsSk) {
            this.runsSk = runsSk;
        }

        public void setStorageTime(int storageTime) {
            this.storageTime = storageTime;
        }

        public void setSupportHttps(int supportHttps) {
            this.supportHttps = supportHttps;
        }

        /**
         * moduleList is the only field passed through listToString. A null list prints as [],
         * while null strings print as null and unset ints as 0.
         */
        public String toString() {
            return "{" +
                    "ip:" + ip +
                    ",port:" + port +
                    ",runsAk:" + runsAk +
                    ",runsSk:" + runsSk +
                    ",supportHttps:" + supportHttps +
                    ",storageTime:" + storageTime +
                    ",dbType:" + dbType +
                    ",createTime:" + createTime +
                    ",moduleList:" + listToString(moduleList) +
                    "}";
        }

        /**
         * Four adjacent ints (port, supportHttps, storageTime, dbType) follow the two strings, and
         * swapping any of them still compiles, so call sites must keep this exact order.
         */
        public DataBean(String ip, int port, String runsAk, String runsSk, int supportHttps, int storageTime, int dbType, long createTime, List moduleList) {
            this.ip = ip;
            this.port = port;
            this.runsAk = runsAk;
            this.runsSk = runsSk;
            this.supportHttps = supportHttps;
            this.storageTime = storageTime;
            this.dbType = dbType;
            this.createTime = createTime;
            this.moduleList = moduleList;
        }

        /**
         * One module entry pairing a code with an int status.
         */
        public static class ModuleListBean {

            public String moduleCode;
            public int status;

            public ModuleListBean() {
            }

            public String getModuleCode() {
                return moduleCode;
            }

            public int getStatus() {
                return status;
            }

            public void setModuleCode(String moduleCode) {
                this.moduleCode = moduleCode;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * With moduleCode A and status 1 the output is {moduleCode:A,status:1}; a null code
             * prints as null.
             */
            public String toString() {
                return "{" +
                        "moduleCode:" + moduleCode +
                        ",status:" + status +
                        "}";
            }

            public ModuleListBean(String moduleCode, int status) {
                this.moduleCode = moduleCode;
                this.status = status;
            }
        }
    }
}

/*
 * Holds the response to a VIMS service info query: success, code and errMsg strings plus one
 * DataBean describing a service by its identifiers, address parts, ordering and status values.
 * toString prints the envelope and then the data. Because data is concatenated implicitly, a
 * missing DataBean prints as null instead of throwing. Every field is public and also has a getter
 * and a setter, so the object can be filled by direct assignment, by setters or through the
 * constructors.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOVIMSGetServiceInfoResp {

    public String success;
    public String code;
    public String errMsg;
    public DataBean data;

    public EVOVIMSGetServiceInfoResp() {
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
     * A null data and null string fields print as null.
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
     * Stores the DataBean reference as given, so changes made through that reference are visible
     * here.
     */
    public EVOVIMSGetServiceInfoResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    /**
     * Unlike the other response data, this bean has no list fields, so toString needs no
     * listToString and cannot throw on its own fields. Its five int fields stay 0 when unset.
     */
    public static class DataBean {

        public int id;
        public int isOnline;
        public String memo;
        public String serviceCode;
        public String serviceIp;
        public String serviceName;
        public String servicePath;
        public int servicePort;
        public String serviceType;
        public int sort;
        public int status;
        public String tcpAddress;

        public DataBean() {
        }

        public int getId() {
            return id;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public String getMemo() {
            return memo;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getServiceIp() {
            return serviceIp;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServicePath() {
            return servicePath;
        }

        public int getServicePort() {
            return servicePort;
        }

        public String getServiceType() {
            return serviceType;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getTcpAddress() {
            return tcpAddress;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public void setServiceIp(String serviceIp) {
            this.serviceIp = serviceIp;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServicePath(String servicePath) {
            this.servicePath = servicePath;
        }

        public void setServicePort(int servicePort) {
            this.servicePort = servicePort;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTcpAddress(String tcpAddress) {
            this.tcpAddress = tcpAddress;
        }

        /**
         * Fields print in declaration order. With only serviceName set to S, the output starts
         * {id:0,isOnline:0,memo:null,serviceCode:null,serviceIp:null,serviceName:S and continues
         * with null strings and 0 ints through tcpAddress:null}.
         */
        public String toString() {
            return "{" +
                    "id:" + id +
                    ",isOnline:" + isOnline +
                    ",memo:" + memo +
                    ",serviceCode:" + serviceCode +
                    ",serviceIp:" + serviceIp +
                    ",serviceName:" + serviceName +
                    ",servicePath:" + servicePath +
                    ",servicePort:" + servicePort +
                    ",serviceType:" + serviceType +
                    ",sort:" + sort +
                    ",status:" + status +
                    ",tcpAddress:" + tcpAddress +
                    "}";
        }

        /**
         * Takes twelve positional arguments: five ints (id, isOnline, servicePort, sort, status)
         * and seven strings. Arguments of the same type can be swapped without a compile error, so
         * call sites must follow this exact order.
         */
        public DataBean(int id, int isOnline, String memo, String serviceCode, String serviceIp, String serviceName, String servicePath, int servicePort, String serviceType, int sort, int status, String tcpAddress) {
            this.id = id;
            this.isOnline = isOnline;
            this.memo = memo;
            this.serviceCode = serviceCode;
            this.serviceIp = serviceIp;
            this.serviceName = serviceName;
            this.servicePath = servicePath;
            this.servicePort = servicePort;
            this.serviceType = serviceType;
            this.sort = sort;
            this.status = status;
            this.tcpAddress = tcpAddress;
        }
    }
}

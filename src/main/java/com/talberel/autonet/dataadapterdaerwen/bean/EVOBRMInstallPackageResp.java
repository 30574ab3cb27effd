/*
 * Carries a reply with success, code and errMsg Strings plus a nested DataBean holding one package
 * record: name, type, fileSize, version, mobileRequireVersion, url, changelogUrl, status and
 * changelog. Both classes can be created empty and filled through setters or public fields, or
 * built in one call with their all-field constructors. The outer toString embeds data by string
 * concatenation, which calls DataBean.toString, or prints "data:null" when no DataBean has been
 * set.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * @类名: EVOBRMInstallPackageResp
 * @描述: 模块安装包版本信息响应
 */
public class EVOBRMInstallPackageResp {
    public String success;
    public String code;
    public String errMsg;
    /**
     * Stays null after the no-arg constructor until setData or the four-argument constructor
     * supplies a DataBean, so reading getData().getUrl() needs a null check first.
     */
    public DataBean data;

    public EVOBRMInstallPackageResp() {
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
     * Produces "{success:..,code:..,errMsg:..,data:{name:..,...}}", where the nested braces come
     * from DataBean.toString.
     */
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

    public EVOBRMInstallPackageResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    /**
     * fileSize, mobileRequireVersion and status are ints and default to 0 under the no-arg
     * constructor, while version is a String, so comparing two versions with compareTo is textual:
     * "10" sorts before "9".
     */
    public static class DataBean {

        public String name;
        public String type;
        /**
         * Being an int, fileSize can hold at most 2147483647; a larger size cannot be represented
         * in this field.
         */
        public int fileSize;
        public String version;
        public int mobileRequireVersion;
        public String url;
        public String changelogUrl;
        public int status;
        public String changelog;

        public DataBean() {
        }

        public String getChangelog() {
            return changelog;
        }

        public String getChangelogUrl() {
            return changelogUrl;
        }

        public int getFileSize() {
            return fileSize;
        }

        public int getMobileRequireVersion() {
            return mobileRequireVersion;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public void setChangelog(String changelog) {
            this.changelog = changelog;
        }

        public void setChangelogUrl(String changelogUrl) {
            this.changelogUrl = changelogUrl;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public void setMobileRequireVersion(int mobileRequireVersion) {
            this.mobileRequireVersion = mobileRequireVersion;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Prints all nine fields in declaration order without quoting or escaping, so a changelog
         * containing commas or braces appears verbatim and the output cannot be split back into
         * fields reliably.
         */
        @Override
        public String toString() {
            String str = "{" +
                    "name:"+ name +
                    ",type:"+ type +
                    ",fileSize:"+ fileSize +
                    ",version:"+ version +
                    ",mobileRequireVersion:"+ mobileRequireVersion +
                    ",url:"+ url +
                    ",changelogUrl:"+ changelogUrl +
                    ",status:"+ status +
                    ",changelog:"+ changelog +
                    "}";
            return str;
        }

        /**
         * Parameters follow the order name, type, fileSize, version, mobileRequireVersion, url,
         * changelogUrl, status, changelog; several adjacent arguments are Strings, so swapping
         * them still compiles and silently stores values in the wrong fields.
         */
        public DataBean(String name, String type, int fileSize, String version, int mobileRequireVersion, String url, String changelogUrl, int status, String changelog) {
            this.name = name;
            this.type = type;
            this.fileSize = fileSize;
            this.version = version;
            this.mobileRequireVersion = mobileRequireVersion;
            this.url = url;
            this.changelogUrl = changelogUrl;
            this.status = status;
            this.changelog = changelog;
        }

    }
}

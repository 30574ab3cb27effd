/*
 * Serializable description of one routing target: the OS it comes from, page name, note, key, URI
 * and, for Android pages, the Class to open. Every string starts as "" and fromOs as UNKNOWN, so
 * these getters return null only after a setter stores null; cls alone starts null.
 */
package com.brivitro.families.ztofamilies.trouter.entity;

import java.io.Serializable;

/**
 * @ClassName TRouterEntity
 * @Description: 模块跳转协议,定义模块跳转的统一标准
 */
public class TRouterEntity implements Serializable {
    private OS fromOs = OS.UNKNOWN;
    //路由跳转页面名称
    private String pageName = "";
    //描述
    private String note = "";
    //自定义的模块key
    private String uniqueKey = "";

    //页面URI
    private String uri = "";
    //Android特有的Class
    private Class<?> cls = null;

    public Class<?> getCls() {
        return cls;
    }

    /**
     * Each constant carries a text id and a display name. The setters change the single shared
     * enum constant, so every user of it sees the change. Java serialization writes enums by name
     * only, so changed values are not carried across.
     */
    public enum OS {
        /** 未知 */
        UNKNOWN("-1", "UNKNOWN"),
        /** RN环境*/
        RN("0", "RN"),
        /** Android环境*/
        ANDROID("1", "ANDROID"),
        /** IOS环境*/
        IOS("2", "IOS"),
        /** H5环境*/
        H5("3", "H5");

        private String osName;
        private String osId;

        OS(String osId, String osName) {
            this.osName = osName;
            this.osId = osId;
        }

        public String getOsId() {
            return osId;
        }

        public String getOsName() {
            return osName;
        }

        public void setOsId(String osId) {
            this.osId = osId;
        }

        public void setOsName(String osName) {
            this.osName = osName;
        }
    }

    public OS getFromOs() {
        return fromOs;
    }

    public String getNote() {
        return note;
    }

    public String getPageName() {
        return pageName;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public String getUri() {
        return uri;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }

    public void setFromOs(OS fromOs) {
        this.fromOs = fromOs;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}

package com.brivitro.framework.zmas.zpackage.net.bean;

import java.util.Map;

/**
 * A package as the package list gives it: its key, its type ("6" a list of resources, otherwise a
 * configuration) and its version, whose content (JSON text) and ext (JSON text, such as the
 * package file's address androidUrl and its AndroidMd5) hold its values.
 */
public class AppInfo {
    public String appKey;
    public String type;
    public Version version;
    /** The app's own values (such as its names by language, internationalAppName), where the list gives them. */
    public Map<String, Object> content;

    public static class Version {
        public String code;
        public String content;
        public String ext;
    }
}

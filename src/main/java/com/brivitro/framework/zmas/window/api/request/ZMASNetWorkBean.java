package com.brivitro.framework.zmas.window.api.request;

import java.util.Map;

/** ZMNetwork.request's parameters: the request, and a form's files. */
public class ZMASNetWorkBean {
    public String url;
    public String method;
    public int timeoutInterval;
    public Map<String, Object> headers;
    public Map<String, Object> params;

    /** A file of a form: its part's name, its path, and the name and type it is sent under. */
    public static class File {
        public String name;
        public String path;
        public String fileName;
        public String mimeType;
    }
}

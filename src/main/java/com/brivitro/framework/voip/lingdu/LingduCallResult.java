/*
 * Holds the fields of a call request's result, with getters for every field and setters only for
 * sn and token; @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.brivitro.framework.voip.lingdu;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Keep
public class LingduCallResult {

    private String sn;
    private String token;
    private String callType;
    private boolean supportEscapeCall;
    /**
     * 拓展字段
     */
    private HashMap<String, Object> extValues;
    private String called;
    private String caller;
    /**需要走本地转移拨号的错误码*/
    private List<String> localEscapeCodes;

    public boolean isSupportEscapeCall() {
        return supportEscapeCall;
    }

    public String getCallType() {
        return callType;
    }

    public String getCalled() {
        return called;
    }

    public String getCaller() {
        return caller;
    }

    public HashMap<String, Object> getExtValues() {
        return extValues;
    }

    public List<String> getLocalEscapeCodes() {
        // A null or empty list is replaced by a new ArrayList stored in the field, so callers
        // never get null and later calls return that same list.
        if (localEscapeCodes == null || localEscapeCodes.size() == 0) {
            localEscapeCodes = new ArrayList<>();
        }
        return localEscapeCodes;
    }

    public String getSn() {
        return sn;
    }

    public String getToken() {
        return token;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

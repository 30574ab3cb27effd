/*
 * Holds a user id and a code string for a request, and renders them through getUrlEncodedParam and
 * toString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class JIPTasknfcswinglParam{
    public String userId;                                                //用户Id
    public String code;                                                  //nfc数据

    public JIPTasknfcswinglParam() {
    }

    public String getCode() {
        return code;
    }

    /**
     * Yields userId and then code as newline-ended name=value lines. The code value is inserted
     * verbatim, so any newline or = inside it becomes part of the output text.
     */
    public String getUrlEncodedParam() {
        return "userId="+this.userId+"\ncode="+this.code+"\n";
    }

    public String getUserId() {
        return userId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "{userId:"+this.userId+",code:"+this.code+"}";
    }

    public JIPTasknfcswinglParam(String userId, String code) {
        this.userId = userId;
        this.code = code;
    }
}

/*
 * Plain holder for a response's ciphertext, picture, result, result detail and result message,
 * each kept as a string. The fields are public and are also reached through matching getters and
 * setters, with the underscore names kept as they stand.
 */
package com.evrovel.www.eidlinklibrary.http;

public class HttpResponse {
    public String ciphertext;
    public String picture;
    public String result;
    public String result_detail;
    public String result_msg;

    public String getCiphertext() {
        return ciphertext;
    }

    public String getPicture() {
        return picture;
    }

    public String getResult() {
        return result;
    }

    public String getResult_detail() {
        return result_detail;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResult_detail(String result_detail) {
        this.result_detail = result_detail;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }
}

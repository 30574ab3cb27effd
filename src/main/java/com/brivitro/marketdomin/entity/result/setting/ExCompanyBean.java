/*
 * Describes one express company application. It has company code, name and image, an examine
 * status and reason, content and title text, an id, an isOpenPush int and an isExpand flag. Fields
 * are public and also have getters and setters, so both paths change the same state.
 */
package com.brivitro.marketdomin.entity.result.setting;

public class ExCompanyBean {

    public String companyCode;
    public String companyName;
    public String companyImg;
    public int examineStatus;
    public String reason;
    public String content;
    public String title;
    public long id;
    public int isOpenPush;
    public boolean isExpand;

    /**
     * The parameter order differs from the field order: content and title come before id, and
     * reason comes last, after isExpand. Six parameters are Strings, so swapping two of them still
     * compiles; match arguments by name when calling.
     */
    public ExCompanyBean(String companyCode, String companyName, String companyImg, int examineStatus, String content, String title, long id, int isOpenPush, boolean isExpand, String reason) {
        this.companyCode = companyCode;
        this.companyName = companyName;
        this.companyImg = companyImg;
        this.examineStatus = examineStatus;
        this.content = content;
        this.title = title;
        this.id = id;
        this.isOpenPush = isOpenPush;
        this.isExpand = isExpand;
        this.reason = reason;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyImg() {
        return companyImg;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContent() {
        return content;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public long getId() {
        return id;
    }

    public int getIsOpenPush() {
        return isOpenPush;
    }

    public String getReason() {
        return reason;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The getter is isExpand() and the setter is setExpand, so the bean property name is expand
     * while the field is isExpand.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyImg(String companyImg) {
        this.companyImg = companyImg;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsOpenPush(int isOpenPush) {
        this.isOpenPush = isOpenPush;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

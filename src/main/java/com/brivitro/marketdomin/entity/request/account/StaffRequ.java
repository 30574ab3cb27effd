/*
 * Collects staff-related values in one object: identifiers (id, staffCode, primaryStaffCode,
 * depotCode), name and phone, password, confirmPassword and mobileVerifyCode, a status, a list of
 * post ids, a query string and paging numbers. Every field is public and declared among the
 * accessors, so direct writes skip the setters. The two password fields are stored independently
 * of each other.
 */
package com.brivitro.marketdomin.entity.request.account;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

import java.util.List;

public class StaffRequ extends BaseRequestEntity {

    public String id;
    public String staffCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public String depotCode; //网点编码

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String name;

    public String getPrimaryStaffCode() {
        return primaryStaffCode;
    }

    public void setPrimaryStaffCode(String primaryStaffCode) {
        this.primaryStaffCode = primaryStaffCode;
    }

    /**
     * primaryStaffCode is a separate field from staffCode; neither setter touches the other.
     */
    public String primaryStaffCode;


    public String password;
    public String mobileVerifyCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String phone;

    public String getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(String queryParam) {
        this.queryParam = queryParam;
    }

    public String queryParam;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * status, pageIndex and pageSize are ints, so unset values read as 0 rather than null, and an
     * unset status cannot be told apart from a status of 0.
     */
    public int status; //员工状态


    public String getMobileVerifyCode() {
        return mobileVerifyCode;
    }

    public void setMobileVerifyCode(String mobileVerifyCode) {
        this.mobileVerifyCode = mobileVerifyCode;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String confirmPassword;

    public List<Long> getPostIds() {
        return postIds;
    }

    public void setPostIds(List<Long> postIds) {
        this.postIds = postIds;
    }

    /**
     * setPostIds keeps the caller's list by reference, so getPostIds returns that same list and
     * later changes to it show through; it is null until set.
     */
    public List<Long> postIds;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int pageIndex;
    public int pageSize;
}

package com.brivitro.framework.original.core.bean;

/**
 * The user that the host app logged in, as the containers are told of it.
 */
public class ZOriginalUserInfo {

    public String userId;

    public String userCode;

    public String siteCode;
}

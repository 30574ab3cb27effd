/*
 * Plain public fields naming a cooperation site, its express company and an authorised contact.
 */
package com.brivitro.marketdomin.entity.result.wallet;

public class CooperationSiteBean {
    public String authMobile;
    public String authName;
    public String siteCode;
    public String siteExpress;
    public String siteExpressName;
    public String siteName;
}

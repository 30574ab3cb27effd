package com.brivitro.families.ztofamilies;

import com.brivitro.marketdata.dao.table.DomainUrlBean;

/** Addresses of the H5 pages that the app shows, at the gateway of the current server line. */
public class WebUrls {

    public static final String CAPTCHA_URL = url("h5/captcha.html");
    /** The station cooperation agreement, and the business opening agreement. */
    public static final String siteProtocolUrl = url("h5/agreement/site.html");
    public static final String businessProtocolUrl = url("h5/agreement/business.html");

    public static String url(String path) {
        DomainUrlBean domain = DomainRepository.getInstance().getDomainUrl();
        return (domain == null ? "" : domain.getGatewayUrl()) + path;
    }
}

package com.brivitro.families.ztofamilies;

import com.brivitro.marketdata.dao.table.DomainUrlBean;

/**
 * Addresses of the H5 pages that the app shows, at the gateway of the current server line; each is
 * made when it is read, so a switch of line is followed.
 */
public class WebUrls {

    /** The profit analyser's page (the discover tab's entry), on the store pages' host. */
    public static final String PROFIT_ANALYSIS_URL = "http://store.example/#/profitAnalysis";

    public static String captchaUrl() {
        return url("h5/captcha.html");
    }

    /** The station cooperation agreement. */
    public static String siteProtocolUrl() {
        return url("h5/agreement/site.html");
    }

    /** The business opening agreement. */
    public static String businessProtocolUrl() {
        return url("h5/agreement/business.html");
    }

    /** The app runs on a test server line (UrlConstants.isTestVersion). */
    public static boolean isTest() {
        return UrlConstants.isTestVersion();
    }

    /** The SN service of a PDA (its SN token, and the refresh of it) at the current line's gateway; no call in the code names its paths. */
    public static String getSnUrl() {
        return url("sn/token");
    }

    public static String getRefreshUrl() {
        return url("sn/token/refresh");
    }

    public static String url(String path) {
        DomainUrlBean domain = DomainRepository.getInstance().getDomainUrl();
        return (domain == null ? "" : domain.getGatewayUrl()) + path;
    }
}

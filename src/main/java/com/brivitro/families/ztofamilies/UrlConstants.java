package com.brivitro.families.ztofamilies;

import com.brivitro.marketdata.dao.table.DomainUrlBean;

/** The web pages that the app opens, on the current server line's gateway. */
public final class UrlConstants {

    public static final String USER_AGREEMENT_URL = "h5/agreement/user.html";
    public static final String PRIVACY_POLICY_URL = "h5/agreement/privacy.html";
    public static final String SERVICE_URL = "h5/agreement/service.html";
    /** The electronic waybill access agreement that a courier's application accepts. */
    public static final String MAIL_WEB_URL = "h5/agreement/mail.html";

    /** How a complaint work order is handled, the help page of the complaint's detail. */
    public static final String HOW_TO_PROCESS_URL = "h5/complaint/how-to-process.html";

    /** Pages that offer no share button. */
    public static final String NO_SHARE_PAGE = "h5/agreement/";
    public static final String NO_SHARE_PATH = "h5/faq.html";
    public static final String NO_SHARE_URL = "h5/wallet/";
    public static final String NO_SHARE_LINK = "h5/pay/";

    /** The store's H5 pages: its statistics, its own page, its dynamics and a lower store's detail. */
    public static final String STATISTICS_URL = "h5/store/statistics.html";
    public static final String STORE_URL = "h5/store/index.html";
    public static final String STORE_INDEX_BASE_URL = "h5/store";
    public static final String STORE_DETAIL_URL = "h5/store/detail.html";

    /** The H5 app's base page (its routes follow the "#"). */
    public static final String BASE_URL = "h5/app/index.html";

    /** The help page of the SMS templates (what a template may hold). */
    public static final String TEMPLATE_HELP_URL = "h5/faq.html#smsTemplate";

    /** The H5 pages' base (their routes follow "/#"), as the deposit description is opened. */
    public static final String H5_BASE_URL = "h5/app/index.html";

    /** The video tutorials' H5 page. */
    public static final String WEB_BASE_URL = "h5/video/index.html";

    /** The store's door-to-door delivery operations page (the station's code is joined to its query). */
    public static final String mobileMerchantStoreOperate = "h5/store/operate.html?from=app";

    /** The map service's picture of a point (its longitude and latitude in the query). */
    public static final String MAP_PREVIEW_URL = "https://map-h5.example/#/staticMap";

    private UrlConstants() {
    }

    /** A test line is any line other than the production one (type 0). */
    public static boolean isTestVersion() {
        DomainUrlBean domain = DomainRepository.getInstance().getCurrentDomain();
        return domain != null && domain.getType() != 0;
    }

    /** A development line: any test line, as isTestVersion. */
    public static boolean isDev() {
        return isTestVersion();
    }

    /** The two-factor check's help page, at a topic when one is given. */
    public static String getUrl(String topic) {
        return "h5/twofactor/help.html" + (topic == null ? "" : "#" + topic);
    }

    /** The account's H5 page, signed in with the token query when there is one. */
    public static String buildTokenUrl(String tokenQuery) {
        return "h5/account/index.html" + (tokenQuery == null ? "" : "?" + tokenQuery);
    }

    /** The customer service phone kept in the settings ("service_phone"), null when none is. */
    public static String getServicePhone() {
        return SpHelper.get("service_phone");
    }

    /** The help page, at a topic when one is given. */
    public static String getFaqUrl(String topic) {
        return "h5/faq.html" + (topic == null ? "" : "#" + topic);
    }
}

/*
 * Merges a response's site partners and cooperating salesmen into one pick list, optionally
 * filtered by express company code, and always ends it with a "no partner" placeholder entry.
 * getSettlementPartners tags each partner it includes with a PARTNER_TYPE_* value by setting it on
 * the partner objects held in siteList and cooperateList, so those tags stay on the shared objects
 * after the call. The result is one reused list owned by this instance, cleared and refilled on
 * each call, so a list returned earlier changes when the method runs again.
 */
package com.brivitro.marketdomin.entity.result.account;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SettlementPartnerResult {

    private List<SettlementPartner> cooperateList;
    private boolean                 expressOpenStatus;
    private List<SettlementPartner> siteList;

    /**
     * Reused output buffer for getSettlementPartners; because it is final, every caller gets this
     * same instance, and it is never null.
     */
    private final List<SettlementPartner> mSettlementPartners = new ArrayList<>();

    public List<SettlementPartner> getCooperateList() {
        return cooperateList;
    }

    /**
     * Builds the list in three stages: site partners first, then salesmen, then the placeholder,
     * and an empty or null type turns off both the company filter and the salesman-versus-site
     * check. Example with type "A", sites [S1 (company A)] and salesmen [c1 (company A, siteCode
     * S1), c2 (company A, siteCode S2), c3 (company B)]: S1 is kept, c1 is dropped because its
     * siteCode equals S1's expressCode, c2 is kept and c3 fails the filter, giving [S1, c2,
     * placeholder]. The list has at least one entry even when both source lists are null.
     */
    public List<SettlementPartner> getSettlementPartners(String type) {
        mSettlementPartners.clear();
        if (this.siteList != null) {
            for (SettlementPartner partner : siteList) {
                // Every site entry is tagged as a site, including ones the type filter then leaves
                // out.
                partner.setPartnerType(SettlementPartner.PARTNER_TYPE_SITE);
                if (!TextUtils.isEmpty(type)) {
                    // When a type is given, a site entry with a null expressCompanyCode just fails
                    // to match, the same as for salesmen.
                    if (type.equals(partner.expressCompanyCode)) {
                        mSettlementPartners.add(partner);
                    }
                } else {
                    mSettlementPartners.add(partner);
                }
            }
        }
        if (this.cooperateList != null) {
            for (SettlementPartner partner : cooperateList) {
                if (TextUtils.isEmpty(type)) {
                    partner.setPartnerType(SettlementPartner.PARTNER_TYPE_SALESMAN);
                    mSettlementPartners.add(partner);
                } else {
                    // Salesmen are checked against the whole siteList, not only the sites that
                    // passed the type filter, and a matching salesman with an empty siteCode is
                    // always kept.
                    if (type.equals(partner.getExpressCompanyCode())) {
                        // skip salesmen whose site is already listed as a site partner
                        boolean isSiteCompany = false;
                        if (!TextUtils.isEmpty(partner.getSiteCode()) && siteList != null) {
                            for (SettlementPartner siteCompany : siteList) {
                                if (partner.getSiteCode().equals(siteCompany.expressCode)) {
                                    isSiteCompany = true;
                                    break;
                                }
                            }
                        }
                        // A skipped salesman keeps whatever partnerType it had before this call.
                        if (!isSiteCompany) {
                            partner.setPartnerType(SettlementPartner.PARTNER_TYPE_SALESMAN);
                            mSettlementPartners.add(partner);
                        }
                    }
                }
            }
        }
        // The placeholder is created fresh on each call and always sits last in the list.
        SettlementPartner settlement = new SettlementPartner();
        settlement.setPartnerType(SettlementPartner.PARTNER_TYPE_NOT_CHOOSE);
        settlement.setExpressName("暂不选择合作对象");
        settlement.setExpressCode(SettlementPartner.PARTNER_CODE_NOT_CHOOSE);
        mSettlementPartners.add(settlement);
        return mSettlementPartners;
    }

    public List<SettlementPartner> getSiteList() {
        return siteList;
    }

    public boolean isExpressOpenStatus() {
        return expressOpenStatus;
    }

    public void setCooperateList(List<SettlementPartner> cooperateList) {
        this.cooperateList = cooperateList;
    }

    public void setExpressOpenStatus(boolean expressOpenStatus) {
        this.expressOpenStatus = expressOpenStatus;
    }

    public void setSiteList(List<SettlementPartner> siteList) {
        this.siteList = siteList;
    }

    public static class SettlementPartner {

        public static final String PARTNER_CODE_NOT_CHOOSE = "do_not_choose";

        /**
         * A freshly constructed partner has partnerType 0, which equals none of these constants
         * until setPartnerType is called.
         */
        public static final int PARTNER_TYPE_NONE = 4;
        public static final int PARTNER_TYPE_NOT_CHOOSE = 3;
        public static final int PARTNER_TYPE_SALESMAN = 1;
        public static final int PARTNER_TYPE_SITE = 2;

        private String courierCompanyCode;
        private String courierCompanyName;
        private String expressCode;
        private String expressCompanyCode;
        private String expressCompanyName;
        private String expressName;

        private int partnerType;
        private String siteCode;
        private String siteName;

        public String getCourierCompanyCode() {
            return courierCompanyCode;
        }

        public String getCourierCompanyName() {
            return courierCompanyName;
        }

        public String getExpressCode() {
            return expressCode;
        }

        public String getExpressCompanyCode() {
            return expressCompanyCode;
        }

        public String getExpressCompanyName() {
            return expressCompanyName;
        }

        public String getExpressName() {
            return expressName;
        }

        public int getPartnerType() {
            return partnerType;
        }

        public String getSiteCode() {
            return siteCode;
        }

        public String getSiteName() {
            return siteName;
        }

        /**
         * True when expressCode is null or empty, unless the entry is typed as the placeholder;
         * for example a site with expressCode "" is invalid, while a placeholder-typed entry with
         * no code is not.
         */
        public boolean invalidData() {
            return TextUtils.isEmpty(expressCode) && partnerType != PARTNER_TYPE_NOT_CHOOSE;
        }

        public void setCourierCompanyCode(String courierCompanyCode) {
            this.courierCompanyCode = courierCompanyCode;
        }

        public void setCourierCompanyName(String courierCompanyName) {
            this.courierCompanyName = courierCompanyName;
        }

        public void setExpressCode(String expressCode) {
            this.expressCode = expressCode;
        }

        public void setExpressCompanyCode(String expressCompanyCode) {
            this.expressCompanyCode = expressCompanyCode;
        }

        public void setExpressCompanyName(String expressCompanyName) {
            this.expressCompanyName = expressCompanyName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public void setPartnerType(int partnerType) {
            this.partnerType = partnerType;
        }

        public void setSiteCode(String siteCode) {
            this.siteCode = siteCode;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }
    }
}

/*
 * Holds per-express-company settlement settings and derives lookups from them: a template config,
 * the partner choices and switch-state checks. Each query scans siteAndCooperationDTOList by
 * expressCompanyCode, and a null list acts as empty. getSettlementPartners writes partnerType into
 * the partner objects it returns, changing them in place, and it always ends the list with one
 * synthetic offline-settlement entry.
 */
package com.brivitro.marketdomin.entity.result.account

class SettlementPartnerResult{

    /**
     * siteAndCooperationDTOList
     */
    var siteAndCooperationDTOList: List<SiteAndCooperation>? = null

    /**
     * oldTemplateContent
     */
    var oldTemplateContent: String? = ""

    /**
     * newTemplateContent
     */
    var newTemplateContent: String? = null

    /**
     * Builds the fixed fallback entry; its NOT_CHOOSE type and non-blank code both keep
     * invalidData false for it.
     */
    private fun createNotChoosePartner(): List<SettlementPartner> {
        val partner = SettlementPartner().apply {
            expressName = "无合作对象，线下结算"
            expressCode = SettlementPartner.PARTNER_CODE_NOT_CHOOSE
            partnerType = SettlementPartner.PARTNER_TYPE_NOT_CHOOSE
        }
        return listOf(partner)
    }

    /**
     * Only the first entry whose code equals ecCode is used; with no match or a null list, the
     * defaults come back: status 0, template 0 and empty content. A null ecCode matches entries
     * whose code is also null.
     */
    fun getExpressCodeConfig(ecCode: String?): ExpressCompanyConfig {
        val config = ExpressCompanyConfig()
        siteAndCooperationDTOList?.firstOrNull { it.expressCompanyCode == ecCode }?.let {
            config.status = it.status
            config.template = it.flag
            // flag 1 selects newTemplateContent and any other flag selects the old one; e.g. flag
            // 0 with oldTemplateContent null gives "".
            config.content = (if (it.flag == 1) newTemplateContent else oldTemplateContent) ?: ""
        }
        return config
    }

    /**
     * 获取合作对象，其中包含追加一条"无合作对象"
     */
    fun getSettlementPartners(companyCode: String?): List<SettlementPartner> {
        // Every entry for companyCode is merged, not just the first; with no match or a null list
        // the result is only the single not-choose entry.
        return siteAndCooperationDTOList?.filter {
            it.expressCompanyCode == companyCode
        }?.let {
            val partnerList = arrayListOf<SettlementPartner>()
            // Per entry, partners keep the order direct sites, cooperates, non-direct sites;
            // absent lists are dropped by filterNotNull.
            it.forEach { org ->
                arrayListOf(
                    org.directSiteList?.apply {
                        forEach {
                            partner -> partner.partnerType = SettlementPartner.PARTNER_TYPE_SITE
                        }
                    },
                    org.cooperateList?.apply {
                        forEach {
                            partner -> partner.partnerType = SettlementPartner.PARTNER_TYPE_SALESMAN
                        }
                    },
                    org.notDirectSiteList?.apply {
                        forEach { partner -> partner.partnerType = SettlementPartner.PARTNER_TYPE_SALESMAN }
                    }
                ).filterNotNull().apply {
                    partnerList.addAll(flatten())
                }
            }
            partnerList
        }.orEmpty().plus(createNotChoosePartner())
    }


    inner class SiteAndCooperation {
        /**
         * expressCompanyCode
         */
        var expressCompanyCode: String? = null

        /**
         * directSiteList
         */
        var directSiteList: List<SettlementPartner>? = null

        /**
         * cooperateList
         */
        var cooperateList: List<SettlementPartner>? = null

        /**
         * notDirectSiteList
         */
        var notDirectSiteList: List<SettlementPartner>? = null

        /**
         * 0 关闭，1开启
         */
        var status: Int = 0

        /**
         * Read by getExpressCodeConfig: 1 picks the new template content, anything else the old
         * one.
         */
        var flag: Int = 0
    }

    class SettlementPartner {
        /**
         * expressName
         */
        var expressName: String? = null

        /**
         * expressCode
         */
        var expressCode: String? = null

        /**
         * siteCode
         */
        var siteCode: String? = null

        /**
         * siteName
         */
        var siteName: String? = null

        /**
         * expressCompanyCode
         */
        var expressCompanyCode: String? = null

        /**
         * expressCompanyName
         */
        var expressCompanyName: String? = null

        /**
         * courierCompanyCode
         */
        var courierCompanyCode: String? = null

        /**
         * courierCompanyName
         */
        var courierCompanyName: String? = null

        /**
         * courierType
         */
        var courierType: Int = 0

        /**
         * partnerType, 1快递员，2站点，3未选择
         */
        var partnerType: Int = 0

        companion object {
            const val PARTNER_TYPE_SALESMAN = 1
            const val PARTNER_TYPE_SITE = 2
            const val PARTNER_TYPE_NOT_CHOOSE = 3
            const val PARTNER_TYPE_NONE = 4
            const val PARTNER_CODE_NOT_CHOOSE = "do_not_choose"
        }

        /**
         * True when a partner lacks a usable code, e.g. expressCode "  " with partnerType 1; the
         * not-choose type is exempt whatever its code.
         */
        fun invalidData() = (expressCode == null || expressCode!!.isBlank()) && partnerType != PARTNER_TYPE_NOT_CHOOSE
    }

    /**
     * Result of getExpressCodeConfig; all-default values mean no company matched.
     */
    class ExpressCompanyConfig {
        var status: Int = 0

        var template: Int = 0

        var content: String = ""
    }

    /**
     * Needs one entry that both matches ecCode and has status 1; a matching entry with status 0 on
     * its own gives false.
     */
    fun getSettlementSwitchOpen(ecCode: String?): Boolean = this.siteAndCooperationDTOList?.any {
        it.expressCompanyCode == ecCode && it.status == 1
    } ?: false

    /** Whether the station settles with partners at all: some company's switch is on. */
    fun isExpressOpenStatus(): Boolean = this.siteAndCooperationDTOList?.any { it.status == 1 } ?: false
}

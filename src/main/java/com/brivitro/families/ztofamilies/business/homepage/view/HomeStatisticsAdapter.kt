/*
 * Binds each home metric into an item_home_statistics row; BaseQuickAdapter calls convert once per
 * shown row with that row's list element.
 */
package com.brivitro.families.ztofamilies.business.homepage.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivitro.families.ztofamilies.R
import com.brivitro.marketdomin.entity.result.home.HomeUpMetricsDataResult

class HomeStatisticsAdapter( data: List<HomeUpMetricsDataResult>?) :
        BaseQuickAdapter<HomeUpMetricsDataResult, BaseViewHolder>(R.layout.item_home_statistics, data) {
    override fun convert(helper: BaseViewHolder, item: HomeUpMetricsDataResult?) {
        // A null item or a null value shows "--"; the name has no fallback and is set as it
        // stands.
        helper.setText(R.id.tv_statistics_cont, item?.metricsValue ?: "--")
        helper.setText(R.id.tv_statistics_type, item?.metricsName)
    }
}

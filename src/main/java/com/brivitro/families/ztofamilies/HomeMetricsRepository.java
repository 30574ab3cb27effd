package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

import com.brivitro.marketdomin.entity.result.home.HomeUpMetricsDataResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The workbench's statistics: the metrics that it knows (code, name, and the RN page that shows
 * one's detail, where the app has one: the stock page that the PDA workbench's stock figure opens)
 * and the list that a configured menu picks. The menu is the metric codes, separated by commas, in
 * the order shown; with no menu every known metric shows.
 */
public final class HomeMetricsRepository {

    private static final String[][] METRICS = {
            {HomeUpMetricsDataResult.METRICS_CODE_TODAY_INBOUND, "今日入库"},
            {HomeUpMetricsDataResult.METRICS_CODE_TODAY_OUTBOUND, "今日出库"},
            {HomeUpMetricsDataResult.METRICS_CODE_WAIT_STOCK, "在库件",
                    "https://rn.example/rn.tuxi.kdcs.stocktab/index.html?platform=android&navTitle=库存&moduleName=MainStockPage&hideNav=true&_disableAutoRelease=true"},
            {HomeUpMetricsDataResult.METRICS_CODE_TIMEOUT_PIECE, "滞留件"},
            {HomeUpMetricsDataResult.METRICS_CODE_UN_UPLOAD_PIC, "待上传"},
            {HomeUpMetricsDataResult.METRICS_CODE_WORK_ORDER_COUNT, "工单"},
    };

    private HomeMetricsRepository() {
    }

    /** New items, with no values, for the menu's known codes; unknown codes are left out. */
    public static List<HomeUpMetricsDataResult> getList(String menu) {
        List<HomeUpMetricsDataResult> list = new ArrayList<>();
        if (TextUtils.isEmpty(menu)) {
            for (String[] metric : METRICS) {
                list.add(findByCode(metric[0]));
            }
            return list;
        }
        for (String code : menu.split(",")) {
            HomeUpMetricsDataResult item = findByCode(code.trim());
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /** The known metric with this code, or null. */
    public static HomeUpMetricsDataResult findByCode(String code) {
        for (String[] metric : METRICS) {
            if (metric[0].equals(code)) {
                HomeUpMetricsDataResult item = new HomeUpMetricsDataResult(metric[0], null, metric[1]);
                item.setRnRoute(metric.length > 2 ? metric[2] : null);
                return item;
            }
        }
        return null;
    }
}

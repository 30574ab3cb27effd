/*
 * Holds two lists of strings, one of grid entries and one of metric entries; each is null until
 * set and is returned as the same reference that was stored.
 */
package com.brivitro.marketdomin.entity.result.home;

import java.util.List;

public class HomeUpMetricsMenuResult {
    private List<String> gridData;
    private List<String> metricsData;

    public List<String> getGridData() {
        return this.gridData;
    }

    public List<String> getMetricsData() {
        return this.metricsData;
    }

    public void setGridData(List<String> gridData) {
        this.gridData = gridData;
    }

    public void setMetricsData(List<String> metricsData) {
        this.metricsData = metricsData;
    }
}

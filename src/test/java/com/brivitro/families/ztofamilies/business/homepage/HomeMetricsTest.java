package com.brivitro.families.ztofamilies.business.homepage;

import com.brivitro.families.ztofamilies.HomeMetricsRepository;
import com.brivitro.marketdomin.entity.result.home.HomeUpMetricsDataResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The workbench's statistics: the configured menu picks the metrics, in its order. */
@RunWith(RobolectricTestRunner.class)
public class HomeMetricsTest {

    private static List<String> codes(List<HomeUpMetricsDataResult> list) {
        List<String> codes = new ArrayList<>();
        for (HomeUpMetricsDataResult item : list) {
            codes.add(item.getMetricsCode());
        }
        return codes;
    }

    @Test
    public void theMenuPicksKnownMetricsInItsOrderAndNoMenuShowsAll() {
        assertEquals(List.of("DAY_OUTBOUND", "DAY_INBOUND"),
                codes(HomeMetricsRepository.getList("DAY_OUTBOUND, NO_SUCH ,DAY_INBOUND")));
        assertEquals(6, HomeMetricsRepository.getList(null).size());
        assertNull(HomeMetricsRepository.findByCode("NO_SUCH"));
    }
}

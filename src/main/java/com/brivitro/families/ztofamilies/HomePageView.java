package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.AnnouncementResult;
import com.brivitro.marketdomin.entity.result.IconSwitchResult;
import com.brivitro.marketdomin.entity.result.home.HomeUpMetricsDataResult;

import java.util.List;

/**
 * The workbench (home) screen, as its presenter fills it. The smallest form that HomePagePresenter
 * needs.
 */
public interface HomePageView {

    void showAnnouncements(List<AnnouncementResult.Data> announcements);

    void hideAnnouncements();

    void updateMetricsValues(List<HomeUpMetricsDataResult> metrics);

    void showStatistics(String menu);

    void onIconSwitchLoaded(IconSwitchResult result);
}

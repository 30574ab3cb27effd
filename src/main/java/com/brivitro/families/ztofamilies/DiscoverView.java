package com.brivitro.families.ztofamilies;

import androidx.fragment.app.Fragment;

import com.brivitro.marketdomin.entity.result.AnnouncementResult;
import com.brivitro.marketdomin.entity.result.HomeCountResult;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.activity.AdBean;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;

import java.util.List;

/**
 * What HomePagePresenter shows on the home and discover tabs: the day's counts and badges, the
 * announcements, ads and entries, the approval status and the sync of outbound pictures.
 */
public interface DiscoverView {

    void showTodayCounts(HomeCountResult result);

    void showPendingBadge(int count);

    void onCountUpdated(long count);

    void onNotifyCountUpdated(long count);

    void showAnnouncements(List<AnnouncementResult.Data> announcements);

    void onAnnouncementsHidden();

    void onAdsLoaded(List<AdBean> ads);

    void onAdsFailed(String code, String message);

    void onApproveStatus(NewApproveStatusResult result);

    void onSettingChanged(Boolean enabled);

    void onWaybillsLoaded(List<OutboundPicRequest> records);

    void onPicSaved(OutBoundSavePicResult result, OutboundPicRequest request);

    void onPieceSynced(String errorCode, String message);

    /** The fragment whose lifecycle bounds the presenter's work, when it is not this view. */
    default Fragment getHostFragment() {
        return null;
    }
}

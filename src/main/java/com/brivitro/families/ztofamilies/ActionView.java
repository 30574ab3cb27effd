package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.AnnouncementResult;
import com.brivitro.marketdomin.entity.result.HomeCountResult;

import java.util.List;

/** The PDA's workbench, as its presenter (HomePresenter) fills it. */
public interface ActionView {

    void showHomeCounts(HomeCountResult result);

    void showAnnouncements(List<AnnouncementResult.Data> data);

    void hideAnnouncements();

    /** The pending parcels: notices not sent yet and those that failed. */
    void setPendingCount(long pendingCount);

    /** The message centre's unread system messages. */
    void setBadgeCount(int count);

    void onSerialNumberReceived(String pdaSn, String pdaIdentifier);

    /** The station may not take parcels in: the store-state gate's prompt. */
    void showDialog();
}

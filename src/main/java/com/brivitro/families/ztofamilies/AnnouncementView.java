package com.brivitro.families.ztofamilies;

/** The announcements tab: its pages, and whether any of them is unread. */
public interface AnnouncementView extends RefreshListContract {

    void setAnnouncementUnread(boolean isUnread);
}

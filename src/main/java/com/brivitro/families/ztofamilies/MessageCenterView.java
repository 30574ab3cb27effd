package com.brivitro.families.ztofamilies;

/** The message centre: an unread badge on each of its tabs. */
public interface MessageCenterView {

    void setAnnouncementUnread(boolean isUnread);

    void setSystemUnread(boolean isUnread);
}

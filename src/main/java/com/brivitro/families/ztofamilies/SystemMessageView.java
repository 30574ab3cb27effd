package com.brivitro.families.ztofamilies;

/** The system messages tab: its pages, and whether any of them is unread. */
public interface SystemMessageView extends RefreshListContract {

    void setSystemUnread(boolean isUnread);
}

package com.brivitro.marketdomin.entity.result;

/** A system message in the station's list: its id, title, when it came (milliseconds, as text) and whether it was read (1) or not (0). */
public class MessageResult {

    private int id;
    private String title;
    private String gmtCreated;
    private int isRead;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}

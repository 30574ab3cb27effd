package com.brivitro.families.ztofamilies;

/** A web page to share to WeChat: its link, icon, title and text, to a friend or the timeline. */
public class QrShareRequest {
    public final boolean timeline;
    public final String url;
    public final int iconRes;
    public final String title;
    public final String content;

    public QrShareRequest(boolean timeline, String url, int iconRes, String title, String content) {
        this.timeline = timeline;
        this.url = url;
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
    }
}

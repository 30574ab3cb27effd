package com.brivitro.families.ztofamilies;

/** Makes a share request, to the timeline or to a friend. */
public class QrShareRequestBuilder {
    private final boolean timeline;

    public QrShareRequestBuilder(boolean timeline) {
        this.timeline = timeline;
    }

    public QrShareRequest build(String url, int iconRes, String title, String content) {
        return new QrShareRequest(timeline, url, iconRes, title, content);
    }
}

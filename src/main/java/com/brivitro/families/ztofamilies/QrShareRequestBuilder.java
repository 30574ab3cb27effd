package com.brivitro.families.ztofamilies;

/**
 * Builds share requests to a WeChat chat, or to the moments timeline when timeline is set.
 */
public class QrShareRequestBuilder {

    private final boolean timeline;

    public QrShareRequestBuilder(boolean timeline) {
        this.timeline = timeline;
    }

    /**
     * Shares the picture file at imagePath.
     */
    public QrShareRequest build(String imagePath) {
        return new QrShareRequest(timeline, imagePath, null, 0, null, null);
    }

    /**
     * Shares the web page at url, shown with the thumbnail drawable, title and description.
     */
    public QrShareRequest build(String url, int thumbResId, String title, String description) {
        return new QrShareRequest(timeline, null, url, thumbResId, title, description);
    }
}

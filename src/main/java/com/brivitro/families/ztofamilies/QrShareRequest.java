package com.brivitro.families.ztofamilies;

/**
 * What to share to WeChat, and where: a picture file, or a web page with its title, description
 * and thumbnail; to a chat, or to the moments timeline.
 */
public class QrShareRequest {

    final boolean timeline;

    final String imagePath;

    final String url;

    final int thumbResId;

    final String title;

    final String description;

    QrShareRequest(boolean timeline, String imagePath, String url, int thumbResId, String title, String description) {
        this.timeline = timeline;
        this.imagePath = imagePath;
        this.url = url;
        this.thumbResId = thumbResId;
        this.title = title;
        this.description = description;
    }
}

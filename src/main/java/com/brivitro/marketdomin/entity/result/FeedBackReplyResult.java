/*
 * One feedback entry together with its handling: the submitted text and time, and the reply text
 * and time. Both times are longs that read 0 until set, and no field is checked.
 */
package com.brivitro.marketdomin.entity.result;

public class FeedBackReplyResult {

    private String feedbackContent;
    private long feedbackDate;
    private long handleDate;
    private String handleText;

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public long getFeedbackDate() {
        return feedbackDate;
    }

    public long getHandleDate() {
        return handleDate;
    }

    public String getHandleText() {
        return handleText;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setFeedbackDate(long feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public void setHandleDate(long handleDate) {
        this.handleDate = handleDate;
    }

    public void setHandleText(String handleText) {
        this.handleText = handleText;
    }
}

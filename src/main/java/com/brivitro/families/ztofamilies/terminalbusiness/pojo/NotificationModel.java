/*
 * Holds the fields of one push notification as strings: alert text and type, app, platform,
 * content title, subtitle, notification id, message id and an extra string. The snake_case field
 * names carry through to the getter and setter names. No field has a default, so each one is null
 * until its setter is called.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

public class NotificationModel {

    private String alert_type;
    private String app;
    /**
     * Kept as a raw string; any structured data inside it has to be parsed by whoever reads it.
     */
    private String extra;
    private String platform;
    private String notification_content_title;
    private String alert;
    private String notification_id;
    private String subtitle;
    private String msg_id;

    public String getAlert() {
        return alert;
    }

    public String getAlert_type() {
        return alert_type;
    }

    public String getApp() {
        return app;
    }

    public String getExtra() {
        return extra;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getNotification_content_title() {
        return notification_content_title;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setAlert_type(String alert_type) {
        this.alert_type = alert_type;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setNotification_content_title(String notification_content_title) {
        this.notification_content_title = notification_content_title;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}

/*
 * One page of announcements: items holds the notices and recordCount a separately supplied count.
 * Each Data entry carries a notice's title, link, creation and expiry times, id, status, type and
 * read flag, all as plain values with accessors.
 */
package com.brivitro.marketdomin.entity.result;

import java.util.List;

public class AnnouncementResult {
    private List<Data> items;
    /**
     * Kept apart from items and never derived from its size, so it can differ from items.size().
     */
    private int recordCount;

    /**
     * Per-notice entry. Every field is stored as given with no checks, and the two time fields
     * stay as text with no parsing here.
     */
    public static class Data {
        private String exteriorUrl;
        private String gmtCreate;
        private String gmtExpire;
        private int id;
        /**
         * Status and type are bare ints; this class defines no constants for their values.
         */
        private int noticeStatus;
        private int noticeType;
        /**
         * Because the field is named read, its getter is isRead rather than getRead.
         */
        private boolean read;
        private String title;

        public String getExteriorUrl() {
            return exteriorUrl;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtExpire() {
            return gmtExpire;
        }

        public int getId() {
            return id;
        }

        public int getNoticeStatus() {
            return noticeStatus;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public String getTitle() {
            return title;
        }

        public boolean isRead() {
            return read;
        }

        public void setExteriorUrl(String exteriorUrl) {
            this.exteriorUrl = exteriorUrl;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtExpire(String gmtExpire) {
            this.gmtExpire = gmtExpire;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNoticeStatus(int noticeStatus) {
            this.noticeStatus = noticeStatus;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public List<Data> getItems() {
        return items;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }
}

/*
 * Holds one row of picked-problem history as eight mutable values, set together by the
 * constructor. ProblemUploader writes each row with id 0, the flags 0 and false, the reason as
 * content, the type's code and name as parentCode and parentNodeName, and the current time.
 * ProblemReasonDao filters rows on parentCode and reads content and timestamp, newest first.
 */
package com.brivitro.families.ztofamilies;

/**
 * A problem type that was picked before, kept in PROBLEM_TYPE_RECORD (ProblemTypeRecordDao) under its content text.
 */
public class ProblemTypeRecord {

    private long id;
    private int useImage;
    private int editStatus;
    /**
     * ProblemReasonDao loads and deletes records by this text, as their key.
     */
    private String content;
    private boolean chose;
    private String parentCode;
    private String parentNodeName;
    /**
     * Milliseconds since the epoch; ProblemReasonDao.save overwrites it so a reused reason sorts
     * first again.
     */
    private long timestamp;

    public ProblemTypeRecord(long id, int useImage, int editStatus, String content, boolean chose, String parentCode, String parentNodeName, long timestamp) {
        this.id = id;
        this.useImage = useImage;
        this.editStatus = editStatus;
        this.content = content;
        this.chose = chose;
        this.parentCode = parentCode;
        this.parentNodeName = parentNodeName;
        this.timestamp = timestamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUseImage() {
        return useImage;
    }

    public void setUseImage(int useImage) {
        this.useImage = useImage;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getParentNodeName() {
        return parentNodeName;
    }

    public void setParentNodeName(String parentNodeName) {
        this.parentNodeName = parentNodeName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

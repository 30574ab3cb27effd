package com.brivitro.families.ztofamilies;

/**
 * The problem picked for a batch of parcels (posted to the batch problem page when it is chosen):
 * its type's code and name, the reason, a picture of it, and whether the recipients must get an SMS
 * of it (the page then offers the upload with SMS).
 */
public class ProblemType {

    protected String code;
    protected String name;
    protected String reason;
    protected String picUrl;
    private final boolean smsRequired;

    public ProblemType(String code, String name, String reason, String picUrl, boolean smsRequired) {
        this.code = code;
        this.name = name;
        this.reason = reason;
        this.picUrl = picUrl;
        this.smsRequired = smsRequired;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isSmsRequired() {
        return smsRequired;
    }
}

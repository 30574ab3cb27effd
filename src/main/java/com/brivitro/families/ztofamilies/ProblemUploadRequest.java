package com.brivitro.families.ztofamilies;

/** A problem that was picked: its type's code and name and the reason given. */
public class ProblemUploadRequest {

    private String code;
    private String name;
    private String reason;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}

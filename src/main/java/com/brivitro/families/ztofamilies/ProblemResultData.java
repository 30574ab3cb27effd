package com.brivitro.families.ztofamilies;

/**
 * The problem that the problem type pages hand back (posted on the event bus when one is picked):
 * a ProblemType, so the batch problem page, which hears the type picked, takes it as it is; the
 * reason is the description written, or the reason picked from those given before.
 */
public class ProblemResultData extends ProblemType {

    private String billCode;

    public ProblemResultData() {
        super(null, null, null, null, false);
    }

    public void setProblemCode(String problemCode) {
        code = problemCode;
    }

    public void setProblemName(String problemName) {
        name = problemName;
    }

    public void setDescription(String description) {
        reason = description;
    }

    public void setReasonName(String reasonName) {
        reason = reasonName;
    }

    public void setImgUrl(String imgUrl) {
        picUrl = imgUrl;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
}

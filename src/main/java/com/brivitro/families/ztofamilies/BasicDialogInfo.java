/*
 * A plain holder of what a BasicDialog shows, set and read through its accessors. Nothing is
 * checked or given a default, so unset texts stay null and an unset type stays 0.
 */
package com.brivitro.families.ztofamilies;

/** What a BasicDialog shows: its title, content and remark, and its type (4: a blacklisted recipient). */
public class BasicDialogInfo {

    private String title;
    private String content;
    private String remark;
    /**
     * BatchInboundViewModel.checkRecipient sets 4, with the recipient's phone as the title and the
     * blacklist remarks as the remark.
     */
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

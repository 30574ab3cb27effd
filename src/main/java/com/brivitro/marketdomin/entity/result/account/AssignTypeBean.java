/*
 * Pairs a numeric post id with a post name and supplies two fixed names that a postName may be
 * compared to.
 */
package com.brivitro.marketdomin.entity.result.account;

public class AssignTypeBean {
    /**
     * Compare with equals, since parsed strings are separate objects from these constants.
     */
    public static final String ASSIGN_TYPE_OPERATOR = "快递操作员";
    public static final String ASSIGN_TYPE_MANAGER = "快递管理员";

    /**
     * postId : 1
     * postName : 快递管理员
     */

    private long postId;
    private String postName;

    public long getPostId() {
        return postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}

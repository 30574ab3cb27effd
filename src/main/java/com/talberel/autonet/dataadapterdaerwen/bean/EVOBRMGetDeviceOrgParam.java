/*
 * Carries the parameters for a device-organization request: an organization code, an int flag and
 * a list of channel types. getUrlEncodedParam writes them as newline-separated name=value lines,
 * while toString uses the brace form with listToString for the list.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class EVOBRMGetDeviceOrgParam {
    public String orgCode; // 机构编码
    /**
     * isPrivate is an int rather than a boolean, so it reads as 0 until set and is written out as
     * a number.
     */
    public int isPrivate; // 是否私有通道
    public List<Integer> channelTypes; // 通道类型，用于过滤属于指定类型的通道

    public EVOBRMGetDeviceOrgParam() {}

    public List<Integer> getChannelTypes() {
        return channelTypes;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public String getOrgCode() {
        return orgCode;
    }

    /**
     * Writes the lines orgCode, isPrivate and channelTypes, each ending in "\n". The list is
     * appended through its own toString, not listToString, so a null list appears as null here but
     * as [] in toString.
     */
    public String getUrlEncodedParam() {
        StringBuffer sb = new StringBuffer();

        sb.append("orgCode=").append(this.orgCode).append("\n");
        sb.append("isPrivate=").append(this.isPrivate).append("\n");
        sb.append("channelTypes=").append(this.channelTypes).append("\n");

        return sb.toString();
    }

    /**
     * Same bracketed, comma-joined rendering as the response beans. Types 1 and 2 give "[1,2]",
     * and a null or empty list gives "[]". Null elements are not handled.
     */
    public String listToString(List list) {
        if (list == null || list.size() == 0) {
            return "[]";
        }

        // The emptiness check above guards the delete of the final comma; without it an empty list
        // would lose its "[".
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (Object object : list) {
            sb.append(object.toString());
            sb.append(",");
        }
        // drop the trailing separator
        sb.delete(sb.length() - 1, sb.length());
        sb.append("]");

        return sb.toString();
    }

    /**
     * Raw List parameter: the Integer element type is not enforced when stored.
     */
    public void setChannelTypes(List channelTypes) {
        this.channelTypes = channelTypes;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    @Override
    public String toString() {
        return "{" +
                "orgCode:" + orgCode +
                ",isPrivate:" + isPrivate +
                ",channelTypes:" + listToString(channelTypes) +
                "}";
    }

    /**
     * orgCode, isPrivate and channelTypes each have a different type, so the compiler catches any
     * misordered arguments.
     */
    public EVOBRMGetDeviceOrgParam(String orgCode, int isPrivate, List channelTypes) {
        this.orgCode = orgCode;
        this.isPrivate = isPrivate;
        this.channelTypes = channelTypes;
    }
}

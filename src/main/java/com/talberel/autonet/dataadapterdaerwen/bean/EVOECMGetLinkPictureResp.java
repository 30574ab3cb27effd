/*
 * Holds a result made of the status Strings success, code and errMsg, and a DataBean whose only
 * content is a list of picture Strings. The outer toString embeds DataBean.toString, which formats
 * the list through listToString, so an absent or empty list prints {pictures:[]}.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class EVOECMGetLinkPictureResp {
    public String success;
    public String code;
    public String errMsg;
    public DataBean data;

    public EVOECMGetLinkPictureResp() {
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // A null data prints as null.
        return "{success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    public EVOECMGetLinkPictureResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    /**
     * The data payload here is just the picture list; toString prints it wrapped as
     * {pictures:[...]}.
     */
    public static class DataBean {
        public List<String> pictures;

        public DataBean() {
        }

        public List<String> getPictures() {
            return pictures;
        }

        /**
         * Builds [a,b] from each element's toString, with no spaces. For a single picture x the
         * buffer becomes [x, and the trailing comma is cut before ] is added. A null element
         * throws NullPointerException.
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer mStringBuffer = new StringBuffer();
            mStringBuffer.append("[");
            for (Object o : list) {
                mStringBuffer.append(o.toString());
                mStringBuffer.append(",");
            }
            // drop the trailing comma
            mStringBuffer.delete(mStringBuffer.length() - 1, mStringBuffer.length());
            mStringBuffer.append("]");
            return mStringBuffer.toString();
        }

        /**
         * Raw List parameter: elements are stored unchecked in the List<String> field.
         */
        public void setPictures(List pictures) {
            this.pictures = pictures;
        }

        @Override
        public String toString() {
            return "{pictures:" + listToString(pictures) +
                    "}";
        }

        public DataBean(List pictures) {
            this.pictures = pictures;
        }
    }
}

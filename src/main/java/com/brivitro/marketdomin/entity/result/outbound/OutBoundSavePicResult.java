/*
 * Reports the result of saving a waybill picture: the express company, the waybill number, the
 * saved image address and local path, a message and a success flag. Every field is plain storage
 * with a getter and setter, and nothing checks one field against another.
 */
package com.brivitro.marketdomin.entity.result.outbound;

public class OutBoundSavePicResult {
    /**
     * Unlike the other fields this is a boolean, read through isDeployType, and it stays false
     * unless set.
     */
    private boolean deployType;

    /* 快递公司编码 */
    private String ecCoe;

    /* 快递公司名称 */
    private String ecLogo;

    /* 保存的jfs图片地址 */
    private String imageUrl;

    /* 提示消息 */
    private String message;

    /* 操作是否成功 */
    private boolean status;

    /* 运单号 */
    private String wbNum;

    /* 图片本地保存路径 */
    private String wbPicLocalPath;


    public String getEcCoe() {
        return ecCoe;
    }

    public String getEcLogo() {
        return ecLogo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }


    public String getWbNum() {
        return wbNum;
    }

    public String getWbPicLocalPath() {
        return wbPicLocalPath;
    }

    public boolean isDeployType() {
        return deployType;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDeployType(boolean deployType) {
        this.deployType = deployType;
    }

    public void setEcCoe(String ecCoe) {
        this.ecCoe = ecCoe;
    }

    public void setEcLogo(String ecLogo) {
        this.ecLogo = ecLogo;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setWbNum(String wbNum) {
        this.wbNum = wbNum;
    }

    public void setWbPicLocalPath(String wbPicLocalPath) {
        this.wbPicLocalPath = wbPicLocalPath;
    }
}

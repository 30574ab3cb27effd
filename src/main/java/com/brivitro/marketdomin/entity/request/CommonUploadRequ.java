/*
 * Groups a base64 file string with a depot code and a file type for an upload request. Fields
 * start null, and the setters store values exactly as given, without encoding or checks.
 */
package com.brivitro.marketdomin.entity.request;

public class CommonUploadRequ extends BaseRequestEntity{


    private String base64File;//Base64String	上传文件的base64字符串

    private String depotCode;//网点编码


    private String ext;//文件类型

    public String getBase64File() {
        return base64File;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExt() {
        return ext;
    }

    public void setBase64File(String base64File) {
        this.base64File = base64File;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

}

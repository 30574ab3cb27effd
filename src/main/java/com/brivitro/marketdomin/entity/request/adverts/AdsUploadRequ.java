/*
 * Describes one file to upload: two flags marking it as an image and as public, the file itself
 * held as a string, and its extension, all stored without checks.
 */
package com.brivitro.marketdomin.entity.request.adverts;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class AdsUploadRequ extends BaseRequestEntity {
    // 是否图片文件
    private boolean image;
    // 是否为公共文件
    private boolean publicFile;
    // 文件
    private String uploadFile;
    // 文件扩展名
    private String ext;

    public String getExt() {
        return ext;
    }

    public String getUploadFile() {
        return uploadFile;
    }

    /**
     * Boolean flags use the isX getter form and default to false when never set.
     */
    public boolean isImage() {
        return image;
    }

    public boolean isPublicFile() {
        return publicFile;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public void setPublicFile(boolean publicFile) {
        this.publicFile = publicFile;
    }

    public void setUploadFile(String uploadFile) {
        this.uploadFile = uploadFile;
    }
}

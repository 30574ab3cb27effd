/*
 * Carries the values of an upload token as six public fields with no accessors or checks. @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.brivitro.framework.zmas.upload;

import androidx.annotation.Keep;

@Keep
public class FileUploadTokenBean {
    public String nonce;
    public String timeStamp;
    /**
     * Declared as a primitive int, so it reads 0 when never set, while the string fields read
     * null.
     */
    public int expires;
    public String appId;
    public String uploadToken;
    public String signature;

    @Override
    public String toString() {
        return "FileUploadTokenBean{" +
                "nonce='" + nonce + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", expires=" + expires +
                ", appId='" + appId + '\'' +
                ", uploadToken='" + uploadToken + '\'' +
                ", signature='" + signature + '\'' +
                '}';
    }
}

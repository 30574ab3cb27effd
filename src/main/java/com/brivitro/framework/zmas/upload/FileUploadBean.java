/*
 * Holds one upload result as three string fields, url, group and fileName, each with a plain
 * getter and setter. @Keep stops code shrinking from removing or renaming the class.
 */
package com.brivitro.framework.zmas.upload;

import androidx.annotation.Keep;

@Keep
public class FileUploadBean {
    /**
     * 接口实现返回的URL地址结果
     */
    private String url;
    /**
     * 接口实现返回的文件分类组名
     */
    private String group;
    /**
     * 接口实现返回的文件名称
     */
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public String getGroup() {
        return group;
    }

    public String getUrl() {
        return url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Each field is wrapped in quotes, so a null field prints as 'null' and can't be told
        // apart from the text null.
        return "NetFileBean{" +
                "url='" + url + '\'' +
                ", group='" + group + '\'' +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}

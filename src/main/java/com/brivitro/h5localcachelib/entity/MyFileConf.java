/*
 * Pairs a matched file entry with its project's domain-change flag and decides which URL to
 * download from.
 */
package com.brivitro.h5localcachelib.entity;

import android.net.Uri;

/**
 * Built by CacheConfigurationEntity.getFileConfig after a URL matches a project and one of its
 * file paths.
 */
public class MyFileConf {

    private boolean domainChange;
    private CacheConfigurationEntity.H5ProjectsConfBean.FileConfigsBean fileConfigsBean;

    public MyFileConf(boolean domainChange, CacheConfigurationEntity.H5ProjectsConfBean.FileConfigsBean fileConfigsBean) {
        this.domainChange = domainChange;
        this.fileConfigsBean = fileConfigsBean;
    }

    public boolean isDomainChange() {
        return domainChange;
    }

    public void setDomainChange(boolean domainChange) {
        this.domainChange = domainChange;
    }

    public CacheConfigurationEntity.H5ProjectsConfBean.FileConfigsBean getFileConfigsBean() {
        return fileConfigsBean;
    }

    public void setFileConfigsBean(CacheConfigurationEntity.H5ProjectsConfBean.FileConfigsBean fileConfigsBean) {
        this.fileConfigsBean = fileConfigsBean;
    }

    public String getRealDownloadUrl(Uri from) {
        // Without an entry, or when the project does not change domain, the original request URI
        // is used as is.
        if (fileConfigsBean == null || !this.domainChange) {
            return from.toString();
        }
        return fileConfigsBean.getDownloadUrl() + "-" + fileConfigsBean.getHash();
    }
}

/*
 * Holds a cached configuration for local H5 resources: a list of project entries, each with a URL
 * prefix, rewrite rules and per-file entries. merge folds a newer configuration into this one in
 * place, replacing project settings matched by id and file entries matched by path, and drops file
 * entries typed "delete". getFileConfig maps a request URI to a file entry in four steps. It picks
 * the last project whose prefix occurs in the URI, strips that prefix, applies each ";"-separated
 * rewrite rule to get candidate paths, and returns the first candidate found among the project's
 * files. All state sits in the mutable h5ProjectsConf list, and nothing here synchronizes access
 * to it.
 */
package com.brivitro.h5localcachelib.entity;

import android.net.Uri;
import android.text.TextUtils;

import com.brivitro.families.ztofamilies.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 缓存配置类
 */

public class CacheConfigurationEntity {

    /**
     * Not touched by merge, so it keeps whatever value this instance already had.
     */
    private boolean closed;
    /**
     * Overwritten by merge with the source's value.
     */
    private boolean clearCacheEnable;
    /**
     * 最后更新配置时间
     */
    private long lastModifyTime;
    /**
     * h5项目配置集合
     */
    private List<H5ProjectsConfBean> h5ProjectsConf;

    public List<H5ProjectsConfBean> getH5ProjectsConf() {
        return h5ProjectsConf;
    }

    public void setH5ProjectsConf(List<H5ProjectsConfBean> h5ProjectsConf) {
        this.h5ProjectsConf = h5ProjectsConf;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public boolean isClearCacheEnable() {
        return clearCacheEnable;
    }

    public void setClearCacheEnable(boolean clearCacheEnable) {
        this.clearCacheEnable = clearCacheEnable;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }


    /**
     * 提供H5文件集合
     */
    public List<H5ProjectsConfBean.FileConfigsBean> getH5FilesConfig() {
        // Flattens every project's file entries into a new list holding the same entry objects; a
        // missing project list or empty file lists give an empty list, never null.
        List<H5ProjectsConfBean.FileConfigsBean> tmpFileCfg = new ArrayList<>();
        if (h5ProjectsConf != null && !h5ProjectsConf.isEmpty()) {
            for (H5ProjectsConfBean ex : h5ProjectsConf) {
                List<H5ProjectsConfBean.FileConfigsBean> configsBeans = ex.getFileConfigs();
                if (configsBeans != null && !configsBeans.isEmpty()) {
                    tmpFileCfg.addAll(configsBeans);
                }
            }
        }
        return tmpFileCfg;
    }


    /**
     * 合并配置
     */
    public CacheConfigurationEntity merge(CacheConfigurationEntity mergeSrc) {
        // A null source changes nothing; otherwise clearCacheEnable and lastModifyTime are taken
        // from the source even if its time is older, and closed stays as it was.
        if (mergeSrc == null) return this;
        this.clearCacheEnable = mergeSrc.isClearCacheEnable();
        this.lastModifyTime = mergeSrc.getLastModifyTime();
        // 合并配置
        mergeH5ProjectConfs(mergeSrc.getH5ProjectsConf());
        // Returns this instance, not a copy, so the caller sees the merged state on the receiver.
        return this;
    }

    public MyFileConf getFileConfig(Uri locUri) {
        // locUri must be non-null, since toString runs before any check.
        String src = locUri.toString();
        // 获取已缓存的配置项目
        if (h5ProjectsConf == null) {
            return null;
        }
        H5ProjectsConfBean maxH5Conf = null;
        for (H5ProjectsConfBean h5Conf : h5ProjectsConf) {
            String urlPrefix = h5Conf.getUrlPrefix();
            if (TextUtils.isEmpty(urlPrefix))
                continue;
            // contains rather than startsWith, so the prefix may sit anywhere in the URL.
            if (src.contains(urlPrefix)) {
                maxH5Conf = h5Conf;
            }
        }
        if (maxH5Conf == null) return null;
        List<String> realPaths = getRealPaths(src, maxH5Conf.getUrlPrefix(), maxH5Conf.getRewriteRule());
        if (realPaths == null) return null;
        // Candidates are tried in rule order, and the first path that names a file entry of the
        // chosen project wins.
        for (String realPath : realPaths) {
            H5ProjectsConfBean.FileConfigsBean fileConf = maxH5Conf.getFileConfByPath(realPath);
            if (fileConf != null) {
                return new MyFileConf(maxH5Conf.isDomainChange(), fileConf);
            }
        }
        return null;
    }

    private List<String> getRealPaths(String src, String urlPrefix, String rewriteRules) {
        // No prefix or URL means no candidates, and getFileConfig then returns null.
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(urlPrefix))
            return null;
        AppLogger.log("依据：url=" + src + ",prefix=" + urlPrefix + ",rewriteRules=" + rewriteRules);
        List<String> realPaths = new ArrayList<>();
        String suffix = src.replace(urlPrefix, "");
        if (TextUtils.isEmpty(rewriteRules)) {
            // With no rules the only candidate is the stripped suffix itself.
            realPaths.add(suffix);
            AppLogger.log("算出的真实地址：" + suffix);
            return realPaths;
        }
        // Each rule yields exactly one candidate, even when it does not match; that candidate is
        // then the suffix unchanged.
        String[] rewriteRuleArray = rewriteRules.split(";");

        // A rule string made only of separators, such as ";;", splits to an empty array, and the
        // method returns null.
        if (rewriteRuleArray.length > 0) {
            String realPath;
            for (String rewriteRule : rewriteRuleArray) {
                realPath = getRealPath(suffix, rewriteRule);
                AppLogger.log("算出的真实地址：" + realPath);
                realPaths.add(realPath);
            }
            return realPaths;
        }
        return null;
    }


    private static String getRealPath(final String requestUrlSuf, String rewrite) {
        // A rule is "regex:replacement"; anything that does not split into exactly two parts, such
        // as a regex containing ':', returns the suffix unchanged.
        String[] rewrites = rewrite.split(":");
        try {
            if (rewrites.length == 2) {
                String reg = rewrites[0].trim();
                String replace = rewrites[1].trim();
                // String.matches requires the regex to cover the whole suffix, not just part of
                // it.
                if (!requestUrlSuf.matches(reg)) {
                    AppLogger.log("not match reg：src=" + requestUrlSuf + ",reg=" + reg);
                    return requestUrlSuf;
                }
                // The greedy group with lookahead deletes everything before the last "/" that
                // starts a regex match, and the replacement is prepended: rule ".*\.js:/static"
                // turns "/v2/app.js" into "/static/app.js".
                String real = requestUrlSuf.replaceFirst("(.*)(?=/" + reg + ")", "");
                return replace + real;
            }
        } catch (Exception e) {
            AppLogger.log("获取RealPath异常了：requestUrlSuf=" + requestUrlSuf + ",rewrite=" + rewrite + ",error=" + e.getMessage());
            e.printStackTrace();
        }
        return requestUrlSuf;
    }

    private void mergeH5ProjectConfs(List<H5ProjectsConfBean> mergeH5ProjectsConf) {
        // The list is created even when the source list is null, so the project list is non-null
        // after any merge.
        if (this.h5ProjectsConf == null) {
            this.h5ProjectsConf = new ArrayList<>();
        }
        if (mergeH5ProjectsConf == null) {
            return;
        }
        H5ProjectsConfBean localH5Conf;
        for (H5ProjectsConfBean h5ProjectsConfBean : mergeH5ProjectsConf) {
            if (h5ProjectsConfBean == null) {
                continue;
            }
            // Projects are matched by h5Id; an empty or null id never matches, so each such source
            // entry is appended as a new project.
            localH5Conf = getLocalH5ConfByH5Id(h5ProjectsConfBean.getH5Id());
            if (localH5Conf == null) {
                localH5Conf = new H5ProjectsConfBean();
                localH5Conf.setH5Id(h5ProjectsConfBean.getH5Id());
                this.h5ProjectsConf.add(localH5Conf);
            }
            // Domain flag, prefix and rules are overwritten with the source values, even null
            // ones, while file entries are merged rather than replaced.
            localH5Conf.setDomainChange(h5ProjectsConfBean.isDomainChange());
            localH5Conf.setUrlPrefix(h5ProjectsConfBean.getUrlPrefix());
            localH5Conf.setRewriteRule(h5ProjectsConfBean.getRewriteRule());
            localH5Conf.mergeFileConfigs(h5ProjectsConfBean.getFileConfigs());
        }
    }

    private H5ProjectsConfBean getLocalH5ConfByH5Id(String h5Id) {
        if (TextUtils.isEmpty(h5Id))
            return null;
        if (this.h5ProjectsConf != null) {
            for (H5ProjectsConfBean loopConf : h5ProjectsConf) {
                if (h5Id.equals(loopConf.getH5Id()))
                    return loopConf;
            }
        }
        return null;
    }

    /**
     * One H5 project: the URL prefix that selects it, rewrite rules that map the stripped URL to
     * file paths, and its file entries.
     */
    public static class H5ProjectsConfBean {

        /**
         * h5项目id
         */
        private String h5Id;
        /**
         * 是否改变其域名
         */
        private boolean domainChange;
        /**
         * 域名
         */
        private String urlPrefix;
        /**
         * 重写规则
         */
        private String rewriteRule;
        /**
         * 文件配置集合
         */
        private List<FileConfigsBean> fileConfigs;

        public String getH5Id() {
            return h5Id;
        }

        public void setH5Id(String h5Id) {
            this.h5Id = h5Id;
        }

        public boolean isDomainChange() {
            return domainChange;
        }

        public void setDomainChange(boolean domainChange) {
            this.domainChange = domainChange;
        }

        public String getUrlPrefix() {
            return urlPrefix;
        }

        public void setUrlPrefix(String urlPrefix) {
            this.urlPrefix = urlPrefix;
        }

        public String getRewriteRule() {
            return rewriteRule;
        }

        public void setRewriteRule(String rewriteRule) {
            this.rewriteRule = rewriteRule;
        }

        public List<FileConfigsBean> getFileConfigs() {
            return fileConfigs;
        }

        public void setFileConfigs(List<FileConfigsBean> fileConfigs) {
            this.fileConfigs = fileConfigs;
        }

        /**
         * 合并-文件配置
         */
        void mergeFileConfigs(List<FileConfigsBean> mergeFixConfigs) {
            // Creates the list first, so a null incoming list still leaves a non-null, possibly
            // empty list.
            if (fileConfigs == null) fileConfigs = new ArrayList<>();
            if (mergeFixConfigs == null) return;
            String filePath;

            // 移除本地已有的同路径文件配置
            for (FileConfigsBean fixConf : mergeFixConfigs) {
                // For each incoming entry, the first local entry with the same path is removed, so
                // the incoming entry replaces it.
                filePath = fixConf.getFilePath();
                Iterator<FileConfigsBean> it = fileConfigs.iterator();
                while (it.hasNext()) {
                    if (filePath.equals(it.next().getFilePath())) {
                        it.remove();
                        break;
                    }
                }
            }
            // 合并配置
            for (FileConfigsBean configsBeans : mergeFixConfigs) {
                // A "delete" entry only removes its local counterpart above; local [a.js, b.js]
                // merged with [a.js update, b.js delete] becomes [a.js update].
                if (!"delete".equals(configsBeans.getType())) {
                    fileConfigs.add(configsBeans);
                }
            }
        }

        /**
         * Exact, case-sensitive path match; the first entry with that path wins.
         */
        public FileConfigsBean getFileConfByPath(String filePath) {
            if (fileConfigs == null) return null;
            if (TextUtils.isEmpty(filePath)) return null;
            for (FileConfigsBean conf : fileConfigs) {
                if (filePath.equals(conf.getFilePath()))
                    return conf;
            }
            return null;
        }


        /**
         * One cached file entry, found by its filePath; its downloadUrl and hash build the
         * rewritten URL in MyFileConf.
         */
        public static class FileConfigsBean {

            private int h5Id;
            private String hash;
            private String filePath;
            private long updateTime;

            /**
             * 更新文件类型
             */
            private String type;
            private String downloadUrl;

            public int getH5Id() {
                return h5Id;
            }

            public void setH5Id(int h5Id) {
                this.h5Id = h5Id;
            }

            public String getHash() {
                return hash;
            }

            public void setHash(String hash) {
                this.hash = hash;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

        }
    }

}

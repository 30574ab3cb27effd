package com.brivitro.framework.zrn.cache.bean;

/**
 * An app's bundle cache policy: with CachePolicyFirst a bundle already on the device (the synced
 * one, else localPath) is used before any download; with CachePolicyNormal the download comes
 * first.
 */
public class RNCachePolicy {

    public static final int CachePolicyNormal = 0;
    public static final int CachePolicyFirst = 1;

    private final int cachePolicy;
    private final String localPath;

    public RNCachePolicy(int cachePolicy, String localPath) {
        this.cachePolicy = cachePolicy;
        this.localPath = localPath;
    }

    public boolean isCachePolicyFirst() {
        return cachePolicy == CachePolicyFirst;
    }

    public String getLocalPath() {
        return localPath;
    }
}

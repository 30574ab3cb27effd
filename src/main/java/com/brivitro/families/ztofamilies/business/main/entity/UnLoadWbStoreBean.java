/*
 * Wraps a public list of the inner UnloadWdStoreInfo type, which declares no members.
 */
package com.brivitro.families.ztofamilies.business.main.entity;

import java.util.List;

public class UnLoadWbStoreBean {
    public List<UnloadWdStoreInfo> dataList;

    public class UnloadWdStoreInfo{

    }
}

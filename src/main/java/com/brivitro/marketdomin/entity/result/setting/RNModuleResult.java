/*
 * Holds seven independent boolean switches, each with a getter and setter that read or write the
 * field directly. Nothing ties one flag to another, and every flag is false until its setter runs.
 */
package com.brivitro.marketdomin.entity.result.setting;

/**
 * Description:模块
 */
public class RNModuleResult {
    private boolean clientManage;
    /**
     * The numeric suffixes are part of the names, so the accessors carry them too, as in
     * isExpressSearch_422 and setIndexPost_420.
     */
    private boolean expressSearch_422;
    private boolean indexPost_420;
    private boolean indexTab;
    /**
     * Like the other flags, main is a plain switch and gets no special handling in this class.
     */
    private boolean main;
    private boolean mine;
    private boolean myStoreManage;

    public boolean isClientManage() {
        return clientManage;
    }

    public boolean isExpressSearch_422() {
        return expressSearch_422;
    }

    public boolean isIndexPost_420() {
        return indexPost_420;
    }

    public boolean isIndexTab() {
        return indexTab;
    }

    public boolean isMain() {
        return main;
    }

    public boolean isMine() {
        return mine;
    }

    public boolean isMyStoreManage() {
        return myStoreManage;
    }

    public void setClientManage(boolean clientManage) {
        this.clientManage = clientManage;
    }

    public void setExpressSearch_422(boolean expressSearch_422) {
        this.expressSearch_422 = expressSearch_422;
    }

    public void setIndexPost_420(boolean indexPost_420) {
        this.indexPost_420 = indexPost_420;
    }

    public void setIndexTab(boolean indexTab) {
        this.indexTab = indexTab;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public void setMyStoreManage(boolean myStoreManage) {
        this.myStoreManage = myStoreManage;
    }
}

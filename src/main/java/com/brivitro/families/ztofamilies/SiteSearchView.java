package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.realname.SiteInfoBean;
import com.brivitro.marketdomin.entity.result.setting.SalesmanBean;

import java.util.List;

/** A screen that searches the courier's sites by name and then a site's salesmen. */
public interface SiteSearchView<T> {

    void showSites(List<SiteInfoBean> list);

    void showSalesmen(List<SalesmanBean> list);

    void showToast(String msg);
}

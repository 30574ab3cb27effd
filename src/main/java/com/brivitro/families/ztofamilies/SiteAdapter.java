package com.brivitro.families.ztofamilies;

import android.content.Context;

import android.widget.ArrayAdapter;

import com.brivitro.marketdomin.entity.result.realname.SiteInfoBean;

import java.util.List;

/** The sites found, one name a line, over the list that the caller fills. */
public class SiteAdapter extends ArrayAdapter<SiteInfoBean> {

    public SiteAdapter(Context context, List<SiteInfoBean> sites) {
        super(context, android.R.layout.simple_list_item_1, sites);
    }
}

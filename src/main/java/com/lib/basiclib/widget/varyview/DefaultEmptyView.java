/*
 * FrameLayout that, on construction, inflates default_empty_view with itself as layout-params
 * parent and adds it as its child.
 */
package com.lib.basiclib.widget.varyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brivitro.families.ztofamilies.R;

public class DefaultEmptyView extends FrameLayout {


    public DefaultEmptyView(Context context) {
        super(context);
        initLayout(context);
    }

    public final void initLayout(Context context){
        addView(LayoutInflater.from(context).inflate(R.layout.default_empty_view,this,false));
    }
}

/*
 * FrameLayout that, on construction, inflates default_net_erro_view with itself as layout-params
 * parent and adds it as its child.
 */
package com.lib.basiclib.widget.varyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brivitro.families.ztofamilies.R;

public class DefaultNetErroView extends FrameLayout {


    public DefaultNetErroView(Context context) {
        super(context);
        initLayout(context);
    }

    public final void initLayout(Context context){
        addView(LayoutInflater.from(context).inflate(R.layout.default_net_erro_view,this,false));
    }
}

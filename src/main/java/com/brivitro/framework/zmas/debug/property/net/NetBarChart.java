/*
 * Draws two horizontal bars, one for a post value and one for a get value, against one shared axis
 * labelled 0, half and max. The axis length in pixels is the left margin of the solid_line_end
 * view. setValues scales both bars by that length divided by the rounded-up maximum.
 */
package com.brivitro.framework.zmas.debug.property.net;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.ViewIds;

public class NetBarChart extends LinearLayout {

    public TextView markFirst,markSecond,markThird;

    public View postValue;

    public View getValue;

    public View solidLineEnd;

    public NetBarChart(Context context) {
        super(context,null);
    }

    public NetBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setValues(int postValue, @ColorInt int postValueColor,int getValue, @ColorInt int getValueColor){
        int maxV = postValue>getValue?postValue:getValue;
        // Rounds up to the next multiple of 10, adding a full 10 when the value is already on one:
        // 37 becomes 40, 40 becomes 50 and 0 becomes 10, so the divisor is never zero for
        // non-negative input.
        maxV = maxV + 10 - maxV % 10;
        //二者scale是相同的
        float scale = getScale(maxV);
        markFirst.setText("0");
        markThird.setText(""+maxV);
        // This is integer halving: a max of 50 labels the middle mark 25.
        markSecond.setText(""+maxV/2);
        this.postValue.setBackgroundColor(postValueColor);
        ViewGroup.LayoutParams postParams = this.postValue.getLayoutParams();
        // With post 37, get 12 and a 400 px margin, scale is 400/40 = 10, which gives bars of 370
        // px and 120 px.
        postParams.width = (int) (postValue*scale);
        this.postValue.setLayoutParams(postParams);
        this.getValue.getLayoutParams().width = (int) (getValue*scale);
        this.getValue.setBackgroundColor(getValueColor);
    }

    public final void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutIds.item_zmas_sdk_bar_chart,this,true);
        markFirst = rootView.findViewById(ViewIds.mark_first);
        markSecond = rootView.findViewById(ViewIds.mark_second);
        markThird = rootView.findViewById(ViewIds.mark_third);
        postValue = findViewById(ViewIds.post_value);
        getValue = findViewById(ViewIds.get_value);
        solidLineEnd = findViewById(ViewIds.solid_line_end);
    }

    public final float getScale(float max){
        // solid_line_end must sit inside a RelativeLayout, or this cast throws.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)solidLineEnd.getLayoutParams();
        return layoutParams.leftMargin/max;
    }
}

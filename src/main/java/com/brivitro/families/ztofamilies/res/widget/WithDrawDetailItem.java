/*
 * Label row that shows a title from an XML attribute and a value set in code. The constructor
 * reads the first attribute of the withdraw_detail_item styleable as a string resource id. It then
 * inflates the shared label layout into this FrameLayout and shows that title, after which
 * setValue fills the value text.
 */
package com.brivitro.families.ztofamilies.res.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.zrn.R;

public class WithDrawDetailItem extends FrameLayout{


    public View contentView;
    public TextView valueView;
    public Context context;

    public WithDrawDetailItem(@NonNull Context context) {
        this(context, null);
    }

    public WithDrawDetailItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WithDrawDetailItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, com.brivitro.families.ztofamilies.R.styleable.withdraw_detail_item, 0, 0);
        // -1 is the fallback when the attribute is absent. Only ids above zero are applied, so in
        // that case the layout's own title text stays.
        int titleResId = ta.getResourceId(0, -1);
        ta.recycle();

        initLayout(titleResId);
    }

    public void setValue(String value) {
        if (valueView != null) {
            valueView.setText(value);
        }
    }

    public final void initLayout(int titleResId) {
        // Passing this as root attaches the row directly to this FrameLayout.
        contentView = LayoutInflater.from(context).inflate(R.layout.common_detail_label_item, this);
        TextView titleTextView = contentView.findViewById(R.id.txt_title);
        valueView = contentView.findViewById(R.id.txt_value);
        if(titleResId > 0){
            titleTextView.setText(titleResId);
        }
    }
}

/*
 * Two-part toggle in which the left label means unchecked and the right label means checked. The
 * constructor reads a text array from the first attribute of the zto_switch styleable. Only if
 * that array is present does initTexts inflate the layout, wire both labels and set up to two
 * texts. A tap calls setChecked, which stores the state, reports it to the Callback2 if one is
 * set, and moves the highlight to the matching label.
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
import androidx.core.content.ContextCompat;

import com.brivitro.componentlib.R;

public class ZtoSwitchButton extends FrameLayout {

    public interface Callback2 {
        void onCheckedChanged(boolean checked);
    }
    public Context context;
    public View rootView;
    public TextView leftText, rightText;

    /**
     * Starts unchecked, but no highlight is drawn until setChecked is first called.
     */
    public boolean checked = false;
    public Callback2 callback;

    public ZtoSwitchButton(@NonNull Context context) {
        this(context, null);
    }

    public ZtoSwitchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ZtoSwitchButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, com.brivitro.families.ztofamilies.R.styleable.zto_switch, 0, 0);
        CharSequence[] texts = ta.getTextArray(0);
        ta.recycle();

        initTexts(texts);
    }

    public final void initTexts(CharSequence[] texts) {
        // Without the attribute no layout is inflated and both label fields stay null.
        if (texts == null) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.common_layout_zto_switch, this);
        leftText = rootView.findViewById(R.id.tv_left);
        rightText = rootView.findViewById(R.id.tv_right);

        leftText.setOnClickListener(v -> onLeftClick(v));
        rightText.setOnClickListener(v -> onRightClick(v));

        // A single entry labels only the left side, and entries after the second are ignored.
        if (texts.length > 0) {
            leftText.setText(texts[0].toString());
        }
        if (texts.length > 1) {
            rightText.setText(texts[1].toString());
        }
    }

    /**
     * Tapping the side that is already active still runs setChecked, so the callback fires again.
     */
    private void onLeftClick(View view) {
        setChecked(false);
    }

    private void onRightClick(View view) {
        setChecked(true);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // The callback fires on every call, even when the state is unchanged, and before the
        // labels are restyled.
        if (callback != null) {
            callback.onCheckedChanged(this.checked);
        }
        // Unchecked puts the blue rounded background and white text on the left label, and makes
        // the right label transparent with black text; checked mirrors this.
        if (!this.checked) {
            leftText.setBackgroundResource(R.drawable.basic_bg_corner_15_blue);
            leftText.setTextColor(ContextCompat.getColor(context, R.color.white));
            rightText.setBackgroundResource(com.brivitro.framework.zrn.R.color.transparent);
            rightText.setTextColor(ContextCompat.getColor(context, R.color.black));

        } else {
            rightText.setBackgroundResource(R.drawable.basic_bg_corner_15_blue);
            rightText.setTextColor(ContextCompat.getColor(context, R.color.white));
            leftText.setBackgroundResource(com.brivitro.framework.zrn.R.color.transparent);
            leftText.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }
}

/*
 * A bottom operation bar that combines a main action button, a select-all check box and a courier
 * text, inflated from widget_bottom_operation into this FrameLayout. The constructors read styled
 * attributes first and only then inflate, because initViews uses the text and icon resources read
 * there. User actions go to one BottomOpListener: main clicks and check changes always, courier
 * clicks only when the listener also implements CourierOpListener. Callers drive its state through
 * setCheckState, setActionable, setBtnHint and setCourier.
 */
package com.brivitro.families.ztofamilies.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ResourceUtils;

public class BottomOpView extends FrameLayout {
    /**
     * Text and icon resource ids from the BottomOpStyle attributes. readAttributes replaces these
     * -1 defaults with 0 when an attribute is absent.
     */
    public int textRes = -1, iconRes = -1;
    public Context context;
    public AppCompatTextView mainText, courierText;
    public AppCompatCheckBox checkBox;
    public BottomOpListener listener;

    public BottomOpView(Context context) {
        this(context, null);
    }

    public BottomOpView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BottomOpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(attrs);
        initViews(context);
    }

    /**
     * Turns the main button on or off: clickable with the blue-purple background, or not clickable
     * with a grey colour background.
     */
    public void setActionable(boolean actionable) {
        this.mainText.setClickable(actionable);
        mainText.setBackgroundResource(actionable ? R.drawable.basic_btn_bluepurple : R.color.color_grey);
    }

    /**
     * Reuses the icon from the layout attributes, so the icon stays while only the text changes.
     */
    public void setBtnHint(int text) {
        setTextWithIcon(text, iconRes);
    }
    /**
     * 设置主按钮的icon与文字
     */
    public void setTextWithIcon(int text, int icon) {
        // The icon is embedded as an HTML img whose src is the drawable id in decimal. The image
        // getter parses it back to an int and sizes the drawable as a square of the text size, so
        // 42 px text gives 42 by 42 bounds. An icon of 0 or below shows plain text.
        if (icon > 0) {
            String space = getResources().getString(text) + " <img src='" + icon + "' align=\\\"middle\\\">";
            mainText.setText(Html.fromHtml(space,
                    source -> {
                        Drawable drawable = ResourceUtils.getDrawable(Integer.parseInt(source));
                        drawable.setBounds(0, 0, (int) mainText.getTextSize(), (int) mainText.getTextSize());
                        return drawable;
                    }, null));
        } else {
            mainText.setText(text);
        }
    }

    public void setBtnHint(String text) {
        mainText.setText(text);
    }

    private void onMainClick(View view) {
        if (listener != null) {
            listener.onMainClick();
        }
    }

    private void onCourierClick(View view) {
        if (listener != null && listener instanceof CourierOpListener) {
            ((CourierOpListener) listener).onCourierClick();
        }
    }

    private void handleCheckedChange(CompoundButton view, boolean checked) {
        // isPressed is true only for a user touch, so the programmatic setChecked in setCheckState
        // does not echo back to the listener.
        if (view.isPressed() && listener != null) {
            listener.onCheckedChange(checked);
        }
    }

    public void setCheckState(boolean isAllCheck, int num) {
        checkBox.setChecked(isAllCheck);
        // With no selected items the plain select-all label is shown. Otherwise the count is
        // formatted into basic_check_num_hint, for example num 3.
        if (num == 0) {
            checkBox.setText(R.string.basic_check_all);
        } else {
            String hint = context.getResources().getString(R.string.basic_check_num_hint, num);
            checkBox.setText(hint);
        }
    }

    public View getMTxtOPView() {
        return mainText;
    }

    public void setCallback(BottomOpListener listener) {
        this.listener = listener;
    }

    public void setCourier(String courier) {
        courierText.setText(courier);
    }

    public final void initViews(Context context) {
        View root = LayoutInflater.from(context).inflate(com.brivitro.families.ztofamilies.R.layout.widget_bottom_operation, this);
        mainText = root.findViewById(com.brivitro.families.ztofamilies.R.id.txt_operate);
        // textRes is 0 when the attribute is missing, and the text is then left as the layout
        // defines it.
        if (textRes != 0) {
            setTextWithIcon(textRes, iconRes);
        }
        checkBox = root.findViewById(com.brivitro.families.ztofamilies.R.id.cb_choose);
        checkBox.setOnCheckedChangeListener(this::handleCheckedChange);
        mainText.setOnClickListener(this::onMainClick);
        courierText = root.findViewById(com.brivitro.families.ztofamilies.R.id.txt_courier);
        courierText.setOnClickListener(this::onCourierClick);
    }

    public void readAttributes(@Nullable AttributeSet attrs) {
        // Index 0 of BottomOpStyle is the text and index 1 the icon, and both fall back to 0.
        // recycle releases the TypedArray once it has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.brivitro.families.ztofamilies.R.styleable.BottomOpStyle, 0, 0);
        textRes = typedArray.getResourceId(0, 0);
        iconRes = typedArray.getResourceId(1, 0);
        typedArray.recycle();
    }

    public void setCourierVisibility(boolean visible) {
        this.courierText.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface BottomOpListener {
        void onMainClick();

        void onCheckedChange(boolean isAllCheck);
    }

    public interface CourierOpListener extends BottomOpListener {
        void onCourierClick();
    }
}

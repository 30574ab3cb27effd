/*
 * A settings row that inflates its own layout into itself, reads its look from XML attributes once
 * at construction, and uses the extraType attribute to choose which extra views to show. The
 * constructor copies each attribute into a final field and then calls initView, which applies
 * those fields to the child views. After that, callers work through the public child views or
 * through the setters and getters, which read and write the same views. Switch changes reach a
 * SwitchChangeListener together with the row itself.
 */
package com.brivitro.componentlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivitro.componentlib.R;

public class SettingActionTab extends LinearLayout {
    public AppCompatEditText editMsg;
    public AppCompatTextView txtMiddleMsg;
    public AppCompatImageView imgNav;
    public AppCompatTextView txtTitle;
    public AppCompatTextView txtMsg;
    public Switch switchControl;

    /**
     * Attribute values fixed at construction and read only by initView, so changing the look later
     * needs a new instance.
     */
    public final boolean showIcon;
    public final int iconRes;
    public final int titleRes;
    public final String msgText;
    public final int extraType;
    public final boolean titleBold;
    public final boolean noBackground;
    public final int textColor;
    public final int textMsgColor;
    public final int navIconRes;

    public SettingActionTab(@NonNull Context context) {
        this(context, null);
    }

    public SettingActionTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingActionTab(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.SettingActionTab, 0, 0);
        showIcon = ta.getBoolean(R.styleable.SettingActionTab_show_icon, false);
        iconRes = ta.getResourceId(R.styleable.SettingActionTab_icon, android.R.color.transparent);
        // -1 means there is no title attribute, and initView then leaves the layout's own title
        // text.
        titleRes = ta.getResourceId(R.styleable.SettingActionTab_title, -1);
        msgText = ta.getString(R.styleable.SettingActionTab_msg_text);
        // When unset this is -1, which matches no case in initView's switch, so no extra view is
        // made visible.
        extraType = ta.getInt(R.styleable.SettingActionTab_extraType, -1);
        titleBold = ta.getBoolean(R.styleable.SettingActionTab_title_bold, false);
        noBackground = ta.getBoolean(R.styleable.SettingActionTab_no_background, false);
        textColor = ta.getColor(R.styleable.SettingActionTab_text_color, getResources().getColor(R.color.color_title));
        textMsgColor = ta.getColor(R.styleable.SettingActionTab_text_msg_color, getResources().getColor(R.color.color_title));
        navIconRes = ta.getResourceId(R.styleable.SettingActionTab_nav_icon, R.drawable.basic_ic_nav_right);
        // Recycled after every read and before initView, which uses only the copied fields and not
        // the TypedArray.
        ta.recycle();
        initView(context);
    }


    public final void initView(Context context) {
        // Inflating with this as the parent attaches the layout as children of this row. The
        // returned view is the row itself, so the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.basic_setting_action_tab, this);
        AppCompatImageView imgHint = view.findViewById(R.id.img_hint);
        imgNav = view.findViewById(R.id.img_nav);
        txtTitle = view.findViewById(R.id.txt_title);
        txtMsg = view.findViewById(R.id.txt_msg);
        switchControl = view.findViewById(R.id.switch_sat);
        editMsg = view.findViewById(R.id.edit_msg);
        txtMiddleMsg = view.findViewById(R.id.txt_middle_msg);

        txtTitle.setTextColor(textColor);
        txtMsg.setTextColor(textMsgColor);
        editMsg.setTextColor(textColor);
        txtMiddleMsg.setTextColor(textColor);
        imgNav.setImageResource(navIconRes);

        // The ripple background goes on the inner root view unless no_background is set.
        if (!noBackground) {
            view.findViewById(R.id.rl_sat_root).setBackgroundResource(R.drawable.basic_ripple);
        }
        // These fresh wrap_content params replace the layout params the inflated title and message
        // views had, so only the margin and rules set below apply where they are used.
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams msgLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int titleMarginLeft = (int) getResources().getDimension(R.dimen.setting_action_tab_title_margin_left);
        int msgMarginRight = (int) getResources().getDimension(R.dimen.setting_action_tab_msg_margin_right);
        // The icon is shown, and the title moves right by the title margin and is centred
        // vertically in the RelativeLayout.
        if (showIcon) {
            imgHint.setVisibility(VISIBLE);
            imgHint.setImageResource(iconRes);
            titleLp.setMargins(titleMarginLeft, 0, 0, 0);
            titleLp.addRule(RelativeLayout.CENTER_VERTICAL);
            txtTitle.setLayoutParams(titleLp);
        }
        if (titleBold) {
            txtTitle.getPaint().setFakeBoldText(true);
        }
        if (titleRes != -1) {
            txtTitle.setText(titleRes);
        }
        // A null or empty msg_text leaves the message view's text as the layout gives it.
        if (!TextUtils.isEmpty(msgText)) {
            txtMsg.setText(msgText);
        }
        // Each case only makes views visible and never hides any. For example, extraType 3 puts
        // the message at the right edge, inset by the message margin and centred vertically, and
        // shows it together with the nav icon.
        switch (extraType) {
            case 1:
                txtTitle.setVisibility(VISIBLE);
                imgNav.setVisibility(VISIBLE);
                break;
            case 2:
                switchControl.setVisibility(VISIBLE);
                break;
            case 3:
                msgLp.setMargins(0, 0, msgMarginRight, 0);
                msgLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                msgLp.addRule(RelativeLayout.CENTER_VERTICAL);
                txtMsg.setLayoutParams(msgLp);
                txtMsg.setVisibility(VISIBLE);
                imgNav.setVisibility(VISIBLE);
                break;
            case 4:
                txtMsg.setVisibility(VISIBLE);
                break;
            case 5:
                editMsg.setVisibility(VISIBLE);
                break;
            case 6:
                txtMiddleMsg.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Flipping the switch through setChecked notifies any listener registered with
     * setSwitchChangeListener, because Switch reports changes made in code too.
     */
    public void toggleSwitch() {
        boolean isCheck = switchControl.isChecked();
        switchControl.setChecked(!isCheck);
    }

    public void setSwitchChecked(final boolean isChecked) {
        switchControl.setChecked(isChecked);
    }

    public void setSwitchClickable(final boolean clickable) {
        switchControl.setClickable(clickable);
    }

    public void setTxtTitle(CharSequence title) {
        txtTitle.setText(title);
    }

    public boolean getSwitchStatus() {
        return switchControl.isChecked();
    }

    public void setSwitchChangeListener(final SwitchChangeListener listener) {
        // Replaces any earlier listener on the switch. The lambda adds this row, so one listener
        // can serve several tabs.
        switchControl.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchCheckedChanged(listener, buttonView, isChecked));
    }

    public void setMsgText(String text) {
        txtMsg.setText(text);
    }

    public String getMsgText() {
        // The returned text is trimmed, so leading and trailing spaces never reach the caller. The
        // edit and middle getters do the same.
        return txtMsg.getText().toString().trim();
    }

    public String getEditMsgText() {
        return editMsg.getText().toString().trim();
    }

    public void setEditMsgText(String text) {
        editMsg.setText(text);
    }

    public String getMiddleMsgText() {
        return txtMiddleMsg.getText().toString().trim();
    }

    public void setMiddleMsgText(String text) {
        txtMiddleMsg.setText(text);
    }

    public void setEditMsgTextInputType(int inputType) {
        editMsg.setInputType(inputType);
    }

    public void setMsgTextColor(int color) {
        txtMsg.setTextColor(color);
    }

    private void onSwitchCheckedChanged(SwitchChangeListener listener, CompoundButton buttonView, boolean isChecked) {
        listener.onCheckedChanged(buttonView, SettingActionTab.this, isChecked);
    }

    public interface SwitchChangeListener {
        void onCheckedChanged(CompoundButton buttonView, SettingActionTab settingActionTab, boolean isChecked);
    }
}

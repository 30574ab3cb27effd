/*
 * Phone-number input that inflates three arrangements and shows one at a time: a single
 * 11-character field, a masked form where fixed head and tail text surround a 4-character editable
 * middle, and a 7-plus-4 split pair. setMode chooses which group is visible. getMobileText,
 * fillEdits and clearInputs first check whether the masked group is visible, then fall back to the
 * mode field to choose which fields to read or write. The view itself watches every field and
 * reports completion, suffix entry, changes, mode switches and resets to one
 * OnMobileInputListener.
 */
package com.brivitro.families.ztofamilies.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.RackNumberValidator;

public class MobileNumInputView extends FrameLayout implements View.OnClickListener, TextWatcher {

    /**
     * 普通单输入框
     */
    public static final int MODE_SINGLE_EDIT = 0;
    /**
     * 带脱敏/隐藏部分号码的提示框
     */
    public static final int MODE_MASKED = 1;
    /**
     * 双输入框(头7尾4)
     */
    public static final int MODE_DOUBLE_EDIT = 2;

    /**
     * 匹配值
     */
    public String mobileText = "";

    /**
     * 输入监听器
     */
    public OnMobileInputListener listener;
    /**
     * 布局类型。0=普通，1=菜鸟裹裹定制c
     */
    public int layoutType;
    /**
     * 输入框类型。0=单一输入框，2=双输入框
     */
    public int mode;


    /**
     * Split-entry group, shown only in MODE_DOUBLE_EDIT: editHead takes the first 7 digits and
     * editTail the last 4.
     */
    public LinearLayout layoutDoubleInput;
    public AppCompatEditText editHead;
    public AppCompatEditText editTail;

    /**
     * Masked group: setText fills textHead and textTail from the parts around the asterisks, and
     * only editMiddle is typed into.
     */
    public LinearLayout layoutMaskedMobile;
    public AppCompatTextView textHead;
    public AppCompatEditText editMiddle;
    public AppCompatTextView textTail;

    /**
     * Single field for the whole 11-character number in MODE_SINGLE_EDIT.
     */
    public AppCompatEditText editFull;

    /**
     * hintLabel and iconCaiNiao are looked up only when layoutType is 0 and stay null otherwise,
     * which is why setMode and setText test them before use.
     */
    public AppCompatImageButton clearButton;
    public AppCompatTextView hintLabel;
    public AppCompatImageView iconCaiNiao;


    public MobileNumInputView(@NonNull Context context) {
        this(context, null);
    }

    public MobileNumInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Attribute index 0 selects the layout variant and index 1 the starting mode. Both must be
     * read before initViews, because initViews picks the layout resource from layoutType and its
     * refresh call applies mode.
     */
    public MobileNumInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MobileNumberInput, 0, 0);
        layoutType = a.getInt(0, 0);
        mode = a.getInt(1, MODE_SINGLE_EDIT);
        a.recycle();

        initViews(context);
    }

    /**
     * 初始化视图
     */
    public final void initViews(Context context) {
        // Only layoutType 1 selects the alternate layout; any other value uses the default one.
        int layoutRes = layoutType == 1 ? R.layout.view_layout_mobile_num_input_cainiao : R.layout.view_layout_mobile_num_input;
        View view = LayoutInflater.from(context).inflate(layoutRes, this);

        // 双输入框
        layoutDoubleInput = view.findViewById(R.id.layout_double_input_mobile);
        editHead = view.findViewById(R.id.edit_head_mobile);
        editTail = view.findViewById(R.id.edit_tail_mobile);

        // 脱敏提示
        layoutMaskedMobile = view.findViewById(R.id.layout_mobile_masked);
        textHead = view.findViewById(R.id.text_masked_mobile_head);
        editMiddle = view.findViewById(R.id.edit_masked_mobile_mid);
        textTail = view.findViewById(R.id.text_masked_mobile_tail);

        editFull = view.findViewById(R.id.edit_mobile);

        // 事件监听
        editFull.addTextChangedListener(this);
        // The two TextViews are watched too, so setText on textHead or textTail also runs
        // onTextChanged.
        textHead.addTextChangedListener(this);
        editMiddle.addTextChangedListener(this);
        textTail.addTextChangedListener(this);
        editHead.addTextChangedListener(this);
        editTail.addTextChangedListener(this);

        // Losing focus reports a change only when the field is complete: 11 characters here, 7
        // plus 4 for the split pair and 4 for the masked middle. notifyListenerIfChanged then
        // compares the result against mobileText.
        editFull.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    String mobile = editFull.getText().toString();
                    if(mobile.length() == 11) {
                        notifyListenerIfChanged();
                    }
                }
            }
        });
        // Leaving either half runs the same check, so the listener fires when a half loses focus
        // while both halves are full.
        editHead.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    String mobile7 = editHead.getText().toString();
                    String mobile4 = editTail.getText().toString();
                    if(mobile7.length() == 7 && mobile4.length() == 4) {
                        notifyListenerIfChanged();
                    }
                }
            }
        });
        editTail.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    String mobile7 = editHead.getText().toString();
                    String mobile4 = editTail.getText().toString();
                    if(mobile7.length() == 7 && mobile4.length() == 4) {
                        notifyListenerIfChanged();
                    }
                }
            }
        });
        editMiddle.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    String mobile = editMiddle.getText().toString();
                    if(mobile.length() == 4) {
                        notifyListenerIfChanged();
                    }
                }
            }
        });


        // The clear button serves every mode; onTextChanged shows it whenever any field holds
        // text.
        clearButton = view.findViewById(R.id.btn_edit_clear);
        clearButton.setOnClickListener(this);

        // 布局调整
        if(layoutType == 0) {
            iconCaiNiao = view.findViewById(R.id.ic_cainiao);
            hintLabel = view.findViewById(R.id.label_hint_input_mode);
            hintLabel.setOnClickListener(this);
            view.findViewById(R.id.btn_clear_input).setOnClickListener(this);
            view.findViewById(R.id.btn_search_mobile).setVisibility(GONE);
        } else {
            view.findViewById(R.id.btn_search_mobile).setVisibility(VISIBLE);
            view.findViewById(R.id.btn_search_mobile).setOnClickListener(this);
        }

        // 初始化状态
        refresh();
        // refresh has emptied every field, so the clear button starts hidden.
        setClearIconVisible(false);
    }

    /**
     * mobileText holds the value last passed to setText and is not updated here, so each
     * qualifying focus loss with differing text calls the listener again. Example: after
     * setText("13800000000") the user types "13800001111", and onMobileChanged receives
     * "13800001111".
     */
    public final void notifyListenerIfChanged() {
        // 计算input值变化
        if(!mobileText.equals(getMobileText())) {
            if(null != listener) {
                listener.onMobileChanged(getMobileText());
            }
        }
    }


    /**
     * 重置输入状态
     */
    public void refresh() {
        // 重置内容
        clearInputs();
        // 重置状态
        setMode(mode);
    }

    /**
     * 重置输入框内容
     */
    public void clearInputs() {
        // Clearing the masked group also empties editFull and switches to split entry, so a
        // cleared masked number leaves the view in MODE_DOUBLE_EDIT. Otherwise only the fields of
        // the current mode are emptied.
        if(layoutMaskedMobile.getVisibility() == VISIBLE) {
            editMiddle.setText("");
            textHead.setText("");
            textTail.setText("");
            editFull.setText("");
            setMode(MODE_DOUBLE_EDIT);
        } else {
            if(MODE_DOUBLE_EDIT == mode) {
                editTail.setText("");
                editHead.setText("");
            } else if(mode == MODE_SINGLE_EDIT) {
                editFull.setText("");
            }
        }
    }

    /**
     * 填充输入框
     * @param phone
     */
    public final void fillEdits(String phone) {
        // In masked mode the whole argument goes into editMiddle, without splitting.
        if(layoutMaskedMobile.getVisibility() == VISIBLE) {
            editMiddle.setText(phone);
        } else {
            if(mode == MODE_SINGLE_EDIT) {
                editFull.setText(phone); //普通单输入框
            } else if (mode == MODE_DOUBLE_EDIT) {
                // A value longer than 7 characters is split at index 7. Example: "13812345678"
                // gives head "1381234" and tail "5678".
                if(phone.length() > 7) {
                    //双输入框
                    editHead.setText(phone.substring(0,7));
                    editTail.setText(phone.substring(7, phone.length()));
                } else {
                    // A short value goes into whichever half has focus; if neither has focus,
                    // nothing is written.
                    if (editHead.hasFocus()) {
                        editHead.setText(phone);
                    } else if(editTail.hasFocus()) {
                        editTail.setText(phone);
                    }
                }
            }
        }
    }

    /**
     * 设置当前输入框类型。
     * @see MODE_SINGLE_EDIT
     * @see MODE_MASKED
     * @see MODE_DOUBLE_EDIT
     * @param mode
     */
    public void setMode(int mode) {
        // Every mode hides the logo.
        if(iconCaiNiao != null && iconCaiNiao.getVisibility() == VISIBLE) {
            iconCaiNiao.setVisibility(GONE);
        }
        switch (mode) {
            case MODE_SINGLE_EDIT:
            // Any unrecognised value lands here and is stored as given, so getMobileText reads
            // editFull for it.
            default:
                this.mode = mode;
                layoutMaskedMobile.setVisibility(INVISIBLE);
                layoutDoubleInput.setVisibility(INVISIBLE);
                editFull.setVisibility(VISIBLE);
                if(hintLabel != null) {
                    hintLabel.setText(R.string.mobile_num_input_hint_common);
                }
                break;
            // MODE_MASKED does not change this.mode, so mode keeps the earlier single or split
            // value while the masked group is visible.
            case MODE_MASKED:
                layoutMaskedMobile.setVisibility(VISIBLE);
                layoutDoubleInput.setVisibility(INVISIBLE);
                editFull.setVisibility(INVISIBLE);
                break;
            case MODE_DOUBLE_EDIT:
                this.mode = mode;
                layoutMaskedMobile.setVisibility(INVISIBLE);
                layoutDoubleInput.setVisibility(VISIBLE);
                editFull.setVisibility(INVISIBLE);
                if(hintLabel != null) {
                    hintLabel.setText(R.string.mobile_num_input_hint_special);
                }
                break;
        }
    }


    /**
     * 获取输入内容
     * @return
     */
    public String getMobileText() {
        // Masked visibility is checked before mode because mode still holds the previous value in
        // masked state. Example: "138" + "1234" + "5678" gives "13812345678"; spaces are stripped
        // only in this branch.
        if(layoutMaskedMobile.getVisibility() == VISIBLE) { // 脱敏信息
            // 连接3个字段
            StringBuffer sb = new StringBuffer(textHead.getText());
            sb.append(editMiddle.getText());
            sb.append(textTail.getText());
            // 空格过滤
            String phone = sb.toString().replaceAll(" ","");
            return phone;

        } else if(MODE_DOUBLE_EDIT == mode) {   // 双输入框
            // Head and tail are joined with no length check, so partial input returns a shorter
            // string.
            StringBuffer sb = new StringBuffer(editHead.getText());
            sb.append(editTail.getText());
            return sb.toString();

        } else {
            return editFull.getText().toString();   // 普通输入框
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 手机号输入控制按钮
            case R.id.btn_search_mobile:
            // The first clearInputs empties the mode being left; from masked it also switches to
            // split, so the visibility test below then selects single. The second clearInputs
            // empties the newly shown fields before the listener hears onModeChanged and then
            // onInputReset.
            case R.id.label_hint_input_mode:
                clearInputs();
                if(layoutMaskedMobile.getVisibility() == VISIBLE || layoutDoubleInput.getVisibility() == VISIBLE) {
                    setMode(MODE_SINGLE_EDIT);
                    editFull.requestFocus();

                } else {
                    setMode(MODE_DOUBLE_EDIT);
                    editTail.requestFocus();
                }
                clearInputs();
                if(null != listener) {
                    listener.onModeChanged(mode);
                }
                if(null != listener) {
                    listener.onInputReset();
                }
                break;
            // Only forwarded; this view does no clearing for it.
            case R.id.btn_clear_input:
                if(null != listener) {
                    listener.onExtraButtonClicked(v);
                }
                break;
            // 重置输入
            case R.id.btn_edit_clear:
                // Reapplies the current mode after clearing. When leaving masked, clearInputs has
                // already set mode to split, so the view stays in split entry.
                clearInputs();
                setMode(mode);
                if(null != listener) {
                    listener.onInputReset();
                }
                break;
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows while any of the six fields holds text.
        setClearIconVisible(editFull.length() > 0 || editTail.length() > 0 || editHead.length() > 0
                || editMiddle.length() > 0 || textHead.length() > 0 || textTail.length() > 0);

        // Checks run in order: full or masked completion, then the tail half, then the head half.
        // The listener is called without a null test, so setOnMobileInputListener must come before
        // input reaches these branches.
        boolean phoneLengthEnough = editFull.hasFocus() && 11 == editFull.getText().length() ? true: false;
        // While masked, a 4-character middle field counts as complete even without focus.
        if(phoneLengthEnough || (layoutMaskedMobile.getVisibility() == VISIBLE && 4 == editMiddle.getText().length())) { // 11位全手机号/脱敏手机号中间4位
            listener.onInputComplete(this);

        } else if((editTail.hasFocus() && editTail.length() == 4)) { // 特殊号码的后4位
            // A 4-digit tail typed while the head is short is reported as a suffix. Example: head
            // "138" and tail "5678" gives onSuffixEntered("5678"); with a 7-digit head it counts
            // as complete.
            if(editHead.length() != 7) {    // 前7位不够
                String tail = editTail.getText().toString();
                listener.onSuffixEntered(tail);
            } else {
                listener.onInputComplete(MobileNumInputView.this);
            }
        } else if(editHead.hasFocus() && editHead.length() == 7) {  //特殊号码前7位
            // When the head reaches 7 and the tail already has 4, input is complete; otherwise
            // focus moves on to the tail.
            if(editTail.length() == 4) {    // 后4位
                listener.onInputComplete(MobileNumInputView.this);
            } else {
                editTail.requestFocus();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 设置logo显示隐藏
     * @param visible
     */
    public void setCaiNiaoVisibility(boolean visible) {
        // iconCaiNiao is looked up only with layoutType 0.
        iconCaiNiao.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setClearIconVisible(boolean shouldShow) {
        // INVISIBLE keeps the button's space in the layout.
        clearButton.setVisibility(shouldShow ? VISIBLE : INVISIBLE);
    }

    /**
     * Holds a single listener, and a later call replaces it; null is rejected with
     * NullPointerException.
     */
    public void setOnMobileInputListener(OnMobileInputListener listener) {
        if(null == listener) {
            throw new NullPointerException("onClickListener can not be null");
        }
        this.listener = listener;
    }

    /**
     * 填充手机号
     *
     * @param mobile
     */
    public void setText(String mobile) {
        // The value becomes the baseline for notifyListenerIfChanged before any other step, even
        // when it is empty; empty input only clears the fields.
        this.mobileText = mobile;
        if(TextUtils.isEmpty(mobile)) {
            clearInputs();
            return;
        }

        // While the logo is visible, the masked check is skipped and the raw value goes to
        // fillEdits.
        if(iconCaiNiao != null && iconCaiNiao.getVisibility() == VISIBLE) {
            fillEdits(mobile);
        } else {
            // 判断是否脱敏手机号
            boolean isMaskedFormat = RackNumberValidator.isMaskedNumber(mobile);
            if(isMaskedFormat) {
                // 脱敏手机
                int firstIndexOfItem = mobile.indexOf("*");
                int lastIndexOfItem = mobile.lastIndexOf("*");
                setMode(MODE_MASKED);

                textHead.setText(mobile.substring(0, firstIndexOfItem));
                textTail.setText(mobile.substring(lastIndexOfItem + 1, mobile.length()));

                // The middle starts empty for the user to type the hidden digits, and the keyboard
                // is hidden.
                editMiddle.setText("");     // 中间的输入框
                KeyboardUtils.hideKeyboard(editMiddle, getContext());
                if(null != listener) {
                    listener.onMaskedTextApplied();
                }

            } else {
                //填充输入框
                fillEdits(mobile);
            }
        }



    }

    /**
     * The host implements this to receive completion, masked-fill, extra-button, change, suffix,
     * mode-switch and reset events from the view.
     */
    public interface OnMobileInputListener {
        void onInputComplete(MobileNumInputView v);
        void onMaskedTextApplied();
        void onExtraButtonClicked(View v);
        void onMobileChanged(String newText);
        void onSuffixEntered(String suffix);
        void onModeChanged(int newMode);
        void onInputReset();
    }
}

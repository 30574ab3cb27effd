/*
 * Provides an EditText that shows a tinted clear icon at its right end while it is focused and
 * holds text, and empties the text when that area is tapped. It registers itself as its own touch
 * and focus listener through super. The public setters are overridden so that outside listeners
 * are stored and called from its own handlers instead of replacing them. init also forces a single
 * line and puts password masking back for the password input types.
 */
package com.brivitro.families.ztofamilies.res.widget.edittext;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ClearTextListener;

public class CustomClearEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener {

    /**
     * The right compound drawable. onTouch checks its visible flag, so the flag must change only
     * through setClearIconVisible.
     */
    public Drawable clearIcon;
    
    public ClearTextListener clearListener;
    public View.OnFocusChangeListener focusListener;
    public View.OnTouchListener touchListener;


    public CustomClearEditText(Context context) {
        super(context);
        init(context);
    }

    public CustomClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Called from both constructors after super, so attributes from XML, such as the input type,
     * have already been applied.
     */
    public final void init(Context context) {
        Drawable strawberry = ContextCompat.getDrawable(context, R.mipmap.basic_ic_close);
        Drawable wrapDrawable = DrawableCompat.wrap(strawberry);
        Drawable arrow = wrapDrawable;
        // The tint takes the hint color current at construction; a later change to the hint color
        // does not retint the icon.
        DrawableCompat.setTint(arrow, getCurrentHintTextColor());
        clearIcon = arrow;
        // Both sides use the intrinsic height, so the icon is square.
        clearIcon.setBounds(0, 0, arrow.getIntrinsicHeight(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // Registered through super because the overridden setters below only store outside
        // listeners.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        super.setHorizontallyScrolling(false);
        super.setSingleLine(true);
        // a single line shows its text plainly: a password field stays masked
        int inputClass = getInputType() & InputType.TYPE_MASK_CLASS;
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || (inputClass == InputType.TYPE_CLASS_TEXT && variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || (inputClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
            super.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * The icon area is any x past the width minus the right padding minus the icon width: with
     * width 400, padding 16 and icon 48, that means x > 336. A touch there is consumed for the
     * whole gesture, and clearing happens only on ACTION_UP. Elsewhere, the outside touch listener
     * decides, and returning false lets normal EditText touch handling run.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        int x = (int) event.getX();
        if (clearIcon.isVisible() && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            handled = true;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // When the listener returns true it has handled the tap itself. Otherwise any
                // error is cleared and the text is emptied.
                if (clearListener != null && clearListener.onClearText()) {
                    // the listener took over the clear action
                }else {
                    setError(null);
                    setText("");
                }
            }
        } else if (touchListener != null && touchListener.onTouch(v, event)) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On gaining focus the icon follows the text length, and on losing focus it hides. The
        // outside focus listener is called after either case.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Only a focused field updates the icon, so text set on an unfocused field leaves the icon
        // hidden.
        if (isFocused()) {
            setClearIconVisible(text.length() > 0);
        }
    }

    /**
     * Keeps the left, top and bottom drawables and replaces only the right one.
     */
    public void setClearIconVisible(boolean visible) {
        clearIcon.setVisible(visible, false);
        final Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1],
                visible ? clearIcon : null,
                compoundDrawables[3]);
    }

    public void setClearTextListener(ClearTextListener clearListener) {
        this.clearListener = clearListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        // super is not called: the listener is kept and called from onFocusChange, so the icon
        // handling stays in place.
        this.focusListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        // The touch listener is stored the same way and is consulted only for touches outside the
        // icon area.
        this.touchListener = onTouchListener;
    }

}

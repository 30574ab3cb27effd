package com.brivitro.families.ztofamilies.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** An input with a delete icon on its left: a tap on the icon hands the field to its callback, to remove it. */
public class DeletableEditText extends AppCompatEditText {

    public interface Callback {
        void onDelete(DeletableEditText field);
    }

    private Callback callback;

    public DeletableEditText(Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawables()[0];
        if (icon != null && callback != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() <= getPaddingLeft() + icon.getBounds().width()) {
            callback.onDelete(this);
            return true;
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Custom courier-info row that inflates mail_item_courier_info into itself: a title, an editable
 * middle field, a right-hand text, an optional icon and a divider line. The constructors read the
 * CourierInfoItem attributes into public fields, and initViews then applies those fields to the
 * inflated views. Touches on the edit field go into an RxJava stream that throttles them before
 * calling the registered EditClickListener.
 */
package com.brivitro.families.ztofamilies.business.mail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ConstraintSetBuilder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class MailCourierInfoItem extends FrameLayout {



    public TextView titleText;
    public EditText middleEdit;
    public ImageView iconView;
    public ConstraintLayout rootLayout;
    public TextView rightText;

    /**
     * -1 marks a resource the XML did not give, and initViews then leaves that text or hint
     * untouched.
     */
    public int titleResId = -1 ;
    public int hintResId = -1;
    public int textResId = -1;
    public boolean showIcon = false;
    public boolean showLine = true;

    public MailCourierInfoItem(@NonNull Context context) {
        this(context, null);
    }

    public interface EditClickListener{
         void onClick();
    }
    public EditClickListener edtClickListener;

    /**
     * Set by initClickListener to the throttling stream's downstream observer; every onNext pushed
     * into it may reach edtClickListener.
     */
    public Observer clickObserver;
    public MailCourierInfoItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }



    public MailCourierInfoItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The fields are filled before initViews runs because initViews sets titles, hints and
        // visibility from them; the array is recycled once it has been read.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CourierInfoItem, 0, 0);
        // Passing this as the root attaches the layout's views directly under this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.mail_item_courier_info,
                this);

        readAttributes(a);
        a.recycle();

        initViews(view);
    }

    public final void initViews(View view){
        if(view == null){
            return;
        }
        titleText = view.findViewById(R.id.title_text);

        middleEdit = view.findViewById(R.id.middle_edit);
        rightText = view.findViewById(R.id.right_text) ;
        iconView = view.findViewById(R.id.icon_view);
        View lineView = view.findViewById(R.id.line_view);
        rootLayout = view.findViewById(R.id.root_layout) ;
        if(titleResId != -1){
            titleText.setText(titleResId);
        }

        if(hintResId != -1){
            middleEdit.setHint(hintResId);
        }
        if(textResId != -1){
            middleEdit.setText(textResId);
        }

        if(showIcon) {
            iconView.setVisibility(VISIBLE);
        }else{
            iconView.setVisibility(GONE);
        }

        if(showLine){
            lineView.setVisibility(VISIBLE);
        }else{
            lineView.setVisibility(GONE);
        }
        if(!showIcon){
            // Without the icon, the right text is pinned to the parent's right edge
            ConstraintSetBuilder.Editor editor = new ConstraintSetBuilder(rootLayout).edit();
            editor.clear(R.id.right_text, ConstraintSet.RIGHT);
            editor.rightToRight(R.id.right_text, ConstraintSet.PARENT_ID);
            editor.setMarginRight(R.id.right_text , ScreenUtils.dp2px(this.getContext() , (float)11));
            editor.apply();

        }

        // Subscribing fills clickObserver synchronously, so it is already set when the touch
        // listener below is installed.
        initClickListener();

        middleEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(clickObserver != null){
                    clickObserver.onNext(1);
                }
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement keep working.
                return false;
            }
        });
    }

    /**
     * Only toggles visibility; the right-text constraint change that initViews makes for a hidden
     * icon is not redone.
     */
    public void setIconVisible(boolean visible){
        iconView.setVisibility(visible ? VISIBLE : GONE);
    }

    public String getMiddleText() {
        return middleEdit.getText().toString();
    }

    // Touches on the edit field are throttled to one click callback per 800 ms
    public final void initClickListener(){
        DisposableObserver disposable = new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                // The listener is read for each item, so one set after construction still receives
                // clicks.
                if(edtClickListener != null){

                    edtClickListener.onClick();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        new CompositeDisposable().add( disposable);
        // subscribeActual only stores the observer, so touches become items pushed through
        // clickObserver. throttleFirst passes the first item and drops the rest for 800 ms: a tap
        // whose down comes at 0 ms and up at 120 ms gives one onClick, and a second tap at 900 ms
        // gives another.
        new Observable() {
            @Override
            public void subscribeActual(Observer observer) {
                clickObserver =  observer ;
            }
        }.throttleFirst(800 , TimeUnit.MILLISECONDS)
                .subscribe(disposable);

    }

    public void setEdtClickListener(EditClickListener edtClickListener) {
        this.edtClickListener = edtClickListener;
    }

    public void setEdtFocusable(boolean focusable) {
        middleEdit.setFocusableInTouchMode(focusable);
        middleEdit.setFocusable(focusable);

        // Turning focus back on does not restore the cleared hint.
        if(!focusable){
            middleEdit.setHint("");
        }
    }

    public void setMiddleText(String text) {
        // Text that StringUtils.isEmpty reports as empty is ignored, so this setter and
        // setRightText cannot clear their fields.
        if(StringUtils.isEmpty(text)){
            return;
        }

        middleEdit.setText(text);
    }

    public void setRightText(String str){
        if(StringUtils.isEmpty(str)){
            return ;
        }
        rightText.setText(str);
    }

    /**
     * Indices 0 to 4 are positions in the CourierInfoItem styleable array; if the XML sets neither
     * flag, the icon stays hidden and the line stays shown.
     */
    public final void readAttributes(TypedArray ta) {
        titleResId = ta.getResourceId(2, -1);
        hintResId = ta.getResourceId(4, -1);
        textResId = ta.getResourceId(3, -1);
        showIcon = ta.getBoolean(0, false);
        showLine = ta.getBoolean(1, true);
    }
}

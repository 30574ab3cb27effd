/*
 * Implements a checkable row that shows a title, a subtitle, a check icon, an optional action
 * icon, a divider and an optional strip of option buttons. Attributes are read into fields first,
 * then the merge layout is inflated into this view and filled from those fields. A tap goes
 * through the internal touch handler to setChecked(true), which notifies every registered
 * CheckableChangeListener (CustomRadioGroup uses this to uncheck its previous selection), then
 * updates the check icon and the drawable state. The option buttons report a position to
 * OnOptionSelectedListener, and setThreeOrTwoSelect restyles them for modes 0, 1 and 2.
 */
package com.brivitro.families.ztofamilies.view.widget.radio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.Checkable;
import com.brivitro.families.ztofamilies.ResourceUtils;

import java.util.ArrayList;

public class CustomRadioView extends ConstraintLayout implements Checkable {
   public int iconRes, secondIconRes;
   public boolean checked, dividerVisible, lastVisible;
   /**
    * Holds the single state_checked attribute that onCreateDrawableState merges in while the view
    * is checked.
    */
   public int[] checkedStateArray;
   public String titleText, subtitleText;
   public int titleColor, subtitleColor, backgroundRes;
   public OnClickListener clickListener;

   public TextView optionFirst,optionSecond,optionThird,leftOption,rightOption;
   public OnOptionSelectedListener optionListener;
   public TextView titleView, subtitleView;
   public ImageView checkIcon, actionIcon;
   public View divider;
   public OnTouchListener touchListener;
 public interface   OnOptionSelectedListener{
       void onOptionSelected(int position);
 }
   /**
    * Called in insertion order by setChecked. Adding the same listener twice makes it fire twice.
    */
   public final ArrayList<CheckableChangeListener> checkedListeners = new ArrayList<>();

   public CustomRadioView(Context context) {
      this(context, null);
   }

   public CustomRadioView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * readAttributes must run before initViews, because initViews reads the fields it fills.
    */
   public CustomRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      readAttributes(context, attrs);
      initViews();
   }

   /**
    * Each index fills one field. A resource id left unset defaults to -1, so later code tests
    * these ids with > 0 before using them.
    */
   public final void readAttributes(Context context, AttributeSet attrs) {
      checkedStateArray = new int[]{android.R.attr.state_checked};
      TypedArray typedArray = context.obtainStyledAttributes(attrs, com.brivitro.families.ztofamilies.R.styleable.CustomRadioView);
      try {
         this.titleText = typedArray.getString(7);
         this.subtitleText = typedArray.getString(1);
         this.titleColor = typedArray.getColor(8, Color.parseColor("#222222"));
         this.subtitleColor = typedArray.getColor(2, Color.parseColor("#666666"));
         this.iconRes = typedArray.getResourceId(3, -1);
         this.checked = typedArray.getBoolean(5, false);
         this.backgroundRes = typedArray.getResourceId(0, -1);
         this.dividerVisible = typedArray.getBoolean(6, true);
         this.secondIconRes = typedArray.getResourceId(4, -1);
         this.lastVisible = typedArray.getBoolean(9,false);
      } finally {
         typedArray.recycle();
      }
   }

   /**
    * Inflating with attachToRoot true adds the layout's children directly to this
    * ConstraintLayout, which is why findViewById on this view can reach them.
    */
   public final void initViews() {
      if (backgroundRes > 0) {
         setBackgroundResource(backgroundRes);
      }
      LayoutInflater.from(getContext()).inflate(R.layout.merge_radio_item, this, true);
      this.titleView = findViewById(R.id.cri_title);
      this.subtitleView = findViewById(R.id.cri_subtitle);
      this.checkIcon = findViewById(R.id.cri_checked);
      this.actionIcon = findViewById(R.id.cri_action);
      this.divider = findViewById(R.id.cri_divider);
      this.leftOption = findViewById(R.id.cri_setting_option_left);
      this.rightOption = findViewById(R.id.cri_setting_option_right);
      this.optionFirst = findViewById(R.id.code_option_first);
      this.optionSecond = findViewById(R.id.code_option_second);
      this.optionThird = findViewById(R.id.code_option_third);

      titleView.setText(titleText);
      subtitleView.setText(subtitleText);
      titleView.setTextColor(titleColor);
      subtitleView.setTextColor(subtitleColor);
      checkIcon.setImageResource(iconRes);
      divider.setVisibility(dividerVisible ? View.VISIBLE : View.INVISIBLE);
      if (secondIconRes > 0) {
         actionIcon.setImageResource(secondIconRes);
         actionIcon.setVisibility(VISIBLE);
      } else {
         actionIcon.setVisibility(GONE);
      }
      // This sets only the icon from the XML value. No listener is registered yet, so nothing is
      // notified at construction.
      setCheckedState(checked);
      setupListeners();
      setLastVisibility(lastVisible);
   }

   /**
    * Uses super.setOnTouchListener because the override below only stores the caller's listener.
    * That keeps TouchHandler installed for good.
    */
   public final void setupListeners() {
      super.setOnTouchListener(new TouchHandler());
      leftOption.setOnClickListener(v -> onLeftOptionClicked(v));
      rightOption.setOnClickListener(v -> onRightOptionClicked(v));
      optionSecond.setOnClickListener(v -> onSecondOptionClicked(v));
      optionThird.setOnClickListener(v -> onThirdOptionClicked(v));

   }

   /**
    * Shows or hides all five option views together. The second code option is marked selected
    * whether they are shown or hidden.
    */
   public void setLastVisibility(boolean lastVisible) {
      rightOption.setVisibility(lastVisible ? View.VISIBLE : View.GONE);
      leftOption.setVisibility(lastVisible ? View.VISIBLE : View.GONE);
      optionFirst.setVisibility(lastVisible ? View.VISIBLE : View.GONE);
      optionSecond.setVisibility(lastVisible ? View.VISIBLE : View.GONE);
      optionSecond.setSelected(true);
      optionThird.setVisibility(lastVisible ? View.VISIBLE : View.GONE);
   }
   /**
    * The left option and the second code option both report position 0, the third code option
    * reports 1 and the right option reports 2. Nothing here is reported for optionFirst.
    */
   private void onLeftOptionClicked(View view) {
      if (null != optionListener) {
         optionListener.onOptionSelected(0);
      }
   }

   private void onRightOptionClicked(View view) {
      if (null != optionListener) {
         optionListener.onOptionSelected(2);
      }
   }

   private void onSecondOptionClicked(View view) {
      if (null != optionListener) {
         optionListener.onOptionSelected(0);
      }
   }

   private void onThirdOptionClicked(View view) {
      if (null != optionListener) {
         optionListener.onOptionSelected(1);
      }
   }
   @Override
   public boolean isChecked() {
      return checked;
   }

   @Override
   public int[] onCreateDrawableState(int extraSpace) {
      // Reserves one extra slot so that mergeDrawableStates has room to append state_checked.
      // Background selectors can then draw the checked look.
      final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
      if (checked) {
         mergeDrawableStates(drawableState, checkedStateArray);
      }
      return drawableState;
   }

   @Override
   public void drawableStateChanged() {
      super.drawableStateChanged();
      invalidate();
   }

   public void setCheckedState(boolean checked) {
      if (checked) {
         checkIcon.setVisibility(VISIBLE);
      } else {
         checkIcon.setVisibility(GONE);
      }
   }

   /**
    * Does nothing when the state does not change, so a repeated check fires no callbacks.
    * Listeners run before the icon and drawable state update, and they receive the new value.
    */
   @Override
   public void setChecked(boolean checked) {
      if (this.checked != checked) {
         this.checked = checked;
         if (!checkedListeners.isEmpty()) {
            for (int i = 0; i < checkedListeners.size(); ++i) {
               checkedListeners.get(i).onCheckableChanged(this, this.checked);
            }
         }
         setCheckedState(this.checked);
         refreshDrawableState();
      }
   }

   public void setLastThreeAndTwoListener(OnOptionSelectedListener listener) {
      this.optionListener = listener;
   }

   /**
    * Mode 2 highlights the right option and hides the three code options. Modes 0 and 1 highlight
    * the left option and show the code options, with mode 0 selecting the second one and mode 1
    * the third. Any other value changes nothing.
    */
   public void setThreeOrTwoSelect(int mode) {
      if (mode == 2) {
         rightOption.setBackgroundResource(R.drawable.shape_stroke_color_primary);
         rightOption.setTextColor(ResourceUtils.getColor(R.color.color_primary));
         leftOption.setBackgroundResource(R.drawable.shape_stroke_color_gray);
         leftOption.setTextColor(ResourceUtils.getColor(R.color.color_gray));

         subtitleView.setText(ResourceUtils.getString(R.string.settings_lading_code_mode_rule_rack_weak_two_serial));
         actionIcon.setImageResource(R.mipmap.setting_loading_code_img_weak_two_serial);
         optionFirst.setVisibility(View.GONE);
         optionSecond.setVisibility(View.GONE);
         optionThird.setVisibility(View.GONE);
      } else if (mode == 0) {
         leftOption.setBackgroundResource(R.drawable.shape_stroke_color_primary);
         leftOption.setTextColor(ResourceUtils.getColor(R.color.color_primary));
         rightOption.setBackgroundResource(R.drawable.shape_stroke_color_gray);
         rightOption.setTextColor(ResourceUtils.getColor(R.color.color_gray));

         subtitleView.setText(ResourceUtils.getString(R.string.settings_lading_code_mode_rule_rack_weak_three_serial_from_one));
         actionIcon.setImageResource(R.mipmap.setting_loading_code_img_weak_three_serial);
         optionFirst.setVisibility(View.VISIBLE);
         optionSecond.setVisibility(View.VISIBLE);
         optionSecond.setSelected(true);
         optionThird.setVisibility(View.VISIBLE);
         optionThird.setSelected(false);
      } else if (mode == 1) {
         leftOption.setBackgroundResource(R.drawable.shape_stroke_color_primary);
         leftOption.setTextColor(ResourceUtils.getColor(R.color.color_primary));
         rightOption.setBackgroundResource(R.drawable.shape_stroke_color_gray);
         rightOption.setTextColor(ResourceUtils.getColor(R.color.color_gray));

         subtitleView.setText(ResourceUtils.getString(R.string.settings_lading_code_mode_rule_rack_weak_three_serial_from_max));
         actionIcon.setImageResource(R.mipmap.setting_loading_code_img_weak_three_serial);
         optionFirst.setVisibility(View.VISIBLE);
         optionSecond.setVisibility(View.VISIBLE);
         optionSecond.setSelected(false);
         optionThird.setVisibility(View.VISIBLE);
         optionThird.setSelected(true);
      }
   }

   @Override
   public void toggle() {
      setChecked(!checked);
   }

   @Override
   public void addOnCheckableChangeListener(CheckableChangeListener listener) {
      checkedListeners.add(listener);
   }

   @Override
   public void removeOnCheckableChangeListener(CheckableChangeListener l) {
      checkedListeners.remove(l);
   }

   /**
    * downX and upX persist between events. Each UP is compared with the most recent DOWN.
    */
   public final class TouchHandler implements OnTouchListener {
      public int downX = -1, upX = -1;

      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
         switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
               downX = (int) motionEvent.getX();
               setPressed(true);
               break;
            }
            case MotionEvent.ACTION_UP: {
               upX = (int) motionEvent.getX();
               // A horizontal move of more than 30px counts as a swipe, not a click
               if (Math.abs(downX - upX) > 30) {
                  setPressed(false);
                  return false;
               } else {
                  // A tap only ever checks the view and never unchecks it. Tapping a view that is
                  // already checked fires no change listeners, but the click listener still runs.
                  setChecked(true);
                  if (clickListener != null) {
                     clickListener.onClick(CustomRadioView.this);
                  }
                  setPressed(false);
               }
               break;
            }
            case MotionEvent.ACTION_CANCEL: {
               setPressed(false);
               break;
            }
         }
         // The outside listener sees every event except a swipe's UP. Its return value is ignored.
         if (touchListener != null) {
            touchListener.onTouch(view, motionEvent);
         }
         return true;
      }
   }

   @Override
   public void setOnClickListener(@Nullable OnClickListener listener) {
      this.clickListener = listener;
   }

   @Override
   public void setOnTouchListener(OnTouchListener listener) {
      this.touchListener = listener;
   }

}

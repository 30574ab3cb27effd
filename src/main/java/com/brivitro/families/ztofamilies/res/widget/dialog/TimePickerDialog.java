/*
 * Shows a date and time picker fragment pinned to the bottom of the screen. Builder fills one
 * Params object, and build passes it through create and newInstance into a plain field rather than
 * into the arguments. onCreateDialog builds the view through createView, which sets the toolbar
 * texts and color and creates the DateTimeWheels over the root. The confirm button runs submit,
 * which turns the wheel values into epoch millis, reports them to the listener and dismisses. The
 * cancel button only dismisses. onResume sizes the window to full width and a fixed height at the
 * bottom.
 */
package com.brivitro.families.ztofamilies.res.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.DateTimeType;
import com.brivitro.families.ztofamilies.DateTimeValue;
import com.brivitro.families.ztofamilies.DateTimeWheels;
import com.brivitro.families.ztofamilies.PickerConfig;
import com.brivitro.framework.original.R;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment implements View.OnClickListener  {

    /**
     * Held only in memory. It must be set before the fragment is created, or onCreate closes the
     * fragment.
     */
    public Params params;
    /**
     * Created in createView. submit reads it, so submit works only once the dialog view exists.
     */
    public DateTimeWheels pickers;
    public long selectedTime;

    public static TimePickerDialog create(Params params) {
        return newInstance(params);
    }

    public static TimePickerDialog newInstance(Params params) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.setParams(params);
        return dialog;
    }

    public final void setParams(Params params) {
        this.params = params;
    }

    /**
     * Starts from a cleared Calendar in the default time zone, so seconds and milliseconds are 0.
     * The wheel month counts from 1 while Calendar counts from 0. A wheel month of 3 therefore
     * becomes Calendar.MONTH 2, which is March, before getTimeInMillis.
     */
    public void submit() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Calendar.YEAR, pickers.getYear());
        cal.set(Calendar.MONTH, pickers.getMonth() - 1);
        cal.set(Calendar.DAY_OF_MONTH, pickers.getDay());
        cal.set(Calendar.HOUR_OF_DAY, pickers.getHour());
        cal.set(Calendar.MINUTE, pickers.getMinute());
        selectedTime = cal.getTimeInMillis();
        // The listener is optional, and the dialog closes either way.
        if (params.listener != null) {
            params.listener.onTimeSet(this, selectedTime);
        }
        dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            submit();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the host activity's window to keep the soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Recreated by the system, the picker has lost its params and listener (neither is saved),
        // so it closes rather than show.
        if (params == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a full-screen style with no title. Both the back key and a touch outside close the
        // dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_FullScreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createView());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is sized here, after the dialog window exists: the width matches the parent
        // and the height comes from a dimension resource, with the window at the bottom.
        int height = getResources().getDimensionPixelSize(R.dimen.basic_datetime_view_height);
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    public View createView() {
        // Inflating with a null parent drops the root's XML layout params, so the final size comes
        // only from onResume.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.basic_view_datetime, null);
        TextView cancelView = root.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        TextView confirmView = root.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);
        TextView titleView = root.findViewById(R.id.tv_title);
        View toolbar = root.findViewById(R.id.toolbar);

        // Texts and color are read straight from params. DateTimeWheels then gets the same params
        // to build its wheels inside root.
        titleView.setText(params.titleText);
        cancelView.setText(params.cancelText);
        confirmView.setText(params.confirmButtonText);
        toolbar.setBackgroundColor(params.toolbarColor);

        pickers = new DateTimeWheels(root, params);
        return root;
    }

    /**
     * Adds the result listener to the picker settings that PickerConfig holds.
     */
    public static class Params extends PickerConfig {
        public OnTimeSetListener listener;
    }

    /**
     * Each setter writes one field of a single Params object and returns the builder for chaining.
     * build hands over that same object, so setter calls made after build also change the built
     * dialog's params.
     */
    public static class Builder {
        public Params params = new Params();

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setHint(String hint) {
            params.hint = hint;
            return this;
        }

        public Builder setFooter(String footer) {
            params.footer = footer;
            return this;
        }

        /**
         * Stored as toolbarColor, which createView paints as the toolbar background.
         */
        public Builder setAccentColor(int color) {
            params.toolbarColor = color;
            return this;
        }

        public Builder setConfirmText(String text) {
            params.confirmButtonText = text;
            return this;
        }

        public Builder setFormatter(DateTimeType formatter) {
            params.dateTimeType = formatter;
            return this;
        }


        public Builder setUnit(int unit) {
            params.unit = unit;
            return this;
        }

        public Builder setPlaceholder(String placeholder) {
            params.placeholder = placeholder;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            params.subtitle = subtitle;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * The millis are wrapped in a DateTimeValue and kept as params.time.
         */
        public Builder setTimeMillis(long timeMillis) {
            params.time = new DateTimeValue(timeMillis);
            return this;
        }

        public Builder setLoop(boolean loop) {
            params.loop = loop;
            return this;
        }

        public Builder setYearText(String text) {
            params.yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            params.monthText = text;
            return this;
        }

        public Builder setDay(String text) {
            params.dayText = text;
            return this;
        }

        public Builder setHourText(String text) {
            params.hourText = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            params.minuteText = text;
            return this;
        }

        public Builder setItemTextSize(int sp) {
            params.itemTextSize = sp;
            return this;
        }

        public Builder setListener(OnTimeSetListener listener) {
            params.listener = listener;
            return this;
        }

        public TimePickerDialog build() {
            return TimePickerDialog.create(params);
        }
    }

    /**
     * Receives the dialog and the time that submit computed, in epoch millis.
     */
    public interface OnTimeSetListener {

        void onTimeSet(TimePickerDialog dialog, long time);
    }
}

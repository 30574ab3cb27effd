package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivitro.families.ztofamilies.business.setting.smssettings.entity.PlaceHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Small view helpers of the forms and lists: required labels, template keys, search keys, layout waits. */
public final class ScannerHelper {

    /** A placeholder key of an SMS template, such as "{取件码}". */
    private static final Pattern KEY = Pattern.compile("\\{(.*?)\\}");

    private ScannerHelper() {
    }

    /** The label's text with a red star before it, marking a field that must be filled. */
    public static void setRequiredText(TextView view, int textRes) {
        SpannableString text = new SpannableString("*" + view.getContext().getString(textRes));
        text.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
    }

    public static void setLabel(TextView view, int textRes) {
        setRequiredText(view, textRes);
    }

    public static void bindTitle(TextView view, int textRes) {
        setRequiredText(view, textRes);
    }

    /** The template with each placeholder key marked in these colours. */
    public static CharSequence highlightText(String body, int backgroundColor, int textColor) {
        if (body == null) {
            return "";
        }
        SpannableString text = new SpannableString(body);
        Matcher matcher = KEY.matcher(body);
        while (matcher.find()) {
            text.setSpan(new BackgroundColorSpan(backgroundColor), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(textColor), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * The template for editing: each key that is one of these placeholders shows as the
     * placeholder's tag. Null for an empty template.
     */
    public static SpannableStringBuilder buildHighlight(Context context, String template, List<PlaceHolder> placeHolders) {
        if (TextUtils.isEmpty(template)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(template);
        Matcher matcher = KEY.matcher(template);
        while (matcher.find()) {
            for (PlaceHolder placeHolder : placeHolders) {
                if (matcher.group().equals(placeHolder.getHolderKey())) {
                    builder.setSpan(new PlaceHolderSpan(context, placeHolder.getResId()), matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        return builder;
    }

    /** Whether an editor action is the keyboard's search (or enter) key. */
    public static boolean isSearchKey(int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
    }

    /** Runs the action once the view has been laid out: at once if it already is. */
    public static void doOnLayout(View view, Runnable action) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.run();
            return;
        }
        addLayoutListener(view, action::run);
    }

    /** Calls the listener at the view's next layout, once. */
    public static void addLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewUtils.observeGlobalLayout(view, listener);
    }

    /** The app's refresh colours, and the listener when there is one. */
    public static void initRefresh(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        layout.setColorSchemeColors(Color.parseColor("#35B8FB"), Color.parseColor("#D7FB35"), Color.parseColor("#1B1D94"));
        if (listener != null) {
            layout.setOnRefreshListener(listener);
        }
    }

    /** Puts the cursor at the end of the field. */
    public static void focusView(EditText view) {
        view.requestFocus();
        view.setSelection(view.getText() == null ? 0 : view.getText().length());
    }
}

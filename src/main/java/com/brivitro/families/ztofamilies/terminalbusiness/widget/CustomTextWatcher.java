/*
 * Strips leading zeros from an EditText's text after each change; the other two TextWatcher
 * callbacks do nothing.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Keeps a count typed into its field a plain number: leading zeros go ("007" becomes "7"). */
public class CustomTextWatcher implements TextWatcher {

    private final EditText editText;

    public CustomTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.length() > 1 && text.startsWith("0")) {
            // The lookahead keeps one character, so "00" becomes "0" and "007" becomes "7".
            // setText runs this watcher again, which then stops because the text is a single "0"
            // or no longer starts with a zero.
            String trimmed = text.replaceFirst("^0+(?=.)", "");
            editText.setText(trimmed);
            editText.setSelection(trimmed.length());
        }
    }
}

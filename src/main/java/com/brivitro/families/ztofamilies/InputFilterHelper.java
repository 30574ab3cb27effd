/*
 * Shares one instance that installs a character filter on a field: each inserted or pasted run
 * keeps only ASCII letters, digits and '-'.
 */
package com.brivitro.families.ztofamilies;

import android.text.InputFilter;
import android.widget.EditText;

/** The filter of the code fields: letters, digits and dashes only, nothing else typed or scanned. */
public class InputFilterHelper {

    private static final InputFilterHelper INSTANCE = new InputFilterHelper();

    public static InputFilterHelper getInstance() {
        return INSTANCE;
    }

    public void apply(EditText editText) {
        // setFilters replaces any filters the field already had, a length limit included.
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c < 128 && (Character.isLetterOrDigit(c) || c == '-')) {
                    kept.append(c);
                }
            }
            // Returning null accepts the edit as typed; otherwise the kept characters replace it,
            // so "a b" becomes "ab".
            return kept.length() == end - start ? null : kept;
        }});
    }
}

package com.brivitro.families.ztofamilies;

import android.widget.TextView;

/**
 * The binding adapters of the mail website layouts: an account's balance and its audit status in
 * words.
 */
public class TextBindings {

    /** Shows the balance as written. */
    public static void setAmount(TextView view, int amount) {
        view.setText(String.valueOf(amount));
    }

    /**
     * Shows the audit status in the words of R.array.mail_setting_courier_status, as the courier
     * list reads them (4 and 8 opened, 5 under review, 7 refused, 6 closed); nothing for another.
     */
    public static void setStatus(TextView view, int status) {
        String[] words = view.getResources().getStringArray(R.array.mail_setting_courier_status);
        int index = status == 4 || status == 8 ? 0 : status == 5 ? 1 : status == 7 ? 2 : status == 6 ? 3 : -1;
        view.setText(index < 0 ? "" : words[index]);
    }
}

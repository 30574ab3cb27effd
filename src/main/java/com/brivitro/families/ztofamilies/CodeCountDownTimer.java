package com.brivitro.families.ztofamilies;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a send-code button: disabled and showing the seconds left, then enabled again
 * with its own text.
 */
public class CodeCountDownTimer extends CountDownTimer {

    public final TextView view;
    public CharSequence idleText;
    /** Runs when the countdown ends, after the view is back to its text. */
    public Runnable onFinish;

    public CodeCountDownTimer(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.idleText = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText(millisUntilFinished / 1000 + " S");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(idleText);
        if (onFinish != null) {
            onFinish.run();
        }
    }

    public void setOnFinish(Runnable onFinish) {
        this.onFinish = onFinish;
    }
}

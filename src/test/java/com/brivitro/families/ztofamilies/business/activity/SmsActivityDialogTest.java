/*
 * Shows the SMS gift dialog on a bare AppCompat host, with no backend and no login. Its config is
 * built from two string resources instead of being looked up. The title resource must land in the
 * value view and the content resource in the subtitle. The title view carries the dialog's own
 * report text. A click on the report view must call the listener and remove the dialog.
 */
package com.brivitro.families.ztofamilies.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.activity.widget.SmsActivityDialog;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The SMS gift dialog: it shows the texts its config names, and its report button confirms and closes it. */
@RunWith(RobolectricTestRunner.class)
public class SmsActivityDialogTest {

    @Test
    public void theDialogShowsItsConfiguredTextsAndItsReportButtonConfirms() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SmsActivityDialog dialog = new SmsActivityDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", new DialogConfig.Builder().setLayoutRes(R.layout.activity_dialog_sms)
                .setTitleRes(R.string.basic_share_success).setContentRes(R.string.basic_share).build());
        dialog.setArguments(args);
        // A one-element array lets the lambda set a flag the test can read, since a captured local
        // must stay effectively final.
        boolean[] confirmed = {false};
        dialog.listener = () -> confirmed[0] = true;
        dialog.show(host.getSupportFragmentManager(), "sms");
        ShadowLooper.idleMainLooper();

        // The config's title is expected in valueView, not titleView, which instead holds the
        // fixed report text checked two lines down.
        assertEquals(host.getString(R.string.basic_share_success), dialog.binding.valueView.getText().toString());
        assertEquals(host.getString(R.string.basic_share), dialog.binding.subtitleView.getText().toString());
        assertEquals(host.getString(R.string.sms_dialog_report), dialog.binding.titleView.getText().toString());

        dialog.rootView.findViewById(R.id.SmsActivity_report).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(confirmed[0]);
        // isAdded false shows that the click removed the fragment as well as calling the listener.
        assertFalse(dialog.isAdded());
    }
}

/*
 * Shows the transfer success dialog with a config that names a message string and a button string,
 * then checks where each lands and what the button does. The config's title resource appears in
 * the bound messageText, and its middle button resource appears in the view bound as titleText.
 * Clicking the send view calls the listener's onConfirm and removes the dialog from its fragment
 * manager.
 */
package com.brivitro.families.ztofamilies.business.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.setting.widget.dialog.TransferStoreSuccessDialog;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The store transfer's success dialog: its config's message and button, and the button confirms and closes it. */
@RunWith(RobolectricTestRunner.class)
public class TransferStoreSuccessDialogTest {

    @Test
    public void theButtonConfirmsAndCloses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TransferStoreSuccessDialog dialog = TransferStoreSuccessDialog.newInstance(new DialogConfig.Builder()
                .setLayoutRes(R.layout.setting_dialog_transfer_store_success)
                .setTitleRes(R.string.setting_transfer_store_success).setMiddleBtnRes(R.string.basic_confirm).build());
        // A one-element array lets the anonymous callback set a flag that the test can read,
        // because captured locals must be effectively final.
        boolean[] confirmed = {false};
        dialog.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }
        });
        dialog.show(host.getSupportFragmentManager(), "transferSuccess");
        ShadowLooper.idleMainLooper();

        // The title resource given to the config is what the message text shows.
        assertEquals(host.getString(R.string.setting_transfer_store_success), dialog.binding.messageText.getText().toString());
        assertEquals(host.getString(R.string.basic_confirm), dialog.binding.titleText.getText().toString());
        dialog.rootView.findViewById(R.id.send_text).performClick();
        // The looper is idled again so the dismissal commits before isAdded is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isAdded());
    }
}

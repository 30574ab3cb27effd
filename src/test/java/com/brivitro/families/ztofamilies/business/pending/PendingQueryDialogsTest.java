/*
 * Robolectric tests that show three dialogs on a bare FragmentActivity, give each its config and
 * values, check the texts it draws and click its main button. Each test shows its dialog through
 * the host's fragment manager and calls Boot.idle so the show and dismiss transactions run before
 * views are read. A callback captured in a one-element array records whether the confirm action
 * ran. isAdded being false after the click shows that the dialog removed itself.
 */
package com.brivitro.families.ztofamilies.business.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.pending.widget.CloudCallDialog;
import com.brivitro.families.ztofamilies.business.pending.widget.SendUrgedSmsSuccessDialog;
import com.brivitro.families.ztofamilies.business.query.dialog.ConfirmSignDialog;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.start.Boot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The pending and query dialogs that no screen opens yet, opened as their arguments say. */
@RunWith(RobolectricTestRunner.class)
public class PendingQueryDialogsTest {

    private FragmentActivity host;

    /**
     * Boot.application runs before any activity is built. The theme goes on the activity before
     * setup, because setup runs onCreate and the theme must be in place before any layout
     * inflates.
     */
    @Before
    public void boot() throws Exception {
        Boot.application();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        host = controller.setup().get();
    }

    @Test
    public void theCloudCallCountsShowAndOkRunsTheCall() {
        // A one-element array lets the lambda set a flag the test can read, since a captured local
        // must be effectively final.
        boolean[] called = {false};
        CloudCallDialog dialog = CloudCallDialog.newInstance(DialogConfigManager.getInstance().getConfig(R.layout.pending_dialog_confirm_cloud_call));
        // 3 and 1 are the supported and unsupported counts, and each appears in one of the two
        // lines asserted below.
        dialog.setCounts(3, 1, () -> called[0] = true);
        dialog.show(host.getSupportFragmentManager(), "cloud");
        Boot.idle();
        assertEquals("支持云呼：3 单", ((TextView) dialog.rootView.findViewById(R.id.name_text)).getText().toString());
        assertEquals("不支持云呼：1 单", ((TextView) dialog.rootView.findViewById(R.id.mobile_text)).getText().toString());

        dialog.rootView.findViewById(R.id.okButton).performClick();
        Boot.idle();
        assertTrue(called[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theUrgedSmsNoticeShowsItsTextsAndCloses() {
        // The config gives only a layout and a content string. That string's raw format, with its
        // placeholder unfilled, becomes the cancel button's text, as the second assertion shows.
        DialogConfig config = new DialogConfig.Builder().setLayoutRes(R.layout.pending_dialog_send_urged_sms_success)
                .setContentRes(R.string.pending_dialog_support_cloud_call_count).build();
        SendUrgedSmsSuccessDialog dialog = new SendUrgedSmsSuccessDialog();
        Bundle arguments = new Bundle();
        // The dialog is built by hand here and reads its config from the argument stored under
        // "dialog_key".
        arguments.putParcelable("dialog_key", config);
        dialog.setArguments(arguments);
        dialog.show(host.getSupportFragmentManager(), "urged");
        Boot.idle();
        // A text the config does not give keeps the layout's.
        assertEquals("催领短信已发送", dialog.binding.messageText.getText().toString());
        assertEquals("支持云呼：%s 单", dialog.binding.cancelButton.getText().toString());

        // No callback is wired to this notice, so closing it is checked only through isAdded.
        dialog.binding.sendButton.performClick();
        Boot.idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void signingWithoutOutboundNamesTheParcelAndConfirmRunsTheSign() {
        boolean[] signed = {false};
        ConfirmSignDialog dialog = ConfirmSignDialog.newInstance(DialogConfigManager.getInstance().getConfig(R.layout.query_dialog_sign_without_outbound));
        // setParams takes the sign action, then the bill code, phone and note, which tvContent
        // shows one per line.
        dialog.setParams(() -> signed[0] = true, "7312000000901", "13800000001", "放门卫");
        dialog.show(host.getSupportFragmentManager(), "sign");
        Boot.idle();
        assertEquals("运单号：7312000000901\n手机号：13800000001\n放门卫", dialog.binding.tvContent.getText().toString());
        assertEquals("该运单尚未出库，确认签收吗？", dialog.binding.tvWarning.getText().toString());

        dialog.binding.tvConfirm.performClick();
        Boot.idle();
        assertTrue(signed[0]);
        assertFalse(dialog.isAdded());
    }
}

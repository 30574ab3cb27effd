/*
 * Drives the code-entry dialog inside a host activity by typing into its six bound text fields and
 * pressing its send view twice, first with two boxes filled and then with all six. The listener
 * adds each delivered code to a list, so the final assertion shows that the incomplete attempt
 * delivered nothing and the complete one delivered exactly one joined string.
 */
package com.brivitro.families.ztofamilies.business.setting;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.setting.widget.dialog.TransferStoreSmsVerDialog;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The store transfer's code dialog: a code with a box left empty is refused and the dialog stays;
 * the six digits, typed from box to box, reach its listener and close it.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferStoreSmsVerDialogTest {

    @Test
    public void theSixDigitsReachTheListenerAndAnIncompleteCodeIsRefused() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The title and middle button are given -1 rather than a resource id, so only the layout
        // comes from a real resource.
        TransferStoreSmsVerDialog dialog = TransferStoreSmsVerDialog.newInstance(new DialogConfig.Builder()
                .setLayoutRes(R.layout.setting_dialog_transfer_store_sms_ver).setTitleRes(-1).setMiddleBtnRes(-1).build());
        List<String> codes = new ArrayList<>();
        dialog.setListener(codes::add);
        dialog.show(host.getSupportFragmentManager(), "transferSmsVer");
        // Idling the main looper lets the pending show transaction run, so the binding and root
        // view exist before the fields are touched.
        ShadowLooper.idleMainLooper();

        dialog.binding.phoneEdit.setText("1");
        dialog.binding.cityEdit.setText("2");
        // Focus sits on the third box once the second has a digit, which shows that filling a box
        // moves focus on to the next.
        assertTrue(dialog.binding.noteEdit.hasFocus());
        dialog.rootView.findViewById(R.id.send_text).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入完整验证码", ShadowToast.getTextOfLatestToast());
        // The dialog is still added after the refusal, so an incomplete code neither reaches the
        // listener nor dismisses it.
        assertTrue(dialog.isAdded());

        dialog.binding.noteEdit.setText("3");
        dialog.binding.addressEdit.setText("4");
        dialog.binding.nameEdit.setText("5");
        dialog.binding.zipEdit.setText("6");
        dialog.rootView.findViewById(R.id.send_text).performClick();
        ShadowLooper.idleMainLooper();
        // The digits are joined in field order: phone, city, note, address, name and zip give 1,
        // 2, 3, 4, 5, 6, so the one delivered code is "123456".
        assertEquals(List.of("123456"), codes);
        assertFalse(dialog.isAdded());
    }
}

/*
 * Opens five waybill-process dialogs in a bare FragmentActivity, presses their buttons, and checks
 * what each shows and which callback it fires. Four are built directly and one comes through
 * DialogManager.showNameSelect. Each test builds its DialogConfig through config(), sets the
 * callback fields, shows the dialog on the host's support fragment manager, and calls Boot.idle()
 * before reading views. show() commits its fragment transaction asynchronously, so views are not
 * ready until that idle. A second Boot.idle() after each click lets the dismissal run, and the
 * isAdded() checks depend on it.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess;

import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.MultiNamesInfoModifyDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.UrgeBeyondTimeDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbProcessHomeDeliveryDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbProcessMappingDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbUploadNegativeFailureDialog;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.request.inbound.ModifyMultipleNameBean;
import com.brivitro.marketdomin.entity.result.inbound.RecipientNameInfo;
import com.brivitro.start.Boot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The waybill process's dialogs that no page opens yet, opened as their arguments say. */
@RunWith(RobolectricTestRunner.class)
public class WaybillDialogsTest {

    /**
     * Rebuilt by open() before every test, so no dialog or fragment from one test is left on the
     * next test's fragment manager.
     */
    private FragmentActivity host;

    @Before
    public void open() throws Exception {
        Boot.application();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme goes on the activity returned by get() before setup() drives onCreate, so the
        // AppCompat views the dialogs inflate find an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        host = controller.setup().get();
    }

    /**
     * Starts from a default-built DialogConfig and overwrites the layout, the title, the content
     * and both button resources. The mapping, home delivery and upload failure tests pass -1 for
     * all four text resources and rely on their layouts alone.
     */
    private static DialogConfig config(int layout, int title, int content, int left, int right) {
        DialogConfig config = new DialogConfig.Builder().build();
        config.setmLayoutRes(layout);
        config.setTitleRes(title);
        config.setContentRes(content);
        config.setLefeBtnRes(left);
        config.setRightBtnRes(right);
        return config;
    }

    /**
     * One existing name is edited and one name is added, and both must come back in a single list.
     * The edited entry keeps its nameId and is typed as an edit; the added entry is typed as an
     * add and carries the phone number passed to showNameSelect.
     */
    @Test
    public void aRecipientsNamesChangedAndAddedGoBackWithTheirKinds() {
        RecipientNameInfo known = new RecipientNameInfo();
        known.setName("张三");
        known.setNameId("N7731");
        List<List<ModifyMultipleNameBean>> confirmed = new ArrayList<>();
        // confirmed::add collects every list the confirm button sends, and the assertions read
        // only the first of them.
        new DialogManager(host.getSupportFragmentManager()).showNameSelect(new DialogConfig.Builder().build(),
                "13900007731", new ArrayList<>(Collections.singletonList(known)), confirmed::add);
        Boot.idle();
        // Looked up by the tag string 'MultiNamesInfoModifyDialog'. If showNameSelect shows the
        // dialog under another tag, this is null and the next line throws.
        MultiNamesInfoModifyDialog dialog = (MultiNamesInfoModifyDialog) host.getSupportFragmentManager().findFragmentByTag("MultiNamesInfoModifyDialog");
        // The name is added before the layout is read, so the layout then holds two rows: the
        // existing name's EditText and a new empty one.
        dialog.rootView.findViewById(R.id.btnAddName).performClick();
        // The existing name's EditText is found by its tag, which is the RecipientNameInfo object
        // itself, and its parent is the layout that holds both name rows.
        LinearLayoutCompat names = (LinearLayoutCompat) ((EditText) dialog.rootView.findViewWithTag(known)).getParent();
        assertEquals(2, names.getChildCount());
        ((EditText) names.getChildAt(0)).setText("张三丰");
        ((EditText) names.getChildAt(1)).setText("李四");
        dialog.rootView.findViewById(R.id.btnConfirm).performClick();
        Boot.idle();

        List<ModifyMultipleNameBean> sent = confirmed.get(0);
        // The assertions expect the sent list in the layout's child order: index 0 is the edited
        // original and index 1 is the added name.
        assertEquals("张三丰", sent.get(0).getName());
        assertEquals("N7731", sent.get(0).getNameId());
        assertEquals(Integer.valueOf(RecipientNameInfo.NAME_MODIFY_TYPE_EDIT), sent.get(0).getType());
        assertEquals("李四", sent.get(1).getName());
        assertEquals(Integer.valueOf(RecipientNameInfo.NAME_MODIFY_TYPE_ADD), sent.get(1).getType());
        // Only the added entry is checked for the mobile; the edited entry's mobile is not
        // asserted.
        assertEquals("13900007731", sent.get(1).getMobile());
    }

    /**
     * The dialog uses the ok/cancel layout, with cancel as the left resource and confirm as the
     * right. A click on its positive button must call onConfirm and remove the dialog.
     */
    @Test
    public void theUrgeBeyondTimePromptConfirmsOnItsRightButton() {
        UrgeBeyondTimeDialog dialog = UrgeBeyondTimeDialog.newInstance(config(R.layout.basic_dialog_ok_cancel,
                R.string.basic_tip, R.string.account_salesman_keep_one_content, R.string.basic_cancel, R.string.basic_confirm));
        // A one-element array lets the anonymous callback record the click, because a local
        // captured by an inner class must be effectively final.
        boolean[] confirmed = new boolean[1];
        dialog.setCallback(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }
        });
        dialog.show(host.getSupportFragmentManager(), "urge");
        Boot.idle();
        // The message view must show the content string resource unchanged.
        assertEquals(host.getString(R.string.account_salesman_keep_one_content), dialog.binding.messageView.getText().toString());

        dialog.binding.positiveButton.performClick();
        Boot.idle();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isAdded());
    }

    /**
     * The phone number, the footer text and the listener are plain fields set before show(), so
     * they are in place when the dialog builds its views.
     */
    @Test
    public void theBlacklistMappingPromptShowsThePhoneAndCancels() {
        WbProcessMappingDialog dialog = new WbProcessMappingDialog();
        android.os.Bundle args = new android.os.Bundle();
        // The config goes under 'dialog_key' by hand here and in the home delivery test, where the
        // other dialogs get theirs through newInstance.
        args.putParcelable("dialog_key", config(R.layout.wb_process_dialog_mapping_black_list, -1, -1, -1, -1));
        dialog.setArguments(args);
        dialog.phoneNumber = "13900007732";
        dialog.footerText = new SpannableString("自动拉黑");
        boolean[] cancelled = new boolean[1];
        dialog.listener = new DialogCallback() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                cancelled[0] = true;
            }
        };
        dialog.show(host.getSupportFragmentManager(), "mapping");
        Boot.idle();
        // The title is the phone-number string resource formatted with the number set on the
        // field.
        assertEquals(host.getString(R.string.wb_process_black_list_dialog_phone_num_content, "13900007732"),
                dialog.binding.titleText.getText().toString());

        dialog.binding.cancelButton.performClick();
        Boot.idle();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isAdded());
    }

    /**
     * No left-button resource is given (-1), and the cancel button is expected to be GONE while
     * confirm still reaches the listener.
     */
    @Test
    public void theHomeDeliveryChargePromptHidesItsLeftButtonWhenNoneIsGiven() {
        WbProcessHomeDeliveryDialog dialog = new WbProcessHomeDeliveryDialog();
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("dialog_key", config(R.layout.wb_process_dialog_home_delivery, -1, -1, -1, -1));
        dialog.setArguments(args);
        boolean[] confirmed = new boolean[1];
        // The listener has one method, so a lambda replaces the anonymous class the mapping test
        // needed for its two methods.
        dialog.listener = () -> confirmed[0] = true;
        dialog.show(host.getSupportFragmentManager(), "delivery");
        Boot.idle();
        assertEquals(host.getString(R.string.wb_process_home_delivery_dialog_title), dialog.binding.titleText.getText().toString());
        assertEquals(View.GONE, dialog.binding.cancelButton.getVisibility());

        dialog.binding.confirmButton.performClick();
        Boot.idle();
        assertTrue(confirmed[0]);
    }

    /**
     * This dialog gets no callback, so only its removal after the confirm click is checked.
     */
    @Test
    public void theUploadFailureNoticeClosesOnConfirm() {
        WbUploadNegativeFailureDialog dialog = WbUploadNegativeFailureDialog.newInstance(
                config(R.layout.wb_process_dialog_negative_upload_failure, -1, -1, -1, -1));
        dialog.show(host.getSupportFragmentManager(), "failure");
        Boot.idle();
        ((TextView) dialog.rootView.findViewById(R.id.tv_confirm)).performClick();
        Boot.idle();
        assertFalse(dialog.isAdded());
    }
}

/*
 * Shows three mail dialogs in a plain AppCompatActivity and checks two things: the texts their
 * DialogConfig or input give, and which button calls the listener. The two DialogFragment dialogs
 * are shown through the host's fragment manager. The main looper must run before their binding is
 * read and again after a click, so that the dismissal completes. The goods-type dialog is built on
 * the host directly and wraps a dialog field of its own.
 */
package com.brivitro.families.ztofamilies.business.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.mail.dialog.MailCancelOrderDialog;
import com.brivitro.families.ztofamilies.business.mail.dialog.MailInputGoodTypeDialog;
import com.brivitro.families.ztofamilies.business.mail.dialog.MailLessConditionDialog;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The mail dialogs (their openers, the mail pages, are not in the build yet), opened as their configs say. */
@RunWith(RobolectricTestRunner.class)
public class MailDialogsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up host.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void theCancelOrderDialogShowsItsTextsAndOnlyItsConfirmButtonConfirms() {
        MailCancelOrderDialog dialog = MailCancelOrderDialog.newInstance(new DialogConfig.Builder().setLayoutRes(R.layout.mail_dialog_cancel_order)
                .setContentRes(R.string.basic_understand).setLefeBtnRes(R.string.basic_confirm).setRightBtnRes(R.string.basic_cancel).build());
        // Held in an array so the listener lambda can change it.
        int[] confirmed = {0};
        dialog.setListener(() -> confirmed[0]++);
        dialog.show(host.getSupportFragmentManager(), "cancel");
        ShadowLooper.idleMainLooper();
        assertEquals(host.getString(R.string.basic_understand), dialog.binding.messageText.getText().toString());
        // The resource passed as the left button becomes the confirm button's text.
        assertEquals(host.getString(R.string.basic_confirm), dialog.binding.confirmButton.getText().toString());

        // Cancel closes the dialog without calling the listener.
        dialog.binding.cancelButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, confirmed[0]);
        assertFalse(dialog.isAdded());

        // The same instance is shown again, to check that confirm calls the listener exactly once
        // and also dismisses the dialog.
        dialog.show(host.getSupportFragmentManager(), "cancel");
        ShadowLooper.idleMainLooper();
        dialog.binding.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theLessConditionDialogShowsItsTextAndItsActionConfirms() {
        MailLessConditionDialog dialog = MailLessConditionDialog.newInstance(new DialogConfig.Builder().setLayoutRes(R.layout.basic_dialog_leak_conditions_hint)
                .setContentRes(-1).setContentStr("寄件条件不足").setMiddleBtnRes(R.string.basic_understand).build());
        boolean[] confirmed = {false};
        dialog.setListener(() -> confirmed[0] = true);
        dialog.show(host.getSupportFragmentManager(), "less");
        ShadowLooper.idleMainLooper();
        // The content string set in the config is what titleView shows.
        assertEquals("寄件条件不足", dialog.binding.titleView.getText().toString());

        dialog.binding.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theGoodTypeDialogHandsOnTheTypeTyped() {
        // Built on the host activity and shown without a fragment manager.
        MailInputGoodTypeDialog dialog = new MailInputGoodTypeDialog(host);
        String[] typed = {null};
        dialog.setListener(goodType -> typed[0] = goodType);
        dialog.show();
        dialog.edt.setText("文件");
        dialog.txtOk.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("文件", typed[0]);
        // OK passes the typed text to the listener and closes the inner dialog.
        assertFalse(dialog.dialog.isShowing());
    }
}

/*
 * Exercises the SMS template list and the AddTemplateActivity editor under Robolectric against a
 * stub backend started before each test. The saved user's depot code selects the station's
 * templates, so tests that add templates use their own depot codes to keep list sizes predictable.
 * List tests attach SmsTemplateFragment to a bare activity and act on rows of its first
 * sub-fragment's RecyclerView. Editor tests type a template, press save, confirm the preview
 * dialog and wait for the editor's saved flag. Results are checked in the list or by posting
 * straight to the stub's template endpoints with OkHttp.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.setting.smssettings.view.AddTemplateActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.setting.SmsTemplateEntity;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SMS templates page of a type (the settings host's SmsTemplateFragment) and the template editor it opens. */
@RunWith(RobolectricTestRunner.class)
public class SmsTemplateTest {

    /**
     * This is the stub backend for the current test; its base URL also builds the direct HTTP
     * calls.
     */
    private BackendServer server;

    /**
     * Boot.pointAt sends the app's requests to this server. The default user is D-SMS, the depot
     * that aNewTemplateIsSavedForTheStation later queries.
     */
    @Before
    public void start() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-SMS");
        UserManager.getInstance().saveUser(user);
    }

    @Test
    public void aTemplateUsedIsTheOneInUse() throws Exception {
        // A station of its own, so that the template saved by the other test is not listed.
        CurrentUserInfo user = new CurrentUserInfo();
        // This user is saved after the setup user, so the page loads with this depot code.
        user.setDepotCode("D-SMS-USE");
        UserManager.getInstance().saveUser(user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmsTemplateFragment page = (SmsTemplateFragment) new FragmentNavigator().newSmsTemplateFragment("SMS_TEMPLATE");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        SmsTemplateSubFragment templates = page.firstSubFragment;
        // A station with no saved templates of its own lists exactly two entries. The wait ends
        // only once the adapter exists and holds both.
        Boot.waitFor(() -> templates.adapter != null && templates.adapter.getData().size() == 2);
        assertEquals(2, templates.adapter.getData().size());
        // Index 1 is the template not in use. Its id is captured so it can be compared after the
        // template moves to the top.
        SmsTemplateEntity other = (SmsTemplateEntity) templates.adapter.getData().get(1);

        // Adapter positions run one ahead of data indexes here, so position 2 is the template at
        // index 1. Scrolling first makes its view holder exist, which
        // findViewHolderForAdapterPosition needs.
        templates.recyclerView.scrollToPosition(2);
        Boot.idle();
        templates.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_use).performClick();
        // Using a template moves it to index 0 and marks it as the default with isDefault 1.
        Boot.waitFor(() -> ((SmsTemplateEntity) templates.adapter.getData().get(0)).getId() == other.getId());

        assertEquals(other.getId(), ((SmsTemplateEntity) templates.adapter.getData().get(0)).getId());
        assertEquals(1, ((SmsTemplateEntity) templates.adapter.getData().get(0)).getIsDefault());

        // the second tab's button turns the page to the replace templates
        page.binding.buttonTwo.performClick();
        Boot.idle();
        // Pager item 1 is the second tab's page.
        assertEquals(1, page.binding.pager.getCurrentItem());
    }

    @Test
    public void aNewTemplateIsSavedForTheStation() throws Exception {
        // The listing below asks for type 1 and finds this SMS_TEMPLATE template.
        Intent intent = new Intent(Boot.application(), AddTemplateActivity.class).putExtra("TEMPLATE_TYPE", "SMS_TEMPLATE");
        AddTemplateActivity editor = Robolectric.buildActivity(AddTemplateActivity.class, intent).setup().get();
        editor.mEditTextTemplate.setText("包裹到{驿站名称}了，取件码{取件码}");
        // Save first shows a preview dialog; the template is sent only after its OK is pressed.
        editor.btnSave.performClick();
        Boot.idle();
        editor.previewDialog.mTxtOk.performClick();
        // The editor's saved flag becomes true once the save has gone through.
        Boot.waitFor(() -> editor.saved);

        // This queries the stub directly for depot D-SMS, the setup user, so the check does not
        // depend on the list page. execute blocks, and body().string() reads the whole response.
        String templates = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "setting/smsTemplates")
                .post(RequestBody.create(MediaType.get("application/json"), "{\"depotCode\":\"D-SMS\",\"type\":1}")).build())
                .execute().body().string();
        assertTrue(templates.contains("包裹到{驿站名称}了，取件码{取件码}"));
    }

    /** Text typed while a new template is being saved keeps save off, so the template is sent once. */
    @Test
    public void textTypedWhileSavingKeepsSaveOff() throws Exception {
        Intent intent = new Intent(Boot.application(), AddTemplateActivity.class).putExtra("TEMPLATE_TYPE", "SMS_TEMPLATE");
        AddTemplateActivity editor = Robolectric.buildActivity(AddTemplateActivity.class, intent).setup().get();
        editor.mEditTextTemplate.setText("包裹到{驿站名称}了");
        editor.btnSave.performClick();
        Boot.idle();
        editor.previewDialog.mTxtOk.performClick();
        // The text changes after OK is pressed and before saved is set, which is the window this
        // check covers.
        editor.mEditTextTemplate.append("，请取件");
        assertFalse(editor.btnSave.isEnabled());
        // Waiting for saved lets the request finish before the test ends.
        Boot.waitFor(() -> editor.saved);
    }

    @Test
    public void aTemplateThePlatformRefusesShowsWhyAndOpensTheTemplateHelp() throws Exception {
        Intent intent = new Intent(Boot.application(), AddTemplateActivity.class).putExtra("TEMPLATE_TYPE", "SMS_TEMPLATE");
        AddTemplateActivity editor = Robolectric.buildActivity(AddTemplateActivity.class, intent).setup().get();
        // {生日} is no placeholder that the platform fills: it answers 421
        editor.mEditTextTemplate.setText("{生日}快乐，包裹到{驿站名称}了");
        editor.btnSave.performClick();
        Boot.idle();
        editor.previewDialog.mTxtOk.performClick();
        // The refusal shows as a PromptDialog fragment found by its tag. The second idle lets its
        // dialog be built before the test reads it.
        Boot.waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag(DialogManager.PromptDialog.TAG) != null);
        Boot.idle();

        AlertDialog refusal = (AlertDialog) ((DialogManager.PromptDialog) editor.getSupportFragmentManager()
                .findFragmentByTag(DialogManager.PromptDialog.TAG)).getDialog();
        assertEquals(editor.getString(R.string.illegal_template_tip),
                ((android.widget.TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        // A refused template leaves saved false.
        assertFalse(editor.saved);
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Boot.idle();
        // The positive button starts an activity whose url extra contains the FAQ's smsTemplate
        // anchor.
        assertTrue(shadowOf(editor).getNextStartedActivity().getStringExtra("url").contains("faq.html#smsTemplate"));
    }

    @Test
    public void aStationsOwnTemplateDeletedLeavesTheList() throws Exception {
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-SMS-DEL");
        UserManager.getInstance().saveUser(user);
        // Seeds one station-own template straight through the stub's save endpoint; close releases
        // the response.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "setting/saveSmsTemplate")
                .post(RequestBody.create(MediaType.get("application/json"),
                        "{\"depotCode\":\"D-SMS-DEL\",\"typeName\":\"SMS_TEMPLATE\",\"body\":\"{驿站名称}到件了\"}")).build()).execute().close();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmsTemplateFragment page = (SmsTemplateFragment) new FragmentNavigator().newSmsTemplateFragment("SMS_TEMPLATE");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        SmsTemplateSubFragment templates = page.firstSubFragment;
        // The two entries a fresh station lists plus the seeded template make three.
        Boot.waitFor(() -> templates.adapter != null && templates.adapter.getData().size() == 3);
        assertEquals(3, templates.adapter.getData().size());

        // With the one-position offset, position 3 is data index 2, the seeded template.
        templates.recyclerView.scrollToPosition(3);
        Boot.idle();
        templates.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_delete).performClick();
        Boot.idle();
        ((com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).btnOk.performClick();
        // After deletion the list is back to two entries.
        Boot.waitFor(() -> templates.adapter.getData().size() == 2);
        assertEquals(2, templates.adapter.getData().size());
    }

    @Test
    public void aStationsOwnTemplateEditedKeepsItsPlace() throws Exception {
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-SMS-EDIT");
        UserManager.getInstance().saveUser(user);
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "setting/saveSmsTemplate")
                .post(RequestBody.create(MediaType.get("application/json"),
                        "{\"depotCode\":\"D-SMS-EDIT\",\"typeName\":\"SMS_TEMPLATE\",\"body\":\"{驿站名称}到件了\"}")).build()).execute().close();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmsTemplateFragment page = (SmsTemplateFragment) new FragmentNavigator().newSmsTemplateFragment("SMS_TEMPLATE");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        SmsTemplateSubFragment templates = page.firstSubFragment;
        Boot.waitFor(() -> templates.adapter != null && templates.adapter.getData().size() == 3);
        templates.recyclerView.scrollToPosition(3);
        Boot.idle();
        // Edit also confirms through a CommonDialog, and the editor's start is then recorded on
        // the host's shadow.
        templates.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_edit).performClick();
        Boot.idle();
        ((com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).btnOk.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();

        AddTemplateActivity editor = Robolectric.buildActivity(AddTemplateActivity.class, opened).setup().get();
        // The editor opens with the seeded body already filled in.
        assertEquals("{驿站名称}到件了", editor.mEditTextTemplate.getText().toString());
        editor.mEditTextTemplate.setText("{驿站名称}有您的包裹");
        editor.btnSave.performClick();
        Boot.idle();
        editor.previewDialog.mTxtOk.performClick();
        Boot.waitFor(() -> editor.saved);

        // Afterwards the listing holds the new body and not the old one, so the edit replaced the
        // template instead of adding another.
        String listed = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "setting/smsTemplates")
                .post(RequestBody.create(MediaType.get("application/json"), "{\"depotCode\":\"D-SMS-EDIT\",\"type\":1}")).build())
                .execute().body().string();
        assertTrue(listed.contains("{驿站名称}有您的包裹"));
        assertFalse(listed.contains("{驿站名称}到件了"));
    }
}

/*
 * Builds real accounts on a local BackendServer through its HTTP API. register sends an SMS code,
 * registers with the code read from the server state and logs in for a token, and profile reads
 * the user back with that token. Each test saves the profile as the current user, adds
 * ImageStoreInfoEditFragment to a bare activity and drives its views. It then checks the backend
 * through profile or the server's state maps. The transfer tests read the image and SMS codes from
 * that state, and certify writes the approval status that decides whether a transfer goes through.
 */
package com.brivitro.families.ztofamilies.business.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.account.dialog.MissVerRealNameDialog;
import com.brivitro.families.ztofamilies.business.realname.view.MarketRealNameStepOneActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.ImageStoreInfoEditFragment;
import com.brivitro.families.ztofamilies.business.setting.widget.dialog.TransferStoreSmsVerDialog;
import com.brivitro.families.ztofamilies.res.widget.dialog.TimePickerDialog;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The store info edit page: the store's name, business hours and pick-up address saved, and read back from the backend;
 * the store transferred to an operator of another station (a wrong image code refused, then the owner's SMS code);
 * an uncertified store's transfer refused with the real-name prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageStoreInfoEditTest {

    /**
     * Started fresh before each test; its state holds the codes, image codes and approval statuses
     * the helpers read and write.
     */
    private BackendServer server;

    @Before
    public void boot() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        // Points the app at this test's server before any page makes a request.
        Boot.pointAt(server.baseUrl());
    }

    @Test
    public void theStoreInfoEditedIsSavedAndReadBack() throws Exception {
        String token = register("13700004401", "四号店");
        // The backend's profile JSON is mapped into CurrentUserInfo, so the page starts from what
        // the server holds.
        UserManager.getInstance().saveUser(new Gson().fromJson(profile(token), CurrentUserInfo.class));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageStoreInfoEditFragment page = new ImageStoreInfoEditFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Boot.idle();
        // The field shows the depot name, "四号店", set at registration.
        assertEquals("四号店", page.binding.addressEdit.getText().toString());

        page.binding.addressEdit.setText("四号店新址");
        page.binding.searchEdit.setText("文新街道8号驿站");
        // The hour fields are filled through the picker, not by setting text, so the page's own
        // formatting applies: 8 and 0 show as "08:00".
        pickTime(page, page.binding.labelText1, 8, 0);
        pickTime(page, page.binding.labelText9, 21, 30);
        assertEquals("08:00", page.binding.labelText1.getText().toString());
        assertEquals("21:30", page.binding.labelText9.getText().toString());
        page.binding.saveButton.performClick();

        // The wait is on the local current user, so the save's answer has been handled before the
        // backend is read.
        Boot.waitFor(() -> "四号店新址".equals(UserManager.getInstance().getCurrentUser().getDepotName()));
        JsonObject saved = profile(token);
        assertEquals("四号店新址", saved.get("depotName").getAsString());
        // The two fields are joined into one runtime value: "08:00" and "21:30" give
        // "08:00-21:30".
        assertEquals("08:00-21:30", saved.get("runtime").getAsString());
        assertEquals("文新街道8号驿站", saved.get("shopAddress").getAsString());

        // the page opened again shows what was saved
        ImageStoreInfoEditFragment again = new ImageStoreInfoEditFragment();
        // A new instance reads its values afresh, so these checks show what the saved profile
        // holds.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        Boot.idle();
        assertEquals("四号店新址", again.binding.addressEdit.getText().toString());
        assertEquals("文新街道8号驿站", again.binding.searchEdit.getText().toString());
        assertEquals("08:00", again.binding.labelText1.getText().toString());
        assertEquals("21:30", again.binding.labelText9.getText().toString());
    }

    /** Taps a business hours field and picks the time on the time picker's wheels, then confirms it. */
    private static void pickTime(ImageStoreInfoEditFragment page, android.view.View field, int hour, int minute) {
        // The click creates the page's timePickerDialog, and idling lets the dialog show before
        // its wheels are set.
        field.performClick();
        Boot.idle();
        TimePickerDialog picker = page.timePickerDialog;
        picker.pickers.hour.setValue(hour);
        picker.pickers.minute.setValue(minute);
        // Confirming hands the picked time to the tapped field.
        picker.getDialog().findViewById(R.id.tv_confirm).performClick();
        Boot.idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theStoreIsTransferredToTheNewOwnerWithTheImageAndSmsCodes() throws Exception {
        String owner = "13700004402";
        String taker = "13700004403";
        // Two stations are registered; the taker's phone belongs to an existing operator for the
        // transfer to reach.
        String ownerToken = register(owner, "五号店");
        String takerToken = register(taker, "六号店");
        JsonObject before = profile(ownerToken);
        UserManager.getInstance().saveUser(new Gson().fromJson(before, CurrentUserInfo.class));
        // A status of 1 and 1 keeps the transfer from being stopped by the real-name check.
        certify(before.get("depotCode").getAsString(), 1, 1);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageStoreInfoEditFragment page = new ImageStoreInfoEditFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Boot.settle();
        // Opens the transfer section; from here the page holds the image code key in
        // secondGraphCodeBean that is used below.
        page.rootView.findViewById(R.id.expand_icon).performClick();
        Boot.settle();
        // Maps the secret key of each image code to its answer, so the test can type the right
        // code.
        Map<String, String> imageCodes = (Map<String, String>) server.state.get("imageCodes");

        page.binding.phoneEdit.setText(taker);
        page.binding.detailEdit.setText("wrong");
        // Sleeping over a second keeps the next click inside the page's one-action-a-second limit.
        Thread.sleep(1100); // the page takes one action a second
        page.rootView.findViewById(R.id.transfer_button).performClick();
        Boot.settle();
        // The backend's refusal of "wrong" is shown in this label.
        assertEquals("图形验证码错误", page.binding.labelText10.getText().toString());

        // The right answer, looked up by the key of the image code the page currently holds.
        page.binding.detailEdit.setText(imageCodes.get(page.secondGraphCodeBean.getSecretKey()));
        Thread.sleep(1100);
        page.rootView.findViewById(R.id.transfer_button).performClick();
        Boot.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.settle();

        TransferStoreSmsVerDialog codeDialog = (TransferStoreSmsVerDialog) host.getSupportFragmentManager().findFragmentByTag("TransferStoreSmsVerDialog");
        // The SMS code is kept under the owner's number, not the taker's.
        String code = ((Map<String, String>) server.state.get("codes")).get(owner);
        // The code dialog has six single-character boxes, filled in order from the code's
        // characters. The code must be at least six characters long, or substring throws.
        EditText[] boxes = {codeDialog.binding.phoneEdit, codeDialog.binding.cityEdit, codeDialog.binding.noteEdit,
                codeDialog.binding.addressEdit, codeDialog.binding.nameEdit, codeDialog.binding.zipEdit};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(code.substring(i, i + 1));
        }
        // Submits the code; after it, the taker's profile is expected to carry the owner's store.
        codeDialog.rootView.findViewById(R.id.send_text).performClick();
        Boot.settle();

        assertEquals("门店转让成功", ShadowToast.getTextOfLatestToast());
        JsonObject after = profile(takerToken);
        // The same depot code and the name "五号店" show the store moved to the taker.
        assertEquals(before.get("depotCode").getAsString(), after.get("depotCode").getAsString());
        assertEquals("五号店", after.get("depotName").getAsString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTransferOfAnUncertifiedStoreOpensTheRealNamePrompt() throws Exception {
        String owner = "13700004404";
        String taker = "13700004405";
        // There is no certify call here, so the backend holds no approval status for this depot
        // and refuses the transfer as not yet certified.
        JsonObject user = profile(register(owner, "七号店"));
        register(taker, "八号店");
        UserManager.getInstance().saveUser(new Gson().fromJson(user, CurrentUserInfo.class));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageStoreInfoEditFragment page = new ImageStoreInfoEditFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Boot.settle();
        page.rootView.findViewById(R.id.expand_icon).performClick();
        Boot.settle();
        Map<String, String> imageCodes = (Map<String, String>) server.state.get("imageCodes");
        page.binding.phoneEdit.setText(taker);

        // 4019: the store has not certified yet; the prompt's confirm opens the certification screen.
        MissVerRealNameDialog prompt = transfer(page, imageCodes);
        assertEquals("门店认证通过后才可转让门店，请先完成门店认证", prompt.binding.titleText.getText().toString());
        // The router's top activity is cleared before the confirm, and the screen it opens is then
        // read through Boot.follow on the host.
        ZRouterManager.getInstance().setTopActivity(null);
        prompt.binding.confirmButton.performClick();
        assertTrue(Boot.follow(host) instanceof MarketRealNameStepOneActivity);

        // 4018: a store that may not certify only reads why; its confirm opens nothing.
        certify(user.get("depotCode").getAsString(), 0, 0);
        prompt = transfer(page, imageCodes);
        assertEquals("门店暂不可认证，无法转让门店", prompt.binding.titleText.getText().toString());
        prompt.binding.confirmButton.performClick();
        // Follow returning the host itself shows no activity was started.
        assertSame(host, Boot.follow(host));
        // The confirm also closes the prompt, so no fragment is left under its tag.
        assertNull(page.getChildFragmentManager().findFragmentByTag("RealNamePrompt"));
    }

    /** Presses the transfer with the page's image code; the real-name prompt that the refusal opens. */
    private static MissVerRealNameDialog transfer(ImageStoreInfoEditFragment page, Map<String, String> imageCodes) throws Exception {
        // On each call the answer is looked up by the page's current image code key.
        page.binding.detailEdit.setText(imageCodes.get(page.secondGraphCodeBean.getSecretKey()));
        Thread.sleep(1100); // the page takes one action a second
        page.rootView.findViewById(R.id.transfer_button).performClick();
        Boot.settle();
        // The refusal's prompt is a child of the page, found by its tag; the result is null if
        // none opened.
        return (MissVerRealNameDialog) page.getChildFragmentManager().findFragmentByTag("RealNamePrompt");
    }

    /** The station's certification as the backend holds it (its status on the mine tab). */
    @SuppressWarnings("unchecked")
    private void certify(String depotCode, int approveStatus, int isShowApprove) {
        // The tests vary these two fields: 1 and 1 let a transfer through, no entry gives the 4019
        // refusal, and 0 and 0 give the 4018 one.
        JsonObject status = new JsonObject();
        status.addProperty("approveStatus", approveStatus);
        status.addProperty("isShowApprove", isShowApprove);
        ((Map<String, JsonObject>) server.state.get("approveStatuses")).put(depotCode, status);
    }

    /** A new station registered with its operator; the operator's login token. */
    @SuppressWarnings("unchecked")
    private String register(String phone, String depotName) throws Exception {
        // The server keeps each sent code under the phone in its "codes" map, which register reads
        // in place of an SMS.
        post("account/sendSmsCode", "{\"mobile\":\"" + phone + "\",\"scene\":\"regist\"}");
        String code = ((Map<String, String>) server.state.get("codes")).get(phone);
        post("account/regist", "{\"loginMobile\":\"" + phone + "\",\"mobileCode\":\"" + code
                + "\",\"password\":\"Store1234\",\"adminName\":\"店长\",\"depotName\":\"" + depotName + "\"}");
        // The result of the login answer holds the access token that profile sends.
        return post("sso/login/password", "{\"mobile\":\"" + phone + "\",\"password\":\"Store1234\"}")
                .getAsJsonObject("result").get("accessToken").getAsString();
    }

    /**
     * Reads the logged-in user with the token header and returns the answer's result object, whose
     * fields the tests compare.
     */
    private JsonObject profile(String token) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "user/current")
                .header("token", token).post(RequestBody.create(MediaType.get("application/json"), "{}")).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
        }
    }

    /**
     * A plain JSON POST to a path under the base URL, sent with no token; returns the whole answer
     * object.
     */
    private JsonObject post(String path, String json) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}

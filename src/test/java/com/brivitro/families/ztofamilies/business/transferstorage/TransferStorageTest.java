/*
 * Drives the transfer pages against an in-process BackendServer. The test reads and changes its
 * state maps (stationSettings, inboundParcels, codes) directly, so each test can seed a parcel and
 * then check the take code the backend holds after the move. Each test first registers a new
 * operator through operator(), which posts to the backend and returns the depot code. It then sets
 * the lading switch, either by posting a setting or by editing the stored settings. The
 * second-step test hosts its page under a hand-built activity and a FirstStep fragment. The others
 * log in and tap the older home page, recording the activities they open in pages so close() can
 * finish them.
 */
package com.brivitro.families.ztofamilies.business.transferstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.CacheHelper;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpUtils;
import com.brivitro.families.ztofamilies.TransferNavigator;
import com.brivitro.families.ztofamilies.WaitForTransferDao;
import com.brivitro.families.ztofamilies.business.homepage.view.HomePageFragment;
import com.brivitro.families.ztofamilies.business.login.ForgotPwdTest;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintLadingCodeTest;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageStepFirstFragment;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageStepSecondFragment;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;
import com.lannelia.base.net.BaseNet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.yokeyword.fragmentation.SupportFragment;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Moving parcels to another shelf. The transfer pages work in the rack mode that the log-in keeps
 * from the profile (the station's lading switch): the first step, which the older home page's 移库
 * opens, lists a bill with its take code on the target shelf and confirms the move (switch 1); the
 * second step, which TransferNavigator opens with the first step's list, gets the parcel its take
 * code from the backend and confirms the move, its answer is shown, and the first step hears the
 * result (switch 2, which only the backend sets: the take code page's switch sends 0 or 1).
 */
@RunWith(RobolectricTestRunner.class)
public class TransferStorageTest {

    /**
     * Filled by openFromTheOlderHomePage in the order host, main, login, and finished in that
     * order by close() after each test.
     */
    private final List<Activity> pages = new ArrayList<>();

    /**
     * Printer connected by the older-home-page test; close() disconnects it after every test,
     * whether or not that test used it.
     */
    private static final String PRINTER = "00:11:22:33:44:C5";

    /**
     * Runs after every test: it disconnects the printer and finishes the recorded pages, then
     * idles so their finish callbacks run before the next test.
     */
    @After
    public void close() {
        DeviceManager.getInstance().disconnect(PRINTER);
        for (Activity page : pages) {
            page.finish();
        }
        Boot.idle();
    }

    /**
     * A bare first step that only records the result code the second step sends back, so the test
     * can check it once the answer dialog is closed.
     */
    public static class FirstStep extends SupportFragment {
        int resultCode;

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
            // Only the result code is kept; the request code and the data bundle are not looked
            // at.
            this.resultCode = resultCode;
        }
    }

    @Test
    public void listedParcelMovesToTheShelfOfTheSecondStep() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        // Points the network layer at this test's server before any request; operator() also calls
        // Boot.pointAt with the same URL.
        BaseNet.setBaseUrl(server.baseUrl());
        String depot = operator(server, "13911127802");
        // the station's settings, loaded once as the take code page does, hold the lading switch 2
        post(server, "setting/ladingCodeMode", "{\"depotCode\":\"" + depot + "\"}");
        // get(depot) needs an entry for the new depot, which the post just above is relied on to
        // create; without one this line throws a NullPointerException. Switch 2 is written
        // straight into the backend's state because no page sends it.
        server.<Map<String, JsonObject>>getState("stationSettings", ConcurrentHashMap::new).get(depot).addProperty("ladingSwitch", 2);
        // Drops any rack mode kept on the device by an earlier test, so the log-in below stores
        // the one from the profile.
        SpUtils.remove("STORAGE_RACK_MODE");
        // The log-in must answer "ok" before the rack mode it keeps can be relied on by the second
        // step.
        assertEquals("ok", ForgotPwdTest.logIn("13911127802", "Move1234"));
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "BILL-TR-1");
        parcel.addProperty("takeCode", "A-01-0007");
        // The seeded JsonObject is the one the backend keeps, so the check after confirming reads
        // the backend's change from the same map.
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        parcels.put("BILL-TR-1", parcel);
        // The bean passed to the second step mirrors the seeded parcel, as if the first step had
        // listed it.
        WaybillInfoBean listed = new WaybillInfoBean();
        listed.setBillCode("BILL-TR-1");
        listed.setTakeCode("A-01-0007");
        ArrayList<WaybillInfoBean> list = new ArrayList<>();
        list.add(listed);

        shadowOf(Boot.application()).grantPermissions(Manifest.permission.CAMERA);
        // A themed activity with a container of id content_layout is built by hand so FirstStep
        // can be added to it with commitNow before navigating.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme_NoActionBar);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.content_layout);
        activity.setContentView(container);
        FirstStep first = new FirstStep();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content_layout, first).commitNow();
        TransferNavigator navigator = new TransferNavigator();
        // buildArgs takes the switch as the string "2" together with the listed bills; the request
        // code is 256, while the result code checked at the end is 257.
        navigator.navigateForResult(first, navigator.buildArgs("2", list), 256);
        Boot.idle();

        // getTopFragment is expected to give the second step that navigateForResult pushed above
        // first; the cast fails if the navigation did not happen.
        TransferStorageStepSecondFragment second = (TransferStorageStepSecondFragment) first.getTopFragment();
        // The shelf is typed in lower case; the expected code C-03-0001 is that shelf upper-cased
        // and numbered from 1.
        second.shelfEditText.setText("c-03");
        second.rootView.findViewById(R.id.btn_confirm_shelf).performClick();
        Boot.waitFor(() -> second.waitingAdapter.getData().size() == 1);
        assertEquals("C-03-0001", second.waitingAdapter.getData().get(0).getTakeCode());
        // Lets the list lay out so the new take code is among the texts visible on the activity;
        // if it is not, the assertion message prints all of them.
        Boot.settle();
        assertTrue(Boot.visibleTexts(activity).toString(), Boot.visibleTexts(activity).contains("C-03-0001"));

        // tv_right confirms the move. The answer must name the target shelf, and the backend's
        // parcel must then hold the new code instead of A-01-0007.
        second.rootView.findViewById(R.id.tv_right).performClick();
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        CommonDialog answer = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(answer.tvContent.getText().toString().contains("C-03"));
        assertEquals("C-03-0001", parcels.get("BILL-TR-1").get("takeCode").getAsString());

        // Closing the answer sends the result to FirstStep. The cached list_waybill is expected to
        // be emptied, so the moved bill is not offered again.
        answer.btnOk.performClick();
        Boot.idle();
        assertEquals(257, first.resultCode);
        assertTrue(((List<?>) CacheHelper.getInstance().get("list_waybill")).isEmpty());
    }

    @Test
    public void theOlderHomePagesMoveListsABillOnTheTargetShelfAndConfirmsIt() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        // operator returns D followed by the phone, so this test's depot is its own registration.
        String depot = operator(server, "13911127801");
        // the station's take code settings turn the lading switch on, as the take code page does
        post(server, "setting/saveLadingSwitch", "{\"depotCode\":\"" + depot + "\",\"ladingSwitch\":1}");
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "BILL-TR-5");
        parcel.addProperty("takeCode", "A-02-0003");
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        parcels.put("BILL-TR-5", parcel);
        // a device where no log-in has kept a rack mode yet
        SpUtils.remove("STORAGE_RACK_MODE");
        // The waiting list is stored on the device and may keep rows from another test, which
        // would change the shelf numbering checked below.
        new WaitForTransferDao().deleteAll();
        // the station prints the take code labels on its connected printer
        SpUtils.putBoolean("SYNC_PRINT_LADING_CODE", true);
        // Returns the stream the printer's output is read from; printed() reads it until the bill
        // code appears.
        PipedInputStream paper = PrintLadingCodeTest.connectLabelPrinter(PRINTER);

        TransferStorageStepFirstFragment first = openFromTheOlderHomePage(app, "13911127801");
        first.binding.shelfInput.setText("c-05");
        first.binding.waybillInput.setText("BILL-TR-5");
        // tv_menu submits the typed shelf and bill together: c-05 becomes C-05, and the first
        // parcel listed on it gets number 0001.
        first.rootView.findViewById(R.id.tv_menu).performClick();
        Boot.waitFor(() -> first.adapter.getData().size() == 1);
        // the row shows the new take code on top, the one it replaces struck through below; the label carries the new one
        Boot.settle();
        assertEquals("C-05-0001", TransferStoragePhoneTest.shown(first.recyclerView, 0, R.id.txtOrderNumberTop));
        assertEquals("A-02-0003", TransferStoragePhoneTest.shown(first.recyclerView, 0, R.id.txtOrderNumberBottom));
        // Waits until the bill code is on the paper, then checks that the label's bar code field
        // carries the new take code rather than the old one.
        String label = TransferStoragePhoneTest.printed(paper, "BILL-TR-5");
        assertTrue(label, label.contains("\"ladingBarCode\":\"C-05-0001\""));

        // btn_confirm sends the move. The answer must report one moved and none failed, and the
        // backend's parcel must now carry C-05-0001.
        first.rootView.findViewById(R.id.btn_confirm).performClick();
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(((CommonDialog) ShadowDialog.getLatestDialog()).tvContent.getText().toString().startsWith("移库成功1件，失败0件"));
        assertEquals("C-05-0001", parcels.get("BILL-TR-5").get("takeCode").getAsString());
    }

    /**
     * In shelf mode (switch 1) the page numbers the parcels itself: on from the take code of the
     * list it kept on the device, from 1 again on another shelf; a shelf that is no shelf number
     * is refused and emptied.
     */
    @Test
    public void shelfModeNumbersOnFromTheKeptListAndAnotherShelfStartsAgain() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        String depot = operator(server, "13911127803");
        post(server, "setting/saveLadingSwitch", "{\"depotCode\":\"" + depot + "\",\"ladingSwitch\":1}");
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        // Both seeded parcels sit on C-09 at the backend, so the numbers checked below come from
        // the page, not from their old codes.
        for (String billCode : new String[]{"BILL-TR-6", "BILL-TR-7"}) {
            JsonObject parcel = new JsonObject();
            parcel.addProperty("billCode", billCode);
            parcel.addProperty("takeCode", "C-09-0002");
            parcels.put(billCode, parcel);
        }
        SpUtils.remove("STORAGE_RACK_MODE");
        // One bill with take code A-01-0005 is kept in the device's list before the page opens,
        // for the page to restore.
        WaybillInfoBean kept = new WaybillInfoBean();
        kept.setBillCode("BILL-TR-4");
        kept.setTakeCode("A-01-0005");
        new WaitForTransferDao().deleteAll();
        new WaitForTransferDao().insertAll(List.of(kept));

        TransferStorageStepFirstFragment first = openFromTheOlderHomePage(app, "13911127803");
        // The shelf field is filled from the kept bill's take code without its number part:
        // A-01-0005 gives A-01.
        assertEquals("A-01", first.binding.shelfInput.getText().toString());
        first.binding.waybillInput.setText("BILL-TR-6");
        first.rootView.findViewById(R.id.tv_menu).performClick();
        Boot.waitFor(() -> first.adapter.getData().size() == 2);
        // The new bill joins the kept one, making two rows, and is numbered one past it: 0005 plus
        // one gives A-01-0006. It is read at position 0, so the newest row comes first.
        assertEquals("A-01-0006", first.adapter.getData().get(0).getTakeCode());

        first.binding.stepFirstList.getRoot().findViewById(R.id.clear_list).performClick();
        Boot.idle();
        // Clearing goes through the prompt in the page's child fragment manager; only its positive
        // button empties the list.
        DialogManager.PromptDialog prompt = (DialogManager.PromptDialog) first.getChildFragmentManager().findFragmentByTag(DialogManager.PromptDialog.TAG);
        ((AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.waitFor(() -> first.adapter.getData().isEmpty());
        // A shelf with a space instead of a dash is refused. The toast and the emptied field are
        // checked right after the click, without waiting, so the check must happen on the click
        // itself.
        first.binding.shelfInput.setText("B 02");
        first.rootView.findViewById(R.id.tv_menu).performClick();
        assertEquals("货架号不符合规则", ShadowToast.getTextOfLatestToast());
        assertEquals("", first.binding.shelfInput.getText().toString());

        // With the list emptied, numbering on B-02 starts again at 0001, even though the bill's
        // old code was C-09-0002.
        first.binding.shelfInput.setText("b-02");
        first.binding.waybillInput.setText("BILL-TR-7");
        first.rootView.findViewById(R.id.tv_menu).performClick();
        Boot.waitFor(() -> first.adapter.getData().size() == 1);
        assertEquals("B-02-0001", first.adapter.getData().get(0).getTakeCode());
        // the list is kept on the device, where the next page would find it
        new WaitForTransferDao().deleteAll();
    }

    /** In the shelf mode, a source shelf looked up again adds none of its parcels to the list twice. */
    @Test
    public void aShelfLookedUpAgainAddsNoneOfItsParcelsTwice() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        String depot = operator(server, "13911127805");
        post(server, "setting/saveLadingSwitch", "{\"depotCode\":\"" + depot + "\",\"ladingSwitch\":1}");
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        for (String billCode : new String[]{"BILL-TR-8", "BILL-TR-9"}) {
            JsonObject parcel = new JsonObject();
            parcel.addProperty("billCode", billCode);
            // charAt(8) is the digit at the end of each bill code, so the parcels get E-07-0008
            // and E-07-0009, both on shelf E-07.
            parcel.addProperty("takeCode", "E-07-000" + billCode.charAt(8));
            parcels.put(billCode, parcel);
        }
        SpUtils.remove("STORAGE_RACK_MODE");
        new WaitForTransferDao().deleteAll();

        TransferStorageStepFirstFragment first = openFromTheOlderHomePage(app, "13911127805");
        // left_subtitle2 opens the mode choice; item 1 selects the shelf mode, in which the second
        // field takes a source shelf.
        first.rootView.findViewById(R.id.left_subtitle2).performClick();
        Boot.idle();
        AlertDialog modes = (AlertDialog) ShadowDialog.getLatestDialog();
        modes.getListView().performItemClick(null, 1, 1);
        Boot.idle();
        first.binding.shelfInput.setText("f-01");
        // The same source shelf is looked up twice. On the second pass the list already holds two
        // rows, so the wait returns at once; settle then lets any late rows arrive before the
        // count is checked.
        for (int lookup = 0; lookup < 2; lookup++) {
            first.binding.waybillInput.setText("E-07");
            first.rootView.findViewById(R.id.tv_menu).performClick();
            Boot.waitFor(() -> first.adapter.getData().size() == 2);
            Boot.settle();
        }
        assertEquals(2, first.adapter.getData().size());
        // The stored list is cleared so its rows do not change another test's numbering.
        new WaitForTransferDao().deleteAll();
    }

    /** Logs the new station in and opens the move page from the older home page's 移库. */
    private TransferStorageStepFirstFragment openFromTheOlderHomePage(Application app, String phone) throws Exception {
        // Launches the app, passes the guide screen and logs in with the password operator()
        // registered, which gives the main activity.
        Activity login = Boot.pressGuideStart(Boot.launch(app));
        MainActivity main = (MainActivity) Boot.logIn(login, phone, "Move1234");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // main is made the router's top activity before the home page is added and tapped.
        ZRouterManager.getInstance().setTopActivity(main);
        // The older home page is added into main's container directly, so the tap below can find
        // its entry.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, HomePageFragment.newInstance()).commitNow();
        Boot.settle();
        assertTrue(Boot.tap(main, "移库"));
        Boot.settle();
        // follow gives the activity the tap started, which is expected to host the first step.
        FragmentActivity host = (FragmentActivity) Boot.follow(main);
        // All three activities are recorded so close() finishes them, the host first.
        pages.addAll(List.of(host, main, login));
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TransferStorageStepFirstFragment) {
                return (TransferStorageStepFirstFragment) fragment;
            }
        }
        // Fails with the host named when no first step is among its fragments, instead of
        // returning null to the caller.
        throw new AssertionError("no move page on " + host);
    }

    /** A new station registered at the backend with its operator (password Move1234); its depot code. */
    private static String operator(BackendServer server, String phone) throws Exception {
        Boot.pointAt(server.baseUrl());
        // Asks for a registration code. The backend keeps it in its codes state under the phone,
        // and the registration below reads it back from there.
        post(server, "account/sendSmsCode", "{\"mobile\":\"" + phone + "\",\"scene\":\"regist\"}");
        post(server, "account/regist", "{\"loginMobile\":\"" + phone + "\",\"mobileCode\":\""
                + server.<Map<String, String>>getState("codes", ConcurrentHashMap::new).get(phone)
                + "\",\"password\":\"Move1234\",\"adminName\":\"移库\",\"middleName\":\"移库店\"}");
        // The depot code is built here rather than read from the backend's answer: D followed by
        // the phone.
        return "D" + phone;
    }

    /**
     * Posts a JSON body to a path under the server's base URL and closes the response unread.
     * Callers rely only on the post's effect on the server state, since the response status is
     * never checked.
     */
    private static void post(BackendServer server, String path, String json) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute().close();
    }
}

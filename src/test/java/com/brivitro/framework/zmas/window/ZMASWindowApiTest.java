/*
 * Opens a ZRNActivity the way an RN link does, through ZRouter and LegoReactRouter. Each API call
 * is sent to ZMASWindowManager as a ZMASWindowRequestBean naming "Module.method". The call helper
 * resets the answer field, stores whatever result the callback delivers and idles the main looper
 * so posted work runs. Dialogs are driven through the page's view tree or its ZTPDialog fragments,
 * and the answer is read after the tap. Calls that finish off the main thread, such as network,
 * file encoding and camera results, are awaited by polling answer. Permissions are granted on the
 * shadow application just before the calls that need them.
 */
package com.brivitro.framework.zmas.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.FilePickerResult;
import com.brivitro.families.ztofamilies.PictureSelector;
import com.brivitro.framework.filepicker.FilePickerActivity;
import com.brivitro.framework.filepicker.FilePickerViewModel;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.help.view.HelpActivity;
import com.brivitro.framework.zdialog.ZTPDialog;

import com.brivitro.framework.zmas.window.api.response.ZMASActionSheetResult;
import com.brivitro.framework.zmas.window.api.response.ZMASAlertResult;
import com.brivitro.framework.zmas.window.api.response.ZMASCameraResult;
import com.brivitro.framework.zmas.window.api.response.ZMASDeviceInfoResult;
import com.brivitro.framework.zmas.window.api.response.ZMASFileEncodeResult;
import com.brivitro.framework.zmas.window.api.response.ZMASLocationResult;
import com.brivitro.framework.zmas.window.api.response.ZMASNavigatorResult;
import com.brivitro.framework.zmas.window.api.response.ZMASPhotoResult;
import com.brivitro.framework.zmas.window.api.response.ZMASPermissionResult;
import com.brivitro.framework.zmas.window.api.response.ZMASPickerResult;
import com.brivitro.framework.zmas.window.api.response.ZMASQRCodeResult;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.data.ZMASWindowRequestBean;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;
import com.brivitro.framework.zmas.window.result.ZMASWindowResult;
import com.brivitro.framework.zmas.window.result.ZMASWindowSyncResult;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.start.FileProviderFolders;
import com.brivitro.stub.server.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An RN page's call to the window API by name (as the RN and H5 bridges hand it on) reaches the
 * module that the app's start registered under that name, and the answer comes back (a dialog's
 * once the user has tapped it).
 */
@RunWith(RobolectricTestRunner.class)
public class ZMASWindowApiTest {

    /**
     * Holds the last result a callback delivered. It is null until the current call answers, which
     * the polling loops rely on.
     */
    private ZMASWindowResult<Object> answer;

    /**
     * JUnit applies this rule around every test in this class.
     */
    @Rule
    public final FileProviderFolders fileProviderFolders = new FileProviderFolders();

    @Test
    public void callsByNameReachTheirModulesAndAnUnknownNameIsRefused() {
        Activity page = openRnPage();

        // The synchronous form returns its result straight away. A null error means the call
        // succeeded.
        ZMASWindowSyncResult<ZMASDeviceInfoResult> device = ZMASWindowManager.getInstance().call(page, request("ZMDevice.info", null));
        assertNull(device.error);
        assertEquals("android", device.data.device);
        // screenW is the configuration's width in dp, not in pixels.
        assertEquals(page.getResources().getConfiguration().screenWidthDp, device.data.screenW);

        Map<String, Object> phone = new HashMap<>();
        phone.put("phone", "13900001111");
        call(page, "ZMCall.call", phone);
        // The dial intent carries ACTION_DIAL and a tel: URI built from the phone parameter.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13900001111", dial.getAction() + " " + dial.getDataString());
        Map<String, Object> link = new HashMap<>();
        link.put("url", "kdcs://zrn/main/HelpContent");
        // A known route under zrn/main opens its native page, here HelpActivity.
        call(page, "ZMLink.open", link);
        assertEquals(HelpActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        link.put("url", "kdcs://zrn/main/nowhere");
        // A route that matches no page is answered with the ILLEGAL_ARGUMENT message instead of
        // opening anything.
        call(page, "ZMLink.open", link);
        assertEquals(ZMASExceptionType.ILLEGAL_ARGUMENT.getValue(), answer.error.message);

        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 9);
        Map<String, Object> date = new HashMap<>();
        date.put("format", "yyyy-MM-dd");
        // selecttimestamp preselects the day. The answer formats the chosen day with the "format"
        // pattern.
        date.put("selecttimestamp", day.getTimeInMillis());
        call(page, "ZMDatePicker.show", date);
        // The date panel is added to the page's content view, so its confirm button is searched
        // for there.
        clickButton(page.findViewById(android.R.id.content), "确定");
        ZMASPickerResult picked = (ZMASPickerResult) answer.params;
        assertEquals("2026-03-09", picked.select);
        // The answer echoes the callbackId that the request helper set.
        assertEquals("7", answer.callbackId);

        Map<String, Object> city = new HashMap<>();
        city.put("title", "杭州");
        // In cascade mode a top item's "list" gives its children; the second top item has none.
        city.put("list", new Object[]{Map.of("title", "西湖区"), Map.of("title", "滨江区")});
        Map<String, Object> picker = new HashMap<>();
        picker.put("column", 2);
        picker.put("type", "cascade");
        picker.put("list", new Object[]{city, Map.of("title", "上海")});
        call(page, "ZMPicker.show", picker);
        // The wheels are NumberPickers sharing one parent. Wheel 1 lists the children of wheel 0's
        // selected item, which is the first city, so its index 1 is the second district.
        ViewGroup wheels = (ViewGroup) ((NumberPicker) find(page.findViewById(android.R.id.content), NumberPicker.class)).getParent();
        assertEquals("滨江区", ((NumberPicker) wheels.getChildAt(1)).getDisplayedValues()[1]);
        ((NumberPicker) wheels.getChildAt(1)).setValue(1);
        clickButton(page.findViewById(android.R.id.content), "确定");
        // select holds one index per column: {0, 1} means the first top item and its second child.
        assertTrue(java.util.Arrays.equals(new int[]{0, 1}, (int[]) ((ZMASPickerResult) answer.params).select));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Map<String, Object> text = new HashMap<>();
        text.put("text", "https://example.com/station/1");
        // With write permission granted, the code image is saved to a file. Its path comes back in
        // the answer, and the file must be non-empty.
        text.put("size", 120);
        call(page, "ZMQRCode.create", text);
        File image = new File(((ZMASQRCodeResult.Create) answer.params).path);
        assertTrue(image.length() > 0);
        text.put("text", "");
        call(page, "ZMQRCode.create", text);
        // Empty text is refused with a message instead of an image.
        assertEquals("生成内容为空", answer.error.message);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.17);
        // simulateLocation feeds the fix to the shadow LocationManager. The answer must carry its
        // longitude exactly (delta 0).
        shadowOf((LocationManager) page.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        call(page, "ZMLocation.get", null);
        assertEquals(120.17, ((ZMASLocationResult) answer.params).longitude, 0);

        Map<String, Object> hidden = new HashMap<>();
        hidden.put("hidden", true);
        call(page, "ZMStatusBar.hidden", hidden);
        // hidden true sets FLAG_FULLSCREEN on the page's window.
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        call(page, "ZMNowhere.show", null);
        // A module name that was never registered is answered with METHOD_NOT_FOUND.
        assertEquals(ZMASExceptionType.METHOD_NOT_FOUND.getValue(), answer.error.message);
    }

    @Test
    public void anAlertAnswersTheButtonTappedALoadingShowsAndHidesAndAPermissionRefusedOffersTheSettings() {
        AppCompatActivity page = (AppCompatActivity) openRnPage();

        Map<String, Object> alert = new HashMap<>();
        alert.put("title", "删除运单");
        // Each entry in inputs adds one text field to the alert's inputView, in order.
        alert.put("inputs", new String[]{"备注"});
        call(page, "ZMAlert.show", alert);
        View shown = openDialog(page).getContentView();
        assertEquals("删除运单", ((TextView) shown.findViewById(R.id.tvTitle)).getText().toString());
        ((EditText) ((ViewGroup) shown.findViewById(R.id.inputView)).getChildAt(0)).setText("急件");
        // Tapping "确定" answers that button's text, its index 1 and the typed inputs, giving "确定 1
        // 急件".
        clickButton(shown, "确定");
        // Idling lets the answer posted after the tap arrive.
        shadowOf(Looper.getMainLooper()).idle();
        ZMASAlertResult tapped = (ZMASAlertResult) answer.params;
        assertEquals("确定 1 急件", tapped.title + " " + tapped.buttonIndex + " " + tapped.inputs[0]);

        Map<String, Object> sheet = new HashMap<>();
        sheet.put("actions", new String[]{"拍照", "从相册选择"});
        call(page, "ZMActionSheet.show", sheet);
        View sheetView = openDialog(page).getContentView();
        RecyclerView actions = sheetView.findViewById(R.id.rvAction);
        // The sheet's list is laid out by hand, since its view holders exist only after a layout
        // pass.
        actions.measure(0, 0);
        actions.layout(0, 0, 720, 400);
        // Taps the second action, which must be answered with its title and index 1.
        actions.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("从相册选择 1", ((ZMASActionSheetResult) answer.params).title + " " + ((ZMASActionSheetResult) answer.params).buttonIndex);
        // The sheet closes after a choice, so no ZTPDialog remains.
        assertNull(openDialog(page));
        call(page, "ZMActionSheet.show", sheet);
        // The cancel row is answered with isCancel and also closes the sheet.
        openDialog(page).getContentView().findViewById(R.id.tvCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ZMASActionSheetResult) answer.params).isCancel);
        assertNull(openDialog(page));

        Map<String, Object> loading = new HashMap<>();
        loading.put("title", "同步中");
        call(page, "ZMLoading.show", loading);
        // The loading dialog shows the given title in progressBarMsg.
        assertEquals("同步中", ((TextView) openDialog(page).getContentView().findViewById(R.id.progressBarMsg)).getText().toString());
        call(page, "ZMLoading.hidden", null);
        // hidden removes the loading dialog the earlier show opened.
        assertNull(openDialog(page));

        call(page, "ZMCameraPermission.check", null);
        // check only reports the status; it asks for nothing.
        assertEquals("denied", ((ZMASPermissionResult) answer.params).status);
        call(page, "ZMCameraPermission.request", null);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Robolectric does not answer permission requests itself, so the test delivers the denial
        // to the page.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // A denial opens a dialog with the app's permission message, which offers the settings.
        View settings = openDialog(page).getContentView();
        assertEquals(page.getString(R.string.str_zmas_permission_message),
                ((TextView) settings.findViewById(R.id.dialog_content)).getText().toString());
        clickButton(settings, "取消");
        // Cancelling that dialog answers "denied".
        assertEquals("denied", ((ZMASPermissionResult) answer.params).status);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        call(page, "ZMCameraPermission.request", null);
        // With the permission already granted, request answers "granted" at once.
        assertEquals("granted", ((ZMASPermissionResult) answer.params).status);
    }

    @Test
    public void aToastShowsAValueIsKeptANoticeReachesItsListenerAndAFileIsEncoded() throws Exception {
        Activity page = openRnPage();

        Map<String, Object> toast = new HashMap<>();
        toast.put("title", "已入库");
        call(page, "ZMToast.show", toast);
        // The toast uses the app's own view, so its text is read from tvMessage.
        assertEquals("已入库", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());

        Map<String, Object> store = new HashMap<>();
        store.put("key", "shelf");
        store.put("value", "A-3");
        call(page, "ZMStore.set", store);
        call(page, "ZMStore.get", store);
        // get answers a map with "value". After remove, the same key gives null.
        assertEquals("A-3", ((Map<?, ?>) answer.params).get("value"));
        call(page, "ZMStore.remove", store);
        call(page, "ZMStore.get", store);
        assertNull(((Map<?, ?>) answer.params).get("value"));

        Map<String, Object> notice = new HashMap<>();
        notice.put("name", "parcelIn");
        call(page, "ZMNotify.add", notice);
        notice.put("params", store);
        call(page, "ZMNotify.post", notice);
        // The post reaches the listener that ZMNotify.add registered. The answer is marked
        // disableRemove and carries the posted params, here the store map with key "shelf".
        assertTrue(answer.disableRemove);
        assertEquals("shelf", ((Map<?, ?>) answer.params).get("key"));

        Map<String, Object> text = new HashMap<>();
        text.put("text", "75312345678901");
        call(page, "ZMClipboard.set", text);
        call(page, "ZMClipboard.get", null);
        // Text set on the clipboard comes back from get in the "text" field.
        assertEquals("75312345678901", ((Map<?, ?>) answer.params).get("text"));

        File file = new File(page.getCacheDir(), "bill.txt");
        java.nio.file.Files.write(file.toPath(), "bill".getBytes());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Map<String, Object> path = new HashMap<>();
        path.put("path", file.getPath());
        call(page, "ZMEncode.base64", path);
        // Encoding answers on another thread, so the loop polls up to 50 × 20 ms = 1 s, idling the
        // main looper each time.
        for (int i = 0; i < 50 && answer == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Worked example: "bill" is 4 bytes. The first 3 encode to "Yml", and the last byte gives
        // "sA" plus "==" padding.
        assertEquals("YmlsbA==", ((ZMASFileEncodeResult) answer.params).result);

        File kept = new File(page.getFilesDir(), "session.txt");
        java.nio.file.Files.write(kept.toPath(), "token".getBytes());
        path.put("path", kept.getPath());
        call(page, "ZMEncode.base64", path);
        // A file in the app's private files directory is refused with an error.
        assertTrue(answer.error != null);
    }

    @Test
    public void aPageAsksForADocumentAndGetsTheFileTapped() throws Exception {
        Activity page = openRnPage();
        // The file is written into the picker's root, so the listing it opens on includes it.
        File root = new File(new FilePickerViewModel().getRootPath(page));
        // "waybills" is 8 bytes, which is the size checked in the answer.
        java.nio.file.Files.write(new File(root, "waybill-list.pdf").toPath(), "waybills".getBytes());
        Map<String, Object> params = new HashMap<>();
        params.put("types", "pdf");
        params.put("allowsMultipleSelection", false);
        call(page, "ZMDocument.show", params);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, started).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // The adapter is set only after the directory has been listed asynchronously.
        Boot.waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Taps the row whose file name matches, wherever it falls in the list.
            if ("waybill-list.pdf".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.txt_file_name)).getText())) {
                list.getChildAt(i).performClick();
            }
        }
        FilePickerResult picked = (FilePickerResult) answer.params;
        assertEquals(false, picked.cancel);
        assertEquals("waybill-list.pdf", picked.select.get(0).name);
        // The answer reports the file's size in bytes, 8 here.
        assertEquals(8, picked.select.get(0).size);
    }

    @Test
    public void aPageRequestIsSentToTheBackendAndItsAnswerHandedBack() throws Exception {
        Activity page = openRnPage();
        BackendServer server = BackendServer.start(0);
        Map<String, Object> request = new HashMap<>();
        // The stub backend's feedback types endpoint answers JSON. Its parsed body arrives as a
        // map in answer.params.
        request.put("url", server.baseUrl() + "feedback/types");
        request.put("method", "POST");
        call(page, "ZMNetwork.request", request);
        Boot.waitFor(() -> answer != null);
        Map<?, ?> body = (Map<?, ?>) answer.params;
        // The body's "result" list is read, and its second entry's name checked.
        assertEquals("功能建议", ((Map<?, ?>) ((java.util.List<?>) body.get("result")).get(1)).get("name"));

        request.put("url", "http://127.0.0.1:1/none");
        call(page, "ZMNetwork.request", request);
        Boot.waitFor(() -> answer != null);
        // A request that cannot connect is answered with error code "network".
        assertEquals("network", answer.error.code);
    }

    @Test
    public void aPageFormSendsAFileInTheAppsCacheButNotOneOfTheAppsPrivateFiles() throws Exception {
        Activity page = openRnPage();
        BackendServer server = BackendServer.start(0);
        File shot = new File(page.getCacheDir(), "shelf.txt");
        java.nio.file.Files.write(shot.toPath(), "shelf".getBytes());
        File kept = new File(page.getFilesDir(), "session.txt");
        java.nio.file.Files.write(kept.toPath(), "token".getBytes());
        Map<String, Object> request = new HashMap<>();
        request.put("url", server.baseUrl() + "feedback/types");
        request.put("method", "FORM");
        // A FORM request names a file to send under "_file", with its form field name and path.
        request.put("params", Map.of("_file", Map.of("name", "file", "path", shot.getPath())));
        call(page, "ZMNetwork.request", request);
        Boot.waitFor(() -> answer != null);
        // A file in the cache directory is sent without error.
        assertNull(answer.error);

        request.put("params", Map.of("_file", Map.of("name", "file", "path", kept.getPath())));
        call(page, "ZMNetwork.request", request);
        Boot.waitFor(() -> answer != null);
        // The same request naming a private files-directory file ends with an error.
        assertTrue(answer.error != null);
    }

    @Test
    public void theNavigatorSetsThePageBarAndClosesThePage() {
        Activity page = openRnPage();

        Map<String, Object> title = new HashMap<>();
        title.put("title", "入库记录");
        call(page, "ZMNavigator.setTitle", title);
        // The title set by the page appears in the page's bar.
        assertTrue(Boot.visibleTexts(page).contains("入库记录"));

        Map<String, Object> button = new HashMap<>();
        button.put("text", "筛选");
        Map<String, Object> buttons = new HashMap<>();
        // The index follows the position in datas, so with an empty entry first, tapping "筛选"
        // answers index 1.
        buttons.put("datas", new Object[]{new HashMap<>(), button});
        call(page, "ZMNavigator.setRightButtons", buttons);
        assertTrue(Boot.tap(page, "筛选"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ZMASNavigatorResult) answer.params).buttonIndex);

        Map<String, Object> dismiss = new HashMap<>();
        dismiss.put("numbers", 1);
        // numbers 1 closes the calling page itself.
        call(page, "ZMNavigator.dismiss", dismiss);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theNavigatorClosesThePageUnderThePage() {
        // A plain activity is built first, so it sits under the RN page.
        Activity under = Robolectric.buildActivity(Activity.class).setup().get();
        Activity page = openRnPage();

        Map<String, Object> remove = new HashMap<>();
        remove.put("numbers", 1);
        call(page, "ZMNavigator.removeFrontPage", remove);
        // removeFrontPage with 1 finishes the page under the caller, leaving the caller open, and
        // echoes the callbackId.
        assertTrue(under.isFinishing());
        assertFalse(page.isFinishing());
        assertEquals("7", answer.callbackId);
    }

    @Test
    public void aPhotoTakenOrPickedIsAnsweredWithItsInformation() throws Exception {
        Activity page = openRnPage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(page.getCacheDir(), "parcel.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Map<String, Object> photo = new HashMap<>();
        photo.put("mediaType", 1);
        call(page, "ZMPhoto.show", photo);
        // mediaType 1 opens the photo select activity, checked by class name.
        assertEquals("com.brivitro.framework.photo.ui.PhotoSelectActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Map<String, Object> camera = new HashMap<>();
        camera.put("compressRate", 0.5);
        call(page, "ZMCamera.call", camera);
        // The camera is started for a result. Its EXTRA_OUTPUT URI's last segment names a file in
        // the cache directory, which the test fills in place of a camera.
        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        File shot = new File(page.getCacheDir(), ((android.net.Uri) capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Delivers RESULT_OK as the camera app would.
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
        Boot.waitFor(() -> answer != null);
        // With compressRate 0.5 the answer names a compressed copy beside the shot, prefixed
        // "compress_": a shot "x.jpg" gives "compress_x.jpg" in the same folder.
        assertEquals(new File(shot.getParent(), "compress_" + shot.getName()).getPath(), ((ZMASCameraResult) answer.params).imagePath);

        // Reset by hand because this answer comes through PictureSelector's callback, not through
        // the call helper.
        answer = null;
        // Stands in for the photo picker returning one picture.
        PictureSelector.getInstance().getConfig().getResultCallback().onResult(java.util.Collections.singletonList(picture.getPath()), true);
        Boot.waitFor(() -> answer != null);
        ZMASPhotoResult.PhotoInfo picked = ((ZMASPhotoResult) answer.params).results.get(0);
        // Each result carries the picture's path and type 1.
        assertEquals(picture.getPath() + " 1", picked.path + " " + picked.type);
    }

    @Test
    public void aPageHearsItselfGoAndComeBack() {
        ActivityController<ZRNActivity> page = rnPage();
        List<String> heard = new ArrayList<>();
        for (String event : new String[]{"viewWillDisappear", "viewDidDisappear", "viewWillAppear", "viewDidAppear"}) {
            // Registers one listener per event. Each adds its event's name to heard.
            ZMASWindowManager.getInstance().call(page.get(), request("ZMLifeCycle." + event, null), result -> heard.add(event));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Registering alone fires nothing.
        assertTrue(heard.toString(), heard.isEmpty());

        // Pausing fires the two disappear events, will before did.
        page.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[viewWillDisappear, viewDidDisappear]", heard.toString());
        // Resuming then fires the two appear events in the same will-then-did order.
        page.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[viewWillDisappear, viewDidDisappear, viewWillAppear, viewDidAppear]", heard.toString());
    }

    /** The window API's dialog that the page shows now. */
    private static ZTPDialog openDialog(AppCompatActivity page) {
        // Idling commits pending fragment transactions, so a dialog just shown or dismissed is
        // reflected in the list.
        shadowOf(Looper.getMainLooper()).idle();
        ZTPDialog open = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            // The loop keeps the last ZTPDialog in the fragment list; null is returned when there
            // is none.
            if (fragment instanceof ZTPDialog) {
                open = (ZTPDialog) fragment;
            }
        }
        return open;
    }

    private static Activity openRnPage() {
        return rnPage().get();
    }

    private static ActivityController<ZRNActivity> rnPage() {
        ZRouter.init(RuntimeEnvironment.getApplication());
        // Cleared so no page left by earlier calls is the router's top activity when the RN page
        // is opened.
        ZRouterManager.getInstance().setTopActivity(null);
        // The open starts ZRNActivity on the application. The start is read back from the shadow
        // and built with setup, which runs create, start and resume.
        LegoReactRouter.getInstance().open("https://rn.example/station/index.html?moduleName=Station", null, null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ZRNActivity.class, started).setup();
    }

    private static ZMASWindowRequestBean request(String method, Object params) {
        ZMASWindowRequestBean bean = new ZMASWindowRequestBean();
        bean.method = method;
        // Every request uses callbackId "7", which answers echo back.
        bean.callbackId = "7";
        // Null params become an empty map, so modules always receive a map.
        bean.params = params == null ? new HashMap<>() : params;
        return bean;
    }

    private void call(Activity page, String method, Object params) {
        // Reset first so a stale answer from an earlier call cannot pass a check.
        answer = null;
        ZMASWindowManager.getInstance().call(page, request(method, params), result -> answer = result);
        // Idling runs work the module posted to the main thread, so synchronous-looking answers
        // have arrived on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of this type in the view tree. */
    private static View find(View view, Class<?> type) {
        // The search is depth-first: a view is tested before its children, and children in index
        // order, so the first hit in that order wins.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the button with this text in the view tree (the date picker's panel's confirm). */
    private static boolean clickButton(View view, String text) {
        // A Button whose text matches is pressed, and performClick's result is returned.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search stops at the first pressed button, so at most one button is clicked.
                if (clickButton(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Robolectric tests that take native modules by name from the packages of the host returned by
 * ZRN's host manager, then call them as a page would. Calls that answer through a callback are
 * collected into a list per test; calls that answer through a Promise are caught by the Answer
 * class. Work that finishes later is waited for by polling with short sleeps while idling the main
 * looper. Most tests first point the app at a local backend. Some also start a JDK HttpServer on a
 * free port, resume the context on a plain activity, or hand results back through
 * onActivityResult.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import com.brivitro.families.ztofamilies.business.account.ui.AccountMainActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.brivitro.families.ztofamilies.AlipayAuthHelper;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.ExpressWaybillRecord;
import com.brivitro.families.ztofamilies.ExpressWaybillRecordDao;
import com.brivitro.families.ztofamilies.FileDirUtils;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.WaitForInbound;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.manager.print.PrintTemplateManager;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.BluetoothActivityTest;
import com.brivitro.framework.zrn.LegoReactNativeHost;
import com.brivitro.framework.zrn.ZRN;
import com.brivitro.framework.zrn.modules.RNStore;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintLadingCodeTest;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PipedInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's RN modules are in the packages of ZRN's hosts, found by their names, and answer an RN
 * page's calls from the app's data: its local database through a callback, the backend through a
 * promise.
 */
@RunWith(RobolectricTestRunner.class)
public class AppReactPackageTest {

    /** A promise as the page awaits it: resolved with a value, or rejected with an error. */
    private static final class Answer implements Promise {
        /**
         * Set by resolve; stays null until the module answers.
         */
        Object value;
        /**
         * Set by either reject form, from the throwable's message or from the given message.
         */
        String error;

        @Override
        public void resolve(Object value) {
            this.value = value;
        }

        @Override
        public void reject(Throwable throwable) {
            error = throwable.getMessage();
        }

        @Override
        public void reject(String code, String message) {
            error = message;
        }

        /**
         * Polls at most 200 times with 10 ms sleeps, about 2 seconds in all, and idles the main
         * looper each round so callbacks posted there run. It returns even when nothing arrived,
         * leaving value and error null for the caller's assertion to catch.
         */
        Answer await() throws InterruptedException {
            for (int i = 0; i < 200 && value == null && error == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    /**
     * Asks every package of the host for its modules and returns the first whose getName equals
     * name, cast to the caller's type. The cast is unchecked, so a wrong type fails at the caller.
     * No match fails the test with the missing name.
     */
    @SuppressWarnings("unchecked")
    private static <T extends NativeModule> T module(LegoReactNativeHost host, ReactApplicationContext context, String name) {
        for (ReactPackage reactPackage : host.getPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                if (module.getName().equals(name)) {
                    return (T) module;
                }
            }
        }
        throw new AssertionError("no module " + name);
    }

    @Test
    public void modulesAreFoundByNameAndAnswerFromTheDatabaseAndTheBackend() throws Exception {
        // Port 0 lets the server take a free port; pointAt directs the app's requests to its base
        // URL.
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        LegoReactNativeHost host = ZRN.INSTANCE.getReactHostManager().getReactHost("", "");

        // The page stores its user; the device holds one parcel of that user's waiting to go in.
        WritableNativeMap user = new WritableNativeMap();
        // The user goes in as JSON text under the key user. Its staff code matches the one on the
        // parcel row inserted below.
        user.putString("user", "{\"staffCode\":\"S-RN\",\"mobile\":\"13800000000\"}");
        ((ZRNLogin) module(host, context, "ZRNLogin")).saveUserInfo(user);
        // The device's tables outlive a test: the count is taken before the parcel goes in.
        ZRNDaoModule dao = module(host, context, "ZRNDaoModule");
        int unloaded = dao.getUnLoadWbCount();
        App.getInstance().getDaoSession().getWaitForInboundDao().insert(new WaitForInbound(null, "75310000000001", "", "13900001111",
                "ZTO", "", 0, 0, "", "", "", 0, 0, 0, 0, false, 0, "", "", 0, "S-RN", 0, ""));
        List<Object> counted = new ArrayList<>();
        ((ZRNInboundSQLModule) module(host, context, "ZRNInboundSQLModule")).count(null, args -> counted.add(args[0]));
        assertEquals("1", ((ReadableMap) counted.get(0)).getString("waitInboundCount"));
        assertEquals(unloaded + 1, dao.getUnLoadWbCount());

        // The network module asks the backend: a published bundle's version, and a path it does not serve.
        JsonObject bundle = new JsonObject();
        bundle.addProperty("appKey", "rn.module.demo");
        bundle.addProperty("versionCode", "6");
        bundle.addProperty("script", "/* demo */");
        // getState returns the server's map under that key, creating it with the supplier when
        // absent. The bundle is stored under its app key, the same key the query sends.
        server.<Map<String, JsonObject>>getState("rnBundles", ConcurrentHashMap::new).put("rn.module.demo", bundle);
        KRNNetwork network = module(host, context, "ZRNNetwork");
        WritableNativeMap query = new WritableNativeMap();
        query.putString("appKey", "rn.module.demo");
        WritableNativeMap request = new WritableNativeMap();
        // The URL is relative and is resolved against the backend the app points at. The query
        // values go under params.
        request.putString("url", "version/rn/query");
        request.putMap("params", query);
        Answer resolved = new Answer();
        network.request(request, resolved);
        // The resolved value wraps the backend's reply, with versionCode inside its result map.
        assertEquals("6", ((ReadableMap) resolved.await().value).getMap("result").getString("versionCode"));

        // Only the URL of the same request map changes, so the same params are sent again.
        request.putString("url", "version/rn/nowhere");
        Answer rejected = new Answer();
        network.request(request, rejected);
        // The backend serves no such path, so the module rejects with its message for an empty
        // response body instead of resolving.
        assertEquals("响应体 responseBody is null", rejected.await().error);

        // A body request (POST) that sends no params is sent and answered too.
        WritableNativeMap post = new WritableNativeMap();
        post.putString("url", "version/rn/query/app");
        post.putString("method", "POST");
        Answer posted = new Answer();
        network.request(post, posted);
        assertTrue(((ReadableMap) posted.await().value).getBoolean("status"));

        // A PUT goes out as a PUT.
        HttpServer host2 = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> methods = Collections.synchronizedList(new ArrayList<>());
        host2.createContext("/item", exchange -> {
            methods.add(exchange.getRequestMethod());
            byte[] ok = "{\"status\":true}".getBytes();
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
        });
        host2.start();
        WritableNativeMap put = new WritableNativeMap();
        // An absolute URL reaches this server as given, not the app's backend.
        put.putString("url", "http://127.0.0.1:" + host2.getAddress().getPort() + "/item");
        put.putString("method", "PUT");
        Answer putAnswer = new Answer();
        try {
            network.request(put, putAnswer);
            putAnswer.await();
        } finally {
            // Stopped in finally, so the port is released even if the request or the wait throws.
            host2.stop(0);
        }
        // Exactly one request arrived, and it was sent as PUT.
        assertEquals(List.of("PUT"), methods);
    }

    @Test
    public void mediaUploaderSendsAPageFileToTheFileStorageAndAnswersWithItsName() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-RN-UPLOAD");
        UserManager.getInstance().saveUser(user);
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        ZRNMediaUploader uploader = module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "ZRNMediaUploader");
        File photo = new File(context.getCacheDir(), "rn_upload_photo.jpg");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(photo.toPath(), bytes);
        List<ReadableMap> answers = new ArrayList<>();

        // A token is asked for the station, the file goes into the page's bucket under its name.
        uploader.uploadImg("rnpics", photo.getPath(), "bill_75310000000004", args -> answers.add((ReadableMap) args[0]));
        // Up to 300 polls of 10 ms, about 3 seconds, idling the main looper so the answer posted
        // there arrives.
        for (int i = 0; i < 300 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(answers.get(0).getBoolean("status"));
        // The name joins bucket, slash, given name and ".jpg": rnpics + / + bill_75310000000004 +
        // .jpg.
        assertEquals("rnpics/bill_75310000000004.jpg", answers.get(0).getString("fileName"));
        // The server's files state, keyed by that name, holds exactly the four bytes written.
        assertArrayEquals(bytes, server.<Map<String, byte[]>>getState("files", ConcurrentHashMap::new).get("rnpics/bill_75310000000004.jpg"));

        // With no token and a file that does not exist, the answer comes back at once without
        // polling, and its status is false.
        uploader.uploadImgWithToken("rnpics", null, new File(context.getCacheDir(), "none.jpg").getPath(), args -> answers.add((ReadableMap) args[0]));
        assertFalse(answers.get(1).getBoolean("status"));
    }

    @Test
    public void faceDetecterUploadsTheFaceThatTheFacePageCollected() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-RN-FACE");
        UserManager.getInstance().saveUser(user);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The context is built on an activity and resumed with it, so the module has a current
        // activity to start pages and ask permissions from.
        ReactApplicationContext context = new ReactApplicationContext(activity);
        context.onHostResume(activity);
        ZRNFaceDetecter detecter = module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "ZRNFaceDetecter");
        List<ReadableMap> answers = new ArrayList<>();

        // Without the camera and storage permissions the system is asked for them first.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        detecter.detectFaceResponse(args -> answers.add((ReadableMap) args[0]));
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        // Robolectric records the permission request as a started intent carrying the names, in
        // the order asked. A null intent becomes a null array so the assertion fails with a
        // message instead of throwing.
        assertArrayEquals(permissions, asked == null ? null : asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // Granting them lets the second call pass the permission check.
        shadowOf(activity.getApplication()).grantPermissions(permissions);

        // The face SDK's licence is refused here (its stand-in), so no face page opens.
        detecter.detectFaceResponse(args -> answers.add((ReadableMap) args[0]));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("初始化失败！请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The face page's answers: one with no picture fails, a picture goes to the file storage.
        context.onActivityResult(activity, 292, Activity.RESULT_OK, new Intent());
        assertEquals("人脸采集失败!", answers.get(0).getString("message"));
        File face = new File(activity.getCacheDir(), "face_live.jpg");
        byte[] bytes = {5, 6, 7};
        Files.write(face.toPath(), bytes);
        // faceLivePath points at a real three-byte file, which is uploaded asynchronously; hence
        // the polling below.
        context.onActivityResult(activity, 292, Activity.RESULT_OK, new Intent().putExtra("faceLivePath", face.getPath()));
        for (int i = 0; i < 300 && answers.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(answers.get(1).getBoolean("status"));
        // The answer's fileName is the key under which the server stored exactly those bytes.
        assertArrayEquals(bytes, server.<Map<String, byte[]>>getState("files", ConcurrentHashMap::new).get(answers.get(1).getString("fileName")));
        // The face page left without a face: the page hears that it was cancelled.
        context.onActivityResult(activity, 292, Activity.RESULT_CANCELED, null);
        assertEquals("人脸采集已取消", answers.get(2).getString("message"));
    }

    @Test
    public void printModuleSetsTheOrderTemplateAndPrintsOnlyOnAConnectedPrinter() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        ZRNPrint print = module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "ZRNPrint");
        List<ReadableMap> answers = new ArrayList<>();

        // Two names are set in turn. The first is accepted; the second is refused with a message,
        // and the stored spec stays at the first.
        print.setOrderPrintTemplate("order_spec_third", args -> answers.add((ReadableMap) args[0]));
        print.setOrderPrintTemplate("order_spec_a4", args -> answers.add((ReadableMap) args[0]));
        assertTrue(answers.get(0).getBoolean("status"));
        assertEquals("设置错误", answers.get(1).getString("msg"));
        assertEquals("order_spec_third", PrintTemplateManager.getInstance().getOrderSpec());

        // No label printer is connected here: the labels are not sent and the page gets no answer.
        WritableNativeMap label = new WritableNativeMap();
        label.putString("name", "张三");
        label.putString("mobile", "13900001111");
        label.putString("billNo", "75310000000002");
        label.putString("goodsShelfCode", "A-3");
        label.putString("takeCode", "1024");
        WritableNativeArray labels = new WritableNativeArray();
        labels.add(label);
        print.printLadingCode(labels, args -> answers.add((ReadableMap) args[0]));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("打印机设备已断开，请重连！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, answers.size());

        // On a connected printer a home delivery's label (deliveryDoor) takes the home delivery template of the paper's size.
        String mac = "00:11:22:33:44:D1";
        // Connects a label printer at that address and returns a stream from which its printed
        // output can be read.
        PipedInputStream paper = PrintLadingCodeTest.connectLabelPrinter(mac);
        try {
            WritableNativeMap door = new WritableNativeMap();
            door.putString("name", "张三");
            door.putString("mobile", "13900001111");
            door.putString("billNo", "75310000000003");
            door.putString("takeCode", "1025");
            door.putBoolean("deliveryDoor", true);
            WritableNativeArray doors = new WritableNativeArray();
            doors.add(door);
            print.printLadingCode(doors, args -> answers.add((ReadableMap) args[0]));
            shadowOf(Looper.getMainLooper()).idle();
            String sheet = BluetoothActivityTest.printedSoFar(paper);
            // The printed text opens with the template name on its own line and carries the bill
            // code as a JSON field. On failure the assertion message shows the whole sheet.
            assertTrue(sheet, sheet.startsWith("home_delivery_40_30\n") && sheet.contains("\"billCode\":\"75310000000003\""));
        } finally {
            // Disconnected in finally, so the printer does not stay connected for later tests in
            // the same process.
            DeviceManager.getInstance().disconnect(mac);
        }
    }

    @Test
    public void configAndLocationModulesAnswerWithTheAppsStateAndTheLastFix() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        LegoReactNativeHost host = ZRN.INSTANCE.getReactHostManager().getReactHost("", "");

        ReadableMap envs = ((ZRNBaseConfig) module(host, context, "ZRNBaseConfig")).envs();
        // envs reports the build as production and the bundle id as the app's package name.
        assertTrue(envs.getBoolean("isProduction"));
        assertEquals(context.getPackageName(), envs.getString("bundleId"));

        // The location module answers with these static fields as its last fix, so setting them is
        // all the test needs.
        DeviceUtil.latitude = 31.23;
        DeviceUtil.longitude = 121.47;
        List<ReadableMap> fixes = new ArrayList<>();
        ((ZRNLocation) module(host, context, "ZRNLocation")).getBackgroundLocation(null, args -> fixes.add((ReadableMap) args[0]));
        // The values come back exactly (delta 0): 121.47 and 31.23 in, the same out.
        assertEquals(121.47, fixes.get(0).getDouble("lng"), 0);
        assertEquals(31.23, fixes.get(0).getDouble("lat"), 0);
    }

    @Test
    public void containersStoreModuleGivesBackWhatThePageKeptUntilItIsCleared() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        RNStore store = module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "ZRNStore");
        WritableNativeMap draft = new WritableNativeMap();
        draft.putString("billCode", "75310000000003");
        List<Object> read = new ArrayList<>();

        // The calls run in the order set, get, clear, get. The first read gets the map back with
        // its bill code; the read after clear gets null.
        store.set("inbound_draft", draft);
        store.get("inbound_draft", args -> read.add(args[0]));
        store.clear("inbound_draft");
        store.get("inbound_draft", args -> read.add(args[0]));
        assertEquals("75310000000003", ((ReadableMap) read.get(0)).getString("billCode"));
        assertNull(read.get(1));
    }

    @Test
    public void wechatModuleOpensNoAppletOnADeviceWithoutWeChat() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        WritableNativeMap applet = new WritableNativeMap();
        applet.putString("appletId", "gh_station");
        ((ZRNWechat) module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "ZRNWechat")).openApplet(applet);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设备未安装微信，请先安装!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filePickerHandsThePickedFileBackToThePage() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        android.app.Activity page = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Resuming the context on this activity makes it the one that starts the chooser.
        context.onHostResume(page);
        ZRNIntentFilePicker picker = module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "ZRNIntentFilePicker");
        List<ReadableMap> picked = new ArrayList<>();
        picker.chooseFile(args -> picked.add((ReadableMap) args[0]));

        // The module starts a chooser for result. Its request code is reused below so the results
        // reach the module.
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.intent.getAction());
        java.io.File file = java.io.File.createTempFile("manifest", ".csv");
        java.nio.file.Files.write(file.toPath(), "75310000000003,A-3".getBytes());
        // A cancel on the same request code comes first. It adds no answer, so only the later pick
        // is counted.
        context.onActivityResult(page, chooser.requestCode, android.app.Activity.RESULT_CANCELED, null);
        context.onActivityResult(page, chooser.requestCode, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        assertEquals(1, picked.size());
        assertEquals(file.getPath(), picked.get(0).getString("filePath"));
        // fileSize is the byte length of "75310000000003,A-3": 14 digits, a comma and 3 characters
        // make 18.
        assertEquals(18, picked.get(0).getDouble("fileSize"), 0);
        assertTrue(file.delete());
    }

    /** Two picked documents without a name each keep their own copy. */
    @Test
    public void twoPickedDocumentsWithoutANameKeepTheirOwnContent() throws Exception {
        Context context = Boot.application();
        Uri first = Uri.parse("content://docs/1");
        Uri second = Uri.parse("content://docs/2");
        // The two content URIs have no display name; the shadow content resolver gives each its
        // own stream.
        shadowOf(context.getContentResolver()).registerInputStream(first, new java.io.ByteArrayInputStream("first".getBytes()));
        shadowOf(context.getContentResolver()).registerInputStream(second, new java.io.ByteArrayInputStream("second".getBytes()));
        // getPathFromUri writes each document out to a file and returns its path. Reading both
        // back shows the second did not overwrite the first.
        String firstPath = com.brivitro.families.ztofamilies.FileUtil.getPathFromUri(context, first);
        String secondPath = com.brivitro.families.ztofamilies.FileUtil.getPathFromUri(context, second);
        assertEquals("first", new String(Files.readAllBytes(new File(firstPath).toPath())));
        assertEquals("second", new String(Files.readAllBytes(new File(secondPath).toPath())));
    }

    @Test
    public void memoryModuleKeepsThePagesValuesAndReadsTheAppsOwn() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        ZRNMemory memory = module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""),
                new ReactApplicationContext(Boot.application()), "ZRNMemory");

        // The login kept the operator's access token in the app's own store: the page reads it as a global value.
        WritableNativeMap token = new WritableNativeMap();
        token.putString("key", "token");
        // Only key is given, no fileName, and what comes back is the token the login stored.
        String kept = memory.getString(token);
        assertFalse(kept.isEmpty());

        WritableNativeMap draft = new WritableNativeMap();
        draft.putString("fileName", "rn_inbound");
        draft.putString("key", "shelf");
        draft.putInt("value", 12);
        memory.setInt(draft);
        // getInteger reads back 12 from the same fileName and key that setInt wrote.
        assertEquals(12, (int) memory.getInteger(draft));
        memory.clear(draft);
        // After clear, the same lookup gives 0.
        assertEquals(0, (int) memory.getInteger(draft));
    }

    @Test
    public void scanModuleHandsTheCodeReadOnTheScanPageToThePage() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        Activity page = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        // The logged-in main screen becomes the context's current activity, so the scan page is
        // started from it.
        context.onHostResume(page);
        List<ReadableMap> read = new ArrayList<>();
        ((ZRNScan) module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "ZRNScan"))
                .show(new WritableNativeMap(), args -> read.add((ReadableMap) args[0]));

        Activity scan = Boot.follow(page);
        assertTrue(String.valueOf(scan), scan instanceof com.brivitro.families.ztofamilies.business.scan.ScanActivity);
        // Once the code is read, the scan page finishes with a result.
        assertTrue(Boot.scan(scan, "75312345678901"));
        assertTrue(scan.isFinishing());
        ShadowActivity shown = shadowOf(scan);
        // The scan page's result is handed back by hand under request code 1092, the code the
        // module answers scans on.
        context.onActivityResult(page, 1092, shown.getResultCode(), shown.getResultIntent());
        assertEquals(1, read.size());
        assertEquals("75312345678901", read.get(0).getString("content"));
    }

    @Test
    public void aPictureThatThePageRecordsWaitsAndThoseDoneGoWithTheirFiles() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        ZRNInboundSQLModule module = module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "ZRNInboundSQLModule");
        // JT101's file belongs to a parcel already sent out; JT102's is the picture about to be
        // recorded.
        File done = new File(context.getCacheDir(), "JT101.jpg");
        File recorded = new File(context.getCacheDir(), "JT102.jpg");
        Files.write(done.toPath(), new byte[]{1});
        Files.write(recorded.toPath(), new byte[]{2});
        // A picture whose parcel went out (the outbound pages mark it so); the device's table outlives the test.
        ExpressWaybillRecordDao dao = new ExpressWaybillRecordDao();
        dao.insert(ExpressWaybillRecord.create("dev", "JT101", "ZTO", null, done.getPath(), 1));
        dao.updateStatus("JT101", 2);
        // Counted just before the insert, so the new picture must raise it by exactly one.
        long pending = dao.countPending();

        WritableNativeMap picture = new WritableNativeMap();
        picture.putString("billCode", "JT102");
        picture.putString("ecCode", "ZTO");
        picture.putString("ecLogo", "");
        picture.putString("localImgPath", recorded.getPath());
        // Recording a new picture removes the files of finished ones: afterwards the done file is
        // gone and the newly recorded one stays.
        module.insertWbImage(picture);

        assertFalse(done.exists());
        assertTrue(recorded.exists());
        assertEquals(pending + 1, dao.countPending());
        // The table outlives the test, so JT102 gets status 2 like JT101 before deleteBound runs.
        dao.updateStatus("JT102", 2);
        dao.deleteBound();
    }

    /**
     * Native graphics mode makes Bitmap pixels and compression produce real image bytes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mediaUploaderAnswersAnAlbumPhotoOnceAsAJpegWithinItsSizeLimit() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(page);
        ZRNMediaUploader uploader = module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "ZRNMediaUploader");
        List<ReadableMap> answers = new ArrayList<>();
        WritableNativeMap album = new WritableNativeMap();
        // actionType 2 makes the module open the album with ACTION_PICK. compressMaxSize is in KB,
        // as the 20 × 1024 check on the saved file shows.
        album.putInt("actionType", 2);
        album.putInt("compressMaxSize", 20);
        uploader.choosePhoto(album, args -> answers.add((ReadableMap) args[0]));
        // choosePhoto starts the album pick for result; its request code drives the results below.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());

        // A noisy picture, so that a JPEG of it is well over 20 KB at high quality
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same noisy image on every run.
        Random random = new Random(1);
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 600; x++) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        File source = new File(page.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent chosen = new Intent().setData(Uri.fromFile(source));
        // A result under another request code (the asked one plus 100) is ignored, and so is a
        // cancel under the right one: there are still no answers after both.
        context.onActivityResult(page, asked.requestCode + 100, Activity.RESULT_OK, chosen);
        context.onActivityResult(page, asked.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(0, answers.size());
        // The same pick is delivered twice, yet it must yield a single answer.
        context.onActivityResult(page, asked.requestCode, Activity.RESULT_OK, chosen);
        context.onActivityResult(page, asked.requestCode, Activity.RESULT_OK, chosen);

        assertEquals(1, answers.size());
        assertEquals(1, answers.get(0).getInt("type"));
        File saved = new File(answers.get(0).getString("imagePath"));
        // The saved JPEG is not empty and fits the limit of 20 × 1024 = 20480 bytes.
        assertTrue(saved.length() > 0 && saved.length() <= 20 * 1024);
        // size reports the saved file's length in bytes, compared exactly.
        assertEquals(saved.length(), answers.get(0).getDouble("size"), 0);
    }

    @Test
    public void printModuleDownloadsTheFirmwareThenFindsNoPrinterToUpgrade() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        HttpServer firmwareHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] firmware = "firmware-v2".getBytes();
        // Only this path is served. The JDK server answers any other path with 404, so the second
        // download fails.
        firmwareHost.createContext("/printerOS.upd", exchange -> {
            exchange.sendResponseHeaders(200, firmware.length);
            exchange.getResponseBody().write(firmware);
            exchange.close();
        });
        firmwareHost.start();
        String url = "http://127.0.0.1:" + firmwareHost.getAddress().getPort();
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
        ZRNPrint print = module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "ZRNPrint");
        // Synchronized because the answers may arrive on threads other than the test's.
        List<ReadableMap> answers = Collections.synchronizedList(new ArrayList<>());
        try {
            print.updateOS(url + "/printerOS.upd", "2", args -> answers.add((ReadableMap) args[0]));
            print.updateOS(url + "/none.upd", "2", args -> answers.add((ReadableMap) args[0]));
            Boot.waitFor(() -> answers.size() >= 2);
        } finally {
            firmwareHost.stop(0);
        }
        List<String> messages = List.of(answers.get(0).getString("message"), answers.get(1).getString("message"));
        // containsAll keeps the check independent of which call answers first. The good download
        // fails at the upgrade step, since no printer is connected; the missing file fails at the
        // download.
        assertTrue(messages.toString(), messages.containsAll(List.of("固件升级失败！", "固件下载失败！")));
        // The good download is saved under its file name in the app's download directory, holding
        // the served bytes.
        assertArrayEquals(firmware, Files.readAllBytes(new File(FileDirUtils.getDownloadDir(context), "printerOS.upd").toPath()));
    }

    @Test
    public void areaPickerOpensOverThePageAtItsAreaAndHandsTheChosenOneBack() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        // 宁波市 has no districts: the picker leaves it out, so 杭州市 keeps its own districts.
        Boot.application().getSharedPreferences(BaseInfoConfigDao.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(BaseInfoConfigDao.AREA, "[{id:1,parentId:-1,name:'浙江省'},{id:2,parentId:-1,name:'江苏省'},"
                        + "{id:10,parentId:1,name:'宁波市'},{id:11,parentId:1,name:'杭州市'},{id:21,parentId:2,name:'南京市'},"
                        + "{id:111,parentId:11,name:'西湖区'},{id:112,parentId:11,name:'滨江区'},{id:211,parentId:21,name:'玄武区'}]")
                .commit();
        // The area list was written with commit, which returns only after the write, so it is in
        // place before the module reads it.
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(page);
        ZRNDialog areas = module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "ZRNDialog");
        List<ReadableMap> answers = new ArrayList<>();
        areas.initProvinces(args -> answers.add((ReadableMap) args[0]));
        // initProvinces answers asynchronously; initSuccess true means the area list loaded.
        Boot.waitFor(() -> !answers.isEmpty());
        assertTrue(answers.get(0).getBoolean("initSuccess"));

        WritableNativeMap shown = new WritableNativeMap();
        // isSelected with the three ids opens the picker preset to the province, city and district
        // that the confirm tap hands back.
        shown.putBoolean("isSelected", true);
        shown.putString("provinceId", "1");
        shown.putString("cityId", "11");
        shown.putString("areaId", "112");
        areas.showProvincesDialog(shown, args -> answers.add((ReadableMap) args[0]));
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is the page's dialog (one on the application's context gets no window on a device).
        assertSame(page, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        // Tapping the confirm button without changes returns the preselected area with its names
        // and id. If the tap fails, the message lists the visible texts.
        assertTrue(Boot.visibleTexts(page).toString(), Boot.tap(page, "确定"));
        assertEquals("浙江省 杭州市 滨江区 112", answers.get(1).getString("provinceContent") + " "
                + answers.get(1).getString("cityContent") + " " + answers.get(1).getString("areaContent") + " "
                + answers.get(1).getString("areaId"));
    }

    @Test
    public void alipayModuleHandsTheSignInAndPaymentAnswersToThePage() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
        TRNAlipay alipay = module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "TRNAlipay");
        List<ReadableMap> answers = new ArrayList<>();
        WritableNativeMap auth = new WritableNativeMap();
        auth.putString("authInfo", "apiname=com.alipay.account.auth");
        // The sign-in answers at once, with status false and the helper's unavailable message.
        alipay.authen(auth, args -> answers.add((ReadableMap) args[0]));
        // Set before pay so pay answers with this result, and cleared in finally so later tests
        // start without one.
        AlipayAuthHelper.setPayResult("9000");
        WritableNativeMap order = new WritableNativeMap();
        order.putString("orderStr", "out_trade_no=RN-PAY-1");
        try {
            alipay.pay(order, args -> answers.add((ReadableMap) args[0]));
        } finally {
            AlipayAuthHelper.setPayResult(null);
        }
        assertFalse(answers.get(0).getBoolean("status"));
        assertEquals(AlipayAuthHelper.UNAVAILABLE, answers.get(0).getString("message"));
        assertTrue(answers.get(1).getBoolean("status"));
        assertEquals("9000", answers.get(1).getString("result"));
    }

    @Test
    public void photoTakenForABusinessIsKeptOnTheDeviceAndHandedToThePage() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Permissions are granted up front, so takePhotoNoUpload goes straight to the camera.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        context.onHostResume(page);
        ZRNMediaUploader uploader = module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "ZRNMediaUploader");
        List<ReadableMap> answers = new ArrayList<>();
        uploader.takePhotoNoUpload("signPhoto", args -> answers.add((ReadableMap) args[0]));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // The camera's picture comes as a Bitmap in the data extra. The module saves it to a file
        // and answers with that path and type 1.
        context.onActivityResult(page, camera.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        assertEquals(1, answers.get(0).getInt("type"));
        assertTrue(new File(answers.get(0).getString("imagePath")).length() > 0);
    }

    @Test
    public void captchaAskedAgainShowsOnThePageInFrontAfterTheFirstPageIsGone() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        ZRNLogin login = module(ZRN.INSTANCE.getReactHostManager().getReactHost("", ""), context, "ZRNLogin");
        // The controller is kept so the first activity can be paused, stopped and destroyed after
        // the dialog is shown on it.
        ActivityController<AppCompatActivity> first = Robolectric.buildActivity(AppCompatActivity.class).setup();
        context.onHostResume(first.get());
        login.showCaptchaDialog(args -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // The first activity is destroyed here, so the second request must not reach it.
        first.pause().stop().destroy();

        AppCompatActivity second = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        context.onHostResume(second);
        login.showCaptchaDialog(args -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by its tag in the second activity's fragment manager.
        assertTrue(second.getSupportFragmentManager().findFragmentByTag(DialogManager.InputDialog.TAG) != null);
    }

    @Test
    public void pageReadsTheSignedInUserThenTheLoginModuleSignsThemOutToTheLoginPageWithTheirPhone() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        Activity page = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        ReactApplicationContext context = new ReactApplicationContext(Boot.application());
        context.onHostResume(page);
        LegoReactNativeHost host = ZRN.INSTANCE.getReactHostManager().getReactHost("", "");
        // getUser reads the signed-in user: a non-empty token and the phone used to log in.
        ReadableMap signedIn = ((ZRNBaseConfig) module(host, context, "ZRNBaseConfig")).getUser();
        assertFalse(signedIn.getString("token").isEmpty());
        assertEquals("13800000000", signedIn.getString("mobile"));
        ZRNLogin login = module(host, context, "ZRNLogin");

        // goLogin followed by clearAppData removes the current user and finishes the main screen.
        login.goLogin();
        login.clearAppData();
        assertNull(UserManager.getInstance().getCurrentUser());
        assertTrue(page.isFinishing());
        // the login page in the account screens, its phone filled in, logs in again
        Activity loginPage = Boot.follow(page);
        assertTrue(loginPage instanceof AccountMainActivity);
        // If the phone is not among the visible texts, the message lists them.
        assertTrue(Boot.visibleTexts(loginPage).toString(), Boot.visibleTexts(loginPage).contains("[13800000000]"));
        // Logging in again from that page reaches the main screen.
        assertTrue(Boot.logIn(loginPage, "13800000000", "Station2024") instanceof MainActivity);
    }
}

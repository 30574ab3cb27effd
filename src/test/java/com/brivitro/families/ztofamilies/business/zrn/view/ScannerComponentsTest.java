package com.brivitro.families.ztofamilies.business.zrn.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.brivitro.families.ztofamilies.ImageFileHelper;
import com.brivitro.families.ztofamilies.business.zrn.AppReactPackage;
import com.brivitro.libscanner.TxScannerView;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The scanner component (TXScannerView) mounted on a page takes the page's rules through its
 * module (RNTScannerView), and the module's photo of a bill comes back with the bill's code.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerComponentsTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void pageSetsTheMountedScannersRuleAndTakesABillsPhoto() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReactApplicationContext page = new ReactApplicationContext(Boot.application());
        page.onHostResume(activity);
        AppReactPackage appPackage = new AppReactPackage();
        TxScannerView scanner = null;
        for (ViewManager manager : appPackage.createViewManagers(page)) {
            if (manager.getName().equals("TXScannerView")) {
                scanner = (TxScannerView) manager.createView(new ThemedReactContext(page, activity));
            }
        }
        scanner.setId(41);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(scanner);
        TXScannerModule module = null;
        for (NativeModule candidate : appPackage.createNativeModules(page)) {
            if (candidate.getName().equals("RNTScannerView")) {
                module = (TXScannerModule) candidate;
            }
        }

        WritableNativeMap rulers = new WritableNativeMap();
        rulers.putString("imageRuler", "^78\\d{10}$");
        module.setRulers(41, rulers);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("^78\\d{10}$", scanner.getImageRuler());

        // a camera app is there to take the photo
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "CameraActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        List<ReadableMap> answers = new ArrayList<>();
        module.manuallyTakePhoto("781234567890", args -> answers.add((ReadableMap) args[0]));
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(ImageFileHelper.INSTANCE.getPhotoDir(activity), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        page.onActivityResult(activity, 0x465, Activity.RESULT_OK, null);

        assertEquals("781234567890", answers.get(0).getString("barcode"));
    }
}

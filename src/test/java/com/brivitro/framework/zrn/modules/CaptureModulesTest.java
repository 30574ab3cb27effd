/*
 * Creates the camera and screenshot native modules from LegoReactPackage against a new activity
 * and React context. Each is called as a page would call it, with a callback that records the
 * answer. The test plays the system camera's part by writing the output file itself and delivering
 * the activity result. A photo is answered with imagePath and size, and a video with type,
 * videoPath and size. The video answer is awaited because it is not there as soon as the result is
 * delivered.
 */
package com.brivitro.framework.zrn.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.framework.zrn.LegoReactPackage;
import com.brivitro.start.Boot;
import com.brivitro.start.FileProviderFolders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The container's camera (ZRNCamera: a photo or a video) and screenshot (ZRNScreenshot) modules hand the page the files they make. */
@RunWith(RobolectricTestRunner.class)
public class CaptureModulesTest {

    /**
     * A JUnit rule, so its setup and teardown run around each test method.
     */
    @Rule
    public final FileProviderFolders fileProviderFolders = new FileProviderFolders();

    private AppCompatActivity activity;
    private ReactApplicationContext page;

    /**
     * Each call builds a new activity and context and stores them in the fields, so a test calls
     * this before using activity or page. It returns the first module with the given name, cast
     * unchecked to the caller's type, and throws an AssertionError if none matches.
     */
    private <T extends NativeModule> T module(String name) throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page = new ReactApplicationContext(Boot.application());
        page.onHostResume(activity);
        for (NativeModule module : new LegoReactPackage().createNativeModules(page)) {
            if (module.getName().equals(name)) {
                @SuppressWarnings("unchecked") T found = (T) module;
                return found;
            }
        }
        throw new AssertionError("no module " + name);
    }

    @Test
    public void photoTakenWithTheSystemCameraIsHandedToThePage() throws Exception {
        // The camera permission is granted before showCamera, whose capture intent is asserted
        // next.
        shadowOf(Boot.application()).grantPermissions(Manifest.permission.CAMERA);
        RNCamera camera = module("ZRNCamera");
        List<ReadableMap> answers = new ArrayList<>();
        camera.showCamera("photo", args -> answers.add((ReadableMap) args[0]));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // the camera writes the photo where it was asked to
        Files.write(new File(camera.mOutputPath).toPath(), new byte[321]);
        // The result comes through the context with the module's TAKE_PHOTO request code and no
        // data, so the answer can only come from the file at mOutputPath.
        page.onActivityResult(activity, RNCamera.TAKE_PHOTO, Activity.RESULT_OK, null);

        assertEquals(camera.mOutputPath, answers.get(0).getString("imagePath"));
        // size is the file's length in bytes read as a double: 321 bytes gives 321.0.
        assertEquals(321.0, answers.get(0).getDouble("size"), 0);
    }

    @Test
    public void screenCaptureIsSavedAndItsPathHandedToThePage() throws Exception {
        RNScreenshot screenshot = module("ZRNScreenshot");
        List<Object> answers = new ArrayList<>();
        // The callback's first argument is the saved file's path.
        screenshot.captureScreen(args -> answers.add(args[0]));
        shadowOf(Looper.getMainLooper()).idle();

        File saved = new File((String) answers.get(0));
        // A file longer than zero bytes shows that the screen was captured and written.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void videoRecordedWithTheSystemCameraIsHandedToThePage() throws Exception {
        shadowOf(Boot.application()).grantPermissions(Manifest.permission.CAMERA);
        RNCamera camera = module("ZRNCamera");
        List<ReadableMap> answers = new ArrayList<>();
        camera.showCamera("video", args -> answers.add((ReadableMap) args[0]));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        Files.write(new File(camera.mOutputPath).toPath(), new byte[512]);
        page.onActivityResult(activity, RNCamera.TAKE_VIDEO, Activity.RESULT_OK, null);
        // Unlike the photo answer, the video answer is waited for, since it is not in place right
        // after the result is delivered.
        Boot.waitFor(() -> !answers.isEmpty());

        assertEquals(0, answers.get(0).getInt("type"));
        assertEquals(camera.mOutputPath, answers.get(0).getString("videoPath"));
        assertEquals(512.0, answers.get(0).getDouble("size"), 0);
    }
}

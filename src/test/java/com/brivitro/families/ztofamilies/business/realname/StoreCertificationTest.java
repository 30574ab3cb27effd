/*
 * Walks the store certification flow screen by screen under Robolectric: the status page opens
 * step one, step one leads to step two or, for a trial, submits at once, and a submission ends on
 * a success page whose button returns to the status page. Before each test a stub backend starts
 * and a user with a depot code unique to the run is saved. The camera, storage and audio
 * permissions are granted and a camera activity is registered so that the capture intent resolves.
 * Pickers and the camera never run; the helpers take the intent the screen started last and hand
 * back a result, first writing the photo where the camera was told to put it.
 */
package com.brivitro.families.ztofamilies.business.realname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.realname.view.MarketRealNameStatusActivity;
import com.brivitro.families.ztofamilies.business.realname.view.MarketRealNameStepOneActivity;
import com.brivitro.families.ztofamilies.business.realname.view.MarketRealNameStepTwoActivity;
import com.brivitro.families.ztofamilies.business.realname.view.VerifyInfoSubmitSuccessActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.start.FileProviderFolders;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** Store certification: the status page, the two steps, and the status the backend then holds. */
@RunWith(RobolectricTestRunner.class)
public class StoreCertificationTest {

    @Rule
    public final FileProviderFolders fileProviderFolders = new FileProviderFolders();

    private Application app;
    /**
     * The backend's approvals keyed by depot code; it is the same map the server writes to, so
     * whatever is submitted can be read back here.
     */
    private Map<String, JsonObject> approvals;

    @Before
    public void boot() throws Exception {
        app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // The supplier creates the map if the server does not hold one yet.
        approvals = server.getState("storeApprovals", java.util.concurrent.ConcurrentHashMap::new);
        CurrentUserInfo user = new CurrentUserInfo();
        // System.nanoTime() gives each test a station of its own, so an approval stored by one
        // test never shows on another test's status page.
        user.setDepotCode("D-RN" + System.nanoTime());
        user.setStaffCode("S01");
        user.setName("张三");
        user.setMobile("13800000000");
        UserManager.getInstance().saveUser(user);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // A ResolveInfo is registered for ACTION_IMAGE_CAPTURE so the capture intent resolves
        // under Robolectric's package manager; its package and class names only need to exist.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Answers the picker or camera that the screen opened last, as the device would. */
    private void answer(Activity screen, Intent data) {
        // getNextStartedActivity consumes the intent, so each answer goes to the screen's requests
        // in the order they were made, and that same intent is passed back as the request the
        // result belongs to.
        Intent request = shadowOf(app).getNextStartedActivity();
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** Writes the photo in the screen's photo folder under the name that the camera was given (its EXTRA_OUTPUT), as the device's camera does. */
    private void shoot(File folder, byte[] photo) throws Exception {
        // Peeking leaves the intent queued, so shoot() has to run before answer(), which consumes
        // the intent whose EXTRA_OUTPUT names the file.
        Uri output = shadowOf(app).peekNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the output Uri's last path segment is used, joined to the folder given by the
        // caller.
        Files.write(new File(folder, output.getLastPathSegment()).toPath(), photo);
    }

    private static File file(String name) throws Exception {
        // The content is four fixed bytes; the tests check only paths and request fields, never
        // the bytes themselves.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        return file;
    }

    private Activity statusPage() throws Exception {
        // The status page is started from a plain host activity and then taken from it with
        // Boot.follow, as it would be reached from another screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.startActivity(new Intent(home, MarketRealNameStatusActivity.class));
        return Boot.follow(home);
    }

    @Test
    public void aStoreCertifiedInTwoStepsIsUnderReviewOnItsStatusPage() throws Exception {
        Activity status = statusPage();
        // The status comes from the backend, so the row is checked only once it shows 待认证.
        Boot.waitFor(() -> text(status, R.id.tv_category_review_status).equals("待认证"));
        assertEquals("待认证", text(status, R.id.tv_category_review_status));

        status.findViewById(R.id.rl_category_review_container).performClick();
        MarketRealNameStepOneActivity one = (MarketRealNameStepOneActivity) Boot.follow(status);
        assertEquals("张三", one.editTextRealName.getText().toString());
        // An ID number that the screen accepts, unlike the one in the refusal test.
        one.editTextIdcard.setText("11010519491231002X");
        one.imageViewSelfie.performClick();
        answer(one, new Intent().setData(Uri.fromFile(file("front.jpg"))));
        one.imageViewHandheldIdCard.performClick();
        answer(one, new Intent().setData(Uri.fromFile(file("back.jpg"))));
        // The picked photos are handled asynchronously, so the step does not move on until the
        // back photo is set on the request.
        Boot.waitFor(() -> one.request.getIdentityBackPhoto() != null);
        one.nextTextView.performClick();
        // Step one starts the next screen asynchronously, so it is followed only once an intent
        // has been started.
        Boot.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        MarketRealNameStepTwoActivity two = (MarketRealNameStepTwoActivity) Boot.follow(one);
        // Step two receives step one's request, which still carries the ID number entered there.
        assertEquals("11010519491231002X", two.request.getIdentityCode());
        two.imageViewStoreFront.performClick();
        // The folder comes from imagePath, the path the screen set for its capture, and the photo
        // is written before answer() consumes the intent.
        shoot(new File(two.imagePath).getParentFile(), new byte[]{5, 6});
        // The camera's result carries no data; the screen reads the file it asked the camera to
        // write.
        answer(two, new Intent());
        Boot.waitFor(() -> two.request.getStoreOutdoorPhoto() != null);
        two.imageViewIndoor.performClick();
        shoot(new File(two.imagePath).getParentFile(), new byte[]{7, 8});
        answer(two, new Intent());
        Boot.waitFor(() -> two.request.getStoreIndoorPhoto() != null);
        two.mDraweeDoorVideo.performClick();
        // Lets the click's work run so that the video request has been started before it is
        // answered.
        Boot.idle();
        // The video comes back as a path in the intent_path extra, not as a Uri.
        answer(two, new Intent().putExtra("intent_path", file("door.mp4").getAbsolutePath()));
        Boot.waitFor(() -> two.request.getStoreVideo() != null);
        two.findViewById(R.id.tv_submit).performClick();
        Boot.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        VerifyInfoSubmitSuccessActivity done = (VerifyInfoSubmitSuccessActivity) Boot.follow(two);
        // The backend's stored application for this station carries the name that was filled into
        // step one.
        assertEquals("张三", approvals.get(UserManager.getInstance().getCurrentUser().getDepotCode()).get("authName").getAsString());
        done.btn.performClick();
        Activity after = Boot.follow(done);
        // Back on the status page, the certification row is expected to have moved to 审核中.
        Boot.waitFor(() -> text(after, R.id.tv_category_review_status).equals("审核中"));
        assertEquals("审核中", text(after, R.id.tv_category_review_status));
    }

    @Test
    public void aTrialApplicationIsSentFromStepOneAndItsRowIsUnderReview() throws Exception {
        Activity status = statusPage();
        Boot.waitFor(() -> text(status, R.id.tv_free_trial_status).equals("未申请"));
        // The certification row's notice has its one button, 我知道了.
        status.findViewById(R.id.tv_category_review).performClick();
        Boot.idle();
        // The notice's texts are read from the first window that Boot lists for the status
        // activity.
        java.util.List<String> notice = Boot.texts(Boot.windows(status).get(0));
        assertEquals("[门店认证状态, 通过认证的门店，可以操作入库，装修认证达标有机会享受平台对应补贴, 我知道了]", notice.toString());
        Boot.tap(status, "我知道了");
        // The trial row opens the same step one, but its button reads 提交, so the trial is sent
        // from step one itself.
        status.findViewById(R.id.rl_free_trial_container).performClick();
        MarketRealNameStepOneActivity one = (MarketRealNameStepOneActivity) Boot.follow(status);
        assertEquals("提交", one.nextTextView.getText().toString());
        one.editTextIdcard.setText("11010519491231002X");
        one.imageViewSelfie.performClick();
        answer(one, new Intent().setData(Uri.fromFile(file("front.jpg"))));
        one.imageViewHandheldIdCard.performClick();
        answer(one, new Intent().setData(Uri.fromFile(file("back.jpg"))));
        Boot.waitFor(() -> one.request.getIdentityBackPhoto() != null);
        one.nextTextView.performClick();
        Boot.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        // There is no step two here: the success page follows step one directly, titled as the
        // trial application.
        Activity done = Boot.follow(one);
        assertEquals("试用申请", text(done, R.id.toolbar_title));
        ((VerifyInfoSubmitSuccessActivity) done).btn.performClick();
        Activity after = Boot.follow(done);
        Boot.waitFor(() -> text(after, R.id.tv_free_trial_status).equals("审核中"));
        assertEquals("审核中", text(after, R.id.tv_free_trial_status));
        // Only the trial row changes; the certification row stays 待认证.
        assertEquals("待认证", text(after, R.id.tv_category_review_status));
    }

    @Test
    public void anInvalidIdNumberIsRefusedAndNothingGoesOn() throws Exception {
        Activity status = statusPage();
        status.findViewById(R.id.rl_category_review_container).performClick();
        MarketRealNameStepOneActivity one = (MarketRealNameStepOneActivity) Boot.follow(status);
        // Differs from the accepted number only in its last character, and the screen refuses it.
        one.editTextIdcard.setText("110105194912310021");
        one.nextTextView.performClick();
        Boot.idle();
        assertEquals("身份证号不合法", ShadowToast.getTextOfLatestToast());
        // The toast is the only response, and no screen has been started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

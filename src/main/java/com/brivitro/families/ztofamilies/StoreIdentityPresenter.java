package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.marketdomin.entity.request.RealNameImgUploadRequ;
import com.brivitro.marketdomin.entity.request.SaveStoreApproveRequ;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.realname.RealNameUploadImageResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The store certification's first step (and the trial application) on the backend at the app's
 * base URL, for the logged-in user's station: the details given before, the backend's check of
 * the ID number, the ID card's two photos (picked from the device's pictures and uploaded), and
 * the trial application sent. A refusal is shown as the backend's message.
 */
public class StoreIdentityPresenter {

    public interface Api {
        @POST("store/approveInfo")
        Call<HttpResult<SaveStoreApproveRequ>> approveInfo(@Body Map<String, Object> body);

        @POST("store/tryoutInfo")
        Call<HttpResult<SaveStoreApproveRequ>> tryoutInfo(@Body Map<String, Object> body);

        @POST("store/verifyIdCard")
        Call<HttpResult<Boolean>> verifyIdCard(@Body Map<String, Object> body);

        @POST("store/uploadImage")
        Call<HttpResult<RealNameUploadImageResult>> uploadImage(@Body RealNameImgUploadRequ request);

        @POST("store/tryoutApply")
        Call<HttpResult<Object>> tryoutApply(@Body SaveStoreApproveRequ request);
    }

    /** The upload types of the ID card's front (0) and back (1) photos. */
    static final String[] PHOTO_TYPES = {"identityFrontPhoto", "identityBackPhoto"};

    private final StoreIdentityView view;
    private final Api api;
    private final BackendCalls calls = new BackendCalls();

    public StoreIdentityPresenter(StoreIdentityView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    /** The certification details that the station gave before (id "-1": its latest). */
    public void loadRequest(String id) {
        Map<String, Object> body = BackendCalls.station();
        body.put("id", id);
        calls.enqueue(api.approveInfo(body), answer(view::showApproveInfo));
    }

    /** The trial application that the station gave before. */
    public void loadByDepot(String depotCode) {
        Map<String, Object> body = BackendCalls.station();
        body.put("depotCode", depotCode);
        calls.enqueue(api.tryoutInfo(body), answer(view::showApproveInfo));
    }

    public void verifyIdCard(String idCard) {
        Map<String, Object> body = BackendCalls.station();
        body.put("identityCode", idCard);
        calls.enqueue(api.verifyIdCard(body), answer(valid -> view.onIdCardVerified(Boolean.TRUE.equals(valid))));
    }

    /** The trial application is sent. */
    public void submit(SaveStoreApproveRequ request) {
        calls.enqueue(api.tryoutApply(request), answer(result -> view.onVerifySuccess()));
    }

    /** Picks a picture for the photo (0 the front, 1 the back); once uploaded, the view hears it. */
    public void selectPhoto(int type) {
        if (!(view instanceof FragmentActivity)) {
            return;
        }
        PhotoPick pick = new PhotoPick();
        pick.presenter = this;
        pick.type = type;
        ((FragmentActivity) view).getSupportFragmentManager().beginTransaction().add(pick, PhotoPick.TAG).commitNow();
        pick.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PhotoPick.REQUEST_CODE);
    }

    void onPicked(Context context, int type, Uri uri) {
        File file;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            file = new File(PhotoFileCreator.getCacheDir(context, "real_name"), PHOTO_TYPES[type] + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            view.showToast("图片读取失败");
            return;
        }
        RealNameImgUploadRequ request = uploadRequest(PHOTO_TYPES[type], file);
        if (request == null) {
            view.showToast("图片读取失败");
            return;
        }
        String path = Uri.fromFile(file).toString();
        calls.enqueue(api.uploadImage(request), answer(result -> view.onPhotoSelected(type, path, result.getFileName())));
    }

    /** The upload of a file of this type for the logged-in user's station (its content as Base64), or null when it can't be read. */
    static RealNameImgUploadRequ uploadRequest(String imgType, File file) {
        RealNameImgUploadRequ request = new RealNameImgUploadRequ();
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            request.setDepotCode(user.getDepotCode());
            request.setStaffCode(user.getStaffCode());
        }
        request.setImgType(imgType);
        try {
            request.setFile(Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            return null;
        }
        return request;
    }

    private <T> BackendCalls.Answer<T> answer(java.util.function.Consumer<T> onResult) {
        return BackendCalls.Answer.of(onResult, (message, code) -> view.showToast(message));
    }

    /** Stops the calls under way; the page hears nothing more. */
    public void detachView() {
        calls.cancel();
    }

    /** Starts the picture pick for the page and hands the picked picture back to the presenter. */
    public static class PhotoPick extends Fragment {
        static final String TAG = "StoreIdentityPhotoPick";
        static final int REQUEST_CODE = 21;
        StoreIdentityPresenter presenter;
        int type;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Context context = requireContext();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null && presenter != null) {
                presenter.onPicked(context, type, data.getData());
            }
        }
    }
}

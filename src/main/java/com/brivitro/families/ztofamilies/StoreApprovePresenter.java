package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.RealNameImgUploadRequ;
import com.brivitro.marketdomin.entity.request.SaveStoreApproveRequ;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.realname.RealNameUploadImageResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.io.File;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The store certification's second step on the backend at the app's base URL: the store's photos
 * and door video uploaded for the logged-in user's station, then the whole certification (the
 * first step's details with these) sent for review. A progress dialog shows while a call is under
 * way; a refusal is shown as the backend's message.
 */
public class StoreApprovePresenter {

    public interface Api {
        @POST("store/uploadImage")
        Call<HttpResult<RealNameUploadImageResult>> uploadImage(@Body RealNameImgUploadRequ request);

        @POST("store/saveApprove")
        Call<HttpResult<Object>> saveApprove(@Body SaveStoreApproveRequ request);
    }

    private final StoreApproveView view;
    private final Api api;
    private final BackendCalls calls = new BackendCalls();

    public StoreApprovePresenter(StoreApproveView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    /** Uploads the picture (or video) file as this type; the view hears its stored name. */
    public void uploadFile(String type, File file) {
        RealNameImgUploadRequ request = StoreIdentityPresenter.uploadRequest(type, file);
        if (request == null) {
            view.showToast("文件读取失败");
            return;
        }
        view.showProgress("上传中", "正在上传，请稍候");
        calls.enqueue(api.uploadImage(request), answer(result -> view.onFileUploaded(type, android.net.Uri.fromFile(file).toString(), result.getFileName())));
    }

    /** The door video recorded at path. */
    public void uploadVideo(String path) {
        uploadFile(SaveStoreApproveRequ.PHOTO_TYPE_DOOR_VIDEO, new File(path));
    }

    /** Sends the certification for the logged-in user's station. */
    public void submit(SaveStoreApproveRequ request) {
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            request.setDepotCode(user.getDepotCode());
            request.setDepotName(user.getDepotName());
            request.setStaffCode(user.getStaffCode());
        }
        view.showProgress("提交中", "正在提交，请稍候");
        calls.enqueue(api.saveApprove(request), answer(result -> view.onSubmitSuccess()));
    }

    /** The progress dialog closed: the calls still under way answer nothing more. */
    public void onDialogDismissed() {
        calls.cancel();
    }

    private <T> BackendCalls.Answer<T> answer(java.util.function.Consumer<T> onResult) {
        return BackendCalls.Answer.of(result -> {
            view.dismissProgress();
            onResult.accept(result);
        }, (message, code) -> {
            view.dismissProgress();
            view.showToast(message);
        });
    }

    public void detachView() {
        calls.cancel();
    }
}

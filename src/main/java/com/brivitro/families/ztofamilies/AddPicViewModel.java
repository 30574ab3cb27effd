package com.brivitro.families.ztofamilies;

import androidx.fragment.app.Fragment;

import com.brivitro.families.ztofamilies.app.App;

import java.io.File;

/**
 * A problem reason's picture: picked with the app's picture picker (one picture), and uploaded to
 * the file storage, whose name for it is handed to the page as the picture's address.
 */
public class AddPicViewModel {

    private final PicSelectListener<?> listener;

    private final WaybillPictureUpload upload = new WaybillPictureUpload();

    public AddPicViewModel(PicSelectListener<?> listener) {
        this.listener = listener;
    }

    public void selectPic() {
        PictureSelector picker = PictureSelector.getInstance();
        picker.setSelectionMode(SelectMode.SINGLE);
        picker.setSelectCount(1);
        picker.setMediaType(MediaType.PHOTO);
        picker.setOnResult((paths, isOriginal) -> {
            if (paths != null && !paths.isEmpty()) {
                listener.onPicSelected(new File(paths.get(0)));
            }
        });
        picker.open(((Fragment) listener).requireActivity());
    }

    public void uploadPic(File file) {
        upload.store(file.getPath(), picture -> {
            if (picture == null) {
                listener.showError(App.getInstance().getString(R.string.query_exp_pic_fail));
            } else {
                listener.submitResult(picture);
            }
        });
    }
}

package com.brivitro.families.ztofamilies;

import java.io.File;

/** The page that a reason's picture is picked and uploaded for: the picture, the failure, the uploaded picture's address. */
public interface PicSelectListener<T> {

    void onPicSelected(File file);

    void showError(String errorMsg);

    void submitResult(String imgUrl);
}

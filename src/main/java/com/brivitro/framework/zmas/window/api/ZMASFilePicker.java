/*
 * Opens a document browser page through ZRouter and converts the files it returns into a
 * FilePickerResult for the caller. The request's types, extension and multi-selection flags go
 * into the page's query string, and a shared FilePickerCallback travels in the router params. When
 * the page reports back, that callback maps each file's name, path and size, then forwards the
 * result to the callback stored by the most recent show call.
 */
package com.brivitro.framework.zmas.window.api;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.FilePickerCallback;
import com.brivitro.families.ztofamilies.FilePickerResult;
import com.brivitro.framework.filepicker.FilePickerFileInfo;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.request.ZMASFilePickerBean;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 文件选择
 */
@ZMASWindowApi(name = "ZMDocument")
public class ZMASFilePicker {

    /**
     * Holds only the latest caller's callback. If show is called again before the first page
     * reports back, the first result goes to the second caller.
     */
    private ZMASWindowApiCallBack<FilePickerResult> apiCallBack;


    /**
     * One callback instance per ZMASFilePicker. It reads apiCallBack when the result arrives
     * rather than capturing a caller.
     */
    private final FilePickerCallback selectCallback = new FilePickerCallback() {
        @Override
        public void onResult(boolean isCancel, @NonNull List<FilePickerFileInfo> select) {
            FilePickerResult picker = new FilePickerResult();
            // A cancelled pick still passes through the mapping loop; with an empty select list
            // the caller gets the cancel flag and an empty selection.
            picker.setCancel(isCancel);

            List<FilePickerResult.FileInfo> fileInfos = new ArrayList<>();
            for (FilePickerFileInfo info : select) {
                FilePickerResult.FileInfo data = new FilePickerResult.FileInfo();
                data.setName(info.getName());
                data.setPath(info.getPath());
                data.setSize(info.getSize());
                fileInfos.add(data);
            }
            picker.setSelect(fileInfos);
            apiCallBack.onCall(picker);
        }
    };

    /**
     * 显示文件选择
     *
     * @param windowRequest 参数
     * @param back          回调
     */
    @ZMASWindowMethod(name = "show")
    public void show(ZMASWindowRequest<ZMASFilePickerBean> windowRequest, ZMASWindowApiCallBack<FilePickerResult> back) {
        this.apiCallBack = back;
        ZMASFilePickerBean fileBean = windowRequest.getParams();
        Map<String, Object> params = new HashMap<>();
        params.put("selectCallback", selectCallback);
        ZRouterClient zRouterClient = new ZRouterClient.Builder()
                .params(params)
                .build();
        // Values are joined by string concatenation, so a null field becomes the literal text null
        // in the query.
        ZRouter.open("https://lego.brivitro.com.cn/documentBrowser/index.html?types=" + fileBean.types
                + "&showFileExtensions=" + fileBean.showFileExtensions
                + "&allowsMultipleSelection=" + fileBean.allowsMultipleSelection, zRouterClient);
    }
}

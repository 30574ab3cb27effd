/*
 * Shows a batch of problem waybills, lets the user remove rows and pick a problem type, then
 * submits the rows with or without an SMS flag. The list reaches the screen through the shared
 * cache key "problem_list", either from start() or from a JSON "billCodeAll" extra, and initView
 * reads it back. The adapter is only built in onWindowFocusChanged, so the upload buttons work on
 * its rows only after the window has gained focus. ProblemType events set selectedProblemType.
 * submitProblems stores uploadEvent, and closeActivity posts it when it finishes.
 */
package com.brivitro.families.ztofamilies.business.problem.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.BatchProblemView;
import com.brivitro.families.ztofamilies.CacheHelper;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.ProblemPresenter;
import com.brivitro.families.ztofamilies.ProblemType;
import com.brivitro.families.ztofamilies.ProblemUploadRequest;
import com.brivitro.families.ztofamilies.ProblemUploader;
import com.brivitro.families.ztofamilies.RxViewUtil;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.problem.adapter.BatchProblemAdapter;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.request.ProblemInfoRequ;
import com.brivitro.router.annotation.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

@Router(path = "kdcs://zrn/main/batchProblem")
public class BatchProblemActivity extends FBaseActivity implements BatchProblemView {
    @BindView(R.id.btn_upload)
    public Button btnUpload;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_bottom)
    public LinearLayout mBottomLayout;
    @BindView(R.id.layout_top)
    public LinearLayout mTopLayout;
    @BindView(R.id.layout_problem_pic)
    public LinearLayout mLayoutProblemPic;
    @BindView(R.id.draweeview)
    public SimpleDraweeView mDraweeView;
    @BindView(R.id.text_view_reason)
    public TextView mTextViewReason;
    @BindView(R.id.tv_problem_type)
    public TextView tvProblemType;
    @BindView(R.id.button_upload_sms)
    public Button mButtonUploadWithSms;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    
    /**
     * The same list object that is read from the cache; it stays null when nothing was cached, and
     * is replaced by an empty list on the first focus gain.
     */
    public List<ProblemInfoRequ> problemList;
    public ProblemPresenter problemPresenter;
    public BatchProblemAdapter adapter;
    /**
     * Built only in submitProblems from the rows being submitted; while it is null, closeActivity
     * posts nothing.
     */
    public WaybillStatusEvent uploadEvent;
    /**
     * Stays null until a ProblemType event arrives, and is set back to null if a null event
     * arrives; it is passed to the presenter and used by the back button.
     */
    public ProblemType selectedProblemType;

    /**
     * The list goes through the process-wide cache rather than the Intent, so this only works
     * inside the same process; onDestroy clears the key.
     */
    public static void start(Context context, ArrayList<ProblemInfoRequ> problems) {
        Intent starter = new Intent(context, BatchProblemActivity.class);
        CacheHelper.getInstance().put("problem_list", problems);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_problem;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection must come first, because problemPresenter is used by the click handlers and by
        // onDestroy.
        buildComponent().inject(this);
        // Registration lets ProblemType events reach wbProblemExpTypeComplete; onDestroy
        // unregisters it.
        EventBusHelper.getInstance().register(this);
        // This must run before the cache read below, so that a JSON extra replaces whatever
        // start() cached.
        readIntentData();
        setStatusBarColor(R.color.setting_status_bar);
        setupToolbar(mToolbar, R.color.problem_batch_toolbar, "问题件", R.color.colorWhite);
        problemList = (List<ProblemInfoRequ>) CacheHelper.getInstance().get("problem_list");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // throttleFirst keeps the first click in each one-second window and drops the rest, so a
        // double tap submits once.
        RxViewUtil.clicks(btnUpload)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> uploadAll(o));
        RxViewUtil.clicks(mButtonUploadWithSms)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> uploadWithSms(o));
    }

    /**
     * Parses the "billCodeAll" JSON array into ProblemInfoRequ objects and overwrites the cached
     * list; a missing or empty extra leaves the cache as it was.
     */
    public final void readIntentData() {
        String billCodes = getIntent().getStringExtra("billCodeAll");
        if (!TextUtils.isEmpty(billCodes)) {
            List<ProblemInfoRequ> problemInfoRequs = JsonUtils.parseList(billCodes, ProblemInfoRequ.class);
            CacheHelper.getInstance().put("problem_list", problemInfoRequs);
        }
    }

    @OnClick({R.id.hui_img_back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hui_img_back_btn:
                ProblemUploadRequest problemUploadRequest = new ProblemUploadRequest();
                ProblemType problemType = selectedProblemType;
                // With no type picked yet, an empty request is uploaded.
                if (problemType != null) {
                    problemUploadRequest.setCode(problemType.getCode());
                    problemUploadRequest.setName(problemType.getName());
                    problemUploadRequest.setReason(problemType.getReason());
                }
                new ProblemUploader().upload(problemUploadRequest);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the key keeps a later start of this screen from picking up this batch.
        CacheHelper.getInstance().put("problem_list", null);
        EventBusHelper.getInstance().unregister(this);
        problemPresenter.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured heights are only read after focus is gained; this runs on every focus gain, and
        // each run builds a fresh adapter over problemList.
        if (hasFocus) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // toolbar要减去，顶部布局有一个60dp留白，才是正式的界面高度
            int toolbarHeight = mToolbar.getHeight();
            // 底部固定高度
            int bottomHeight = mBottomLayout.getHeight();
            float density = getResources().getDisplayMetrics().density;
            int statusBarHeight = ScreenUtils.getStatusBarHeight(BatchProblemActivity.this);
            // Pixels left for content between the status bar, the toolbar and the fixed bottom
            // bar.
            int mainContentHeight = dm.heightPixels - statusBarHeight - toolbarHeight - bottomHeight;
            int size = 0;
            if (problemList != null) {
                size = problemList.size();
            } else {
                problemList = new ArrayList<>();
            }
            // 160 is compared as raw pixels per row. Example: heightPixels 1920, status bar 72,
            // toolbar 168 and bottom 180 give 1500. Ten rows need 1600, which is more than 1500,
            // so at density 3 the top layout is set to 1500 - 180 = 1320.
            if (size * 160 > mainContentHeight) {
                ViewGroup.LayoutParams layoutParams = mTopLayout.getLayoutParams();
                layoutParams.height = mainContentHeight - (int) (60 * density);
                mTopLayout.setLayoutParams(layoutParams);
            }
            adapter = new BatchProblemAdapter(problemList);
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.delBtn) {
                    // Removing a row here changes what adapter.getData() returns, so the removed
                    // row is left out of the next submit.
                    adapter.remove(position);
                }
            });
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void closeActivity() {
        // Posting the stored event lets subscribers such as PdaProblemFragment.waybillStatusChange
        // reset their own lists before this screen closes.
        setResult(110);
        if (uploadEvent != null) {
            EventBusHelper.getInstance().post(uploadEvent);
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wbProblemExpTypeComplete(final ProblemType type) {
        selectedProblemType = type;
        // A null event clears the selection but leaves the previously shown type, reason and
        // picture on screen.
        if (null == type) {
            return;
        }
        //判断是否显示短信上传按钮
        mButtonUploadWithSms.setVisibility(type.isSmsRequired() ? View.VISIBLE : View.GONE);
        tvProblemType.setText(type.getName());
        mTextViewReason.setText(type.getReason() == null ? "" : type.getReason());
        String picUrl = type.getPicUrl();
        if (!StringUtils.isEmpty(picUrl)) {
            mLayoutProblemPic.setVisibility(View.VISIBLE);
            ImageLoader.load(mDraweeView, picUrl);
        } else {
            mLayoutProblemPic.setVisibility(View.GONE);
        }
    }

    private void uploadAll(Object o) throws Exception {
        // Submits whatever rows the adapter still holds, with the SMS flag set to 0.
        List<ProblemInfoRequ> requs = adapter.getData();
        submitProblems(requs, 0);
    }

    private void uploadWithSms(Object o) throws Exception {
        List<ProblemInfoRequ> requs = adapter.getData();
        // Same as uploadAll, but with the SMS flag set to 1.
        submitProblems(requs, 1);
    }

    public final void submitProblems(List<ProblemInfoRequ> data, int isSmsSend) {
        // The event is captured before the presenter call, so it is ready when the presenter later
        // calls closeActivity.
        uploadEvent = WaybillStatusEvent.create(data);
        problemPresenter.submit(data, isSmsSend, selectedProblemType);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
}

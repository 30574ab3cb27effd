/*
 * Handles the advert step where the user picks no link, an external link, or a detail page built
 * from a reorderable list of title, image and file rows. The AdsSubmitRequ in requ carries the
 * earlier steps' data: initData copies its URLs, initView wires the views and picks the starting
 * radio option, and onLazyInitView asks mVm for the stored content and base info. Results come
 * back through the MakeAdvertisingView callbacks. Submitting a detail page uploads the rows as
 * JSON; onUploadComplete then turns the returned file name into contentUrl and linkUrl and calls
 * submitAdvert. Once the advert is saved, the screen moves to the adverts manager. Type-2 rows
 * upload their files separately, and the reply's msg tells which rows receive the returned file
 * URL.
 */
package com.brivitro.families.ztofamilies.business.discover.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.woxthebox.draglistview.DragListView;
import com.woxthebox.draglistview.swipe.ListSwipeHelper;
import com.woxthebox.draglistview.swipe.ListSwipeItem;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.AdvertsNavigator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsManagerFragment;
import com.brivitro.families.ztofamilies.business.discover.adapter.AddAdVItemAdapter;
import com.brivitro.families.ztofamilies.business.discover.bean.AdvContentItemBean;
import com.brivitro.families.ztofamilies.databinding.DiscoverFragMarkAdvertisingBinding;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.AdItem;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.MakeAdvertisingView;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.MakeAdvertisingViewModel;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ImageCompressor;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.CompressListener;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.stepview.StepView;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.marketdomin.entity.request.adverts.AdsSubmitRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.adverts.AdsContentDetailResult;
import com.brivitro.marketdomin.entity.result.adverts.AdsUploadResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 制作广告页面：标题/广告图或详情页面/跳转链接
 */

public class MakeAdvertisingFragment extends ZtoBaseFragment implements MakeAdvertisingView {

    /**
     * 请求参数
     */
    @Autowired
    public AdsSubmitRequ requ;

    /**
     * Assigned in initView from rootView; every view access below depends on it being set first.
     */
    public DiscoverFragMarkAdvertisingBinding binding;

    /**
     * This class never assigns it, yet onLazyInitView, onDestroy and the upload paths call it
     * without null checks, so it must be set before those run.
     */
    public MakeAdvertisingViewModel mVm;

    /**
     * Starts as "" so the emptiness checks in initView work when requ is null. It is replaced by
     * requ's content URL and later by the uploaded file name.
     */
    public String contentUrl = "";
    /**
     * Holds requ's external URL, then the text typed in link mode, or the detail-page address
     * built in onUploadComplete.
     */
    public String linkUrl = "";
    /**
     * Only seeds the adapter. After onContentDetailLoaded replaces the adapter's list, the rows
     * are read through dragListView.getAdapter().getItemList().
     */
    public List<AdItem> itemList;
    /**
     * The same object that setupDragList hands to dragListView, so adapter and
     * dragListView.getAdapter() act on one row list.
     */
    public AddAdVItemAdapter adapter;

    public DialogManager dialogHelper;

    public DragListView dragListView;
    /**
     * 所选广告位中是否包含高拍仪广告位
     */
    public boolean hasScannerSpace = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        ComponentBuilder.builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);

        ServiceLocator.getInstance().inject(this);

        dialogHelper = new DialogManager(getParentFragmentManager());

        // initData() must run before initView(). setupDragList passes itemList to the adapter, and
        // the starting radio option depends on contentUrl and linkUrl.
        initData();
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.discover_frag_mark_advertising;
    }

    /**
     * The stored content is loaded only when requ is present, and base info is loaded on every
     * call. Their results arrive in onContentDetailLoaded and onBaseInfoLoaded.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadContent();
        mVm.loadBaseInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dialogHelper is guarded but mVm is not, so mVm must still be set when the fragment is
        // destroyed.
        mVm.release();
        if (dialogHelper != null) dialogHelper.release();
    }

    public final void initData() {
        if(requ != null) {
             contentUrl = requ.getContentUrl();
             linkUrl = requ.getExteriorUrl();
        }
        System.out.println("-------jsonFile-------"+contentUrl+"----link----"+linkUrl+"---id---"+(requ != null ? requ.getId() : null));
        itemList = new ArrayList<>();
        // Seeds one type-0 row with an empty value. saveContentItems refuses to submit until it
        // has text, and the drag callbacks keep position 0 fixed.
        itemList.add(new AdItem(0, ""));
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light,R.string.discover_make_adv_content_title,-1,-1);
        StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setStatusBarDarkFont(requireActivity());
        // Everything after this line reads binding, so it cannot move below the listener setup.
        binding = DataBindingUtil.bind(rootView);

        dragListView = binding.dragListView;

        setupDragList();

        setupStepView();

        binding.btnAddImage.setOnClickListener(this::onAddImageClick);
        binding.btnAddDetail.setOnClickListener(this::onAddDetailClick);

        binding.rgLinkType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // isPressed() tells a user tap apart from a programmatic check(). A tap while
                // hasScannerSpace is set is switched back to the no-link option with a toast.
                // hasScannerSpace only turns true after base info loads, so taps made earlier pass
                // straight through.
                if (group.findViewById(checkedId).isPressed()&&hasScannerSpace){
                    showUnsupportedToast();
                    binding.rgLinkType.check(R.id.discover_rb_nolink);
                    onRadioChecked(R.id.discover_rb_nolink);
                }else {
                    onRadioChecked(checkedId);
                }
            }
        });


        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        binding.btnBack.setOnClickListener(this::onBackClick);

        // The starting option is link when contentUrl is empty and linkUrl is not, no link when
        // both are empty, and detail otherwise. Each check() fires the listener above, which runs
        // onRadioChecked to set the visibilities.
        if(StringUtils.isEmpty(contentUrl)&&!StringUtils.isEmpty(linkUrl)){
            binding.rgLinkType.check(R.id.discover_rb_link);
        }else if(StringUtils.isEmpty(contentUrl)&&StringUtils.isEmpty(linkUrl)){
            binding.rgLinkType.check(R.id.discover_rb_nolink);
        }else{
            binding.rgLinkType.check(R.id.discover_rb_detail);
        }

        // The field shows linkUrl even in detail mode, where it is hidden.
        binding.etLink.setText(linkUrl);
    }

    private void onBackClick(View view) {
        pop();
    }

    /**
     * 初始化步骤条
     */
    public final void setupStepView() {
        StepView.State state = binding.stepView.getState();

        state.setCurrentStep(2);//当前步骤
        state.setSelectedColor(ContextCompat.getColor(activity, R.color.color_call_mobile));//已完成/当前步骤对勾的背景圆颜色
        state.setUnselectedColor(ContextCompat.getColor(activity, R.color.color_send_code));//未完成/勾的背景圆颜色
        state.setDoneColor(ContextCompat.getColor(activity, R.color.status_bar_light));//已完成时，步骤间横线的颜色
        state.setLineColor(ContextCompat.getColor(activity, R.color.color_light_grep));//步骤间横线颜色
        state.setTextSelectedColor(ContextCompat.getColor(activity, R.color.color_send_code));//当前步骤文字颜色
        state.setLineWidth(3);//设置横线宽度
        state.setCircleColor(ContextCompat.getColor(activity, R.color.color_call_mobile));//部分步骤背景圆颜色
        state.setProgressColor(ContextCompat.getColor(activity, R.color.status_bar_light));//进度颜色
        state.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_call_mobile));//大背景颜色
        state.setTextColor(ContextCompat.getColor(activity, R.color.color_call_mobile));
        state.setIconColor(ContextCompat.getColor(activity, R.color.color_call_mobile));//编号颜色
        state.setAnimated(true);//是否执行动画
        state.setStepNames(new ArrayList<String>() {
            {
                add("编辑广告");
                add("制作广告图");
                add("制作跳转页面");
            }
        });
        state.show();
    }

    /**
     * 切换详情和跳转Url模式
     */
    public final void onRadioChecked(int checkedId) {
        // Link mode shows the text field and hides the row controls. Detail mode shows the rows
        // and add buttons and hides the text field. No-link mode hides both. Any other id leaves
        // the visibilities as they are.
        switch (checkedId) {
            case R.id.discover_rb_link://跳转链接
                binding.tvLinkTitle.setText(R.string.discover_make_adv_skip_link);
                binding.tvLinkTitle.setVisibility(View.VISIBLE);
                binding.viewLinkArea.setVisibility(View.VISIBLE);
                binding.etLink.setVisibility(View.VISIBLE);

                binding.layoutDetail.setVisibility(View.GONE);
                binding.btnAddImage.setVisibility(View.GONE);
                binding.btnAddDetail.setVisibility(View.GONE);

                break;
            case R.id.discover_rb_nolink://不跳转
                binding.tvLinkTitle.setVisibility(View.GONE);
                binding.viewLinkArea.setVisibility(View.GONE);
                binding.etLink.setVisibility(View.GONE);
                binding.layoutDetail.setVisibility(View.GONE);

                binding.btnAddImage.setVisibility(View.GONE);
                binding.btnAddDetail.setVisibility(View.GONE);

                break;
            case R.id.discover_rb_detail://详情
                binding.tvLinkTitle.setText(R.string.discover_make_adv_detail);
                binding.tvLinkTitle.setVisibility(View.VISIBLE);
                binding.viewLinkArea.setVisibility(View.VISIBLE);
                binding.etLink.setVisibility(View.GONE);
                binding.layoutDetail.setVisibility(View.VISIBLE);
                binding.btnAddImage.setVisibility(View.VISIBLE);
                binding.btnAddDetail.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * 长按拖动列表
     */
    public void setupDragList() {
        dragListView.getRecyclerView().setVerticalScrollBarEnabled(true);
        dragListView.setSwipeListener(new ListSwipeHelper.OnSwipeListenerAdapter() {
            @Override
            public void onItemSwipeStarted(ListSwipeItem item) {

            }

            @Override
            public void onItemSwipeEnded(ListSwipeItem item, ListSwipeItem.SwipeDirection swipedDirection) {
                // Only a left swipe deletes. The swiped view's tag is cast to AdItem and looked up
                // in the adapter to find the position to remove.
                if (swipedDirection == ListSwipeItem.SwipeDirection.LEFT) {
                    AdItem adItem = (AdItem) item.getTag();
                    //删除
                    int pos = dragListView.getAdapter().getPositionForItem(adItem);
                    dragListView.getAdapter().removeItem(pos);
                }
            }
        });
        dragListView.setDragListCallback(new DragListView.DragListCallbackAdapter() {
            @Override
            public boolean canDragItemAtPosition(int position) {
                // Position 0 can neither be dragged nor receive a drop, so the first row stays
                // first; in the seeded list that row is the title.
                return position != 0;
            }

            @Override
            public boolean canDropItemAtPosition(int position) {
                return position != 0;
            }

        });

        // Row clicks report the adapter position, which is routed to onItemClick.
        adapter = new AddAdVItemAdapter(itemList, R.id.adv_item_grab, true, new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                onItemClick(position);
            }
        });
        dragListView.getRecyclerView().addItemDecoration(createItemDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dragListView.setLayoutManager(layoutManager);

        dragListView.setAdapter(adapter, true);
        // Rows can only be reordered vertically.
        dragListView.setCanDragHorizontally(false);
        dragListView.setCanDragVertically(true);
    }

    /**
     * Builds a transparent 9 dp divider drawn after every row, including the last, so it works as
     * spacing between rows.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(com.brivitro.framework.zrn.R.color.transparent)
                .size(ScreenUtils.dp2px(activity, 9.0F))
                .showLastDivider()
                .build();
        return itemDecoration;
    }


    /**
     * RecyclerView 子项点击事件
     *
     * @param position recyclerView position
     */
    public final void onItemClick(int position) {
        if (position < 0 || position > dragListView.getAdapter().getItemList().size()) return;
        AdItem item = (AdItem) dragListView.getAdapter().getItemList().get(position);
        if (item == null) return;
        int type = item.getType();
        // Types 0 and 1 open the image dialog and type 2 opens the detail dialog; any other type
        // does nothing.
        if (type == 0)
            showImageDialog(item);
        else if (type == 1)
            showImageDialog(item);
        else if (type == 2)
            showDetailDialog(item);

    }

    /**
     * 编辑详情
     */
    private void onAddDetailClick(View view) {
        // The new row is not in the list yet; it is added in applyPickedItem once the dialog
        // returns data.
        showDetailDialog(new AdItem(2));
    }

    /**
     * 编辑图片
     */
    private void onAddImageClick(View view) {
        showImageDialog(new AdItem(1));
    }

    /**
     * The callback always applies type 2, whatever the passed item's type is.
     */
    public final void showDetailDialog(AdItem item) {
        DialogConfig config = DialogConfigManager.getInstance().getConfig(R.layout.discover_dialog_advertising_production_pic);
        dialogHelper.showPickerDialog(config, this::onDetailPicked, item);
    }

    public final void showImageDialog(AdItem item) {
        DialogConfig config = DialogConfigManager.getInstance().getConfig(R.layout.discover_dialog_advertising_production_text);
        // The lambda captures item so the result keeps the edited row's type; onImagePicked falls
        // back to type 0 for a null item.
        dialogHelper.showPickerDialogWithItem(config, dataArr -> onImagePicked(item, dataArr), item);
    }

    /**
     * 上传内容
     */
    public void onSubmitClick(View view) {
        // Link and no-link modes save the advert directly. Detail mode first uploads the rows as
        // JSON, and the save happens later in onUploadComplete.
        if (binding.rgLinkType.getCheckedRadioButtonId() == R.id.discover_rb_link || binding.rgLinkType.getCheckedRadioButtonId() == R.id.discover_rb_nolink) {
            //跳转链接
            submitAdvert();
        } else {
            saveContentItems();
        }
    }

    private void onDetailPicked(String[] dataArr) {
        applyPickedItem(2, dataArr);
    }

    private void onImagePicked(AdItem selectedItem, String[] dataArr) {
        int type = 0;
        if (selectedItem != null)
            type = selectedItem.getType();
        applyPickedItem(type, dataArr);
    }

    /**
     * dataArr[0] is the new row value and dataArr[1] the value of the row being edited. If some
     * row's value equals dataArr[1], that row is replaced in place; otherwise the new row is
     * appended. For example, rows [title, a.jpg] with {b.jpg, a.jpg} turn row 1 into b.jpg, while
     * {b.jpg, null} appends b.jpg at index 2. The replacement is a fresh AdItem, so the old row's
     * fileUrl is not carried over.
     */
    public final void applyPickedItem(int type, String[] dataArr) {
        AdItem adItem = new AdItem();
        adItem.setType(type);
        int index = -1;
        String fileUrl = null;
        if (dataArr != null && dataArr.length > 0) {
            fileUrl = dataArr[1];
        }
        List<AdItem> items = dragListView.getAdapter().getItemList();
        int len = items.size();
        for (int i = 0; i < len; i++) {
            AdItem item = items.get(i);
            if (fileUrl != null && fileUrl.equals(item.getValue())) {
                index = i;
                break;
            }
        }

        // With a null or empty dataArr, the new row gets no value and is appended.
        if (dataArr != null && dataArr.length > 0) {
            String file = dataArr[0];
            adItem.setValue(file);
        }

        // Removing and then adding at the same index keeps the edited row in its place.
        if (index != -1) {
            adapter.removeItem(index);
            adapter.addItem(index, adItem);
        } else {
            adapter.addItem(len, adItem);
        }

        // Only type-2 entries with a local path are compressed and uploaded. The compressed file's
        // content is uploaded in Base64, keyed by the original path that the rows hold.
        if (type == 2) {
            // 已是网络地址时无需上传
            if (dataArr[0] == null || dataArr[0].contains("http")) {
                return;
            }
            // The application context is used for compression. Both outcomes upload with
            // dataArr[0] as the path, which is the value the new row holds.
            ImageCompressor.INSTANCE.compress(getContext().getApplicationContext(), new File(dataArr[0]), new CompressListener() {
                @Override
                public void onCompressStart() {

                }

                @Override
                public void onCompressSuccess(File file) {
                    String fileCont = FileUtils.encodeBase64(file.getAbsolutePath());
                    mVm.uploadContent(fileCont, 2, dataArr[0]);
                }

                @Override
                public void onCompressFailed(@NonNull Throwable e) {
                    // If compression fails, the original uncompressed file is uploaded instead.
                    startFileSubmit(dataArr[0]);
                }
            });
        }

    }

    /**
     * 提示不支持配置跳转链接
     */
    public final void showUnsupportedToast() {
        ToastUtils.showToast(R.string.discover_make_adv_is_not_support_config_link);
    }

    @Override
    public void onTransactionFailure(String code, String errorMessage) {
        ToastUtils.showToast(code);
    }

    @Override
    public void onLoadFailed(String code, String errorMessage) {
        ToastUtils.showToast(code);
    }

    /**
     * Server types map back to row types: 3 becomes 0 (title text), 1 stays 1, and 2 stays 2 with
     * both value and fileUrl set to the stored URL, so a resubmit keeps it. An unknown type still
     * adds a row with default fields. A null result or null JSON yields an empty list, which
     * replaces every row, including the seeded title row.
     */
    @Override
    public void onContentDetailLoaded(AdsContentDetailResult result) {
        List<AdItem> items = new ArrayList<>();
        if (result != null) {
            String itemsJson = result.getContentJson();
            if (itemsJson != null) {
                List<AdvContentItemBean> contentItemBeans = JsonUtils.parseList(itemsJson, AdvContentItemBean.class);
                if (contentItemBeans != null) {
                    for (AdvContentItemBean bean : contentItemBeans) {
                        AdItem item = new AdItem();
                        int type = bean.getType();
                        if (type == 3) {
                            item.setType(0);
                            item.setValue(bean.getValue());
                        } else if (type == 1) { //图片
                            item.setType(1);
                            item.setValue(bean.getValue());
                        } else if (type == 2) {
                            item.setType(2);
                            item.setValue(bean.getValue());
                            item.setFileUrl(bean.getValue());
                        }
                        items.add(item);
                    }
                }
            }
        }
        dragListView.getAdapter().setItemList(items);
    }

    /**
     * Sets hasScannerSpace when any selected space code matches a config entry whose name contains
     * 高拍仪. The break only leaves the inner loop, and nothing here resets the flag to false.
     */
    @Override
    public void onBaseInfoLoaded(List<BaseInfoConfigEntity> baseInfoConfigList) {
        if (requ == null) return;
        for (String adSpace : requ.getAdvertisingSpaces()) {
            for (BaseInfoConfigEntity e : baseInfoConfigList) {
                if (adSpace.equals(e.getCode()) && e.getName().contains("高拍仪")) {
                    hasScannerSpace = true;
                    break;
                }
            }
        }
    }

    /**
     * Navigation happens whatever value success holds.
     */
    @Override
    public void onAdvertSaved(Boolean success) {
        navigateToAdvertsManager();
    }

    @Override
    public void onShowMessage(String code, String message) {
        ToastUtils.showToast(code);
    }

    /**
     * 跳转到广告管理
     */
    public final void navigateToAdvertsManager() {
        startWithPopTo(new AdvertsNavigator().createManagerFragment(), AdvertsManagerFragment.class, true);
    }

    /**
     * 将列表内容转换为Bean并上传
     */
    public final void saveContentItems() {
        List<AdvContentItemBean> beans = new ArrayList<>();

        List<AdItem> items = dragListView.getAdapter().getItemList();
        for (AdItem item : items) {
            AdvContentItemBean bean = new AdvContentItemBean();
            int type = item.getType();
            if (type == 0) {
                String title = item.getValue();
                if (StringUtils.isEmpty(title)) {
                    ToastUtils.showToast("请输入标题");
                    return;
                }
                bean.setType(3); //文字
                bean.setValue(item.getValue());
            } else if (type == 1) {
                bean.setType(1);//图片
                bean.setValue(item.getValue());
            } else if (type == 2) {
                bean.setType(2);//链接
                bean.setValue(item.getFileUrl());
            }
            beans.add(bean);
        }
        mVm.uploadContent(JsonUtils.toJson(beans), -1, "");
    }

    /**
     * The file content is uploaded in Base64 with type 2. Its path is passed along so the
     * matching rows can be updated when the upload completes.
     */
    public final void startFileSubmit(String filePath) {
        //先上传文件
        String fileCont = FileUtils.encodeBase64(filePath);
        mVm.uploadContent(fileCont, 2, filePath);
    }

    /**
     * The loaded detail arrives in onContentDetailLoaded.
     */
    public final void loadContent() {
        if(requ != null)
        mVm.loadContentDetail(requ.getContentUrl());
    }

    /**
     * Builds a fresh request from requ's earlier-step fields, so requ must be non-null here. Link
     * mode reads the text field and stops with a toast when it is empty. Detail mode sends both
     * linkUrl and contentUrl. No-link mode leaves both URLs unset on the new request.
     */
    public final void submitAdvert() {
        AdsSubmitRequ requ2 = new AdsSubmitRequ();
        requ2.setTitle(requ.getTitle());
        requ2.setGmtExpire(requ.getGmtExpire());
        requ2.setGmtStart(requ.getGmtStart());
        requ2.setAdvertisingSpaces(requ.getAdvertisingSpaces());
        requ2.setImageUrl(requ.getImageUrl());
        requ2.setId(requ.getId());

        if (binding.rgLinkType.getCheckedRadioButtonId() == R.id.discover_rb_link) {
            //跳转链接
            linkUrl = binding.etLink.getText().toString();
            if (StringUtils.isEmpty(linkUrl)) {
                ToastUtils.showToast("请输入跳转链接");
                return;
            }
            requ2.setExteriorUrl(linkUrl);
        } else if (binding.rgLinkType.getCheckedRadioButtonId() == R.id.discover_rb_detail) {
            // In detail mode, both values come from the latest onUploadComplete.
            requ2.setExteriorUrl(linkUrl);
            requ2.setContentUrl(contentUrl);
        }

        mVm.saveAdvert(requ2);
    }

    /**
     * A non-empty msg marks a row file upload, and the matching rows get its URL. An empty msg
     * with a result marks the content JSON upload. Its file name becomes contentUrl, and the
     * detail-page address becomes linkUrl before the advert is saved. For example, file name n
     * gives linkUrl BASE_URL + "#/detail?url=n".
     */
    @Override
    public void onUploadComplete(AdsUploadResult adUpdateResult, String msg) {
        if (!StringUtils.isEmpty(msg)) {
            updateItemsAfterUpload(msg, adUpdateResult);
        } else if (adUpdateResult != null) {
            contentUrl = adUpdateResult.getFileName();
            linkUrl = UrlConstants.BASE_URL + "#/detail?url=" + contentUrl;
            submitAdvert();
        }
    }

    /**
     * Rows are matched by value against msg, and every match, not only the first, gets the
     * returned fileUrl, which saveContentItems later sends for type-2 rows.
     */
    public final void updateItemsAfterUpload(String msg, AdsUploadResult adUpdateResult) {
        List<AdItem> items = dragListView.getAdapter().getItemList();
        if (items == null || StringUtils.isEmpty(msg)) return;
        for (AdItem item : items) {
            if (item.getValue().equals(msg)) {
                item.setFileUrl(adUpdateResult.getFileUrl());
            }
        }
    }

    /**
     * The row adapter uses this to report a clicked position; setupDragList routes it to
     * onItemClick.
     */
    public interface OnItemClickListener {

        /**
         * 显示Dialog
         */
        void onClick(int position);
    }
}

/*
 * Binds one parcel card of a query result: bill code, company logo, pickup-point icon, recipient,
 * tags, an editable remark, pickup feedback, take codes, return and forwarding info, the store
 * time and a foldable list of operation records. convert drives the helpers bindTags,
 * setLeaveTypeIcon and bindAttachInfo, and the nested record list is drawn by AttachInfoAdapter.
 * Remark edits are written straight back into the bound QueryEnterInfoResult, and a Done key press
 * also reports the remark through RemarkSubmitListener. Taps on most card views are registered as
 * item-child clicks for the adapter's owner to handle.
 */
package com.brivitro.families.ztofamilies.business.query.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.InputWatcher;
import com.brivitro.families.ztofamilies.StringUtils;
import com.zhy.view.flowlayout.TagAdapter;
import com.brivitro.families.ztofamilies.view.TakeCodeView;
import com.brivitro.marketdomin.entity.result.QueryEnterInfoResult;
import com.brivitro.marketdomin.entity.result.ScanAttachInfoResult;

import java.util.ArrayList;
import java.util.List;

public class QueryExpressAdapter extends BaseQuickAdapter<QueryEnterInfoResult, BaseViewHolder> {

    /**
     * Optional; while it is null the Done key is not consumed and no remark is submitted.
     */
    public RemarkSubmitListener submitListener;

    /**
     * Passes layout id 0 and is protected, so instances come only from subclasses or classes in
     * this package.
     */
    protected QueryExpressAdapter() {
        super(0);
    }

    /**
     * Acts only on IME_ACTION_DONE with a listener present: it submits the remark with the bill
     * and company codes, stores the remark on the item and returns true to consume the key. Any
     * other case returns false so the default editor action runs.
     */
    private boolean handleEditorAction(QueryEnterInfoResult item, TextView textView, int actionId, KeyEvent e) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (submitListener != null) {
                submitListener.onRemarkSubmit(textView.getText().toString(), item.getBillCode(),item.getExpressCompanyCode());
                item.setRemark(textView.getText().toString());
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty tag array removes the flow layout; otherwise a new TagAdapter is built on
     * every bind and inflates one flag view per label.
     */
    public final void bindTags(BaseViewHolder helper, QueryEnterInfoResult item) {
        String[] tagLables = item.getTags();
        TagFlowLayout tagFlowLayout = helper.getView(R.id.flow_layout);
        if (tagLables == null || tagLables.length == 0) {
            tagFlowLayout.setVisibility(View.GONE);
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
            TagAdapter tagAdapter = new TagAdapter<String>(tagLables) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tag = (TextView) LayoutInflater.from(tagFlowLayout.getContext()).inflate(R.layout.wb_query_item_flag, tagFlowLayout, false);
                    tag.setText(s);
                    return tag;
                }
            };
            tagFlowLayout.setAdapter(tagAdapter);
        }
    }

    /**
     * 自提库类型
     */
    public final void setLeaveTypeIcon(BaseViewHolder baseViewHolder, int pickUpType) {

        // Only these seven pickup types show the icon, each with its own image below; any other
        // type removes it and leaves the old image untouched.
        boolean visible = 3 == pickUpType || 4 == pickUpType || 5 == pickUpType ||
                9 == pickUpType || 10 == pickUpType || 11 == pickUpType || 12 == pickUpType;
        // setGone shows the view when the flag is true and removes it from layout when false, and
        // the same holds for every setGone call in this class.
        baseViewHolder.setGone(R.id.leave_type_icon, visible);

        switch (pickUpType) {
            case 3:
                baseViewHolder.setImageResource(R.id.leave_type_icon, R.mipmap.wb_query_ic_enter_check_wb_virtual_house);
                break;
            case 4:
                baseViewHolder.setImageResource(R.id.leave_type_icon, R.mipmap.wb_query_pro_ic_tag_lan);
                break;
            case 5:
                baseViewHolder.setImageResource(R.id.leave_type_icon, R.mipmap.wb_query_ic_flag_warehouse_in);
                break;
            case 9:
                baseViewHolder.setImageResource(R.id.leave_type_icon, R.mipmap.basic_ic_flag_waiting_inbound);
                break;
            case 10:
                baseViewHolder.setImageResource(R.id.leave_type_icon, R.mipmap.wb_query_ic_enter_check_wb_community);
                break;
            case 11:
                baseViewHolder.setImageResource(R.id.leave_type_icon, R.mipmap.wb_query_ic_enter_check_wb_dongdezhan);
                break;
            case 12:
                baseViewHolder.setImageResource(R.id.leave_type_icon, R.mipmap.wb_query_ic_enter_check_wb_houseding);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the nested record list on every bind with its own view pool and a new adapter, so a
     * recycled card starts from fresh data for the current item.
     */
    public final void bindAttachInfo(BaseViewHolder baseViewHolder, QueryEnterInfoResult item) {
        RecyclerView recyclerView = baseViewHolder.getView(com.brivitro.framework.original.R.id.recyclerView);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Vertical scrolling is turned off so the inner list does not scroll on its own inside the
        // card.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter<ScanAttachInfoResult, BaseViewHolder> coinBaseQuickAdapter = new AttachInfoAdapter();
        List<ScanAttachInfoResult> attachInfoResults = item.getAttachInfoResults();
        // A null or empty list becomes one placeholder record, whose date of -1 makes
        // AttachInfoAdapter leave the date column blank.
        if (attachInfoResults == null || attachInfoResults.size() == 0) {
            attachInfoResults = new ArrayList<>();
            ScanAttachInfoResult emptyInfo = new ScanAttachInfoResult();
            emptyInfo.setRemark("暂无更多操作记录哦~");
            emptyInfo.setOperateDate(-1);
            attachInfoResults.add(emptyInfo);
        }
        coinBaseQuickAdapter.setNewData(attachInfoResults);
        recyclerView.setAdapter(coinBaseQuickAdapter);
        // Folding follows item.isOpen(), the same flag that picks the open or fold arrow further
        // down in convert.
        if (item.isOpen()) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, QueryEnterInfoResult item) {
        TextView textView = baseViewHolder.getView(R.id.wb_code_text_view);
        textView.addTextChangedListener(new InputWatcher(textView));
        baseViewHolder.setText(R.id.wb_code_text_view, item.getBillCode());
        //设置快递公司Logo
        ImageLoader.load(baseViewHolder.getView(R.id.image_view), item.getLogo());
        //设置自提库类型icon
        int pickUpType = item.getLeaveType();
        setLeaveTypeIcon(baseViewHolder, pickUpType);
        // A blank recipient name removes its view from the layout.
        if (StringUtils.isNullOrEmpty(item.getReceiveMan())) {
            baseViewHolder.setGone(R.id.receive_man, false);
        } else {
            baseViewHolder.setText(R.id.receive_man, item.getReceiveMan());
            baseViewHolder.setGone(R.id.receive_man, true);
        }
        baseViewHolder.setText(R.id.receive_mobile_text_view, item.getReceiveManMobile());
        baseViewHolder.setText(R.id.leave_company_name_text_view, item.getExpressCompanyName());
        bindTags(baseViewHolder, item);
        EditText remarkTextView = baseViewHolder.getView(R.id.remark_edit_text);
        // The watcher from the previous binding is kept in the view tag; removing it before
        // setText keeps the new text from being written into the item this recycled view showed
        // before.
        Object oldRemarkWatcher = remarkTextView.getTag(R.id.remark_edit_text);
        if (oldRemarkWatcher instanceof TextWatcher) {
            remarkTextView.removeTextChangedListener((TextWatcher) oldRemarkWatcher);
        }
        baseViewHolder.setText(R.id.remark_edit_text, item.getRemark());
        // Both the editor and the focus listener capture the current item, and each setter
        // replaces the listener of the previous binding.
        remarkTextView.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(item, v, actionId, event));
        // Losing focus saves the current text as the item's remark.
        remarkTextView.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus)
                item.setRemark(((EditText) view).getText().toString());
        });
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                item.setRemark(s.toString());
            }
        };
        // Added only after setText, so loading the remark does not trigger a write-back; the tag
        // lets the next bind remove it.
        remarkTextView.addTextChangedListener(remarkWatcher);
        remarkTextView.setTag(R.id.remark_edit_text, remarkWatcher);

        int selfPickUpFeedback = item.getUserCallResult();
        // The codes map to array indices out of order: 1 to 1, 2 to 4, 3 to 0, 4 to 2, 5 to 3 and
        // -1 to 5, so the array needs at least six entries.
        String[] self_pick_up_feedback = mContext.getResources().getStringArray(R.array.self_pick_up_feedback);
        switch (selfPickUpFeedback) {
            case 1:
                baseViewHolder.setText(R.id.self_pick_up_feedback, self_pick_up_feedback[1]);
                break;
            case 2:
                baseViewHolder.setText(R.id.self_pick_up_feedback, self_pick_up_feedback[4]);
                break;
            case 3:
                baseViewHolder.setText(R.id.self_pick_up_feedback, self_pick_up_feedback[0]);
                break;
            case 4:
                baseViewHolder.setText(R.id.self_pick_up_feedback, self_pick_up_feedback[2]);
                break;
            case 5:
                baseViewHolder.setText(R.id.self_pick_up_feedback, self_pick_up_feedback[3]);
                break;
            case -1:
                baseViewHolder.setText(R.id.self_pick_up_feedback, self_pick_up_feedback[5]);
                break;
        }

        // The three feedback views appear only for the six mapped codes; any other value removes
        // them, so the stale text from a recycled view stays unseen.
        if (selfPickUpFeedback == -1 || selfPickUpFeedback == 1 || selfPickUpFeedback == 2 || selfPickUpFeedback == 3 || selfPickUpFeedback == 4 || selfPickUpFeedback == 5) {
            baseViewHolder.setGone(R.id.self_pick_up_feedback_text_view, true);
            baseViewHolder.setGone(R.id.self_pick_up_feedback, true);
            baseViewHolder.setGone(R.id.image_view_tip, true);
        } else {
            baseViewHolder.setGone(R.id.self_pick_up_feedback_text_view, false);
            baseViewHolder.setGone(R.id.self_pick_up_feedback, false);
            baseViewHolder.setGone(R.id.image_view_tip, false);
        }

        //根据是否自提库 切换时间文本内容
        if (pickUpType == 9) {
            baseViewHolder.setText(R.id.time_text_view, "提交时间");
        } else {
            baseViewHolder.setText(R.id.time_text_view, "入库时间");
        }

        //提货码信息展示
        TakeCodeView takeCodeView = baseViewHolder.getView(R.id.take_code_view);
        // getTakeCode must not be null, since its length sets the number of code cells.
        takeCodeView.createItems(item.getTakeCode().length(), 4, R.layout.wb_query_item_take_code, R.color.colorAccent, R.drawable.basic_bg_corner_5_sky_blue_hollow);
        takeCodeView.setCode(item.getTakeCode());
        TakeCodeView primevalTakeCodeView = baseViewHolder.getView(R.id.primeval_take_code_view);
        View dividerView = baseViewHolder.getView(R.id.divider_line);
        String primevalTakeCode = item.getPrimevalTakeCode();
        // With no original take code, both its view and the divider are removed.
        if (TextUtils.isEmpty(primevalTakeCode)) {
            primevalTakeCodeView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            primevalTakeCodeView.createItems(primevalTakeCode.length(), 7, R.layout.wb_query_item_take_code, R.color.color_90, R.drawable.basic_bg_corner_5_grey_hollow);
            primevalTakeCodeView.setCode(primevalTakeCode);
            dividerView.setVisibility(View.VISIBLE);
            primevalTakeCodeView.setVisibility(View.VISIBLE);
        }

        //是否退件
        String tuiJian = item.getRetreatsInfo();
        // isGone is true when return info is present, which shows the three return views and fills
        // in the text; empty info removes them.
        boolean isGone = !StringUtils.isEmpty(tuiJian);
        baseViewHolder.setGone(R.id.leave_code_hint, isGone);
        baseViewHolder.setGone(R.id.leave_code_tip_text_view, isGone);
        baseViewHolder.setGone(R.id.tuijian_view, isGone);
        if (isGone) {
            baseViewHolder.setText(R.id.tuijian_view, tuiJian);
        }
        String cooperateExpressName = item.getCooperateExpressName();
        String cooperateExpressCompanyName = item.getCooperateExpressCompanyName();
        //是否妥投后推送
        if (StringUtils.isEmpty(cooperateExpressName)) {
            baseViewHolder.setGone(R.id.push_express_name, false);
            baseViewHolder.setGone(R.id.push_express_name_text_view, false);
            baseViewHolder.setGone(R.id.leave_company_name_hint, false);
        } else {
            baseViewHolder.setGone(R.id.push_express_name, true);
            baseViewHolder.setGone(R.id.push_express_name_text_view, true);
            baseViewHolder.setGone(R.id.leave_company_name_hint, true);
            baseViewHolder.setText(R.id.push_express_name_text_view, cooperateExpressName + " " + (cooperateExpressCompanyName == null ? "" : cooperateExpressCompanyName));
        }
        //入库时间
        long leaveTime = item.getUpdateDate();
        // The store-time line shows updateDate as formatted by DateFormatter.formatDate.
        String timeStr = DateFormatter.formatDate(leaveTime);
        baseViewHolder.setText(R.id.leave_time_text_view, timeStr);

        bindAttachInfo(baseViewHolder, item);

        // These child views report taps through the adapter's item-child click callback, which the
        // card's owner handles.
        baseViewHolder.addOnClickListener(R.id.wb_code_text_view, R.id.receive_mobile_text_view, R.id.receive_man,
                R.id.status_left_layout, R.id.open_text_view, R.id.open_image_view, R.id.enter_check_image_view,
                R.id.receive_man_mobile_copy_image_view, R.id.primeval_take_code_copy_image_view, R.id.take_code_copy_image_view,
                R.id.share_image_view, R.id.share_text_view);
        baseViewHolder.setImageResource(R.id.open_image_view, item.isOpen()
                ? R.mipmap.basic_query_enter_ic_attach_open
                : R.mipmap.basic_query_enter_ic_attach_fold);

        // When leaveFlagIsInbound is true, the help box, both copy icons and the company box are
        // shown; otherwise they are removed.
        boolean isOut = item.leaveFlagIsInbound();
        baseViewHolder.setGone(R.id.help_heavy_take_click_box, isOut);
        baseViewHolder.setGone(R.id.primeval_take_code_copy_image_view, isOut);
        baseViewHolder.setGone(R.id.leave_company_click_box, isOut);
        baseViewHolder.setGone(R.id.take_code_copy_image_view, isOut);
        baseViewHolder.setGone(R.id.share_text_view, item.isShowMorePkg());
        // The check image shows when either flag holds, with the picture icon when an image exists
        // and the grey one otherwise.
        boolean showImg = isOut || item.hasImg();
        baseViewHolder.setGone(R.id.enter_check_image_view, showImg);
        if (showImg) {
            //是否带图
            baseViewHolder.setImageResource(R.id.enter_check_image_view, item.hasImg() ?
                    R.mipmap.query_ic_check_wb_info_pic : R.mipmap.wb_process_ic_take_wb_gray_pic);
        }

        AppCompatImageView nicheng = baseViewHolder.getView(R.id.expideNature);
        int expideType = item.getWaybillType();
        String expressCompanyCode = item.getExpressCompanyCode();
        // The company-code match ignores case and needs a non-empty code.
        boolean isZTO = !StringUtils.isEmpty(expressCompanyCode) && expressCompanyCode.equalsIgnoreCase("ZTO");
        //判断性质隐藏
        if (expideType > 0) {
            nicheng.setVisibility(View.VISIBLE);
        } else {
            nicheng.setVisibility(View.GONE);
        }
        // Types 1 and 2 set their own icons, while type 3 sets its icon and then the default
        // branch replaces it with the zen1 image unless isZTO holds, as it does for any other
        // type. Example: type 3 with a non-matching company code ends with wb_process_ic_zen1, but
        // with isZTO it keeps wb_process_ic_xian1; type 0 with isZTO keeps the image of the
        // previous binding, which stays hidden.
        switch (expideType) {
            case 1:
                nicheng.setImageResource(R.mipmap.wb_process_ic_bao1);
                break;
            case 2:
                nicheng.setImageResource(R.mipmap.wb_process_ic_zun1);
                break;
            case 3:
                nicheng.setImageResource(R.mipmap.wb_process_ic_xian1);
                // falls through
            default:
                if (!isZTO){
                    nicheng.setImageResource(R.mipmap.wb_process_ic_zen1);
                }
        }
    }

    /**
     * Receives the remark, the bill code and the company code, in that order, when Done is
     * pressed.
     */
    public interface RemarkSubmitListener {
        void onRemarkSubmit(String remark, String wbCode,String expressCompanyCode);
    }
}

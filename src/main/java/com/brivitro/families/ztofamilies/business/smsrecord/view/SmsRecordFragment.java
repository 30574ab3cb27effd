/*
 * Shows a paged, refreshable list of SMS notice records for one tab, loaded through an injected
 * presenter that answers through the SmsRecordView callbacks. The owner sets the category, tab
 * index, express code and count listener through setters, and these fields are read again at each
 * request. requestRecords does a category load when there is no search text and a search load
 * otherwise. Each loaded page reports a count to the RecordCountListener under this fragment's tab
 * index, and tapping a row opens the details screen for that record.
 */
package com.brivitro.families.ztofamilies.business.smsrecord.view;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;

import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.RecordCountListener;
import com.brivitro.families.ztofamilies.SmsRecordPresenter;
import com.brivitro.families.ztofamilies.SmsRecordView;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment;
import com.brivitro.families.ztofamilies.business.smsrecord.adapter.SmsRecordAdapter;
import com.brivitro.marketdomin.entity.result.SmsRecordEntity;

import java.util.List;

import javax.inject.Inject;

public class SmsRecordFragment extends BaseRefreshFragment<SmsRecordAdapter> implements SmsRecordView {

    @Inject
    public BaseInfoConfigDao mBaseInfoConfigDao;

    @Inject
    public SmsRecordPresenter mSmsRecordPresenter;

    public Integer categoryId;

    public String keyword;

    public String searchText;

    public int pageIndex;

    public RecordCountListener recordCountListener;

    /**
     * No arguments Bundle is used, so the configuration lives only in the fields that the setters
     * fill on this instance.
     */
    public static SmsRecordFragment newInstance() {
        return new SmsRecordFragment();
    }

    @Override
    public void loadData() {
        // A refresh resets the presenter before requesting, while loadMoreData requests without a
        // reset and so continues from the presenter's current state.
        mSmsRecordPresenter.reset();
        requestRecords();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Injection comes before base setup. adapter is only used after super.initViews.
        createFragmentComponent().inject(this);
        super.initViews(savedInstanceState);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            EventTracker.getInstance().track("click_notice_record_item");
            // The lambda's adapter parameter shadows the field; it is cast to read the tapped
            // row's entity.
            SmsRecordEntity item = ((SmsRecordAdapter) adapter).getItem(position);
            SmsrecordDetailsActivity.startDetailsActivity(getLifecycleActivity(), item);
        });
    }

    @Override
    public void resetCount() {
        showEmpty();
        if(recordCountListener != null){
            recordCountListener.updateNoticeCount(pageIndex, 0);
        }
    }

    /**
     * The reported count comes from the first entity's getCount, not from the list size. Example:
     * a page of 20 rows whose first entity has count 57 reports 57. An empty page reports 0, and a
     * null or non-entity first item reports nothing.
     */
    @Override
    public void onDataLoaded(List list) {
        super.onDataLoaded(list);
        if(list.size() > 0){
            Object first = list.get(0);
            if(first != null && first instanceof SmsRecordEntity){
                SmsRecordEntity entity = (SmsRecordEntity) first;
                int count = entity.getCount();
                if(recordCountListener != null){
                    recordCountListener.updateNoticeCount(pageIndex, count);
                }
            }
        }else{
            if(recordCountListener != null){
                recordCountListener.updateNoticeCount(pageIndex, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSmsRecordPresenter.release();
    }

    @Override
    public void loadMoreData(int pageIndex) {
        requestRecords();
    }

    @Override
    public SmsRecordAdapter createAdapter() {
        return new SmsRecordAdapter(R.layout.sms_record_item, mBaseInfoConfigDao);
    }

    public final void requestRecords(){
        if(StringUtils.isBlank(searchText)){
            mSmsRecordPresenter.loadRecordsByCategory(categoryId, pageIndex, keyword);
        }else{
            mSmsRecordPresenter.loadRecords(keyword, searchText);
        }
    }

    /**
     * The text is stored so that later loadMoreData calls stay in the same search or category
     * mode; after the reset, this method picks the same branch as requestRecords.
     */
    public void applySearchKeyword(String text){
        searchText = text;
        mSmsRecordPresenter.reset();
        if(StringUtils.isBlank(text)){
           mSmsRecordPresenter.loadRecordsByCategory(categoryId, pageIndex, keyword);
        }else{
            mSmsRecordPresenter.loadRecords(keyword, text);
        }
    }

    public void setExpressCode(String keyword) {
        this.keyword = keyword;
    }

    public void setCountView(RecordCountListener recordCountListener) {
        this.recordCountListener = recordCountListener;
    }

    public void setTabIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSendType(Integer categoryId) {
        this.categoryId = categoryId;
    }
}

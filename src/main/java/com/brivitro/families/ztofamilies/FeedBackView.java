package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.List;

/** The feedback page: the types that feedback can take, and a feedback sent. */
public interface FeedBackView extends BaseView {

    void showTypeList(List<BaseInfoConfigEntity> list);

    void onSubmitSuccess();
}

package com.brivitro.families.ztofamilies;

import java.util.List;

/** What the fans page hears from FansViewModel: a page of fans, a refusal, the days it can show. */
public interface FansCallback<T> {

    void onLoadSuccess(T result);

    void onLoadFail(String tip, String code, int wxBindingStatus);

    void onDateList(List<String> dates, boolean isConnectSms);
}

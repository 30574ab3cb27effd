package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.List;

/** The tab of parcels whose arrival SMS is not sent yet, and the SMS (type 1) or SMS and cloud call (type 3) sent for them. */
public class UnsendPresenter extends PendingListPresenter {

    public UnsendPresenter(PendingListView view) {
        super(view);
    }

    public void loadData(int tabType, String searchText, int order, int typeCode, int firstFilter, int secondFilter,
                         int thirdFilter, List<String> companies, String start, String end) {
        query(true, tabType, searchText, order, firstFilter, secondFilter, companies, start, end);
    }

    public void loadMore(int tabType, String searchText, int order, int typeCode, int firstFilter, int secondFilter,
                         int thirdFilter, List<String> companies, String start, String end) {
        query(false, tabType, searchText, order, firstFilter, secondFilter, companies, start, end);
    }

    public void init() {
        loadCompanies();
    }

    public void sendMessages(List<PendingBean> beans) {
        send(beans, 1);
    }

    public void send(List<PendingBean> beans, int type) {
        notify(api.sendSms(request(beans, type)), "通知已发送");
    }

    public void onDestroy() {
        destroy();
    }
}

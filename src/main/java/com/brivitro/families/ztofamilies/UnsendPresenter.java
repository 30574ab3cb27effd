package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.List;

/** The tab of parcels whose arrival SMS is not sent yet, and the SMS (type 1) or SMS and cloud call (type 3) sent for them. */
public class UnsendPresenter extends PendingListPresenter {

    public UnsendPresenter(PendingListView view) {
        super(view);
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

package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.List;

/**
 * The tab of parcels whose arrival SMS was sent, failed (SMS status -1) or delivered (0): they are
 * sent again by SMS (type 1) or by a cloud call (type 2), or their failure is written off.
 */
public class FailedPresenter extends PendingListPresenter {

    public FailedPresenter(PendingListView view) {
        super(view);
    }

    public void resend(List<PendingBean> beans, int type) {
        notify(api.sendSms(request(beans, type)), "通知已重新发送");
    }

    public void writeOff(List<PendingBean> beans) {
        notify(api.writeOff(request(beans, 0)), "已核销");
    }

    public void onDestroy() {
        destroy();
    }
}

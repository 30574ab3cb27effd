package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.List;

/**
 * The urge tabs: the parcels in stock not yet urged (urge status 0) or already urged (1), and the
 * urges sent to their recipients: an SMS (type 1), a fast one (2), or an SMS with a cloud call (3).
 */
public class UrgedPresenter extends PendingListPresenter {

    public UrgedPresenter(PendingListView view) {
        super(view);
    }

    public void loadList(int tabType, String searchText, int order, int status, int urgeStatus, int secondFilter,
                         int thirdFilter, List<String> companies, String start, String end) {
        query(true, tabType, searchText, order, urgeStatus, secondFilter, companies, start, end);
    }

    public void loadMoreList(int tabType, String searchText, int order, int status, int urgeStatus, int secondFilter,
                             int thirdFilter, List<String> companies, String start, String end) {
        query(false, tabType, searchText, order, urgeStatus, secondFilter, companies, start, end);
    }

    public void loadConfig() {
        loadCompanies();
    }

    public void urge(List<PendingBean> beans, int type) {
        notify(api.urge(request(beans, type)), "催件已发送");
    }

    /** Urges the parcels' recipients by SMS and a cloud call. */
    public void handleAnnex(List<PendingBean> beans) {
        urge(beans, 3);
    }

    /** Urges the parcels picked, once the operator confirmed. */
    public void handleSelected(List<PendingBean> beans) {
        urge(beans, 1);
    }
}

package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.activity.mvvm.model.SmsJsActivityBean;

/** The activity page's calls through its JS bridge: an exchange of notices, and an invitation. */
public interface ActivityCallback {

    void onExchangeMessages(SmsJsActivityBean bean);

    void onInviteUser();
}

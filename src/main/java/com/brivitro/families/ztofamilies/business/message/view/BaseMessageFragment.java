package com.brivitro.families.ztofamilies.business.message.view;

import android.content.Context;

import com.brivitro.families.ztofamilies.MessageCenterView;
import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment;

/**
 * Shared base for the message tabs. It holds the host that receives unread-badge updates.
 */
public abstract class BaseMessageFragment extends BaseRefreshFragment {

    public MessageCenterView messageView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // messageView stays null when the host context does not implement MessageCenterView.
        if (context instanceof MessageCenterView) {
            messageView = (MessageCenterView) context;
        }
    }

}

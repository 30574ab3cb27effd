// Stand-in for the in-house push SDK's message list callback (its SDK is not here).
package com.brivitro.families.ztofamilies;

import com.brivitro.framework.push.base.bean.PushMessage;

import java.util.List;

public interface MessageListCallback {

    void onSuccess(List<PushMessage> messages);

    void onFailure();
}

// Stand-in for JPush's common service (cn.jiguang.sdk:jpush, not served), which the app subclasses
// and declares so the SDK's connection can run in it; there is no push connection here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Stand-in for HMS Scan Kit's result callback: the codes that one camera frame held. */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}

// Stand-in for JPush's operation result (cn.jiguang.sdk:jpush, not served): what an alias, tag or
// mobile number operation asked for, its sequence and its error code (0: done).
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

public class JPushMessage implements Serializable {

    public String alias;
    public Set<String> tags;
    public String mobileNumber;
    public int sequence;
    public int errorCode;

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

// Stand-in for DSBridge's web view (wendu.dsbridge, on the X5 web view as the app uses it; no registry
// reached here serves it): a native call to a page's handler is handed to the page's DSBridge script
// as window._handleMessageFromNative({method, callbackId, data}).
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class DWebView extends com.tencent.smtt.sdk.WebView {

    private int callId;

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void callHandler(String method, Object[] args) {
        JsonObject info = new JsonObject();
        info.addProperty("method", method);
        info.addProperty("callbackId", callId++);
        info.addProperty("data", new Gson().toJson(args == null ? new Object[0] : args));
        evaluateJavascript("window._handleMessageFromNative(" + info + ")", null);
    }
}

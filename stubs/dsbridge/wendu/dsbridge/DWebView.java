// Stand-in for DSBridge's web view (wendu.dsbridge, on the X5 web view as the app uses it; no registry
// reached here serves it): a native call to a page's handler is handed to the page's DSBridge script
// as window._handleMessageFromNative({method, callbackId, data}); a page's call (the script's
// _dsbridge.call(method, {"data": ...})) reaches the method of that name of the objects that the app
// added, with the call's data (an asynchronous one, which takes a handler too, completes to the page's
// callback that the call names under "_dscbstub"); the page's close asks the close listener first.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends com.tencent.smtt.sdk.WebView {

    /** Hears the page's window.close(); true lets the close go on. */
    public interface JavascriptCloseWindowListener {
        boolean onClose();
    }

    private int callId;
    private final Map<String, Object> objects = new HashMap<>();
    private JavascriptCloseWindowListener closeWindowListener;

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String args) {
                return DWebView.this.call(method, args);
            }
        }, "_dsbridge");
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    /** Adds an object whose @JavascriptInterface methods the page calls, under a namespace (none: null). */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    /** The page's alert and confirm dialogs are the platform's here, which nothing blocks. */
    public void disableJavascriptDialogBlock(boolean disable) {
    }

    public void setJavascriptCloseWindowListener(JavascriptCloseWindowListener listener) {
        closeWindowListener = listener;
    }

    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    public void callHandler(String method, Object[] args) {
        JsonObject info = new JsonObject();
        info.addProperty("method", method);
        info.addProperty("callbackId", callId++);
        info.addProperty("data", new Gson().toJson(args == null ? new Object[0] : args));
        evaluateJavascript("window._handleMessageFromNative(" + info + ")", null);
    }

    /**
     * A page's call: "namespace.method" (or "method") with {"data": ...}; answers {"code": 0, "data": ...}
     * from the method, or code -1 when no object added holds it.
     */
    public String call(String method, String args) {
        if ("_dsb.closePage".equals(method)) {
            if (closeWindowListener == null || closeWindowListener.onClose()) {
                post(() -> ((android.app.Activity) getContext()).finish());
            }
            return "{\"code\":0}";
        }
        int dot = method.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", -1);
        if (target == null) {
            return answer.toString();
        }
        JsonObject call = args == null ? new JsonObject() : JsonParser.parseString(args).getAsJsonObject();
        JsonElement data = call.get("data");
        Object arg = data == null || data.isJsonNull() ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString();
        for (Method m : target.getClass().getMethods()) {
            int count = m.getParameterTypes().length;
            if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class) && (count == 1 || count == 2)) {
                try {
                    m.setAccessible(true);
                    Object result = count == 1 ? m.invoke(target, arg)
                            : m.invoke(target, arg, completion(m.getParameterTypes()[1], call.get("_dscbstub")));
                    answer.addProperty("code", 0);
                    answer.add("data", new Gson().toJsonTree(result));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                }
                break;
            }
        }
        return answer.toString();
    }

    /** An asynchronous method's handler: what it completes with goes to the page's callback named by the call. */
    private Object completion(Class<?> type, JsonElement callback) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, values) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, values);
            }
            if (callback != null && values != null && values.length > 0) {
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 0);
                answer.add("data", new Gson().toJsonTree(values[0]));
                post(() -> evaluateJavascript("window." + callback.getAsString() + "(" + answer + ")", null));
            }
            return null;
        });
    }
}

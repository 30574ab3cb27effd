// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): the X5 core's own
// extension of a web view, which the platform's view behind the stand-in WebView does not have.
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {

    Object invokeMiscMethod(String method, Bundle data);
}

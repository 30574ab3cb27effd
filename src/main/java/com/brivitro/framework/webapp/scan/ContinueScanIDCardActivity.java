/*
 * Adds a web page over the ID-card preview screen. The page's view is hidden and made transparent
 * when it is created, and shown once it has loaded. If loading fails, the error is logged and
 * shown in a message dialog, and confirming the dialog closes the activity.
 */
package com.brivitro.framework.webapp.scan;

import android.graphics.Color;
import android.view.View;

import com.brivitro.families.ztofamilies.AppDialog;
import com.brivitro.families.ztofamilies.WebLog;
import com.brivitro.families.ztofamilies.WebViewLoadListener;
import com.brivitro.framework.dialog.ZTPDialog;
import com.brivitro.framework.idcard.IDCardPreviewActivity;
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;

public class ContinueScanIDCardActivity extends IDCardPreviewActivity implements WebViewLoadListener
{
	@Override
	public void onWebViewCreated(ZTOBridgeWebView webView)
	{
		this.webView = webView;
		// Stays hidden until onWebViewLoaded, so an unloaded page does not cover the camera
		// preview.
		this.webView.setVisibility(View.GONE);
		this.webView.setWebViewBackgroundColor(Color.TRANSPARENT);
	}

	public ZTOBridgeWebView webView;

	@Override
	public void onWebViewLoaded()
	{
		// The load callback checks for null, because it could arrive before onWebViewCreated has
		// stored the view.
		if (webView != null)
		{
			webView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onWebViewLoadFailed(final int code, String msg)
	{
		WebLog.d("onWebViewLoadFailed: " + code + " ...... " + msg);
		ZTPDialog.showMessage(this, "打开网页错误 \n\n" + "  error： " + msg
		  , gn -> finishOnConfirm(gn));
	}

	private void finishOnConfirm(AppDialog dialog)
	{
		finish();
	}
}

/*
 * Runs a camera scan fragment and, when a URL is given, a transparent web page stacked over it in
 * the same container. With no URL, the first decoded code goes back to the caller through
 * setResult and the activity closes. With a URL, a result reaches the page through the bridge
 * handler named by eventName only while the static scanAllowed flag is true. Each send clears the
 * flag, and it is set again only when the page's reply asks to keep scanning. The page is loaded
 * once the first viewfinder frame is drawn, with the frame's dp bounds added to the URL.
 */
package com.brivitro.framework.webapp.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.brivitro.families.ztofamilies.BR;
import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.OnScanResultListener;
import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.WebViewLoadListener;
import com.brivitro.framework.scan.ScanFragment;
import com.brivitro.framework.scan.ViewfinderView;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;
import com.brivitro.framework.webapp.bridge.bean.callhandler.DesignScanCodeBean;
import com.brivitro.framework.webapp.databinding.ActivityWebScanBinding;
import com.brivitro.framework.webapp.ui.H5AbstractActivity;
import com.brivitro.framework.webapp.ui.viewmodel.BaseViewModel;

/**
 * @description: 打开网页扫码
 */
public class WebScanActivity extends H5AbstractActivity<ActivityWebScanBinding, BaseViewModel> implements OnScanResultListener, WebViewLoadListener, ViewfinderView.DrawListener
{
	public String url;
	public float opacity;
	public int position;
	public String eventName;
	public boolean hideTitleBar;

	public boolean urlEmpty;

	public ScanFragment scanFragment;
	public boolean frameSent;
	public ZTOBridgeWebView webView;

	/**
	 * The flag is static, so every instance shares it; initData resets it to false on each launch.
	 */
	public static boolean scanAllowed = false;//扫一次不能连续扫

	@Override
	public void onScanResult(com.google.zxing.Result result)
	{
		if (urlEmpty)
		{
			Bundle bundle = new Bundle();
			bundle.putString("WEB_SCAN_RESULT", result.getText());
			bundle.putString("WEB_SCAN_URL", url);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			setResult(Activity.RESULT_OK, intent);
			finish();
			return;
		}
		// The preview restarts after 100 ms before the gate is checked, so scanning goes on even
		// when this result is dropped.
		scanFragment.restartPreviewAfterDelay(100L);
		if (!scanAllowed)
		{
			return;
		}

		scanAllowed = false;
		webView.callHandler(eventName, result.getText(), data ->
		{
			// The page's reply is parsed as DesignScanCodeBean; scanning is enabled again only if
			// continueScan() is true.
			DesignScanCodeBean bean = new Gson().fromJson(data, DesignScanCodeBean.class);
			if (bean.continueScan())
			{
				scanAllowed = true;
			}
		});
	}

	@Override
	public void onDrawFrame(Rect rect)
	{
		// frameSent makes the page load only once per activity instance, although the frame can be
		// drawn many times.
		if (rect != null && !urlEmpty && !frameSent && webView != null)
		{
			frameSent = true;
			int x = pxToDp(rect.left);
			int y = pxToDp(rect.top);
			int w = pxToDp(rect.right - rect.left);
			int h = pxToDp(rect.bottom - rect.top);
			// For example, url "page?a=1" with a frame at 10,20 of size 300x300 dp gives
			// "page?a=1&frame=10,20,300,300", and "page" gives "page?frame=...".
			String frameUrl = url + (url.contains("?") ? "&" : "?")
			  + "frame=" + x + "," + y + "," + w + "," + h;
			webView.loadUrl(frameUrl);
		}
	}

	public final int pxToDp(float pxValue)
	{
		final float scale = getResources().getDisplayMetrics().density;
		// The value is rounded to the nearest dp: 301 px at density 2.0 gives 150.5 + 0.5 = 151.0,
		// which becomes 151.
		return (int) (pxValue / scale + 0.5f);
	}


	@Override
	public void onWebViewLoadFailed(int code, String msg)
	{

	}

	@Override
	public void onWebViewCreated(final ZTOBridgeWebView webView)
	{
		webView.setVisibility(View.GONE);
		webView.setBackgroundColor(Color.TRANSPARENT);
		this.webView = webView;
	}

	@Override
	public void onWebViewLoaded()
	{
		webView.setVisibility(View.VISIBLE);
	}

	/**
	 * Maps the frame position to the scan format passed to the scan fragment.
	 */
	public final int getScanType()
	{
		// A bundle without WEB_SCAN_POSITION reads as 0 and so gets format 1; every value other
		// than 0 or 2 gets format 5.
		if (position == 0)
		{
			return 1;
		}
		else if (position == 2)
		{
			return 9;
		}
		return 5;
	}

	@Override
	public int getVariableId()
	{
		return BR.viewModel;
	}

	@Override
	public int getLayoutId()
	{
		return LayoutIds.activity_web_scan;
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		scanAllowed = false;
		// A missing URL key gives null, which TextUtils.isEmpty counts as empty, so the activity
		// runs in return-result mode.
		this.url = savedInstanceState.getString("WEB_SCAN_URL");
		urlEmpty = TextUtils.isEmpty(this.url);
		opacity = savedInstanceState.getFloat("WEB_SCAN_OPACITY");
		position = savedInstanceState.getInt("WEB_SCAN_POSITION");
		eventName = savedInstanceState.getString("WEB_SCAN_EVENT");
		hideTitleBar = savedInstanceState.getBoolean("WEB_SCAN_HIDE_TITLE_BAR");
		titleBar.setHidden(hideTitleBar);
		if (hideTitleBar)
		{
			StatusBarHelper.setTranslucent(this);
		}
		scanFragment = ScanFragment.newInstance(2);
		scanFragment.setScanResultListener(this);
		scanFragment.setScanPreViewDrawListener2(this);
		scanFragment.setBeepVolume(opacity);
		scanFragment.setScanFormat(getScanType());
		// The scan fragment is added first, so the web fragment added afterwards to the same
		// container sits on top of it.
		addFragment(R.id.fl_web_scan, scanFragment);
		if (!urlEmpty)
		{
			WebFragment webFragment = new WebFragment();
			webFragment.setNativeCallback(this);
			Bundle bundle = new Bundle();
			// The web fragment gets no URL here; onDrawFrame loads the page through the web view
			// once the frame is known.
			bundle.putBoolean("scan", true);
			webFragment.setArguments(bundle);
			addFragment(R.id.fl_web_scan, webFragment);
		}
	}
}

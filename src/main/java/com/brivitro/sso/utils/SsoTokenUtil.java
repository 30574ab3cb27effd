/*
 * Process-wide holder that reads stored SSO token JSON from LocalStorage and exposes its union ID,
 * either alone or appended to a URL as a query parameter. getInstance creates the single instance
 * lazily with double-checked locking, keeping the Context from the first call and ignoring later
 * ones.
 */
package com.brivitro.sso.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivitro.sso.LocalStorage;
import com.brivitro.sso.entity.TokenInfoResult;

public class SsoTokenUtil {

	private LocalStorage localStorage;
	/**
	 * volatile makes the fully constructed instance visible to threads that skip the synchronized
	 * block.
	 */
	private static volatile SsoTokenUtil mSsoTokenUtil;

	private SsoTokenUtil(Context context) {
		localStorage = new LocalStorage(context);
	}

	public static SsoTokenUtil getInstance(Context context) {
		if (mSsoTokenUtil == null) {
			synchronized (SsoTokenUtil.class) {
				if (mSsoTokenUtil == null) {
					mSsoTokenUtil = new SsoTokenUtil(context);
				}
			}
		}
		return mSsoTokenUtil;
	}

	/**
	 * Stored token JSON missing or empty returns the URL unchanged. Otherwise the separator
	 * depends on an existing '?': "a?b=1" becomes "a?b=1&unionId=X" and "a" becomes "a?unionId=X";
	 * a null union ID yields "unionId=" with no value.
	 */
	public String appendUnionId(String url) {
		String tokenInfo = localStorage.getString("sso_token_info");
		if (TextUtils.isEmpty(tokenInfo)) {
			return url;
		}

		TokenInfoResult tokenInfoResult =
			 new Gson().fromJson(tokenInfo, TokenInfoResult.class);

		String unionId  = tokenInfoResult.getUnionId() == null ? "": tokenInfoResult.getUnionId();

		StringBuilder urlBuilder = new StringBuilder(url);

		if (url.contains("?")) {
			urlBuilder.append("&");
			urlBuilder.append("unionId=");
			urlBuilder.append(unionId);
		} else {
			urlBuilder.append("?unionId=");
			urlBuilder.append(unionId);
		}

		return urlBuilder.toString();
	}

	/**
	 * Same lookup as appendUnionId, returning an empty string when the stored JSON or its union ID
	 * is missing.
	 */
	public String getUnionId() {
		String tokenInfo = localStorage.getString("sso_token_info");
		if (TextUtils.isEmpty(tokenInfo)) {
			return "";
		}
		TokenInfoResult tokenInfoResult =
			new Gson().fromJson(tokenInfo, TokenInfoResult.class);
		String unionId  = tokenInfoResult.getUnionId() == null ? "": tokenInfoResult.getUnionId();
		return unionId;
	}
}

package com.brivitro.framework.zmas.zpackage.net;

import java.util.Map;

/**
 * Answer of a package version query: the package's fields as a map, or why it failed.
 */
public interface PackageCallBack {

    void onResult(Map<String, Object> result);

    void onFail(String msg);
}

package com.brivitro.framework.original.core.adapter;

import java.util.Map;

/**
 * Hands the containers the host app's logged-in user as a map.
 */
public interface ZOriginalUserAdapter {

    Map<String, Object> onAdapter();
}

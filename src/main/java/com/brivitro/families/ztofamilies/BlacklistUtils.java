package com.brivitro.families.ztofamilies;

import java.util.Arrays;

/**
 * The numbers that the station keeps on its device as blacklisted (comma separated under
 * KEY_BLACKLIST): the inbound page takes in no parcel for them.
 */
public final class BlacklistUtils {

    public static final String KEY_BLACKLIST = "inbound_blacklist_mobiles";

    private BlacklistUtils() {
    }

    public static boolean isBlacklisted(String mobile) {
        return !StringUtils.isEmpty(mobile) && Arrays.asList(SpHelper.getString(KEY_BLACKLIST, "").split(",")).contains(mobile);
    }
}

// Stand-in for the in-house push SDK's client configuration (the push server and its vendor
// channels are not here): a receipt that the app reports is kept in memory, in the order reported.
package com.brivitro.families.ztofamilies;

import java.util.ArrayList;
import java.util.List;

public class PushConfig {

    private static final PushConfig INSTANCE = new PushConfig();

    /** The push configuration's key; none is configured here. */
    public static String configKey;

    private final List<String> receipts = new ArrayList<>();

    public static PushConfig getInstance() {
        return INSTANCE;
    }

    /** No push SDK here registers a listener for tapped notices. */
    public PushListener getListener() {
        return null;
    }

    /** The receipts reported so far, as the push server would hold them ("id,status,channel"). */
    public synchronized List<String> getReceipts() {
        return new ArrayList<>(receipts);
    }

    /** A message's receipt: its id, the vendor's trace id, its status (1 arrived, 2 opened) and channel. */
    public synchronized void reportMessage(String msgId, String brandTraceId, int status, String brand) {
        receipts.add(msgId + "," + status + "," + brand);
    }
}

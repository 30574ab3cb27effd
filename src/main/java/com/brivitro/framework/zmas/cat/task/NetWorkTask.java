/*
 * Records one network request as a CatTask of type "network" with no caller params. Its initData
 * adds the map given to the constructor. The class also exposes public string constants for
 * callers.
 */
package com.brivitro.framework.zmas.cat.task;

import java.util.Map;

public class NetWorkTask extends CatTask {

    public final static String SUCCESS = "success";
    public final static String REQUEST_HEADERS_TIME = "requestHeadersTime";
    public final static String REQUEST_WRITE_TIME = "requestWriteTime";
    public final static String DNS_TIME = "dnsTime";
    public final static String SSL_TIME = "sslTime";
    public final static String TCP_TIME = "tcpTime";
    public final static String RESPONSE_TIME = "responseTime";
    public final static String RESPONSE_HEADERS_TIME = "responseHeadersTime";
    public final static String TOTAL_TIME = "totalTime";
    public final static String FP_TIME = "fpTime";
    public final static String DOMAIN = "domain";
    public final static String METHOD = "method ";
    public final static String CLIENT_TIME = "clientTime";
    public final static String WAIT_REQUEST_TIME = "waitRequestTime";
    public final static String REQUEST_CALL_START_TO_DNS_START_TIME = "requestCallToDNSStartTime";
    public final static String REQUEST_CALL_START_TO_CONNECT_ACQUIRED_TIME = "requestCallToConnectionAcquiredTime";
    public final static String REQUEST_CALL_START_TO_CONNECT_START_TIME = "requestCallToConnectStartTime";
    public final static String REQUEST_CALL_START_TO_REQUEST_HEADER_START_TIME = "requestCallToRequestHeaderStartTime";
    public final static String REQUEST_DNS_END_TO_CONNECT_START_TIME = "requestDNSEndToConnectStartTime";
    public final static String REQUEST_CONNECT_ACQUIRED_TO_REQUEST_HEADER_START_TIME = "connectionAcquiredToRequestHeaderStartTime";
    public final static String REQUEST_CONNECT_END_TO_REQUEST_HEADER_START_TIME = "requestConnectEndToRequestHeaderStartTime";
    public final static String RESPONSE_HEADER_END_TO_RESPONSE_BODY_START_TIME = "responseHeaderEndToResponseBodyStartTime";

    /**
     * Held by reference and read only when call() runs initData, so caller changes to this map
     * before then appear in the record.
     */
    private final Map<String, Object> netData;
    public static String REQUEST_DNS_IP = "requestIP";

    public NetWorkTask(String moduleId, String sampleKey, Map<String, Object> netData) {
        super(moduleId, sampleKey, "network", null);
        this.netData = netData;
    }

    @Override
    public void initData(Map<String, Object> data) {
        // Merged after the common keys, so an entry with a name such as "path" or "userId"
        // replaces the common value; a null map adds nothing.
        if (netData != null) {
            data.putAll(netData);
        }
    }
}

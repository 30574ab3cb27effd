/*
 * String constants naming the points of a network call and the phases between them, kept in one
 * holder that cannot be instantiated. Sixteen event names form eight start/end pairs, and eight
 * phase names give one label per pair.
 */
package com.brivitro.framework.zmas.base.net.interceptor.data;

/** The names of a network call's events (the times it passed each, as its event listener marks them) and of the phases between them. */
public final class NetworkTraceBean {

    /**
     * Listed alphabetically by value, not in the order a call reaches them, so take the order from
     * the names, not from this layout.
     */
    public static final String CALL_END = "callEnd";
    public static final String CALL_START = "callStart";
    public static final String CONNECT_END = "connectEnd";
    public static final String CONNECT_START = "connectStart";
    public static final String DNS_END = "dnsEnd";
    public static final String DNS_START = "dnsStart";
    public static final String REQUEST_BODY_END = "requestBodyEnd";
    public static final String REQUEST_BODY_START = "requestBodyStart";
    public static final String REQUEST_HEADERS_END = "requestHeadersEnd";
    public static final String REQUEST_HEADERS_START = "requestHeadersStart";
    public static final String RESPONSE_BODY_END = "responseBodyEnd";
    public static final String RESPONSE_BODY_START = "responseBodyStart";
    public static final String RESPONSE_HEADERS_END = "responseHeadersEnd";
    public static final String RESPONSE_HEADERS_START = "responseHeadersStart";
    public static final String SECURE_CONNECT_END = "secureConnectEnd";
    public static final String SECURE_CONNECT_START = "secureConnectStart";

    /**
     * Labels are human-readable text with spaces, unlike the camelCase event names above, so the
     * two sets are not interchangeable.
     */
    public static final String TRACE_NAME_TOTAL = "Total";
    public static final String TRACE_NAME_DNS = "DNS";
    public static final String TRACE_NAME_SECURE_CONNECT = "Secure Connect";
    public static final String TRACE_NAME_CONNECT = "Connect";
    public static final String TRACE_NAME_REQUEST_HEADERS = "Request Headers";
    public static final String TRACE_NAME_REQUEST_BODY = "Request Body";
    public static final String TRACE_NAME_RESPONSE_HEADERS = "Response Headers";
    public static final String TRACE_NAME_RESPONSE_BODY = "Response Body";

    /**
     * Private, so the class holds constants only.
     */
    private NetworkTraceBean() {
    }
}

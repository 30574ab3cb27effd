/*
 * Robolectric tests for the bridge's dispatch of queued page calls. Each test builds a fresh
 * bridge with one handler named "echo", hands it the same two-call queue string through
 * handleResponse, and reads the answers back from getStartupMessage. The echo handler records each
 * data string it gets in `received` and answers through the callback given to setCallback. The two
 * tests differ only in the page loaded: an https localhost page, whose calls are dispatched, and
 * about:blank, whose calls are refused.
 */
package com.brivitro.framework.webapp.bridge;

import com.brivitro.families.ztofamilies.BridgeMessage;
import com.brivitro.families.ztofamilies.NamedHandler;
import com.brivitro.families.ztofamilies.ResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The web container's JS bridge: the page's queued calls, fetched through their return address, reach
 * the handler registered under their name, and each answer goes back under the call's callback id;
 * a call to an unknown handler, or from a page that may not use the bridge, is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ZTOBridgeWebViewTest {

    /**
     * Two calls in order: "echo" with a data object under callback id cb1, then an unregistered
     * "missing" with no data under cb2. The answers checked below follow this order.
     */
    private static final String QUEUE = "yy://return/_fetchQueue/["
            + "{\"handlerName\":\"echo\",\"data\":{\"text\":\"hi\"},\"callbackId\":\"cb1\"},"
            + "{\"handlerName\":\"missing\",\"callbackId\":\"cb2\"}]";

    /**
     * JUnit makes a new test instance for each test, so every test starts with an empty list.
     */
    private final List<String> received = new ArrayList<>();

    private ZTOBridgeWebView bridgeWithEcho() {
        ZTOBridgeWebView bridge = new ZTOBridgeWebView(RuntimeEnvironment.getApplication(), false);
        bridge.registerHandler(new NamedHandler() {
            // onMessage answers through this stored callback and not through its `answer`
            // argument, so the echo answer appears only if the bridge has called setCallback
            // before it delivers a message.
            ResponseCallback<String> callback;

            @Override
            public String getName() {
                return "echo";
            }

            @Override
            public void setCallback(ResponseCallback<String> callback) {
                this.callback = callback;
            }

            @Override
            public void onMessage(String data, ResponseCallback<String> answer) {
                received.add(data);
                // The reply is "echo:" plus the raw data text, so the data {"text":"hi"} gives
                // echo:{"text":"hi"}.
                callback.onResult("echo:" + data);
            }
        });
        return bridge;
    }

    @Test
    public void pageCallsReachTheirHandlerAndAnswersGoBackUnderTheirCallbackId() {
        ZTOBridgeWebView bridge = bridgeWithEcho();
        bridge.fetchQueue();
        bridge.loadUrl("https://localhost/page.html");
        // The queue text starts with the return address for _fetchQueue, followed by the JSON
        // array of calls.
        bridge.handleResponse(QUEUE);

        assertEquals(1, received.size());
        // The handler gets the call's data object as JSON text, not as a parsed object.
        assertEquals("{\"text\":\"hi\"}", received.get(0));
        List<BridgeMessage> answers = bridge.getStartupMessage();
        // One answer is expected for each queued call, including the call whose handler does not
        // exist.
        assertEquals(2, answers.size());
        assertEquals("cb1", answers.get(0).getId());
        assertEquals("echo:{\"text\":\"hi\"}", answers.get(0).getResponseData());
        assertEquals("cb2", answers.get(1).getId());
        // The unknown handler's answer still carries its own callback id, with an error text in
        // place of data.
        assertTrue(answers.get(1).getResponseData().contains("handler not found"));
    }

    @Test
    public void aPageThatMayNotUseTheBridgeIsRefused() {
        ZTOBridgeWebView bridge = bridgeWithEcho();
        bridge.loadUrl("about:blank");
        bridge.fetchQueue();
        bridge.handleResponse(QUEUE);

        // The echo handler is never reached when the page is refused.
        assertTrue(received.isEmpty());
        // The refusal comes back as the first answer, in place of any echo.
        assertTrue(bridge.getStartupMessage().get(0).getResponseData().contains("page not allowed"));
    }
}

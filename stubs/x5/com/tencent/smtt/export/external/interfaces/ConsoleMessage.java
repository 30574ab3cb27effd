// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): a line the page wrote to
// its console.
package com.tencent.smtt.export.external.interfaces;

public class ConsoleMessage {

    public enum MessageLevel { TIP, LOG, WARNING, ERROR, DEBUG }

    private final String message;
    private final MessageLevel level;

    public ConsoleMessage(String message, MessageLevel level) {
        this.message = message;
        this.level = level;
    }

    public String message() {
        return message;
    }

    public MessageLevel messageLevel() {
        return level;
    }
}

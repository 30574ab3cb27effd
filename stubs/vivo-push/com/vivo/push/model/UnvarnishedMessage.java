// Stand-in for vivo push's pass-through message (not served): its content.
package com.vivo.push.model;

public class UnvarnishedMessage {

    private final String message;

    public UnvarnishedMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

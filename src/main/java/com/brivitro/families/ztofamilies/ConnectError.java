package com.brivitro.families.ztofamilies;

/**
 * Why a connection to a Bluetooth device failed.
 */
public class ConnectError {

    private final String message;

    public ConnectError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

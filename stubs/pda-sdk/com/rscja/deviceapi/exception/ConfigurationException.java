// Stand-in for the Chainway (rscja) device SDK's error when a module is not on the device.
package com.rscja.deviceapi.exception;

public class ConfigurationException extends Exception {

    public ConfigurationException(String message) {
        super(message);
    }
}

/*
 * Checked exception that pairs an int server code with a message, formatted like CodeException.
 * For example, message "timeout" with code 504 gives "timeout[504]", and toString adds the class
 * name in front.
 */
package com.brivitro.filestorage;

import androidx.annotation.Keep;

@Keep
public class ServerException extends Exception {

    private int mServerCode;

    public ServerException(int code, String message) {
        super(message);
        mServerCode = code;
    }

    public int getCode() {
        return mServerCode;
    }

    public String getCodeAndMessage() {
        String localizedMessage = this.getLocalizedMessage();
        // A null message is replaced by empty text, so the result is just the bracketed code.
        if (localizedMessage == null) {
            localizedMessage = "";
        }

        return localizedMessage + "[" + this.mServerCode + "]";
    }

    @Override
    public String toString() {
        final String className = this.getClass().getName();
        final String codeAndMessage = this.getCodeAndMessage();
        return className + ": " + codeAndMessage;
    }
}

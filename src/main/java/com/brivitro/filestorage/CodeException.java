/*
 * Checked exception that carries a required string code alongside the usual message and cause.
 * Every constructor throws NullPointerException on a null code, so getCode never returns null.
 * getCodeAndMessage puts the code in brackets after the localized message, and toString puts the
 * runtime class name in front of that.
 */
package com.brivitro.filestorage;

import androidx.annotation.Keep;

import java.util.Objects;

@Keep
public class CodeException extends Exception {
    private static final long serialVersionUID = 1L;

    private String code = null;

    public CodeException(final String code) {
        super();
        Objects.requireNonNull(code);
        this.code = code;
    }

    public CodeException(final String code, final String message) {
        super(message);
        Objects.requireNonNull(code);

        this.code = code;
    }

    public CodeException(final String code, final String message, final Throwable cause) {
        super(message, cause);
        Objects.requireNonNull(code);
        this.code = code;
    }

    /**
     * With a non-null cause, Throwable's constructor sets the message to cause.toString(), so that
     * text shows up before the code.
     */
    public CodeException(final String code, final Throwable cause) {
        super(cause);
        Objects.requireNonNull(code);
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * For example, message "disk full" and code "E1" give "disk full[E1]". A null message becomes
     * empty, giving just "[E1]".
     */
    public String getCodeAndMessage() {
        String localizedMessage = this.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = "";
        }

        return localizedMessage + "[" + this.code + "]";
    }

    @Override
    public String toString() {
        final String className = this.getClass().getName();
        final String codeAndMessage = this.getCodeAndMessage();
        return className + ": " + codeAndMessage;
    }
}

/*
 * Stand-in for the video platform SDK's BusinessException: the error a platform call ends with,
 * by its code and, when the platform gave one, its description.
 */
package com.android.business.exception;

public class BusinessException extends Exception {

    public final int errorCode;
    public final String errorDesc;

    public BusinessException(int errorCode) {
        this(errorCode, null);
    }

    public BusinessException(int errorCode, String errorDesc) {
        super(errorDesc != null ? errorDesc : "error " + errorCode);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }
}

/*
 * Carries one error as a code, a sub-code, a message and an integer type. It is built either
 * through chained setters or through static exception factories, which copy a ZMASExceptionType
 * text into message and a ZMASErrorType number into errorType. ZMASWindowManager puts these
 * objects into the error results it returns or sends back for failed calls.
 */
package com.brivitro.framework.zmas.window.data;

import androidx.annotation.NonNull;

/**
 * 错误数据bean
 */
public class ZMASError {

    public String code;

    public String subCode;

    public String message;

    /**
     * Starts at DEFAULT's value (0), so an error made without errorType(...) still carries a type.
     */
    public int errorType = ZMASErrorType.DEFAULT.getValue();

    public ZMASError(){

    }



    /**
     * Uses the given text as the message; code and subCode stay null.
     */
    public static ZMASError exception(@NonNull String exception) {
        ZMASError error = new ZMASError();
        error.errorType = ZMASErrorType.DEFAULT.getValue();
        error.message = exception;
        return error;
    }


    /**
     * Each setter returns this so calls chain, for example exception(type).code(c).subCode(s).
     */
    public ZMASError code(String code) {
        this.code = code;
        return this;
    }

    public ZMASError errorType(int errorType) {
        this.errorType = errorType;
        return this;
    }

    public ZMASError message(String message) {
        this.message = message;
        return this;
    }

    public ZMASError subCode(String subCode) {
        this.subCode = subCode;
        return this;
    }

    @Override
    public String toString() {
        return "ZMASError{" +
                "errorType=" + errorType +
                ", code='" + code + '\'' +
                ", subCode='" + subCode + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    public static ZMASError exception(@NonNull ZMASExceptionType exceptionType){
        ZMASError error = new ZMASError();
        error.errorType = ZMASErrorType.DEFAULT.getValue();
        error.message = exceptionType.getValue();
        return error;
    }

    /**
     * Sets a code but keeps errorType at DEFAULT (0).
     */
    public static ZMASError exception(@NonNull ZMASErrorCode errorCode, @NonNull ZMASExceptionType exceptionType){
        ZMASError error = new ZMASError();
        error.errorType = ZMASErrorType.DEFAULT.getValue();
        error.code = errorCode.getValue();
        error.message = exceptionType.getValue();
        return error;
    }

    public static ZMASError exception(@NonNull ZMASErrorType errorType, @NonNull ZMASExceptionType exceptionType){
        ZMASError error = new ZMASError();
        error.errorType = errorType.getValue();
        error.message = exceptionType.getValue();
        return error;
    }

    /**
     * The only factory that sets a code and a non-default type together; the manager uses it for
     * the reserved illegal-use method name.
     */
    public static ZMASError exception(@NonNull ZMASErrorCode errorCode, @NonNull ZMASErrorType errorType, @NonNull ZMASExceptionType exceptionType){
        ZMASError error = new ZMASError();
        error.code = errorCode.getValue();
        error.errorType = errorType.getValue();
        error.message = exceptionType.getValue();
        return error;
    }
}

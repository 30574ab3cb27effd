/*
 * Generic response wrapper holding a typed result with a status flag, code and message; an
 * unfilled instance reads as a failure with empty strings.
 */
package com.lannelia.base;

public class HttpResult<T> {
     public T result;
     public boolean status = false;
     public String statusCode = "";
     public String message = "";

     public T getResult() {
          return result;
     }

     public boolean isStatus() {
          return status;
     }

     public String getStatusCode() {
          return statusCode;
     }

     public String getMessage() {
          return message;
     }
}

// Stand-in for xUtils 2's HttpException (not served by Maven Central).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private final int exceptionCode;

    /**
     * @param exceptionCode the HTTP status, or 0 when no reply came
     */
    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}

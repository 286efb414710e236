/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the error a failed load or show reports.
 */
package com.bytedance.msdk.api;

public class AdError {

    public final int code;
    public final String message;
    public final int thirdSdkErrorCode;
    public final String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
        this.thirdSdkErrorCode = code;
        this.thirdSdkErrorMessage = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}

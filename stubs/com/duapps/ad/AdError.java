// Stand-in for the DU ad platform's error value (AdError): a code and a message.
package com.duapps.ad;

public class AdEventListener {
    private final int errorCode;
    private final String errorMessage;

    public AdEventListener(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's ad error. The stand-in ads load without a network and
 * never fail, so nothing makes one.
 */
public class AdError {

    private String errorMessage;

    /**
     * Always null in this stub, since nothing sets errorMessage. The SDK's AdError returns the
     * message it was made with.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (no ad network here). A request carries
 * nothing that the stand-in's answer depends on.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code of a load that the network had nothing to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

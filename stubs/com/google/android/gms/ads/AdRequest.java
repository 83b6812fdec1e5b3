package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request, an ad service that is not rebuilt: it carries nothing.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

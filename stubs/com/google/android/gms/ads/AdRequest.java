// Stand-in for the ad services' AdRequest (ads are not rebuilt here): a plain request that asks for
// nothing in particular.
package com.google.android.gms.ads;

/**
 * The builder offers only build(), unlike the SDK's builder.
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

// Stand-in for the ad services' banner view (ads are not rebuilt here): a plain placeholder banner
// that shows the word "Ad" once an ad request is loaded into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 214, 0));
        setTextColor(Color.BLACK);
    }

    public void loadAd(AdRequest request) {
        // Shows fixed text, unlike the SDK's AdView, which fetches an ad.
        setText("Ad");
    }
}

/*
 * A FrameLayout for a native ad. The constructor adds one centred TextView, setStyles paints the
 * background from a ColorHolder, and setNativeAd keeps the ad and shows its headline.
 */
package com.calnovan.cocogamebox.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.colordrawable.ColorHolder;

/**
 * The tile that shows a native ad: its background from the styles, the ad's headline in the
 * middle.
 */
public class TemplateView extends FrameLayout {
    public final TextView headline;
    public UnifiedNativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        // Centre gravity in the FrameLayout params keeps the headline in the middle whatever the
        // view's size.
        addView(headline, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void setStyles(ColorHolder styles) {
        setBackground(styles.colorDrawable);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // nativeAd is dereferenced here, so it must not be null.
        headline.setText(nativeAd.getHeadline());
    }
}

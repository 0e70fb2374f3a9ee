/*
 * Renders the list row's TextViewOutline onto a recording Canvas. Each draw is expected to issue
 * two drawText calls: first a black stroke whose width comes from the list_item layout, then a
 * white fill. A second draw without a new measure must repeat the same pair. This shows that the
 * stroke settings do not leak into the fill, or the fill into the next stroke.
 */
package com.calnovan.cocogamebox;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovan.coco_gamebox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics mode gives real Paint and Canvas objects, so the paint's style, width and colour
 * read back as they were set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextViewOutlineTest {

    @Test
    public void eachDrawStrokesOutlineFromXmlThenFillsInTextColor() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View item = LayoutInflater.from(activity).inflate(R.layout.list_item, null);
        TextViewOutline text = item.findViewById(R.id.txt_name);
        text.setText("Coco");
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        text.layout(0, 0, text.getMeasuredWidth(), text.getMeasuredHeight());

        List<String> drawn = new ArrayList<>();
        // Only this drawText overload is recorded; calls through the other overloads would not
        // appear in the list.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence t, int s, int e, float x, float y, Paint p) {
                drawn.add(p.getStyle() + " " + p.getStrokeWidth() + " " + Integer.toHexString(p.getColor()));
            }
        };
        // The second draw comes without a new measure, as on a redraw.
        text.draw(canvas);
        text.draw(canvas);

        // The expected width is 3 multiplied by the display density, truncated to whole pixels and
        // then printed as a float. At density 1, for example, this gives "STROKE 3.0".
        String outline = "STROKE " + (float) (int) (3 * activity.getResources().getDisplayMetrics().density);
        // Colours print as ARGB hex, so ff000000 is opaque black and ffffffff is opaque white.
        assertEquals(List.of(outline + " ff000000", "FILL 0.0 ffffffff", outline + " ff000000", "FILL 0.0 ffffffff"),
                drawn);
    }
}

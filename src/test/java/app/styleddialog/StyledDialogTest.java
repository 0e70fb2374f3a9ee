/*
 * Builds StyledDialog through its Builder on a Robolectric activity and inspects the views of the
 * inner MaterialDialog. It covers the title style with buttons and a scrollable description, and
 * the icon style's theme colour and chained zoom animation. It also covers hidden empty texts with
 * a visible divider and no back-cancel, the unlimited description when not scrollable, and a
 * distinct window animation per Duration.
 */
package app.styleddialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calnovan.coco_gamebox.R;
import com.calnovan.cocogamebox.AppTesting;
import com.calnovan.cocogamebox.material_dialog.enums.Duration;
import com.calnovan.cocogamebox.material_dialog.enums.Style;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StyledDialogTest {

    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Views are looked up in builder.dialog, which exists only once StyledDialog has been
     * constructed or showDialog has run.
     */
    private static <T extends View> T find(StyledDialog.Builder b, int id) {
        return b.dialog.findViewById(id);
    }

    /**
     * The header background must be a ColorDrawable; the cast fails otherwise.
     */
    private static int headerColor(StyledDialog.Builder b) {
        return ((ColorDrawable) find(b, R.id.md_styled_header_color).getBackground()).getColor();
    }

    @Test
    public void showDialogAsMainActivityDoes() {
        List<String> calls = new ArrayList<>();
        StyledDialog.Builder builder = new StyledDialog.Builder(activity);
        builder.title = "certificate";
        builder.description = "the SSL certificate of this page could not be validated, so it will not be loaded";
        builder.style = Style.HEADER_WITH_TITLE;
        builder.setAnimated(Boolean.TRUE);
        builder.setWindowAnimated(Boolean.TRUE);
        // Given a colour resource id; the header ends up with the resolved colour, checked below.
        builder.setPrimaryColor(R.color.colorAccent);
        builder.positiveText = "continue";
        builder.negativeText = "cancel";
        builder.setScrollable(Boolean.TRUE);
        builder.positiveCallback = (dialog, which) -> calls.add(which + " " + dialog.isShowing());
        builder.negativeCallback = (dialog, which) -> calls.add(which + " " + dialog.isShowing());
        StyledDialog styled = builder.showDialog();
        MaterialDialog inner = builder.dialog;
        assertTrue(inner.isShowing());

        assertEquals(activity.getColor(R.color.colorAccent), headerColor(builder));
        TextView title = find(builder, R.id.md_styled_dialog_title);
        // With HEADER_WITH_TITLE the title sits directly inside the coloured header.
        assertSame(find(builder, R.id.md_styled_header_color), title.getParent());
        assertEquals("certificate", title.getText().toString());
        TextView description = find(builder, R.id.md_styled_dialog_description);
        assertEquals(builder.description, description.getText().toString());
        // A scrollable description is capped at five lines and given a scrolling movement method.
        assertEquals(5, description.getMaxLines());
        assertTrue(description.getMovementMethod() instanceof ScrollingMovementMethod);
        // Even with setAnimated, this style leaves the header picture without an animation.
        assertNull(find(builder, R.id.md_styled_header_pic).getAnimation());
        assertEquals(View.GONE, find(builder, R.id.md_styled_dialog_divider).getVisibility());

        // Each button runs its callback while the dialog still shows ("true"), then dismisses it.
        // That is why show is called again before the second click.
        AppTesting.button(inner.getWindow().getDecorView(), "cancel").performClick();
        assertFalse(inner.isShowing());
        styled.show();
        AppTesting.button(inner.getWindow().getDecorView(), "continue").performClick();
        assertFalse(inner.isShowing());
        assertEquals(List.of("NEGATIVE true", "POSITIVE true"), calls);

        // dismiss on StyledDialog closes the inner dialog.
        styled.show();
        styled.dismiss();
        assertFalse(inner.isShowing());
    }

    @Test
    public void iconStyleTakesThemeColorAndZoomsInThenOut() {
        StyledDialog.Builder builder = new StyledDialog.Builder(activity);
        // Constructing without showing still builds the views. With the builder's defaults the
        // title sits outside the header and the header takes colorPrimary.
        new StyledDialog(builder);

        assertEquals(activity.getColor(R.color.colorPrimary), headerColor(builder));
        assertNotSame(find(builder, R.id.md_styled_header_color),
                find(builder, R.id.md_styled_dialog_title).getParent());

        View pic = find(builder, R.id.md_styled_header_pic);
        Animation zoomIn = pic.getAnimation();
        Transformation t = new Transformation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        // The second getTransformation, a second later, runs the zoom-in to its end; the chained
        // listener then starts the next animation on the picture.
        zoomIn.getTransformation(now, t);
        zoomIn.getTransformation(now + 1000, t);
        assertNotSame(zoomIn, pic.getAnimation());
        pic.getAnimation().getTransformation(now + 1000, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // m[0] is the matrix's x scale, so the first frame of the second animation is scaled by
        // 1.2.
        assertEquals("zoom-out starts at 1.2", 1.2f, m[0], 0.01f);
    }

    @Test
    public void emptyTextsHiddenDividerShownNotCancelable() {
        // An empty description and an unset title both leave their views hidden.
        StyledDialog.Builder builder = new StyledDialog.Builder(activity).setDescription("");
        builder.showDivider = true;
        builder.cancelable = false;
        builder.showDialog();

        assertEquals(View.GONE, find(builder, R.id.md_styled_dialog_title).getVisibility());
        assertEquals(View.GONE, find(builder, R.id.md_styled_dialog_description).getVisibility());
        assertEquals(View.VISIBLE, find(builder, R.id.md_styled_dialog_divider).getVisibility());
        // onBackPressed must not close a dialog built with cancelable false.
        builder.dialog.onBackPressed();
        assertTrue(builder.dialog.isShowing());
    }

    @Test
    public void descriptionNotScrollableHasNoLineLimit() {
        StyledDialog.Builder builder = new StyledDialog.Builder(activity).setDescription("text");
        new StyledDialog(builder);

        TextView description = find(builder, R.id.md_styled_dialog_description);
        // Integer.MAX_VALUE is what TextView reports when there is no line limit.
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        assertFalse(description.getMovementMethod() instanceof ScrollingMovementMethod);
    }

    @Test
    public void eachDurationHasItsOwnWindowAnimation() {
        List<Long> enterDurations = new ArrayList<>();
        for (Duration duration : Duration.values()) {
            StyledDialog.Builder builder = new StyledDialog.Builder(activity).setWindowAnimated(true);
            builder.duration = duration;
            new StyledDialog(builder);
            // windowAnimations holds a style resource; its windowEnterAnimation attribute names
            // the enter animation whose duration is compared.
            int style = builder.dialog.getWindow().getAttributes().windowAnimations;
            int anim = activity.obtainStyledAttributes(style, new int[] {android.R.attr.windowEnterAnimation})
                    .getResourceId(0, 0);
            enterDurations.add(AnimationUtils.loadAnimation(activity, anim).getDuration());
        }
        // values() runs NORMAL, FAST, SLOW, so the three durations differ, FAST shortest and SLOW
        // longest.
        assertEquals(List.of(400L, 200L, 800L), enterDurations);
    }
}

/*
 * Walks the app screen by screen without a device. The launcher activity is resolved from the
 * package manager, as Android would on a home-screen tap. Each later screen is built from the
 * intent that the previous activity queued with Robolectric, and every activity is driven through
 * create to resume. Robolectric keeps the main looper paused, so asynchronous work only surfaces
 * when await pumps it between polls. The remaining helpers render a laid-out view to a PNG and
 * search a view tree for a button by its text.
 */
package com.calnovan.cocogamebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Starts the app as Android does, waits on its main thread, and pictures its screen. */
public final class AppTesting {

    /** The activity that the manifest's launcher intent names, created and resumed. */
    public static Activity launch() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // get(0) throws IndexOutOfBoundsException when the manifest declares no launcher activity.
        // When several match, the package manager's first result is taken.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the returned activity has
        // already built its views.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the given one started last, created and resumed; null when none. */
    public static Activity follow(Activity activity) throws Exception {
        // The shadow removes the intent it returns, so a second call yields another started
        // intent, or null once none are left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) return null;
        // Only an explicit intent carries a component; an implicit one makes getComponent() null,
        // and this line then throws NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main thread until the condition holds, for up to ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms bound the wait at about ten seconds. idle() runs the tasks already
        // due on the paused main looper, and the sleep lets other threads make progress before the
        // next poll.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle and check run after the loop, so a condition that became true during the
        // last sleep still passes. This is also why await(() -> true) simply drains the main
        // looper once.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Draws the view into target/NAME.png. */
    public static void picture(View view, String name) throws Exception {
        // createBitmap throws IllegalArgumentException for a view that is not laid out yet,
        // because its width or height is then 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The button with that text under the view; null when none. */
    public static Button button(View view, String text) {
        // The search is depth-first: a view is checked before its children, and children are
        // searched in order, so the first match wins. contentEquals compares characters only, so
        // styled text still matches.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}

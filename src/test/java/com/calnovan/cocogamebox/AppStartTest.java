/*
 * Checks that the app runs under AppController and that its launcher screen is a SplashActivity.
 * Starting the splash is expected to reset the stored "enter" value to 0. The splash is expected
 * to place its sprites and logo at fixed fractions of the screen size. It is also expected to
 * ignore the back key.
 */
package com.calnovan.cocogamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.Utils;

/**
 * The qualifiers w360dp-h640dp at xhdpi (density 2) give a 720 by 1280 pixel screen, which is
 * where the width and height below come from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherStartsSplashUnderAppControllerAndPlacesItsViews() throws Exception {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof AppController);
        // A nonzero value is seeded first, so the later assertion proves that starting the splash
        // writes 0 rather than simply finding nothing stored.
        Utils.putInt(ApplicationProvider.getApplicationContext(), "enter", 5);
        Activity activity = AppTesting.launch();
        SplashActivity splash = (SplashActivity) activity;
        int width = 720, height = 1280;
        assertEquals(0, Utils.getInt(splash, "enter"));
        assertEquals(70 * width / 100, splash.sprite1View.getLayoutParams().width);
        assertEquals(15 * width / 100, (int) splash.sprite1View.getX());
        // At 720 by 1280, 301*720/5000 truncates to 43 and 7*1280/100 to 89, so sprite1 is
        // expected at y 1148 and sprite2 at 1148 - 43 = 1105. The integer divisions truncate, so
        // changing the order of these operations changes the expected pixels.
        int sprite1Y = (height - 301 * width / 5000) - 7 * height / 100;
        assertEquals(sprite1Y, (int) splash.sprite1View.getY());
        assertEquals(sprite1Y - 6 * width / 100, (int) splash.sprite2View.getY());
        assertEquals(8 * width / 10, splash.logoView.getLayoutParams().width);
        assertEquals(height / 5, (int) splash.logoView.getY());
        // Back on the splash is expected to be swallowed, so the activity must not be finishing
        // afterwards.
        splash.onBackPressed();
        assertTrue(!splash.isFinishing());
    }
}

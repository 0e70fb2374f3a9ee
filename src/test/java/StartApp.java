/*
 * Robolectric run that starts the app on a 360x640 dp screen. It brings up the game server from
 * stubs/server/www on port 8080 unless the port is taken, launches the first activity and pictures
 * it. It then lets two seconds of main-looper time pass, follows the next activity, and waits for
 * the game list to fill before picturing it.
 */
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;

import com.calnovan.cocogamebox.AppTesting;
import com.calnovan.cocogamebox.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import server.GameServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: the stand-in game server on the app's default address (unless one runs
 * there already), then the app as Android starts it; the splash and the game list reached are
 * pictured in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        try {
            // A failure to open the port raises IOException, which is read as a server already
            // listening there.
            new GameServer(new File("stubs/server/www"), 8080);
        } catch (IOException alreadyRunning) {
            System.out.println("using the game server already on port 8080");
        }
        Activity splash = AppTesting.launch();
        AppTesting.picture(splash.getWindow().getDecorView(), "screen-splash");
        // Advances the main looper's clock by two seconds, running any delayed main-thread work
        // the splash posted in that span.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity next = AppTesting.follow(splash);
        assertTrue("the splash opens the game list", next instanceof Menu);
        Menu menu = (Menu) next;
        // Waits until the server's reply has reached showGames and at least one tile exists.
        AppTesting.await(() -> menu.list.getAdapter() != null && menu.list.getChildCount() > 0);
        SystemClock.sleep(1000);
        AppTesting.await(() -> true);
        AppTesting.picture(menu.getWindow().getDecorView(), "screen-menu");
        System.out.println("screens pictured: target/screen-splash.png, target/screen-menu.png");
    }
}

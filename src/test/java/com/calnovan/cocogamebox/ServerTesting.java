/*
 * Base class for tests that need the game server. Before each test it starts a fresh GameServer on
 * stubs/server/www and stores that server's URL under the "server" preference, where the app looks
 * for its server. After each test it stops the server again. openMenu leads from the launcher
 * splash to a Menu whose list has rows. tile and picture then read those bound rows.
 */
package com.calnovan.cocogamebox;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import server.GameServer;

/** The stand-in game server as the app's server, and the game list that the splash opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi")
public abstract class ServerTesting {
    /**
     * A new server is created for every test, so the plays it logs always start out empty.
     */
    GameServer server;
    Application app;

    @Before
    public void startServer() throws Exception {
        server = new GameServer(new File("stubs/server/www"), 0);
        app = ApplicationProvider.getApplicationContext();
        // commit() writes the URL before returning, so it is already in place when the activity
        // under test starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server", server.url()).commit();
    }

    @After
    public void stopServer() {
        server.http.stop(0);
    }

    /** The splash's next screen, once its tiles are bound. */
    Menu openMenu() throws Exception {
        Activity splash = AppTesting.launch();
        // The splash is expected to move on within two seconds of looper time; idleFor advances
        // the clock so that delayed posts run.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Menu menu = (Menu) AppTesting.follow(splash);
        // The adapter is set and the rows are bound only after the server answers, which can take
        // more than a single idle.
        AppTesting.await(() -> menu.list.getAdapter() != null && menu.list.getChildCount() > 0);
        return menu;
    }

    static ListAdapter.GameViewHolder tile(Menu menu, int position) {
        // Measuring and laying out at 720 by 2000, the pixel size of the 360dp by 1000dp xhdpi
        // config, makes the RecyclerView bind every row. findViewHolderForAdapterPosition returns
        // null for any row that is not laid out.
        menu.list.measure(0, 0);
        menu.list.layout(0, 0, 720, 2000);
        return (ListAdapter.GameViewHolder) menu.list.findViewHolderForAdapterPosition(position);
    }

    static int picture(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}

/*
 * Follows a tile into the game screens, MainActivity for a portrait game and MainActivity_land for
 * a landscape one, and checks which URL each loads. A copy under .gamebox is expected to be used
 * only for online games and only with storage permission. Each screen reports the play to the
 * server. Tests that skip the menu set Menu's static fields through choose, as a tile tap would,
 * before building the screen. The screen reads those fields, and the WebViewClient callbacks are
 * then invoked directly to exercise page finishes, SSL errors, load errors, file-request filtering
 * and the exit dialog.
 */
package com.calnovan.cocogamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import com.calnovan.coco_gamebox.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import im.delight.android.webview.AdvancedWebView;

public class PlayTest extends ServerTesting {

    /**
     * Robolectric's shadow keeps the client that the activity installed, so tests call its
     * callbacks directly instead of loading real pages.
     */
    static WebViewClient client(AdvancedWebView webView) {
        return shadowOf(webView).getWebViewClient();
    }

    /** Menu's fields as a tile tap sets them. */
    void choose(int id, String name, String type) {
        Menu.gameId = id;
        Menu.gameName = name;
        Menu.sourceType = type;
        // This is the online address, for example server.url() + "games/puzzle/puzzle.html" for
        // puzzle, and the screens load it whenever the local copy is not used.
        Menu.gamePackage = server.url() + "games/" + name + "/" + name + ".html";
    }

    File downloaded(String name) throws Exception {
        // Writes a minimal page where a download would put it, creating its folders first. It then
        // marks external storage as mounted so that the copy counts as readable.
        File page = new File(Environment.getExternalStorageDirectory(), ".gamebox/" + name + "/" + name + ".html");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<html></html>".getBytes());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return page;
    }

    @Test
    public void portraitTileOpensMainActivityWhichLoadsTheGameAndReportsThePlay() throws Exception {
        Menu menu = openMenu();
        tile(menu, 0).gameImage.performClick();
        assertEquals(1, Menu.gameId);
        assertEquals("puzzle", Menu.gameName);
        assertEquals("online", Menu.sourceType);
        // follow builds the activity that the tap started. Tile 0 is puzzle, which is expected to
        // open the portrait screen.
        MainActivity game = (MainActivity) AppTesting.follow(menu);
        assertEquals(server.url() + "games/puzzle/puzzle.html", shadowOf(game.webView).getLastLoadedUrl());
        // The play report reaches the server off the main thread, so the test polls until one
        // entry is logged. That entry starts with the game name and a space.
        AppTesting.await(() -> server.plays.size() == 1);
        assertTrue(server.plays.get(0).startsWith("puzzle "));
        // The first onPageFinished is expected to reload once while keeping the back image
        // visible. Only the second call hides it.
        client(game.webView).onPageFinished(game.webView, Menu.gamePackage);
        assertEquals(1, shadowOf(game.webView).getReloadInvocations());
        assertEquals(View.VISIBLE, game.backImage.getVisibility());
        client(game.webView).onPageFinished(game.webView, Menu.gamePackage);
        assertEquals(View.INVISIBLE, game.backImage.getVisibility());
    }

    @Test
    public void landscapeTileOpensMainActivityLandWhichLoadsTheGameAndReportsThePlay() throws Exception {
        Menu menu = openMenu();
        tile(menu, 1).gameImage.performClick();
        MainActivity_land game = (MainActivity_land) AppTesting.follow(menu);
        assertEquals(server.url() + "games/racer/racer.html", shadowOf(game.webView).getLastLoadedUrl());
        AppTesting.await(() -> server.plays.size() == 1);
        assertTrue(server.plays.get(0).startsWith("racer "));
        client(game.webView).onPageFinished(game.webView, Menu.gamePackage);
        client(game.webView).onPageFinished(game.webView, Menu.gamePackage);
        assertEquals(View.INVISIBLE, game.backImage.getVisibility());
        // In landscape the refresh button stays GONE for any game other than 226.
        assertEquals(View.GONE, game.refreshButton.getVisibility());
    }

    @Test
    public void downloadedCopyIsPlayedOnlyWithStorageAndNotForOfflineGames() throws Exception {
        downloaded("puzzle");
        choose(1, "puzzle", "online");
        // Storage permission is not granted yet, so the copy written above is ignored and the
        // server URL loads.
        MainActivity withoutStorage = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Menu.gamePackage, shadowOf(withoutStorage.webView).getLastLoadedUrl());

        shadowOf(app).grantPermissions(Menu.STORAGE);
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once Menu.STORAGE is granted, both orientations are expected to load the copy through a
        // file URL under /sdcard/.gamebox.
        assertEquals("file:///sdcard/.gamebox/puzzle/puzzle.html", shadowOf(granted.webView).getLastLoadedUrl());
        MainActivity_land land = Robolectric.buildActivity(MainActivity_land.class).setup().get();
        assertEquals("file:///sdcard/.gamebox/puzzle/puzzle.html", shadowOf(land.webView).getLastLoadedUrl());

        choose(1, "puzzle", "offline");
        // An offline game keeps the server URL even when a copy exists and permission is granted.
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Menu.gamePackage, shadowOf(offline.webView).getLastLoadedUrl());
    }

    @Test
    public void refreshButtonShowsForGame226AndReloads() throws Exception {
        // Game id 226 is the one case expected to show refreshButton after a page finishes.
        choose(226, "runner", "offline");
        MainActivity_land game = Robolectric.buildActivity(MainActivity_land.class).setup().get();
        client(game.webView).onPageFinished(game.webView, Menu.gamePackage);
        assertEquals(View.VISIBLE, game.refreshButton.getVisibility());
        client(game.webView).onPageFinished(game.webView, Menu.gamePackage);
        // Refresh makes the second reload, after the one from the first onPageFinished, and shows
        // the back image again.
        game.refreshButton.performClick();
        assertEquals(View.VISIBLE, game.backImage.getVisibility());
        assertEquals(2, shadowOf(game.webView).getReloadInvocations());
    }

    @Test
    public void sslErrorIsCancelledWhicheverButtonIsTapped() throws Exception {
        choose(1, "puzzle", "online");
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Slot 0 counts proceed() calls and slot 1 counts cancel() calls.
        int[] answers = new int[2];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { answers[0]++; }
            @Override public void cancel() { answers[1]++; }
        };
        // A null SslError is passed, so the client must show sslDialog without reading the error.
        client(game.webView).onReceivedSslError(game.webView, handler, null);
        assertTrue(game.sslDialog.builder.dialog.isShowing());
        // Even "continue" cancels. Over the three taps on both screens, the totals must be three
        // cancels and no proceed.
        AppTesting.button(game.sslDialog.builder.dialog.getWindow().getDecorView(), "continue").performClick();
        assertFalse(game.sslDialog.builder.dialog.isShowing());

        MainActivity_land land = Robolectric.buildActivity(MainActivity_land.class).setup().get();
        client(land.webView).onReceivedSslError(land.webView, handler, null);
        AppTesting.button(land.sslDialog.builder.dialog.getWindow().getDecorView(), "continue").performClick();
        client(land.webView).onReceivedSslError(land.webView, handler, null);
        AppTesting.button(land.sslDialog.builder.dialog.getWindow().getDecorView(), "cancel").performClick();
        assertEquals(0, answers[0]);
        assertEquals(3, answers[1]);
    }

    @Test
    public void gamePagesReachOnlyTheGameFolderAndNoOtherOrigin() throws Exception {
        choose(1, "puzzle", "online");
        for (Class<? extends Activity> type : List.of(MainActivity.class, MainActivity_land.class)) {
            AdvancedWebView webView = Robolectric.buildActivity(type).setup().get().findViewById(R.id.webview);
            // File pages must not reach other origins. shouldInterceptRequest is expected to
            // answer a request outside the game folder with an empty stream, so read() returns -1,
            // and to return null for game files and the online page, which leaves the WebView to
            // load them normally.
            assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
            WebViewClient client = client(webView);
            assertEquals(-1, client.shouldInterceptRequest(webView, "file:///data/data/secret.db").getData().read());
            assertNull(client.shouldInterceptRequest(webView, "file:///sdcard/.gamebox/puzzle/game.js"));
            // A path that climbs out of the game folder with .. must be refused like any other
            // outside file.
            assertEquals(-1, client.shouldInterceptRequest(webView, "file:///sdcard/.gamebox/puzzle/../../x").getData().read());
            assertNull(client.shouldInterceptRequest(webView, Menu.gamePackage));
        }
    }

    @Test
    public void playReportThatTheServerRefusesIsIgnored() throws Exception {
        // The play report is pointed at a path the server does not serve, so it fails. Both
        // screens must then stay open and the server must log no play.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server", server.url() + "missing/").commit();
        choose(2, "racer", "online");
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity_land land = Robolectric.buildActivity(MainActivity_land.class).setup().get();
        // await returns only after a full second, which gives both failing reports time to finish
        // while the main looper keeps running.
        long end = System.currentTimeMillis() + 1000;
        AppTesting.await(() -> System.currentTimeMillis() > end);
        assertFalse(game.isFinishing() || land.isFinishing());
        assertTrue(server.plays.isEmpty());
    }

    @Test
    public void pageErrorToastsAndCloses() throws Exception {
        choose(1, "puzzle", "online");
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // adPending is set beforehand so the test can see the error path reset it to 0.
        Menu.adPending = 1;
        // The error's description is expected to become the toast text, and the screen is expected
        // to close.
        client(game.webView).onReceivedError(game.webView, -2, "net::ERR_NAME_NOT_RESOLVED", Menu.gamePackage);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Menu.adPending);
        assertTrue(game.isFinishing());
    }

    @Test
    public void leavingPausesTheGameAndBackOffersHomeRefreshAndResume() throws Exception {
        choose(2, "racer", "online");
        for (Class<? extends Activity> type : List.of(MainActivity.class, MainActivity_land.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            Activity game = screen.get();
            AdvancedWebView webView = game.findViewById(R.id.webview);
            // Pausing the activity must also pause its WebView.
            screen.pause();
            assertTrue(shadowOf(webView).wasOnPauseCalled());
            screen.resume();
            // This file in the cache directory is expected to be deleted by the refresh choice.
            File cached = new File(game.getCacheDir(), "page.cache");
            assertTrue(cached.createNewFile());

            game.onBackPressed();
            // Back opens an exit dialog instead of finishing the screen, and getLatestDialog
            // returns the one just shown.
            Dialog exit = ShadowDialog.getLatestDialog();
            exit.findViewById(R.id.click_resume).performClick();
            assertFalse(exit.isShowing());
            assertFalse(game.isFinishing());

            game.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.click_refresh).performClick();
            assertFalse(cached.exists());
            assertEquals(View.VISIBLE, game.findViewById(R.id.back).getVisibility());
            assertEquals(1, shadowOf(webView).getReloadInvocations());

            game.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.click_home).performClick();
            // Home is expected to load about:blank, replacing the game page, before the activity
            // finishes.
            assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
            assertTrue(game.isFinishing());
        }
        // Leaving through home must keep Menu.gamePackage set.
        assertNotNull(Menu.gamePackage);
    }
}

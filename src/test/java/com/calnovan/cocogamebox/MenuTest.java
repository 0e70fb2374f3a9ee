/*
 * Opens the game list through the splash, against the GameServer started in ServerTesting, and
 * checks what each tile shows. The star is expected to toggle a per-game value stored under "fav"
 * plus the game id, such as fav1 for puzzle and fav2 for racer. The favourites filter is expected
 * to show only starred rows. The download icon is expected to write a game under .gamebox only
 * when Menu.STORAGE has been granted, and to ask for it otherwise.
 */
package com.calnovan.cocogamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import com.calnovan.coco_gamebox.R;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

import app.util.Utils;

public class MenuTest extends ServerTesting {
    @Test
    public void splashOpensTheServersGamesAsTiles() throws Exception {
        Menu menu = openMenu();
        // The list has six rows, one of which (position 4) is an ad row rather than a game.
        assertEquals(6, menu.list.getAdapter().getItemCount());
        ListAdapter.GameViewHolder puzzle = tile(menu, 0);
        assertEquals("puzzle box", puzzle.nameView.getText().toString());
        assertEquals(View.VISIBLE, puzzle.downloadImage.getVisibility());
        // picture() gives the resource id the drawable was created from, or 0 when the image has
        // no drawable, so a 0 below means no star is shown at all.
        assertEquals(R.drawable.download, picture(puzzle.downloadImage));
        assertEquals(R.drawable.star_off, picture(puzzle.favoriteImage));
        // The game image arrives after the tile is bound, so the test waits for it before checking
        // later tiles.
        AppTesting.await(() -> tile(menu, 0).gameImage.getDrawable() != null);
        ListAdapter.GameViewHolder jello = tile(menu, 2);
        // INVISIBLE keeps the icon's space in the row, unlike the GONE used on the ad row below.
        assertEquals(View.INVISIBLE, jello.downloadImage.getVisibility());
        assertEquals(0, picture(jello.favoriteImage));
        assertEquals(View.INVISIBLE, tile(menu, 3).downloadImage.getVisibility());
        ListAdapter.GameViewHolder ad = tile(menu, 4);
        assertEquals(View.VISIBLE, ad.adView.getVisibility());
        assertEquals(View.GONE, ad.gameImage.getVisibility());
        assertEquals(View.GONE, ad.favoriteImage.getVisibility());
        assertEquals(View.GONE, ad.downloadImage.getVisibility());
        assertEquals(View.INVISIBLE, tile(menu, 5).downloadImage.getVisibility());
    }

    @Test
    public void starIsStoredReadBackAndUnstarringInFavouritesRemovesTheRow() throws Exception {
        Menu menu = openMenu();
        tile(menu, 1).favoriteImage.performClick();
        // Starring racer is expected to store 1 under fav2, which uses its game id.
        assertEquals(1, Utils.getInt(app, "fav2"));
        assertEquals(R.drawable.star_on, picture(tile(menu, 1).favoriteImage));

        menu.findViewById(R.id.btn_fav).performClick();
        // The favourites button is expected to store 2 under "position" and to narrow the list to
        // the single starred game.
        assertEquals(2, Utils.getInt(app, "position"));
        assertEquals(1, menu.list.getAdapter().getItemCount());
        ListAdapter.GameViewHolder racer = tile(menu, 0);
        assertEquals("racer", racer.nameView.getText().toString());
        assertEquals(R.drawable.star_on, picture(racer.favoriteImage));

        racer.favoriteImage.performClick();
        // Unstarring while the favourites filter is on is expected to drop the row at once,
        // leaving an empty list, and to write 0 back to fav2.
        assertEquals(0, menu.list.getAdapter().getItemCount());
        assertEquals(0, Utils.getInt(app, "fav2"));

        menu.findViewById(R.id.btn_all).performClick();
        // Switching back to all games brings all six rows back, with racer's star read back as off
        // from the stored 0.
        assertEquals(6, menu.list.getAdapter().getItemCount());
        assertEquals(R.drawable.star_off, picture(tile(menu, 1).favoriteImage));
    }

    @Test
    public void unstarringInAllGamesKeepsTheRow() throws Exception {
        // The value is seeded before the menu opens, so the lit star must come from stored state
        // when the tile is bound.
        Utils.putInt(app, "fav1", 1);
        Menu menu = openMenu();
        assertEquals(R.drawable.star_on, picture(tile(menu, 0).favoriteImage));
        tile(menu, 0).favoriteImage.performClick();
        // Unlike the favourites view, unstarring here keeps all six rows.
        assertEquals(6, menu.list.getAdapter().getItemCount());
        assertEquals(R.drawable.star_off, picture(tile(menu, 0).favoriteImage));
        assertEquals(0, Utils.getInt(app, "fav1"));
    }

    @Test
    public void downloadSavesTheGameAndTheIconShowsDownloaded() throws Exception {
        // Menu.STORAGE is granted up front so the click downloads straight away instead of asking
        // for permission.
        shadowOf(app).grantPermissions(Menu.STORAGE);
        Menu menu = openMenu();
        tile(menu, 0).downloadImage.performClick();
        // A download is expected to land under .gamebox/<name>/ on external storage, as the page
        // plus its game.js.
        File game = new File(Environment.getExternalStorageDirectory(), ".gamebox/puzzle/puzzle.html");
        AppTesting.await(() -> R.drawable.downloaded == picture(tile(menu, 0).downloadImage));
        assertTrue(game.exists());
        assertTrue(new File(game.getParentFile(), "game.js").exists());
        // Only the tapped tile changes; racer still shows the plain download icon.
        assertEquals(R.drawable.download, picture(tile(menu, 1).downloadImage));
    }

    @Test
    public void downloadWithoutStorageAsksForItAndWritesNothing() throws Exception {
        // Read permission alone is not enough: the tap must still ask for exactly Menu.STORAGE.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Menu menu = openMenu();
        tile(menu, 0).downloadImage.performClick();
        String[] asked = shadowOf(menu).getLastRequestedPermission().requestedPermissions;
        assertNotNull(asked);
        assertEquals(Arrays.asList(Menu.STORAGE), Arrays.asList(asked));
        // The sleep plus one drain give any background download time to run, so a missing folder
        // means nothing was written, not merely nothing written yet.
        Thread.sleep(300);
        AppTesting.await(() -> true);
        assertFalse(new File(Environment.getExternalStorageDirectory(), ".gamebox/puzzle").exists());
    }
}

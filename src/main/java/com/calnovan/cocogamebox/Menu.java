/*
 * Activity that shows the game catalogue. onCreate fetches the JSON array through Retrofit and
 * keeps it in games, and showGames rebuilds a two-column grid from it whenever the filter changes.
 * A tile tap calls play, which stores the chosen game in static fields and opens the portrait or
 * landscape screen. The download icon calls download, which streams a zip with OkHttp and unpacks
 * it to external storage. The chosen filter and each star are kept as int preferences through
 * Utils.
 */
package com.calnovan.cocogamebox;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovan.coco_gamebox.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import app.game.data.GameItem;
import app.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The game list: the server's games as tiles, all of them (preference "position" 0) or the
 * starred ones (2). A tile opens the game's screen; its download icon saves the game.
 */
public class Menu extends AppCompatActivity {
	/**
	 * Static fields hand the chosen game to the game screen; play sets gameId, gameName,
	 * gamePackage and sourceType before startActivity.
	 */
	public static int gameId;
	public static String sourceType;
	public static String gameName;
	public static String gamePackage;
	public static int adPending;

	public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * Starts empty, so a filter tap before the response arrives parses to an empty list. It is
	 * replaced by the response body.
	 */
	public JsonArray games = new JsonArray();
	public RecyclerView list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		list = findViewById(R.id.list);
		list.setLayoutManager(new GridLayoutManager(this, 2));
		findViewById(R.id.btn_all).setOnClickListener(v -> showGames(0));
		findViewById(R.id.btn_fav).setOnClickListener(v -> showGames(2));
		// api posts callbacks to the main looper, so this callback may touch views directly.
		api(this).games().enqueue(new Callback<JsonArray>() {
			@Override
			public void onResponse(Call<JsonArray> call, retrofit2.Response<JsonArray> response) {
				// A null body, as Retrofit gives for an error status, leaves the list as it was.
				if (response.body() != null) {
					games = response.body();
					// Restores the last chosen filter; with nothing saved, getInt returns 0, which
					// is all games.
					showGames(Utils.getInt(Menu.this, "position"));
				}
			}

			@Override
			public void onFailure(Call<JsonArray> call, Throwable t) {
				// The empty-string prefix turns a null message into the text "null" instead of
				// passing null.
				Toast.makeText(Menu.this, "" + t.getMessage(), Toast.LENGTH_LONG).show();
			}
		});
	}

	/** Rebuilds the list from the server's games, each star read back from "fav" + id. */
	public void showGames(int position) {
		// Saved first so that the next launch and the next response reopen the same filter.
		Utils.putInt(this, "position", position);
		List<GameItem> items = new ArrayList<>();
		// The whole array is parsed again on every call, so each star is read fresh from
		// preferences.
		for (GameItem item : new Gson().fromJson(games, GameItem[].class)) {
			item.setFav(Utils.getInt(this, "fav" + item.getId()));
			// Any position other than 2 shows every game; with 2, only fav == 1 passes. Example:
			// stored fav7=1 and fav9=0 with position 2 keeps game 7 only.
			if (position != 2 || item.getFav() == 1) {
				items.add(item);
			}
		}
		// A new adapter on each call, given play and download as method references for the tiles
		// to call.
		list.setAdapter(new ListAdapter(items, this, this::play, this::download));
	}

	public void play(GameItem item) {
		gameId = item.getId();
		gameName = item.category_name;
		gamePackage = item.url;
		sourceType = item.game_type;
		// Only an exact "landscape" picks the landscape screen; null or any other value gives the
		// portrait one.
		startActivity(new Intent(this, "landscape".equals(item.orientation)
				? MainActivity_land.class : MainActivity.class));
	}

	/** Saves the game's archive from the server into .gamebox/<category_name>/. */
	public void download(GameItem item) {
		// Without storage permission it only asks (request code 1) and returns, so download must
		// be tapped again after granting.
		if (!ListAdapter.hasPermissions(this, STORAGE)) {
			ActivityCompat.requestPermissions(this, STORAGE, 1);
			return;
		}
		// category_name names both this folder and the zip fetched below.
		File dir = new File(Environment.getExternalStorageDirectory(), ".gamebox/" + item.category_name);
		Request request = new Request.Builder()
				.url(server(this) + "games/" + item.category_name + ".zip").build();
		new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
			@Override
			public void onResponse(okhttp3.Call call, Response response) throws IOException {
				// Runs on an OkHttp worker thread and streams the archive entry by entry without
				// saving it first. An IOException here goes back to OkHttp and skips the refresh
				// below.
				try (ZipInputStream zip = new ZipInputStream(response.body().byteStream())) {
					for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
						// Directory entries are skipped; each file's parent folders are created
						// from its own path instead.
						if (entry.isDirectory()) continue;
						File file = new File(dir, entry.getName());
						//noinspection ResultOfMethodCallIgnored
						file.getParentFile().mkdirs();
						try (OutputStream out = new FileOutputStream(file)) {
							copy(zip, out);
						}
					}
				}
				// Views may only be touched on the UI thread, so the tiles are redrawn through
				// runOnUiThread.
				runOnUiThread(() -> list.getAdapter().notifyDataSetChanged());
			}

			@Override
			public void onFailure(okhttp3.Call call, IOException e) {
				runOnUiThread(() -> Toast.makeText(Menu.this, "" + e.getMessage(), Toast.LENGTH_LONG).show());
			}
		});
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		// Copies in 16 KiB chunks until read returns -1. ZipInputStream reports -1 at the end of
		// the current entry, so one call copies one entry.
		byte[] buffer = new byte[0x4000];
		for (int read; (read = in.read(buffer)) != -1; ) {
			out.write(buffer, 0, read);
		}
	}

	/** The game server's address: the "server" preference, else the app's setting. */
	public static String server(Context context) {
		// Read on every call, so a changed preference takes effect on the next request.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString("server", context.getString(R.string.server_url));
	}

	public static API api(Context context) {
		// Builds a new Retrofit instance per call, with the current server as base URL and Gson
		// for bodies.
		return new Retrofit.Builder()
				.baseUrl(server(context))
				.addConverterFactory(GsonConverterFactory.create())
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.build()
				.create(API.class);
	}
}

/*
 * Fills RecyclerView rows from a list of GameItem objects, where each row shows either a game tile
 * or a native ad, plus a name, a favorite star and a download icon. onCreateViewHolder inflates
 * the same layout for every row, and onBindViewHolder chooses per item what to show: rows whose
 * type is 10000 load an ad through AdLoader, and the other rows load their image with Glide. The
 * icons are sized and placed from the screen width, and the download icon shows its downloaded
 * image only when both storage permissions are granted and a marker HTML file exists under the
 * path field. Tapping the star flips the item's favorite flag, calls d.t.b.s0 with a key built
 * from the item id for ids 1 to 337, and removes the row from the shared list when Utils.getInt
 * returns 2 for "position". setAnimation and the lastPosition field together play a fall-down
 * animation only the first time each new, higher position is bound.
 */
package com.calnovan.cocogamebox;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnovan.coco_gamebox.R;
import com.calnovan.cocogamebox.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;

import app.game.data.GameItem;
import app.colordrawable.ColorHolder;
import app.util.Utils;

import java.io.File;
import java.util.List;

/**
 * Keeps the list, the context and two click callbacks as public fields. GameList is the very list
 * object the caller passed in, not a copy made here, so a row removed by the star handler is also
 * gone from the caller's list, and the caller's own changes show up here after the next notify
 * call.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.GameViewHolder> {
    /**
     * Read by getItemCount and onBindViewHolder and shrunk by the star handler. It must be
     * non-null, because getItemCount calls size on it. It must also allow removal, or remove
     * throws UnsupportedOperationException when a favorite is turned off while the "position"
     * value is 2.
     */
    public List<GameItem> GameList;
    /**
     * Context used for the screen width, the font asset, Glide, the ad loader, permission checks,
     * animations, and the calls made from the star handler; it is held for the adapter's whole
     * life.
     */
    public Context cx;
    /**
     * Run with the bound item when the game image is tapped. It is final and fixed at
     * construction; nothing checks it for null, so a null listener throws NullPointerException on
     * the first tap, not when the adapter is built.
     */
    public final GameClickListener listener;
    /**
     * Highest position that has played the entry animation so far. It starts at -1 so that
     * position 0 passes the position > lastPosition test on its first bind.
     */
    public int lastPosition = -1;
    /**
     * Run with the bound item when the download icon is tapped. The icon is set INVISIBLE for
     * offline, jello and type 1000 items, and an invisible view gets no touch events, so those
     * items never reach this callback even though the listener is attached.
     */
    public final GameClickListener listener_download;
    /**
     * Root folder for the download marker files: the external storage directory plus "/.gamebox/".
     * It is built once, when the adapter is created, and the trailing slash lets onBindViewHolder
     * append a category name directly.
     */
    public String path = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/.gamebox/";

    /**
     * Permissions that must all be granted before the marker file is checked. The array is built
     * again on every bind, just before hasPermissions reads it.
     */
    public String[] PERMISSIONS;


    /**
     * Stores the four arguments as given, with no null checks. A null list fails later in
     * getItemCount, and a null listener fails only when its view is tapped.
     */
    public ListAdapter(List<GameItem> GameList, Context context, GameClickListener listener,
                GameClickListener downloadListener) {
        this.GameList = GameList;
        this.listener = listener;
        this.listener_download = downloadListener;
        this.cx = context;
    }

    /**
     * One callback type serves both the tap on the game image and the tap on the download icon.
     * The adapter always passes the GameItem the row showed at its last bind, and having a single
     * abstract method lets callers pass lambdas.
     */
    public interface GameClickListener {
        /**
         * Called from a view click listener, so it runs on the main thread, with the item captured
         * when the row was last bound.
         */
        void onItemClick(GameItem item);
    }

    /**
     * Every row is inflated from list_item whatever viewType is. The ad-or-game choice is made
     * later in onBindViewHolder by switching visibility between views that exist in every row.
     */
    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from the parent's context gives the row the RecyclerView's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // parent is passed so the root's layout attributes are resolved against it. attachToRoot
        // is false because the RecyclerView adds the row to itself when it lays it out.
        View assetItem = inflater.inflate(R.layout.list_item, parent, false);

        // The holder looks up its child views once here, so each later bind reuses those
        // references instead of searching the view tree.
        return new GameViewHolder(assetItem);
    }


    /**
     * Rebinds a row for position, and the row may have been used for another item before. For that
     * reason every view property a previous item could have changed is set again here: sizes,
     * offsets, visibilities, images, text and click listeners. The steps run in a fixed order:
     * layout from screen width, the name, the ad-or-image branch, the star, the download icon's
     * visibility and then its image, the entry animation, and last the star's click handler.
     */
    @Override
    public void onBindViewHolder(@NonNull final GameViewHolder holder, int position) {
        // All sizes and offsets below are scaled from the screen width with integer math. Each one
        // multiplies before dividing, so the fraction is dropped only once at the end. For width =
        // 1080 the tile side is 1080 * 12 / 30 = 432.
        int width = Utils.getScreenWidth(cx);

        // One square params object is built and given to both the game image and the ad view, so
        // the ad fills exactly the space the image would take.
        LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams((width * 12) / 30,
                (width * 12) / 30);
        // Sizes are set on every bind, not once in onCreateViewHolder, so a recycled row always
        // takes the width returned by the current getScreenWidth call.
        holder.gameImage.setLayoutParams(tileParams);
        holder.adView.setLayoutParams(tileParams);
        // For width = 1080 the horizontal padding is 8640 / 300 = 28 and the vertical padding is
        // 7560 / 300 = 25. Both are truncated by integer division.
        holder.adView.setPadding((8 * width) / 300, (7 * width) / 300, (8 * width) / 300,
                (7 * width) / 300);

        // Each icon side is a quarter of the tile side, since 3/30 is a quarter of 12/30: for
        // width 1080 that is 108 against 432. These params are RelativeLayout.LayoutParams, a
        // different class from the tile's LinearLayout.LayoutParams.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams((width * 3) / 30,
                (width * 3) / 30);

        // The star and the download icon share one params object, so they are always the same
        // size. For width = 1080 each is 1080 * 3 / 30 = 108.
        holder.favoriteImage.setLayoutParams(iconParams);
        holder.downloadImage.setLayoutParams(iconParams);
        // This offset subtracts tileParams.width, so tileParams must be built before it. For width
        // = 1080 it is 1080 * 13 / 300 - 432 = 46 - 432 = -386.
        holder.favoriteImage.setX(((width * 13) / 300) - (tileParams.width));
        // For width = 1080 this is 25920 / 300 = 86.
        holder.downloadImage.setX((width * 24) / 300);
        // This also depends on tileParams.width. For width = 1080 it is 1080 * 38 / 300 - 432 =
        // 136 - 432 = -296.
        holder.downloadImage.setY(((width * 38) / 300) - (tileParams.width));

        // The font is loaded from assets on each bind and is not kept in a field. If the asset
        // file is missing, createFromAsset throws a RuntimeException and the bind stops.
        Typeface typeface = Typeface.createFromAsset(cx.getAssets(), "fonts/MidNight.otf");
        holder.nameView.setTypeface(typeface);
        // position indexes GameList directly, so it must lie between 0 and size - 1. item is final
        // because the click lambdas below capture it and keep it after this method returns.
        final GameItem item = GameList.get(position);

        holder.nameView.setText(item.name.toLowerCase());


        // The listener is replaced on every bind, so a recycled view always reports the item it
        // now shows, never the one it held before.
        holder.gameImage.setOnClickListener(v -> listener.onItemClick(item));
        // Attached even when the icon is hidden further down; only the visibility steps below keep
        // hidden icons from being tapped.
        holder.downloadImage.setOnClickListener(v -> listener_download.onItemClick(item));

        // A type of 10000 selects the ad layout. Both branches give all four views an explicit
        // visibility, because a recycled row can still carry the state set for a different kind of
        // item.
        if (item.type == 10000) {
            holder.adView.setVisibility(View.VISIBLE);
            // The image and both icons are GONE, so the ad view alone takes the row; the download
            // icon's state can still change in the steps below.
            holder.gameImage.setVisibility(View.GONE);
            holder.favoriteImage.setVisibility(View.GONE);
            holder.downloadImage.setVisibility(View.GONE);
            // A new loader and request are built on every bind of an ad row, so each time an ad
            // row is bound again, for example after scrolling out and back, a fresh ad load
            // starts.
            AdLoader adLoader = new AdLoader.Builder(cx, "ca-app-pub-0000000000000000/0000000000")
                    .forUnifiedNativeAd(nativeAd -> {
                        // Show the ad.
                        if (Build.VERSION.SDK_INT >= 16) {

                            // Runs only on API level 16 or higher: a ColorDrawable with this ARGB
                            // color is wrapped in a new ColorHolder and given to the template
                            // through setStyles. On lower levels the ad is attached without this
                            // call.
                            ColorDrawable background = new ColorDrawable(0xFFFF6666);
                            // A fresh holder per loaded ad; only its colorDrawable field is filled
                            // before setStyles receives it.
                            ColorHolder colorHolder = new ColorHolder();
                            colorHolder.colorDrawable = background;
                            holder.adView.setStyles(colorHolder);

                        }
                        // Runs for every delivered ad at any API level, after the optional
                        // setStyles call in the same callback.
                        holder.adView.setNativeAd(nativeAd);
                    })
                    .withAdListener(new AdListener() {
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();

            // A default request with no extra parameters.
            AdRequest request = new AdRequest.Builder().build();

            // loadAd returns at once and the ad arrives later in the callback above, after this
            // bind has finished. If no ad is delivered, the callback never runs and the ad view
            // keeps whatever content it already had.
            adLoader.loadAd(request);
        } else {
            // A game row hides the ad view and shows the image and both icons; the download icon
            // may still be set INVISIBLE a few steps later.
            holder.adView.setVisibility(View.GONE);
            holder.gameImage.setVisibility(View.VISIBLE);
            holder.favoriteImage.setVisibility(View.VISIBLE);
            holder.downloadImage.setVisibility(View.VISIBLE);
            // Glide loads item.image_id into the tile. DiskCacheStrategy.ALL keeps both the source
            // data and the decoded result on disk, while skipMemoryCache(true) makes each bind
            // read from disk or the source rather than the in-memory cache.
            Glide.with(cx)
                    .load(item.image_id)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(holder.gameImage);
        }
        // Maps the fav field read during binding to the star: 0 gives star_off, 1 gives star_on,
        // and any other value clears the image.
        switch (item.fav) {
            case 0:
                holder.favoriteImage.setImageResource(R.drawable.star_off);
                break;
            case 1:
                holder.favoriteImage.setImageResource(R.drawable.star_on);
                break;

            default:
                // Resource id 0 leaves the ImageView with no drawable, so the star space stays but
                // shows nothing.
                holder.favoriteImage.setImageResource(0);
                break;
        }
        // Checked after the switch so a jello game ends with no star even when fav is 1; placed
        // before the switch, the switch would set the star image again. A null game_type throws
        // NullPointerException here.
        if (item.game_type.equals("jello")) {
            holder.favoriteImage.setImageResource(0);
        }
        // This runs after the type branch, and leaves the icon of an ad row hidden. Type 1000 rows
        // and offline or jello games get no icon. INVISIBLE, unlike GONE, keeps the icon's space
        // so the tile layout does not shift. game_type must be non-null or equals
        // throws NullPointerException.
        if (item.game_type.equals("offline") ||
                item.type == 1000 ||
                item.game_type.equals("jello")) {
            // For an ad row whose game_type is offline or jello, this sets INVISIBLE and replaces
            // the GONE set in the ad branch.
            holder.downloadImage.setVisibility(View.INVISIBLE);
        } else if (item.type != 10000) {
            // The type test keeps an ad row's icon GONE; without it this branch would make the
            // download icon visible on every ad row that is not offline or jello.
            holder.downloadImage.setVisibility(View.VISIBLE);
        }

        PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without both permissions the marker file is not checked at all, and the icon shows the
        // plain download image even if the file is present.
        if (hasPermissions(cx, PERMISSIONS)) {
            // Example: category_name "puzzle" gives path + "puzzle/puzzle.html", with the same
            // name used for the folder and the file. A null category_name would appear as the text
            // "null" in the path, since Java string concatenation writes null that way.
            File markerFile = new File(path + item.category_name + "/" + item.category_name
                    + ".html");
            // exists() is a disk check made on the thread that runs the bind, once per bind of
            // every row, including ad rows.
            if (markerFile.exists()) {
                holder.downloadImage.setImageResource(R.drawable.downloaded);
            } else {
                // Both branches set an image, so a recycled row never keeps the downloaded image
                // left by a previous item.
                holder.downloadImage.setImageResource(R.drawable.download);
            }
        } else {
            holder.downloadImage.setImageResource(R.drawable.download);
        }
        // Called on every bind; setAnimation itself decides from lastPosition whether this
        // position animates.
        setAnimation(holder.itemView, position);

        // Click Listener for Fav
        holder.favoriteImage.setOnClickListener(view -> {
            // The flag is read through getFav at tap time, not from the fav value seen during
            // binding, so each tap reads the flag as the previous tap left it.
            int fav = item.getFav();
            // Only 0 counts as not favorite. Any other value, including values that cleared the
            // star when the row was bound, goes to the else branch and is reset to 0.
            if (fav == 0) {
                // The image is changed at once, without waiting for a rebind, so the star and the
                // flag agree for this row straight away.
                holder.favoriteImage.setImageResource(R.drawable.star_on);
                // The in-memory flag is set before the keyed call below, for any id, including ids
                // that match no case.
                item.setFav(1);
                // The id picks the key passed to d.t.b.s0 together with the value 1. Ids 1 to 337
                // each have a case whose key is "fav" followed by the id, and every other id falls
                // to default and makes no call.
                switch (item.getId()) {
                    // Example: an item with id 1 passes key "fav1" and value 1.
                    case 1:
                        d.t.b.s0(cx, "fav1", 1);
                        break;
                    case 2:
                        d.t.b.s0(cx, "fav2", 1);
                        break;
                    case 3:
                        d.t.b.s0(cx, "fav3", 1);
                        break;
                    case 4:
                        d.t.b.s0(cx, "fav4", 1);
                        break;
                    case 5:
                        d.t.b.s0(cx, "fav5", 1);
                        break;
                    case 6:
                        d.t.b.s0(cx, "fav6", 1);
                        break;
                    case 7:
                        d.t.b.s0(cx, "fav7", 1);
                        break;
                    case 8:
                        d.t.b.s0(cx, "fav8", 1);
                        break;
                    case 9:
                        d.t.b.s0(cx, "fav9", 1);
                        break;
                    // Keys hold the id's plain decimal digits with no padding: id 10 passes
                    // "fav10", a key separate from "fav1".
                    case 10:
                        d.t.b.s0(cx, "fav10", 1);
                        break;
                    case 11:
                        d.t.b.s0(cx, "fav11", 1);
                        break;
                    case 12:
                        d.t.b.s0(cx, "fav12", 1);
                        break;
                    case 13:
                        d.t.b.s0(cx, "fav13", 1);
                        break;
                    case 14:
                        d.t.b.s0(cx, "fav14", 1);
                        break;
                    case 15:
                        d.t.b.s0(cx, "fav15", 1);
                        break;
                    case 16:
                        d.t.b.s0(cx, "fav16", 1);
                        break;
                    case 17:
                        d.t.b.s0(cx, "fav17", 1);
                        break;
                    case 18:
                        d.t.b.s0(cx, "fav18", 1);
                        break;
                    case 19:
                        d.t.b.s0(cx, "fav19", 1);
                        break;
                    case 20:
                        d.t.b.s0(cx, "fav20", 1);
                        break;
                    case 21:
                        d.t.b.s0(cx, "fav21", 1);
                        break;
                    case 22:
                        d.t.b.s0(cx, "fav22", 1);
                        break;
                    case 23:
                        d.t.b.s0(cx, "fav23", 1);
                        break;
                    case 24:
                        d.t.b.s0(cx, "fav24", 1);
                        break;
                    case 25:
                        d.t.b.s0(cx, "fav25", 1);
                        break;
                    case 26:
                        d.t.b.s0(cx, "fav26", 1);
                        break;
                    case 27:
                        d.t.b.s0(cx, "fav27", 1);
                        break;
                    case 28:
                        d.t.b.s0(cx, "fav28", 1);
                        break;
                    case 29:
                        d.t.b.s0(cx, "fav29", 1);
                        break;
                    case 30:
                        d.t.b.s0(cx, "fav30", 1);
                        break;
                    case 31:
                        d.t.b.s0(cx, "fav31", 1);
                        break;
                    case 32:
                        d.t.b.s0(cx, "fav32", 1);
                        break;
                    case 33:
                        d.t.b.s0(cx, "fav33", 1);
                        break;
                    case 34:
                        d.t.b.s0(cx, "fav34", 1);
                        break;
                    case 35:
                        d.t.b.s0(cx, "fav35", 1);
                        break;
                    case 36:
                        d.t.b.s0(cx, "fav36", 1);
                        break;
                    case 37:
                        d.t.b.s0(cx, "fav37", 1);
                        break;
                    case 38:
                        d.t.b.s0(cx, "fav38", 1);
                        break;
                    case 39:
                        d.t.b.s0(cx, "fav39", 1);
                        break;
                    case 40:
                        d.t.b.s0(cx, "fav40", 1);
                        break;
                    case 41:
                        d.t.b.s0(cx, "fav41", 1);
                        break;
                    case 42:
                        d.t.b.s0(cx, "fav42", 1);
                        break;
                    case 43:
                        d.t.b.s0(cx, "fav43", 1);
                        break;
                    case 44:
                        d.t.b.s0(cx, "fav44", 1);
                        break;
                    case 45:
                        d.t.b.s0(cx, "fav45", 1);
                        break;
                    case 46:
                        d.t.b.s0(cx, "fav46", 1);
                        break;
                    case 47:
                        d.t.b.s0(cx, "fav47", 1);
                        break;
                    case 48:
                        d.t.b.s0(cx, "fav48", 1);
                        break;
                    case 49:
                        d.t.b.s0(cx, "fav49", 1);
                        break;
                    case 50:
                        d.t.b.s0(cx, "fav50", 1);
                        break;
                    case 51:
                        d.t.b.s0(cx, "fav51", 1);
                        break;
                    case 52:
                        d.t.b.s0(cx, "fav52", 1);
                        break;
                    case 53:
                        d.t.b.s0(cx, "fav53", 1);
                        break;
                    case 54:
                        d.t.b.s0(cx, "fav54", 1);
                        break;
                    case 55:
                        d.t.b.s0(cx, "fav55", 1);
                        break;
                    case 56:
                        d.t.b.s0(cx, "fav56", 1);
                        break;
                    case 57:
                        d.t.b.s0(cx, "fav57", 1);
                        break;
                    case 58:
                        d.t.b.s0(cx, "fav58", 1);
                        break;
                    case 59:
                        d.t.b.s0(cx, "fav59", 1);
                        break;
                    case 60:
                        d.t.b.s0(cx, "fav60", 1);
                        break;
                    case 61:
                        d.t.b.s0(cx, "fav61", 1);
                        break;
                    case 62:
                        d.t.b.s0(cx, "fav62", 1);
                        break;
                    case 63:
                        d.t.b.s0(cx, "fav63", 1);
                        break;
                    case 64:
                        d.t.b.s0(cx, "fav64", 1);
                        break;
                    case 65:
                        d.t.b.s0(cx, "fav65", 1);
                        break;
                    case 66:
                        d.t.b.s0(cx, "fav66", 1);
                        break;
                    case 67:
                        d.t.b.s0(cx, "fav67", 1);
                        break;
                    case 68:
                        d.t.b.s0(cx, "fav68", 1);
                        break;
                    case 69:
                        d.t.b.s0(cx, "fav69", 1);
                        break;
                    case 70:
                        d.t.b.s0(cx, "fav70", 1);
                        break;
                    case 71:
                        d.t.b.s0(cx, "fav71", 1);
                        break;
                    case 72:
                        d.t.b.s0(cx, "fav72", 1);
                        break;
                    case 73:
                        d.t.b.s0(cx, "fav73", 1);
                        break;
                    case 74:
                        d.t.b.s0(cx, "fav74", 1);
                        break;
                    case 75:
                        d.t.b.s0(cx, "fav75", 1);
                        break;
                    case 76:
                        d.t.b.s0(cx, "fav76", 1);
                        break;
                    case 77:
                        d.t.b.s0(cx, "fav77", 1);
                        break;
                    case 78:
                        d.t.b.s0(cx, "fav78", 1);
                        break;
                    case 79:
                        d.t.b.s0(cx, "fav79", 1);
                        break;
                    case 80:
                        d.t.b.s0(cx, "fav80", 1);
                        break;
                    case 81:
                        d.t.b.s0(cx, "fav81", 1);
                        break;
                    case 82:
                        d.t.b.s0(cx, "fav82", 1);
                        break;
                    case 83:
                        d.t.b.s0(cx, "fav83", 1);
                        break;
                    case 84:
                        d.t.b.s0(cx, "fav84", 1);
                        break;
                    case 85:
                        d.t.b.s0(cx, "fav85", 1);
                        break;
                    case 86:
                        d.t.b.s0(cx, "fav86", 1);
                        break;
                    case 87:
                        d.t.b.s0(cx, "fav87", 1);
                        break;
                    case 88:
                        d.t.b.s0(cx, "fav88", 1);
                        break;
                    case 89:
                        d.t.b.s0(cx, "fav89", 1);
                        break;
                    case 90:
                        d.t.b.s0(cx, "fav90", 1);
                        break;
                    case 91:
                        d.t.b.s0(cx, "fav91", 1);
                        break;
                    case 92:
                        d.t.b.s0(cx, "fav92", 1);
                        break;
                    case 93:
                        d.t.b.s0(cx, "fav93", 1);
                        break;
                    case 94:
                        d.t.b.s0(cx, "fav94", 1);
                        break;
                    case 95:
                        d.t.b.s0(cx, "fav95", 1);
                        break;
                    case 96:
                        d.t.b.s0(cx, "fav96", 1);
                        break;
                    case 97:
                        d.t.b.s0(cx, "fav97", 1);
                        break;
                    case 98:
                        d.t.b.s0(cx, "fav98", 1);
                        break;
                    case 99:
                        d.t.b.s0(cx, "fav99", 1);
                        break;
                    // From 100 on the key has three digits, for example "fav100" for id 100; the
                    // pattern does not change.
                    case 100:
                        d.t.b.s0(cx, "fav100", 1);
                        break;
                    case 101:
                        d.t.b.s0(cx, "fav101", 1);
                        break;
                    case 102:
                        d.t.b.s0(cx, "fav102", 1);
                        break;
                    case 103:
                        d.t.b.s0(cx, "fav103", 1);
                        break;
                    case 104:
                        d.t.b.s0(cx, "fav104", 1);
                        break;
                    case 105:
                        d.t.b.s0(cx, "fav105", 1);
                        break;
                    case 106:
                        d.t.b.s0(cx, "fav106", 1);
                        break;
                    case 107:
                        d.t.b.s0(cx, "fav107", 1);
                        break;
                    case 108:
                        d.t.b.s0(cx, "fav108", 1);
                        break;
                    case 109:
                        d.t.b.s0(cx, "fav109", 1);
                        break;
                    case 110:
                        d.t.b.s0(cx, "fav110", 1);
                        break;
                    case 111:
                        d.t.b.s0(cx, "fav111", 1);
                        break;
                    case 112:
                        d.t.b.s0(cx, "fav112", 1);
                        break;
                    case 113:
                        d.t.b.s0(cx, "fav113", 1);
                        break;
                    case 114:
                        d.t.b.s0(cx, "fav114", 1);
                        break;
                    case 115:
                        d.t.b.s0(cx, "fav115", 1);
                        break;
                    case 116:
                        d.t.b.s0(cx, "fav116", 1);
                        break;
                    case 117:
                        d.t.b.s0(cx, "fav117", 1);
                        break;
                    case 118:
                        d.t.b.s0(cx, "fav118", 1);
                        break;
                    case 119:
                        d.t.b.s0(cx, "fav119", 1);
                        break;
                    case 120:
                        d.t.b.s0(cx, "fav120", 1);
                        break;
                    case 121:
                        d.t.b.s0(cx, "fav121", 1);
                        break;
                    case 122:
                        d.t.b.s0(cx, "fav122", 1);
                        break;
                    case 123:
                        d.t.b.s0(cx, "fav123", 1);
                        break;
                    case 124:
                        d.t.b.s0(cx, "fav124", 1);
                        break;
                    case 125:
                        d.t.b.s0(cx, "fav125", 1);
                        break;
                    case 126:
                        d.t.b.s0(cx, "fav126", 1);
                        break;
                    case 127:
                        d.t.b.s0(cx, "fav127", 1);
                        break;
                    case 128:
                        d.t.b.s0(cx, "fav128", 1);
                        break;
                    case 129:
                        d.t.b.s0(cx, "fav129", 1);
                        break;
                    case 130:
                        d.t.b.s0(cx, "fav130", 1);
                        break;
                    case 131:
                        d.t.b.s0(cx, "fav131", 1);
                        break;
                    case 132:
                        d.t.b.s0(cx, "fav132", 1);
                        break;
                    case 133:
                        d.t.b.s0(cx, "fav133", 1);
                        break;
                    case 134:
                        d.t.b.s0(cx, "fav134", 1);
                        break;
                    case 135:
                        d.t.b.s0(cx, "fav135", 1);
                        break;
                    case 136:
                        d.t.b.s0(cx, "fav136", 1);
                        break;
                    case 137:
                        d.t.b.s0(cx, "fav137", 1);
                        break;
                    case 138:
                        d.t.b.s0(cx, "fav138", 1);
                        break;
                    case 139:
                        d.t.b.s0(cx, "fav139", 1);
                        break;
                    case 140:
                        d.t.b.s0(cx, "fav140", 1);
                        break;
                    case 141:
                        d.t.b.s0(cx, "fav141", 1);
                        break;
                    case 142:
                        d.t.b.s0(cx, "fav142", 1);
                        break;
                    case 143:
                        d.t.b.s0(cx, "fav143", 1);
                        break;
                    case 144:
                        d.t.b.s0(cx, "fav144", 1);
                        break;
                    case 145:
                        d.t.b.s0(cx, "fav145", 1);
                        break;
                    case 146:
                        d.t.b.s0(cx, "fav146", 1);
                        break;
                    case 147:
                        d.t.b.s0(cx, "fav147", 1);
                        break;
                    case 148:
                        d.t.b.s0(cx, "fav148", 1);
                        break;
                    case 149:
                        d.t.b.s0(cx, "fav149", 1);
                        break;
                    case 150:
                        d.t.b.s0(cx, "fav150", 1);
                        break;
                    case 151:
                        d.t.b.s0(cx, "fav151", 1);
                        break;
                    case 152:
                        d.t.b.s0(cx, "fav152", 1);
                        break;
                    case 153:
                        d.t.b.s0(cx, "fav153", 1);
                        break;
                    case 154:
                        d.t.b.s0(cx, "fav154", 1);
                        break;
                    case 155:
                        d.t.b.s0(cx, "fav155", 1);
                        break;
                    case 156:
                        d.t.b.s0(cx, "fav156", 1);
                        break;
                    case 157:
                        d.t.b.s0(cx, "fav157", 1);
                        break;
                    case 158:
                        d.t.b.s0(cx, "fav158", 1);
                        break;
                    case 159:
                        d.t.b.s0(cx, "fav159", 1);
                        break;
                    case 160:
                        d.t.b.s0(cx, "fav160", 1);
                        break;
                    case 161:
                        d.t.b.s0(cx, "fav161", 1);
                        break;
                    case 162:
                        d.t.b.s0(cx, "fav162", 1);
                        break;
                    case 163:
                        d.t.b.s0(cx, "fav163", 1);
                        break;
                    case 164:
                        d.t.b.s0(cx, "fav164", 1);
                        break;
                    case 165:
                        d.t.b.s0(cx, "fav165", 1);
                        break;
                    case 166:
                        d.t.b.s0(cx, "fav166", 1);
                        break;
                    case 167:
                        d.t.b.s0(cx, "fav167", 1);
                        break;
                    case 168:
                        d.t.b.s0(cx, "fav168", 1);
                        break;
                    case 169:
                        d.t.b.s0(cx, "fav169", 1);
                        break;
                    case 170:
                        d.t.b.s0(cx, "fav170", 1);
                        break;
                    case 171:
                        d.t.b.s0(cx, "fav171", 1);
                        break;
                    case 172:
                        d.t.b.s0(cx, "fav172", 1);
                        break;
                    case 173:
                        d.t.b.s0(cx, "fav173", 1);
                        break;
                    case 174:
                        d.t.b.s0(cx, "fav174", 1);
                        break;
                    case 175:
                        d.t.b.s0(cx, "fav175", 1);
                        break;
                    case 176:
                        d.t.b.s0(cx, "fav176", 1);
                        break;
                    case 177:
                        d.t.b.s0(cx, "fav177", 1);
                        break;
                    case 178:
                        d.t.b.s0(cx, "fav178", 1);
                        break;
                    case 179:
                        d.t.b.s0(cx, "fav179", 1);
                        break;
                    case 180:
                        d.t.b.s0(cx, "fav180", 1);
                        break;
                    case 181:
                        d.t.b.s0(cx, "fav181", 1);
                        break;
                    case 182:
                        d.t.b.s0(cx, "fav182", 1);
                        break;
                    case 183:
                        d.t.b.s0(cx, "fav183", 1);
                        break;
                    case 184:
                        d.t.b.s0(cx, "fav184", 1);
                        break;
                    case 185:
                        d.t.b.s0(cx, "fav185", 1);
                        break;
                    case 186:
                        d.t.b.s0(cx, "fav186", 1);
                        break;
                    case 187:
                        d.t.b.s0(cx, "fav187", 1);
                        break;
                    case 188:
                        d.t.b.s0(cx, "fav188", 1);
                        break;
                    case 189:
                        d.t.b.s0(cx, "fav189", 1);
                        break;
                    case 190:
                        d.t.b.s0(cx, "fav190", 1);
                        break;
                    case 191:
                        d.t.b.s0(cx, "fav191", 1);
                        break;
                    case 192:
                        d.t.b.s0(cx, "fav192", 1);
                        break;
                    case 193:
                        d.t.b.s0(cx, "fav193", 1);
                        break;
                    case 194:
                        d.t.b.s0(cx, "fav194", 1);
                        break;
                    case 195:
                        d.t.b.s0(cx, "fav195", 1);
                        break;
                    case 196:
                        d.t.b.s0(cx, "fav196", 1);
                        break;
                    case 197:
                        d.t.b.s0(cx, "fav197", 1);
                        break;
                    case 198:
                        d.t.b.s0(cx, "fav198", 1);
                        break;
                    case 199:
                        d.t.b.s0(cx, "fav199", 1);
                        break;
                    case 200:
                        d.t.b.s0(cx, "fav200", 1);
                        break;
                    case 201:
                        d.t.b.s0(cx, "fav201", 1);
                        break;
                    case 202:
                        d.t.b.s0(cx, "fav202", 1);
                        break;
                    case 203:
                        d.t.b.s0(cx, "fav203", 1);
                        break;
                    case 204:
                        d.t.b.s0(cx, "fav204", 1);
                        break;
                    case 205:
                        d.t.b.s0(cx, "fav205", 1);
                        break;
                    case 206:
                        d.t.b.s0(cx, "fav206", 1);
                        break;
                    case 207:
                        d.t.b.s0(cx, "fav207", 1);
                        break;
                    case 208:
                        d.t.b.s0(cx, "fav208", 1);
                        break;
                    case 209:
                        d.t.b.s0(cx, "fav209", 1);
                        break;
                    case 210:
                        d.t.b.s0(cx, "fav210", 1);
                        break;
                    case 211:
                        d.t.b.s0(cx, "fav211", 1);
                        break;
                    case 212:
                        d.t.b.s0(cx, "fav212", 1);
                        break;
                    case 213:
                        d.t.b.s0(cx, "fav213", 1);
                        break;
                    case 214:
                        d.t.b.s0(cx, "fav214", 1);
                        break;
                    case 215:
                        d.t.b.s0(cx, "fav215", 1);
                        break;
                    case 216:
                        d.t.b.s0(cx, "fav216", 1);
                        break;
                    case 217:
                        d.t.b.s0(cx, "fav217", 1);
                        break;
                    case 218:
                        d.t.b.s0(cx, "fav218", 1);
                        break;
                    case 219:
                        d.t.b.s0(cx, "fav219", 1);
                        break;
                    case 220:
                        d.t.b.s0(cx, "fav220", 1);
                        break;
                    case 221:
                        d.t.b.s0(cx, "fav221", 1);
                        break;
                    case 222:
                        d.t.b.s0(cx, "fav222", 1);
                        break;
                    case 223:
                        d.t.b.s0(cx, "fav223", 1);
                        break;
                    case 224:
                        d.t.b.s0(cx, "fav224", 1);
                        break;
                    case 225:
                        d.t.b.s0(cx, "fav225", 1);
                        break;
                    case 226:
                        d.t.b.s0(cx, "fav226", 1);
                        break;
                    case 227:
                        d.t.b.s0(cx, "fav227", 1);
                        break;
                    case 228:
                        d.t.b.s0(cx, "fav228", 1);
                        break;
                    case 229:
                        d.t.b.s0(cx, "fav229", 1);
                        break;
                    case 230:
                        d.t.b.s0(cx, "fav230", 1);
                        break;
                    case 231:
                        d.t.b.s0(cx, "fav231", 1);
                        break;
                    case 232:
                        d.t.b.s0(cx, "fav232", 1);
                        break;
                    case 233:
                        d.t.b.s0(cx, "fav233", 1);
                        break;
                    case 234:
                        d.t.b.s0(cx, "fav234", 1);
                        break;
                    case 235:
                        d.t.b.s0(cx, "fav235", 1);
                        break;
                    case 236:
                        d.t.b.s0(cx, "fav236", 1);
                        break;
                    case 237:
                        d.t.b.s0(cx, "fav237", 1);
                        break;
                    case 238:
                        d.t.b.s0(cx, "fav238", 1);
                        break;
                    case 239:
                        d.t.b.s0(cx, "fav239", 1);
                        break;
                    case 240:
                        d.t.b.s0(cx, "fav240", 1);
                        break;
                    case 241:
                        d.t.b.s0(cx, "fav241", 1);
                        break;
                    case 242:
                        d.t.b.s0(cx, "fav242", 1);
                        break;
                    case 243:
                        d.t.b.s0(cx, "fav243", 1);
                        break;
                    case 244:
                        d.t.b.s0(cx, "fav244", 1);
                        break;
                    case 245:
                        d.t.b.s0(cx, "fav245", 1);
                        break;
                    case 246:
                        d.t.b.s0(cx, "fav246", 1);
                        break;
                    case 247:
                        d.t.b.s0(cx, "fav247", 1);
                        break;
                    case 248:
                        d.t.b.s0(cx, "fav248", 1);
                        break;
                    case 249:
                        d.t.b.s0(cx, "fav249", 1);
                        break;
                    case 250:
                        d.t.b.s0(cx, "fav250", 1);
                        break;
                    case 251:
                        d.t.b.s0(cx, "fav251", 1);
                        break;
                    case 252:
                        d.t.b.s0(cx, "fav252", 1);
                        break;
                    case 253:
                        d.t.b.s0(cx, "fav253", 1);
                        break;
                    case 254:
                        d.t.b.s0(cx, "fav254", 1);
                        break;
                    case 255:
                        d.t.b.s0(cx, "fav255", 1);
                        break;
                    case 256:
                        d.t.b.s0(cx, "fav256", 1);
                        break;
                    case 257:
                        d.t.b.s0(cx, "fav257", 1);
                        break;
                    case 258:
                        d.t.b.s0(cx, "fav258", 1);
                        break;
                    case 259:
                        d.t.b.s0(cx, "fav259", 1);
                        break;
                    case 260:
                        d.t.b.s0(cx, "fav260", 1);
                        break;
                    case 261:
                        d.t.b.s0(cx, "fav261", 1);
                        break;
                    case 262:
                        d.t.b.s0(cx, "fav262", 1);
                        break;
                    case 263:
                        d.t.b.s0(cx, "fav263", 1);
                        break;
                    case 264:
                        d.t.b.s0(cx, "fav264", 1);
                        break;
                    case 265:
                        d.t.b.s0(cx, "fav265", 1);
                        break;
                    case 266:
                        d.t.b.s0(cx, "fav266", 1);
                        break;
                    case 267:
                        d.t.b.s0(cx, "fav267", 1);
                        break;
                    case 268:
                        d.t.b.s0(cx, "fav268", 1);
                        break;
                    case 269:
                        d.t.b.s0(cx, "fav269", 1);
                        break;
                    case 270:
                        d.t.b.s0(cx, "fav270", 1);
                        break;
                    case 271:
                        d.t.b.s0(cx, "fav271", 1);
                        break;
                    case 272:
                        d.t.b.s0(cx, "fav272", 1);
                        break;
                    case 273:
                        d.t.b.s0(cx, "fav273", 1);
                        break;
                    case 274:
                        d.t.b.s0(cx, "fav274", 1);
                        break;
                    case 275:
                        d.t.b.s0(cx, "fav275", 1);
                        break;
                    case 276:
                        d.t.b.s0(cx, "fav276", 1);
                        break;
                    case 277:
                        d.t.b.s0(cx, "fav277", 1);
                        break;
                    case 278:
                        d.t.b.s0(cx, "fav278", 1);
                        break;
                    case 279:
                        d.t.b.s0(cx, "fav279", 1);
                        break;
                    case 280:
                        d.t.b.s0(cx, "fav280", 1);
                        break;
                    case 281:
                        d.t.b.s0(cx, "fav281", 1);
                        break;
                    case 282:
                        d.t.b.s0(cx, "fav282", 1);
                        break;
                    case 283:
                        d.t.b.s0(cx, "fav283", 1);
                        break;
                    case 284:
                        d.t.b.s0(cx, "fav284", 1);
                        break;
                    case 285:
                        d.t.b.s0(cx, "fav285", 1);
                        break;
                    case 286:
                        d.t.b.s0(cx, "fav286", 1);
                        break;
                    case 287:
                        d.t.b.s0(cx, "fav287", 1);
                        break;
                    case 288:
                        d.t.b.s0(cx, "fav288", 1);
                        break;
                    case 289:
                        d.t.b.s0(cx, "fav289", 1);
                        break;
                    case 290:
                        d.t.b.s0(cx, "fav290", 1);
                        break;
                    case 291:
                        d.t.b.s0(cx, "fav291", 1);
                        break;
                    case 292:
                        d.t.b.s0(cx, "fav292", 1);
                        break;
                    case 293:
                        d.t.b.s0(cx, "fav293", 1);
                        break;
                    case 294:
                        d.t.b.s0(cx, "fav294", 1);
                        break;
                    case 295:
                        d.t.b.s0(cx, "fav295", 1);
                        break;
                    case 296:
                        d.t.b.s0(cx, "fav296", 1);
                        break;
                    case 297:
                        d.t.b.s0(cx, "fav297", 1);
                        break;
                    case 298:
                        d.t.b.s0(cx, "fav298", 1);
                        break;
                    case 299:
                        d.t.b.s0(cx, "fav299", 1);
                        break;
                    case 300:
                        d.t.b.s0(cx, "fav300", 1);
                        break;
                    case 301:
                        d.t.b.s0(cx, "fav301", 1);
                        break;
                    case 302:
                        d.t.b.s0(cx, "fav302", 1);
                        break;
                    case 303:
                        d.t.b.s0(cx, "fav303", 1);
                        break;
                    case 304:
                        d.t.b.s0(cx, "fav304", 1);
                        break;
                    case 305:
                        d.t.b.s0(cx, "fav305", 1);
                        break;
                    case 306:
                        d.t.b.s0(cx, "fav306", 1);
                        break;
                    case 307:
                        d.t.b.s0(cx, "fav307", 1);
                        break;
                    case 308:
                        d.t.b.s0(cx, "fav308", 1);
                        break;
                    case 309:
                        d.t.b.s0(cx, "fav309", 1);
                        break;
                    case 310:
                        d.t.b.s0(cx, "fav310", 1);
                        break;
                    case 311:
                        d.t.b.s0(cx, "fav311", 1);
                        break;
                    case 312:
                        d.t.b.s0(cx, "fav312", 1);
                        break;
                    case 313:
                        d.t.b.s0(cx, "fav313", 1);
                        break;
                    case 314:
                        d.t.b.s0(cx, "fav314", 1);
                        break;
                    case 315:
                        d.t.b.s0(cx, "fav315", 1);
                        break;
                    case 316:
                        d.t.b.s0(cx, "fav316", 1);
                        break;
                    case 317:
                        d.t.b.s0(cx, "fav317", 1);
                        break;
                    case 318:
                        d.t.b.s0(cx, "fav318", 1);
                        break;
                    case 319:
                        d.t.b.s0(cx, "fav319", 1);
                        break;
                    case 320:
                        d.t.b.s0(cx, "fav320", 1);
                        break;
                    case 321:
                        d.t.b.s0(cx, "fav321", 1);
                        break;
                    case 322:
                        d.t.b.s0(cx, "fav322", 1);
                        break;
                    case 323:
                        d.t.b.s0(cx, "fav323", 1);
                        break;
                    case 324:
                        d.t.b.s0(cx, "fav324", 1);
                        break;
                    case 325:
                        d.t.b.s0(cx, "fav325", 1);
                        break;
                    case 326:
                        d.t.b.s0(cx, "fav326", 1);
                        break;
                    case 327:
                        d.t.b.s0(cx, "fav327", 1);
                        break;
                    case 328:
                        d.t.b.s0(cx, "fav328", 1);
                        break;
                    case 329:
                        d.t.b.s0(cx, "fav329", 1);
                        break;
                    case 330:
                        d.t.b.s0(cx, "fav330", 1);
                        break;
                    case 331:
                        d.t.b.s0(cx, "fav331", 1);
                        break;
                    case 332:
                        d.t.b.s0(cx, "fav332", 1);
                        break;
                    case 333:
                        d.t.b.s0(cx, "fav333", 1);
                        break;
                    case 334:
                        d.t.b.s0(cx, "fav334", 1);
                        break;
                    case 335:
                        d.t.b.s0(cx, "fav335", 1);
                        break;
                    case 336:
                        d.t.b.s0(cx, "fav336", 1);
                        break;
                    // 337 is the highest id with a case here; an id of 338 goes to default.
                    case 337:
                        d.t.b.s0(cx, "fav337", 1);
                        break;
                    // Ids of 0, negative ids and ids above 337 land here. The flag is already 1
                    // and the star is on, but d.t.b.s0 is not called, so no keyed value is passed
                    // for them.
                    default:
                        break;
                }
            } else {
                // The star is turned off first, even when the row is about to be removed from the
                // list.
                holder.favoriteImage.setImageResource(R.drawable.star_off);
                // The value Utils.getInt returns for the key "position" is read at tap time, not
                // at bind time. Only 2 removes the row; any other value keeps it in the list and
                // only changes its star.
                int navigationInt = Utils.getInt(cx, "position");
                if (navigationInt == 2) {
                    // Removes by the position captured when this row was last bound, not by
                    // looking up item in the list, so the entry removed is whichever one sits at
                    // that index in GameList when the tap happens.
                    GameList.remove(position);
                    // notifyDataSetChanged makes the RecyclerView rebind the visible rows, so the
                    // remaining items shift up and get new click listeners that capture their new
                    // positions. lastPosition is not lowered, so rows rebound at or below it do
                    // not animate again.
                    notifyDataSetChanged();
                }
                // The flag is cleared after any removal; item still refers to the same object
                // after it has left the list, so the write reaches it either way.
                item.setFav(0);
                // Mirrors the switch above with value 0: ids 1 to 337 pass "fav" plus the id, and
                // any other id makes no call.
                switch (item.getId()) {
                    // Example: id 1 passes key "fav1" and value 0, the reverse of the call made
                    // when its star was turned on.
                    case 1:
                        d.t.b.s0(cx, "fav1", 0);
                        break;
                    case 2:
                        d.t.b.s0(cx, "fav2", 0);
                        break;
                    case 3:
                        d.t.b.s0(cx, "fav3", 0);
                        break;
                    case 4:
                        d.t.b.s0(cx, "fav4", 0);
                        break;
                    case 5:
                        d.t.b.s0(cx, "fav5", 0);
                        break;
                    case 6:
                        d.t.b.s0(cx, "fav6", 0);
                        break;
                    case 7:
                        d.t.b.s0(cx, "fav7", 0);
                        break;
                    case 8:
                        d.t.b.s0(cx, "fav8", 0);
                        break;
                    case 9:
                        d.t.b.s0(cx, "fav9", 0);
                        break;
                    case 10:
                        d.t.b.s0(cx, "fav10", 0);
                        break;
                    case 11:
                        d.t.b.s0(cx, "fav11", 0);
                        break;
                    case 12:
                        d.t.b.s0(cx, "fav12", 0);
                        break;
                    case 13:
                        d.t.b.s0(cx, "fav13", 0);
                        break;
                    case 14:
                        d.t.b.s0(cx, "fav14", 0);
                        break;
                    case 15:
                        d.t.b.s0(cx, "fav15", 0);
                        break;
                    case 16:
                        d.t.b.s0(cx, "fav16", 0);
                        break;
                    case 17:
                        d.t.b.s0(cx, "fav17", 0);
                        break;
                    case 18:
                        d.t.b.s0(cx, "fav18", 0);
                        break;
                    case 19:
                        d.t.b.s0(cx, "fav19", 0);
                        break;
                    case 20:
                        d.t.b.s0(cx, "fav20", 0);
                        break;
                    case 21:
                        d.t.b.s0(cx, "fav21", 0);
                        break;
                    case 22:
                        d.t.b.s0(cx, "fav22", 0);
                        break;
                    case 23:
                        d.t.b.s0(cx, "fav23", 0);
                        break;
                    case 24:
                        d.t.b.s0(cx, "fav24", 0);
                        break;
                    case 25:
                        d.t.b.s0(cx, "fav25", 0);
                        break;
                    case 26:
                        d.t.b.s0(cx, "fav26", 0);
                        break;
                    case 27:
                        d.t.b.s0(cx, "fav27", 0);
                        break;
                    case 28:
                        d.t.b.s0(cx, "fav28", 0);
                        break;
                    case 29:
                        d.t.b.s0(cx, "fav29", 0);
                        break;
                    case 30:
                        d.t.b.s0(cx, "fav30", 0);
                        break;
                    case 31:
                        d.t.b.s0(cx, "fav31", 0);
                        break;
                    case 32:
                        d.t.b.s0(cx, "fav32", 0);
                        break;
                    case 33:
                        d.t.b.s0(cx, "fav33", 0);
                        break;
                    case 34:
                        d.t.b.s0(cx, "fav34", 0);
                        break;
                    case 35:
                        d.t.b.s0(cx, "fav35", 0);
                        break;
                    case 36:
                        d.t.b.s0(cx, "fav36", 0);
                        break;
                    case 37:
                        d.t.b.s0(cx, "fav37", 0);
                        break;
                    case 38:
                        d.t.b.s0(cx, "fav38", 0);
                        break;
                    case 39:
                        d.t.b.s0(cx, "fav39", 0);
                        break;
                    case 40:
                        d.t.b.s0(cx, "fav40", 0);
                        break;
                    case 41:
                        d.t.b.s0(cx, "fav41", 0);
                        break;
                    case 42:
                        d.t.b.s0(cx, "fav42", 0);
                        break;
                    case 43:
                        d.t.b.s0(cx, "fav43", 0);
                        break;
                    case 44:
                        d.t.b.s0(cx, "fav44", 0);
                        break;
                    case 45:
                        d.t.b.s0(cx, "fav45", 0);
                        break;
                    case 46:
                        d.t.b.s0(cx, "fav46", 0);
                        break;
                    case 47:
                        d.t.b.s0(cx, "fav47", 0);
                        break;
                    case 48:
                        d.t.b.s0(cx, "fav48", 0);
                        break;
                    case 49:
                        d.t.b.s0(cx, "fav49", 0);
                        break;
                    case 50:
                        d.t.b.s0(cx, "fav50", 0);
                        break;
                    case 51:
                        d.t.b.s0(cx, "fav51", 0);
                        break;
                    case 52:
                        d.t.b.s0(cx, "fav52", 0);
                        break;
                    case 53:
                        d.t.b.s0(cx, "fav53", 0);
                        break;
                    case 54:
                        d.t.b.s0(cx, "fav54", 0);
                        break;
                    case 55:
                        d.t.b.s0(cx, "fav55", 0);
                        break;
                    case 56:
                        d.t.b.s0(cx, "fav56", 0);
                        break;
                    case 57:
                        d.t.b.s0(cx, "fav57", 0);
                        break;
                    case 58:
                        d.t.b.s0(cx, "fav58", 0);
                        break;
                    case 59:
                        d.t.b.s0(cx, "fav59", 0);
                        break;
                    case 60:
                        d.t.b.s0(cx, "fav60", 0);
                        break;
                    case 61:
                        d.t.b.s0(cx, "fav61", 0);
                        break;
                    case 62:
                        d.t.b.s0(cx, "fav62", 0);
                        break;
                    case 63:
                        d.t.b.s0(cx, "fav63", 0);
                        break;
                    case 64:
                        d.t.b.s0(cx, "fav64", 0);
                        break;
                    case 65:
                        d.t.b.s0(cx, "fav65", 0);
                        break;
                    case 66:
                        d.t.b.s0(cx, "fav66", 0);
                        break;
                    case 67:
                        d.t.b.s0(cx, "fav67", 0);
                        break;
                    case 68:
                        d.t.b.s0(cx, "fav68", 0);
                        break;
                    case 69:
                        d.t.b.s0(cx, "fav69", 0);
                        break;
                    case 70:
                        d.t.b.s0(cx, "fav70", 0);
                        break;
                    case 71:
                        d.t.b.s0(cx, "fav71", 0);
                        break;
                    case 72:
                        d.t.b.s0(cx, "fav72", 0);
                        break;
                    case 73:
                        d.t.b.s0(cx, "fav73", 0);
                        break;
                    case 74:
                        d.t.b.s0(cx, "fav74", 0);
                        break;
                    case 75:
                        d.t.b.s0(cx, "fav75", 0);
                        break;
                    case 76:
                        d.t.b.s0(cx, "fav76", 0);
                        break;
                    case 77:
                        d.t.b.s0(cx, "fav77", 0);
                        break;
                    case 78:
                        d.t.b.s0(cx, "fav78", 0);
                        break;
                    case 79:
                        d.t.b.s0(cx, "fav79", 0);
                        break;
                    case 80:
                        d.t.b.s0(cx, "fav80", 0);
                        break;
                    case 81:
                        d.t.b.s0(cx, "fav81", 0);
                        break;
                    case 82:
                        d.t.b.s0(cx, "fav82", 0);
                        break;
                    case 83:
                        d.t.b.s0(cx, "fav83", 0);
                        break;
                    case 84:
                        d.t.b.s0(cx, "fav84", 0);
                        break;
                    case 85:
                        d.t.b.s0(cx, "fav85", 0);
                        break;
                    case 86:
                        d.t.b.s0(cx, "fav86", 0);
                        break;
                    case 87:
                        d.t.b.s0(cx, "fav87", 0);
                        break;
                    case 88:
                        d.t.b.s0(cx, "fav88", 0);
                        break;
                    case 89:
                        d.t.b.s0(cx, "fav89", 0);
                        break;
                    case 90:
                        d.t.b.s0(cx, "fav90", 0);
                        break;
                    case 91:
                        d.t.b.s0(cx, "fav91", 0);
                        break;
                    case 92:
                        d.t.b.s0(cx, "fav92", 0);
                        break;
                    case 93:
                        d.t.b.s0(cx, "fav93", 0);
                        break;
                    case 94:
                        d.t.b.s0(cx, "fav94", 0);
                        break;
                    case 95:
                        d.t.b.s0(cx, "fav95", 0);
                        break;
                    case 96:
                        d.t.b.s0(cx, "fav96", 0);
                        break;
                    case 97:
                        d.t.b.s0(cx, "fav97", 0);
                        break;
                    case 98:
                        d.t.b.s0(cx, "fav98", 0);
                        break;
                    case 99:
                        d.t.b.s0(cx, "fav99", 0);
                        break;
                    case 100:
                        d.t.b.s0(cx, "fav100", 0);
                        break;
                    case 101:
                        d.t.b.s0(cx, "fav101", 0);
                        break;
                    case 102:
                        d.t.b.s0(cx, "fav102", 0);
                        break;
                    case 103:
                        d.t.b.s0(cx, "fav103", 0);
                        break;
                    case 104:
                        d.t.b.s0(cx, "fav104", 0);
                        break;
                    case 105:
                        d.t.b.s0(cx, "fav105", 0);
                        break;
                    case 106:
                        d.t.b.s0(cx, "fav106", 0);
                        break;
                    case 107:
                        d.t.b.s0(cx, "fav107", 0);
                        break;
                    case 108:
                        d.t.b.s0(cx, "fav108", 0);
                        break;
                    case 109:
                        d.t.b.s0(cx, "fav109", 0);
                        break;
                    case 110:
                        d.t.b.s0(cx, "fav110", 0);
                        break;
                    case 111:
                        d.t.b.s0(cx, "fav111", 0);
                        break;
                    case 112:
                        d.t.b.s0(cx, "fav112", 0);
                        break;
                    case 113:
                        d.t.b.s0(cx, "fav113", 0);
                        break;
                    case 114:
                        d.t.b.s0(cx, "fav114", 0);
                        break;
                    case 115:
                        d.t.b.s0(cx, "fav115", 0);
                        break;
                    case 116:
                        d.t.b.s0(cx, "fav116", 0);
                        break;
                    case 117:
                        d.t.b.s0(cx, "fav117", 0);
                        break;
                    case 118:
                        d.t.b.s0(cx, "fav118", 0);
                        break;
                    case 119:
                        d.t.b.s0(cx, "fav119", 0);
                        break;
                    case 120:
                        d.t.b.s0(cx, "fav120", 0);
                        break;
                    case 121:
                        d.t.b.s0(cx, "fav121", 0);
                        break;
                    case 122:
                        d.t.b.s0(cx, "fav122", 0);
                        break;
                    case 123:
                        d.t.b.s0(cx, "fav123", 0);
                        break;
                    case 124:
                        d.t.b.s0(cx, "fav124", 0);
                        break;
                    case 125:
                        d.t.b.s0(cx, "fav125", 0);
                        break;
                    case 126:
                        d.t.b.s0(cx, "fav126", 0);
                        break;
                    case 127:
                        d.t.b.s0(cx, "fav127", 0);
                        break;
                    case 128:
                        d.t.b.s0(cx, "fav128", 0);
                        break;
                    case 129:
                        d.t.b.s0(cx, "fav129", 0);
                        break;
                    case 130:
                        d.t.b.s0(cx, "fav130", 0);
                        break;
                    case 131:
                        d.t.b.s0(cx, "fav131", 0);
                        break;
                    case 132:
                        d.t.b.s0(cx, "fav132", 0);
                        break;
                    case 133:
                        d.t.b.s0(cx, "fav133", 0);
                        break;
                    case 134:
                        d.t.b.s0(cx, "fav134", 0);
                        break;
                    case 135:
                        d.t.b.s0(cx, "fav135", 0);
                        break;
                    case 136:
                        d.t.b.s0(cx, "fav136", 0);
                        break;
                    case 137:
                        d.t.b.s0(cx, "fav137", 0);
                        break;
                    case 138:
                        d.t.b.s0(cx, "fav138", 0);
                        break;
                    case 139:
                        d.t.b.s0(cx, "fav139", 0);
                        break;
                    case 140:
                        d.t.b.s0(cx, "fav140", 0);
                        break;
                    case 141:
                        d.t.b.s0(cx, "fav141", 0);
                        break;
                    case 142:
                        d.t.b.s0(cx, "fav142", 0);
                        break;
                    case 143:
                        d.t.b.s0(cx, "fav143", 0);
                        break;
                    case 144:
                        d.t.b.s0(cx, "fav144", 0);
                        break;
                    case 145:
                        d.t.b.s0(cx, "fav145", 0);
                        break;
                    case 146:
                        d.t.b.s0(cx, "fav146", 0);
                        break;
                    case 147:
                        d.t.b.s0(cx, "fav147", 0);
                        break;
                    case 148:
                        d.t.b.s0(cx, "fav148", 0);
                        break;
                    case 149:
                        d.t.b.s0(cx, "fav149", 0);
                        break;
                    case 150:
                        d.t.b.s0(cx, "fav150", 0);
                        break;
                    case 151:
                        d.t.b.s0(cx, "fav151", 0);
                        break;
                    case 152:
                        d.t.b.s0(cx, "fav152", 0);
                        break;
                    case 153:
                        d.t.b.s0(cx, "fav153", 0);
                        break;
                    case 154:
                        d.t.b.s0(cx, "fav154", 0);
                        break;
                    case 155:
                        d.t.b.s0(cx, "fav155", 0);
                        break;
                    case 156:
                        d.t.b.s0(cx, "fav156", 0);
                        break;
                    case 157:
                        d.t.b.s0(cx, "fav157", 0);
                        break;
                    case 158:
                        d.t.b.s0(cx, "fav158", 0);
                        break;
                    case 159:
                        d.t.b.s0(cx, "fav159", 0);
                        break;
                    case 160:
                        d.t.b.s0(cx, "fav160", 0);
                        break;
                    case 161:
                        d.t.b.s0(cx, "fav161", 0);
                        break;
                    case 162:
                        d.t.b.s0(cx, "fav162", 0);
                        break;
                    case 163:
                        d.t.b.s0(cx, "fav163", 0);
                        break;
                    case 164:
                        d.t.b.s0(cx, "fav164", 0);
                        break;
                    case 165:
                        d.t.b.s0(cx, "fav165", 0);
                        break;
                    case 166:
                        d.t.b.s0(cx, "fav166", 0);
                        break;
                    case 167:
                        d.t.b.s0(cx, "fav167", 0);
                        break;
                    case 168:
                        d.t.b.s0(cx, "fav168", 0);
                        break;
                    case 169:
                        d.t.b.s0(cx, "fav169", 0);
                        break;
                    case 170:
                        d.t.b.s0(cx, "fav170", 0);
                        break;
                    case 171:
                        d.t.b.s0(cx, "fav171", 0);
                        break;
                    case 172:
                        d.t.b.s0(cx, "fav172", 0);
                        break;
                    case 173:
                        d.t.b.s0(cx, "fav173", 0);
                        break;
                    case 174:
                        d.t.b.s0(cx, "fav174", 0);
                        break;
                    case 175:
                        d.t.b.s0(cx, "fav175", 0);
                        break;
                    case 176:
                        d.t.b.s0(cx, "fav176", 0);
                        break;
                    case 177:
                        d.t.b.s0(cx, "fav177", 0);
                        break;
                    case 178:
                        d.t.b.s0(cx, "fav178", 0);
                        break;
                    case 179:
                        d.t.b.s0(cx, "fav179", 0);
                        break;
                    case 180:
                        d.t.b.s0(cx, "fav180", 0);
                        break;
                    case 181:
                        d.t.b.s0(cx, "fav181", 0);
                        break;
                    case 182:
                        d.t.b.s0(cx, "fav182", 0);
                        break;
                    case 183:
                        d.t.b.s0(cx, "fav183", 0);
                        break;
                    case 184:
                        d.t.b.s0(cx, "fav184", 0);
                        break;
                    case 185:
                        d.t.b.s0(cx, "fav185", 0);
                        break;
                    case 186:
                        d.t.b.s0(cx, "fav186", 0);
                        break;
                    case 187:
                        d.t.b.s0(cx, "fav187", 0);
                        break;
                    case 188:
                        d.t.b.s0(cx, "fav188", 0);
                        break;
                    case 189:
                        d.t.b.s0(cx, "fav189", 0);
                        break;
                    case 190:
                        d.t.b.s0(cx, "fav190", 0);
                        break;
                    case 191:
                        d.t.b.s0(cx, "fav191", 0);
                        break;
                    case 192:
                        d.t.b.s0(cx, "fav192", 0);
                        break;
                    case 193:
                        d.t.b.s0(cx, "fav193", 0);
                        break;
                    case 194:
                        d.t.b.s0(cx, "fav194", 0);
                        break;
                    case 195:
                        d.t.b.s0(cx, "fav195", 0);
                        break;
                    case 196:
                        d.t.b.s0(cx, "fav196", 0);
                        break;
                    case 197:
                        d.t.b.s0(cx, "fav197", 0);
                        break;
                    case 198:
                        d.t.b.s0(cx, "fav198", 0);
                        break;
                    case 199:
                        d.t.b.s0(cx, "fav199", 0);
                        break;
                    case 200:
                        d.t.b.s0(cx, "fav200", 0);
                        break;
                    case 201:
                        d.t.b.s0(cx, "fav201", 0);
                        break;
                    case 202:
                        d.t.b.s0(cx, "fav202", 0);
                        break;
                    case 203:
                        d.t.b.s0(cx, "fav203", 0);
                        break;
                    case 204:
                        d.t.b.s0(cx, "fav204", 0);
                        break;
                    case 205:
                        d.t.b.s0(cx, "fav205", 0);
                        break;
                    case 206:
                        d.t.b.s0(cx, "fav206", 0);
                        break;
                    case 207:
                        d.t.b.s0(cx, "fav207", 0);
                        break;
                    case 208:
                        d.t.b.s0(cx, "fav208", 0);
                        break;
                    case 209:
                        d.t.b.s0(cx, "fav209", 0);
                        break;
                    case 210:
                        d.t.b.s0(cx, "fav210", 0);
                        break;
                    case 211:
                        d.t.b.s0(cx, "fav211", 0);
                        break;
                    case 212:
                        d.t.b.s0(cx, "fav212", 0);
                        break;
                    case 213:
                        d.t.b.s0(cx, "fav213", 0);
                        break;
                    case 214:
                        d.t.b.s0(cx, "fav214", 0);
                        break;
                    case 215:
                        d.t.b.s0(cx, "fav215", 0);
                        break;
                    case 216:
                        d.t.b.s0(cx, "fav216", 0);
                        break;
                    case 217:
                        d.t.b.s0(cx, "fav217", 0);
                        break;
                    case 218:
                        d.t.b.s0(cx, "fav218", 0);
                        break;
                    case 219:
                        d.t.b.s0(cx, "fav219", 0);
                        break;
                    case 220:
                        d.t.b.s0(cx, "fav220", 0);
                        break;
                    case 221:
                        d.t.b.s0(cx, "fav221", 0);
                        break;
                    case 222:
                        d.t.b.s0(cx, "fav222", 0);
                        break;
                    case 223:
                        d.t.b.s0(cx, "fav223", 0);
                        break;
                    case 224:
                        d.t.b.s0(cx, "fav224", 0);
                        break;
                    case 225:
                        d.t.b.s0(cx, "fav225", 0);
                        break;
                    case 226:
                        d.t.b.s0(cx, "fav226", 0);
                        break;
                    case 227:
                        d.t.b.s0(cx, "fav227", 0);
                        break;
                    case 228:
                        d.t.b.s0(cx, "fav228", 0);
                        break;
                    case 229:
                        d.t.b.s0(cx, "fav229", 0);
                        break;
                    case 230:
                        d.t.b.s0(cx, "fav230", 0);
                        break;
                    case 231:
                        d.t.b.s0(cx, "fav231", 0);
                        break;
                    case 232:
                        d.t.b.s0(cx, "fav232", 0);
                        break;
                    case 233:
                        d.t.b.s0(cx, "fav233", 0);
                        break;
                    case 234:
                        d.t.b.s0(cx, "fav234", 0);
                        break;
                    case 235:
                        d.t.b.s0(cx, "fav235", 0);
                        break;
                    case 236:
                        d.t.b.s0(cx, "fav236", 0);
                        break;
                    case 237:
                        d.t.b.s0(cx, "fav237", 0);
                        break;
                    case 238:
                        d.t.b.s0(cx, "fav238", 0);
                        break;
                    case 239:
                        d.t.b.s0(cx, "fav239", 0);
                        break;
                    case 240:
                        d.t.b.s0(cx, "fav240", 0);
                        break;
                    case 241:
                        d.t.b.s0(cx, "fav241", 0);
                        break;
                    case 242:
                        d.t.b.s0(cx, "fav242", 0);
                        break;
                    case 243:
                        d.t.b.s0(cx, "fav243", 0);
                        break;
                    case 244:
                        d.t.b.s0(cx, "fav244", 0);
                        break;
                    case 245:
                        d.t.b.s0(cx, "fav245", 0);
                        break;
                    case 246:
                        d.t.b.s0(cx, "fav246", 0);
                        break;
                    case 247:
                        d.t.b.s0(cx, "fav247", 0);
                        break;
                    case 248:
                        d.t.b.s0(cx, "fav248", 0);
                        break;
                    case 249:
                        d.t.b.s0(cx, "fav249", 0);
                        break;
                    case 250:
                        d.t.b.s0(cx, "fav250", 0);
                        break;
                    case 251:
                        d.t.b.s0(cx, "fav251", 0);
                        break;
                    case 252:
                        d.t.b.s0(cx, "fav252", 0);
                        break;
                    case 253:
                        d.t.b.s0(cx, "fav253", 0);
                        break;
                    case 254:
                        d.t.b.s0(cx, "fav254", 0);
                        break;
                    case 255:
                        d.t.b.s0(cx, "fav255", 0);
                        break;
                    case 256:
                        d.t.b.s0(cx, "fav256", 0);
                        break;
                    case 257:
                        d.t.b.s0(cx, "fav257", 0);
                        break;
                    case 258:
                        d.t.b.s0(cx, "fav258", 0);
                        break;
                    case 259:
                        d.t.b.s0(cx, "fav259", 0);
                        break;
                    case 260:
                        d.t.b.s0(cx, "fav260", 0);
                        break;
                    case 261:
                        d.t.b.s0(cx, "fav261", 0);
                        break;
                    case 262:
                        d.t.b.s0(cx, "fav262", 0);
                        break;
                    case 263:
                        d.t.b.s0(cx, "fav263", 0);
                        break;
                    case 264:
                        d.t.b.s0(cx, "fav264", 0);
                        break;
                    case 265:
                        d.t.b.s0(cx, "fav265", 0);
                        break;
                    case 266:
                        d.t.b.s0(cx, "fav266", 0);
                        break;
                    case 267:
                        d.t.b.s0(cx, "fav267", 0);
                        break;
                    case 268:
                        d.t.b.s0(cx, "fav268", 0);
                        break;
                    case 269:
                        d.t.b.s0(cx, "fav269", 0);
                        break;
                    case 270:
                        d.t.b.s0(cx, "fav270", 0);
                        break;
                    case 271:
                        d.t.b.s0(cx, "fav271", 0);
                        break;
                    case 272:
                        d.t.b.s0(cx, "fav272", 0);
                        break;
                    case 273:
                        d.t.b.s0(cx, "fav273", 0);
                        break;
                    case 274:
                        d.t.b.s0(cx, "fav274", 0);
                        break;
                    case 275:
                        d.t.b.s0(cx, "fav275", 0);
                        break;
                    case 276:
                        d.t.b.s0(cx, "fav276", 0);
                        break;
                    case 277:
                        d.t.b.s0(cx, "fav277", 0);
                        break;
                    case 278:
                        d.t.b.s0(cx, "fav278", 0);
                        break;
                    case 279:
                        d.t.b.s0(cx, "fav279", 0);
                        break;
                    case 280:
                        d.t.b.s0(cx, "fav280", 0);
                        break;
                    case 281:
                        d.t.b.s0(cx, "fav281", 0);
                        break;
                    case 282:
                        d.t.b.s0(cx, "fav282", 0);
                        break;
                    case 283:
                        d.t.b.s0(cx, "fav283", 0);
                        break;
                    case 284:
                        d.t.b.s0(cx, "fav284", 0);
                        break;
                    case 285:
                        d.t.b.s0(cx, "fav285", 0);
                        break;
                    case 286:
                        d.t.b.s0(cx, "fav286", 0);
                        break;
                    case 287:
                        d.t.b.s0(cx, "fav287", 0);
                        break;
                    case 288:
                        d.t.b.s0(cx, "fav288", 0);
                        break;
                    case 289:
                        d.t.b.s0(cx, "fav289", 0);
                        break;
                    case 290:
                        d.t.b.s0(cx, "fav290", 0);
                        break;
                    case 291:
                        d.t.b.s0(cx, "fav291", 0);
                        break;
                    case 292:
                        d.t.b.s0(cx, "fav292", 0);
                        break;
                    case 293:
                        d.t.b.s0(cx, "fav293", 0);
                        break;
                    case 294:
                        d.t.b.s0(cx, "fav294", 0);
                        break;
                    case 295:
                        d.t.b.s0(cx, "fav295", 0);
                        break;
                    case 296:
                        d.t.b.s0(cx, "fav296", 0);
                        break;
                    case 297:
                        d.t.b.s0(cx, "fav297", 0);
                        break;
                    case 298:
                        d.t.b.s0(cx, "fav298", 0);
                        break;
                    case 299:
                        d.t.b.s0(cx, "fav299", 0);
                        break;
                    case 300:
                        d.t.b.s0(cx, "fav300", 0);
                        break;
                    case 301:
                        d.t.b.s0(cx, "fav301", 0);
                        break;
                    case 302:
                        d.t.b.s0(cx, "fav302", 0);
                        break;
                    case 303:
                        d.t.b.s0(cx, "fav303", 0);
                        break;
                    case 304:
                        d.t.b.s0(cx, "fav304", 0);
                        break;
                    case 305:
                        d.t.b.s0(cx, "fav305", 0);
                        break;
                    case 306:
                        d.t.b.s0(cx, "fav306", 0);
                        break;
                    case 307:
                        d.t.b.s0(cx, "fav307", 0);
                        break;
                    case 308:
                        d.t.b.s0(cx, "fav308", 0);
                        break;
                    case 309:
                        d.t.b.s0(cx, "fav309", 0);
                        break;
                    case 310:
                        d.t.b.s0(cx, "fav310", 0);
                        break;
                    case 311:
                        d.t.b.s0(cx, "fav311", 0);
                        break;
                    case 312:
                        d.t.b.s0(cx, "fav312", 0);
                        break;
                    case 313:
                        d.t.b.s0(cx, "fav313", 0);
                        break;
                    case 314:
                        d.t.b.s0(cx, "fav314", 0);
                        break;
                    case 315:
                        d.t.b.s0(cx, "fav315", 0);
                        break;
                    case 316:
                        d.t.b.s0(cx, "fav316", 0);
                        break;
                    case 317:
                        d.t.b.s0(cx, "fav317", 0);
                        break;
                    case 318:
                        d.t.b.s0(cx, "fav318", 0);
                        break;
                    case 319:
                        d.t.b.s0(cx, "fav319", 0);
                        break;
                    case 320:
                        d.t.b.s0(cx, "fav320", 0);
                        break;
                    case 321:
                        d.t.b.s0(cx, "fav321", 0);
                        break;
                    case 322:
                        d.t.b.s0(cx, "fav322", 0);
                        break;
                    case 323:
                        d.t.b.s0(cx, "fav323", 0);
                        break;
                    case 324:
                        d.t.b.s0(cx, "fav324", 0);
                        break;
                    case 325:
                        d.t.b.s0(cx, "fav325", 0);
                        break;
                    case 326:
                        d.t.b.s0(cx, "fav326", 0);
                        break;
                    case 327:
                        d.t.b.s0(cx, "fav327", 0);
                        break;
                    case 328:
                        d.t.b.s0(cx, "fav328", 0);
                        break;
                    case 329:
                        d.t.b.s0(cx, "fav329", 0);
                        break;
                    case 330:
                        d.t.b.s0(cx, "fav330", 0);
                        break;
                    case 331:
                        d.t.b.s0(cx, "fav331", 0);
                        break;
                    case 332:
                        d.t.b.s0(cx, "fav332", 0);
                        break;
                    case 333:
                        d.t.b.s0(cx, "fav333", 0);
                        break;
                    case 334:
                        d.t.b.s0(cx, "fav334", 0);
                        break;
                    case 335:
                        d.t.b.s0(cx, "fav335", 0);
                        break;
                    case 336:
                        d.t.b.s0(cx, "fav336", 0);
                        break;
                    // The last case. The id range is the same as in the switch above, so every key
                    // that can be passed with 1 there can be passed with 0 here.
                    case 337:
                        d.t.b.s0(cx, "fav337", 0);
                        break;
                    // Ids with no case still get star_off and setFav(0), and may still be removed
                    // from the list, but make no keyed call.
                    default:
                        break;
                }
            }
        });
    }

    // Checks whether all given permissions are granted
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or a null array skips the loop and returns true, and so does an empty
        // array. The result is false only when some listed permission is actually denied.
        if (context != null && permissions != null) {
            // Stops at the first permission that is not granted, so the permissions after it are
            // not checked.
            for (String permission : permissions) {
                // Runtime permission grants can change while the app runs, so each bind checks
                // again instead of trusting an earlier answer.
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        // Reached when every listed permission is granted or when there was nothing to check.
        return true;
    }

    // Animation
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Example: binding positions 0, 1 and 2 animates each and leaves lastPosition at 2;
            // scrolling back so that 1 binds again skips the animation, and position 3 animates
            // next.
            Animation animation = AnimationUtils.loadAnimation(cx,
                    R.anim.item_animation_fall_down);
            // Runs on itemView, so the whole row animates, whether it shows a game or an ad.
            viewToAnimate.startAnimation(animation);
            // Raised only here and never lowered or reset, so after rows are removed or the list
            // is refilled, positions up to the old maximum no longer animate.
            lastPosition = position;
        }
    }


    /**
     * Counts every entry, ad rows included, because ad rows are ordinary GameList items whose type
     * is 10000.
     */
    @Override
    public int getItemCount() {
        // Reads the size on each call, so a removal made by the star handler shows up on the next
        // layout pass triggered by notifyDataSetChanged.
        return GameList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. It holds the
     * row's five child views, looked up once when the row is created and reused across binds.
     */
    public class GameViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed TextViewOutline; each bind sets its typeface and the lowercase item name.
         */
        public TextViewOutline nameView;
        public AppCompatImageView gameImage;
        public AppCompatImageView favoriteImage;
        public AppCompatImageView downloadImage;
        /**
         * Shares the tile's square params and takes the place of gameImage on rows whose type is
         * 10000.
         */
        public TemplateView adView;

        public GameViewHolder(View itemView) {
            super(itemView);
            // Each lookup needs the matching id inside list_item. A missing id leaves the field
            // null, and the first bind that uses it throws NullPointerException.
            nameView = itemView.findViewById(R.id.txt_name);
            gameImage = itemView.findViewById(R.id.img_game);
            favoriteImage = itemView.findViewById(R.id.img_favorate);
            downloadImage = itemView.findViewById(R.id.img_download);
            adView = itemView.findViewById(R.id.my_template);
        }

    }
}

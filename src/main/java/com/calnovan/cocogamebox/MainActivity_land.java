/*
 * Runs one game full screen in a landscape web view. onCreate configures the view, picks either a
 * local HTML copy under the hidden gamebox folder or the Menu.gamePackage address, queues a play
 * report and loads the page. A back image covers the view until the second page finish, because
 * the first finish triggers one reload through the reloaded flag. A page error or the exit
 * dialog's home button finishes the activity, and onDestroy resets Menu.adPending. Pause, resume
 * and activity results are forwarded to the web view from the matching activity callbacks.
 */
package com.calnovan.cocogamebox;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnovan.coco_gamebox.R;
import com.calnovan.cocogamebox.material_dialog.enums.Style;

import app.util.Utils;

import app.styleddialog.StyledDialog;

import im.delight.android.webview.AdvancedWebView;

import java.io.ByteArrayInputStream;
import java.io.File;

public class MainActivity_land extends AppCompatActivity implements AdvancedWebView.Listener {
	public String[] permissions;
	/**
	 * Built once, when the field is initialised, from the external storage root. onCreate checks
	 * for game files against it, and the request filter passes it to
	 * MainActivity.isOutsideGameFolder.
	 */
	public String gameboxDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.gamebox/";
	public String cachePath;
	/**
	 * Goes from 0 to 1 at the first page finish and is never reset, so later reloads from the
	 * dialog or the refresh button hide the back image on their first finish.
	 */
	public int reloaded = 0;
	public AdvancedWebView webView;
	public ImageView backImage,refreshButton;
	public StyledDialog sslDialog;


	@Override
	public void onPause() {

		super.onPause();
		webView.onPause();

	}

	@Override
	public void onBackPressed() {
		// Back never leaves directly. It opens an exit dialog with home, refresh and resume
		// buttons, and a new dialog is built on each press.
		final Dialog dialog = new Dialog(MainActivity_land.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_exit);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		AppCompatImageView exitHome = dialog.findViewById(R.id.click_home);
		AppCompatImageView exitRefresh = dialog.findViewById(R.id.click_refresh);
		AppCompatImageView exitResume = dialog.findViewById(R.id.click_resume);

		int screenWidth = Utils.getScreenWidth(this);
		// Each button is a square a sixth of the screen wide, for example 180 by 180 pixels on a
		// 1080-pixel-wide screen.
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
		exitHome.setLayoutParams(buttonParams);
		exitRefresh.setLayoutParams(buttonParams);
		exitResume.setLayoutParams(buttonParams);
		
		exitHome.setOnClickListener(v -> {
			dialog.dismiss();
			// The view is hidden, replaced by about:blank and its history cleared before finish.
			webView.setVisibility(View.INVISIBLE);
			webView.loadUrl("about:blank");
			webView.clearHistory();
			finish();


		});
		exitRefresh.setOnClickListener(v -> {
			dialog.dismiss();
			// Shows the back image again to cover the reload; since reloaded is already 1, the
			// next page finish hides it.
			Utils.prepareReload(MainActivity_land.this);
			backImage.setVisibility(View.VISIBLE);
			webView.reload();
		});
		exitResume.setOnClickListener(v -> {
			dialog.dismiss();
		});
		// Cancelling by back or by a touch outside only closes the dialog and leaves the game
		// running.
		dialog.setOnCancelListener(dialog1 -> {
		});
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setDimAmount(0.85f);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		dialog.show();
	}


	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainland);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		webView = findViewById(R.id.webview);
		backImage = findViewById(R.id.back);
		refreshButton = findViewById(R.id.btn_ref);
		reloaded = 0;
		Glide.with(MainActivity_land.this).load(R.drawable.back_land).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(backImage);
		Glide.with(MainActivity_land.this).load(R.drawable.refresh).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(refreshButton);
		webView.setListener(MainActivity_land.this, this); 
		webView.getSettings().setSupportMultipleWindows(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setBackgroundColor(Color.BLACK);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true); 
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setAppCacheEnabled(true);
		cachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(cachePath);
		// Uses cached resources whenever present, even stale ones, and goes to the network only on
		// a miss.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.getSettings().setDatabaseEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			webView.getSettings().setAllowFileAccessFromFileURLs(true);
			webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		}
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		else {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			webView.getSettings().setSafeBrowsingEnabled(false);
		}
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
				// A page that opens a new window gets a fresh AdvancedWebView handed back through
				// the transport message; that view is never added to the layout.
				WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
				AdvancedWebView newWebView = new AdvancedWebView(MainActivity_land.this);
				transport.setWebView(newWebView);
				resultMsg.sendToTarget(); 
				return true;
			}
		});
		webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url)
				{
					// Every link loads in this same view, and returning true stops the system from
					// handing the URL elsewhere.
					view.loadUrl(url);
					return true;
				}
				public void onPageFinished(WebView view, String url) {
					// the first finished load triggers one extra reload
					if(reloaded == 0) {
						// The back image keeps covering the page until the second finish; every
						// later finish hides it at once.
						reloaded = 1;
						webView.reload();
					}
					else {
						backImage.setVisibility(View.INVISIBLE);
					}
					// The refresh button appears only for that one game id, and only once a page
					// has finished.
					if(Menu.gameId == 226)refreshButton.setVisibility(View.VISIBLE);
				}
				public void onReceivedSslError(WebView view, SslErrorHandler sslHandler, SslError sslError) {
					StyledDialog.Builder styledDialogBuilder = new StyledDialog.Builder(MainActivity_land.this);
					styledDialogBuilder.title = "certificate";
					styledDialogBuilder.description = "the SSL certificate of this page could not be validated, so it will not be loaded";
					styledDialogBuilder.style = Style.HEADER_WITH_TITLE;
					styledDialogBuilder.setAnimated(true);
					styledDialogBuilder.setWindowAnimated(true);
					styledDialogBuilder.setPrimaryColor(R.color.colorPrimary);
					styledDialogBuilder.positiveText = "continue";
					styledDialogBuilder.negativeText = "cancel";
					styledDialogBuilder.setScrollable(true);
					// Both buttons cancel the handler, so a page whose certificate fails is never
					// loaded, whichever button the player picks.
					styledDialogBuilder.positiveCallback = (dialog, which) -> {
						sslHandler.cancel();
					};
					styledDialogBuilder.negativeCallback = (dialog, which) -> {
						sslHandler.cancel();
					};
					sslDialog = styledDialogBuilder.showDialog();
				}
				@Override public WebResourceResponse shouldInterceptRequest(WebView view, String requestUrl) {
					// Requests that MainActivity.isOutsideGameFolder flags get an empty text/plain
					// body instead of being fetched; all others go the normal way.
					if (MainActivity.isOutsideGameFolder(gameboxDir, requestUrl)) {
						return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
					}
					return super.shouldInterceptRequest(view, requestUrl);
				}
			});
		String url;
		if(!Menu.sourceType.equals("offline")) {
			// An online source may still have a downloaded copy, and reading it needs both storage
			// permissions.
			permissions = new String[]{
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
			};
			boolean perm = true;
			// A single denied permission is enough to fall back to Menu.gamePackage.
			if (permissions != null) {
				for (String permission : permissions)
				{
					if (ContextCompat.checkSelfPermission(this, permission)
						!= PackageManager.PERMISSION_GRANTED) {
						perm = false;
						break;
					}
				}
			}
			// The local file is used only when both permissions are granted, the HTML file named
			// after the game exists in its own folder under gameboxDir, and external storage is
			// mounted. An offline source always uses Menu.gamePackage.
			if (perm && new File(gameboxDir + Menu.gameName + "/" + Menu.gameName +".html").exists()  && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				webView.getSettings().setAllowFileAccess(true); 
				url = "file:///sdcard/.gamebox/" + Menu.gameName + "/" +  Menu.gameName +".html";
			}
			else url = Menu.gamePackage;
		}
		else url = Menu.gamePackage;
		// Queues a report of the game name with the device's ANDROID_ID, and the result goes to
		// PlayReportCallback_land.
		Menu.api(this).insert(Menu.gameName, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))
			.enqueue(new PlayReportCallback_land(this));
		loadPage(url);
		// Same path as the dialog's refresh button, but without Utils.prepareReload.
		refreshButton.setOnClickListener(v -> {
			backImage.setVisibility(View.VISIBLE);
			webView.reload();
		});
	}
	public final void loadPage(final String page)
	{
		// Loads on the UI thread, which WebView calls need; when already on that thread the load
		// runs at once.
		MainActivity_land.this.runOnUiThread( () -> {
				webView.loadUrl(page);
			});
	}
	@Override
	public void onPageError(int errorCode, String description, String failingUrl)
	{
		// Any page error ends the game: the description is shown as a toast, Menu.adPending is
		// reset and the activity finishes.
		Toast.makeText(getApplicationContext(), "" + description, Toast.LENGTH_LONG).show();
		Menu.adPending = 0;
		finish();
	}

	@Override
	public void onPageStarted(String url, Bitmap favicon)
	{
	}

	@Override
	public void onExternalPageRequest(String url)
	{
	}
	@Override
	public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent)
	{
	}
	@Override
	public void onPageFinished(String url)
	{
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Every activity result is also passed on to the web view.
		webView.onActivityResult(requestCode, resultCode, intent);
	}
	public static void proceedSsl(SslErrorHandler sslHandler, MaterialDialog materialDialog, DialogAction dialogAction) {
		sslHandler.proceed();
	}
	public static void cancelSsl(SslErrorHandler sslHandler, MaterialDialog materialDialog, DialogAction dialogAction) {
		sslHandler.cancel();
	}

	@Override
	public void onDestroy() {
		// The web view is destroyed before the base teardown, and Menu.adPending is reset here as
		// well, so it ends at 0 however the activity closes.
		webView.destroy();
		Menu.adPending = 0;
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}
}

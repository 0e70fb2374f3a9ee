/*
 * Hosts a full-screen AdvancedWebView that plays the game selected in Menu's static fields.
 * onCreate configures the view and picks a local HTML file under the hidden gamebox folder when it
 * is readable and present, otherwise the URL in Menu.gamePackage. It then reports the play through
 * the API and loads the page. A backdrop image covers the view until the second page-finished
 * event, and file requests outside the game folders are answered with an empty body. The back
 * button opens a dialog to leave, reload or resume, and lifecycle calls are forwarded to the
 * WebView.
 */
package com.calnovan.cocogamebox;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

import app.styleddialog.StyledDialog;
import app.util.Utils;

import im.delight.android.webview.AdvancedWebView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

public class MainActivity extends AppCompatActivity implements AdvancedWebView.Listener {
	/**
	 * Counts completed page loads up to 1: the first onPageFinished sets it to 1 and reloads, and
	 * later ones hide backImage.
	 */
	public int reloadCount = 0;
	public StyledDialog sslDialog;
	public AdvancedWebView webView;
	public ImageView backImage;
	public String[] permissions;
	/**
	 * Root of locally installed games; each game lives in a subfolder named after Menu.gameName
	 * holding a same-named .html file.
	 */
	public String gameboxPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.gamebox/";
	
	public String cachePath;
	@Override
	public void onBackPressed() { 
		Dialog dialog = new Dialog(MainActivity.this); 
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		dialog.setContentView(R.layout.dialog_exit); 
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		AppCompatImageView clickHome = dialog.findViewById(R.id.click_home);
		AppCompatImageView clickRefresh = dialog.findViewById(R.id.click_refresh);
		AppCompatImageView clickResume = dialog.findViewById(R.id.click_resume);
		// Each button is a square a quarter of the screen width, for example 270 by 270 pixels on
		// a 1080-pixel-wide screen.
		int dimension = Utils.getScreenWidth(MainActivity.this) / 4;
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(dimension, dimension);
		clickHome.setLayoutParams(buttonParams);
		clickRefresh.setLayoutParams(buttonParams);
		clickResume.setLayoutParams(buttonParams);
		clickHome.setOnClickListener(v -> {
			dialog.dismiss();
			webView.setVisibility(View.INVISIBLE);
			// The game page is replaced with about:blank and its history cleared before finish, so
			// nothing of it stays loaded.
			webView.loadUrl("about:blank");
			webView.clearHistory();
			finish();
		});
		clickRefresh.setOnClickListener(v -> {
			dialog.dismiss();
			Utils.prepareReload(MainActivity.this);

			// reloadCount is already 1 here, so the next onPageFinished hides the backdrop without
			// another automatic reload.
			backImage.setVisibility(View.VISIBLE);
			webView.reload();
		});
		clickResume.setOnClickListener(v -> {
			dialog.dismiss();
		});
		dialog.setOnCancelListener(dialogInterface -> {

		});
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setDimAmount(0.85F);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		dialog.show();
	} 
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
//		fullscreen
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.webView = this.findViewById(R.id.webview);
		backImage = this.findViewById(R.id.back);
		reloadCount = 0;

		// skipMemoryCache keeps the backdrop out of Glide's memory cache while the disk cache
		// still stores it.
		Glide.with(this).load(R.drawable.back_port).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(backImage);
		webView.setListener(this, this);
			
//		Web
		this.webView.getSettings().setSupportMultipleWindows(true);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setBackgroundColor(Color.BLACK);
		this.webView.getSettings().setDomStorageEnabled(true);
		this.webView.getSettings().setAllowFileAccess(true);
		this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		this.webView.getSettings().setLoadWithOverviewMode(true);
		this.webView.getSettings().setUseWideViewPort(true);
		
//	    cache
		this.webView.getSettings().setAppCacheEnabled(true);
		this.cachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		this.webView.getSettings().setAppCachePath(this.cachePath);
		// LOAD_CACHE_ELSE_NETWORK serves cached resources even when stale and goes to the network
		// only on a cache miss.
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		this.webView.getSettings().setDatabaseEnabled(true);
		// File URLs may read other file URLs, but universal access from file pages to any origin
		// stays off.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			this.webView.getSettings().setAllowFileAccessFromFileURLs(true);
			this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { webView.getSettings().setSafeBrowsingEnabled(false); }
		
		this.webView.setWebChromeClient(new WebChromeClient() { 
				// With multiple-window support on, pages request new windows here; the new view is
				// handed back through the WebViewTransport, and the message must be sent for
				// WebView to complete the request.
				@Override public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
					AdvancedWebView newWebView = new AdvancedWebView(MainActivity.this); 
					((WebView.WebViewTransport)resultMsg.obj).setWebView(newWebView); 
					resultMsg.sendToTarget(); 
					return true; 
					}
		});

		this.webView.setWebViewClient(new WebViewClient() { 
				@Override public void onPageFinished(WebView view, String url) {
					// The first finished load triggers one automatic reload; only the following
					// finish hides the backdrop image.
					if (reloadCount == 0) {
						reloadCount = 1;
						webView.reload();
						} else {
							backImage.setVisibility(View.INVISIBLE); 
							}
					} 
				
				@Override 
				public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) { StyledDialog.Builder builder = new StyledDialog.Builder(MainActivity.this); 
					builder.title = "certificate";
					builder.description = "the SSL certificate of this page could not be validated, so it will not be loaded"; 
					builder.style = Style.HEADER_WITH_TITLE; 
					builder.setAnimated(Boolean.TRUE);
					builder.setWindowAnimated(Boolean.TRUE);
					builder.setPrimaryColor(R.color.colorPrimary);
					builder.positiveText = "continue";
					builder.negativeText = "cancel";
					builder.setScrollable(Boolean.TRUE);
					// Both buttons cancel the request through cancelSsl, so a page with an invalid
					// certificate is never loaded from this dialog.
					builder.positiveCallback = (dialog, which) -> cancelSsl(handler, dialog, which);
					builder.negativeCallback = (dialog, which) -> cancelSsl(handler, dialog, which);
					sslDialog = builder.showDialog();
				}

				@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Every navigation is loaded in this same WebView, and returning true tells
					// WebView the request was handled.
					view.loadUrl(url);
					return true; }

				@Override public WebResourceResponse shouldInterceptRequest(WebView view, String requestUrl) {
					if (isOutsideGameFolder(gameboxPath, requestUrl)) {
						// An empty plain-text body replaces the file, so the page sees a blank
						// resource rather than an error.
						return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
					}
					return super.shouldInterceptRequest(view, requestUrl);
				}
		}); 
		
		String url;
		// Local files are tried only when the source type is not offline; the offline source, or
		// any missing permission, file or mounted storage, falls back to Menu.gamePackage.
		if (!Menu.sourceType.equals("offline")) {
			permissions = new String[]{ "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };
			boolean hasPermissions = true; 
			if (permissions != null) { 
				for (String permission : permissions) { 
					if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) { 
						hasPermissions = false;
						break;
					} 
				}
			}
			if (hasPermissions &&(new File(this.gameboxPath + Menu.gameName + "/" + Menu.gameName + ".html") .exists() && Environment.getExternalStorageState() .equals(Environment.MEDIA_MOUNTED))) {
				webView.getSettings().setAllowFileAccess(true);
				// The URL uses the /sdcard path literally, while the existence check above uses
				// gameboxPath; isOutsideGameFolder accepts both roots.
				url = "file:///sdcard/.gamebox/" + Menu.gameName + "/" + Menu.gameName + ".html"; 
			} else {
				url = Menu.gamePackage;
			}
		} else {
			url = Menu.gamePackage; }

		// The play report runs asynchronously through PlayReportCallback and does not delay the
		// page load below.
		Menu.api(this).insert(Menu.gameName, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))
				.enqueue(new PlayReportCallback(this));
//		game loading
		loadPage(url); }

	static boolean isOutsideGameFolder(String gameboxPath, String requestUrl) {
		Uri uri = Uri.parse(requestUrl);
		String path = uri.getPath();
		if (!"file".equalsIgnoreCase(uri.getScheme()) || path == null) return false;
		if (path.startsWith("/android_asset/") || path.startsWith("/android_res/")) return false;
		try {
			String target = new File(path).getCanonicalPath();
			for (String base : new String[]{ gameboxPath, "/sdcard/.gamebox/" }) {
				String root = new File(base).getCanonicalPath() + File.separator;
				if (target.startsWith(root)) return false;
			}
		} catch (IOException e) {
		}
		return true;
	}

	public static void proceedSsl(SslErrorHandler handler, MaterialDialog dialog, DialogAction which) {
			handler.proceed(); 
	} 

	public static void cancelSsl(SslErrorHandler handler, MaterialDialog dialog, DialogAction which) {
			handler.cancel(); 
	}

	/**
	 * Posting to the UI thread lets callers on any thread load a URL, since WebView must be used
	 * from the UI thread.
	 */
	public final void loadPage(final String url) {
		this.runOnUiThread(() -> {
			webView.loadUrl(url);
		});
	}

	@Override
	public void onPageError(int errorCode, String description, String failingUrl) {
		// Any page error shows its description, resets Menu.adPending to 0 and closes the game
		// screen.
		Toast.makeText(this.getApplicationContext(), "" + description, Toast.LENGTH_LONG).show();
		Menu.adPending = 0;
		this.finish();
	}

	@Override
	public void onPageStarted(String url, Bitmap favicon) {
	}

	@Override
	public void onExternalPageRequest(String url) {
	}

	@Override
	public void onPageFinished(String url) {
	}

	@Override
	public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded so AdvancedWebView receives results of activities it started.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

	@Override
	public void onDestroy() {
		// The WebView is destroyed before super.onDestroy, while the activity is still in place.
		this.webView.destroy();
		super.onDestroy();
	}

    @Override
    public void onPause() {
        super.onPause();
		// Pausing and resuming the WebView together with the activity keeps the page's state in
		// step with the screen's visibility.
		this.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
		this.webView.onResume();
    }
}

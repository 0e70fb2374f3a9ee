package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the AdvancedWebView library (not served here): a WebView that reports page start,
 * finish and error to its Listener while the client that the activity sets still gets every call.
 * File uploads are not part of this stand-in.
 */
public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        /**
         * Never called here, nor is onExternalPageRequest; the library calls both.
         */
        void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    public Listener listener;
    public WebViewClient client = new WebViewClient();

    public AdvancedWebView(Context context) {
        super(context);
        super.setWebViewClient(new Relay());
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setWebViewClient(new Relay());
    }

    /**
     * The activity is ignored; the library keeps it for file uploads.
     */
    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.client = client;
    }

    /**
     * Empty, unlike the library, which handles file-upload results here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /** Tells the listener, then hands each call on to the activity's client. */
    private class Relay extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (listener != null) listener.onPageStarted(url, favicon);
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Called even after an error, unlike the library, which then skips it.
            if (listener != null) listener.onPageFinished(url);
            client.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (listener != null) listener.onPageError(errorCode, description, failingUrl);
            client.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            client.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return client.shouldInterceptRequest(view, url);
        }
    }
}

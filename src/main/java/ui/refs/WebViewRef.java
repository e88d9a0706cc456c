/*
 * Weak reference to a WebView, so holding it does not keep the WebView alive.
 */
package ui.refs;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewRef extends WeakReference<WebView> {

  public WebViewRef(WebView webView) {
    super(webView);
  }
}

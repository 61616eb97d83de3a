/*
 * Hides the controller's progress bar when the web view finishes loading a page; the field is
 * checked for null because unbind clears it.
 */
package pl.belrador.app.controllers.social;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class SocialWebViewClient extends WebViewClient {

    final SocialController controller;

    SocialWebViewClient(SocialController controller) {
        this.controller = controller;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        ProgressBar progressBar = controller.progressBar;
        if(progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}

/*
 * Web view client that hides its controller's progress bar when a page finishes loading.
 */
package pl.galvafen.app.controllers.social;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SocialWebViewClient extends WebViewClient {

    final SocialController controller;

    SocialWebViewClient(SocialController controller) {
        this.controller = controller;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The field is null after unbind, so a late page-finished callback does nothing.
        if(controller.progressBar != null) {
            controller.progressBar.setVisibility(View.GONE);
        }
    }
}

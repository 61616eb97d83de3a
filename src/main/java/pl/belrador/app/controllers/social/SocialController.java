/*
 * Shows the app's configured Facebook address in a WebView, with a progress bar that
 * SocialWebViewClient hides once the page finishes. If no address is configured, the router pops
 * back to the root screen instead.
 */
package pl.belrador.app.controllers.social;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import app.ui.annotation.ActivityConfig;

import pl.belrador.app.R;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.common.BaseController;

@ActivityConfig(screenName = "Socjal", value = 0)
public class SocialController extends BaseController {

    @BindView(R.id.social_web_view)
    protected WebView webView;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_social_web, container, false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Brought to the front so it draws above the web view while the page loads.
        progressBar.bringToFront();

        webView.setWebViewClient(new SocialWebViewClient(this));

        String url = ThisApplication.getSettings().getAppInfo().getFacebook();

        if (url == null || url.isEmpty()) {
            getRouter().popToRoot();
            return;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        if (URLUtil.isValidUrl(url)) {
            webView.loadUrl(url);
        }
    }
}

/*
 * Shows a configured social link inside a web view with a progress bar drawn on top of it.
 * onAttach reads the link from the app settings, leaves the screen when no link is set, and adds a
 * scheme when none is given. SocialWebViewClient hides the progress bar once the page finishes.
 */
package pl.galvafen.app.controllers.social;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import app.startup.App;

import app.ui.annotation.ActivityConfig;

import pl.galvafen.app.controllers.core.BaseController;

import pl.belrador.app.R;

@ActivityConfig(screenName = "Socjal", value = 0)
public class SocialController extends BaseController {

    @BindView(R.id.tag_chip_image)
    protected WebView webView;

    @BindView(R.id.reset_password_image)
    protected ProgressBar progressBar;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_tag_select, container, false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Keeps the progress bar above the web view while the page loads.
        progressBar.bringToFront();
        webView.setWebViewClient(new SocialWebViewClient(this));

        String facebookLink = App.getSettings().getConfig().getFacebook();


        // With no link configured the router returns to its root instead of showing an empty page.
        if (facebookLink == null || facebookLink.isEmpty()) {
            getRouter().popToRoot();
            return;
        }
        if (!facebookLink.startsWith("http://") && !facebookLink.startsWith("https://")) {
            facebookLink = "http://" + facebookLink;
        }
        // If the result still fails URLUtil's check, nothing loads and the progress bar stays
        // visible.
        if (URLUtil.isValidUrl(facebookLink)) {
            webView.loadUrl(facebookLink);
        }
    }


}

/*
 * Loads fonts on a background thread while the progress bar spins, then marks the activity's data
 * loaded and asks it to route onward.
 */
package pl.belrador.app.start_section.start;

import android.os.AsyncTask;
import android.view.View;

import pl.belrador.app.utils.UiStyles;

class InitTask extends AsyncTask<String, Void, String> {
    final StartActivity activity;

    InitTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(final String... args) {
        UiStyles.loadFonts(activity.getApplicationContext());
        return "Executed";
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before loading: shows the progress bar and hides the language
        // chooser.
        activity.showLoading(false);
        activity.progressBar.setIndeterminate(true);
    }


    @Override
    protected void onPostExecute(final String result) {
        activity.progressBar.setIndeterminate(false);
        if (activity.languageView.getVisibility() == View.VISIBLE) {
            activity.languageView.setVisibility(View.INVISIBLE);
        }
        // openNextScreen routes only once the presenter's version flag is also set, so this call
        // may open nothing.
        activity.dataLoaded = true;
        activity.openNextScreen();
    }
}

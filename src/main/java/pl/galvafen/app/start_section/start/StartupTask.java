/*
 * Loads fonts on a background thread while the progress bar is indeterminate. It then hides the
 * language selector, sets the activity's asyncDone and calls navigateNext, which leaves the screen
 * if tags are already loaded.
 */
package pl.galvafen.app.start_section.start;

import android.os.AsyncTask;
import android.view.View;

import pl.galvafen.app.utils.Tools;

class StartupTask extends AsyncTask<String, Void, String> {
    final StartActivity activity;

    StartupTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        // Only this step runs off the main thread. onPreExecute and onPostExecute run on the main
        // thread, where views may be changed.
        Tools.loadFonts(activity.getApplicationContext());
        return "Executed";
    }

    @Override
    protected void onPreExecute() {
        activity.setLoading(false);

        activity.progressBar.setIndeterminate(true);
    }

    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setIndeterminate(false);
        if (activity.languageView.getVisibility() == View.VISIBLE)
            activity.languageView.setVisibility(View.INVISIBLE);
        activity.asyncDone = true;
        this.activity.navigateNext();
    }
}

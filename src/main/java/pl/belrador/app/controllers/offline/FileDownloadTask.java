/*
 * Downloads one URL to local storage and reports the result to the presenter's shared progress
 * counters. doInBackground streams the response into a file in the Movies media folder, named
 * after the URL's last path segment. onPostExecute runs afterwards on the UI thread. It either
 * counts the file as done or drops it from the total, then removes the task from the presenter's
 * list and redraws progress.
 */
package pl.belrador.app.controllers.offline;

import android.os.AsyncTask;

import app.storage.FileStorage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

class FileDownloadTask extends AsyncTask<Void, Void, Void> {

    final OfflinePresenter presenter;
    final String url;
    final OfflineView view;
    /**
     * Set in doInBackground and read in onPostExecute; AsyncTask runs the background work before
     * the post-execute call.
     */
    private boolean failed;

    FileDownloadTask(OfflinePresenter presenter, String url, OfflineView view) {

        this.presenter = presenter;
        this.url = url;
        this.view = view;

    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            URL u = new URL(url);
            final URLConnection urlConnection = u.openConnection();
            final DataInputStream dataInputStream = new DataInputStream(urlConnection.getInputStream());
            try {
                // For example, a URL ending in /media/clip.mp3 is saved as clip.mp3; a URL with no
                // slash keeps its whole string, since lastIndexOf returns -1 and the substring
                // starts at 0.
                final DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(FileStorage
                        .peekInstance().getFile(url.substring(url.lastIndexOf('/') + 1), FileStorage.MediaFolder.Movies)));
                try {
                    final byte[] bs = new byte[8192];
                    int read;
                    while ((read = dataInputStream.read(bs)) != -1) {
                        dataOutputStream.write(bs, 0, read);
                    }
                    dataOutputStream.flush();
                } finally {
                    dataOutputStream.close();
                }
            } finally {
                dataInputStream.close();
            }
        } catch (MalformedURLException x) {
            failed = true;
        } catch (IOException i) {
            failed = true;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // A failed download is taken out of the total, as the file targets do.
        if (failed) {
            presenter.totalCount--;
        } else {
            presenter.completedCount++;
        }
        presenter.tasks.remove(this);
        view.updateProgress(presenter.completedCount, presenter.totalCount);
    }
}

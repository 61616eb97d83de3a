package pl.belrador.app.controllers.offline;

import android.os.AsyncTask;

import app.storage.FileStorage;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

/**
 * Downloads one video into memory, then writes it to a local file. If an IOException occurs,
 * onPostExecute still runs and takes the task out of the total instead of counting it as completed.
 */
class VideoDownloadTask extends AsyncTask<Void, Void, Void> {

    final OfflinePresenter  controller;
    final String            url;
    final OfflineView       callback;
    private boolean         failed;

    VideoDownloadTask(OfflinePresenter controller, String url, OfflineView callback) {
        this.controller = controller;
        this.url = url;
        this.callback = callback;
    }


    @Override
    protected Void doInBackground(Void... voids) {
        try {
            URL link = new URL(url);
            DataInputStream inputStream = new DataInputStream(link.openStream());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Reads in 8192-byte chunks; the whole video is held in memory before any byte is
            // written to disk.
            byte[] chunk = new byte[8192];
            int read;
            try {
                while ((read = inputStream.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
            } finally {
                // Closing in finally releases the connection even when a read fails mid-stream.
                inputStream.close();
            }
            byte[] videoData = buffer.toByteArray();

            // the local file is named after the last path segment of the URL
            DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(
                    FileStorage.peekInstance().getFile(url.substring(url.lastIndexOf('/') + 1), FileStorage.MediaFolder.MP4)));
            outputStream.write(videoData);
            outputStream.flush();
            outputStream.close();
        }
        catch (IOException e) {
            failed = true;
        }
        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Runs on the UI thread, so the counter and task list are only changed there.
        // A failed download is taken out of the total, as the file targets do.
        if (failed) {
            controller.totalCount--;
        } else {
            controller.completedCount++;
        }
        controller.tasks.remove(this);
        callback.updateProgress(controller.completedCount, controller.totalCount);
    }

}

/*
 * Downloads the bytes at a URL on a background thread and saves them to the Movies folder of
 * FileStorage, under the URL's text after its last slash. Afterwards it updates the presenter's
 * shared counters and pendingTasks set, then pushes progress to the view.
 */
package pl.galvafen.app.controllers.offline;

import android.os.AsyncTask;

import app.storage.FileStorage;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

class MoviesDownloadTask extends AsyncTask<Void, Void, Void> {
	final OfflineView view;
	final OfflinePresenter presenter;
	final String url;
	private boolean failed;

	MoviesDownloadTask(OfflinePresenter presenter, String url, OfflineView view) {
		this.presenter = presenter;
		this.url = url;
		this.view = view;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			URL url = new URL(this.url);
			URLConnection connection = url.openConnection();
			// Gives -1 when the server sends no length, which picks the chunked branch below.
			int contentLength = connection.getContentLength();
			DataInputStream stream = new DataInputStream(url.openStream());
			byte[] buffer;
			if (contentLength < 0) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] chunk = new byte[8192];
				int read;
				// Reads 8192 bytes at a time until end of stream, so no length is needed.
				while ((read = stream.read(chunk)) != -1) {
					bytes.write(chunk, 0, read);
				}
				buffer = bytes.toByteArray();
			} else {
				buffer = new byte[contentLength];
				// Throws EOFException, an IOException, if the stream ends before contentLength
				// bytes, which marks the task failed.
				stream.readFully(buffer);
			}
			stream.close();
			DataOutputStream fos = new DataOutputStream(new FileOutputStream(
					FileStorage.peekInstance().getFile(this.url.substring(this.url.lastIndexOf('/') + 1), FileStorage.MediaFolder.Movies)
			));
			fos.write(buffer);
			fos.flush();
			fos.close();

		} catch (java.io.IOException e) {
			// Read only in onPostExecute, which runs after this method returns.
			failed = true;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		super.onPostExecute(aVoid);
		// A failed download is taken out of the total, as the file targets do.
		if (failed) {
			presenter.totalCount = presenter.totalCount - 1;
		} else {
			presenter.doneCount = presenter.doneCount + 1;
		}
		// Dropped from the pending set on both paths, after the counters change.
		presenter.pendingTasks.remove(this);
		view.setProgress(presenter.doneCount, presenter.totalCount);
	}
}

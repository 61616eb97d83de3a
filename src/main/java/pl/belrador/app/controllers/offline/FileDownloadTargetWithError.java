/*
 * Glide file target created for each picture item passed to OfflinePresenter.downloadMedia. On
 * success it leaves the presenter's target list and adds one completed file. On failure it lowers
 * the total by one. For example, if five pictures were counted and one fails, the total drops to
 * four, so four successes show as finished.
 */
package pl.belrador.app.controllers.offline;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

class FileDownloadTargetWithError extends SimpleTarget<File> {

    final OfflinePresenter presenter;
    final OfflineView view;

    FileDownloadTargetWithError(OfflinePresenter presenter, OfflineView view) {

        super();
        this.presenter = presenter;
        this.view = view;

    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        this.presenter.targets.remove(this);
        presenter.completedCount = presenter.completedCount + 1;
        view.updateProgress(presenter.completedCount, presenter.totalCount);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Double total = presenter.totalCount;
        presenter.totalCount = presenter.totalCount - 1;
        view.updateProgress(presenter.completedCount, presenter.totalCount);
        super.onLoadFailed(errorDrawable);
    }
}

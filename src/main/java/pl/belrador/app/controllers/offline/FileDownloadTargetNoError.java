package pl.belrador.app.controllers.offline;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Category image target used by downloadRecords; successes count as done and failures shrink the
 * total.
 */
class FileDownloadTargetNoError extends SimpleTarget<File> {

    final OfflinePresenter presenter;
    final OfflineView view;

    FileDownloadTargetNoError(OfflinePresenter presenter, OfflineView view) {

        super();
        this.presenter = presenter;
        this.view = view;

    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        // A success is counted the same way as in the other targets.
        this.presenter.targets.remove(this);
        presenter.completedCount = presenter.completedCount + 1;
        view.updateProgress(presenter.completedCount, presenter.totalCount);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed category image is taken out of the total, as in the other targets.
        presenter.totalCount = presenter.totalCount - 1;
        view.updateProgress(presenter.completedCount, presenter.totalCount);
        super.onLoadFailed(errorDrawable);
    }
}

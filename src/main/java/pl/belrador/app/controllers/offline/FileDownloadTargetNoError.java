package pl.belrador.app.controllers.offline;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Category image target used by downloadRecords; a failed load leaves the total as it is.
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
}

/*
 * Glide target for one category image that OfflinePresenter.downloadSection saves to a file. It
 * keeps the presenter's shared progress counters in step. A success removes the target from the
 * presenter's list and adds one completed file. A failure takes one off the total, so completed
 * over total can still reach one.
 */
package pl.belrador.app.controllers.offline;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

class FileDownloadTarget extends SimpleTarget<File> {

    final OfflinePresenter presenter;
    final OfflineView view;

    FileDownloadTarget(OfflinePresenter presenter, OfflineView view) {

        super();
        this.presenter = presenter;
        this.view = view;

    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        this.presenter.targets.remove(this);
        presenter.completedCount++;
        view.updateProgress(presenter.completedCount, presenter.totalCount);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Double total = presenter.totalCount;
        presenter.totalCount--;
        view.updateProgress(presenter.completedCount, presenter.totalCount);
        super.onLoadFailed(errorDrawable);
    }
}

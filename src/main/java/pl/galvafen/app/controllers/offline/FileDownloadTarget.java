/*
 * Reports file progress through counters shared on the presenter. The File overload of a raises
 * doneCount and removes this target from pendingTargets, while the Drawable overload lowers
 * totalCount; both push doneCount out of totalCount to the view.
 */
package pl.galvafen.app.controllers.offline;

import android.graphics.drawable.Drawable;

import c.a.a.f.a.f_2;
import c.a.a.f.b.d_2;

import java.io.File;

class FileDownloadTarget extends f_2<File> {
    final OfflinePresenter controller;
    final OfflineView view;

    FileDownloadTarget(OfflinePresenter cont, OfflineView view) {
        controller = cont;
        this.view = view;
    }

    // Download finished: count it as done
    @Override
    public void a(File resource, d_2<? super File> transition) {
        controller.pendingTargets.remove(this);
        controller.doneCount += 1;
        view.setProgress(controller.doneCount,controller.totalCount);

    }

    // Download failed: drop it from the expected total
    @Override
    public void a(Drawable errorDrawable) {
        // Shrinking the total lets progress still complete: with 10 files and one failure, nine
        // successes show 9 of 9.
        controller.totalCount -= 1;
        view.setProgress(controller.doneCount,controller.totalCount);
        super.a(errorDrawable);

    }
}

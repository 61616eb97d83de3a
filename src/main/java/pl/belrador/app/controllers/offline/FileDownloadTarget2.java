package pl.belrador.app.controllers.offline;

import android.graphics.drawable.Drawable;

import c.a.a.f.a.f_2;
import c.a.a.f.b.d_2;

import java.io.File;

/**
 * Counts one downloaded file towards progress and drops itself from the presenter's pending
 * targets.
 */
class FileDownloadTarget2 extends f_2<File> {

    final OfflinePresenter controller;
    final OfflineView screen;


    FileDownloadTarget2(OfflinePresenter controller, OfflineView screen) {
        this.controller = controller;
        this.screen = screen;
    }


    @Override
    public void a(File resource, d_2<? super File> transition) {
        // Removing the target lets the presenter stop tracking a finished download.
        controller.targets.remove(this);
        controller.completedCount++;
        screen.updateProgress(controller.completedCount, controller.totalCount);
    }

    // a failed file no longer counts towards the total
    @Override
    public void a(Drawable errorDrawable) {
        // Example: with 3 of 10 done, one failure shows 3 of 9.
        controller.totalCount--;
        screen.updateProgress(controller.completedCount, controller.totalCount);
        super.a(errorDrawable);
    }
}

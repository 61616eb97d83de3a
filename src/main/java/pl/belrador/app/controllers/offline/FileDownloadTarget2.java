/*
 * Glide target for one downloaded file that updates the presenter's shared progress counters. A
 * finished file leaves the presenter's targets list and raises completedCount, a failed one lowers
 * totalCount, and either way the screen is sent the new counts.
 */
package pl.belrador.app.controllers.offline;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

class FileDownloadTarget2 extends SimpleTarget<File> {

    final OfflinePresenter controller;
    final OfflineView screen;


    FileDownloadTarget2(OfflinePresenter controller, OfflineView screen) {
        this.controller = controller;
        this.screen = screen;
    }


    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        controller.targets.remove(this);
        controller.completedCount++;
        screen.updateProgress(controller.completedCount, controller.totalCount);
    }

    // a failed file no longer counts towards the total
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // For example, with 2 of 5 done, one failure makes the screen show 2 of 4.
        controller.totalCount--;
        screen.updateProgress(controller.completedCount, controller.totalCount);
        super.onLoadFailed(errorDrawable);
    }
}

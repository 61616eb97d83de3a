/*
 * Timer tick that posts a runnable to the Handler's thread while the controller's pager exists.
 * Once the pager is null, it clears any still-queued copies of that runnable.
 */
package pl.belrador.app.controllers.dashboard;

import android.os.Handler;

import java.util.TimerTask;

class LayoutORefreshTask extends TimerTask {

    final LayoutOController controller;
    final Handler handler;
    final Runnable runnable;


    LayoutORefreshTask(LayoutOController controller, Handler handler, Runnable runnable) {
        this.controller = controller;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // The check runs on the timer's thread. The task does not cancel itself, so it keeps
        // ticking on either branch.
        if (controller.viewPager != null) {
            handler.post(runnable);
        }
        else {
            handler.removeCallbacks(runnable);
        }
    }
}

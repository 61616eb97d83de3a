/*
 * Timer task that posts the given action to the handler on each tick while LayoutRController still
 * has a viewPager, moving the work from the timer thread onto the handler's thread.
 */
package pl.galvafen.app.controllers.dashboard;

import android.os.Handler;

import java.util.TimerTask;

class PeriodicPostTask extends TimerTask {
    final LayoutRController controller;
    final Handler handler;
    final Runnable action;

    PeriodicPostTask(LayoutRController _controller, Handler _handler, Runnable _action) {
        this.controller = _controller;
        this.handler = _handler;
        this.action = _action;
    }

    @Override
    public void run() {
        if (controller.viewPager != null) {
            handler.post(action);
        }else{
            handler.removeCallbacks(this::run);
        }
    }
}

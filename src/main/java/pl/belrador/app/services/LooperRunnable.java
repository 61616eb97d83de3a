/*
 * Prepares a Looper on the running thread, stores its Handler in the service, then blocks
 * processing messages.
 */
package pl.belrador.app.services;

import android.os.Handler;
import android.os.Looper;

class LooperRunnable implements Runnable {

  final PlayerService service;

  LooperRunnable(PlayerService service) {
    this.service = service;
  }

  @Override
  public void run() {
    Looper.prepare();
    service.handler = new Handler();
    Looper.loop();
  }
}

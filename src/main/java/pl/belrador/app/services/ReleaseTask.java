/*
 * Frees the player service, then quits the looper of the thread it runs on. It must be posted to
 * that looper's thread.
 */
package pl.belrador.app.services;

import android.os.Looper;

/**
 * Runs on the player's looper thread after the last client unbinds: frees the player and ends the
 * thread.
 */
class ReleaseTask implements Runnable {

  /**
   * The service whose release() is called.
   */
  final PlayerService service;

  ReleaseTask(PlayerService service) {
    this.service = service;
  }

  @Override
  public void run() {
    service.release();
    // Quit comes after release(), so release still runs on this thread; messages posted after it
    // are not handled.
    Looper.myLooper().quit();
  }
}

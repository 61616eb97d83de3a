/*
 * Marks the service's playback as completed when a player prepared by PlayTask reaches the end of
 * its source.
 */
package pl.belrador.app.services;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

  final PlayTask task;

  PlaybackCompletionListener(PlayTask task) {
    this.task = task;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    task.service.completed = true;
  }
}

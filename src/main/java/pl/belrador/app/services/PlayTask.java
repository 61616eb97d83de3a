/*
 * Starts playback of one source on the service's handler thread, either resuming the current
 * player or replacing it with a freshly prepared one. It reads and writes the service's player,
 * currentSource and completed fields, and each new player's completion listener sets completed
 * back to true.
 */
package pl.belrador.app.services;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

class PlayTask implements Runnable {

  final PlayerService service;

  final String source;

  PlayTask(PlayerService service, String source) {
    this.service = service;
    this.source = source;
  }

  @Override
  public void run() {
    if (service.player == null) {
      service.player = new MediaPlayer();
      service.completed = false;
      service.player.setOnCompletionListener(new NewPlayerCompletionListener(PlayTask.this));
      service.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }
    try {
      // Same source, compared ignoring case, and not yet finished: start() resumes it, e.g.
      // play("a.mp3"), then pause, then play("A.MP3") continues where it paused.
      if (!TextUtils.isEmpty(service.currentSource)
          && service.currentSource.equalsIgnoreCase(source) && !service.completed) {
        service.player.start();
      } else {
        // A source that has finished also lands here, so it is replayed from the start.
        if (!TextUtils.isEmpty(service.currentSource)) {
          service.player.stop();
          service.player.release();
          service.player = null;
          service.currentSource = null;
        }
        service.player = new MediaPlayer();
        service.completed = false;
        service.player.setOnCompletionListener(new PlaybackCompletionListener(PlayTask.this));
        service.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        service.player.setDataSource(source);
        service.player.prepare();
        service.player.seekTo(0);
        service.player.start();
        // Set only after start succeeds; on IOException it stays empty and the new player
        // stays unprepared.
        service.currentSource = source;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}

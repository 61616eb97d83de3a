/*
 * Plays audio for bound clients on a background thread that it starts on first bind. onBind
 * launches LooperRunnable, which sets handler; play and pause post work to that handler and are
 * silently dropped while handler is null, such as before that thread has run or after unbind.
 * onUnbind posts ReleaseTask and clears handler, so a later bind starts a new thread.
 */
package pl.belrador.app.services;

import android.app.IntentService;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

public class PlayerService extends IntentService {

  private PlayerBinder binder = new PlayerBinder(this);

  String currentSource;
  boolean completed;

  Handler handler;
  MediaPlayer player;

  public PlayerService() {
    super("PLAYER_SERVICE");
  }

  /**
   * Stops and frees the player only when a source is loaded, then clears the source either way.
   */
  public void release() {
    if (!TextUtils.isEmpty(currentSource)) {
      player.stop();
      player.release();
      player = null;
    }
    currentSource = null;
  }

  public void pause() {
    if (handler != null) {
      handler.post(() -> {
        if (player != null && player.isPlaying()) {
          player.pause();
        }
      });
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    // start the handler thread only if needed
    if (handler == null) {
      new Thread(new LooperRunnable(PlayerService.this)).start();
    }
    return binder;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    handler.post(new ReleaseTask(PlayerService.this));
    handler = null;
    return super.onUnbind(intent);
  }

  /**
   * Reads player on the caller's thread; returns false when no player exists yet.
   */
  public boolean isPlaying() {
    if (player == null) {
      return false;
    }
    return player.isPlaying();
  }

  public String getCurrentSource() {
    return currentSource;
  }

  /**
   * Starts playing passed {@code source}
   *
   * @param source data source of the audio file
   */
  public void play(String source) {
    if (handler != null) {
      handler.post(new PlayTask(PlayerService.this, source));
    }
  }

  @Override
  protected void onHandleIntent(Intent intent) {
  } // ignore

  public static final class PlayerBinder extends Binder {
    private PlayerService service;

    public PlayerService getService() {
      return service;
    }

    private PlayerBinder(PlayerService service) {
      this.service = service;
    }
  }
}

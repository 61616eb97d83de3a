/*
 * Passes the bound PlayerService to MainActivity: on connect it stores the service from a
 * PlayerBinder in activity.playerService, ignoring other binder types; disconnect leaves that
 * field unchanged.
 */
package pl.belrador.app.activities.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.belrador.app.services.PlayerService;

class MainServiceConnection implements ServiceConnection {
    final MainActivity activity;

    MainServiceConnection(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service instanceof PlayerService.PlayerBinder) {
            activity.playerService = ((PlayerService.PlayerBinder) service).getService();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}

package pl.galvafen.app.utils;

import android.content.Context;

import c.a.a.e_2;

/**
 * Gives access to the app's request manager.
 */
public final class GlideAppAccess {
  /**
   * The cast only succeeds when the module returns an AppRequestManager.
   */
  public static AppRequestManager getGlideRequests(Context context) {
    return (AppRequestManager) e_2.b(context);
  }
}

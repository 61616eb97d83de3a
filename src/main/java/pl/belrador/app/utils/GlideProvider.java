package pl.belrador.app.utils;

import android.content.Context;

public final class GlideProvider {

    /**
     * Casts whatever Glide.with returns, so that call has to return a GlideRequestManager.
     */
    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) com.bumptech.glide.Glide.with(context);
    }


}

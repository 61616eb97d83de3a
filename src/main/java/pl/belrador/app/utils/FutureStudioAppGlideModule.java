/*
 * Registers a Glide app module that sets default request options asking decoders to prefer
 * ARGB_8888 bitmaps, which keep full colour and alpha.
 */
package pl.belrador.app.utils;

import android.content.Context;

public final class FutureStudioAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        builder.setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888));
    }
}

package pl.belrador.app.utils;

import android.content.Context;

public final class FutureStudioAppGlideModule extends c.a.a.d.a_2 {
    @Override
    public void a(Context context, c.a.a.f_2 builder) {
        // Requests ARGB_8888 as the preferred decode format for every image load configured
        // through this module.
        builder.a(new c.a.a.f.h_2().a(com.bumptech.glide.load.b_2.PREFER_ARGB_8888));
    }
}

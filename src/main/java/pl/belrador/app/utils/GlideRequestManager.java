package pl.belrador.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.a.a.o;

import java.io.File;

public class GlideRequestManager extends o {

    public GlideRequestManager(c.a.a.e_2 glide, c.a.a.c.i_2 lifecycle, c.a.a.c.o requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public GlideRequestBuilder<Drawable> b() {
        return (GlideRequestBuilder<Drawable>) super.b();
    }

    @Override
    public GlideRequestBuilder<File> c() {
        return (GlideRequestBuilder<File>) super.c();
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        // Every typed request is created as a GlideRequestBuilder, which is what lets the casts in
        // b(), c() and a() succeed.
        return new GlideRequestBuilder<>(d, this, resourceClass, e);
    }

    @Override
    public GlideRequestBuilder<Bitmap> a() {
        return (GlideRequestBuilder<Bitmap>) super.a();
    }

    @Override
    public GlideRequestBuilder<Drawable> a(String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }


    /**
     * Stores options as GlideRequestOptions; anything else is copied into a new
     * GlideRequestOptions first.
     */
    @Override
    protected void a(c.a.a.f.h_2 toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.a(toSet);
        } else {
            super.a(new GlideRequestOptions().a(toSet));
        }
    }
}

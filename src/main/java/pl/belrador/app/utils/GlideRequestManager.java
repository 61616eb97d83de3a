/*
 * Extends Glide's request manager so that the builders it hands out are GlideRequestBuilder
 * instances and the default options it stores are GlideRequestOptions. as() creates every typed
 * builder, and the asDrawable, asFile, asBitmap and load overrides narrow what super returns to
 * that type. setRequestOptions rewraps plain options before storing them.
 */
package pl.belrador.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

import java.io.File;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder<File>) super.asFile();
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every typed request is created as a GlideRequestBuilder, which is what lets the casts in
        // asDrawable(), asFile() and asBitmap() succeed.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }


    /**
     * An options object already of the subclass is passed on as is. Any other RequestOptions is
     * copied into a fresh GlideRequestOptions through apply. For example, a plain RequestOptions
     * carrying format(PREFER_ARGB_8888) reaches super as a GlideRequestOptions with the same
     * format.
     */
    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }
}

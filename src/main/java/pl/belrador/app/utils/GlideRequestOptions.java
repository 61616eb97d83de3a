package pl.belrador.app.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.s;

/**
 * Narrows each inherited chained option method to return GlideRequestOptions, letting calls chain
 * without casts.
 */
public final class GlideRequestOptions extends c.a.a.f.h_2 implements Cloneable {

    @Override
    public GlideRequestOptions O() {
        // Unlike the other overrides, this one ignores the superclass return value and returns
        // this.
        super.O();
        return this;
    }

    @Override
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public GlideRequestOptions b(boolean checkMemoryCache) {
        return (GlideRequestOptions) super.b(checkMemoryCache);
    }

    /**
     * Covariant clone, so copies keep the GlideRequestOptions type.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions a(float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions a(s strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public GlideRequestOptions a(c.a.a.j_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public GlideRequestOptions a(int timeout) {
        return (GlideRequestOptions) super.a(timeout);
    }

    @Override
    public GlideRequestOptions a(boolean useAnimationPool) {
        return (GlideRequestOptions) super.a(useAnimationPool);
    }

    @Override
    public GlideRequestOptions a(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.a(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.g_2 key) {
        return (GlideRequestOptions) super.a(key);
    }

    @Override
    public <Y> GlideRequestOptions a(com.bumptech.glide.load.i_2<Y> option, Y value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public GlideRequestOptions a(Class<?> decodeClass) {
        return (GlideRequestOptions) super.a(decodeClass);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.b_2 format) {
        return (GlideRequestOptions) super.a(format);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.d.a.j_2 downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.m<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    public GlideRequestOptions a(c.a.a.f.a_2<?> requestOptions) {
        return (GlideRequestOptions) super.a(requestOptions);
    }

    @Override
    public GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }
}

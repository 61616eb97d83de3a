/*
 * Mirrors Glide's RequestOptions with overrides that return GlideRequestOptions, so a chain such
 * as new GlideRequestOptions().centerCrop().override(100, 100) keeps this type to the end. Each
 * override calls the superclass and casts the result. lock is the exception: it calls super.lock
 * for its effect and returns this. GlideRequestManager stores its default options as this class
 * and wraps plain RequestOptions into it through apply.
 */
package pl.belrador.app.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    /**
     * Returns this after locking instead of casting, so the locked object is the one the caller
     * already holds.
     */
    @Override
    public GlideRequestOptions lock() {
        super.lock();
        return this;
    }

    /**
     * The casts below hold only while each superclass method returns this object or a copy of it;
     * any other runtime class would throw ClassCastException.
     */
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean checkMemoryCache) {
        return (GlideRequestOptions) super.useAnimationPool(checkMemoryCache);
    }

    /**
     * super.clone() keeps the runtime class, so the copy is a separate GlideRequestOptions that
     * can be changed on its own.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions placeholder(int timeout) {
        return (GlideRequestOptions) super.placeholder(timeout);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean useAnimationPool) {
        return (GlideRequestOptions) super.skipMemoryCache(useAnimationPool);
    }

    @Override
    public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    /**
     * Y ties the value's type to the Option's type, so set(option, value) with a mismatched value
     * does not compile.
     */
    @Override
    public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions decode(Class<?> decodeClass) {
        return (GlideRequestOptions) super.decode(decodeClass);
    }

    /**
     * Sets the bitmap decode format. FutureStudioAppGlideModule sets the same option to
     * PREFER_ARGB_8888 on a plain RequestOptions.
     */
    @Override
    public GlideRequestOptions format(com.bumptech.glide.load.DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @Override
    public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (GlideRequestOptions) super.apply(requestOptions);
    }

    /**
     * After autoClone, Glide copies the options before each later change instead of changing them
     * in place. The cast keeps this type on the object returned.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }
}

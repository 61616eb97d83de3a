/*
 * Subclasses Glide's request builder so that every chained call returns GlideRequestBuilder
 * instead of the base type, and callers keep this class's overrides through a fluent chain. Most
 * methods call the superclass and cast its result. thumbnail, transition, addListener and both
 * load overloads instead call super and return this. GlideRequestManager.as() creates the
 * instances and passes in the Glide instance, the owning manager, the target class and the
 * context. The constructor is package-private, so code outside this package cannot create one
 * directly.
 */
package pl.belrador.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each cast in these overrides succeeds only while the superclass returns an object whose
     * runtime class is GlideRequestBuilder; any other builder would raise ClassCastException at
     * the cast.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean isRequiredToKeepAspectRatio) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(isRequiredToKeepAspectRatio);
    }

    /**
     * super.clone() keeps the runtime class, so the copy is also a GlideRequestBuilder and can be
     * configured further without changing this builder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * The superclass result is not used; the chain continues on this builder object itself, not on
     * whatever super returned.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        super.thumbnail(sizeMultiplier);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int timeout) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(timeout);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean useAnimationPool) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(useAnimationPool);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * Y ties the value's type to the Option's type, so the compiler rejects a value that does not
     * match the Option it is stored under.
     */
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> decodeClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(decodeClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * Merges the settings held in other into this builder's options, so a prepared
     * GlideRequestOptions can be applied in one step.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(other);
    }

    /**
     * The wildcard accepts transition options written for a supertype of TranscodeType, for
     * example Drawable options on a BitmapDrawable request. As with thumbnail, super is called for
     * its effect and this builder is returned.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    /**
     * listener() replaces any listeners already set; addListener keeps them and adds one more.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        super.addListener(requestListener);
        return this;
    }

    /**
     * Both load overloads return this, so a string such as a URL or file path, or any other model,
     * continues the same chain.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String model) {
        super.load(model);
        return this;
    }
}

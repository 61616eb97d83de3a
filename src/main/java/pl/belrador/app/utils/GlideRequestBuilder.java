package pl.belrador.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import c.a.a.o;
import c.a.a.p;

import com.bumptech.glide.load.b.s;

/**
 * Builder whose chained methods return GlideRequestBuilder so that typed calls chain cleanly.
 */
public class GlideRequestBuilder<TranscodeType> extends c.a.a.m<TranscodeType> implements Cloneable {

    GlideRequestBuilder(c.a.a.e_2 glide, o requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> P() {
        return (GlideRequestBuilder<TranscodeType>) super.P();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Q() {
        return (GlideRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> R() {
        return (GlideRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(boolean isRequiredToKeepAspectRatio) {
        return (GlideRequestBuilder<TranscodeType>) super.b(isRequiredToKeepAspectRatio);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(c.a.a.f.g_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.b(requestListener);
    }

    /**
     * Returns this rather than casting the superclass result, so the chain stays on this builder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> b(float sizeMultiplier) {
        super.b(sizeMultiplier);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(s strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(c.a.a.j_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(int timeout) {
        return (GlideRequestBuilder<TranscodeType>) super.a(timeout);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean useAnimationPool) {
        return (GlideRequestBuilder<TranscodeType>) super.a(useAnimationPool);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.a(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.g_2 signature) {
        return (GlideRequestBuilder<TranscodeType>) super.a(signature);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.i_2<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Class<?> decodeClass) {
        return (GlideRequestBuilder<TranscodeType>) super.a(decodeClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.d.a.j_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.m<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(c.a.a.f.a_2<?> other) {
        return (GlideRequestBuilder<TranscodeType>) super.a(other);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(p<?, ? super TranscodeType> transitionOptions) {
        super.a(transitionOptions);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(c.a.a.f.g_2<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Object model) {
        super.a(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(String model) {
        super.a(model);
        return this;
    }
}

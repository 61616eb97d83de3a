/*
 * Narrows the return type of the superclass builder methods to AppRequestBuilder so chained calls
 * keep this subtype. Most overrides call the superclass method and cast its result. That cast
 * succeeds only if the result is an AppRequestBuilder; otherwise a ClassCastException is thrown.
 * Five overrides, b(float), a(p), a(c.a.a.f.g_2), a(Object) and a(String), ignore the superclass
 * result and return this, so those calls always continue on the same instance. Instances are made
 * through the package-private constructor, which passes its four arguments straight to the
 * superclass.
 */
package pl.galvafen.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import c.a.a.e_2;
import c.a.a.o;
import c.a.a.p;

import com.bumptech.glide.load.b.s;

public class AppRequestBuilder<TranscodeType> extends c.a.a.m<TranscodeType> implements Cloneable {
  /**
   * Package-private, so builders can be created only by code in this package, such as
   * AppRequestManager.a(Class).
   */
  AppRequestBuilder(e_2 glide, o requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public AppRequestBuilder<TranscodeType> P() {
    return (AppRequestBuilder<TranscodeType>) super.P();
  }

  @Override
  public AppRequestBuilder<TranscodeType> Q() {
    return (AppRequestBuilder<TranscodeType>) super.Q();
  }

  @Override
  public AppRequestBuilder<TranscodeType> R() {
    return (AppRequestBuilder<TranscodeType>) super.R();
  }

  @Override
  public AppRequestBuilder<TranscodeType> b(boolean clone) {
    return (AppRequestBuilder<TranscodeType>) super.b(clone);
  }

  @Override
  public AppRequestBuilder<TranscodeType> clone() {
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  /**
   * Unlike the a(c.a.a.f.g_2) overload below, this one casts whatever the superclass returns,
   * while that one returns this.
   */
  @Override
  public AppRequestBuilder<TranscodeType> b(
      c.a.a.f.g_2<TranscodeType> requestListener) {
    return (AppRequestBuilder<TranscodeType>) super.b(requestListener);
  }

  @Override
  public AppRequestBuilder<TranscodeType> b(float sizeMultiplier) {
    // The superclass result is discarded and this is returned, so no cast can fail here.
    super.b(sizeMultiplier);
    return this;
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(float sizeMultiplier) {
    return (AppRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(s strategy) {
    return (AppRequestBuilder<TranscodeType>) super.a(strategy);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(c.a.a.j_2 priority) {
    return (AppRequestBuilder<TranscodeType>) super.a(priority);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(int resourceId) {
    return (AppRequestBuilder<TranscodeType>) super.a(resourceId);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(boolean useAnimationPool) {
    return (AppRequestBuilder<TranscodeType>) super.a(useAnimationPool);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(int overrideWidth, int overrideHeight) {
    return (AppRequestBuilder<TranscodeType>) super.a(overrideWidth, overrideHeight);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.g_2 signature) {
    return (AppRequestBuilder<TranscodeType>) super.a(signature);
  }

  @Override
  public <Y> AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.i_2<Y> option,
      Y value) {
    return (AppRequestBuilder<TranscodeType>) super.a(option, value);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(Class<?> clazz) {
    return (AppRequestBuilder<TranscodeType>) super.a(clazz);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.d.a.j_2 strategy) {
    return (AppRequestBuilder<TranscodeType>) super.a(strategy);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.m<Bitmap> transformation) {
    return (AppRequestBuilder<TranscodeType>) super.a(transformation);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(c.a.a.f.a_2<?> options) {
    return (AppRequestBuilder<TranscodeType>) super.a(options);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(
      p<?, ? super TranscodeType> transitionOptions) {
    super.a(transitionOptions);
    return this;
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(
      c.a.a.f.g_2<TranscodeType> requestListener) {
    super.a(requestListener);
    return this;
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(Object model) {
    super.a(model);
    return this;
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(String model) {
    super.a(model);
    return this;
  }
}

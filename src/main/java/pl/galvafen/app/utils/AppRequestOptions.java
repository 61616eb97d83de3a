/*
 * Narrows the return type of every overridden superclass options method to AppRequestOptions so
 * chained calls keep this final subtype. Each override except O() casts the superclass result,
 * which throws ClassCastException unless that result is an AppRequestOptions; O() discards the
 * result and returns this. AppRequestManager wraps other options objects into an instance of this
 * class before handing them on.
 */
package pl.galvafen.app.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.s;

public final class AppRequestOptions extends c.a.a.f.h_2 implements Cloneable {
  @Override
  public AppRequestOptions O() {
    // Unlike the other overrides, the superclass result is not used, so this call always returns
    // the same instance.
    super.O();
    return this;
  }

  @Override
  public AppRequestOptions P() {
    return (AppRequestOptions) super.P();
  }

  @Override
  public AppRequestOptions Q() {
    return (AppRequestOptions) super.Q();
  }

  @Override
  public AppRequestOptions R() {
    return (AppRequestOptions) super.R();
  }

  @Override
  public AppRequestOptions c() {
    return (AppRequestOptions) super.c();
  }

  @Override
  public AppRequestOptions d() {
    return (AppRequestOptions) super.d();
  }

  @Override
  public AppRequestOptions b(boolean clone) {
    return (AppRequestOptions) super.b(clone);
  }

  @Override
  public AppRequestOptions clone() {
    // The cast holds only if the superclass copy has this runtime class.
    return (AppRequestOptions) super.clone();
  }

  @Override
  public AppRequestOptions b() {
    return (AppRequestOptions) super.b();
  }

  @Override
  public AppRequestOptions a(float sizeMultiplier) {
    return (AppRequestOptions) super.a(sizeMultiplier);
  }

  @Override
  public AppRequestOptions a(s strategy) {
    return (AppRequestOptions) super.a(strategy);
  }

  @Override
  public AppRequestOptions a(c.a.a.j_2 priority) {
    return (AppRequestOptions) super.a(priority);
  }

  @Override
  public AppRequestOptions a(int resourceId) {
    return (AppRequestOptions) super.a(resourceId);
  }

  @Override
  public AppRequestOptions a(boolean useAnimationPool) {
    return (AppRequestOptions) super.a(useAnimationPool);
  }

  @Override
  public AppRequestOptions a(int overrideWidth, int overrideHeight) {
    return (AppRequestOptions) super.a(overrideWidth, overrideHeight);
  }

  @Override
  public AppRequestOptions a(com.bumptech.glide.load.g_2 signature) {
    return (AppRequestOptions) super.a(signature);
  }

  @Override
  public <Y> AppRequestOptions a(com.bumptech.glide.load.i_2<Y> option, Y value) {
    // The value's type Y must match the option's type parameter, which the compiler checks at the
    // call site.
    return (AppRequestOptions) super.a(option, value);
  }

  @Override
  public AppRequestOptions a(Class<?> clazz) {
    return (AppRequestOptions) super.a(clazz);
  }

  @Override
  public AppRequestOptions a(com.bumptech.glide.load.b_2 format) {
    return (AppRequestOptions) super.a(format);
  }

  @Override
  public AppRequestOptions a(com.bumptech.glide.load.d.a.j_2 strategy) {
    return (AppRequestOptions) super.a(strategy);
  }

  @Override
  public AppRequestOptions a(com.bumptech.glide.load.m<Bitmap> transformation) {
    return (AppRequestOptions) super.a(transformation);
  }

  @Override
  public AppRequestOptions a(c.a.a.f.a_2<?> options) {
    return (AppRequestOptions) super.a(options);
  }

  @Override
  public AppRequestOptions a() {
    return (AppRequestOptions) super.a();
  }
}

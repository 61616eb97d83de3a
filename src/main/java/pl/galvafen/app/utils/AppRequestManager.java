/*
 * Supplies request builders typed as AppRequestBuilder. a(Class) constructs them directly from the
 * inherited fields d and e, while the other builder-returning overrides cast the superclass
 * result, which succeeds only when it is an AppRequestBuilder. Options passed to a(c.a.a.f.h_2)
 * reach the superclass only as AppRequestOptions.
 */
package pl.galvafen.app.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.a.a.o;

import java.io.File;

public class AppRequestManager extends o {
  protected AppRequestManager() {
    super(null,null,null,null);
  }

  @Override
  public AppRequestBuilder<Drawable> b() {
    return (AppRequestBuilder<Drawable>) super.b();
  }

  @Override
  public AppRequestBuilder<File> c() {
    return (AppRequestBuilder<File>) super.c();
  }

  @Override
  public <ResourceType> AppRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
    return new AppRequestBuilder<>(d, this, resourceClass, e);
  }

  @Override
  public AppRequestBuilder<Bitmap> a() {
    return (AppRequestBuilder<Bitmap>) super.a();
  }

  @Override
  public AppRequestBuilder<Drawable> a(String string) {
    return (AppRequestBuilder<Drawable>) super.a(string);
  }

  // Options that are not AppRequestOptions are wrapped into AppRequestOptions first.
  @Override
  protected void a(c.a.a.f.h_2 requestOptions) {
    if (requestOptions instanceof AppRequestOptions) {
      super.a(requestOptions);
    } else {
      // Either branch hands the superclass an AppRequestOptions.
      super.a(new AppRequestOptions().a(requestOptions));
    }
  }
}

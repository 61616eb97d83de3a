/*
 * View contract with one callback the presenter uses once pictures are loaded.
 */
package pl.belrador.app.controllers.gallery;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface GalleryView extends MvpView {
    void showGallery();
}

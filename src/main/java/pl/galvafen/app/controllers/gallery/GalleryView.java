/*
 * Mosby view contract that the gallery presenter calls once its picture list has been filtered.
 */
package pl.galvafen.app.controllers.gallery;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface GalleryView extends MvpView {

    void showPictures();
}

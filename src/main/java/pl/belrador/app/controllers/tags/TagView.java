/*
 * Lets TagPresenter get a context and ask the screen to draw its tags.
 */
package pl.belrador.app.controllers.tags;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface TagView extends MvpView {
    Context getContext();
    void showTags();
}

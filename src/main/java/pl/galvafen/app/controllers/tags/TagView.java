/*
 * Gives the presenter a Context for session lookups and a hook that draws the tag chips.
 */
package pl.galvafen.app.controllers.tags;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Interfejs widoku subkategorii
 */
public interface TagView extends MvpView {
    Context getContext();
    void renderChips();
}

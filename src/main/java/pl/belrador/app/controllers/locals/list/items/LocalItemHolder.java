/*
 * Binds one row of the locals list: each bind asks the presenter to save the recycler, then makes
 * the row's container open a LocalController through MainActivity, using the bound position as the
 * item id.
 */
package pl.belrador.app.controllers.locals.list.items;

import android.content.Context;
import android.view.View;

import app.controller.ScreenConfig;

import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.base.base_list.BaseHolder;
import pl.belrador.app.controllers.details.PlaceListItem;
import pl.belrador.app.controllers.locals.details.LocalController;
import pl.belrador.app.controllers.locals.list.LocalsListPresenter;
import pl.belrador.app.controllers.locals.list.LocalsListView;

/**
 * Holds and operates on single local view.
 */

public class LocalItemHolder extends BaseHolder<LocalItemView, PlaceListItem, LocalsListView, LocalsListPresenter> implements LocalItemView {

    public LocalItemHolder(View v, Context context, LocalsListPresenter presenter) {
        super(v, context, presenter);
    }

    @Override
    public void bind(int position) {
        presenter.saveRecycler();
        // The cast needs the holder's context to be a MainActivity, and the position is captured
        // at bind time, so a row that is rebound gets a fresh listener in place of the old one.
        container.setOnClickListener(view -> {
            ((MainActivity) context).openScreen(new ScreenConfig(new LocalController().setItemId(position), "LocalController", true, false));
        });
    }
}

/*
 * Row holder for the locals list. When given a local's id, it tells the presenter to save the
 * recycler and wires the row's container so a tap opens that local's detail screen.
 */
package pl.galvafen.app.controllers.locals.list.adapter;

import android.content.Context;
import android.view.View;

import app.controller.ScreenConfig;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.base.base_list.BaseHolder;
import pl.galvafen.app.controllers.locals.details.LocalController;
import pl.galvafen.app.controllers.locals.list.LocalsListPresenter;
import pl.galvafen.app.controllers.locals.list.LocalsListView;
import pl.galvafen.app.controllers.places.PlaceListItem;

public class LocalViewHolder extends BaseHolder<LocalView, PlaceListItem, LocalsListView, LocalsListPresenter> implements LocalView {

    public LocalViewHolder(View itemView, Context context, LocalsListPresenter presenter) {
        super(itemView, context, presenter);
    }

    /**
     * Each call replaces the container's click listener, so a reused holder always opens the id
     * passed most recently.
     */
    @Override
    public void showLocal(final int id) {
        // Runs at bind time, before any tap, so the presenter records the recycler on every
        // showLocal call.
        presenter.saveRecycler();
        container.setOnClickListener((view) -> {
            // The holder's context must be a MainActivity; any other context throws
            // ClassCastException, but only when the row is tapped.
            MainActivity ma = (MainActivity) context;
            ma.showScreen(new ScreenConfig(new LocalController().withId(id), "LocalController", true, false));
        });
    }
}

package pl.belrador.app.controllers;

import androidx.recyclerview.widget.RecyclerView;

/** Small checks shared by the screen tests. */
public final class InfoScreens {

    private InfoScreens() {
    }

    /** The rows a list shows (0 before it has an adapter). */
    public static int rows(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}

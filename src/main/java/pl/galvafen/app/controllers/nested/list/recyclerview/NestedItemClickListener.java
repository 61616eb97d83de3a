/*
 * Click handler for an item row. Through MainActivity.showScreen it opens an ItemController for
 * the row's id, with "EventController" and the flags true and false as the other ScreenConfig
 * arguments.
 */
package pl.galvafen.app.controllers.nested.list.recyclerview;

import android.content.Context;
import android.view.View;

import app.controller.ScreenConfig;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.nested.details.ItemController;

class NestedItemClickListener implements View.OnClickListener {

    final NestedHolder holder;
    final Context context;
    final Long itemId;


    NestedItemClickListener(NestedHolder holder, Context context, Long itemId) {
        this.holder = holder;
        this.context = context;
        this.itemId = itemId;
    }

    /**
     * intValue narrows the Long id, so an id beyond int range wraps. The context must be a
     * MainActivity, or the cast throws.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) context).showScreen(new ScreenConfig(new ItemController().setItemId(itemId.intValue()), "EventController", true, false));
    }
}

/*
 * Opens the detail screen for one leaf item when its row is tapped. The item id goes to a new
 * ItemController, and the screen config goes to the main activity.
 */
package pl.belrador.app.controllers.nested.list.recyclerview;

import android.content.Context;
import android.view.View;

import com.bluelinelabs.conductor.Controller;

import app.controller.ScreenConfig;

import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.nested.details.ItemController;

class ItemClickListener implements View.OnClickListener {

    final NestedHolder holder;
    final Context context;
    final Long itemId;

    ItemClickListener(NestedHolder holder, Context context, Long itemId) {
        this.holder = holder;
        this.context = context;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View v) {

        // intValue keeps only the low 32 bits, so an id above Integer.MAX_VALUE wraps.
        Controller item = new ItemController().setItemId(itemId.intValue());
        // The cast on the next line requires the stored context to be the MainActivity; any other
        // context throws ClassCastException.
        ScreenConfig transaction = new ScreenConfig(item, "EventController", true, false);
        ((MainActivity) context).openScreen(transaction);
    }

}

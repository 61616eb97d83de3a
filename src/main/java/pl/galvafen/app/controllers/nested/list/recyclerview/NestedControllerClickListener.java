/*
 * Click handler for a category row. Through MainActivity.showScreen it opens another
 * NestedController level, passing the row's id as the controller's type and the row's label as its
 * name.
 */
package pl.galvafen.app.controllers.nested.list.recyclerview;

import android.content.Context;
import android.view.View;

import app.controller.ScreenConfig;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.nested.list.NestedController;

class NestedControllerClickListener implements View.OnClickListener {

    final NestedHolder holder;
    final Context context;
    final Long itemId;
    final String label;


    NestedControllerClickListener(NestedHolder holder, Context context, Long itemId, String label) {
        this.holder = holder;
        this.context = context;
        this.itemId = itemId;
        this.label = label;
    }

    /**
     * The Long id is narrowed with intValue, so an id beyond int range wraps around. The context
     * must be a MainActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) context).showScreen(new ScreenConfig(new NestedController().setType(itemId.intValue()).setName(this.label), "NestedController", true, false));

    }
}

/*
 * Opens a deeper level of the nested list when a category row is tapped. A new NestedController
 * gets the category id as its mode and the category name as its label, and it is opened through
 * the main activity.
 */
package pl.belrador.app.controllers.nested.list.recyclerview;

import android.content.Context;
import android.view.View;

import app.controller.ScreenConfig;

import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.nested.list.NestedController;

class NestedClickListener implements View.OnClickListener {

    final NestedHolder holder;
    final Context context;
    final Long itemId;
    final String categoryName;

    NestedClickListener(NestedHolder holder, Context context, Long itemId, String categoryName) {
        this.holder = holder;
        this.context = context;
        this.itemId = itemId;
        this.categoryName = categoryName;
    }

    @Override
    public void onClick(View v) {

        // intValue keeps only the low 32 bits of the id. The context must be the MainActivity for
        // the cast on the following line.
        ScreenConfig transaction = new ScreenConfig(new NestedController().setMode(itemId.intValue()).setLabel(categoryName),"NestedController",true,false);
        ((MainActivity) context).openScreen(transaction);
    }

}

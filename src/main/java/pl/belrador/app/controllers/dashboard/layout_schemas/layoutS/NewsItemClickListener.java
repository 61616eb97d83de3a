/*
 * Opens the news detail screen for one item id when a row is tapped, routing the request through
 * MainActivity.openScreen.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas.layoutS;

import android.content.Context;
import android.view.View;

import app.controller.ScreenConfig;

import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.news.details.NewsDetailController;

class NewsItemClickListener implements View.OnClickListener {

    final NewsDashboardHolder holder;
    final Context context;
    final Long itemId;

    NewsItemClickListener(NewsDashboardHolder holder, Context context, Long itemId) {

        this.holder = holder;
        this.context = context;
        this.itemId = itemId;
    }

    /**
     * The stored context must be a MainActivity. The id is narrowed with intValue, so an id beyond
     * the int range wraps around, and a null id throws NullPointerException.
     */
    @Override
    public void onClick(View view) {

        ((MainActivity) this.context).openScreen(
                new ScreenConfig(
                        new NewsDetailController().setItemId(
                                this.itemId.intValue()
                        ),
                        "ControllerNewsDetail",
                        true, false
                )
        );
    }
}

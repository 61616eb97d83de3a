/*
 * Opens the news detail screen when a news row is tapped, asking MainActivity to push a
 * NewsDetailController for the item's id under the tag ControllerNewsDetail.
 */
package pl.belrador.app.controllers.news.list.recyclerview;

import android.content.Context;
import android.view.View;

import app.controller.ScreenConfig;

import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.news.details.NewsDetailController;

class NewsClickListener implements View.OnClickListener {

    final NewsHolder holder;
    final Context context;
    final Long id;

    NewsClickListener(NewsHolder holder, Context context, Long id){
        this.holder = holder;
        this.context = context;
        this.id = id;
    }

    /**
     * The context must be a MainActivity and id must be non-null; the Long is cut to an int, so
     * values past int range wrap.
     */
    @Override
    public void onClick(View view) {
        ((MainActivity) context).openScreen(
                new ScreenConfig(
                        new NewsDetailController().setItemId(Integer.valueOf(id.intValue())),
                        "ControllerNewsDetail",
                        true,
                        false));

    }

}

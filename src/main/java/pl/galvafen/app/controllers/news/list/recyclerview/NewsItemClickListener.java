package pl.galvafen.app.controllers.news.list.recyclerview;

import android.content.Context;
import android.view.View;

import app.controller.ScreenConfig;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.news.details.NewsDetailController;

/**
 * Item click listener
 */
class NewsItemClickListener implements View.OnClickListener {

    /**
     * News holder object
     */
    final NewsHolder holder;

    /**
     * View context
     */
    final Context context;

    /**
     * News Item id
     */
    final Long newsId;

    /**
     * Default constructor
     * @param holder News Holder
     * @param context View Context
     * @param newsId News ID
     */
    NewsItemClickListener(NewsHolder holder, Context context, Long newsId) {
        this.holder = holder;
        this.context = context;
        this.newsId = newsId;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity)context)
                .showScreen(new ScreenConfig(new NewsDetailController().withNewsId(Integer.valueOf(newsId.intValue())), "ControllerNewsDetail", true, false));
    }
}

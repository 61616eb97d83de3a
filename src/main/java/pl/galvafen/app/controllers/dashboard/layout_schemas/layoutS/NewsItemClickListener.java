/*
 * Opens the detail screen for one news item when its card is tapped. The listener hands
 * MainActivity a ScreenConfig built around NewsDetailController's detail for the item id, under
 * the tag ControllerNewsDetail. The context must be a MainActivity, and the id is narrowed to int.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas.layoutS;

import android.content.Context;
import android.view.View;

import app.controller.ScreenConfig;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.news.details.NewsDetailController;

class NewsItemClickListener implements View.OnClickListener {

	final NewsDashboardHolder holder;
	final Context context;
	final Long itemId;

	NewsItemClickListener(NewsDashboardHolder holder, Context context, Long itemId) {
		this.holder = holder;
		this.context = context;
		this.itemId = itemId;
	}

	@Override
	public void onClick(View v) {
		((MainActivity) context).showScreen(
				new ScreenConfig(
						new NewsDetailController().createDetail(Integer.valueOf(itemId.intValue())),
						"ControllerNewsDetail",
						true,
						false
				)
		);

	}
}

/*
 * Binds a list of NewsItem objects to NewsDashboardHolder cards inflated from one layout. The
 * adapter keeps the caller's list and context; the context is passed to every holder and click
 * listener.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas.layoutS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.galvafen.app.controllers.news.list.model.NewsItem;
import pl.belrador.app.R;

public class NewsListAdapter extends RecyclerView.Adapter<NewsDashboardHolder> {

	private List<NewsItem> items;
	private Context context;


	public NewsListAdapter(List<NewsItem> items, Context context) {
		this.context = context;
		this.items = items;
	}

	@Override
	public void onBindViewHolder(NewsDashboardHolder holder, int position) {
		// The order matters: content setters run first, then the click listener, and setPosition
		// comes last so the text views are raised after their contents are set.
		NewsItem item = items.get(position);
		holder.setExpired(item.getDate());
		holder.setImage(item.getImage());
		holder.setLead(item.getLead());
		holder.setTitle(item.getTitle());
		// The id is narrowed to int before boxing, so an id above 2147483647 wraps to a negative
		// value.
		holder.bindClickListener(Long.valueOf(item.getId().intValue()), context);
		holder.setPosition(position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public NewsDashboardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_custom_view_big, parent, false);
		// The holder gets the adapter's context rather than the parent's, because the holder casts
		// that context to MainActivity.
		return new NewsDashboardHolder(view, context);

	}

	@Override
	public void onViewDetachedFromWindow(NewsDashboardHolder holder) {
		super.onViewDetachedFromWindow(holder);
	}
}

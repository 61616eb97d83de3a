/*
 * Binds a list of NewsItem objects to NewsDashboardHolder rows, copying date, image, lead, title
 * and id into the holder on each bind. The context given here, not the parent view's, reaches
 * every holder, whose setters cast it to MainActivity.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas.layoutS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.news.list.model.NewsItem;

public class NewsListAdapter extends RecyclerView.Adapter<NewsDashboardHolder> {

    /**
     * Kept by reference, so changes to the caller's list appear only after the adapter is
     * notified.
     */
    private List<NewsItem> items;
    private Context context;

    public NewsListAdapter(List<NewsItem> items, Context context) {

        this.context = context;
        this.items = items;
    }

    @Override
    public NewsDashboardHolder onCreateViewHolder(ViewGroup parent, int index) {

        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_item_dashboard, parent, false);

        return new NewsDashboardHolder(v, this.context);
    }

    @Override
    public void onViewDetachedFromWindow(final NewsDashboardHolder holder) {

        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(final NewsDashboardHolder holder, final int index) {

        final NewsItem item = this.items.get(index);

        holder.setDate(item.getDate());
        holder.setImage(item.getImage());
        holder.setLead(item.getLead());
        holder.setTitle(item.getTitle());
        // The id is converted with intValue and boxed again as a Long for the listener, so a null
        // id throws here.
        holder.setClickListener(Long.valueOf(item.getId().intValue()), context);
        // Passes the adapter index on, and the holder also uses this call to raise its text views
        // above the image.
        holder.setPosition(index);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }
}

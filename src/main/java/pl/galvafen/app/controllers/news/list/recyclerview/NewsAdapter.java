/*
 * Feeds the news list into a RecyclerView by handing every data question to NewsPresenter: it only
 * inflates row views and wraps them in NewsHolder objects that share its presenter and context,
 * while the item count, the binding and the per-row animation all come from the presenter.
 */
package pl.galvafen.app.controllers.news.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.galvafen.app.controllers.news.list.NewsPresenter;
import pl.belrador.app.R;

/**
 * Adapter dla listy elementów
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsHolder> {

    /**
     * Prezenter listy newsów
     */
    private final NewsPresenter presenter;

    /**
     * Kontekst
     */
    private Context context;

    /**
     * Konstruktor
     * @param presenter Prezenter listy newsów
     * @param context Kontekst
     */
    public NewsAdapter(NewsPresenter presenter, Context context) {
        super();
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        // Data is bound before the animation call, so the holder already shows this position's
        // content when it animates.
        presenter.bindItem(position, holder, context);
        presenter.animateItem(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_media_action, parent, false);
        return new NewsHolder(v, context, presenter);
    }

    @Override
    public void onViewDetachedFromWindow(NewsHolder holder) {
        super.onViewDetachedFromWindow(holder);
        presenter.clearItemAnimation(holder);
    }
}

/*
 * Connects the news presenter to a RecyclerView by delegating item count, binding and entry
 * animation to NewsPresenter. Each row is inflated from news_item_new into a NewsHolder that
 * shares this presenter and context. A row's animation is cancelled when it leaves the window,
 * before it can be recycled.
 */
package pl.belrador.app.controllers.news.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.belrador.app.R;
import pl.belrador.app.controllers.news.list.NewsPresenter;

public class NewsAdapter extends RecyclerView.Adapter<NewsHolder> {

    private final NewsPresenter presenter;
    private Context context;

    public NewsAdapter(NewsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onViewDetachedFromWindow(NewsHolder holder) {
        super.onViewDetachedFromWindow(holder);
        presenter.cancelItemAnimation(holder);
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        presenter.bindItem(position, holder, context);
        presenter.animateItem(position, holder);

    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_item_new, parent, false);
        return new NewsHolder(view, context, presenter);
    }

}

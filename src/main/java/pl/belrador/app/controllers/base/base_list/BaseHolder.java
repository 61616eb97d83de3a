/*
 * Row holder that binds a container, a title, an optional image and a divider, and lets the list
 * presenter write to them through setTitle and setImage. The views are bound in the constructor
 * before the context and presenter are stored, so subclasses can use the view fields once super
 * returns.
 */
package pl.belrador.app.controllers.base.base_list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import pl.belrador.app.R;

public abstract class BaseHolder<W extends HolderView, M extends ListItem, C extends BaseListView, T extends BaseListPresenter<C, M, W>> extends RecyclerView.ViewHolder implements HolderView {

    @BindView (R.id.item_container)
    protected ConstraintLayout container;

    @BindView(R.id.title)
    protected TextView title;

    /**
     * Nullable because some row layouts have no image view; setImage then does nothing.
     */
    @BindView(R.id.image)
    @Nullable
    protected ImageView image;



    @BindView(R.id.divider)
    protected View divider;

    protected T presenter;

    protected Context context;

    protected int position;

    public BaseHolder(View itemView, Context context, T presenter) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.context = context;
        this.presenter = presenter;
    }

    public void setImage(String url) {
        if(image != null) {
            // Loading with the application context keeps the request independent of an activity's
            // lifecycle; the image cross-fades in and is center-cropped to fill the view. Glide
            // replaces any earlier request on the same view, so a recycled row does not show a
            // stale image.
            com.bumptech.glide.Glide
                    .with(image.getContext().getApplicationContext())
                    .load(url)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.centerCropTransform())
                    .into(image);
        }
    }


    public void setTitle(String str) {
        title.setText(str);
    }

}

/*
 * Base RecyclerView row holder whose views ButterKnife binds in the constructor. The list
 * presenter then fills each row through the ListItemView methods setTitle and setImage.
 */
package pl.galvafen.app.controllers.base.base_list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.f.h_2;

import pl.belrador.app.R;

public abstract class BaseHolder<W extends ListItemView, M extends ListItem, C extends BaseListView, T extends ListPresenter<C, M, W>> extends RecyclerView.ViewHolder implements ListItemView {
    @BindView(R.id.layout_f_container_blank1)
    protected ConstraintLayout container;
    @BindView(R.id.wrap)
    protected TextView title;
    @BindView(R.id.layout_f_container12)
    protected ImageView image;
    @BindView(R.id.exhibition_item_photo)
    protected View divider;
    protected int position;
    protected Context context;
    protected T presenter;

    public BaseHolder(View itemView, Context context, T presenter) {
        super(itemView);
        // Binding must happen before any bound field is read. Afterwards title and container are
        // non-null, while image and divider may be null if the layout lacks them.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void setImage(String url) {
        // The image view is optional, so rows without one skip loading. The chain is built from
        // the application context and the url, and the image view is passed last.
        if (image != null) {
            c.a.a.e_2.b(image.getContext().getApplicationContext())
                    .a(url)
                    .a(com.bumptech.glide.load.d.c.c_2.c())
                    .a(h_2.S())
                    .a(image);
        }
    }

    @Override
    public void setTitle(String text) {
        // No null check is needed here because title is bound as a required view.
        title.setText(text);
    }
}

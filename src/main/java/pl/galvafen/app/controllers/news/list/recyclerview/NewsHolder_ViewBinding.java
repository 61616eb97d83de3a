/*
 * Fills the five view fields of a NewsHolder from its row view and clears them again on unbind.
 */
package pl.galvafen.app.controllers.news.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

/**
 * News Recycler View Holder class view binding
 */
public class NewsHolder_ViewBinding implements Unbinder {

    /**
     * Binded holder
     */
    private NewsHolder holder;

    /**
     * Default constructor
     * @param holder News Holder
     * @param source Root view
     */
    public NewsHolder_ViewBinding(NewsHolder holder, View source) {
        this.holder = holder;
        // Each lookup fails with an exception naming the quoted field when the id is missing from
        // the row or the view has another type.
        holder.container = Utils.findRequiredViewAsType(source, R.id.customPanel, "field 'container'", LinearLayout.class);
        holder.title = Utils.findRequiredViewAsType(source, R.id.path, "field 'title'", TextView.class);
        holder.expired = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'expired'", TextView.class);
        holder.lead = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'lead'", TextView.class);
        holder.image = Utils.findRequiredViewAsType(source, R.id.parent, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsHolder holder = this.holder;
        // A second unbind call throws, because the holder reference is cleared first; the nulled
        // fields then make NewsHolder's setters skip their updates.
        if(holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.container = null;
        holder.title = null;
        holder.expired = null;
        holder.lead = null;
        holder.image = null;
    }

}

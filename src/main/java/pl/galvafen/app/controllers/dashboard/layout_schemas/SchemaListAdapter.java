/*
 * Feeds a list of SchemaItem entries into a RecyclerView, handing each row to a SchemaListHolder
 * for binding. Every row uses one layout, picked by the viewType passed to the constructor. The
 * AppConfig is fetched once when the adapter is built and passed to every holder it creates. A row
 * fades in the first time its position is bound past the furthest position already animated, and
 * the holder's animation is cleared when its view leaves the window.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

import app.startup.App;

import java.util.List;

import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.belrador.app.R;

public class SchemaListAdapter extends RecyclerView.Adapter<SchemaListHolder> {
    private List<SchemaItem> schemas;
    private AppConfig session;
    private int viewType;

    /**
     * Highest position whose fade has been started; -1 means none yet, so position 0 fades on its
     * first bind. It only grows, so rows bound again after scrolling back appear without a fade.
     */
    private int lastAnimatedPosition = -1; // Track last animated item

    public SchemaListAdapter(List<SchemaItem> schemas, int viewType) {
        this.schemas = schemas;
        this.viewType = viewType;
        session = App.getSettings().getConfig();
    }

    @Override
    public void onBindViewHolder(SchemaListHolder holder, int position) {
        // bindSchema runs on every bind, but the fade runs only when position exceeds
        // lastAnimatedPosition. Example: first binds of 0, 1 and 2 each fade and leave the tracker
        // at 2; a later rebind of 1 (1 > 2 is false) shows at once, while 3 still fades.
        SchemaItem schemaItem = schemas.get(position);

        // 1. Bind data to the holder
        holder.bindSchema(schemaItem, position);

        // 2. Check if the item has been animated before
        if (position > lastAnimatedPosition) {
            // If this item hasn't been animated yet, animate it

            // Create a simple Fade-In animation
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(500); // Animation duration (fast)
            alphaAnimation.setFillAfter(true); // Keep the final state (visible)

            // Apply the animation to the item's layout
            holder.linearLayout.startAnimation(alphaAnimation);

            // Update the tracker
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // The size comes straight from the list given to the constructor, which the adapter stores
        // by reference.
        return schemas.size();
    }

    @Override
    public SchemaListHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The choice reads the constructor's viewType field, not the itemViewType argument, so
        // every row of one adapter gets the same layout. Values 0 to 9 map to the layouts below in
        // order; any other value falls back to main_layout_schema_n, the same layout as 3.
        View view = viewType == 0 ?
                inflater.inflate(R.layout.main_layout_schema_k, parent, false) :
                (viewType == 1 ?
                        inflater.inflate(R.layout.main_layout_schema_k_item, parent, false) :
                        (viewType == 2 ?
                                inflater.inflate(R.layout.main_layout_schema_m, parent, false) :
                                (viewType == 3 ?
                                        inflater.inflate(R.layout.main_layout_schema_n, parent, false) :
                                        (viewType == 4 ?
                                                inflater.inflate(R.layout.main_layout_schema_o_item, parent, false) :
                                                (viewType == 5 ?
                                                inflater.inflate(R.layout.main_layout_schema_q_item, parent, false) :
                                                (viewType == 6 ?
                                                        inflater.inflate(R.layout.main_layout_schema_recycler_view, parent, false) :
                                                        (viewType == 7 ?
                                                                inflater.inflate(R.layout.main_layout_schema_s, parent, false) :
                                                                (viewType == 8 ?
                                                                        inflater.inflate(R.layout.month_item, parent, false) :
                                                                        (viewType == 9 ?
                                                                                inflater.inflate(R.layout.mtrl_layout_snackbar, parent, false) :
                                                                                inflater.inflate(R.layout.main_layout_schema_n, parent, false)
                )))))))));

        // The holder binds its views and styles its title in its constructor, so this inflated
        // view must contain the ids SchemaListHolder requires.
        return new SchemaListHolder(view, parent.getContext(), session);
    }

    @Override
    public void onViewDetachedFromWindow(SchemaListHolder holder) {
        // Clearing on detach stops a fade still running on a recycled view; lastAnimatedPosition
        // is left unchanged, so that row does not fade again when it comes back.
        super.onViewDetachedFromWindow(holder);
        // Stop the animation when the view is detached
        holder.clearAnimation();
    }
}

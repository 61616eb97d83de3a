/*
 * Shows a list of SchemaItem entries in a RecyclerView through SchemaListHolder rows, with the row
 * layout picked by an integer code fixed in the constructor. A row fades in the first time its
 * position is bound beyond all earlier ones, which lastAnimatedPosition tracks. The fade is
 * cleared when the row leaves the window, so a reused view does not keep it. The app config is
 * read once and shared by every holder.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.start_section.model.config.AppConfig;

/**
 * Adapter wykorzystywany dla schematów typ H, I, K, L, M, N, O, P, Q, R
 */

public class SchemaListAdapter extends RecyclerView.Adapter<SchemaListHolder> {

    private List<SchemaItem> items;
    private int layoutType;
    /**
     * Highest position faded in so far. Starting at -1 lets position 0 animate on its first bind.
     */
    private int lastAnimatedPosition = -1;
    private AppConfig settings;

    public SchemaListAdapter(List<SchemaItem> schemaItems,int layoutType) {
        items = schemaItems;
        this.layoutType = layoutType;
        settings = ThisApplication.getSettings().getAppInfo();
    }

    @Override
    public void onBindViewHolder(SchemaListHolder holder, int position) {
        holder.bindItem(items.get(position),position);

        // Only new ground is animated. Binding 0, 1 and 2 fades each in, but scrolling back to 1
        // after 5 was shown binds it without a fade.
        if (position > lastAnimatedPosition) {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            // Keeps the view at full opacity after the 500 ms fade ends.
            animation.setFillAfter(true);
            holder.linearLayout.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SchemaListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Codes 0 to 9 map in order to the h, i, k, l, m, n, o, p, q and r row layouts. Any other
        // value, negatives included, falls back to the l layout.
        if (layoutType == 0){
            view = inflater.inflate(R.layout.main_layout_schema_h_item, parent, false);
        }else if (layoutType == 1){
            view = inflater.inflate(R.layout.main_layout_schema_i_item, parent, false);
        }else if (layoutType == 2){
            view = inflater.inflate(R.layout.main_layout_schema_k_item, parent, false);
        }else if (layoutType == 3){
            view = inflater.inflate(R.layout.main_layout_schema_l_item, parent, false);
        }else if (layoutType == 4){
            view = inflater.inflate(R.layout.main_layout_schema_m_item, parent, false);
        }else if (layoutType == 5){
            view = inflater.inflate(R.layout.main_layout_schema_n_item, parent, false);
        }else if (layoutType == 6){
            view = inflater.inflate(R.layout.main_layout_schema_o_item, parent, false);
        }else if (layoutType == 7){
            view = inflater.inflate(R.layout.main_layout_schema_p_item, parent, false);
        }else if (layoutType == 8){
            view = inflater.inflate(R.layout.main_layout_schema_q_item, parent, false);
        }else if (layoutType == 9){
            view = inflater.inflate(R.layout.main_layout_schema_r_item, parent, false);
        }else{
            view = inflater.inflate(R.layout.main_layout_schema_l_item, parent, false);
        }

        return new SchemaListHolder(view, parent.getContext(), settings);
    }

    @Override
    public void onViewDetachedFromWindow(SchemaListHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.clearAnimation();
    }
}

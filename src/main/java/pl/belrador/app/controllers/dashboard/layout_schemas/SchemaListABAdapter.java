/*
 * Feeds a list of SchemaItem entries to a RecyclerView, using a SchemaListHolderAB for every row.
 * The constructor fixes which of two row layouts is inflated and reads the app config once, and
 * every created holder gets that same config. Binding only hands the item at the position to its
 * holder. A row leaving the window has its animation cleared.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.start_section.model.config.AppConfig;

/**
 * Adapter wykorzystywany dla schematów typ A i B
 */

public class SchemaListABAdapter extends RecyclerView.Adapter<SchemaListHolderAB>
{

    private List<SchemaItem> items;
    private int lastAnimatedPosition = -1;
    private boolean isPrimaryLayout;
    private AppConfig settings;

    public SchemaListABAdapter(List<SchemaItem> schemaItems, boolean isPrimaryLayout) {
        items = schemaItems;
        this.isPrimaryLayout = isPrimaryLayout;
        // The config object is fetched once here, and the same reference is given to every holder.
        settings = ThisApplication.getSettings().getAppInfo();
    }

    @Override
    public void onBindViewHolder(SchemaListHolderAB holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SchemaListHolderAB onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // True picks the A row layout, false the B row layout, for every row of this adapter.
        if (isPrimaryLayout)
        {
            view = inflater.inflate(R.layout.main_layout_schema_a_item, parent, false);
        }
        else
        {
            view = inflater.inflate(R.layout.main_layout_schema_b_item, parent, false);
        }

        return new SchemaListHolderAB(view, parent.getContext(), settings);
    }

    @Override
    public void onViewDetachedFromWindow(SchemaListHolderAB holder) {
        super.onViewDetachedFromWindow(holder);
        holder.clearAnimation();
    }

}

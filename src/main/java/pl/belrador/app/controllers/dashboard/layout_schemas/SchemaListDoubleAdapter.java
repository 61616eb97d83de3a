/*
 * Fills a RecyclerView with SchemaPair entries, one pair per row. Every row uses the same two-cell
 * layout, and the pair at the position is handed to a SchemaListDoubleHolder, which fills both
 * cells. Unlike the adapters for single items, it reads no config and runs no animation.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaPair;

/**
 * Adapter wykorzystywany dla schematów typ D
 */

public class SchemaListDoubleAdapter extends RecyclerView.Adapter<SchemaListDoubleHolder> {

    private List<SchemaPair> items;

    public SchemaListDoubleAdapter(List<SchemaPair> schemaItems) {
        items = schemaItems;
    }

    @Override
    public void onBindViewHolder(SchemaListDoubleHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        // The count is of pairs, so each row holds up to two schema items.
        return items.size();
    }

    @Override
    public SchemaListDoubleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        view = inflater.inflate(R.layout.main_layout_schema_d_item, parent, false);

        return new SchemaListDoubleHolder(view, parent.getContext());
    }
}

/*
 * Shows a list of ItemPair entries in a RecyclerView, one pair per row, each row inflated from
 * main_layout_schema_f and filled by SchemaListDoubleHolder. Unlike the single-item adapters it
 * holds no config and starts no animation; the holder fetches the config itself on each bind.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.galvafen.app.controllers.dashboard.layout_schemas.items.ItemPair;
import pl.belrador.app.R;

public class SchemaListDoubleAdapter extends RecyclerView.Adapter<SchemaListDoubleHolder> {
    private List<ItemPair> schemas;


    public SchemaListDoubleAdapter(List<ItemPair> schemas) {
        this.schemas = schemas;
    }

    @Override
    public void onBindViewHolder(SchemaListDoubleHolder holder, int position) {
        ItemPair schemaItem = schemas.get(position);
        holder.bindSchema(schemaItem);
    }

    @Override
    public int getItemCount() {
        // One row per pair, so a pair without a second item still takes a full row.
        return schemas.size();
    }

    @Override
    public SchemaListDoubleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.main_layout_schema_f, parent, false);

        return new SchemaListDoubleHolder(view,parent.getContext());
    }
}

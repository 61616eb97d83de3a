/*
 * Adapts a SchemaItem list for a RecyclerView with SchemaListHolderAB rows, choosing a compact or
 * an item row layout by the constructor's compact flag. The AppConfig is fetched once in the
 * constructor and shared by every holder. Binding starts no animation, and a detached row's
 * animation is cleared.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.startup.App;

import java.util.List;

import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.belrador.app.R;

public class SchemaListAdapterAB extends RecyclerView.Adapter<SchemaListHolderAB> {
    private List<SchemaItem> schemas;
    private AppConfig session;
    private boolean compact;
    private int lastAnimatedPosition = -1;

    public SchemaListAdapterAB(List<SchemaItem> schemas, boolean compact) {
        this.schemas = schemas;
        this.compact = compact;
        session = App.getSettings().getConfig();
    }

    @Override
    public void onBindViewHolder(SchemaListHolderAB holder, int position) {
        SchemaItem schemaItem = schemas.get(position);
        holder.bindSchema(schemaItem);


    }

    @Override
    public int getItemCount() {
        return schemas.size();
    }

    @Override
    public SchemaListHolderAB onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // true inflates main_layout_schema_d, false main_layout_schema_d_item; the viewType
        // argument is not consulted, so all rows of one adapter share a layout.
        View view = compact ?
                inflater.inflate(R.layout.main_layout_schema_d, parent, false) :
                inflater.inflate(R.layout.main_layout_schema_d_item, parent, false);

        return new SchemaListHolderAB(view, parent.getContext(), session);
    }

    @Override
    public void onViewDetachedFromWindow(SchemaListHolderAB holder) {
        super.onViewDetachedFromWindow(holder);
        // Stop the animation when the view is detached
        holder.clearAnimation();
    }
}

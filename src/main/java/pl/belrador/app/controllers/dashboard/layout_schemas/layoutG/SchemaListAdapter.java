/*
 * Feeds a list of SchemaQuad entries to a RecyclerView, one row per quad. Each row inflates the
 * diamond layout, and its holder draws that quad's tiles on bind.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas.layoutG;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.belrador.app.R;

public class SchemaListAdapter extends RecyclerView.Adapter<SchemaListQuadraHolder> {

    /**
     * Kept by reference, so changes to the caller's list show only after the adapter is notified.
     */
    private List<SchemaQuad> items;

    public SchemaListAdapter(List<SchemaQuad> items) {
        this.items = items;
    }

    @Override
    public SchemaListQuadraHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_layout_schema_g_item, parent, false);

        // The parent's context is passed on, and the holder casts it to MainActivity when binding.
        return new SchemaListQuadraHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(final SchemaListQuadraHolder holder, int position) {

        SchemaQuad diamond = items.get(position);

        holder.bind(diamond);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }
}

/*
 * Shows one diamond row per SchemaItemQuad in the list it is given. The adapter keeps the caller's
 * list by reference, so changes to that list show only after the adapter is notified.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas.layoutG;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.belrador.app.R;

public class SchemaListQuadraAdapter extends RecyclerView.Adapter<SchemaListQuadraHolder> {

    private List<SchemaItemQuad> items;

    public SchemaListQuadraAdapter(List<SchemaItemQuad> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(SchemaListQuadraHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The int argument is the view type RecyclerView supplies; it is ignored, so every row
     * inflates the same layout.
     */
    @Override
    public SchemaListQuadraHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_layout_schema_j, parent, false);
        return new SchemaListQuadraHolder(view, parent.getContext());
    }

}

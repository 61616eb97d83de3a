/*
 * Feeds the nested list to a RecyclerView by asking the presenter for the row count and for row
 * binding; the presenter owns the model. Categories come first as view type 0 and items follow as
 * type 1. Both types inflate the same row layout into a NestedHolder, carrying this adapter's
 * context and presenter.
 */
package pl.belrador.app.controllers.nested.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.belrador.app.R;
import pl.belrador.app.controllers.nested.list.NestedPresenter;

public class NestedAdapter extends RecyclerView.Adapter<NestedHolder> {

    private final NestedPresenter controller;
    private Context context;

    public NestedAdapter(NestedPresenter controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(NestedHolder holder, int position) {
        // Hands the holder to the presenter, which fills it through the NestedRowView methods the
        // holder implements.
        controller.bindRow(position, holder, context);
    }

    @Override
    public int getItemCount() {
        return controller.getItemCount();
    }

    // Categories are listed first (type 0), followed by items (type 1).
    @Override
    public int getItemViewType(int position) {
        // With 3 categories, positions 0 to 2 are type 0 and positions 3 onward are type 1. The
        // category count is read from the model on every call, so replacing the lists shifts the
        // boundary.
        if (position < controller.getModel().getCategories().size())
            return 0;
        return 1;
    }


    @Override
    public void onViewDetachedFromWindow(NestedHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public NestedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exhibition_more_item, parent, false);
        // Both cases build the same holder. The null return is reached only for a view type other
        // than 0 or 1, which getItemViewType never produces.
        switch (viewType) {
            case 0:
                return new NestedHolder(view, context, controller);
            case 1:
                return new NestedHolder(view, context, controller);
        }
        return null;
    }
}

/*
 * RecyclerView adapter that hands all data work to NestedPresenter: the row count, the binding of
 * each row, and the data whose category count splits positions into two view types. Rows of both
 * types are inflated from the same layout into a NestedHolder that shares the adapter's context
 * and presenter.
 */
package pl.galvafen.app.controllers.nested.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.galvafen.app.controllers.nested.list.NestedPresenter;
import pl.belrador.app.R;

public class NestedAdapter extends RecyclerView.Adapter<NestedHolder> {

    private Context context;
    private final NestedPresenter controller;


    public NestedAdapter(NestedPresenter controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final NestedHolder holder, int position) {
        // The presenter receives the position and the holder, and fills the holder through its
        // NestedItemView methods.
        controller.bindViewHolder(position, holder, context);
    }


    @Override
    public int getItemCount() {

        return controller.getItemCount();
    }

    // categories come first, items follow them
    @Override
    public int getItemViewType(int position) {
        // For example, with 3 categories, positions 0 to 2 give type 0 and position 3 onward gives
        // type 1.
        if (position < controller.getData().getCategories().size()) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onViewDetachedFromWindow(NestedHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public NestedHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = (View) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_calendar, parent, false);
        // Both view types build an identical holder. getItemViewType only ever returns 0 or 1, so
        // the null return is reached only for a type value it never produces.
        switch (viewType) {
            case 0:
                return new NestedHolder(v, context, controller);
            case 1:
                return new NestedHolder(v, context, controller);
        }
        return null;

    }
}

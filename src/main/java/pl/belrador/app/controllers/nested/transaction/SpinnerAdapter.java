/*
 * Shows the distributor names in the order spinner, using one layout for both the closed view and
 * the drop-down rows. Both overrides cast the parent's view to TextView, so the layout passed in
 * must have a TextView as its root, or the cast throws.
 */
package pl.belrador.app.controllers.nested.transaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(final Context context,
                      final int textViewResourceId, final List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return (TextView) super.getDropDownView(position, cnvtView, prnt);
    }
    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return (TextView) super.getView(pos, cnvtView, prnt);
    }
}

/*
 * ArrayAdapter of distributor names for the spinner. Both overrides return the parent's view
 * unchanged, cast to TextView.
 */
package pl.galvafen.app.controllers.nested.transaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class DistributorAdapter extends ArrayAdapter<String> {

    public DistributorAdapter(Context context, int textViewResourceId,
                              List<String> objects) {
        super(context, textViewResourceId, objects);


    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        // The cast throws ClassCastException if the resource passed to the constructor does not
        // produce a TextView. The same rule applies to getView below.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView view = (TextView) super.getView(position, convertView, parent);
        return view;
    }

}

/*
 * ArrayAdapter whose closed and drop-down rows both get the regular app font and black text.
 */
package pl.belrador.app.controllers.map.plan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import pl.belrador.app.utils.UiStyles;

public class PlanAdapter extends ArrayAdapter {

    public PlanAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
    }

    @Override
    public TextView getDropDownView(int position, View convertView, ViewGroup parent) {

        // Builds drop-down rows with super.getView, so they use the same layout resource as the
        // closed row; the cast needs that layout to be a TextView, otherwise a ClassCastException
        // is thrown.
        TextView view = (TextView) super.getView(position, convertView, parent);

        UiStyles.applyFont(UiStyles.FontWeight.regular, view);
        view.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));

        return view;
    }

    @Override
    public TextView getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);

        UiStyles.applyFont(UiStyles.FontWeight.regular, view);
        view.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));

        return view;
    }

}

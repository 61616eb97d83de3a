/*
 * Spinner adapter that shows both the closed spinner and its drop-down rows as the ArrayAdapter's
 * text row, restyled with the app's regular font and black text.
 */
package pl.galvafen.app.controllers.map.plan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import pl.galvafen.app.utils.Tools;

public class PlanSpinnerAdapter extends ArrayAdapter {
    public PlanSpinnerAdapter(Context context, int textViewResourceId, List objects) {
        super (context, textViewResourceId, objects);
    }

    @Override
    public TextView getDropDownView(int position, View convertView, ViewGroup parent) {
        // Uses the superclass getView, so drop-down rows use the same layout as the closed
        // spinner; the cast assumes the layout passed to the constructor is a TextView.
        TextView v = (TextView) super.getView(position, convertView, parent);
        Tools.applyFont(Tools.FontStyle.regular, v);
        v.setTextColor(ContextCompat.a(getContext(), android.R.color.black));
        return v;
    }

    @Override
    public TextView getView(int position, View convertView, ViewGroup parent) {
        TextView v = (TextView) super.getView(position, convertView, parent);
        // Font and colour are reapplied on every call because recycled rows come back through
        // convertView.
        Tools.applyFont(Tools.FontStyle.regular, v);
        v.setTextColor(ContextCompat.a(getContext(), android.R.color.black));
        return v;
    }
}

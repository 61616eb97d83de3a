/*
 * Spinner that keeps its own item-selected listener and calls it from setSelection, including when
 * the requested position is already the selected one.
 */
package pl.belrador.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {
    AdapterView.OnItemSelectedListener itemSelectedListener;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is kept here and not passed to the base spinner, so it is only called from
     * setSelection below.
     */
    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if(position==getSelectedItemPosition()){
            itemSelectedListener.onItemSelected(null,null,position,0);
        }
    }
}

/*
 * A spinner whose setSelection calls its own stored item-selected listener, so a selection made in
 * code reaches that listener even without a position change.
 */
package pl.galvafen.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class NotifyingSpinner extends AppCompatSpinner {

    AdapterView.OnItemSelectedListener itemSelectedListener;

    protected NotifyingSpinner() {
        super(null);
    }

    public NotifyingSpinner(Context context) {
        super(context);
    }

    public NotifyingSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // Kept only here and not passed to super, so setSelection is the only caller.
        this.itemSelectedListener = listener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);

        // notify the listener even when the selected position stays the same
        if (position == getSelectedItemPosition()) {
            // The listener gets a null parent, a null view and id 0, and it must be set before
            // this runs.
            itemSelectedListener.onItemSelected(null, null, position, 0);
        }
    }


}

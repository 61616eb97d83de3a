/*
 * Adds no behavior to DrawerLayout and has only the constructor the inflater calls for a view
 * declared in XML.
 */
package pl.belrador.app.qblib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer layout that holds a drawer on each side: the module menu on the left and the user panel
 * on the right.
 */
public class BothSideDrawer extends DrawerLayout {

    public BothSideDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

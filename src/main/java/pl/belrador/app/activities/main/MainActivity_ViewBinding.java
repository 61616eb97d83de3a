/*
 * Connects MainActivity's view fields to the widgets inside a given layout and later releases
 * them. The constructor looks up each view by resource id under source and assigns it to the
 * matching activity field; unbind nulls those same fields so the activity stops holding the
 * widgets. The binding keeps its target only until unbind, so a second unbind throws.
 */
package pl.belrador.app.activities.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.BothSideDrawer;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null to detect a repeated call.
     */
    private MainActivity target;

    /**
     * Every lookup is required: if an id is absent under source, or the view found is not of the
     * requested class, ButterKnife's Utils throws IllegalStateException naming the field from the
     * quoted description, and fields assigned before that point stay set.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Field names often differ from resource ids, e.g. bgLayout comes from R.id.drawer and
        // discountText from R.id.user_name_discount, so trace widgets by id.
        target.bgLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'bgLayout'", BothSideDrawer.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content'", RelativeLayout.class);
        // Only leftDrawer is bound as a plain View with no type check; every other field is cast
        // to its declared class.
        target.leftDrawer = Utils.findRequiredView(source, R.id.left_drawer, "field 'leftDrawer'");
        target.left_drawer_view = Utils.findRequiredViewAsType(source, R.id.left_drawer_view, "field 'left_drawer_view'", LinearLayout.class);
        target.rightDrawer = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'rightDrawer'", ConstraintLayout.class);
        target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settingsBtn'", TextView.class);
        target.logOutBtn = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logOutBtn'", TextView.class);
        target.eanView = Utils.findRequiredViewAsType(source, R.id.ean_view, "field 'eanView'", ImageView.class);
        target.eanText = Utils.findRequiredViewAsType(source, R.id.ean_text, "field 'eanText'", TextView.class);
        target.discountText = Utils.findRequiredViewAsType(source, R.id.user_name_discount, "field 'discountText'", TextView.class);
        target.discountContainer = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discountContainer'", ConstraintLayout.class);
        target.userPoints = Utils.findRequiredViewAsType(source, R.id.user_points, "field 'userPoints'", AppCompatTextView.class);
        target.userRegister = Utils.findRequiredViewAsType(source, R.id.user_name_register, "field 'userRegister'", AppCompatTextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", AppCompatTextView.class);
        // A ConstraintLayout Group toggles visibility of the views it references rather than
        // containing them.
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
        target.rightItemsLinear = Utils.findRequiredViewAsType(source, R.id.right_items_list, "field 'rightItemsLinear'", LinearLayout.class);
        target.rightItemsLinearLogout = Utils.findRequiredViewAsType(source, R.id.right_items_list_logout, "field 'rightItemsLinearLogout'", LinearLayout.class);
        target.rightItemsScroll = Utils.findRequiredViewAsType(source, R.id.right_drawer_list, "field 'rightItemsScroll'", ScrollView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // Looked up as the general ViewGroup, so any layout type under this id is accepted.
        target.container = Utils.findRequiredViewAsType(source, R.id.controller_container, "field 'container'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still reaches the
        // activity.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields the constructor assigns; a field added there must be cleared
        // here too, or the activity keeps that widget after unbind.
        target.bgLayout = null;
        target.content = null;
        target.leftDrawer = null;
        target.left_drawer_view = null;
        target.rightDrawer = null;
        target.settingsBtn = null;
        target.logOutBtn = null;
        target.eanView = null;
        target.eanText = null;
        target.discountText = null;
        target.discountContainer = null;
        target.userPoints = null;
        target.userRegister = null;
        target.userName = null;
        target.group = null;
        target.rightItemsLinear = null;
        target.rightItemsLinearLogout = null;
        target.rightItemsScroll = null;
        target.toolbarTitle = null;
        target.container = null;
    }
}

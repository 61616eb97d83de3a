/*
 * Looks up the five views of a news row by id and assigns them to the holder's fields. On unbind
 * it clears its holder reference before nulling those fields, so a second unbind finds no target
 * and throws.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas.layoutS;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class NewsDashboardHolder_ViewBinding implements Unbinder {

    private NewsDashboardHolder holder;

    public NewsDashboardHolder_ViewBinding(NewsDashboardHolder holder, View view) {

        this.holder = holder;

        // Each lookup throws if its id is missing from the inflated layout or holds a view of
        // another type, so a row layout lacking any of these five ids fails when the holder is
        // created.
        holder.container = Utils.findRequiredViewAsType(
                view, R.id.container, "field 'container'",
                ConstraintLayout.class
        );

        holder.title = Utils.findRequiredViewAsType(
                view, R.id.news_title, "field 'title'",
                TextView.class
        );


        holder.expired = Utils.findRequiredViewAsType(
                view, R.id.news_date, "field 'expired'",
                TextView.class
        );

        holder.lead = Utils.findRequiredViewAsType(
                view, R.id.news_lead, "field 'lead'",
                TextView.class
        );

        holder.image = Utils.findRequiredViewAsType(
                view, R.id.news_image, "field 'image'",
                ImageView.class
        );
    }

    @Override
    public void unbind() {

        NewsDashboardHolder target = this.holder;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;

        // After this, the title, lead, date and image setters of the holder skip their work
        // through their null checks.
        target.container = null;
        target.title = null;
        target.expired = null;
        target.lead = null;
        target.image = null;
    }
}

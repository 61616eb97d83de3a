/*
 * Wraps the views of one dashboard tile and fills them from a SchemaItem in one of three styles.
 * Plain and bold draw a dotted bordered background, while colored draws a solid background and
 * gives the title state-dependent colours from the app config. setItem must run before any bind
 * method, since each reads the item with no null check. Both constructors clear listeners left on
 * the views, and only the four-argument one sets extraContainer.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas.common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UiStyles;

public class SchemaItemViewHolder {

    private LinearLayout container;
    private SVGImageView icon;
    private TextView titleView;
    private LinearLayout extraContainer;
    /**
     * Set only through setItem; every bind method dereferences it directly.
     */
    private SchemaItem item;

    public SchemaItemViewHolder(LinearLayout container, SVGImageView icon, TextView titleView) {

        this.container = container;
        this.icon = icon;
        this.titleView = titleView;

        // Clearing listeners first means a view reused for another tile keeps no handler from an
        // earlier binding; later, only the container gets a new one when bound.
        this.container.setOnClickListener(null);
        this.icon.setOnClickListener(null);
        this.titleView.setOnClickListener(null);
    }

    /**
     * Sets the title and click handler; unlike the other two styles, it leaves the icon's content
     * description untouched.
     */
    public void bindPlain(Context context) {

        UiStyles.applySchemaBackground(context, this.icon, this.item);
        UiStyles.setDottedFilledLayeredBorder(context, this.container, this.item.getColorBackground());

        UiStyles.disableInteraction(this.icon);
        this.titleView.setText(this.item.getTitle());
        this.container.setOnClickListener(this.item.getClickListener());
        UiStyles.setPrimaryTextColor(context, this.titleView);
        UiStyles.applyFont(UiStyles.FontWeight.bold, this.titleView);
    }

    /**
     * Requires the four-argument constructor, the only one that sets extraContainer, which this
     * method makes visible.
     */
    public void bindBold(Context context) {

        UiStyles.applySchemaBackground(context, this.icon, this.item);

        UiStyles.disableInteraction(this.icon);
        this.titleView.setText(this.item.getTitle());
        UiStyles.setPrimaryTextColor(context, this.titleView);
        UiStyles.applyFont(UiStyles.FontWeight.bold, this.titleView);
        this.icon.setContentDescription(this.item.getTitle());

        UiStyles.setDottedFilledLayeredBorder(context, this.container, this.item.getColorBackground());

        this.container.setOnClickListener(this.item.getClickListener());

        extraContainer.setVisibility(View.VISIBLE);
    }

    public void bindColored(Context context) {

        // Taken from the application-wide settings; its alternative colour becomes one of the
        // title's state colours below.
        AppConfig conf = ThisApplication.getInstance().getSettings().getAppInfo();

        UiStyles.applySchemaBackground(context, this.icon, this.item);

        UiStyles.disableInteraction(this.icon);
        this.titleView.setText(this.item.getTitle());
        UiStyles.setPrimaryTextColor(context, this.titleView);
        UiStyles.applyFont(UiStyles.FontWeight.bold, this.titleView);
        this.icon.setContentDescription(this.item.getTitle());

        // Overrides the primary text colour set just above with a state list built from the
        // configured alternative colour and the primary colour role.
        UiStyles.setTextColorStates(
                context, conf.getColorAlternativeValue(),
                UiStyles.getColor(context, UiStyles.ColorRole.primaryColor),
                this.titleView
        );

        UiStyles.setSolidBackground(this.container, this.item.getColorBackground());

        this.container.setOnClickListener(this.item.getClickListener());

        // Makes the container visible again, undoing an earlier hide on a reused holder; the plain
        // and bold styles don't do this.
        this.container.setVisibility(View.VISIBLE);
    }

    public SchemaItemViewHolder(
            LinearLayout container, SVGImageView icon, TextView titleView,
            LinearLayout extraContainer) {

        this.container = container;
        this.icon = icon;
        this.titleView = titleView;
        this.extraContainer = extraContainer;

        this.container.setOnClickListener(null);
        this.icon.setOnClickListener(null);
        this.titleView.setOnClickListener(null);
        this.extraContainer.setOnClickListener(null);
    }

    public void setItem(SchemaItem item) {
        this.item = item;
    }

    /**
     * GONE removes the tile from layout, not just from sight; only bindColored restores it.
     */
    public void hide() {
        this.container.setVisibility(View.GONE);
    }
}

/*
 * Fills a tile's views (a container layout, an icon and a title) from a SchemaItem in one of three
 * styles: default, footer or themed. Call setItem before any bind method, because each bind method
 * reads the stored item. Every style sets the title text, applies the bold font and primary text
 * colour, and puts the item's click listener on the container only.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas.items;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.startup.App;
import app.ui.calendar.SvgImageView;

import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;

public class SchemaItemViewHolder {

    private LinearLayout container;
    private SvgImageView icon;
    private TextView title;
    private LinearLayout footer;

    private SchemaItem item;

    /**
     * Clears any listener the views already carry, so that after binding only the container
     * responds to clicks. This constructor leaves footer null, so bindFooter needs the
     * four-argument constructor.
     */
    public SchemaItemViewHolder(LinearLayout container, SvgImageView icon, TextView title) {
        this.container = container;
        this.icon = icon;
        this.title = title;

        this.container.setOnClickListener(null);
        this.icon.setOnClickListener(null);
        this.title.setOnClickListener(null);
    }

    /**
     * Styles the container as a search button using the item's text resource id. It leaves the
     * container's visibility as it is, so a view hidden earlier stays gone.
     */
    public void bindDefault(Context context) {

        Tools.applyLayoutSchemaBackground(context, icon, item);
        Tools.styleSearchButton(context, container, item.getTextRes());
        Tools.disableClickable(icon);

        title.setText(item.getTitle());

        container.setOnClickListener(item.getClickListener());

        Tools.applyPrimaryTextColor(context, title);
        Tools.applyFont(Tools.FontWeight.bold, title);

    }

    /**
     * Also sets the icon's content description to the title and makes the footer visible; the
     * footer must come from the four-argument constructor.
     */
    public void bindFooter(Context context) {

        Tools.applyLayoutSchemaBackground(context, icon, item);
        Tools.disableClickable(icon);
        title.setText(item.getTitle());

        Tools.applyPrimaryTextColor(context, title);
        Tools.applyFont(Tools.FontWeight.bold, title);

        icon.setContentDescription(item.getTitle());
        Tools.styleSkipButton(context, container, item.getTextRes());

        container.setOnClickListener(item.getClickListener());
        footer.setVisibility(View.VISIBLE);

    }

    /**
     * Reads colours from the app-wide config, colouring the title by state between the config's
     * alternative colour and the primary colour. The container gets a gradient background from the
     * text resource id.
     */
    public void bindThemed(Context context) {
        AppConfig config = App.getInstance().getConfig();

        Tools.applyLayoutSchemaBackground(context, icon, item);
        Tools.disableClickable(icon);
        title.setText(item.getTitle());

        Tools.applyPrimaryTextColor(context, title);
        Tools.applyFont(Tools.FontWeight.bold, title);

        icon.setContentDescription(item.getTitle());
        Tools.applyTextColorStates(
                context,
                config.getColorAlternativeArgb(),
                Tools.getColor(context, Tools.ColorRole.primaryColor),
                title
        );

        Tools.setGradientBackground(container, item.getTextRes());

        container.setOnClickListener(item.getClickListener());
        // Reverses any earlier hide(), which the other two bind methods do not do.
        container.setVisibility(View.VISIBLE);
    }

    public SchemaItemViewHolder(LinearLayout container, SvgImageView icon, TextView title, LinearLayout footer) {

        this.container = container;
        this.icon = icon;
        this.title = title;
        this.footer = footer;

        this.container.setOnClickListener(null);
        this.icon.setOnClickListener(null);
        this.title.setOnClickListener(null);
        this.footer.setOnClickListener(null);
    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    public void setItem(SchemaItem item) {
        this.item = item;
    }
}

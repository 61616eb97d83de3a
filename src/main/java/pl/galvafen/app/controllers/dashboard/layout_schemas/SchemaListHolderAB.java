/*
 * Holds one row for SchemaListAdapterAB: a container, an optional selector, an SVG image and a
 * title, styled per SchemaItem. bindSchema always sets the image, title, text colour, bold font
 * and description. It then uses the config's layout name to decide which view is styled and gets
 * the click listener: the main container for the text_category layout, the selector for any other.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.calendar.SvgImageView;

import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class SchemaListHolderAB extends RecyclerView.ViewHolder {

    private Context context;
    /**
     * Kept from the adapter; its layout is read again on every bind, unlike SchemaListHolder,
     * which copies the name once.
     */
    private AppConfig config;
    @BindView(R.id.sin)
    LinearLayout linearLayout;
    @BindView(R.id.sign_up_button)
    LinearLayout selector;
    @BindView(R.id.sizeX)
    SvgImageView imageView;
    @BindView(R.id.sizeY)
    TextView textView;


    public SchemaListHolderAB(View itemView, Context context, AppConfig config) {
        super(itemView);
        this.context = context;
        this.config=config;
        ButterKnife.bind(this, itemView);
    }

    public void bindSchema(SchemaItem schemaItem) {
        Tools.applyLayoutSchemaBackground(imageView.getContext(),imageView, schemaItem);
        Tools.disableClickable(imageView);
        textView.setText(schemaItem.getTitle());
        // This colour is set before the text_category branch applies its own colour states to the
        // same view.
        Tools.applyPrimaryTextColor(itemView.getContext(),textView);
        Tools.applyFont(Tools.FontWeight.bold,textView);
        imageView.setContentDescription(schemaItem.getTitle());

        if (config.getLayout().equals(context.getString(R.string.text_category))) {

            Tools.applyTextColorStates(context,config.getColorAlternativeArgb(),Tools.getRoleColor(context, Tools.ColorRole.primaryColor),textView);
            Tools.setGradientBackground(linearLayout,schemaItem.getTextRes());
            linearLayout.setOnClickListener(schemaItem.getClickListener());

        } else {
            // This branch needs the inflated layout to contain the selector, which the binding
            // leaves null when the id is absent.
            Tools.styleSkipButton(context, selector, schemaItem.getTextRes());
            selector.setOnClickListener(schemaItem.getClickListener());

        }

    }

    public void clearAnimation() {
        linearLayout.clearAnimation();
    }
}

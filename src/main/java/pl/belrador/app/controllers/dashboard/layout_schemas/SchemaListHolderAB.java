/*
 * Row holder for the A and B schema lists. bindItem always sets the icon, title, primary text
 * colour and bold font, and the layout key from the config decides the rest. For the B key, the
 * text gets colour states and the main layout gets the item's solid colour and takes clicks. For
 * any other key, the selector layout gets a filled dotted border in the item's colour and takes
 * the clicks.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belrador.app.R;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UiStyles;

public class SchemaListHolderAB extends RecyclerView.ViewHolder {

    @BindView(R.id.schema_a_item_main_view) LinearLayout linearLayout;
    @BindView(R.id.schema_a_menu_item_text) TextView textView;
    @BindView(R.id.schema_a_menu_item_image) SVGImageView imageView;
    @BindView(R.id.schema_a_item_linear_selector) LinearLayout selector;
    private Context context;
    private AppConfig config;

    public SchemaListHolderAB(View itemView, Context context, AppConfig config) {
        super(itemView);
        this.context = context;
        this.config = config;
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(SchemaItem schemaItem) {
        UiStyles.applySchemaBackground(imageView.getContext(), imageView, schemaItem);
        UiStyles.disableInteraction(imageView);
        textView.setText(schemaItem.getTitle());
        // Under the B key, this colour is replaced by the colour states set below.
        UiStyles.setPrimaryTextColor(itemView.getContext(), textView);
        UiStyles.applyFont(UiStyles.FontWeight.bold, textView);
        imageView.setContentDescription(schemaItem.getTitle());

        if (config.getLayout().equals(context.getString(R.string.uklad_b))) {
            UiStyles.setTextColorStates(context, config.getColorAlternativeValue(), UiStyles.getColor(context, UiStyles.ColorRole.primaryColor), textView);
            UiStyles.setSolidBackground(linearLayout, schemaItem.getColorBackground());
            linearLayout.setOnClickListener(schemaItem.getClickListener());

        } else {
            // selector is bound as optional, so any layout that reaches this branch must contain
            // it.
            UiStyles.setFilledDottedBorder(context, selector, schemaItem.getColorBackground());
            selector.setOnClickListener(schemaItem.getClickListener());
        }
    }

    public void clearAnimation() {
        // Called by SchemaListABAdapter when the row leaves the window.
        linearLayout.clearAnimation();
    }
}

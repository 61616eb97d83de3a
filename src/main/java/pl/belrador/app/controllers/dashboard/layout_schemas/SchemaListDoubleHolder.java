/*
 * Row holder for two schema items side by side, bound by Butter Knife to a left and a right cell.
 * bindItem styles each cell from its SchemaItem: icon background, title, text colour states, bold
 * font, cell colour and a click listener on the cell's layout. The left item must be present. The
 * right may be null, in which case the right cell is made invisible. The app config is read again
 * on every bind.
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
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaPair;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UiStyles;

public class SchemaListDoubleHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.schema_d_item_linear_layout) LinearLayout mainLinearLayout;
    @BindView(R.id.schema_d_item_linear_layout_first) LinearLayout linearLayoutOne;
    @BindView(R.id.schema_d_item_image_first) SVGImageView imageViewOne;
    @BindView(R.id.schema_d_item_text_first) TextView textViewOne;
    @BindView(R.id.schema_d_item_linear_layout_second) LinearLayout linearLayoutTwo;
    @BindView(R.id.schema_d_item_image_second) SVGImageView imageViewTwo;
    @BindView(R.id.schema_d_item_text_second) TextView textViewTwo;
    /**
     * Context of the parent list, used to resolve colours for the text states.
     */
    private Context context;

    public SchemaListDoubleHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(SchemaPair schemaPair){
        AppConfig appConfig = ThisApplication.getSettings().getAppInfo();
        //Left schema
        UiStyles.applySchemaBackground(itemView.getContext(), imageViewOne, schemaPair.getLeft());
        textViewOne.setText(schemaPair.getLeft().getTitle());
        // Text colour states take the alternative config colour first and the primary theme colour
        // second, the reverse of the order used in SchemaListHolder's constructor.
        UiStyles.setTextColorStates(context, appConfig.getColorAlternativeValue(), UiStyles.getColor(context, UiStyles.ColorRole.primaryColor), textViewOne);
        UiStyles.applyFont(UiStyles.FontWeight.bold, textViewOne);
        UiStyles.disableInteraction(imageViewOne);
        UiStyles.setSolidBackground(linearLayoutOne, schemaPair.getLeft().getColorBackground());

        imageViewOne.setContentDescription(schemaPair.getLeft().getTitle());
        // The listener goes on the whole cell layout, not on the image or the text.
        linearLayoutOne.setOnClickListener(schemaPair.getLeft().getClickListener());

        // Right schema
        if (schemaPair.getRight() != null) {
            linearLayoutTwo.setVisibility(View.VISIBLE);
            UiStyles.applySchemaBackground(itemView.getContext(), imageViewTwo, schemaPair.getRight());
            textViewTwo.setText(schemaPair.getRight().getTitle());
            UiStyles.setTextColorStates(context, appConfig.getColorAlternativeValue(), UiStyles.getColor(context, UiStyles.ColorRole.primaryColor), textViewTwo);
            UiStyles.applyFont(UiStyles.FontWeight.bold, textViewTwo);
            imageViewTwo.setContentDescription(schemaPair.getRight().getTitle());
            UiStyles.disableInteraction(imageViewTwo);
            UiStyles.setSolidBackground(linearLayoutTwo, schemaPair.getRight().getColorBackground());

            // When the second item is null the right cell is hidden, so a recycled holder does not
            // show its previous row's text, colour or listener.
            linearLayoutTwo.setOnClickListener(schemaPair.getRight().getClickListener());
        } else {
            // INVISIBLE, not GONE, keeps the empty right cell holding its space in the row layout.
            // The next bind that has a right item sets it VISIBLE again.
            linearLayoutTwo.setVisibility(View.INVISIBLE);
        }
    }
}

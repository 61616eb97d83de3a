/*
 * Holds one row that shows two schema items side by side, each slot being a container, an SVG
 * image and a title. The constructor binds the annotated fields to views in the row, then
 * bindSchema styles both slots from an ItemPair using the current AppConfig and Tools helpers and
 * sets each container's click listener. A missing second item leaves the second slot INVISIBLE,
 * which in Android still takes its layout space.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.startup.App;
import app.ui.calendar.SvgImageView;

import pl.galvafen.app.controllers.dashboard.layout_schemas.items.ItemPair;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class SchemaListDoubleHolder extends RecyclerView.ViewHolder {
    /**
     * Context passed in by the adapter, used for colours and text states; the image backgrounds
     * use itemView's context instead.
     */
    private Context context;
    @BindView(R.id.small)
    LinearLayout mainLinearLayout;
    @BindView(R.id.smallLabel)
    LinearLayout linearLayoutOne;
    @BindView(R.id.skip)
    SvgImageView imageViewOne;
    @BindView(R.id.snackbar_text)
    TextView textViewOne;
    @BindView(R.id.snackbar_action)
    LinearLayout linearLayoutTwo;
    @BindView(R.id.skip_btn)
    SvgImageView imageViewTwo;
    @BindView(R.id.snap)
    TextView textViewTwo;
    public SchemaListDoubleHolder(View itemView, Context context) {
        super(itemView);
        this.context=context;
        ButterKnife.bind(this,itemView);
    }
    /**
     * Fills both slots from the pair. The first item is assumed non-null. A null second item
     * hides the second slot and clears its click listener.
     */
    public void bindSchema(ItemPair pair) {
        // The config is fetched on every bind rather than stored by the constructor.
        AppConfig config = App.getSettings().getConfig();
        Tools.applyLayoutSchemaBackground(itemView.getContext(),imageViewOne, pair.getFirst());
        textViewOne.setText(pair.getFirst().getTitle());
        // The text colour states take the config's alternative colour and the primary role colour;
        // the same call is repeated for the second slot.
        Tools.applyTextColorStates(context,config.getColorAlternativeArgb(),Tools.getRoleColor(context, Tools.ColorRole.primaryColor),textViewOne);
        Tools.applyFont(Tools.FontWeight.bold,textViewOne);
        Tools.disableClickable(imageViewOne);
        Tools.setGradientBackground(linearLayoutOne,pair.getFirst().getTextRes());
        imageViewOne.setContentDescription(pair.getFirst().getTitle());
        linearLayoutOne.setOnClickListener(pair.getFirst().getClickListener());
        if(pair.getSecond()!=null) {
            // Made visible again on every bind because a recycled holder may have hidden this slot
            // for an earlier pair that had no second item.
            linearLayoutTwo.setVisibility(View.VISIBLE);
            Tools.applyLayoutSchemaBackground(itemView.getContext(),imageViewTwo, pair.getSecond());
            textViewTwo.setText(pair.getSecond().getTitle());
            Tools.applyTextColorStates(context,config.getColorAlternativeArgb(),Tools.getRoleColor(context, Tools.ColorRole.primaryColor),textViewTwo);
            Tools.applyFont(Tools.FontWeight.bold,textViewTwo);
            imageViewTwo.setContentDescription(pair.getSecond().getTitle());
            Tools.disableClickable(imageViewTwo);
            Tools.setGradientBackground(linearLayoutTwo,pair.getSecond().getTextRes());
            linearLayoutTwo.setOnClickListener(pair.getSecond().getClickListener());
        } else {
            // Clearing the listener stops a recycled row from still firing the click of an earlier
            // pair's second item.
            linearLayoutTwo.setOnClickListener(null);
            linearLayoutTwo.setVisibility(View.INVISIBLE);
        }
    }
}

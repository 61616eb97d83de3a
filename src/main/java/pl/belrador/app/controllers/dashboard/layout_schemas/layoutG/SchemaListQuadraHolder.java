/*
 * Sizes a square row from the display width and places each tile of a SchemaQuad, built by
 * UiStyles, as a square rotated 45 degrees. Each square is pulled half its side past one edge of
 * the container, so the four together form a diamond. ButterKnife binds the container in the
 * constructor, and each bind resets and refills it. The context must be a MainActivity, since bind
 * reads the display through it.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas.layoutG;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.utils.DensityUtils;
import pl.belrador.app.utils.UiStyles;

/*
Lays out up to four schema items as rotated squares forming a diamond.
*/
public class SchemaListQuadraHolder extends RecyclerView.ViewHolder {

    private Context context;

    @BindView(R.id.main_layout_container_g)
    RelativeLayout relativeLayoutDiamond;

    public SchemaListQuadraHolder(View itemView, Context context) {

        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Removes the tiles of any previous bind, then adds new ones, so a recycled holder shows only
     * the current quad. Tiles are added only as a chain: left needs bottom, top needs
     * left, and bottom-slot needs top.
     */
    public void bind(SchemaQuad diamond) {

        // Casts the context to MainActivity, so any other context type throws ClassCastException
        // here.
        Display display = ((MainActivity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);
        // With a 1080 px wide display, span is 972, rib is (int)(972 / 1.414...) = 687, and height
        // is 972.
        final int sizeIn = size.x;
        final double ratio = .9;

        double span = sizeIn * ratio;
        // side of a square whose diagonal equals the span
        int rib = (int) (span / Math.sqrt(2.0));
        int height = (int) span;

        // The row is made as tall as the display is wide, so the diamond area starts out square
        // before padding.
        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                sizeIn);

        relativeLayoutDiamond.setPadding(
                DensityUtils.dpToPx(context, 10),
                DensityUtils.dpToPx(context, 10),
                DensityUtils.dpToPx(context, 10),
                DensityUtils.dpToPx(context, 10)
        );

        relativeLayoutDiamond.setLayoutParams(parm);
        relativeLayoutDiamond.removeAllViews();

        // Quad slots and screen positions differ: bottom sits at the left edge, left at the right
        // edge, top at the top, and right at the bottom.
        if (diamond.getBottom() != null) {

            // In the 1080 px example, itemSize is 324 and itemInset is (972 - 687) / 2 = 142;
            // every tile gets these same two values.
            int itemSize = height / 3;
            int itemInset = (height - rib) / 2;

            View left = UiStyles.createSchemaGItem(
                    diamond.getBottom(), context, 1,
                    itemSize,
                    itemInset
            );

            // Rotation leaves the view's layout box unchanged, so placement below still uses the
            // unrotated rib by rib square.
            left.setRotation(-45.0f);

            RelativeLayout.LayoutParams paramChild = new RelativeLayout.LayoutParams(rib, rib);

            paramChild.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            paramChild.addRule(RelativeLayout.CENTER_VERTICAL);

            // negative margin pulls each rotated square half its size towards the edge
            int offset = (rib / 2) * -1;

            // For rib 687 the offset is -343, so the square starts 343 px beyond the left of the
            // padded content area.
            paramChild.setMargins(offset, 0, 0, 0);
            left.setLayoutParams(paramChild);
            relativeLayoutDiamond.addView(left);

            if (diamond.getLeft() != null) {

                View right = UiStyles.createSchemaGItem(
                        diamond.getLeft(), context, 2,
                        itemSize,
                        itemInset
                );

                right.setRotation(-45.0f);

                RelativeLayout.LayoutParams lpGl = new RelativeLayout.LayoutParams(rib, rib);

                // The same negative offset, applied as a right margin, mirrors the first tile
                // against the right edge.
                lpGl.setMargins(0, 0, offset, 0);
                lpGl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lpGl.addRule(RelativeLayout.CENTER_VERTICAL);
                right.setLayoutParams(lpGl);
                relativeLayoutDiamond.addView(right);

                if (diamond.getTop() != null) {

                    View top = UiStyles.createSchemaGItem(
                            diamond.getTop(), context, 3,
                            itemSize,
                            itemInset
                    );

                    top.setRotation(-45.0f);

                    RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(rib, rib);

                    // A negative top margin lifts this tile by half its side, matching the
                    // overhang of the side tiles.
                    rp.setMargins(0, offset, 0, 0);
                    rp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    rp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    top.setLayoutParams(rp);

                    relativeLayoutDiamond.addView(top);

                    if (diamond.getRight() != null) {

                        View bottom = UiStyles.createSchemaGItem(
                                diamond.getRight(), context, 4,
                                itemSize,
                                itemInset
                        );

                        bottom.setRotation(-45.0f);

                        RelativeLayout.LayoutParams lpGbl =
                                new RelativeLayout.LayoutParams(rib, rib);

                        // A negative bottom margin lets this last tile hang below the container by
                        // the same half side.
                        lpGbl.setMargins(0, 0, 0, offset);
                        lpGbl.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        lpGbl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        bottom.setLayoutParams(lpGbl);

                        relativeLayoutDiamond.addView(bottom);
                    }
                }
            }
        }
    }
}

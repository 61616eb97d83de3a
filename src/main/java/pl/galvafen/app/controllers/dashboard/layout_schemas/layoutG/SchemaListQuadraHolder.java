/*
 * Draws one SchemaItemQuad as up to four rotated boxes in a square area as tall as the screen is
 * wide. bind sizes everything from the display width, clears the views of the previous row, and
 * then adds boxes for left, right, top and bottom. The boxes are nested, so each one is added only
 * when every earlier position is present. The context must be a MainActivity, because bind casts
 * it to reach the window manager.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas.layoutG;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.utils.DensityUtils;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class SchemaListQuadraHolder extends RecyclerView.ViewHolder {

    private Context context;

    @BindView(R.id.menu_item_7_linear_selector)
    RelativeLayout relativeLayoutDiamond;

    public SchemaListQuadraHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The context is cast to MainActivity, so any other context throws ClassCastException here.
     */
    public void bind(SchemaItemQuad item) {
        WindowManager manager = ((MainActivity) context).getWindowManager();
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Width in pixels of the default display, e.g. 1080 on a 1080-pixel-wide screen.
        int w = point.x;

        double maxWidth = w * 0.9;
        // A square of side s rotated 45° has diagonal s·√2, so this side makes each diamond span
        // maxWidth. For w = 1080: maxWidth = 972 and boxWidth = (int)(972 / 1.414) = 687.
        int boxWidth = (int) (maxWidth / Math.sqrt(2));
        int boxHeight = (int) maxWidth;

        // The container is as tall as the screen is wide (1080 in the example), giving a square
        // area for the diamond layout.
        LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                w
        );


        // A recycled holder still has the boxes of its previous row, so they are removed before
        // new ones are added.
        relativeLayoutDiamond.removeAllViews();
        relativeLayoutDiamond.setPadding(
                DensityUtils.dpToPx(context, 10),
                DensityUtils.dpToPx(context,10),
                DensityUtils.dpToPx(context,10),
                DensityUtils.dpToPx(context,10)
                );
        relativeLayoutDiamond.setLayoutParams(relativeParams);

        // Boxes are rotated into diamonds and shifted half their width outward from each edge
        if (item.getLeft() != null) {


            SchemaItem itemL = item.getLeft();
            // The last two int arguments are the same for all four boxes: with boxHeight 972 and
            // boxWidth 687 they are 324 and (972 − 687) / 2 = 142. The third argument is the slot
            // number, 1 to 4.
            View boxOne = Tools.createSocialItemView(
                    itemL,
                    context,
                    1,
                    boxHeight /3,
                    (boxHeight - boxWidth) / 2
            );
            boxOne.setRotation(-45f);

            RelativeLayout.LayoutParams rlpOne = new RelativeLayout.LayoutParams(boxWidth, boxWidth);

            rlpOne.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rlpOne.addRule(RelativeLayout.CENTER_VERTICAL);
            // Half the box width as a negative margin, e.g. −343 for a 687-pixel box.
            int marginL = (0 - (boxWidth/2));
            rlpOne.setMargins(marginL,0,0,0);

            boxOne.setLayoutParams(rlpOne);
            relativeLayoutDiamond.addView(boxOne);


            // The right box is checked only inside the left branch, so a null left item leaves the
            // row empty.
            if (item.getRight() != null) {
                SchemaItem itemR = item.getRight();
                View boxTwo = Tools.createSocialItemView(
                        itemR,
                        context,
                        2,
                        boxHeight /3,
                        (boxHeight - boxWidth) / 2
                );
                boxTwo.setRotation(-45f);

                RelativeLayout.LayoutParams rlpTwo = new RelativeLayout.LayoutParams(boxWidth, boxWidth);
                rlpTwo.setMargins(0,0, (0-(boxWidth/2)),0);
                rlpTwo.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rlpTwo.addRule(RelativeLayout.CENTER_VERTICAL);


                boxTwo.setLayoutParams(rlpTwo);
                relativeLayoutDiamond.addView(boxTwo);

                if (item.getTop() != null) {
                    SchemaItem itemT = item.getTop();
                    View boxThree = Tools.createSocialItemView(
                            itemT,
                            context,
                            3,
                            boxHeight /3,
                            (boxHeight - boxWidth) / 2
                    );
                    boxThree.setRotation(-45f);

                    RelativeLayout.LayoutParams rlpThree = new RelativeLayout.LayoutParams(boxWidth, boxWidth);
                    rlpThree.setMargins(0,(0-(boxWidth/2)),0,0);
                    rlpThree.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    rlpThree.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                    boxThree.setLayoutParams(rlpThree);
                    relativeLayoutDiamond.addView(boxThree);

                    if (item.getBottom() != null) {
                        SchemaItem itemB = item.getBottom();
                        View boxFour = Tools.createSocialItemView(
                                itemB,
                                context,
                                4,
                                boxHeight /3,
                                (boxHeight - boxWidth) / 2
                        );
                        boxFour.setRotation(-45f);
                        RelativeLayout.LayoutParams rlpFour = new RelativeLayout.LayoutParams(boxWidth, boxWidth);
                        rlpFour.setMargins(0,0,0, (0-(boxWidth/2)));
                        rlpFour.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        rlpFour.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                        boxFour.setLayoutParams(rlpFour);
                        relativeLayoutDiamond.addView(boxFour);
                    }

                }

            }

        }

    }

}

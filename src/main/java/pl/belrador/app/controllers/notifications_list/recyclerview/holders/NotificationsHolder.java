/*
 * Displays one notification row: the constructor binds the views through ButterKnife and styles
 * them once, and the NotificationItemView setters then put in title, text, date, photo and tag
 * chips. Text setters write straight to their views, setDate posts its write to the activity's UI
 * thread, setImage loads the photo through Glide into an ImageTarget, and setTags builds a chip
 * for each tag id found in the local Realm database. Because a holder is reused for many
 * positions, each setter replaces what an earlier binding left behind.
 */
package pl.belrador.app.controllers.notifications_list.recyclerview.holders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.realm.RealmQuery;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.controllers.notifications_list.NotificationsPresenter;
import pl.belrador.app.utils.UiStyles;

public class NotificationsHolder extends RecyclerView.ViewHolder implements NotificationItemView {
    private NotificationsPresenter presenter;
    private Context context;
    /**
     * The last Glide target handed out, kept so the next setImage can cancel it before starting a
     * new load.
     */
    private ImageTarget imageTarget;

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("mobi-PL"));

    @BindView(R.id.notifications_image)
    protected ImageView photo;

    @BindView(R.id.notifications_title)
    protected TextView title;

    @BindView(R.id.notifications_description)
    protected TextView description;

    @BindView(R.id.notifications_text_expired)
    protected TextView date;

    @BindView(R.id.notifications_divider)
    protected View divider;

    @BindView(R.id.notifications_container)
    protected LinearLayout container;

    @BindView(R.id.notifications_color_container)
    protected LinearLayout containerColor;

    @BindView(R.id.notification_chip_group)
    protected ChipGroup chipGroup;



    public NotificationsHolder(View view, Context context, NotificationsPresenter presenter) {
        super(view);
        // Must come first: every bound field used below is null until this call fills it from the
        // view.
        ButterKnife.bind(this, view);

        this.context = context;
        this.presenter = presenter;

        this.containerColor.setBackgroundColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.kolor2));

        UiStyles.setScaledTextSize(itemView.getContext(), 1, new TextView[]{title, description});
        
        UiStyles.setScaledTextSize(itemView.getContext(), .85f, new TextView[]{date});

        UiStyles.applyFont(UiStyles.FontWeight.bold,title);
        UiStyles.applyFont(UiStyles.FontWeight.light, date);
        UiStyles.applyFont(UiStyles.FontWeight.regular,description);

        UiStyles.setPrimaryTextColor(itemView.getContext(),title,description,date);


        divider.setBackgroundColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.primaryColor));

        chipGroup.removeAllViews();

    }

    @Override
    public void setDescription(String s) {
        description.setText(s);
    }

    @Override
    public void setDate(String s) {

        ((MainActivity)context).runOnUiThread(() -> {
            // The posted task may run later, so the null check skips the write if unbind has
            // cleared the date field by then.
            if (date!=null) {
                // The label from string resources and the value are joined with one space, so
                // label L and value V show as "L V".
                date.setText(container.getContext().getString(R.string.notification_date_text) + " "+s);
            }
        });


    }

    @Override
    public void clearAnimation() {
        container.clearAnimation();
    }

    @Override
    public void setImage(String s) {
                // Clearing the previous target cancels its pending request, so an old image cannot
                // arrive after the row has been rebound to another item.
                if (imageTarget != null) {
                    Glide.with(photo.getContext()).clear(imageTarget);
                }
                // A fresh target for each call ties this load to the current binding; the image is
                // center-cropped, and ImageTarget shows or hides the photo when the load ends.
                imageTarget = new ImageTarget(this);
                Glide.with(photo.getContext()).load(s)
                        .apply(new RequestOptions().centerCrop())
                        .into(imageTarget);


    }


    @Override
    public void setTags(List<Integer> list) {

        // Removing earlier chips first stops a reused row from piling up tags from a previous
        // item.
        chipGroup.removeAllViews();

        for (Integer tag : list) {

            Chip chip = new Chip(itemView.getContext());
            // Look up the tag by id in the local Realm database
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmQuery<Tag> query = realm.where(Tag.class);
            query.equalTo("id", tag);
            // findFirst returns the first Tag whose id equals the tag id, or null when none
            // matches, and an unmatched id adds no chip.
            Tag foundTag = query.findFirst();
            realm.commitTransaction();

            if (foundTag != null){
                chip.setText(foundTag.getName());
                // All four states map to the same tag colour, so the background keeps that colour
                // whether the chip is enabled, disabled, unchecked or pressed.
                int[][] states = new int[][] {
                        new int[] { android.R.attr.state_enabled},
                        new int[] {-android.R.attr.state_enabled},
                        new int[] {-android.R.attr.state_checked},
                        new int[] { android.R.attr.state_pressed}
                };

                int[] colors = new int[] {
                        foundTag.getColor(),
                        foundTag.getColor(),
                        foundTag.getColor(),
                        foundTag.getColor()
                };

                ColorStateList myList = new ColorStateList(states, colors);

                chip.setChipBackgroundColor(myList);
                chip.setChecked(true);
                chip.setHeight((int) itemView.getContext().getResources().getDimension(R.dimen.notification_chip_height));
                // getDimension returns pixels as a float, and the cast truncates them, so 8.7 px
                // becomes 8.
                chip.setPadding((int) itemView.getContext().getResources().getDimension(R.dimen.notification_chip_padding_sides),
                        (int) itemView.getContext().getResources().getDimension(R.dimen.notification_chip_padding),
                        (int) itemView.getContext().getResources().getDimension(R.dimen.notification_chip_padding_sides),
                        (int) itemView.getContext().getResources().getDimension(R.dimen.notification_chip_padding));
                // COMPLEX_UNIT_PX applies the pixel value from getDimension as it is, with no
                // second scaling by density.
                chip.setTextSize(TypedValue.COMPLEX_UNIT_PX,itemView.getContext().getResources().getDimension(R.dimen.notification_chip_text));
                chip.setGravity(Gravity.CENTER);
                chip.setChipCornerRadius(15f);

                // The chip is added before its layout params are read, because getLayoutParams
                // stays null until a parent assigns them.
                chipGroup.addView(chip);

                ViewGroup.LayoutParams params = chip.getLayoutParams();

                params.height = (int) itemView.getContext().getResources().getDimension(R.dimen.notification_chip_height);
                chip.setLayoutParams(params);


                UiStyles.applyFont(UiStyles.FontWeight.light,chip);
                UiStyles.setPrimaryTextColor(itemView.getContext(),chip);
                chip.invalidate();
                chip.requestLayout();
            }
            // Closed in every iteration, found or not, which balances this tag's
            // getDefaultInstance call; foundTag is read only before this point, since a Realm
            // object cannot be used once its Realm is closed.
            realm.close();



        }

    }

    @Override
    public void setTitle(String s) {
        title.setText(s);
    }

    @Override
    public void startAnimation(AlphaAnimation alphaAnimation) {
        container.startAnimation(alphaAnimation);
    }
}

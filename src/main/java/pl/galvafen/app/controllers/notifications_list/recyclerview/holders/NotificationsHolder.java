/*
 * Displays one notification row and exposes it to the presenter through NotificationItemView
 * setters. The constructor binds the views, then sets colors, font sizes and faces once per
 * holder, so later binds only change text, image, chips and animation. setImage hands loading to
 * Glide with a PhotoTarget, which shows or hides the photo. setTags rebuilds the chip group by
 * querying the default Realm for each tag id, and setDate posts its text through the MainActivity
 * UI thread.
 */
package pl.galvafen.app.controllers.notifications_list.recyclerview.holders;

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

import c.a.a.Glide;
import c.a.a.f.RequestOptions;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.realm.RealmQuery;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.category_coupons.list.model.RealmTag;
import pl.galvafen.app.controllers.notifications_list.NotificationsPresenter;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class NotificationsHolder extends RecyclerView.ViewHolder implements NotificationItemView {

    @BindView(R.id.playButton)
    protected ImageView photo;
    @BindView(R.id.position)
    protected TextView title;
    @BindView(R.id.planner_text_near)
    protected TextView description;
    @BindView(R.id.policy_btn)
    protected TextView date;
    @BindView(R.id.planner_text_title)
    protected View divider;
    @BindView(R.id.planner_remove_button)
    protected LinearLayout container;
    @BindView(R.id.planner_next_btn)
    protected LinearLayout containerColor;
    @BindView(R.id.planView)
    protected ChipGroup chipGroup;


    /**
     * Must be a MainActivity, because setDate casts it to reach the UI thread and any other
     * Context throws ClassCastException there.
     */
    private Context context;

    private NotificationsPresenter presenter;

    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("mobi-PL"));
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    public NotificationsHolder(View v, Context context, NotificationsPresenter presenter) {
        super(v);
        // Must run before the styling below, which reads the bound fields.
        ButterKnife.bind(this, v);
        this.context = context;
        this.presenter = presenter;

        containerColor.setBackgroundColor(Tools.getColor(itemView.getContext(), Tools.ColorRole.kolor2));
        Tools.scaleTextSize(itemView.getContext(), 1.0f, new TextView[]{title, description});
        Tools.scaleTextSize(itemView.getContext(), 0.85f, new TextView[]{date});
        Tools.applyFont(Tools.FontWeight.bold, title);
        Tools.applyFont(Tools.FontWeight.light, date);
        Tools.applyFont(Tools.FontWeight.regular, description);
        Tools.applyPrimaryTextColor(itemView.getContext(), new TextView[]{title, description, date});
        divider.setBackgroundColor(Tools.getColor(itemView.getContext(), Tools.ColorRole.primaryColor));

        chipGroup.removeAllViews();
    }

    @Override
    public void setDescription(String description) {
        this.description.setText(description);
    }

    @Override
    public void setDate(String date) {
        ((MainActivity) context).runOnUiThread(() -> {
            if (this.date != null) {
                // For date "today", the text is the resource string followed by " today".
                this.date.setText(container.getContext().getString(R.string.mtrl_chip_close_icon_content_description) + " " + date);
            }
        });
    }

    @Override
    public void clearAnimation() {
        container.clearAnimation();
    }

    @Override
    public void setImage(String imageUrl) {
        // Loading into PhotoTarget instead of the ImageView lets the target set visibility as well
        // as the drawable.
        Glide.with(photo.getContext())
                .load(imageUrl)
                .apply(new RequestOptions().b())
                .into(new PhotoTarget(this));
    }

    @Override
    public void setTags(List<Integer> tags) {
        // Holders are reused, so chips from the previous item are removed before new ones are
        // added.
        chipGroup.removeAllViews();
        // An empty list leaves the group empty; tags itself must not be null.
        for (Integer tagId: tags) {
            Chip chip = new Chip(
                    itemView.getContext());
            // Each id opens the default Realm instance and runs its own query.
            Realm realm = Realm.getDefaultInstance();
            realm.a();
            RealmQuery<RealmTag> query = realm.where(RealmTag.class);
            query.a("id", tagId);
            RealmTag tag = query.b();
            realm.d();
            // Ids with no query result add no chip, so there can be fewer chips than ids.
            if (tag != null) {
                chip.setText(tag.getName());

                // All four state sets map to the tag's color, so the chip background stays that
                // color in every state.
                int[][] states = new int[][]{new int[]{android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_pressed}};
                int[] colorss = new int[]{tag.getColor(), tag.getColor(), tag.getColor(), tag.getColor()};
                ColorStateList colorStateList = new ColorStateList(states, colorss);

                chip.setChipBackgroundColor(colorStateList);
                chip.setChecked(true);

                chip.setHeight(((int) itemView.getContext().getResources().getDimension(R.dimen.notification_chip_height_medium)));
                chip.setPadding(((int) itemView.getContext().getResources().getDimension(R.dimen.notification_chip_text)), ((int) itemView.getContext().getResources().getDimension(R.dimen.notification_chip_padding_sides)),
                        ((int) itemView.getContext().getResources().getDimension(R.dimen.notification_chip_text)), ((int) itemView.getContext().getResources().getDimension(R.dimen.notification_chip_padding_sides))
                );
                // getDimension returns pixels, hence COMPLEX_UNIT_PX, which keeps the size from
                // being scaled a second time.
                chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(butterknife.R.dimen.notification_content_margin_start));
                chip.setGravity(Gravity.CENTER);


                chip.setChipCornerRadius(15f);


                // The chip is added before its layout params are read, because the group assigns
                // them on addView and reading them earlier could give null.
                chipGroup.addView(chip);
                ViewGroup.LayoutParams params = chip.getLayoutParams();
                params.height = ((int) itemView.getContext().getResources().getDimension(R.dimen.notification_chip_height_medium));
                chip.setLayoutParams(params);

                Tools.applyFont(Tools.FontWeight.light, chip);
                Tools.applyPrimaryTextColor(itemView.getContext(), new TextView[]{chip});
                chip.invalidate();
                chip.requestLayout();
            }
        }
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void startAnimation(AlphaAnimation anim) {
        // Animations run on the container, so clearAnimation on the same view stops them.
        container.startAnimation(anim);
    }
}

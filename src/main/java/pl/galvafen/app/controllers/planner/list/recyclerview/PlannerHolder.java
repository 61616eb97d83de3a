/*
 * Holds the views of one planner row and fills them when the presenter calls the PlannerItemView
 * methods. bind styles the texts, background and icons from role colours and icon files, and
 * records the row position. getId, the remove listener and the entry animation read that position,
 * so bind must run before them. setTitle and setImage post their work through runOnUiThread, which
 * needs the context to be a MainActivity. A row click opens an ItemController for the item id, and
 * the remove icon hands the position and id back to the presenter.
 */
package pl.galvafen.app.controllers.planner.list.recyclerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.d.c.c_2;

import app.controller.ScreenConfig;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.nested.details.ItemController;
import pl.galvafen.app.controllers.planner.list.PlannerListPresenter;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class PlannerHolder extends RecyclerView.ViewHolder implements PlannerItemView {

    @BindView(R.id.quiz_list_recycler_view)
    protected ConstraintLayout container;

    @BindView(R.id.quiz_text_points)
    protected TextView title;

    @BindView(R.id.quiz_location_button)
    protected ImageView image;

    @BindView(R.id.quiz_text_contener)
    protected ImageView removeImage;

    @BindView(R.id.quiz_score_layout)
    protected ImageView nearButton;

    @BindView(R.id.quiz_text_near)
    protected TextView nearDistance;

    @BindView(R.id.color_container)
    protected View divider;

    /**
     * Boxed and null until bind sets it, so animateEntry and getId depend on bind having run
     * first.
     */
    private Integer position;

    private Context context;

    private PlannerListPresenter controller;

    public PlannerHolder(View itemView, Context context, PlannerListPresenter controller) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.controller = controller;
    }

    @Override
    public void bind(int position) {

        Tools.scaleTextSize(itemView.getContext(),1.0f, nearDistance);
        Tools.scaleTextSize(itemView.getContext(),1.1f, title);
        Tools.applyFont(Tools.FontWeight.bold, title, nearDistance);
        Tools.applyPrimaryTextColor(itemView.getContext(), title, nearDistance);
        title.setTextColor(Tools.getRoleColor(itemView.getContext(),Tools.ColorRole.primaryColor));
        nearDistance.setTextColor(Tools.getRoleColor(itemView.getContext(),Tools.ColorRole.primaryColor));
        container.setBackgroundColor(Tools.getRoleColor(itemView.getContext(),Tools.ColorRole.alternativeColor));
        divider.setBackgroundColor(Tools.getRoleColor(itemView.getContext(),Tools.ColorRole.primaryColor));
        Tools.setFileBackground(this.itemView.getContext(), removeImage, AppConfig.getIconFile(IconType.i_planner_remove));
        Tools.setFileBackground(this.itemView.getContext(), nearButton, AppConfig.getIconFile(IconType.i_planner_localization_arrow));
        this.position = position;
    }

    public void animateEntry() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, View.ALPHA, 0, 1);
        // Fade length cycles every five rows, so neighbouring rows finish one after another:
        // position 0 gives 600 ms, position 3 gives 400*3+600 = 1800 ms, and position 5 gives 600
        // ms again. Both scale animators always take 600 ms.
        animator.setDuration(400 * (position % 5) + 600);
        ObjectAnimator yAnimator =ObjectAnimator.ofFloat(container,"scaleX",  0.8f,1f);
        yAnimator.setDuration(600);
        ObjectAnimator yyAnimator =ObjectAnimator.ofFloat(container,"scaleY", 0.8f,1f);
        yyAnimator.setDuration(600);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator,yAnimator,yyAnimator);
        animatorSet.start();
    }

    @Override
    public void clearAnimation() {
        container.clearAnimation();
    }

    @Override
    public void setDistance(Float distance) {
        // Prints two decimals and a KM suffix, so 3.456f becomes "3.46 KM". The decimal separator
        // follows the default locale.
        nearDistance.setText(String.format("%.02f", distance) + " KM");
    }

    @Override
    public Long getId() {
        return controller.getItemId(position);
    }

    @Override
    public void setImage(String image) {

        ((MainActivity)context).runOnUiThread(() -> {
            // The check skips the work when the bindings were cleared before the posted task ran.
            if (this.image != null)
                c.a.a.e_2.b(context.getApplicationContext())
                        .a(image)
                        .a(c_2.c())
                        .a(c.a.a.f.h_2.S())
                        .a(this.image);
        });
    }

    @Override
    public void setTitle(String title) {
        ((MainActivity)context).runOnUiThread(() -> {
            if (this.title != null)
                this.title.setText(title);
        });
    }

    @Override
    public void setClickListeners(Long id, Context context) {
        // Both lambdas capture the id and the context given here, so a recycled row needs this
        // call again to point at its new item.
        container.setOnClickListener(v -> {
            ((MainActivity) context).showScreen(new ScreenConfig(new ItemController().withId(id.intValue()), "ItemController", true, false, true));
        });

        removeImage.setOnClickListener(v -> {
            // The position field is read at click time, not when the listener was set, so the
            // value comes from the latest bind.
            controller.removeItem(position, id);
        });
    }

    @Override
    public void startAnimation(AlphaAnimation anim) {
        // The given AlphaAnimation and the animator set from animateEntry both act on the
        // container at the same time.
        container.startAnimation(anim);
        animateEntry();
    }
}

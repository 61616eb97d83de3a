/*
 * Operations the planner list presenter uses to fill, animate and identify one row without
 * depending on the holder class; PlannerHolder implements them.
 */
package pl.belrador.app.controllers.planner.list.recyclerview;

import android.content.Context;
import android.view.animation.AlphaAnimation;

public interface PlannerItemView {
    void setImage(String uri);

    void setTitle(String s);

    void bindActions(Long id, Context context);

    void bindPosition(int position);

    void startAnimation(AlphaAnimation animation);

    Long getId();

    void clearAnimation();

    void setDistance(Float distance);
}

/*
 * Calls made on one planner row: fill its texts and image, set listeners, bind a position, run or
 * clear animation, and read its id.
 */
package pl.galvafen.app.controllers.planner.list.recyclerview;

import android.content.Context;
import android.view.animation.AlphaAnimation;

public interface PlannerItemView {

        void setDistance(Float distance);

        Long getId();

        void setImage(String image);

        void setTitle(String title);

        void clearAnimation();

        void setClickListeners (Long id, Context context);

        void bind(int position);

        void startAnimation(AlphaAnimation anim);
}

/*
 * Connects the holder's view fields to views in the row by id and disconnects them again. The
 * constructor looks up each required view and assigns it, and fails if an id is missing or has the
 * wrong type. unbind clears every field and the holder reference, so a second unbind throws.
 */
package pl.galvafen.app.controllers.quiz.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class QuizzesHolder_ViewBinding implements Unbinder {

    private QuizzesHolder holder;

    public QuizzesHolder_ViewBinding(QuizzesHolder holder, View view) {
        this.holder = holder;
        holder.photo = Utils.findRequiredViewAsType(view, R.id.save_image_matrix, "field 'photo'", ImageView.class);
        holder.nearBtn = Utils.findRequiredViewAsType(view, R.id.scan_dialog_container_send, "field 'nearBtn'", ImageView.class);
        holder.locationBtn = Utils.findRequiredViewAsType(view, R.id.scan_dialog_container_qr, "field 'locationBtn'", ImageView.class);
        holder.titleQuiz = Utils.findRequiredViewAsType(view, R.id.schema_a_item_main_view, "field 'titleQuiz'", TextView.class);
        holder.container = Utils.findRequiredViewAsType(view, R.id.row, "field 'container'", ConstraintLayout.class);
        holder.nearDistance = Utils.findRequiredViewAsType(view, R.id.scan_dialog_text, "field 'nearDistance'", TextView.class);
        // shadow is looked up as a plain View, so any view type with that id is accepted.
        holder.shadow = Utils.findRequiredView(view, R.id.scan_dialog_qr, "field 'shadow'");
        holder.goTo = Utils.findRequiredViewAsType(view, R.id.satellite, "field 'goTo'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuizzesHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        target.photo = null;
        target.nearBtn = null;
        target.locationBtn = null;
        target.titleQuiz = null;
        target.container = null;
        target.nearDistance = null;
        target.shadow = null;
        target.goTo = null;
    }
}

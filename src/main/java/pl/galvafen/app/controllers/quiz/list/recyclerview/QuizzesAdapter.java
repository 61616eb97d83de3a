/*
 * Adapter for the quiz rows that keeps no data of its own: the count, the binding and the item
 * animation all come from QuizListPresenter. Each row view is inflated from route_item and wrapped
 * in a QuizzesHolder that shares the adapter's context and presenter.
 */
package pl.galvafen.app.controllers.quiz.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.galvafen.app.controllers.quiz.list.QuizListPresenter;
import pl.belrador.app.R;

public class QuizzesAdapter extends RecyclerView.Adapter<QuizzesHolder> {

    private final QuizListPresenter presenter;
    private Context context;

    public QuizzesAdapter(QuizListPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(QuizzesHolder itemViewHolder, int position) {
        // Binding runs before the animation call, and both get this row's adapter position.
        this.presenter.bindQuiz(position, itemViewHolder, this.context);
        this.presenter.animateItem(position, itemViewHolder);
    }

    @Override
    public int getItemCount() {
        return this.presenter.getQuizCount();
    }

    @Override
    public QuizzesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params and leaves
        // attaching it to RecyclerView.
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.route_item, parent, false);

        return new QuizzesHolder(root, this.context, this.presenter);
    }

    @Override
    public void onViewDetachedFromWindow(QuizzesHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Once the row leaves the window, the presenter is asked to clear its animation.
        presenter.clearItemAnimation(holder);
    }
}

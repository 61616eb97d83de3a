/*
 * Adapts the quiz list for a RecyclerView by handing item count, binding and per-row animation to
 * QuizListPresenter, which owns the data. Each row is a QuizzesHolder inflated from the quiz_item
 * layout and given the same presenter and context.
 */
package pl.belrador.app.controllers.quiz.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.belrador.app.R;
import pl.belrador.app.controllers.quiz.list.QuizListPresenter;

public class QuizzesAdapter extends RecyclerView.Adapter<QuizzesHolder> {

    private final QuizListPresenter listener;
    private Context context;

    public QuizzesAdapter(QuizListPresenter listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(QuizzesHolder holder, int position) {
        listener.bindQuizItem(position, holder, context);
        listener.animateItem(position, holder);
    }

    @Override
    public int getItemCount() {
        return listener.getItemCount();
    }

    @Override
    public QuizzesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_item, parent, false);
        return new QuizzesHolder(view, context, listener);
    }

    @Override
    public void onViewDetachedFromWindow(QuizzesHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Hands the detached holder to the presenter so its animation is cleared, and a recycled
        // row does not carry on an animation from its earlier position.
        listener.clearItemAnimation(holder);
    }
}

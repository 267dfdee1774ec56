/*
 * Reads the question texts once in the constructor and binds one row per text. Each bind sets a
 * new click listener that passes the bound position to the registered listener.
 */
package cn.velvivel.yihaofang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.utils.StringUtils;

/**
 * List of the common questions from R.array.question_list, one row each. A tap reports the row's
 * position, which is also the index of its answer in R.array.answer.
 */
public class HelpAndFeedBackQuestionListAdapter extends RecyclerView.Adapter<HelpAndFeedBackQuestionListAdapter.QuestionViewHolder> {

    private final String[] questions;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public HelpAndFeedBackQuestionListAdapter() {
        // Read once, so the rows stay fixed for the adapter's life, and nothing here needs
        // notifying.
        questions = StringUtils.getArray(R.array.question_list);
    }

    public interface OnRecyclerViewItemClickListener {
        void OnItemClicked(int position);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.views_item_help_question, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, final int position) {
        // The position indexes the array directly, and the row count comes from the same array.
        holder.tvQuestion.setText(questions[position]);
        // The bind-time position stays valid because the question array never changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.OnItemClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.length;
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestion;

        QuestionViewHolder(View itemView) {
            super(itemView);
            tvQuestion = (TextView) itemView.findViewById(R.id.tv_help_question);
        }
    }
}

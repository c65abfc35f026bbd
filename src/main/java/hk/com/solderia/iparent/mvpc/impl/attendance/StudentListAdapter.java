/*
 * Backs a RecyclerView of student cells under one hint header. The owning StudentListViewImpl sets
 * the item count, the hint and the selection, picks the view type of each position and prepares
 * each new student cell. The cells show their student by index; the adapter only maps positions to
 * those indexes and marks the selected one.
 */
package hk.com.solderia.iparent.mvpc.impl.attendance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.iparent.R;

/**
 * The hint header at position 0, then one StudentItemViewImpl per student: the student at index i
 * is at position i + 1.
 */
class StudentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final StudentListViewImpl mListView;
    private String mHint;
    /**
     * Row count including the header row, so it is one more than the number of students shown.
     */
    private int mCount;
    /**
     * -1 selects no cell, since no position maps to it.
     */
    private int mSelectedIndex = -1;

    StudentListAdapter(StudentListViewImpl listView) {
        mListView = listView;
    }

    void setHint(String hint) {
        mHint = hint;
        // With no rows there is no header at position 0 to refresh.
        if (mCount > 0) {
            notifyItemChanged(0);
        }
    }

    void clearCount() {
        // Neither count change notifies the RecyclerView; the caller must do that itself.
        mCount = 0;
    }

    void addCount(int count) {
        mCount += count;
    }

    void selectStudent(int index) {
        mSelectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        return mListView.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.internal_attendance_student_list_header, parent, false);
        } else {
            StudentItemViewImpl itemView = new StudentItemViewImpl(parent.getContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mListView.setupStudentItemView(itemView);
            view = itemView;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ((TextView) holder.itemView).setText(mHint);
            return;
        }
        StudentItemViewImpl itemView = (StudentItemViewImpl) holder.itemView;
        itemView.display(position - 1);
        // Example: mSelectedIndex 2 marks the cell at position 3 and leaves every other cell
        // unselected, which is why selectStudent rebinds all rows.
        itemView.setSelected(position - 1 == mSelectedIndex);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The header row is a plain TextView with nothing to release.
        if (holder.itemView instanceof StudentItemViewImpl) {
            ((StudentItemViewImpl) holder.itemView).releaseResources();
        }
    }
}

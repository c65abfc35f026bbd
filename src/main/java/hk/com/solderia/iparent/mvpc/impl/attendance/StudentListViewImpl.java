/*
 * A FrameLayout holding a RecyclerView laid out as a three-column grid, where position 0 is a
 * header that fills a whole row. It creates a StudentListAdapter with this view and keeps it in
 * mAdapter. Count changes go through Runner.runOnUiThread and tell the adapter the exact ranges
 * removed or inserted. getItemViewType gives the header type 0 and every other position type 1.
 * setupStudentItemView passes each item view it is given to the callback registered by the caller.
 */
package hk.com.solderia.iparent.mvpc.impl.attendance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.backend.util.runner.Runner;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.mvpc.attendance.StudentListView;

public class StudentListViewImpl extends FrameLayout implements StudentListView {

    private StudentListAdapter mAdapter;
    /**
     * Callback that wires each student item view; it may be null until a caller registers one.
     */
    private SetupStudentItemView mSetupStudentItemView;

    public StudentListViewImpl(@NonNull Context context) {
        super(context);
        init(context);
    }

    public StudentListViewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StudentListViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public StudentListViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.internal_attendance_student_list, this, true);

        RecyclerView recycler = findViewById(R.id.attendance_student_recycler);
        // The adapter receives this view and is kept, since clear, addItem, setHint and
        // selectStudent all act on it.
        recycler.setAdapter(mAdapter = new StudentListAdapter(this));

        // The 3 columns here must match the 3 returned for the header span below. For example,
        // position 0 fills row one, and positions 1 to 3 share row two.
        GridLayoutManager lm = new GridLayoutManager(context, 3);

        // The first position is the header and spans the full row.
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 3 : 1;
            }
        });

        recycler.setLayoutManager(lm);
    }

    @Override
    public StudentListView setupStudentItemView(SetupStudentItemView setupStudentItemView) {
        mSetupStudentItemView = setupStudentItemView;
        return this;
    }

    @Override
    public StudentListView setHint(final String title) {
        Runner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setHint(title);
            }
        });
        return this;
    }

    @Override
    public StudentListView clear() {
        Runner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old count is read before clearing, so the removal covers every row. With 7
                // items it reports positions 0 to 6 removed.
                int oldCount = mAdapter.getItemCount();
                mAdapter.clearCount();
                mAdapter.notifyItemRangeRemoved(0, oldCount);
            }
        });
        return this;
    }

    @Override
    public StudentListView addItem(final int count) {
        Runner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The insert starts at the old end. With 4 items, addItem(3) reports positions 4,
                // 5 and 6 inserted.
                int oldCount = mAdapter.getItemCount();
                mAdapter.addCount(count);
                mAdapter.notifyItemRangeInserted(oldCount, count);
            }
        });
        return this;
    }

    @Override
    public StudentListView selectStudent(int position) {
        // Unlike the count changes, this call is not posted through Runner.runOnUiThread.
        mAdapter.selectStudent(position);
        return this;
    }

    int getItemViewType(int position) {
        // Type 0 is the full-width header at position 0; every other position is a student (type
        // 1).
        return (position == 0) ? 0 : 1;
    }

    void setupStudentItemView(StudentItemView itemView) {
        // With no callback registered, the item view is left without its Display, release and
        // click handlers.
        if(mSetupStudentItemView != null) {
            mSetupStudentItemView.onSetupStudentItemView(itemView);
        }
    }
}

/*
 * Displays groups of class schedule records as a vertical RecyclerView, with a text view for the
 * empty state. setGroup turns each list of records into one item tied to a center looked up from
 * those records. It then builds a fresh adapter and passes it on with the list and the empty view.
 * The filter methods delegate to that adapter. Most setters route their change through
 * Ui.runOnUiThread and return this so calls can be chained.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.classgrouplist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.ScheduledClassRecord;
import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.classschedule.classgrouplist.ClassScheduleClassGroupItemView;
import hk.com.solderia.ischool.ui.classschedule.classgrouplist.ClassScheduleClassGroupListView;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import java.util.List;

public class ClassScheduleClassGroupListViewImpl extends FrameLayout implements ClassScheduleClassGroupListView {

    private RecyclerView                recyclerView;
    /**
     * Shown by showEmpty, hidden by hideEmpty and given its text by setEmptyTitle; setGroup also
     * passes it to updateItems with the list.
     */
    private TextView                    mEmptyView;

    /**
     * Null until the first setGroup call, and replaced with a new instance on every later one.
     */
    ClassScheduleClassGroupListAdapter mAdapter;
    /**
     * Optional callback, null until setupClassGroupItemView is called; setupItemView skips it
     * while null.
     */
    private SetupClassGroupItemView     mSetupClassGroupItemView;

    /**
     * Each title is written by its matching setter inside a Ui.runOnUiThread runnable.
     */
    String classTimeTitle;
    String subjectNameTitle;
    String instructorNameTitle;
    String classroomTitle;
    String studentCountTitle;

    /**
     * Every constructor ends in init, so the child views exist whichever way the view is created.
     */
    public ClassScheduleClassGroupListViewImpl(@NonNull final Context context) {
        super(context);
        init(context);
    }

    public ClassScheduleClassGroupListViewImpl(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleClassGroupListViewImpl(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ClassScheduleClassGroupListViewImpl(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(@NonNull final Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // which is why the findViewById calls right after can find them.
        LayoutInflater.from(context).inflate(R.layout.class_schedule_class_group_list, this, true);

        recyclerView = findViewById(R.id.class_schedule_class_group_list_list);
        mEmptyView = findViewById(R.id.class_schedule_class_group_list_empty);

        // LinearLayoutManager defaults to vertical; no adapter is set here, as setGroup creates
        // one.
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
    }

    @Override
    public ClassScheduleClassGroupListView setupClassGroupItemView(final SetupClassGroupItemView setupClassGroupItemView) {
        // Only stored here; it takes effect when setupItemView runs, and passing null turns it
        // off.
        this.mSetupClassGroupItemView = setupClassGroupItemView;
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setEmptyTitle(final String title) {
        // The text change is handed to Ui.runOnUiThread, and this is returned at once so further
        // setters can be chained.
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEmptyView.setText(title);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setClassTimeTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                classTimeTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setSubjectNameTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                subjectNameTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setInstructorNameTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instructorNameTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setClassroomTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                classroomTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setStudentCountTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                studentCountTitle = title;
            }
        });
        return this;
    }


    @Override
    public ClassScheduleClassGroupListView clearItem() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Before the first setGroup there is no adapter, and this does nothing.
                if (mAdapter != null) {
                    mAdapter.clear();
                }
            }
        });

        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setGroup(final List<List<ClassScheduleRecord>> groups,
                                                    final CenterService<CenterRecord> centerService,
                                                    final String subjectNameKey,
                                                    final ClassScheduleClassGroupItemView.Display display,
                                                    final ClassScheduleClassGroupItemView.ClassGroupClicked classGroupClicked,
                                                    final ClassScheduleClassGroupItemView.Filter filter) {
        // A null groups list yields an empty items list. A null or empty group yields center key
        // 0. For a group whose records have center keys 7, 7 and 9, distinct gives 7 and 9,
        // findFirst picks 7, and getCenter(7) supplies that item's center.
        final List<ClassScheduleClassGroupItem> items = Stream.ofNullable(groups)
                .map(group -> {
                    // Each group is resolved to the center of its first record (0 when the group is empty)
                    final CenterRecord centerRecord = centerService.getCenter(Stream.ofNullable(group)
                            .map(ScheduledClassRecord::getCenterkey)
                            .distinct().findFirst().orElse(0));
                    return new ClassScheduleClassGroupItem(group, centerRecord, subjectNameKey, display, classGroupClicked, filter);
                })
                .toList();

        // A fresh adapter replaces any earlier one on each call; unlike the setters above, this
        // work runs on the calling thread rather than through Ui.runOnUiThread.
        mAdapter = new ClassScheduleClassGroupListAdapter(items);
        RecyclerViewProgressUtils.updateItems(recyclerView, mAdapter, items, mEmptyView, false);

        return this;
    }

    @Override
    public ClassScheduleClassGroupListView hideEmpty() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE keeps the empty view's space in the layout, unlike GONE.
                mEmptyView.setVisibility(INVISIBLE);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView showEmpty() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEmptyView.setVisibility(VISIBLE);
            }
        });
        return this;
    }

    @Override
    public boolean hasNewFilter(final String constraint) {
        // Returns false before setGroup has created an adapter.
        if (mAdapter != null) {
            return mAdapter.hasNewFilter(constraint);
        }
        return false;
    }

    @Override
    public void setFilter(final String constraint) {
        // Unlike hasNewFilter, this method and filterItems use mAdapter without a null check, so
        // setGroup must have run first.
        mAdapter.setFilter(constraint);
    }

    @Override
    public void filterItems() {
        mAdapter.filterItems();
    }


    void setupItemView(final ClassScheduleClassGroupItemView itemView) {
        // Forwards the given item view to the registered callback; with no callback set, the view
        // is left as it is.
        if (mSetupClassGroupItemView != null) {
            mSetupClassGroupItemView.onSetupClassGroupItemView(itemView);
        }
    }
}

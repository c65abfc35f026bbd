/*
 * A custom ConstraintLayout that inflates its own layout, which holds a vertical list of class
 * schedule student rows, an empty-state text and a second list of attendance options shown on
 * demand. Most setters wrap their work in Ui.runOnUiThread and return this, so calls can be
 * chained from any thread. The student list adapter exists only after setClassScheduleItems.
 * Clearing, refreshing and filtering all go through that adapter and do nothing until it exists.
 * The attendance option list is built by setOptionMenuView, starts hidden, and is shown or hidden
 * through showSelectionView and hideOptionMenuView.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.studentlist;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;

import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.classschedule.studentlist.ClassScheduleStudentListView;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.attendance.AttendanceUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassScheduleStudentListViewImpl extends ConstraintLayout implements ClassScheduleStudentListView {

    private static final Logger LOGGER = LoggerFactory.getLogger(ClassScheduleStudentListViewImpl.class);

    private final boolean mIsShowingHeader = false;

    private final boolean mAvoidedWrongDistanceY = false;

    /**
     * Null until setClassScheduleItems runs, and replaced by a new adapter on each call, so every
     * method that uses it checks for null first.
     */
    private FlexibleAdapter<ClassScheduleStudentItem> mAdapter;

    private RecyclerView recyclerViewMenu;
    /**
     * Created empty in init and refilled by setOptionMenuView, which passes this same adapter
     * object on every rebuild.
     */
    private FlexibleAdapter<ClassScheduleOptionAttendanceItem> mOptionMenuAdapter;
    private RecyclerView mRecyclerView;

    private TextView mEmptyView;

    /**
     * These header titles are written only inside the Runnables their setters post.
     */
    String classTimeTitle;
    String studentNameTitle;
    String contactTitle;
    String classTypeTitle;
    String instructorNameTitle;
    String attendanceTitle;

    String classTitle;
    String schTitle;
    String remarkTitle;
    String levelTitle;

    /**
     * Every constructor ends in init, so the child views exist whether the view is built in code
     * or inflated from XML.
     */
    public ClassScheduleStudentListViewImpl(Context context) {
        super(context);
        init(context);
    }

    public ClassScheduleStudentListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleStudentListViewImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClassScheduleStudentListViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root and attachToRoot set to true makes the layout's views
        // children of this view; the findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.class_schedule_student_list, this, true);

        mRecyclerView = findViewById(R.id.class_schedule_student_list_list);
        mEmptyView = findViewById(R.id.class_schedule_student_list_empty);

        //Setup Recycler View
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        recyclerViewMenu = findViewById(R.id.recycler_view_menu);
        mOptionMenuAdapter = new FlexibleAdapter<>(new ArrayList<>());
    }

    @Override
    public ClassScheduleStudentListView setEmptyTitle(String title) {
        // Posting lets presenters call this from a background thread; the text changes when the
        // Runnable runs, which need not be before the method returns.
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEmptyView.setText(title);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView setClassTimeTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field is written inside the posted Runnable, so a caller off the UI thread
                // may still read the old title right after this returns; every title setter below
                // works the same way.
                classTimeTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView setStudentNameTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                studentNameTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView setContactTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contactTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView setClassTypeTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                classTypeTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView setInstructorNameTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instructorNameTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView setAttendanceTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                attendanceTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView setClassTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                classTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView setSchTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                schTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView setRemarkTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                remarkTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView setLevelTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                levelTitle = title;
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView setOptionMenuView(boolean shouldShowEXTEND, boolean shouldShowUnknown, ILocalization localization, ClassScheduleOptionAttendanceItem.OnClickListener onClickListener) {
        Ui.runOnUiThread(() -> {
            recyclerViewMenu = findViewById(R.id.recycler_view_menu);
            // Stream.ofNullable turns a null result from Attendance.getAll into an empty list.
            // EXTEND stays only when shouldShowEXTEND is true, UNKNOWN only when shouldShowUnknown
            // is true, and every other value always stays. With both flags false, for example, the
            // menu holds every attendance value except those two.
            List<ClassScheduleOptionAttendanceItem> items = Stream.ofNullable(Attendance.getAll())
                    .filter(attendance -> {
                        if (attendance == Attendance.EXTEND) {
                            return shouldShowEXTEND;
                        } else if (attendance == Attendance.UNKNOWN){
                            return shouldShowUnknown;
                        } else {
                            return true;
                        }
                    })
                    .map(attendance -> {
                        LOGGER.debug("Attendance: {}", attendance.getName());
                        // Each label is looked up under a key built from the attendance name, so a
                        // name such as abc is looked up as attendance_abc.
                        return new ClassScheduleOptionAttendanceItem(
                                attendance,
                                AttendanceUtils.getBGIcon(attendance),
                                localization.getTitle(String.format("attendance_%s", attendance.getName())),
                                onClickListener
                        );
                    }).toList();

            RecyclerViewProgressUtils.updateItems(recyclerViewMenu, mOptionMenuAdapter, items, false);

            // Hiding after the items are in place means a rebuilt menu always starts hidden until
            // showSelectionView is called.
            hideOptionMenuView();
        });

        return this;
    }


    /*
     * ClassScheduleStudentListView
     */

    @Override
    public ClassScheduleStudentListView clearItem() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without a prior setClassScheduleItems there is no adapter, and this does
                // nothing.
                if (mAdapter != null) {
                    mAdapter.clear();
                }
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView showEmpty() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView hideEmpty() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE hides the text but keeps its space in the layout, unlike the GONE used
                // for the option menu.
                mEmptyView.setVisibility(View.INVISIBLE);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView scrollTo(int position) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(position);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView refresh() {
        // This runs on the caller's thread rather than being posted, and does nothing before an
        // adapter exists.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public ClassScheduleStudentListView setClassScheduleItems(List<ClassScheduleStudentItem> classSchedules) {
        // A fresh adapter is built on every call, so a filter set on the previous adapter does not
        // carry over and has to be set again through setFilter and filterItems.
        final ClassScheduleStudentListAdapter adapter = new ClassScheduleStudentListAdapter(classSchedules);
        mAdapter = adapter;

        mRecyclerView.setAdapter(adapter);
        // EmptyViewHelper ties the empty text to the new adapter, and the same TextView serves
        // both when there are no items and when a filter leaves none.
        EmptyViewHelper.create(mAdapter, mEmptyView, mEmptyView);
        return this;
    }

    @Override
    public boolean hasNewFilter(String str) {
        // Returns false whenever no adapter has been set yet.
        return mAdapter != null && mAdapter.hasNewFilter(str);
    }

    @Override
    public void setFilter(String str) {
        if (mAdapter != null) {
            // setFilter only stores the text; filterItems has to follow before the visible rows
            // change.
            mAdapter.setFilter(str);
        }
    }

    @Override
    public void filterItems() {
        if (mAdapter != null) {
            mAdapter.filterItems();
        }
    }

    @Override
    public void showSelectionView() {
        // These change visibility directly instead of posting, so they belong on the UI thread;
        // setOptionMenuView calls hideOptionMenuView from inside its own posted Runnable.
        recyclerViewMenu.setVisibility(VISIBLE);
    }

    @Override
    public void hideOptionMenuView() {
        recyclerViewMenu.setVisibility(GONE);
    }
}

/*
 * A grid cell for one student, showing an avatar and a name inflated from a layout. Callbacks are
 * set through setters that return this view, so they can be chained. The package-level
 * display(int) stores the row position before calling the Display callback. releaseResources()
 * clears the position before calling the ReleaseResources callback. A click reports the stored
 * position to the StudentClicked callback. setSelected enlarges and borders the avatar, changes
 * the name colour and turns off clicking for the selected cell.
 */
package hk.com.solderia.iparent.mvpc.impl.attendance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.util.runner.Runner;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.mvpc.attendance.StudentListView;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public class StudentItemViewImpl extends FrameLayout implements StudentListView.StudentItemView {

    private final static String TAG = StudentItemViewImpl.class.getSimpleName();

    /**
     * Marks a cell that is not bound to any position; real positions are never negative.
     */
    private final static int NO_POS = -1;

    private Display mDisplay;
    private ReleaseResources mReleaseResources;
    private StudentClicked mStudentClicked;

    private iSchoolImageAvatarView mAvatarView;
    private TextView mNameView;

    /**
     * Set only by display(int) and cleared only by releaseResources(); clicks read it.
     */
    private int mPosition = NO_POS;

    public StudentItemViewImpl(@NonNull Context context) {
        super(context);
        init(context);
    }

    public StudentItemViewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StudentItemViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public StudentItemViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors call this. The layout is attached to this FrameLayout (attachToRoot
     * true), which is why findViewById can find the avatar and name right after.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.internal_attendance_student_list_item, this, true);
        mAvatarView = findViewById(R.id.attendance_student_list_item_avatar);
        mNameView = findViewById(R.id.attendance_student_list_item_name);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no click callback registered, the click is ignored and never reaches the
                // position check.
                if(mStudentClicked == null) {
                    return;
                }

                // A click on an unbound cell fails loudly instead of reporting -1 as a student
                // position.
                if(mPosition == NO_POS) {
                    throw new IllegalStateException("Clicked student when position is not defined.");
                }

                mStudentClicked.onClickedStudent(mPosition);
            }
        });
    }

    @Override
    public StudentListView.StudentItemView display(Display display) {
        mDisplay = display;
        return this;
    }

    @Override
    public StudentListView.StudentItemView releaseResources(ReleaseResources releaseResources) {
        mReleaseResources = releaseResources;
        return this;
    }

    @Override
    public StudentListView.StudentItemView studentClicked(StudentClicked studentClicked) {
        mStudentClicked = studentClicked;
        return this;
    }

    @Override
    public StudentListView.StudentItemView resetStudentAvatar() {
        // The placeholder is a colour resource set as the image. The change goes through
        // Runner.runOnUiThread, like setStudentName.
        Runner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAvatarView.setImageResource(R.color.foreground_black_quaternary);
            }
        });
        return this;
    }

    @Override
    public StudentListView.StudentItemView load(String server, AbstractCenterRecord centerRecord, ParentStudentRecord student) {
        // Unlike the two setters above, this call is not wrapped in Runner.runOnUiThread. The
        // avatar view loads from the center record and student directly.
        mAvatarView.load(centerRecord, student);
        return this;
    }

    @Override
    public StudentListView.StudentItemView setStudentName(final String name) {
        Runner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNameView.setText(name);
            }
        });

        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The selected cell stops taking clicks, so tapping the student already selected sends
        // nothing.
        setClickable(!selected);

        final float density = getContext().getResources().getDisplayMetrics().density;

        FrameLayout.LayoutParams avatarLp = (LayoutParams) mAvatarView.getLayoutParams();
        // Converts dp to pixels, rounding to the nearest pixel. At density 1.33, 56 dp gives 74.48
        // + 0.5, which truncates to 74 px. Selected, 64 dp gives 85.12 + 0.5, which truncates to
        // 85 px.
        avatarLp.height = avatarLp.width = (int) (((selected) ? 64 : 56) * density + 0.5f);
        mAvatarView.setLayoutParams(avatarLp);
        // A width-2 orange border only when selected; reload then redraws the avatar at its new
        // size and border.
        mAvatarView.setBorder(selected ? 2 : 0, R.color.orange_color);
        mAvatarView.reload();

        mNameView.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.foreground_black_primary : R.color.foreground_black_secondary));
    }

    /**
     * The position is stored before the callback runs, so a click during or after display reports
     * this position.
     */
    void display(int position) {
        mPosition = position;

        if(mDisplay != null) {
            mDisplay.onDisplay(position);
        }
    }

    void releaseResources() {
        // Cleared first, so a click after release throws instead of reporting a stale student.
        mPosition = NO_POS;

        if(mReleaseResources != null) {
            mReleaseResources.onReleaseResources();
        }
    }
}

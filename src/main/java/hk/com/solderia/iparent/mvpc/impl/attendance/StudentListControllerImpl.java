package hk.com.solderia.iparent.mvpc.impl.attendance;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.IntStream;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.mvpc.attendance.StudentListController;
import hk.com.solderia.iparent.mvpc.attendance.StudentListView;

import java.util.List;

/**
 * Presenter of the student grid: one cell per student of the application, under a hint. With
 * showList false the grid stays empty and students are only selected through selectStudent.
 */
public class StudentListControllerImpl implements StudentListController {

    private final StudentListView mView;
    private final List<ParentStudentRecord> mStudents;
    private StudentSelected mStudentSelected;

    public StudentListControllerImpl(StudentListView view, Context context, boolean showList) {
        IParentApplication application = (IParentApplication) context.getApplicationContext();
        mView = view;
        mStudents = application.listStudent();

        mView.setupStudentItemView(itemView -> new StudentItemControllerImpl(itemView, this, context))
                .clear();
        if (showList) {
            // The header takes the first row, so there is one item more than students.
            mView.setHint(application.getTitle(application.getSelectCenterKey(), "Please select a student"))
                    .addItem(mStudents.size() + 1);
        }
    }

    @Override
    public StudentListController studentSelected(StudentSelected listener) {
        mStudentSelected = listener;
        return this;
    }

    @Override
    public void selectStudent(ParentStudentRecord student) {
        int index = IntStream.range(0, mStudents.size())
                .filter(i -> TextUtils.equals(mStudents.get(i).getStudentkey(), student.getStudentkey()))
                .findFirst()
                .orElse(-1);
        mView.selectStudent(index);
        if (mStudentSelected != null) {
            mStudentSelected.onStudentSelected(student);
        }
    }

    void clickedStudent(int index) {
        selectStudent(getStudent(index));
    }

    ParentStudentRecord getStudent(int index) {
        return mStudents.get(index);
    }
}

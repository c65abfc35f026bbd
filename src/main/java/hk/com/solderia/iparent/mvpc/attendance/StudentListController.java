package hk.com.solderia.iparent.mvpc.attendance;

import hk.com.solderia.backend.data.ParentStudentRecord;

/**
 * Presenter of the student list: it tells the listener whenever a student is selected, whether
 * from the list or by selectStudent.
 */
public interface StudentListController {

    StudentListController studentSelected(StudentSelected listener);

    void selectStudent(ParentStudentRecord student);

    @FunctionalInterface
    interface StudentSelected {
        void onStudentSelected(ParentStudentRecord student);
    }
}

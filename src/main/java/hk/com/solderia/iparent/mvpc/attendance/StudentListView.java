/*
 * Declares the view side of the attendance student list as chainable calls: each method returns
 * the view, so calls can be strung together, and students are addressed by integer index rather
 * than by record. Per-item views receive their content and their display, click and release
 * callbacks through StudentItemView, which is handed over through the SetupStudentItemView
 * callback.
 */
package hk.com.solderia.iparent.mvpc.attendance;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

public interface StudentListView {
    StudentListView clear();

    StudentListView addItem(int studentIndex);

    StudentListView selectStudent(int studentIndex);

    StudentListView setHint(String hint);

    StudentListView setupStudentItemView(SetupStudentItemView listener);

    @FunctionalInterface
    interface SetupStudentItemView {
        void onSetupStudentItemView(StudentItemView view);
    }

    /**
     * Its setters also return the item view, so name, avatar, load and listeners can be set in one
     * chain.
     */
    interface StudentItemView {
        StudentItemView setStudentName(String studentName);

        StudentItemView resetStudentAvatar();

        StudentItemView load(String baseURL, AbstractCenterRecord center, ParentStudentRecord student);

        StudentItemView display(Display listener);

        StudentItemView studentClicked(StudentClicked listener);

        StudentItemView releaseResources(ReleaseResources listener);

        @FunctionalInterface
        interface Display {
            void onDisplay(int index);
        }

        @FunctionalInterface
        interface StudentClicked {
            void onClickedStudent(int studentIndex);
        }

        @FunctionalInterface
        interface ReleaseResources {
            void onReleaseResources();
        }
    }
}

/*
 * Binds one student row to the list controller. The constructor registers this object as the row's
 * display and release handler, and sends row clicks to the list controller's clickedStudent. On
 * display it looks up the student by position, resets the avatar and sets the first name. It asks
 * the view to load an image only when the student has one, using the selected center record and
 * the active server. The Context is held weakly, so display does nothing once it has been
 * collected.
 */
package hk.com.solderia.iparent.mvpc.impl.attendance;

import android.content.Context;
import android.text.TextUtils;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.mvpc.attendance.StudentItemController;
import hk.com.solderia.iparent.mvpc.attendance.StudentListView;

import java.lang.ref.WeakReference;

public class StudentItemControllerImpl implements StudentItemController, StudentListView.StudentItemView.Display, StudentListView.StudentItemView.ReleaseResources {

    private final static String TAG = StudentItemControllerImpl.class.getSimpleName();

    private final StudentListView.StudentItemView mView;
    private final StudentListControllerImpl mListController;
    /**
     * Weak, so this controller does not keep the Context reachable; onDisplay checks for null
     * before any work.
     */
    private final WeakReference<Context> mContext;

    public StudentItemControllerImpl(StudentListView.StudentItemView view, StudentListControllerImpl controller, Context context) {
        mView = view;
        mListController = controller;
        mContext = new WeakReference<>(context);

        // The chain works because each registration method returns the same view. Click positions
        // go straight to the list controller's clickedStudent.
        mView.display(this)
                .releaseResources(this)
                .studentClicked(new StudentListView.StudentItemView.StudentClicked() {
                    @Override
                    public void onClickedStudent(int position) {
                        controller.clickedStudent(position);
                    }
                });
    }

    @Override
    public void onDisplay(int position) {
        Context context = mContext.get();
        if(context == null) {
            return;
        }

        // The application context must be an IParentApplication, or this cast throws
        // ClassCastException.
        final IParentApplication application = (IParentApplication) context.getApplicationContext();
        final StudentListView.StudentItemView view = mView;
        final ParentStudentRecord student = mListController.getStudent(position);

        // The avatar is reset before anything else, so a reused row never keeps the previous
        // student's picture while the new image loads or when there is none.
        view.resetStudentAvatar();
        view.setStudentName(student.getFirstname());

        // TextUtils.isEmpty is true for both null and "", so students with no image keep the
        // placeholder set above.
        if(TextUtils.isEmpty(student.getImage())) {
            return;
        }

        CenterRecord centerRecord = application.getSelectCenterRecord();
        view.load(BackendServerHttpCommunicationService.getActiveServer(), centerRecord, student);
    }

    /**
     * Runs when the row is released and puts the placeholder back, so the row holds no student
     * picture while unbound.
     */
    @Override
    public void onReleaseResources() {
        mView.resetStudentAvatar();
    }
}

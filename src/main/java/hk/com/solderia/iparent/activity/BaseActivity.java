/*
 * Fixes the application type of the shared activity base to one built on CenterRecord and
 * ParentStudentRecord, for the app's activities to extend.
 */
package hk.com.solderia.iparent.activity;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.activities.AbstractBaseActivity;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;

public abstract class BaseActivity extends AbstractBaseActivity<CustomBackendApplication<CenterRecord, ParentStudentRecord>> {
}

/*
 * Fixes the generic base fragment's type arguments to this app's application, centre record and
 * student record types, so subclasses extend it without any.
 */
package hk.com.solderia.iparent.fragment;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;

public abstract class BaseFragment
        extends AbstractBaseFragment<CustomBackendApplication<CenterRecord, ParentStudentRecord>, CenterRecord, ParentStudentRecord> {
}

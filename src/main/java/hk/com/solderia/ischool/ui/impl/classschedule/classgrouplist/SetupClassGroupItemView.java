package hk.com.solderia.ischool.ui.impl.classschedule.classgrouplist;

import hk.com.solderia.ischool.ui.classschedule.classgrouplist.ClassScheduleClassGroupItemView;

/**
 * Lets a caller adjust each class-group row after it is bound.
 */
public interface SetupClassGroupItemView {
    void onSetupClassGroupItemView(ClassScheduleClassGroupItemView itemView);
}

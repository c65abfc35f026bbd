/*
 * Hosts the attendance screen: a tabbed pager whose pages come from
 * AttendanceFragmentStatePagerAdapter, built from the student list, under an orange toolbar whose
 * up button closes the screen. The tab listener forwards select, unselect and reselect events to
 * the page fragments. Selecting a CameraScanCodeFragment tab first asks for scan permission, then
 * starts the scan on success or jumps back to the first page on failure. As the camera fragment's
 * Listener, the activity supplies that page jump and the student currently selected in the
 * injected StudentService.
 */
package hk.com.solderia.iparent.attendance.activies;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.Permission;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.BaseActivity;
import hk.com.solderia.iparent.attendance.AttendanceFragmentStatePagerAdapter;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.TabFragment;
import hk.com.solderia.iparent.databinding.ActivityAttendanceBinding;

import javax.inject.Inject;

public class AttendanceActivity extends BaseActivity implements CameraScanCodeFragment.Listener  {

	private ActivityAttendanceBinding binding;
	private AttendanceFragmentStatePagerAdapter pagerAdapter;

	@Inject
	LanguageService languageService;

	@Inject
	ILocalization localization;

	@Inject
	StudentService<ParentStudentRecord, CenterRecord> studentService;

	/**
	 * The binding must be inflated and set as content before setupUI, because setToolbar reads
	 * binding.toolbar; setPager comes after so the pager exists when its adapter is attached.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityAttendanceBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupUI();
		setPager();
	}

	private void setupUI() {
		setToolbar();
		getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.orange_color));
		// On API 23 and above, clearing every system UI flag also drops the light-status-bar flag,
		// so the status bar icons stay light against the orange bar.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)  {
			getWindow().getDecorView().setSystemUiVisibility(0);
		}
		setTitle(languageService.getTitle(application.getSelectCenterKey(), "Scan Code"));
	}

	private void setToolbar() {
		setSupportActionBar(binding.toolbar);
		ActionBar actionBar = getSupportActionBar();
		// Without an action bar there is nothing to configure, so the toolbar styling below is
		// skipped too.
		if (actionBar == null) {
			return;
		}
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		binding.toolbar.setPopupTheme(R.style.ActionBar_Organ);
		binding.toolbar.setBackgroundColor(getResources().getColor(R.color.orange_color));
		binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
	}

	private void setPager() {
		pagerAdapter = new AttendanceFragmentStatePagerAdapter(this, localization, studentService.list());

		binding.pager.setAdapter(pagerAdapter);
		// Keeps one page on each side alive off screen, so the neighbour of the visible tab is not
		// rebuilt on every swipe.
		binding.pager.setOffscreenPageLimit(1);

		// Captured so the anonymous listener below can pass the activity itself, not the listener,
		// to the permission request and the lifecycle binding.
		AttendanceActivity activity = this;

		binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				TabFragment tabFragment = pagerAdapter.getItem(tab.getPosition());
				if (tabFragment instanceof CameraScanCodeFragment) {
					// subscribe() is what starts the request; completion calls the fragment's
					// onTabSelect, and an error sends the pager back to page 0.
					Permission.requestPermissions(activity, localization, Permission.ACTION_SCAN_CODE)
							.doOnComplete(tabFragment::onTabSelect)
							.doOnError((Throwable e) -> {
								goToShowAttendanceQRCodeFragment();
							})
							.as(RxUtils.bindLifeCycle(activity, Lifecycle.Event.ON_ANY))
							.subscribe();
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				pagerAdapter.getItem(tab.getPosition()).onTabUnSelect();
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				pagerAdapter.getItem(tab.getPosition()).onTabReSelect();
			}
		});
		
		// The mediator keeps tabs and pages in step and labels each tab with the adapter's page
		// title; attach() must run after the adapter is set.
		new TabLayoutMediator(binding.tabLayout,
				binding.pager,
				(tab, position) -> tab.setText(pagerAdapter.getPageTitle(position))
		).attach();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			// The toolbar's up arrow arrives as android.R.id.home and closes the activity; super
			// is still called for every item.
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

    @Override
    public void goToShowAttendanceQRCodeFragment() {
        // Scrolls the pager to the first page with a smooth animation; the tab listener calls this
        // when scan permission is refused.
        binding.pager.setCurrentItem(0, true);
    }

	@Override
	public ParentStudentRecord getStudentRecord() {
		return studentService.getSelectedStudent();
	}
}

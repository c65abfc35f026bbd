/*
 * Shows the parent's students for the selected center in a pull-to-refresh list, and reports a
 * tapped student or a back press to the host activity. Dependencies are injected in onAttach,
 * which runs before onCreate, so onCreate can already subscribe to the result helper's completion
 * signal and reload the list each time it fires. Once the view exists, setRecyclerView configures
 * the list and starts loadData. loadData asks the backend to refresh the local student-class data,
 * waits two seconds, and then runs getStudentList to rebuild the items. The adapter is created on
 * the first successful load and reused afterwards.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.student.item.StudentItem;
import hk.com.solderia.iparent.student.service.iParentStudentService;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StudentListFragment extends BaseFragment implements OnBackCallback {

	/**
	 * Supplies both the request stream used by updateLocalData and the completion signal observed
	 * in onCreate.
	 */
	@Inject
	UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

	@Inject
	BackendServerHttpCommunicationService communicationService;

	@Inject
	CenterService<CenterRecord> centerService;

	@Inject
	AccountService<CenterRecord, ParentStudentRecord> accountService;

	@Inject
	iParentStudentService studentService;

	/**
	 * Host activity callback, set in onAttach and cleared in onDetach.
	 */
	private OnStudentListFragmentListener mListener;

	private SwipeRefreshLayout refreshLayout;
	private RecyclerView recyclerView;
	private ConstraintLayout emptyView;
	private ProgressBar progressView;

	/**
	 * Stays null until the first successful student load; getStudentList uses that null check to
	 * choose between building the adapter with its click listener and only replacing the items.
	 */
	private FlexibleAdapter<StudentItem> mAdapter;
	private EmptyViewHelper emptyViewHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each completion only reloads the student list, without another local-data update, and
		// getStudentList is built on the main thread.
		resultHelper.getUpdateLocalDataComplete()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnComplete(() -> getStudentList().as(bindLifecycle()).subscribe())
				.as(bindLifecycle())
				.subscribe();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_student_list, container, false);
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// These lookups must come before setRecyclerView, which uses the views at once and starts
		// the first load.
		refreshLayout = view.findViewById(R.id.student_list_refresh);
		recyclerView = view.findViewById(R.id.student_list_list);
		emptyView = view.findViewById(android.R.id.empty);
		progressView = view.findViewById(android.R.id.progress);

		setRecyclerView();
	}

	@Override
	public void onAttach(Context context) {
		// Injection runs here, before onCreate, because onCreate reads resultHelper straight away.
		AndroidSupportInjection.inject(this);

		super.onAttach(context);

		// A host that does not implement the listener is rejected at attach time, rather than
		// failing later on a tap or a back press.
		if (context instanceof OnStudentListFragmentListener) {
			mListener = (OnStudentListFragmentListener) context;
		} else {
			throw new ClassCastException(context
					+ " must implement OnFragmentInteractionListener");
		}
	}

	private void setRecyclerView() {

		LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);

		// A divider is drawn after the last row as well.
		FlexibleItemDecoration decoration = new FlexibleItemDecoration(activity)
				.withDefaultDivider(R.layout.student_list_item)
				.withDrawDividerOnLastItem(true);

		recyclerView.addItemDecoration(decoration);

		// A pull gesture repeats the full update-then-reload cycle, not just the list query.
		refreshLayout.setOnRefreshListener(this::loadData);
		refreshLayout.setDistanceToTriggerSync(390);

		// The first load starts as soon as the list is configured.
		loadData();
	}

	private Completable updateLocalData() {

		// Only the currently selected center is sent, and only the student-class update type is
		// requested.
		CenterRecord record = centerService.getSelectCenterRecord();

		iParentUpdateLocalDataEvent requestEvent = new iParentUpdateLocalDataEvent();
		requestEvent.setUpdateTypes(iParentUpdateLocalDataEvent.STUDENT_CLASS);
		requestEvent.setCenterRecords(Collections.singletonList(record));

		// The response is dropped, so callers see only completion or an error.
		return resultHelper.subscribe(requestEvent, activity)
				.ignoreElement();
	}


	private void loadData() {

		// getStudentList() is called while this chain is assembled, so the center and username it
		// uses are read when loadData runs, before the update finishes. The two-second delay sits
		// between the update and the list query, and the progress view covers the whole chain.
		updateLocalData()
				.delay(2, TimeUnit.SECONDS)
				.compose(RxUtils.applyCompletableSchedulers())
				.andThen(getStudentList())
				.compose(RecyclerViewCompleteUtils.loading(progressView))
				.as(bindLifecycle())
				.subscribe();

	}


	private Completable getStudentList() {

		CenterRecord centerRecord = centerService.getSelectCenterRecord();
		String customerId = accountService.getUsername();

		// Stream.ofNullable turns a null record list into an empty one, so a null result shows the
		// empty view. Each item re-reads the selected center instead of using centerRecord.
		return studentService.getParentStudentRecords(centerRecord, customerId)
				.map(studentRecords -> Stream.ofNullable(studentRecords)
						.map(record -> new StudentItem(centerService.getSelectCenterRecord(), record))
						.toList())

				.compose(RxUtils.applySingleSchedulers())
				.doOnSuccess(studentItems -> {
					if (mAdapter == null) {
						mAdapter = new FlexibleAdapter<>(studentItems);
						emptyViewHelper = RecyclerViewProgressUtils.updateItems(recyclerView, mAdapter, studentItems, emptyView);

						// The listener is attached only once, together with the adapter. It looks
						// up the item at the clicked position and ignores positions that have no
						// item.
						mAdapter.addListener((FlexibleAdapter.OnItemClickListener) ( (view, position) -> {
							StudentItem studentItem = mAdapter.getItem(position);
							if(studentItem != null) {
								mListener.onStudentSelect(studentItem.getParentStudentRecord());
							}
							return false;
						}));
					} else {
						// Later loads keep the existing adapter and listener and only pass in the
						// new items.
						emptyViewHelper = RecyclerViewProgressUtils.updateItems(recyclerView, mAdapter, studentItems, emptyView);
					}

				})
				.ignoreElement()
				.compose(RecyclerViewCompleteUtils.loading(recyclerView))
				.compose(RecyclerViewCompleteUtils.loading(refreshLayout))
				.compose(DialogBuilder.applyCompletableErrorHandling(activity));
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onBackPress() {
		// The guard covers back presses after onDetach has cleared the listener.
		if (mListener != null) {
			mListener.onExitStudentListFragment();
		}
	}


	/**
	 * Implemented by the host activity, which onAttach enforces.
	 */
	public interface OnStudentListFragmentListener {

		void onExitStudentListFragment();

		void onStudentSelect(ParentStudentRecord record);
	}
}

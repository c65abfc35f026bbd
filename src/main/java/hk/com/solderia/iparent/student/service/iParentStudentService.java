/*
 * Extends StudentService with server-backed operations for a parent's students, and routes each
 * kind of data through a different collaborator. Student lists go through cacheListService, which
 * builds its answer from the request object. Class summaries go straight to the server through the
 * Retrofit interface created by communicationService. Profile edits and photo uploads are passed
 * to studentInfoService. clear() resets the base service and also empties the list cache, so after
 * it runs the next list request is answered afresh.
 */
package hk.com.solderia.iparent.student.service;

import android.content.Context;
import android.net.Uri;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheListService;
import hk.com.solderia.backend.data.ClassSummaryRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.student.services.StudentInfoService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.student.communication.StudentCommunicationService;
import hk.com.solderia.iparent.student.communication.request.RetrieveClassSummaryRecordRequest;
import hk.com.solderia.iparent.student.communication.request.RetrieveParentStudentRecordRequest;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.Subject;

import java.util.Date;
import java.util.List;

/**
 * The parent's students: stored ones through StudentService, and the server's through the cache,
 * which keeps each reply until logout.
 */
public class iParentStudentService extends StudentService<ParentStudentRecord, CenterRecord> {

    /**
     * This receives profile and photo changes. It is separate from the cached list, so nothing
     * here refreshes the cache after an edit.
     */
    private final StudentInfoService<CenterRecord, ParentStudentRecord> studentInfoService;
    private final BackendServerHttpCommunicationService communicationService;
    /**
     * The cache maps a request to a list of ParentStudentRecord. clear() is the only place in this
     * class that empties it.
     */
    private final CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> cacheListService;

    public iParentStudentService(iParentParentStudentRecordRepository parentStudentRecordRepository,
                                 StudentInfoService<CenterRecord, ParentStudentRecord> studentInfoService,
                                 BackendServerHttpCommunicationService communicationService,
                                 CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> cacheListService,
                                 Subject<AccountService.Status> accountStatusSubject) {
        super(parentStudentRecordRepository, accountStatusSubject);
        this.studentInfoService = studentInfoService;
        this.communicationService = communicationService;
        this.cacheListService = cacheListService;
    }

    public Single<List<ParentStudentRecord>> getParentStudentRecords(CenterRecord centerRecord, String username) {
        // A new request object is built on every call, carrying the center and the username.
        // Whether a call is served from the cache or fills it depends on how
        // CommunicationCacheListService matches requests.
        return cacheListService.getCache(new RetrieveParentStudentRecordRequest(centerRecord, username));
    }

    public Single<List<ClassSummaryRecord>> retrieveClassSummaryRecord(CenterRecord centerRecord, ParentStudentRecord studentRecord) {
        // Unlike the student list, this call skips the cache, so each subscription goes to the
        // server. The Single passes through RxUtils.applySingleSchedulers before it is returned.
        return communicationService.createService(StudentCommunicationService.class)
                .retrieveClassSummaryRecord(new RetrieveClassSummaryRecordRequest(centerRecord, studentRecord))
                .compose(RxUtils.applySingleSchedulers());
    }

    public Completable updateStudentInformation(CenterRecord centerRecord, ParentStudentRecord studentRecord, Date dateOfBirth, String grade, String school) {
        // Delegates with unchanged arguments. The cached list from getParentStudentRecords is not
        // touched, so it can still hold the old grade or school until clear() runs.
        return studentInfoService.updateStudentInformation(centerRecord, studentRecord, dateOfBirth, grade, school);
    }

    public Completable uploadStudentPhoto(Context context, CenterRecord centerRecord, ParentStudentRecord studentRecord, Uri uri) {
        return studentInfoService.uploadStudentPhoto(context, centerRecord, studentRecord, uri);
    }

    @Override
    public void clear() {
        // The base class's stored state is cleared first and the reply cache second, so neither
        // stored nor cached students remain afterwards.
        super.clear();
        cacheListService.clear();
    }
}

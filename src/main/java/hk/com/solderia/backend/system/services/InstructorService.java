/*
 * Caches the instructors that the repository returns for a list of centres, and looks them up by
 * user name, optionally narrowed to one centre. There is no logout subscription or clear, so the
 * cache stays until the next load replaces it.
 */
package hk.com.solderia.backend.system.services;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.database.repository.InstructorRepository;
import hk.com.solderia.backend.system.localization.LanguageService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the staff of the selected centers.
 */
public class InstructorService<C extends AbstractCenterRecord> {

    private final InstructorRepository instructorRepository;

    private final List<Instructor> instructors;

    public InstructorService(final InstructorRepository instructorRepository,
                             final LanguageService languageService) {
        this.instructorRepository = instructorRepository;
        this.instructors = new ArrayList<>();
    }

    /**
     * Matches across all centres and returns the first hit. A user name present at several centres
     * gives whichever record comes first in loaded order.
     */
    public Optional<Instructor> getByUsername(final String username) {
        return Stream.of(this.instructors)
                .filter(i -> TextUtils.equals(username, i.getUsername()))
                .findFirst();
    }

    public Optional<Instructor> getByUsername(final int centerKey, final String username) {
        // The centre key is compared as text; for example, 5 matches "5".
        return Stream.of(this.instructors)
                .filter(i -> TextUtils.equals(String.valueOf(centerKey), i.getCenterkey()))
                .filter(i -> TextUtils.equals(username, i.getUsername()))
                .findFirst();
    }

    public boolean save(final Instructor[] instructors) {
        return this.instructorRepository.saveInstructor(instructors);
    }

    public void load(final List<C> centerRecords) {
        // Fetched before clearing, so a throwing query keeps the old list.
        final Instructor[] records = this.instructorRepository.getInstructors(centerRecords);
        this.instructors.clear();
        this.instructors.addAll(Arrays.asList(records));
    }
}

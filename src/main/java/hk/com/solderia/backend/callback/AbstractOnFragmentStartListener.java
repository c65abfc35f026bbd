package hk.com.solderia.backend.callback;

/**
 * A host told by its fragments, by tag, which of them has started.
 */
public interface AbstractOnFragmentStartListener {
    void onFragmentStart(String tag);
}

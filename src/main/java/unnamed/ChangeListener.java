package unnamed;

/**
 * Tells one list that another changed the shared selection state.
 */
public interface ChangeListener<T> {

    void onChanged();
}

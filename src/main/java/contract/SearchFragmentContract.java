package contract;

/**
 * A paged list screen, asked to load its next page when the list scrolls to its end.
 */
public interface SearchFragmentContract {
    void loadMore();
}

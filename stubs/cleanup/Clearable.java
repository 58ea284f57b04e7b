// Stand-in for a library's internal store that can be emptied, under the name the app's code
// imports.
package cleanup;

public interface Clearable {
    void clear();

    void removeById(int id);

    void refresh();
}

package folderpicker;

/**
 * Marks the activity that hosts the folder picker's DirectoryFragment; the fragment keeps it on
 * attach and its item clicks reach the FilePickerActivity through it.
 */
public interface FilePickerListener {
}

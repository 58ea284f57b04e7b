package com.android.model;

/**
 * One row of the save location chooser. id is the StorageLocation name stored under SAVE_LOCATION,
 * title the label shown and path the folder that downloads go to.
 */
public class SaveLocationModel {
    private String id;
    private String title;
    private String path;
    private boolean selected;

    public SaveLocationModel(String id, String title, String path) {
        this.id = id;
        this.title = title;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package com.android.model;

/**
 * One row of the file name format chooser. id is the FileNameFormat name stored under SAVE_TYPE.
 */
public class SavetypeModel {
    private String id;
    private String title;
    private String desc;
    private boolean selected;

    public SavetypeModel(String id, String title, String desc) {
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

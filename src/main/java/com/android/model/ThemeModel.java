package com.android.model;

/**
 * One row of the theme chooser. id is the value stored under THEME_TYPE.
 */
public class ThemeModel {
    private String id;
    private String title;
    private boolean selected;

    public ThemeModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

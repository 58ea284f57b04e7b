package com.android.model;

/**
 * One row of the language chooser. code is the value stored under SAVE_SETTING_LANGUAGE_CODE ("*"
 * follows the system), language the name rows are matched by and label the text shown.
 */
public class LanguageModel {
    private String code;
    private String language;
    private String label;
    private boolean selected;

    public LanguageModel(String code, String language, String label) {
        this.code = code;
        this.language = language;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLanguage() {
        return language;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

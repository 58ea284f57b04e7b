/*
 * A Parcelable entry pairing a sort type with a display label and a selection flag. Fields are
 * written and read in the order sortType, label, selected, with selected stored as one byte, 1 for
 * true.
 */
package com.android.model;

import parcel.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterContentSortTypeModel implements Parcelable {
    private String sortType = "";
    private String label = "";
    private boolean selected = false;

    /**
     * Assigns all three fields, so the field defaults never survive construction through this
     * constructor.
     */
    public FilterContentSortTypeModel(String sortType,String label,boolean selected) {
        this.sortType = sortType;
        this.label = label;
        this.selected = selected;
    }

    /**
     * Must read in the order writeToParcel writes: sortType, label, then the selected byte, where
     * any nonzero byte means true.
     */
    public FilterContentSortTypeModel(Parcel in) {
        sortType = in.readString();
        label = in.readString();
        selected = in.readByte() != 0;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sortType);
        dest.writeString(label);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Android uses this static creator to rebuild instances from a Parcel.
     */
    public static final Creator<FilterContentSortTypeModel> CREATOR = new IndexedParcelCreator(26);
}

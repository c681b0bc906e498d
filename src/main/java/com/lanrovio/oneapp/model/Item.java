package com.lanrovio.oneapp.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A code/description pair: a home service tile (code service_*, with the tiles of
 * "service_more" in list), an agent type, an email enquiry type, or a key/value row built by
 * hand. The selected flag is local state only.
 */
public class Item {

    @SerializedName(value = "code", alternate = {"Code"})
    private String code;

    @SerializedName(value = "description", alternate = {"Description"})
    private String description;

    @SerializedName(value = "list", alternate = {"List"})
    private List<Item> list;

    private transient boolean selected;

    public Item(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public List<Item> getList() {
        return list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @NonNull
    @Override
    public String toString() {
        // Spinners show the description; it is null when none was set.
        return description;
    }
}

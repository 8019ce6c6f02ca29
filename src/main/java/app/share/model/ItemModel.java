/*
 * Holds the data for one list item: a position, a title, a drawable icon id, an optional summary
 * and app entries.
 */
package app.share.model;

import androidx.annotation.DrawableRes;

import java.util.List;

/**
 * item 数据对象
 */
public class ItemModel {

    public String title;
    public String summary;
    public int position;
    @DrawableRes
    public int iconRes;
    /**
     * Items start enabled, while summary and items stay null until they are assigned.
     */
    public boolean enabled = true;
    public List<AppEntry> items;//app数据

    public ItemModel(int position, String title, int iconRes) {
        this.position = position;
        this.title = title;
        this.iconRes = iconRes;
    }

    public int getPosition() {
        return position;
    }


}

/*
 * Adapter for an editable list of URLs, stored as one newline-joined string in the sonic_url_list
 * preferences. loadItems reads the list and the picked URL, and selectItem and addUrl change only
 * the in-memory copy. applyChanges writes both back; until then, edits are not saved.
 * getSelectedUrl falls back to the first URL when the picked one is gone. getView shows check
 * marks normally and a delete icon in edit mode.
 */
package com.sj.sjbrowser.vassonic;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The URL list of UrlListDialog, kept in SharedPreferences. A tap picks a URL, or in edit mode
 * removes it; applyChanges saves the list and the pick.
 */
public class UrlListAdapter extends BaseAdapter {
    private static final String DEFAULT_URL = "http://www.qq.com/";
    private Context context;
    private SharedPreferences prefs;
    private List<String> urls = new ArrayList<>();
    private String selectedUrl;
    private boolean editMode;

    public UrlListAdapter(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("sonic_url_list", Context.MODE_PRIVATE);
    }

    public void loadItems() {
        urls.clear();
        // A missing key yields DEFAULT_URL. Empty pieces are skipped, so a saved empty list,
        // joined to an empty string, loads as zero URLs rather than one blank entry.
        for (String url : prefs.getString("urls", DEFAULT_URL).split("\n")) {
            if (!url.isEmpty()) {
                urls.add(url);
            }
        }
        selectedUrl = prefs.getString("selected", DEFAULT_URL);
        notifyDataSetChanged();
    }

    public void selectItem(int position) {
        if (editMode) {
            // In edit mode a tap deletes the row. Removing the picked URL leaves selectedUrl
            // pointing at a gone entry, which getSelectedUrl then replaces.
            urls.remove(position);
        } else {
            selectedUrl = urls.get(position);
        }
        notifyDataSetChanged();
    }

    public void addUrl(String url) {
        // Duplicates are ignored, but the list is still refreshed.
        if (!urls.contains(url)) {
            urls.add(url);
        }
        notifyDataSetChanged();
    }

    public void enterEditMode() {
        editMode = true;
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        editMode = false;
        notifyDataSetChanged();
    }

    public void applyChanges() {
        prefs.edit().putString("urls", TextUtils.join("\n", urls)).putString("selected", getSelectedUrl()).apply();
    }

    /**
     * The picked URL, or the first one when the pick was removed; null for an empty list.
     */
    public String getSelectedUrl() {
        // For example, with urls [a, b], a pick of c gives a and a pick of b gives b.
        return urls.contains(selectedUrl) ? selectedUrl : urls.isEmpty() ? null : urls.get(0);
    }

    /**
     * The URL saved by the last applyChanges.
     */
    public String getCurrentUrl() {
        // Reloads from preferences, discarding any unsaved in-memory edits.
        loadItems();
        return getSelectedUrl();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        view.setText(urls.get(position));
        if (editMode) {
            view.setCheckMarkDrawable(android.R.drawable.ic_menu_delete);
        } else {
            view.setChecked(urls.get(position).equals(getSelectedUrl()));
        }
        return view;
    }
}

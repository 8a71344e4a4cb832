package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.jalnolio.app.R;

/**
 * The list under the search box. The callers hand it no data, so it holds an empty list and shows
 * no rows.
 */
public class SearchVideoListAdapter extends BaseAdapter {
    private Activity context;
    private List<String> list = new ArrayList<>();

    public SearchVideoListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_view, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}

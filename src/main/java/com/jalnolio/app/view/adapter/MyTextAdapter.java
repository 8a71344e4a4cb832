package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnolio.app.R;

import java.util.List;

/**
 * One line of text per string, for the choice lists of the drop-down pop-ups.
 */
public class MyTextAdapter extends BaseAdapter {
    private Activity context;
    private List<String> list;

    public MyTextAdapter(Activity context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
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
            // The root of item_text_view must be a TextView because of the cast below. Recycled
            // rows are reused as they are.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_view, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}

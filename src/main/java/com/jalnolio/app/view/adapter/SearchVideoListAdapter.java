package com.jalnolio.app.view.adapter;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The list under the search box. The callers hand it no data, so it holds an empty list and shows
 * no rows.
 */
public class SearchVideoListAdapter extends MyTextAdapter {

    public SearchVideoListAdapter(Activity context) {
        // Starts with a new empty list, so getCount is 0.
        super(context, new ArrayList<String>());
    }
}

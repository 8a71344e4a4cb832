// Stand-in for CityPicker (com.zaaach.citypicker, zaaach; the fork the app uses has setAllCities),
// which no registry serves.
// The picker shown by CityPicker: a list of the located city (or a row that asks to locate),
// the hot cities and all cities. A tap on a city picks it; 取消 or Back cancels.
package com.zaaach.citypicker;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialogFragment extends DialogFragment {

    List<City> allCities;
    List<HotCity> hotCities;
    LocatedCity locatedCity;
    OnPickListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (listener == null && savedInstanceState != null) {
            // made again by the system without its cities and listener
            dismissAllowingStateLoss();
        }
        // rows: section titles (String) and cities (City)
        final List<Object> rows = new ArrayList<>();
        rows.add("当前定位");
        rows.add(locatedCity != null ? locatedCity : "点击定位");
        if (hotCities != null && !hotCities.isEmpty()) {
            rows.add("热门城市");
            rows.addAll(hotCities);
        }
        if (allCities != null && !allCities.isEmpty()) {
            rows.add("全部城市");
            rows.addAll(allCities);
        }
        final int locateRow = 1;

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setPadding(30, 30, 30, 30);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        TextView title = new TextView(getContext());
        title.setText("选择城市");
        bar.addView(cancel);
        bar.addView(title);
        root.addView(bar);

        // No search box or letter index bar here, unlike the library's picker.
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_1, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Object row = rows.get(position);
                view.setText(row instanceof City ? ((City) row).getName() : String.valueOf(row));
                boolean section = !(row instanceof City) && position != locateRow;
                view.setTextColor(section ? Color.GRAY : Color.BLACK);
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                return rows.get(position) instanceof City || position == locateRow;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = rows.get(position);
                if (row instanceof City) {
                    dismiss();
                    if (listener != null) {
                        listener.onPick(position, (City) row);
                    }
                } else if (position == locateRow && listener != null) {
                    listener.onLocate();
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }
}

// Stand-in for SuperRecycleView (com.superrecycleview.superlibrary), which no registry serves.
// Holds only the members the app calls: an adapter that shows its header views first, then one
// row per item of mData, inflated from the layout the subclass names and filled by convert().
package com.superrecycleview.superlibrary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** Header view i has the view type HEADER_TYPE - i; item rows use their layout id. */
    private static final int HEADER_TYPE = -1000;

    private final Context context;
    private final List<View> headerViews = new ArrayList<>();
    public List<T> mData;

    public SuperBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.mData = data;
    }

    /** Fills the row of item (position counts items of mData, not header views). */
    protected abstract void convert(BaseViewHolder holder, T item, int position);

    /** The layout to inflate for the row of item. */
    protected abstract int getItemViewLayoutId(int position, T item);

    protected T getItem(int position) {
        return mData.get(position);
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + (mData == null ? 0 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return HEADER_TYPE - position;
        }
        int index = position - headerViews.size();
        return getItemViewLayoutId(index, mData.get(index));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int header = HEADER_TYPE - viewType;
        if (header >= 0 && header < headerViews.size()) {
            View view = headerViews.get(header);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(view, context);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new BaseViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headerViews.size()) {
            return;
        }
        int index = position - headerViews.size();
        convert(holder, mData.get(index), index);
    }
}

// Stand-in for FlowLayout (com.zhy.view.flowlayout, hongyangAndroid), which no registry serves.
// Holds only the members the app calls: a FlowLayout that shows one view per tag of its TagAdapter,
// each in a checkable box (the tag's view takes the box's checked/selected state for its
// selector). A tap selects that tag alone and reports it to the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTag(adapter.getView(this, i, adapter.getItem(i)), i);
        }
        showSelection();
    }

    private void addTag(View tag, final int position) {
        TagBox box = new TagBox(getContext());
        ViewGroup.LayoutParams lp = tag.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            box.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) lp));
        } else {
            box.setLayoutParams(generateDefaultLayoutParams());
        }
        int w = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width;
        int h = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
        tag.setDuplicateParentStateEnabled(true);
        box.addView(tag, new FrameLayout.LayoutParams(w, h));
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap always selects only this tag, even one already selected. The library
                // toggles the tag and honours max_select, which defaults to no limit.
                adapter.setSelectedList(position);
                if (onTagClickListener != null) {
                    // This passes the wrapping box; the library passes the adapter's tag view.
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            }
        });
        addView(box);
    }

    void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagBox) {
                ((TagBox) child).setChecked(adapter.selected.contains(i));
            }
        }
    }

    private static class TagBox extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagBox(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
            setSelected(checked);
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED);
            }
            return state;
        }
    }
}

/*
 * Shows each spec group of a product as a row with its name and a flow of tappable value tags, and
 * tracks which value the user picked in each row. The constructor seeds keyList with one spec id
 * per group, so that index i of keyList always lines up with row i of mData. On bind, convert
 * fills the row title and calls initTagView, which builds the tags, marks the first one selected
 * and installs the tap handler. A tap overwrites that row's slot in keyList and idnamaHash and
 * hands both shared structures to the listener set through setOnItemClickListener.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductDetailBean2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopDetailSpecAdapter extends SuperBaseAdapter<ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean> {
    List<ProductDetailBean2.ResultBean.GoodsInfoBean.GoodsSpecBean> selectSpecList = new ArrayList<>();
      Context context;
    private TextView tv;
    private TagFlowLayout taglayout;
    private int patentPosition;
    /**
     * Keyed by row position and holding the text of the value last tapped in that row; rows never
     * tapped have no entry, even though their first tag is shown as selected.
     */
    private HashMap<Integer, String> idnamaHash;
    /**
     * Holds one spec id string per row, in row order; entries start as each group's default and
     * are replaced by taps.
     */
    List<String> keyList;

    private int firstLoad;

    public ShopDetailSpecAdapter(Context context, List<ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean> data) {
        super(context, data);
        this.context = context;
        keyList = new ArrayList<>();
        keyList.clear();
        idnamaHash = new HashMap<>();
        // A group with a non-null but empty value list gets an empty placeholder, so keyList
        // stays the same length as mData.
        for (int i = 0; i < mData.size(); i++) {
            if(mData.get(i).getSpec_value_id()!=null){
                if (mData.get(i).getSpec_value_id().size() > 0) {
                    keyList.add("" + mData.get(i).getSpec_value_id().get(0).getSpec_id());
                } else {
                    keyList.add("");
                }
            }else {
                keyList.add("");
            }
        }
        Log.e("======","keylistAdd:"+keyList.toString());
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean item, int pPosition) {
        TextView property_txt = holder.getView(R.id.property_txt);

        taglayout = holder.getView(R.id.taglayout);
        // This field is shared by all rows and ends up holding only the position of the most
        // recently bound row.
        patentPosition = pPosition;
        property_txt.setText(item.getSpec_v());
        initTagView(item, pPosition);

    }

    @Override
    protected int getItemViewLayoutId(int position, ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean item) {
        return R.layout.shop_spec_list_item;
    }

    /*
    * 初始化标签的数据
    * */
    private void initTagView(final ProductDetailBean2.ResultBean.GoodsInfoBean.SpecNameBean item, int pPosition) {
        // Tag texts are taken in the same order as getSpec_value_id, so a tapped tag position
        // indexes straight back into that list in the click handler.
        List<String> tagList = new ArrayList<>();
        if (item.getSpec_value_id() != null) {
            for (int i = 0; i < item.getSpec_value_id().size(); i++) {
                tagList.add(item.getSpec_value_id().get(i).getSpec_v());
            }
        }
        LayoutInflater mInflater = LayoutInflater.from(context);

        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                tv = (TextView) mInflater.inflate(R.layout.tagflowlayout_spec_item, taglayout, false);
                if (tagList.size() > 0) {
                    tv.setText(tagList.get(position));
                }
                return tv;
            }
        };
        taglayout.setAdapter(tagAdapter);
        // Only the first tag is highlighted here and no listener fires, so keyList keeps the
        // default the constructor gave this row.
        tagAdapter.setSelectedList(0);
        List<Integer> selectPositonList = new ArrayList<>();
        selectPositonList.clear();
        StringBuffer selectStringBuffer = new StringBuffer();

        taglayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The id and name come from the tapped value, not from the row item, so each row
                // reports its own choice.
                String key_id = "" + item.getSpec_value_id().get(position).getSpec_id();
                String idNama = "" + item.getSpec_value_id().get(position).getSpec_v();
                //加的时候，需要add，数组的直接赋值
                idnamaHash.put(pPosition, idNama);
                // This uses set, not add, so keyList keeps one slot per row. It needs pPosition to
                // be below the size that keyList had when the constructor ran.
                keyList.set(pPosition, key_id);
                // The listener gets the adapter's own map and list, not copies, so later taps
                // change what it already holds.
                if (onItemTagClickListener != null)
                    onItemTagClickListener.onItemTagClick(idnamaHash, keyList);

                return true;
            }
        });

    }


    public void setOnItemClickListener(OnItemTagClickListener listener) {
        this.onItemTagClickListener = listener;
    }

    private OnItemTagClickListener onItemTagClickListener;

    public interface OnItemTagClickListener {
        void onItemTagClick(HashMap<Integer, String> idNamaHash, List<String> keyList);
    }


}

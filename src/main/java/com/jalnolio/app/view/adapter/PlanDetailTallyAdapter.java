/*
 * Fills one grid cell per odds entry: a rank label (the position, shown as "7+" at position 7) and
 * the odds text, then recolours the cell. convert stores the cell's three views in fields, and
 * setExpertPrediction reads those same fields, so it must run after they are set within the same
 * convert call. Cells whose rank matches an expert prediction get the grey solid drawable. When
 * the match state is "3", the cell for total gets the other solid drawable, and the remaining
 * cells are greyed before predictions are painted again.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PlanDetailTallyAdapter extends SuperBaseAdapter<String> {

    Context context;
    /**
     * Settled rank to highlight; any value of 8 or more is matched to the "7+" cell.
     */
    int total;
    String matchState;
    private TextView rank_txt,odds_txt;
    private LinearLayout tally_child_view;
    /**
     * Expert predictions as numeric strings; the constructor replaces this empty default with the
     * caller's list.
     */
    List<String> expertPreList=new ArrayList<>();

    public PlanDetailTallyAdapter(Context context, List<String> data,int total,String matchState,List<String> expertPre) {
        super(context, data);
        this.context=context;
        this.total=total;
        this.matchState=matchState;
        expertPreList=expertPre;

    }

    @Override
    protected void convert(BaseViewHolder holder, final String item, final int position) {
        rank_txt = holder.getView(R.id.rank_txt);
        odds_txt = holder.getView(R.id.odds_txt);
        tally_child_view= holder.getView(R.id.tally_child_view);

        // Position 7 is the open-ended last rank, so any total or prediction above 7 lands here.
        if(position==7){
            rank_txt.setText("7+");
        }else{
            rank_txt.setText(position+"");
        }
        // Concatenating with an empty string turns a null entry into the text "null" rather than
        // throwing.
        odds_txt.setText(mData.get(position)+"");

        //设置专家预测
        setExpertPrediction(position);


        if(matchState.equals("3")){

            for(int i=0;i<mData.size();i++){

                // Example: total 10 highlights only cell 7; total 3 highlights cell 3 and greys
                // every other cell.
                if(total>=8){
                    if(position==7){
                        tally_child_view.setBackground(context.getResources().getDrawable(R.drawable.bg_zhuti_soild_rec_5));
                        odds_txt.setTextColor(context.getResources().getColor(R.color.white));
                        rank_txt.setTextColor(context.getResources().getColor(R.color.white));

                    }
                }else{
                    if(position==total){
                        tally_child_view.setBackground(context.getResources().getDrawable(R.drawable.bg_zhuti_soild_rec_5));
                        odds_txt.setTextColor(context.getResources().getColor(R.color.white));
                        rank_txt.setTextColor(context.getResources().getColor(R.color.white));

                    }else{
                        tally_child_view.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rec_5));
                        odds_txt.setTextColor(context.getResources().getColor(R.color.color_999999));
                        rank_txt.setTextColor(context.getResources().getColor(R.color.zhuti_org));

                        //设置专家预测
                        setExpertPrediction(position);
                    }
                }
            }

        }

    }

    private void setExpertPrediction(int position){
        for(int i=0;i<expertPreList.size();i++){
            if(!StringUtil.isEmpty(expertPreList.get(i))){
                // parseInt throws NumberFormatException for any non-empty entry that is not an
                // integer; empty entries are skipped before this.
                int num=Integer.parseInt(expertPreList.get(i));

                // Example: entries "2" and "9" highlight cells 2 and 7.
                if(num>7){
                    if(position==7){
                        tally_child_view.setBackground(context.getResources().getDrawable(R.drawable.bg_grey_soild_rec_5));
                        odds_txt.setTextColor(context.getResources().getColor(R.color.white));
                        rank_txt.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }else{
                    if(num==position){
                        tally_child_view.setBackground(context.getResources().getDrawable(R.drawable.bg_grey_soild_rec_5));
                        odds_txt.setTextColor(context.getResources().getColor(R.color.white));
                        rank_txt.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }
            }

        }

    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        // Every cell uses the same layout, whatever its position.
        return R.layout.tally_list_item_view;
    }


    /**
     * Position-based click callback; setOnItemClickListener stores it in the field below.
     */
    public interface OnItemClickListener{

        void onItemClick(int position);
    }

    private PlanDetailTallyAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(PlanDetailTallyAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }



}

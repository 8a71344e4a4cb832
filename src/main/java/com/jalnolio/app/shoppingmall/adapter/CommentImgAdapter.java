package com.jalnolio.app.shoppingmall.adapter;

import android.content.Context;

import com.jalnolio.app.view.adapter.StoreImgAdapter;

import java.util.List;

/**
 * The images of a review in one row. It is the store image row (StoreImgAdapter): the same
 * constructor, rounded images and the click listener (OnItemClickListener.onClick(position)).
 */
public class CommentImgAdapter extends StoreImgAdapter {

    /**
     * Adds nothing to StoreImgAdapter, so a change there also changes how review images look and
     * behave.
     */
    public CommentImgAdapter(List<String> commentImgList, Context context) {
        super(commentImgList, context);
    }
}

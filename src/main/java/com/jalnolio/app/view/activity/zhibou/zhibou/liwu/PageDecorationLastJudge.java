package com.jalnolio.app.view.activity.zhibou.zhibou.liwu;

/**
 * Position checks for paged grid layouts, such as deciding where decorations go.
 */
public interface PageDecorationLastJudge {
    /**
     * 是否是最后一行
     *
     * @param position 位置
     * @return
     */
    boolean isLastRow(int position);

    /**
     * 是否是最后一列
     *
     * @param position 位置
     * @return
     */
    boolean isLastColumn(int position);

    /**
     * 是否是最后一页
     *
     * @param position
     * @return
     */
    boolean isPageLast(int position);
}

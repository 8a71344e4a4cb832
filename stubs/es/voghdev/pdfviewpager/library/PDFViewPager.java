// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library, voghDev), which no registry serves.
// Holds only what the app uses: a support ViewPager that shows the pages of a PDFPagerAdapter.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class PDFViewPager extends ViewPager {

    public PDFViewPager(Context context) {
        super(context);
    }

    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

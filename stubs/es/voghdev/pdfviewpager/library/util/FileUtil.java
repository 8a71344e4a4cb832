// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library, voghDev), which no registry serves.
// Holds only the member the app calls: the file name at the end of a URL.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** "https://host/a/contract.pdf?x=1" gives "contract.pdf". */
    public static String extractFileNameFromURL(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}

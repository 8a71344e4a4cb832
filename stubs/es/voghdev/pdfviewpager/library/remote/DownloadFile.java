// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library, voghDev), which no registry serves.
// Holds only the members the app calls: a download of a URL to a file, told to a Listener.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}

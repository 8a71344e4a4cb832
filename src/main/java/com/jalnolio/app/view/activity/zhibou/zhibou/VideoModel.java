/*
 * Plain data holder for one video: its main URL, title, placeholder image, file id, app id,
 * duration, and an optional list of titled alternative URLs.
 */
package com.jalnolio.app.view.activity.zhibou.zhibou;

import java.util.List;

public class VideoModel {
    public String videoURL;
    public String title;
    public String placeholderImage;

    public String fileid;
    public int appid;
    public int duration;

    public List<VideoPlayerURL> multiVideoURLs;

    /**
     * Pairs a display title with a playable URL. The no-argument constructor leaves both fields
     * null.
     */
    public static class VideoPlayerURL{
        public String title;
        public String url;
        public VideoPlayerURL(){}
        public VideoPlayerURL(String title, String url){
            this.title = title;
            this.url = url;
        }

        @Override
        public String toString() {
            // Prints both fields quoted under the label "SuperPlayerUrl". A null field prints as
            // null.
            return "SuperPlayerUrl{" +
                    "title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}

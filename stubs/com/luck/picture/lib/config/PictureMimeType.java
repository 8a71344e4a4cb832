// Stand-in for PictureSelector 2.x (com.luck.picture.lib, LuckSiege), served only in an AndroidX build.
// Holds only the members the app calls: the kinds of media to pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}

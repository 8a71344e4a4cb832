// Stand-in for PictureSelector 2.x (com.luck.picture.lib, LuckSiege), served only in an AndroidX build.
// Holds only what the app uses: the selection modes and the usual request code.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}

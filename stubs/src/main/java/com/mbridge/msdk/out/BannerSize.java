// Stand-in for the Mintegral SDK's banner size: a type and a size in dp.
package com.mbridge.msdk.out;

public final class BannerSize {
    public final int type;
    public final int width;
    public final int height;

    public BannerSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}

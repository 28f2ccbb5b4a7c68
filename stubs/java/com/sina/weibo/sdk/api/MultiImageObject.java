// Stand-in for the Weibo SDK (com.sina.weibo.sdk), as on a device without the Weibo app: nothing is shared.
package com.sina.weibo.sdk.api;

import android.net.Uri;

import java.util.ArrayList;

public class MultiImageObject {
    public ArrayList<Uri> imageList;

    public void setImageList(ArrayList<Uri> imageList) {
        this.imageList = imageList;
    }
}

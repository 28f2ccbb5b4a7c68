// Stand-in for the Aliyun interactive live room SDK (com.alivc): no media; rooms live in-process (see AlivcRoomService).
package com.alivc.live.base;

import android.content.Context;
import android.view.SurfaceView;

/** The surface preview and playback would render into (nothing is rendered here). */
public class AlivcSurfaceView extends SurfaceView {
    public AlivcSurfaceView(Context context) {
        super(context);
    }
}

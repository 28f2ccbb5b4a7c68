/*
 * A popup with a single SeekBar for an exposure value, as wide as the screen and as tall as its
 * content. The starting value and upper bound come from the constructor. Every progress change is
 * passed straight to the exposure listener.
 */
package info.zalvevan.fbsp.live.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.listener.IExposureListener;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CommonPopupWindow;

public class ExposureWindow extends CommonPopupWindow {

    private Context context;
    private IExposureListener exposureListener;
    private int max;
    private int currentExposure;

    public ExposureWindow(Context context, int currentExposure, int max, IExposureListener exposureListener) {
        super(true);
        this.context = context;
        this.currentExposure = currentExposure;
        this.max = max;
        this.exposureListener = exposureListener;
        // initView reads the fields assigned above, so it has to run after them.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.live_change_exposure, null);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.live_exposure_seek_bar);
        seekBar.setProgress(currentExposure);
        seekBar.setMax(max);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so any change after this listener is attached, by touch or
                // from code, reaches the listener. The initial setProgress and setMax run before
                // it is attached and report nothing.
                exposureListener.change(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        setContentView(view);
        setWidth(Util.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

// Stand-in for the libffmpeg wrapper (com.github.hiteshsondhi88.libffmpeg.ffmpeg): no ffmpeg binary; drawText copies the input to the output.
package com.github.hiteshsondhi88.libffmpeg.ffmpeg;

public interface CompressListener {
    void onExecSuccess(String message);

    void onExecFail(String reason);

    void onExecProgress(String message);
}

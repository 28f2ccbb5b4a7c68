// Stand-in for the libffmpeg wrapper (com.github.hiteshsondhi88.libffmpeg.ffmpeg): no ffmpeg binary; drawText copies the input to the output.
package com.github.hiteshsondhi88.libffmpeg.ffmpeg;

public interface InitListener {
    void onLoadSuccess();

    void onLoadFail(String reason);
}

package com.garberia.util.gifview;

/**
 * 解码模式
 */
public enum DecodeMode {
    /* 等待解码完成 */
    WAIT_FINISH(0),

    /* 同步解码 */
    SYNC_DECODER(1),

    /* 解码中逐帧显示, 解码完成后播放 */
    COVER(2);

    /**
     * Matches declaration order: 0, 1, 2.
     */
    final int value;

    private DecodeMode(int id) {
	this.value = id;
    }
}

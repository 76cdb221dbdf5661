package com.evdevex.view.wheel;

/**
 * Wheel scrolled listener interface.
 * 旋轮滚动监听接口
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * WheelView wheel 滚轮视图对象
     * 滚动开始时回调
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     *滚动结束时回调
     */
    void onScrollingFinished(WheelView wheel);
}

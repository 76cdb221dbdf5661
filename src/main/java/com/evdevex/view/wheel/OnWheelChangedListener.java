package com.evdevex.view.wheel;

/**
 * 滚轮值改变监听器
 */
public interface OnWheelChangedListener {
    /**
     * Callback metod to be invoked when current item changed
     * 当前值改变被调
     * @param wheel 滚轮视图
     * @param oldValue 以前偏移值
     * @param newValue 当前物品偏移值
     * 
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

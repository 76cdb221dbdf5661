package com.evdevex.view.wheel;

/**
 *与这个适配器默认wheelview
 *
 *
 */
public interface WheelAdapter {
    
    /**
     * 获取项目数
     * 
     */
    public int getItemsCount();
    
    /**
     * Get a Wheel item at the specified index
     * 获取指定索引一个wheel项
     * @param index the item index 项目索引
     * @return the item or null
     */
    public String getItem(int index);
    
    /**
     * 获取项目的最大长度
     * @return the maximum length of items
     */
    public int getMaximumLength();
}

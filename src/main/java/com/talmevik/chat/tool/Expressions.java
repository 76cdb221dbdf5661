/*
 * Loads one hundred drawables named expression_1 to expression_100 into five static pages of
 * twenty ids each. It also keeps a reverse map from id text to name. Only a constructor call that
 * finds the shared list empty fills this state. getFaceArray returns those same arrays, and
 * getImageNameToResId searches the map.
 */
package com.talmevik.chat.tool;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Expressions {
    private static int[] page1 = new int[20];
    private static int[] page2 = new int[20];
    private static int[] page3 = new int[20];
    private static int[] page4 = new int[20];
    private static int[] page5 = new int[20];
    //表情与name映射
    private static List<HashMap<String,String>> list = new ArrayList<>();

    public Expressions(Context context) {
        if(list.size() <= 0){
            for(int i=1; i<101; i++) {
                int resId= IdentifierFindId.getDrawableId(context,"expression_"+i);
                // The page is chosen by range: i = 45 falls in page3 at index 45 - 41 = 4.
                if(i<21) {
                    page1[i-1] = resId;
                } else if (i < 41){
                    page2[i-21] = resId;
                } else if  (i < 61){
                    page3[i-41] = resId;
                } else if (i < 81){
                    page4[i-61] = resId;
                } else if (i < 101){
                    page5[i-81] = resId;
                }

                HashMap<String,String> map = new HashMap<>();
                map.put(resId+"", "expression_" + i); //资源id与表情名的映射
                list.add(map);
            }
        }
    }

    public String getImageNameToResId(String resId)
    {
        // Each map holds one entry, so the lookup scans in load order and returns an empty string
        // when no id matches.
        for(int i=0;i<list.size();i++)
        {
            if(list.get(i).containsKey(resId))
            {
                return list.get(i).get(resId);
            }
        }

        return "";
    }

    public List<int[]> getFaceArray()
    {
        List<int[]> pageList = new ArrayList<int[]>();
        pageList.add(page1);
        pageList.add(page2);
        pageList.add(page3);
        pageList.add(page4);
        pageList.add(page5);
        return pageList;
    }
}

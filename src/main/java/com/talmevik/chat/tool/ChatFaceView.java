/*
 * Shows a page of emoticon images in a seven-column grid and reports taps to a callback. The
 * constructor hands the resource ids to init, which sets spacing and layout, wraps the ids in
 * ChatFaceAdapter and installs a click listener. The adapter adds a delete icon after the given
 * ids, and the listener uses it to flag delete presses through QQFaceClickBack.
 */
package com.talmevik.chat.tool;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.tools.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatFaceView extends GridView
{
    Activity activity;
    private QQFaceClickBack back;

    public ChatFaceView(Activity context, int[] imgArray, QQFaceClickBack backInterface)
    {
        super(context);
        back = backInterface;
        this.activity = context;
        init(imgArray);
    }

    private void init(int[] imgArray)
    {
        // With no ids the grid gets no adapter, layout settings or click listener, so it shows
        // nothing.
        if (imgArray == null || imgArray.length == 0)
        {
            return;
        }

        ViewPager.LayoutParams params = new ViewPager.LayoutParams();

        params.width = ViewPager.LayoutParams.MATCH_PARENT;
        params.height = ViewPager.LayoutParams.WRAP_CONTENT;

        this.setHorizontalSpacing(50);
        this.setVerticalSpacing(20);
        this.setNumColumns(7);
        this.setGravity(Gravity.CENTER);
        this.setLayoutParams(params);

        BaseAdapter adapter = new ChatFaceAdapter(activity, imgArray);

        this.setAdapter(adapter);

        this.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
            {
                if (back != null)
                {

                    // The adapter's items are boxed Integer resource ids, so this cast unboxes the
                    // id of the tapped cell.
                    int imgid = (Integer) arg0.getItemAtPosition(arg2);


                    // isDelete is true only when the tapped id equals the delete icon that the
                    // adapter appends, so it marks the last cell of a page.
                    back.back(imgid, imgid == R.drawable.icon_chat_del);
                }
            }
        });
    }

    class ChatFaceAdapter extends BaseAdapter
    {
        Context convet;
        private List<Integer> list = new ArrayList<Integer>();
        ViewGroup.LayoutParams params;

        public ChatFaceAdapter(Activity convet, int[] imgArray)
        {
            this.convet = convet;

            // A cell's side is the getScreenSize result for argument 1, integer-divided by 10,
            // less 20; a result of 1080 gives 108 - 20 = 88 pixels per side.
            int wi = AndroidUtil.getScreenSize(activity, 1) / 10 - 20;
            params = new AbsListView.LayoutParams(wi, wi);


            for (int i = 0; i < imgArray.length; i++)
            {
                list.add(imgArray[i]);
            }

            // The delete icon always follows the given ids, so a page of 20 ids yields 21 cells:
            // three rows of seven.
            list.add(R.drawable.icon_chat_del);
        }

        public int getCount()
        {
            return list == null ? 0 : list.size();
        }

        public Object getItem(int arg0)
        {
            return list.get(arg0);
        }

        public long getItemId(int id)
        {
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new ImageView is built for every position, with the id as its background and the
            // fixed square size from the constructor.
            ImageView image = new ImageView(convet);
            image.setBackgroundResource(list.get(position));

            image.setLayoutParams(params);

            return image;
        }


    }

    public interface QQFaceClickBack
    {

        /**
         * 表情点击回调
         *
         * @param resId    表情的资源id
         * @param isDelete 是否是删除表情
         */
        void back(int resId, boolean isDelete);
    }
}

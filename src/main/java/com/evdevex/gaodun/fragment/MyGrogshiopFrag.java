/*
 * Lists the hotels the signed-in user has saved, inside a pull-to-refresh view that pages through
 * the server's results. Creating the view inflates a shared list layout, and findView then binds
 * the pull callbacks, the adapter and the click handler before it requests page 1. Every
 * successful reply appends its hotels to list, bumps page and refreshes the adapter. Pulling down
 * resets to page 1 and clears the adapter, while pulling up fetches the following page. A tap
 * opens the hotel detail screen for the tapped entry.
 */
package com.evdevex.gaodun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.CollectionHotelAdapter;
import com.evdevex.gaodun.base.BaseFragment;
import com.evdevex.gaodun.entity.HotelCollect;
import com.evdevex.gaodun.index.WineDetailActivity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGrogshiopFrag extends BaseFragment implements AbPullToRefreshView.OnHeaderRefreshListener,
        AbPullToRefreshView.OnFooterLoadListener {
    private View view;

    private ListView m_lv;
    private AbPullToRefreshView pull;

    // 适配器
    private CollectionHotelAdapter adapter;
    /**
     * Rows shown by the adapter. Only the success callback adds to it, and positions from row
     * clicks are used as indexes into it.
     */
    private List<HotelCollect> list = new ArrayList<HotelCollect>();
    /**
     * Page to request next, starting at 1. Two successful loads leave it at 3, and a header
     * refresh puts it back to 1.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The supplied inflater and container are not used. The view has no parent here and is
        // attached by the framework once it is returned.
        view = LayoutInflater.from(activity).inflate(R.layout.app_listview, null, false);
        findView();
        return view;
    }

    private void findView() {
        pull = (AbPullToRefreshView) view.findViewById(R.id.app_listview_list_pull);
        pull.setOnHeaderRefreshListener(this);
        pull.setOnFooterLoadListener(this);

        m_lv = (ListView) view.findViewById(R.id.app_listview_list);

        // Hands this fragment's list to the adapter, so the rows appended on success become
        // visible after notifyDataSetChanged.
        adapter = new CollectionHotelAdapter(activity, list);
        m_lv.setAdapter(adapter);

        m_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(activity, WineDetailActivity.class);
                // The hotel id is passed under the key "bundle", which the detail screen must use
                // to read it back.
                intent.putExtra("bundle", list.get(position).getId());
                startActivity(intent);
            }
        });

        // Fetches page 1 straight away, so the screen fills without the user pulling first.
        getData();
    }

    // 我收藏的酒店
    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", dataprence.getUserId());
        map.put("token", dataprence.gettoken());
        // Page and pagesize together pick the slice. For example, page 3 with 20 per page asks for
        // the entries ranked 41 to 60.
        map.put("page", page + "");
        map.put("pagesize", "20");

        HttpSender sender = new HttpSender("http://service.example/app/myCenter/hotelCollect", "我收藏的酒店", map, new MyOnHttpResListener() {

            @Override
            public void doSuccess(String result, String name, String msg, int status) {
                // Incremented before parsing, so a reply with no hotels still moves the next
                // footer request on to the following page.
                page++;
                // The TypeToken subclass carries HttpBaseList<HotelCollect> into Gson at runtime,
                // which a plain class literal could not do.
                HttpBaseList<HotelCollect> temp = gsonUtil.getInstance().json2List(result, new TypeToken<HttpBaseList<HotelCollect>>() {}.getType());
                List<HotelCollect> finallist = temp.getList();
                // Skips the append when the page is null or empty. The notify and the hand-off of
                // the pull view still run in that case.
                if (finallist != null && finallist.size() > 0) {
                    list.addAll(finallist);
                }
                adapter.notifyDataSetChanged();
                doSuccess(pull);
            }
        });
        sender.setContext(activity);
        sender.send();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Loads the page number left behind by the last successful reply.
        getData();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // The page number must be reset before getData reads it, otherwise a refresh would
        // continue from the old page.
        page = 1;
        adapter.clear();
        getData();
    }

}

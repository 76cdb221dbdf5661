/*
 * Shows a list of related classes in a ListView and opens MyClassDetailActivity for the tapped
 * row. The list starts empty and is replaced through update, which hands the new data to the
 * adapter. The click listener reads the list field at tap time, so after an update a tap maps to
 * the new list's entries.
 */
package com.evdevex.gaodun.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.AboutClassAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.base.BaseFragment;
import com.evdevex.gaodun.entity.Correlationentity;
import com.evdevex.gaodun.index.MyClassDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AboutClassFragment extends BaseFragment {

    /**
     * Replaced, not copied, by update; the adapter is built on the initial empty instance.
     */
    private List<Correlationentity> list = new ArrayList<>();
    private ListView lv_aboutclass;
    private AboutClassAdapter aboutadapter;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_aboutclass_fragment, null);
        init();
        return view;

    }

    private void init() {
        lv_aboutclass = (ListView) view.findViewById(R.id.lv_aboutclass);
        aboutadapter = new AboutClassAdapter((BaseActivity) getActivity(), list);
        lv_aboutclass.setAdapter(aboutadapter);
        lv_aboutclass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Passes the tapped row's id under the extra key "bundle", which the detail screen
                // has to read by that name.
                Intent intent = new Intent(activity, MyClassDetailActivity.class);
                intent.putExtra("bundle", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Requires onCreateView to have run, since aboutadapter is created in init; mlist must be an
     * ArrayList because of the cast below.
     */
    public void update(List<Correlationentity> mlist) {
        list = mlist;
        aboutadapter.setDeviceList((ArrayList) list);
    }
}

/*
 * Shows the user's group screen: a grid of recommended groups and a list of joined groups, both
 * filled from one request. onCreateView inflates the layout and sets the title, then findview
 * binds the views, attaches adapters over two empty lists, registers click handlers and calls
 * getdata. getdata sends the user id and token, parses a success response into GruopHomeentity and
 * hands its reclist to the grid and its list to the list view. Tapping a grid cell opens
 * GroupDataActivity and tapping a list row opens TalkAct, each given the tapped item's id.
 */
package com.evdevex.gaodun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evdevex.gaodun.NewGroupAct;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.GroupItemAdapter;
import com.evdevex.gaodun.adapter.GroupPicAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.base.BaseFragment;
import com.evdevex.gaodun.entity.GruopHomeentity;
import com.evdevex.gaodun.entity.Tuejiaentity;
import com.evdevex.gaodun.group.GroupDataActivity;
import com.evdevex.gaodun.group.GroupRecommendActivity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.ListViewInScrollView;
import com.evdevex.socket.TalkAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupFragment extends BaseFragment {
    private View view;
    private GridView gv_group;
    /**
     * Backs the recommended-group grid; it is replaced with the response's reclist, not filled in
     * place.
     */
    private List<Tuejiaentity> listtj=new ArrayList<>();
    /**
     * Backs the joined-group list; it is likewise replaced with the response's list.
     */
    private List<Tuejiaentity> listjr=new ArrayList<>();
    private GroupPicAdapter picadapter;
    private ListViewInScrollView lvsv_group;
    private GroupItemAdapter groupadapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters set on the root of fragment_group are
        // not applied from a container.
        view=inflater.inflate(R.layout.fragment_group,null);
        initTitleIcon(view,"我的群组",0,0,R.drawable.headadd);
        // findview needs the view inflated above, and it ends by starting the data request.
        findview();
        return  view;
    }

    private void findview() {
        view.findViewById(R.id.linear_group_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startact(GroupRecommendActivity.class);
            }
        });
        gv_group= (GridView) view.findViewById(R.id.gv_group);
        lvsv_group= (ListViewInScrollView) view.findViewById(R.id.lvsv_group);
        // The adapters start with the empty lists; doSuccess later passes them the new lists
        // through setDeviceList.
        picadapter=new GroupPicAdapter((BaseActivity) getActivity(),listtj);
        gv_group.setAdapter(picadapter);
        groupadapter=new GroupItemAdapter((BaseActivity) getActivity(),listjr);
        lvsv_group.setAdapter(groupadapter);
        gv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener reads the listtj field when a tap happens, so after doSuccess the
                // position indexes the same list that was handed to the grid adapter.
                activity.startact(GroupDataActivity.class,listtj.get(position).getId());
            }
        });
        lvsv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Like the grid, this reads listjr at tap time, so the row position lines up with
                // the list given to groupadapter in doSuccess.
                activity.startact(TalkAct.class,listjr.get(position).getId());
            }
        });

        // add is not declared in this class, so it comes from BaseFragment; it must be non-null by
        // the time findview runs.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startact(NewGroupAct.class);
            }
        });

        // Called last, after both adapters are attached, so the success callback always has
        // adapters to update.
        getdata();

    }

    private void getdata() {
        HashMap<String, Object> map = new HashMap<>();
        // The user id and token come from activity.dataprence and identify the user to the server.
        map.put("uid", activity.dataprence.getUserId());
        map.put("token", activity.dataprence.gettoken());
        // The second argument is a label string; the listener's four callbacks are the only way
        // this fragment learns the result.
        HttpSender sender = new HttpSender("https://app.example/app/cricle/index", "群推荐列表", map, new OnHttpResListener() {
            @Override
            public void serveError(String data, String url) {

            }

            @Override
            public void localError(String data, String url) {

            }

            @Override
            public void doSuccess(String data, String url, String msg, int status) {
                GruopHomeentity entity= gsonUtil.getInstance().
                        json2Bean(data,GruopHomeentity.class);
                // The cast to ArrayList relies on Gson building List fields as ArrayList, which is
                // its default.
                listtj=entity.getReclist();
                picadapter.setDeviceList((ArrayList<Tuejiaentity>) listtj);
                listjr=entity.getList();
                groupadapter.setDeviceList((ArrayList<Tuejiaentity>) listjr);
            }

            @Override
            public void doFailure(String data, String url, String msg, int status) {

            }
        });
        sender.send(URLl.get);
        sender.setContext(activity);
    }
}

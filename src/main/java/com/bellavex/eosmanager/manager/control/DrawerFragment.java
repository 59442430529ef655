/*
 * Builds the left drawer as an expandable list over the activity's network and redraws that list
 * each time the drawer opens, so it shows changes made while it was closed.
 */
package com.bellavex.eosmanager.manager.control;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

/**
 * Left drawer: the groups with their devices. The list is redrawn each time the drawer opens.
 */
public class DrawerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be hosted by EosManagerMainActivity, or this cast fails, and the
        // activity's layout must already hold the drawer layout looked up below.
        EosManagerMainActivity activity = (EosManagerMainActivity) getActivity();

        ExpandableListView listView = new ExpandableListView(activity);
        listView.setBackgroundResource(R.color.White);
        final DeviceListAdapter adapter = new DeviceListAdapter(activity, activity.getEosNetwork());
        listView.setAdapter(adapter);

        ((DrawerLayout) activity.findViewById(R.id.eoscontrol_drawer_layout)).addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Rebuilds the rows from the network's current state.
                adapter.notifyDataSetChanged();
            }
        });

        return listView;
    }
}

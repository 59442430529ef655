package com.bellavex.eosmanager.manager.dialog;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

/**
 * Shows the connection icon and switches its state image.
 */
public class BluetoothIconFragment extends Fragment
{
    // home of the bluetooth icon
    private ImageView connectionIcon;

    private EosManagerMainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.overlay_fragment, container, false);

        Activity activity = getActivity();
        if (activity instanceof EosManagerMainActivity)
            mainActivity = (EosManagerMainActivity)activity;
        else
            return rootView;

        // set-up the connected icon image
        connectionIcon = (ImageView) rootView.findViewById(R.id.connectionIcon);

        // The icon is shown whenever the connection type is not 1, as then the messages go over
        // the GATT link whose state it shows; with type 1 it is hidden.
        if (((EosManagerMainActivity) getActivity()).getEosNetwork().getConnectionInfo().count != 1)
        {
            // show the bluetooth icon
            connectionIcon.setImageResource(R.drawable.ic_action_bluetooth);
        }

        else
        {
            // set invisible
            connectionIcon.setVisibility(View.INVISIBLE);
        }

        return rootView;
    }

    /**
     * notifies associated bluetooth icon
     */
    public void showDisconnectedIcon()
    {
        mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (connectionIcon != null)
                {
                    connectionIcon.setImageResource(R.drawable.ic_action_bluetooth);
                }
            }
        });
    }

    /**
     * notifies associated bluetooth icon
     */
    public void showConnectedIcon()
    {
        mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (connectionIcon != null)
                {
                    connectionIcon.setImageResource(R.drawable.ic_action_bluetooth_connected);
                }
            }
        });
    }

    /**
     * notifies associated bluetooth icon
     */
    public void showSearchingIcon()
    {
        mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (connectionIcon != null)
                {
                    connectionIcon.setImageResource(R.drawable.ic_action_bluetooth_searching);
                }
            }
        });
    }
}

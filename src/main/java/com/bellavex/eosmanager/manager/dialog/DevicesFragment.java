/*
 * Shows one view per device in two places. Devices with a map position sit on a RelativeLayout at
 * pixel coordinates from MapFragment, and the rest are stacked in a LinearLayout. MapFragment,
 * found by "Map_Fragment_Tag", converts stored map positions to pixels and snaps drop points.
 * Dragging a device view onto the map layout moves it between the two containers and updates the
 * device's stored position in percent. activity and both layouts are set only in onCreateView when
 * the host is an EosManagerMainActivity, and the other methods use them without checks.
 */
package com.bellavex.eosmanager.manager.dialog;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

import java.util.List;

public class DevicesFragment extends Fragment {

    EosManagerMainActivity activity;

    private RelativeLayout wholeScreen;

    private LinearLayout nonPlacedScreen;

    /**
     * Clears both containers; needed before placing the same devices again, since addView throws
     * if a view still has a parent.
     */
    public void clearDeviceViews(){
        wholeScreen.removeAllViews();
        nonPlacedScreen.removeAllViews();
    }

    /**
     * Devices of UNKNOWN type, or not found in the device manager, get no view.
     */
    public void placeDevice(final long deviceId){
        if (activity.getEosNetwork().getDeviceManager().getDeviceType(deviceId) == DeviceType.UNKNOWN)
            return;

        final Device device = activity.getEosNetwork().getDeviceManager().getDevice(deviceId);
        if (device == null)
            return;

        if (device.isPlaced()){
            // The view is added before the map lookup, so without a map it stays in the map layout
            // at whatever X and Y it already had.
            wholeScreen.addView(device.getView());

            MapFragment map = (MapFragment)getFragmentManager().findFragmentByTag("Map_Fragment_Tag");
            if (map == null)
                return;

            PointF res = map.toViewPoint(device.getMapPosition());
            float xpos = res.x;
            float ypos = res.y;
            // Subtracting half the size centres the view on the map point: point (200, 150) with
            // size 40 by 20 gives X 180 and Y 140. The size is cut to int first, so a width of
            // 41.7 becomes 41, giving a half of 20.5.
            int width = (int)device.getViewSize().x;
            int height = (int)device.getViewSize().y;
            device.getView().setX(xpos - (float)(width / 2.0));
            device.getView().setY(ypos - (float)(height / 2.0));
        } else {
            nonPlacedScreen.addView(device.getView());
        }
    }

    /**
     * Recomputes the pixel position of each placed device from its stored map position, with the
     * same centring as placeDevice; unplaced views are left as they are, and nothing happens if
     * the map fragment is not found.
     */
    public void repositionMappedDevices() {
        MapFragment map = (MapFragment)getFragmentManager().findFragmentByTag("Map_Fragment_Tag");
        if (map == null)
            return;

        List<Device> devices = activity.getEosNetwork().getDeviceManager().getDevices();
        for (Device device : devices){
            if (device.isPlaced()) {
                PointF res = map.toViewPoint(device.getMapPosition());
                float xpos = res.x;
                float ypos = res.y;
                int width = (int) device.getViewSize().x;
                int height = (int) device.getViewSize().y;
                device.getView().setX(xpos - (float) (width / 2.0));
                device.getView().setY(ypos - (float) (height / 2.0));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.device_fragment, container, false);

        // If the host is not the main activity, the layout is returned with no fields set and no
        // drag listener.
        final Activity a = getActivity();
        if( !( a instanceof EosManagerMainActivity ) )
            return layout;
        activity = (EosManagerMainActivity) a;

        wholeScreen = (RelativeLayout) layout.findViewById(R.id.whole_device_screen);
        nonPlacedScreen = (LinearLayout) layout.findViewById(R.id.non_placed_device_screen);

        // Only the map layout gets a drag listener; drag events over the unplaced list are not
        // handled here.
        wholeScreen.setOnDragListener(new DragListener());

        return layout;
    }


    /**
     * Expects the drag's local state to be a device view whose tag is the device id. Returning
     * true for every event, including ACTION_DRAG_STARTED, keeps this view receiving the rest of
     * the drag.
     */
    class DragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            View view;
            switch (action) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    view = (View) event.getLocalState();
                    // Hiding the original while the drag is over the map leaves only the drag
                    // shadow visible; a drop or an exit makes it visible again.
                    view.setVisibility(View.INVISIBLE);
                    break;
                case DragEvent.ACTION_DROP:
                    view = (View) event.getLocalState();
                    final long id = (long)view.getTag();
                    final Device device = activity.getEosNetwork().getDeviceManager().getDevice(id);
                    if (device == null)
                        break;
                    float currX = event.getX();
                    float currY = event.getY();

                    final MapFragment map = (MapFragment)getFragmentManager().findFragmentByTag("Map_Fragment_Tag");
                    if (map == null)
                        break;

                    // The drop point is first snapped by the map, then the snapped pixel point is
                    // turned into percent of the map. Values from 0 to 100 on both axes count as
                    // inside, so (101, 50) is outside.
                    PointF res = map.snapToDropPoint(currX, currY);
                    currX = res.x;
                    currY = res.y;
                    res = map.toPercentPoint(currX, currY);

                    if (res.x < 0.0 || res.y < 0.0 || res.x > 100.0 || res.y > 100.0){
                        // Dropped outside the map: move the device back to the unplaced list
                        if (device.isPlaced()) {
                            wholeScreen.removeView(view);
                            view.setX(0);
                            view.setY(0);
                            nonPlacedScreen.addView(view);
                            nonPlacedScreen.invalidate();
                        }
                        // Runs even when the device was not placed, leaving it without a map
                        // position either way.
                        device.clearMapPosition();
                    } else {
                        if (device.isPlaced()){
                            // A placed view is only moved, centred on the snapped point using its
                            // measured size; the int division drops half a pixel for odd sizes.
                            view.setX(currX - view.getWidth() / 2);
                            view.setY(currY - view.getHeight() / 2);
                        } else {
                            nonPlacedScreen.removeView(view);
                            nonPlacedScreen.invalidate();
                            // oldX and oldY are read after removal but before the next layout, so
                            // they still hold the view's place in the list. setX and setY work as
                            // a translation from that not-yet-updated position, and the old values
                            // are added to make up for it.
                            float oldX = view.getX();
                            float oldY = view.getY();
                            wholeScreen.addView(view);
                            view.setX(currX - view.getWidth() / 2 + oldX);
                            view.setY(currY - view.getHeight() / 2 + oldY);

                        }
                        // Stored in percent rather than pixels; toViewPoint turns it back into a
                        // pixel point for placeDevice and repositionMappedDevices.
                        device.setMapPosition(new PointF(res.x, res.y));
                    }
                    view.setVisibility(View.VISIBLE);
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    view = (View) event.getLocalState();
                    view.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            return true;
        }
    }


}

/*
 * Hosts the sliding-panel screen. The main area stacks the map, device and overlay fragments, the
 * panel's top area holds the top fragment, and its body holds the content fragment. The panel
 * starts collapsed and undraggable. refreshSlider and syncPanelState later use the device
 * manager's count (and, for refreshSlider, the device types and sliderLocked) to decide whether
 * dragging is allowed. They then ask the top fragment to update and the content fragment to set up
 * or refresh its pages. Both need onCreateView to have run, since they use slidingPanel and cast
 * the host to EosManagerMainActivity.
 */
package com.bellavex.eosmanager.manager;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.manager.dialog.BluetoothIconFragment;
import com.bellavex.eosmanager.manager.dialog.DevicesFragment;
import com.bellavex.eosmanager.manager.dialog.MapFragment;
import com.bellavex.eosmanager.manager.content.MainContentFragment;
import com.bellavex.eosmanager.manager.slider.SliderTopFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

public class SliderFragment extends Fragment {

    /**
     * When true, refreshSlider keeps the panel collapsed and undraggable whatever the devices are;
     * syncPanelState does not read it.
     */
    public boolean sliderLocked = false;

    private SlidingUpPanelLayout slidingPanel;

    /**
     * If the body container already holds a MainContentFragment, only the panel state and pages
     * are synced. Otherwise a new one is put in with replace, which removes any other fragment
     * there. commit is asynchronous, so the new fragment cannot be found by id until the
     * transaction runs.
     */
    private void ensureContentFragment() {
        final Fragment existing = getFragmentManager().findFragmentById(R.id.eoscontrol_slidercontent_framelayout);
        if (existing instanceof com.bellavex.eosmanager.manager.content.MainContentFragment) {
            syncPanelState();
            return;
        }
        MainContentFragment content = new MainContentFragment();
        getFragmentManager().beginTransaction().replace(R.id.eoscontrol_slidercontent_framelayout, content, "Slider_Main_Content_Fragment_Tag").commit();
    }

    public void expandPanel() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * Turns off all touch handling of the panel, so a collapsed panel with drag disabled cannot be
     * opened by the user, while code can still change its state.
     */
    public void setDragEnabled(boolean enable) {
        slidingPanel.setTouchEnabled(enable);
    }

    public void collapsePanel() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Only EXPANDED counts; a panel that is anchored or mid-drag reports false.
     */
    public boolean isExpanded() {
        return slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    }

    /**
     * The panel can only be dragged when it is not locked and all devices share one type.
     */
    public void refreshSlider() {
        // A count of zero forces the panel shut and locked, since there is nothing to show in it.
        int nrDevices = ((EosManagerMainActivity)getActivity()).getEosNetwork().getDeviceManager().getDeviceCount();
        if (sliderLocked || nrDevices == 0){
            collapsePanel();
            setDragEnabled(false);
        } else {
            ArrayList<Long> ids = ((EosManagerMainActivity)getActivity()).getEosNetwork().getDeviceManager().getDeviceIds();
            // ids.get(0) relies on the count above being non-zero. Example: types A, A, B for
            // three ids make the loop stop at the third with oneType false, so the panel is
            // collapsed and locked; all A leaves it draggable. The first id is compared with
            // itself.
            DeviceType type = ((EosManagerMainActivity)getActivity()).getEosNetwork().getDeviceManager().getDeviceType(ids.get(0));
            boolean oneType = true;
            for (Long id : ids){
                oneType = (((EosManagerMainActivity)getActivity()).getEosNetwork().getDeviceManager().getDeviceType(id) == type);
                if (!oneType)
                    break;
            }
            if (oneType)
                setDragEnabled(true);
            else {
                collapsePanel();
                setDragEnabled(false);
            }
        }

        // Pages are only set up when the top fragment exists under its tag, so before it is added
        // this method only changes the drag state. setupPages is used here, whereas syncPanelState
        // calls refreshPages.
        Fragment topFragment = getActivity().getFragmentManager().findFragmentByTag("Slider_Top_Fragment_Tag");
        if (topFragment instanceof SliderTopFragment){
            ((SliderTopFragment)topFragment).updateState();
            Fragment fragment = getFragmentManager().findFragmentById(R.id.eoscontrol_slidercontent_framelayout);
            if (fragment instanceof MainContentFragment) {
                ((MainContentFragment)fragment).setupPages();
            }
        }
    }

    /**
     * Updates the panel's drag state and refreshes the top and content fragments.
     */
    public void syncPanelState() {
        // Unlike refreshSlider, this ignores sliderLocked and the device types: any non-zero count
        // enables drag.
        int nrDevices = ((EosManagerMainActivity)getActivity()).getEosNetwork().getDeviceManager().getDeviceCount();
        if (nrDevices == 0) {
            collapsePanel();
            setDragEnabled(false);
        } else {
            setDragEnabled(true);
        }

        Fragment topFragment = getActivity().getFragmentManager().findFragmentByTag("Slider_Top_Fragment_Tag");
        if (topFragment instanceof SliderTopFragment) {
            ((SliderTopFragment) topFragment).updateState();
            Fragment fragment = getFragmentManager().findFragmentById(R.id.eoscontrol_slidercontent_framelayout);
            if (fragment instanceof MainContentFragment) {
                ((MainContentFragment) fragment).refreshPages();
            }
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View slidingFrag = inflater.inflate(R.layout.eoscontrol_main_fragment, container, false);

        // Only the top area acts as the drag handle, so touches in the body do not move the panel.
        slidingPanel = (SlidingUpPanelLayout)slidingFrag.findViewById(R.id.slider);
        slidingPanel.setDragView(slidingFrag.findViewById(R.id.eoscontrol_slidertop_framelayout));
        slidingPanel.setOverlayed(false);

        // Starts closed and locked; a later refreshSlider or syncPanelState call enables dragging
        // once devices exist.
        collapsePanel();
        setDragEnabled(false);

        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // The top fragment is looked up on each state change because it is added by a
                // transaction that may not have run yet; if it is missing, nothing happens.
                // EXPANDED passes false and COLLAPSED passes true to setSliderUp; other states
                // such as DRAGGING or ANCHORED return without a call.
                SliderTopFragment top = (SliderTopFragment)getFragmentManager().findFragmentByTag("Slider_Top_Fragment_Tag");
                boolean slideup = true;
                switch (newState){
                    case EXPANDED:
                        if (top != null)
                            slideup = false;
                        else
                            return;
                        break;
                    case COLLAPSED:
                        if (top != null)
                            slideup = true;
                        else
                            return;
                        break;
                    default:
                        return;
                }
                top.setSliderUp(slideup);
            }

        });

        // Child fragments are created only when there is no saved state. After a restore, the
        // fragment manager brings back those already committed, and adding them again would
        // duplicate them. Map, devices and overlay share the main container, added in that order,
        // and DevicesFragment finds the map through the tag given here.
        if (savedInstanceState == null) {
            final MapFragment map = new MapFragment();
            getFragmentManager().beginTransaction().add(R.id.eoscontrol_slidermain_framelayout, map, "Map_Fragment_Tag").commit();

            final DevicesFragment devices = new DevicesFragment();
            getFragmentManager().beginTransaction().add(R.id.eoscontrol_slidermain_framelayout, devices,  "Devices_Fragment_Tag").commit();


            final BluetoothIconFragment overlay = new BluetoothIconFragment();
            getFragmentManager().beginTransaction().add(R.id.eoscontrol_slidermain_framelayout, overlay,  "Overlay_Fragment_Tag").commit();

            final SliderTopFragment top = new SliderTopFragment();
            getFragmentManager().beginTransaction().replace(R.id.eoscontrol_slidertop_framelayout, top, "Slider_Top_Fragment_Tag").commit();

            // Runs after the top fragment's transaction is committed; since a fresh start has no
            // content fragment yet, a new one is committed.
            ensureContentFragment();
        }


        return slidingFrag;
    }

}

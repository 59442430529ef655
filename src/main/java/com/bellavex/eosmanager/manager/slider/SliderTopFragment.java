/*
 * Top bar of a sliding panel: it shows what is currently selected, switches the panel's content
 * between config, info and stats pages, and opens the group dialog. onCreateView inflates the
 * layout, binds the views, wires the click listeners and then calls updateState, which other code
 * can call again to redraw the bar from the activity's network selection and the slider fragment's
 * lock flag. The three icon clicks set all four levels of the MainContentFragment found by tag,
 * rebuild its pages and expand the panel through SliderFragment. A click on the group image checks
 * feature support and the user's permission before GroupDialogFragment is shown. The Tx and Rx
 * counters feed only the debug text.
 */
package com.bellavex.eosmanager.manager.slider;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.Capability;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.packages.ConfigSupport;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.control.ControlDeviceGroupFeatureDialog;
import com.bellavex.eosmanager.manager.content.MainContentFragment;

import java.util.ArrayList;

public class SliderTopFragment extends Fragment {

    /**
     * View references stay null until onCreateView binds them, which is why many uses below check
     * for null first.
     */
    private ImageView indicatorImage;
    private ImageView configIcon;
    private ImageView infoIcon;
    private ImageView statsIcon;
    private ImageView groupImage;

    private TextView mainText;
    private TextView groupText;
    private TextView groupLowerText;

    private TextView debugText;

    /**
     * Record which of the three content tabs was chosen last; each icon click sets exactly one of
     * them to true.
     */
    private boolean configSelected;
    private boolean infoSelected;
    private boolean statsSelected;

    /**
     * Both counters are kept so that either setter can redraw the full line with the other's
     * latest value.
     */
    private int txCount = 0;
    private int rxCount = 0;

    /**
     * Needs debugText bound by onCreateView. With rxCount at 3, setTxCount(5) shows "Tx: 5Rx: 3".
     */
    public void setTxCount(int cnt)
    {
        txCount = cnt;
        String str = "Tx: "+Integer.toString(txCount) + "Rx: "+Integer.toString(rxCount);
        debugText.setText(str);
    }

    public void setRxCount(int cnt)
    {
        rxCount = cnt;
        String str = "Tx: "+Integer.toString(txCount) + "Rx: "+Integer.toString(rxCount);
        debugText.setText(str);
    }



    /**
     * Swaps the arrow image shown on the bar to match whether the panel is up.
     */
    public void setSliderUp(boolean isUp)
    {
        if(isUp)
            indicatorImage.setImageResource(R.drawable.slider_up);
        else
            indicatorImage.setImageResource(R.drawable.slider_down);
    }

    public void clearDebugText()
    {
        debugText.setText("");
    }

    /**
     * Draws one of four states: guided identification while the slider is locked, no selection,
     * several device types selected, or a single device type selected. Only the last state shows
     * the config, info and stats icons.
     */
    public void updateState()
    {
        // The slider fragment is found by tag; if it is absent, the bar is treated as unlocked.
        SliderFragment sliderFragment = (SliderFragment) getFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");


        if(sliderFragment != null && sliderFragment.sliderLocked)
        {
            // Do we have an ongoing guided identification?
            if(indicatorImage != null)
                indicatorImage.setVisibility(View.INVISIBLE);

            if(groupImage != null)
                groupImage.setVisibility(View.INVISIBLE);


            if(configIcon != null)
                configIcon.setVisibility(View.INVISIBLE);

            if(infoIcon != null)
                infoIcon.setVisibility(View.INVISIBLE);

            if(statsIcon != null)
                statsIcon.setVisibility(View.INVISIBLE);

            if(mainText != null)
                mainText.setText("Click to stop guided identification");
            // While locked, tapping the main text ends guided identification; the else branch
            // clears this listener so taps do nothing once the lock is lifted.
            mainText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((EosManagerMainActivity) getActivity()).getEosNetwork().stopGuidedIdentification();
                }
            });

            groupText.setText("");
            groupLowerText.setText("");


            // Returning here skips all of the selection-based drawing below for as long as the
            // lock holds.
            return;
        }
        else
        {
            mainText.setOnClickListener(null);

        }


        // The count picks the branch: zero hides everything, anything else goes on to compare
        // device types.
        int numberSelected = ((EosManagerMainActivity)getActivity()).getEosNetwork().getSelection().getSelectedCount();
        if(numberSelected != 0) {
            boolean allTheSame = true;

            ArrayList<Long> list = ((EosManagerMainActivity)getActivity()).getEosNetwork().getSelection().getSelectedDeviceIds();
            // The first id serves as the reference type; a non-zero count is taken to mean the id
            // list has at least one entry.
            DeviceType deviceType = ((EosManagerMainActivity) getActivity()).getEosNetwork().getSelection().getDeviceType(list.get(0));
            // The loop stops at the first device whose type differs from the reference, so one odd
            // device is enough to mark the selection as mixed.
            for (long li : list) {
                if (((EosManagerMainActivity) getActivity()).getEosNetwork().getSelection().getDeviceType(li) != deviceType) {
                    allTheSame = false;
                    break;
                }
            }
            if (allTheSame == false)
            {
                // The multi-type icon comes from the first device's type. Tab icons and the arrow
                // are hidden, so only the group image and the count stay visible.
                groupImage.setImageResource(deviceType.getMultipleGroupSelectedIcon());

                if(configIcon != null)
                    configIcon.setVisibility(View.INVISIBLE);

                if(infoIcon != null)
                    infoIcon.setVisibility(View.INVISIBLE);

                if(statsIcon != null)
                    statsIcon.setVisibility(View.INVISIBLE);

                if(indicatorImage != null)
                    indicatorImage.setVisibility(View.INVISIBLE);

                if(groupImage != null)
                    groupImage.setVisibility(View.VISIBLE);


                // Example: two devices of one type and one of another give "3" in the upper text
                // and the message "Different device types".
                groupText.setText(Integer.toString(numberSelected));
                groupLowerText.setText("");

                if (mainText == null) return;
                mainText.setText("Different device types");
            }
            else
            {
                // For these four types the count goes in the lower text and the upper one is
                // cleared; every other type uses the upper text.
                if(deviceType == DeviceType.BEVER_AMBIENTE_FIRST_GEN ||  deviceType == DeviceType.ILLUXTRON_AVIORA_SECOND_GEN || deviceType == DeviceType.BEVER_AMBIENTE_SECOND_GEN || deviceType == DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN)
                {
                    groupImage.setImageResource(deviceType.getGroupSelectedIcon());
                    groupLowerText.setText(Integer.toString(numberSelected));
                    groupText.setText("");
                }
                else
                {
                    groupImage.setImageResource(deviceType.getGroupSelectedIcon());
                    groupText.setText(Integer.toString(numberSelected));
                    groupLowerText.setText("");
                }

                // A single type shows all tab icons and the arrow, so the content pages can be
                // switched.
                if(configIcon != null)
                    configIcon.setVisibility(View.VISIBLE);

                if(infoIcon != null)
                    infoIcon.setVisibility(View.VISIBLE);

                if(statsIcon != null)
                    statsIcon.setVisibility(View.VISIBLE);

                if(indicatorImage != null)
                    indicatorImage.setVisibility(View.VISIBLE);

                if(groupImage != null)
                    groupImage.setVisibility(View.VISIBLE);


                if (mainText == null) return;
                mainText.setText("");
            }
        }
        else
        {
            // Nothing selected: all icons are hidden, both count texts are cleared and the user is
            // asked to select devices.
            if(indicatorImage != null)
                indicatorImage.setVisibility(View.INVISIBLE);

            if(groupImage != null)
                groupImage.setVisibility(View.INVISIBLE);


            if(configIcon != null)
                configIcon.setVisibility(View.INVISIBLE);

            if(infoIcon != null)
                infoIcon.setVisibility(View.INVISIBLE);

            if(statsIcon != null)
                statsIcon.setVisibility(View.INVISIBLE);

            if(mainText != null)
                mainText.setText("Please select one or more devices");

            groupText.setText("");
            groupLowerText.setText("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.slider_top_fragment, container, false);

        // Returning true consumes every touch on the bar's root view, so the touch does not reach
        // the views underneath.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Just eat up the event, no real action here
                return true;
            }});

        debugText = (TextView)v.findViewById(R.id.slider_top_debugtext);
        debugText.setText("");

        indicatorImage = (ImageView)v.findViewById(R.id.slider_indicator);
        // The bar starts with the up arrow until setSliderUp is called.
        indicatorImage.setImageResource(R.drawable.slider_up);

        configIcon = (ImageView)v.findViewById(R.id.slider_top_conf);
        infoIcon = (ImageView)v.findViewById(R.id.slider_top_info);
        statsIcon = (ImageView)v.findViewById(R.id.slider_top_stats);

        // Config is highlighted as default
        configIcon.setImageResource(R.drawable.conf_icon);
        // The initial icon images and flags match the config tab, so the view opens in the same
        // state a config click would give.
        infoIcon.setImageResource(R.drawable.info_icon_unselected);
        statsIcon.setImageResource(R.drawable.stat_icon_unselected);

        configSelected = true;
        infoSelected = false;
        statsSelected = false;

        // Config click: content pages switch to their config variants and the panel expands.
        configIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Found through the activity's fragment manager by tag; if the fragment is absent,
                // only the panel and the icons are updated.
                MainContentFragment contentFragment = (MainContentFragment) getActivity().getFragmentManager().findFragmentByTag("Slider_Main_Content_Fragment_Tag");
                if (contentFragment != null)
                {
                    contentFragment.setBasicLevel(MainContentFragment.BasicLevel.BASIC_CONFIG);
                    contentFragment.setAdvancedLevel(MainContentFragment.AdvancedLevel.ADVANCED_CONFIG);
                    contentFragment.setExpertLevel(MainContentFragment.ExpertLevel.EXPERT_CONFIG);
                    contentFragment.setServiceLevel(MainContentFragment.ServiceLevel.SERVICE_CONFIG);

                    // setupPages comes after all four levels are set, so the pages are rebuilt
                    // once with the new choice.
                    contentFragment.setupPages();
                }

                SliderFragment sliderFragment = (SliderFragment)getActivity().getFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
                if (sliderFragment != null)
                {
                    sliderFragment.expandPanel();
                }



                // The chosen tab gets its highlighted image and the other two their unselected
                // images.
                configIcon.setImageResource(R.drawable.conf_icon);
                infoIcon.setImageResource(R.drawable.info_icon_unselected);
                statsIcon.setImageResource(R.drawable.stat_icon_unselected);


                configSelected = true;
                infoSelected = false;
                statsSelected = false;
            }
        });

        // Info click: the same sequence as config, using the info levels and highlighting the info
        // icon.
        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                MainContentFragment contentFragment = (MainContentFragment) getActivity().getFragmentManager().findFragmentByTag("Slider_Main_Content_Fragment_Tag");
                if (contentFragment != null)
                {
                    contentFragment.setBasicLevel(MainContentFragment.BasicLevel.BASIC_INFO);
                    contentFragment.setAdvancedLevel(MainContentFragment.AdvancedLevel.ADVANCED_INFO);
                    contentFragment.setExpertLevel(MainContentFragment.ExpertLevel.EXPERT_INFO);
                    contentFragment.setServiceLevel(MainContentFragment.ServiceLevel.SERVICE_INFO);

                    contentFragment.setupPages();
                }

                SliderFragment sliderFragment = (SliderFragment)getActivity().getFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
                if (sliderFragment != null)
                {
                    sliderFragment.expandPanel();
                }


                configIcon.setImageResource(R.drawable.conf_icon_unselected);
                infoIcon.setImageResource(R.drawable.info_icon);
                statsIcon.setImageResource(R.drawable.stat_icon_unselected);


                configSelected = false;
                infoSelected = true;
                statsSelected = false;
            }
        });

        // Stats click: the same sequence again, using the stat levels and highlighting the stats
        // icon.
        statsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                MainContentFragment contentFragment = (MainContentFragment) getActivity().getFragmentManager().findFragmentByTag("Slider_Main_Content_Fragment_Tag");
                if (contentFragment != null)
                {
                    contentFragment.setBasicLevel(MainContentFragment.BasicLevel.BASIC_STAT);
                    contentFragment.setAdvancedLevel(MainContentFragment.AdvancedLevel.ADVANCED_STAT);
                    contentFragment.setExpertLevel(MainContentFragment.ExpertLevel.EXPERT_STAT);
                    contentFragment.setServiceLevel(MainContentFragment.ServiceLevel.SERVICE_STAT);

                    contentFragment.setupPages();
                }

                SliderFragment sliderFragment = (SliderFragment)getActivity().getFragmentManager().findFragmentByTag("Eos_Manager_Main_Fragment_Tag");
                if (sliderFragment != null)
                {
                    sliderFragment.expandPanel();
                }


                configIcon.setImageResource(R.drawable.conf_icon_unselected);
                infoIcon.setImageResource(R.drawable.info_icon_unselected);
                statsIcon.setImageResource(R.drawable.stat_icon);

                configSelected = false;
                infoSelected = false;
                statsSelected = true;
            }
        });




        groupImage = (ImageView)v.findViewById(R.id.slidertop_devicegroup_image);
        groupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Devices below generation 2 are skipped, so only newer devices have to support
                // ADD_GROUPS; one newer device without it blocks the whole action.
                boolean isGroupFeatureSupported = true;
                for(Device d : ((EosManagerMainActivity)getActivity()).getEosNetwork().getSelection().getSelectedDevices()) {
                    if (d.getType().getGeneration() < 2)
                        continue;

                    if (ConfigSupport.isFeatureSupported(d, Capability.ADD_GROUPS) == false) {
                        isGroupFeatureSupported = false;
                        break;
                    }
                }

                if(isGroupFeatureSupported == false)
                {

                    // Pressing Ok opens ControlDeviceGroupFeatureDialog, where a config package
                    // can be enabled; Cancel only closes the alert.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Not allowed to add one ore more devices to a group ")
                            .setMessage("Please enable one of the config packages for all devices.")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    FragmentManager fm = getActivity().getFragmentManager();
                                    ControlDeviceGroupFeatureDialog controlDialog = new ControlDeviceGroupFeatureDialog();
                                    controlDialog.show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
                                }
                            })
                            .setNeutralButton("Cancel", null)
                            .show();
                }
                else {

                    // True when every selected device is a demo device
                    boolean hasDemoDevice = true;
                    for (Device d : ((EosManagerMainActivity) getActivity()).getEosNetwork().getSelection().getSelectedDevices()) {
                        if(d.getType() != DeviceType.BEVER_LUCI_DEMO_SECOND_GEN &&
                                d.getType() != DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN)
                        {
                            hasDemoDevice = false;
                            break;
                        }
                    }

                    // Levels at or below OBSERVER in enum order are refused, unless every selected
                    // device is a demo type. An observer with one non-demo device selected gets
                    // the alert, while one with only demo devices reaches the dialog.
                    if (((EosManagerMainActivity) getActivity()).getEosNetwork().getPermissions().level.ordinal() <=
                            UserLevel.OBSERVER.ordinal() && hasDemoDevice == false)
                    {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("Insufficient permissions")
                                .setMessage("Not allowed to create new group")
                                .setPositiveButton("OK", null)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                    else {



                        // All checks passed, so the dialog for picking a group number is shown.
                        FragmentManager fm = getFragmentManager();
                        GroupDialogFragment f = new GroupDialogFragment();
                        f.show(fm, "GROUP_DIALOG_FRAGMENT");
                    }
                }
            }
        });


        // These texts are bound before updateState runs, because it writes to them without null
        // checks in several branches.
        mainText = (TextView)v.findViewById(R.id.slidertop_text);
        groupText = (TextView)v.findViewById(R.id.slidertop_devicegroup_text);
        groupLowerText = (TextView)v.findViewById(R.id.slidertop_devicegroup_lowertext);


        // The first call draws the bar to match the selection at the time the view is created.
        updateState();


        return v;
    }
}

/*
 * Renders one list row for an on/off device parameter and lets the user stage a new state for it.
 * A device value of 1 counts as On, any other known value as Off, and Long.MAX_VALUE as unknown.
 * The constructor binds views and handlers. updateItem later summarizes the device group and shows
 * either the switch, when the devices agree or a change is staged, or a config icon that opens an
 * On/Off/Cancel dialog. Staged states go into values[pos] as 1 or 0, with Long.MAX_VALUE meaning
 * no change, and each change is reported through the adapter's callback.
 */
package com.bellavex.eosmanager.manager.items2;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;

import java.util.ArrayList;

public class SwitchItem {
    private TextView subtext;
    private RelativeLayout itemLayout;
    private Switch toggle;
    private ImageView configImage;

    private EosParameter setting;
    private EosManagerMainActivity activity;
    private BaseListAdapter adapter;

    /**
     * Binds the row's views and handlers and sets a placeholder state; values and pos are captured
     * by the handlers, so user choices are written straight into the caller's array.
     */
    public SwitchItem(View convertView, final EosManagerMainActivity activity, final EosParameter setting, int itemImage, final String headerText, final long[] values, final int pos, final boolean enabled, boolean show, final BaseListAdapter adapter){
        this.setting=setting;
        this.adapter=adapter;
        this.activity=activity;

        TextView header = (TextView) convertView.findViewById(R.id.lv_item_header);
        subtext = (TextView) convertView.findViewById(R.id.lv_item_subtext);
        itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
        RelativeLayout titleLayout = (RelativeLayout) convertView.findViewById(R.id.left_part_item);
        RelativeLayout right_part_item = (RelativeLayout) convertView.findViewById(R.id.right_part_item);
        toggle = (Switch) convertView.findViewById(R.id.item_switch);
        configImage = (ImageView) convertView.findViewById(R.id.config_image);
        ImageView image = (ImageView) convertView.findViewById(R.id.item_image);

        header.setText(headerText);

        // An image id of 0 removes the icon view from the title area instead of leaving it empty.
        if (itemImage == 0) {
            titleLayout.removeView(image);
        } else {
            image.setImageResource(itemImage);
        }

        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                long value;
                boolean b;

                // Show the current value of every device
                for (Device device: activity.getEosNetwork().getDeviceSelection().getDevices()) {
                    // Value 1 shows as On, any other known value as Off, and the Long.MAX_VALUE
                    // unknown marker as n/a; the same text goes into both the detail and the value
                    // fields.
                    value = device.getValue(setting);
                    b = value == 1;

                    device.setInfoTitle(headerText + ":");
                    String valueString = value == Long.MAX_VALUE ? "n/a" : (b ? "On" : "Off");
                    device.setInfoDetail(valueString);
                    device.setInfoValue(valueString);
                }
                // When the content frame holds a SliderFragment, its panel is collapsed before the
                // device list is refreshed.
                Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
                if (f instanceof SliderFragment) {
                    ((SliderFragment) f).collapsePanel();
                }

                activity.getEosNetwork().notifyDataChanged();
            }
        });
        titleLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view)
            {
                // A long press fetches just this one parameter from the selected devices through
                // the sync manager, reporting only through toasts.
                final ArrayList<Device> devices = activity.getEosNetwork().getDeviceSelection().getSelectedDevices();
                ArrayList<EosParameter> itemsToDownload = new ArrayList<EosParameter>();
                itemsToDownload.add(setting);
                final EosManagerMainActivity a = activity;
                SyncManager.Listener listener = new SyncManager.Listener() {
                    @Override
                    public void onItemDone(Device device, int i) {
                    }
                    @Override
                    public void onProgress(int progress) {
                    }
                    @Override
                    public void onFinished() {
                        Toast.makeText(a, "Downloading this single item for all selected devices.", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onFailed(ArrayList<Long> devices) {
                        Toast.makeText(a, "Download failed.", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onCancelled() {
                    }
                    @Override
                    public void onIdle() {
                        Toast.makeText(a, "Download completed.", Toast.LENGTH_SHORT).show();
                    }
                };
                activity.getEosNetwork().getSyncManager().start(devices, itemsToDownload, a, activity.getEosNetwork(), listener, false);
                // Returning true consumes the long press, so the title click handler does not run
                // as well.
                return true;
            }
        });

        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Stages the user's toggle in values[pos] and tints the row as changed; updateItem
            // sets a tag around its own setChecked calls, so those redraws never stage a value.
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A set tag marks a programmatic change, which is ignored
                if (buttonView.getTag()==null) {
                    // Turning off EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION while the connection count
                    // is not 1 asks for confirmation. The dialog does not block, so the 0 below is
                    // staged at once whatever the answer.
                    if (setting.equals(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION) && activity.getConnectionInfo().count != 1 && !isChecked) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(activity);

                        alert.setTitle("Disable EOS compatibility mode?");
                        alert.setMessage("If you disable compatibility mode you will not be able to connect with the current (non-EOS compatible) device you are using.");

                        // Add buttons
                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // If yes, do nothing
                            }
                        }).setNegativeButton("No",  new DialogInterface.OnClickListener() {
                            // No calls setChecked(true) with no tag set, so this listener fires
                            // again with isChecked true and stages 1 in place of the 0.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // If no, turn the switch back ON
                                toggle.setChecked(true);
                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert);

                        alert.show();
                    }
                    if (isChecked) {
                        values[pos] = 1;
                    } else {
                        values[pos] = 0;
                    }
                    // The row is tinted as changed right away, without waiting for the adapter to
                    // redraw.
                    itemLayout.setBackgroundResource(R.color.RowChangedItem);
                    if (adapter.callback != null) {
                        adapter.callback.onProgress(adapter.getChangeCount());
                    }
                }
            }
        });

        right_part_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only while the config icon is visible, which updateItem allows
                // only when nothing is staged and the devices disagree or some are unknown.
                if (enabled || activity.getUserInfo().level == UserLevel.BEVER) {
                    if (configImage.getVisibility()==View.VISIBLE) {
                        showToggleDialog(headerText, activity, values, pos, adapter);
                    }
                } else {
                    Toast.makeText(activity, "Not enough permissions to edit", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Placeholder state until updateItem supplies device values.
        itemLayout.setBackgroundResource(R.color.BeverBlue_20);
        subtext.setText("Missing values.");
        toggle.setVisibility(View.VISIBLE);
        toggle.setChecked(false);
        configImage.setImageResource(R.drawable.settings_icon);
        configImage.setVisibility(View.INVISIBLE);
        if (!enabled) {
            toggle.setEnabled(false);
            configImage.setEnabled(false);
        } else {
            toggle.setEnabled(true);
            configImage.setEnabled(true);
        }
    }

    /**
     * Offers On, Off or Cancel for rows whose devices disagree. On stages 1, Off stages 0 and
     * Cancel leaves values[pos] untouched. Each staging choice reports the change count and asks
     * the adapter to redraw.
     */
    public void showToggleDialog(String headerText, EosManagerMainActivity activity, final long[] values, final int pos, final BaseListAdapter adapter) {
        // options dialog
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        alert.setTitle(headerText);

        // Add buttons
        alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.setNegativeButton("Off",  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                values[pos] = 0;

                if (SwitchItem.this.adapter.callback != null) {
                    SwitchItem.this.adapter.callback.onProgress(SwitchItem.this.adapter.getChangeCount());
                }
                SwitchItem.this.adapter.notifyDataSetChanged();
            }
        });
        alert.setPositiveButton("On",  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                values[pos] = 1;

                if (SwitchItem.this.adapter.callback != null) {
                    SwitchItem.this.adapter.callback.onProgress(SwitchItem.this.adapter.getChangeCount());
                }
                SwitchItem.this.adapter.notifyDataSetChanged();
            }
        });

        alert.show();
    }

    /**
     * Counts On, Off and unknown devices, writes a summary, drops a staged state the devices
     * already share, and chooses between the switch and the config icon.
     */
    public void updateItem(ArrayList<Device> group, final long[] values, int pos, boolean editable, boolean show) {
        long value;
        int cntTrue=0;
        int cntFalse=0;
        int cntUnknown=0;

        // With no devices both controls are hidden and the permission and show styling at the end
        // are skipped.
        if (group.isEmpty()) {
            subtext.setText("No devices selected.");
            itemLayout.setBackgroundResource(R.color.BeverBlue_20);
            toggle.setVisibility(View.INVISIBLE);
            configImage.setVisibility(View.INVISIBLE);
            return;
        }
        else {
            for (Device d: group) {
                if ((value=d.getValue(setting))!=Long.MAX_VALUE) {
                    // Only 1 counts as On; 0 and any other known value count as Off.
                    if (value==1) {
                        cntTrue++;
                    } else {
                        cntFalse++;
                    }
                } else {
                    cntUnknown++;
                }
            }

            // Only non-zero counts appear, joined by commas; for example 3 On, 0 Off and 2 unknown
            // gives "3 x On, 2 unknown".
            StringBuilder f = new StringBuilder();

            if (cntTrue>0) {
                f.append(Integer.toString(cntTrue));
                f.append(" x ");
                f.append("On");
            }
            if (cntFalse>0) {
                if (cntTrue>0) {
                    f.append(", ");
                }
                f.append(Integer.toString(cntFalse));
                f.append(" x ");
                f.append("Off");
            }
            if (cntUnknown>0) {
                if (cntTrue>0 || cntFalse>0) {
                    f.append(", ");
                }
                f.append(Integer.toString(cntUnknown));
                f.append(" unknown");
            }

            subtext.setText(f.toString());

            value = values[pos];
            // A staged 1 when every device is On, or a staged 0 when every device is Off, with
            // none unknown in either case, is no change, so the slot returns to Long.MAX_VALUE and
            // the count is reported.
            if (value!=Long.MAX_VALUE
                    && (cntFalse==0 && cntUnknown==0 && values[pos]==1
                    || cntTrue==0 && cntUnknown==0 && values[pos]==0)) {//reset change
                values[pos] = Long.MAX_VALUE;
                if (adapter.callback != null) {
                    adapter.callback.onProgress(adapter.getChangeCount());
                }
            }

            if (values[pos] != Long.MAX_VALUE) {
                itemLayout.setBackgroundResource(R.color.RowChangedItem);
                configImage.setVisibility(View.INVISIBLE);
                toggle.setVisibility(View.VISIBLE);
                // A staged value other than 0 or 1 leaves the switch position as it is and returns
                // here, so the enable state and red tint below are not applied.
                if (values[pos]<0 || values[pos]>1) {
                    return;
                }
                // The tag makes the change listener ignore this programmatic setChecked, and it is
                // cleared straight after so later user taps are handled.
                toggle.setTag(true);
                toggle.setChecked(values[pos] == 1);
                toggle.setTag(null);
            }
            else {
                // With nothing staged, grey marks rows where some device value is unknown.
                itemLayout.setBackgroundResource(cntUnknown>0 ? R.color.LightGrey : R.color.BeverBlue_20);
                // When all devices agree and none are unknown, the switch shows their shared
                // state.
                if (cntTrue>0 && cntFalse==0 && cntUnknown==0) {
                    toggle.setVisibility(View.VISIBLE);
                    toggle.setTag(true);
                    toggle.setChecked(true);
                    toggle.setTag(null);
                    configImage.setVisibility(View.INVISIBLE);
                } else if (cntTrue==0 && cntFalse>0 && cntUnknown==0) {
                    toggle.setVisibility(View.VISIBLE);
                    toggle.setTag(true);
                    toggle.setChecked(false);
                    toggle.setTag(null);
                    configImage.setVisibility(View.INVISIBLE);
                } else {
                    // Mixed or unknown states cannot be shown on one switch, so the config icon
                    // that opens the dialog appears instead.
                    toggle.setVisibility(View.INVISIBLE);
                    configImage.setVisibility(View.VISIBLE);
                }
            }
        }
        // Editing stays enabled when the row is editable or the user level is BEVER.
        if (!editable && !activity.getUserInfo().level.equals(UserLevel.BEVER)) {
            toggle.setEnabled(false);
            configImage.setEnabled(false);
        } else {
            toggle.setEnabled(true);
            configImage.setEnabled(true);
        }
        // A row that should not be shown is tinted red, overriding every background chosen above.
        if (!show) {
            itemLayout.setBackgroundResource(R.color.RedSubtle);
        }
    }
}

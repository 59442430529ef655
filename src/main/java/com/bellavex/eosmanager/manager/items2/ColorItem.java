/*
 * Renders one list row for a color-valued device parameter and lets the user stage a new color for
 * it. The constructor binds the row's views and click handlers. updateItem is then called with the
 * current device group and the shared values array. Slot pos of that array holds the staged color,
 * or Long.MAX_VALUE when nothing is staged. showColorPicker writes a picked color into that slot
 * and asks the adapter to redraw. Colors travel as longs with red in the low byte, green in the
 * next byte and blue in the third.
 */
package com.bellavex.eosmanager.manager.items2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.colorpicker.dialog.ColorPickerDialog;
import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.items3.Items;

import java.util.ArrayList;

public class ColorItem {

    private TextView subtext;
    private RelativeLayout itemLayout;
    private Button colorButton;
    private ImageView configImage;
    private Items.ItemType dataSource;

    /**
     * Channels of the color last shown on the button, each 0 to 255; they give the picker its
     * starting color and stay 0 until applyColor runs.
     */
    private int red = 0;
    private int green = 0;
    private int blue = 0;

    /**
     * Parameter read from each device by the title handlers and by updateItem; the long press also
     * requests it from the devices.
     */
    private EosParameter setting;
    private EosManagerMainActivity activity;
    private BaseListAdapter adapter;

    /**
     * Binds the row's views and handlers and puts the row in a placeholder state; values and pos
     * are captured by the handlers, so a color picked later is written into the caller's array.
     */
    public ColorItem(final View convertView, final EosManagerMainActivity activity, final Items.ItemType dataSource, final EosParameter setting, int itemImage, final String headerText, final long[] values, final int pos, final boolean editable, boolean show, final BaseListAdapter adapter){
        this.setting=setting;
        this.dataSource=dataSource;
        this.adapter=adapter;
        this.activity=activity;

        TextView header = (TextView) convertView.findViewById(R.id.lv_item_header);
        subtext = (TextView) convertView.findViewById(R.id.lv_item_subtext);
        itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
        RelativeLayout titleLayout = (RelativeLayout) convertView.findViewById(R.id.left_part_item);
        RelativeLayout right_part_item = (RelativeLayout) convertView.findViewById(R.id.right_part_item);
        colorButton = (Button) convertView.findViewById(R.id.item_color);
        configImage = (ImageView) convertView.findViewById(R.id.config_image);
        ImageView image = (ImageView) convertView.findViewById(R.id.item_image);

        header.setText(headerText);

        // An image id of 0 means no icon, so the icon view is removed from the title area rather
        // than left empty.
        if (itemImage == 0) {
            titleLayout.removeView(image);
        } else {
            image.setImageResource(itemImage);
        }

        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                boolean dataAvailable = false;
                // Fills the info fields of every device in the selection, not only the selected
                // ones; the drawer opens only when at least one device was listed.
                for (Device device: activity.getEosNetwork().getDeviceSelection().getDevices()) {

                    long value = device.getValue(setting);
                    device.setInfoTitle(headerText+":");
                    // Anything outside 0..Integer.MAX_VALUE, including the Long.MAX_VALUE unknown
                    // marker, is shown as n/a instead of a decoded color.
                    device.setInfoValue(value<0 || value>Integer.MAX_VALUE ? "n/a" : formatColor(value));
                    device.setInfoDetail("");
                    dataAvailable = true;
                }
                activity.getEosNetwork().notifyDataChanged();
                if (dataAvailable) {
                    activity.openDrawer();
                }
            }
        });
        titleLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view)
            {
                // A long press fetches just this one parameter from the selected devices through
                // the sync manager; the toasts below are its only feedback.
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
                // Returning true consumes the long press, so the plain click handler does not also
                // fire.
                return true;
            }
        });

        right_part_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right-hand area also opens the picker for a BEVER-level user when the row is
                // not editable; the button handler below checks editable alone.
                if (editable || activity.getUserInfo().level == UserLevel.BEVER) {
                    showColorPicker(headerText, activity, dataSource, values, pos, adapter);
                } else {
                    Toast.makeText(activity, "Not enough permissions to edit", Toast.LENGTH_SHORT).show();
                }
            }
        });
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editable) {
                    showColorPicker(headerText, activity, dataSource, values, pos, adapter);
                } else {
                    Toast.makeText(activity, "Not enough permissions to edit", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Placeholder state until updateItem supplies real device values.
        itemLayout.setBackgroundResource(R.color.BeverBlue_20);
        subtext.setText("Missing values.");
        configImage.setImageResource(R.drawable.settings_icon);
        configImage.setVisibility(View.INVISIBLE);

        if (!editable) {
            colorButton.setEnabled(false);
            configImage.setEnabled(false);
        } else {
            colorButton.setEnabled(true);
            configImage.setEnabled(true);
        }
    }

    /**
     * Decodes a packed value into text, with red from bits 0-7, green from bits 8-15 and blue from
     * bits 16-23; for example 66051 is 1*65536 + 2*256 + 3, which gives R3G2B1.
     */
    private String formatColor(long value) {
        StringBuilder text = new StringBuilder();
        int r = (int) value&255;
        int g = (int) (value>>8)&255;
        int b = (int) (value>>16)&255;
        text.append("R");
        text.append(Integer.toString(r));
        text.append("G");
        text.append(Integer.toString(g));
        text.append("B");
        text.append(Integer.toString(b));
        return text.toString();
    }

    /**
     * Unpacks the value the same way as formatColor and remembers the channels for the next
     * picker. It then repacks them in Android's ARGB order with full alpha, so red moves from the
     * low byte to bits 16-23.
     */
    private void applyColor(long value) {
        int r = (int) value&255;
        int g = (int) (value>>8)&255;
        int b = (int) (value>>16)&255;
        red = r; green = g; blue = b;
        colorButton.setBackgroundColor(0xFF000000 | (0x00FF0000&(r<<16)) | (0x0000FF00&(g<<8)) | (0x000000FF&(b)));
    }

    /**
     * Opens the picker at the last applied color; on OK the chosen channels are packed into
     * values[pos] and the adapter is notified, so a redraw can compare the pick with the device
     * values.
     */
    public void showColorPicker(String headerText, EosManagerMainActivity activity, Items.ItemType dataSource, final long[] values, final int pos, final BaseListAdapter adapter) {
        // color picker dialog
        final ColorPickerDialog picker = new ColorPickerDialog(activity, red, green, blue);
        picker.show();

        final Button okColor = (Button) picker.findViewById(R.id.okColorButton);
        final int posF = pos;

        okColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the result
                int color = picker.getRed()|picker.getGreen() << 8|picker.getBlue() << 16;
                values[posF] = color;

                // The callback, when set, receives the adapter's new change count.
                if (adapter.callback != null) {
                    ColorItem.this.adapter.callback.onProgress(ColorItem.this.adapter.getChangeCount());
                }
                ColorItem.this.adapter.notifyDataSetChanged();
                picker.dismiss();
            }
        });
    }

    /**
     * Recomputes the row from the devices in group. The subtext summarizes their values, a staged
     * change equal to every device's value is dropped, and either the color button or the config
     * icon is shown.
     */
    public void updateItem(ArrayList<Device> group, final long[] values, int pos, boolean editable, boolean show) {

        long value;
        ArrayList<Long> allValues = new ArrayList<Long>();
        ValueConverter.Stats stats;
        int valuesUnknown=0;
        String text;
        // With no devices there is nothing to compare, so both controls are hidden and the
        // permission and show styling at the end are skipped.
        if (group.isEmpty()) {
            subtext.setText("No devices selected.");
            itemLayout.setBackgroundResource(R.color.BeverBlue_20);
            colorButton.setVisibility(View.INVISIBLE);
            configImage.setVisibility(View.INVISIBLE);
            return;
        } else {
            for (Device d: group) {
                // A device that returns Long.MAX_VALUE has an unknown value; it is counted but
                // kept out of the stats.
                if ((value=d.getValue(setting))!=Long.MAX_VALUE) {
                    allValues.add(value);
                } else {
                    valuesUnknown++;
                }
            }

            stats = ValueConverter.computeStats(allValues);

            if (allValues.isEmpty()) {
                subtext.setText(Integer.toString(valuesUnknown)+" unknown");
            } else if (stats.min == stats.max) {
                text = formatColor(stats.min);
                if (valuesUnknown > 0) {
                    text = text + " ( " + Integer.toString(valuesUnknown) + " unknown )";
                }
                subtext.setText(text);
            } else {
                text = formatColor(stats.min);
                text += " - ";
                text += formatColor(stats.max);
                if (valuesUnknown > 0) {
                    text = text + " ( " + Integer.toString(valuesUnknown) + " unknown )";
                }
                subtext.setText(text);
            }
            value = values[pos];
            // A staged color that already matches every device, with none unknown, is no change at
            // all, so the slot is reset to Long.MAX_VALUE and the change count is reported again.
            if (value!=Long.MAX_VALUE && stats.min == stats.max && value == stats.min && valuesUnknown == 0) {//reset change
                values[pos] = Long.MAX_VALUE;
                if (adapter.callback != null) {
                    adapter.callback.onProgress(adapter.getChangeCount());
                }
            }

            if (values[pos] != Long.MAX_VALUE) {
                itemLayout.setBackgroundResource(R.color.RowChangedItem);
                configImage.setVisibility(View.INVISIBLE);
                colorButton.setVisibility(View.VISIBLE);
                applyColor(values[pos]);
            } else {
                // With no staged change, grey marks rows where some device value is unknown.
                itemLayout.setBackgroundResource(valuesUnknown>0 ? R.color.LightGrey : R.color.BeverBlue_20);

                // The button shows a color only when all known values agree and fit in an int;
                // mixed values show the config icon instead.
                if (stats.min == stats.max && stats.min>=0 && stats.min<=Integer.MAX_VALUE) {
                    colorButton.setVisibility(View.VISIBLE);
                    applyColor(stats.min);
                    configImage.setVisibility(View.INVISIBLE);
                } else {
                    colorButton.setVisibility(View.INVISIBLE);
                    configImage.setVisibility(View.VISIBLE);
                }
            }
        }
        // Editing stays enabled when the row is editable or the user level is BEVER.
        if (!editable && !activity.getUserInfo().level.equals(UserLevel.BEVER)) {
            colorButton.setEnabled(false);
            configImage.setEnabled(false);
        } else {
            colorButton.setEnabled(true);
            configImage.setEnabled(true);
        }
        // A row that should not be shown keeps its content but is tinted red, overriding the
        // backgrounds set above.
        if (!show) {
            itemLayout.setBackgroundResource(R.color.RedSubtle);
        }
    }
}

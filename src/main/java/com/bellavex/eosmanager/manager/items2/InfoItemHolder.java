/*
 * Fills one read-only row from a parameter of several devices. updateItem scans the devices for
 * the lowest and highest known value and writes them, formatted by format, into the subtext; the
 * row turns grey when any value is unknown. A value of Long.MAX_VALUE counts as unknown
 * throughout. Clicking the left part of the row writes this parameter, formatted the same way,
 * onto every device of the network as label and value text. It then commits the network and
 * collapses the slider panel if one is showing.
 */
package com.bellavex.eosmanager.manager.items2;

import android.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

import java.util.ArrayList;

/**
 * Read-only row of an info or statistics list: the values of the selected devices, shown as one
 * value or as the range from the lowest to the highest.
 */
public class InfoItemHolder {

    private final ItemType displayType;
    private final EosParameter parameter;
    private final String unit;
    private final TextView subtextView;
    private final RelativeLayout itemLayout;

    public InfoItemHolder(View v, final EosManagerMainActivity activity, ItemType displayType, final EosParameter parameter, final String headerText, String unit,
                          boolean permission, BaseListAdapter adapter) {
        this.displayType = displayType;
        this.parameter = parameter;
        // A null unit becomes empty, so the default case of format appends nothing instead of the
        // text null.
        this.unit = unit == null ? "" : unit;

        TextView headerView = (TextView) v.findViewById(R.id.lv_item_header);
        subtextView = (TextView) v.findViewById(R.id.lv_item_subtext);
        itemLayout = (RelativeLayout) v.findViewById(R.id.item_layout);
        RelativeLayout leftPartLayout = (RelativeLayout) v.findViewById(R.id.left_part_item);

        headerView.setText(headerText);

        // Clicking the title shows the value of this item on every device of the map
        leftPartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Device d : activity.getEosNetwork().getDeviceManager().getDevices()) {
                    d.setLabel(headerText + ":");
                    // Covers every device of the network, not only the devices passed to
                    // updateItem; unknown values show as n/a.
                    d.setValueText(d.getValue(parameter) == Long.MAX_VALUE ? "n/a" : format(d));
                }
                // Called once after the loop, so all the labels are committed together.
                activity.getEosNetwork().commit();

                Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
                if (f instanceof SliderFragment) {
                    ((SliderFragment) f).collapsePanel();
                }
            }
        });
    }

    public void updateItem(ArrayList<Device> devices, boolean permission) {
        Device minDevice = null, maxDevice = null;
        int unknownCount = 0;
        for (Device d : devices) {
            long value = d.getValue(parameter);
            if (value == Long.MAX_VALUE) {
                unknownCount++;
                continue;
            }
            // The comparisons are strict, so when several devices share the lowest or highest
            // value the first one met is kept.
            if (minDevice == null || value < minDevice.getValue(parameter))
                minDevice = d;
            if (maxDevice == null || value > maxDevice.getValue(parameter))
                maxDevice = d;
        }

        // Reached when the list is empty or every value is Long.MAX_VALUE.
        if (minDevice == null) {
            subtextView.setText("Missing values.");
            itemLayout.setBackgroundResource(R.color.LightGrey);
            return;
        }

        String text = format(minDevice);
        // Example: known values 3, 7 and 5 plus one unknown give "3 - 7 ( 1 unknown )" with the
        // default format and an empty unit, on a grey background.
        if (maxDevice.getValue(parameter) != minDevice.getValue(parameter))
            text += " - " + format(maxDevice);
        if (unknownCount > 0)
            text += " ( " + Integer.toString(unknownCount) + " unknown )";

        subtextView.setText(text);
        itemLayout.setBackgroundResource(unknownCount > 0 ? R.color.LightGrey : R.color.BeverBlue_20);
    }

    /**
     * The device's value of this item as text. Versions take the minor number from the next
     * parameter, production dates the month and year from the next two.
     */
    private String format(Device d) {
        long value = d.getValue(parameter);
        switch (displayType) {
            case CURR_TIME_MIN:
            case STAT_TIME_MIN:
                return ValueConverter.formatMinutes(value);
            case CURR_TIME_SEC:
                return ValueConverter.formatSeconds(value);
            case CURR_LUX:
            case STAT_LUX:
                return Integer.toString(ValueConverter.fromCurveValue(value)) + " lux";
            case CURR_ADCTEMP:
            case STAT_ADCTEMP:
                return Integer.toString(ValueConverter.rawToPercent(value)) + " ℃";
            case CURR_SIGNED_TEMP:
            case STAT_SIGNED_TEMP:
                // The cast keeps the low 8 bits as a signed number, so a stored 250 shows as -6 ℃.
                return Byte.toString((byte) value) + " ℃";
            case INFO_DEVICETYPE:
                // A label is used only from a type with the same brand and generation as the
                // device and a code equal to the value; with no match the raw number is shown.
                for (DeviceType type : DeviceType.values())
                    if (type.getBrand() == d.getType().getBrand() && type.getGeneration() == d.getType().getGeneration() && type.getCode() == value)
                        return type.getLabel();
                return Long.toString(value);
            case INFO_OPTICTYPE:
                return ValueConverter.getOpticName(value);
            case INFO_COLORTEMP:
                return ValueConverter.getColorTempName(value);
            case INFO_LEDTYPE:
                return ValueConverter.getTypeCode(value);
            case INFO_SYMMETRY:
                return ValueConverter.getSymmetryName(value);
            case INFO_PIRTYPE:
                return ValueConverter.getPirName(value);
            case INFO_ANTENNATYPE:
                return ValueConverter.getSensorLocationName(value);
            case INFO_VERSION_APP:
            case INFO_VERSION_BL:
            case INFO_VERSION_SD:
            case INFO_VERSION_PLB:
            case INFO_VERSION_DALI:
                // Example: a value of 2 with 5 at the next index, read in the same category, gives
                // "2.5".
                return Long.toString(value) + "." + Long.toString(d.getValueAt(parameter.getCategory(), parameter.getIndex() + 1));
            case INFO_PRODUCTION_DATE:
                // The three numbers are joined with hyphens in parameter order: the value, then
                // the next two indexes.
                return Long.toString(value) + "-" + Long.toString(d.getValueAt(parameter.getCategory(), parameter.getIndex() + 1))
                        + "-" + Long.toString(d.getValueAt(parameter.getCategory(), parameter.getIndex() + 2));
            default:
                // Only this case appends the unit; the cases above build their own suffix or none.
                return Long.toString(value) + unit;
        }
    }
}

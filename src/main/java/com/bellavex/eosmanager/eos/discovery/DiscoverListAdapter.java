/*
 * Builds the rows of a discovery list: a header row, then one row per network in a map from
 * network id to discovered device entries. For each network row, getView resolves every entry to a
 * DeviceType, counts the recognised types, and picks the device id shared by the most recognised
 * entries. It uses that id to find a map image in the storage directory whose file name carries
 * the id and, optionally, a location label. The row then shows the image, the location text with
 * the network id, and a comma-separated device summary. Taps and long presses on a row pass its
 * network id to the listener set through setSelectListener.
 */
package com.bellavex.eosmanager.eos.discovery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.DeviceFamily;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the networks map on every getCount and getView call and caches no rows, so each row shows
 * the map's contents at the moment it is built.
 */
public class DiscoverListAdapter extends BaseAdapter {

    /**
     * Row selection callback. A tap or a long press on a network row calls it with that row's
     * network id; the header row never calls it.
     */
    public interface NetworkSelectListener {
        // item is network id
        void onNetworkSelected(int selectedNetworkId);
    }
    /**
     * Supplies the layout inflater for every row and the storage object used to locate map images.
     */
    private EosManagerMainActivity activity;
    /**
     * May stay null; the row listeners check it before each call, so rows work without a listener.
     */
    private NetworkSelectListener selectListener;

    /**
     * Outer keys are network ids and inner arrays hold that network's discovered entries.
     * SparseArray keeps its keys sorted ascending, so rows appear in network-id order. The
     * reference is held, not copied, and getView writes corrected version values back into these
     * entries.
     */
    private SparseArray<LongSparseArray<DiscoveryManager.Entry>> networks;

    /**
     * Both arguments are stored as given; networks must be non-null because getCount calls size()
     * on it.
     */
    public DiscoverListAdapter(EosManagerMainActivity activity, SparseArray<LongSparseArray<DiscoveryManager.Entry>> networks) {
        this.activity = activity;
        this.networks = networks;
    }

    /**
     * Can be called at any time; rows read the field when clicked, so they also use a listener set
     * after they were built.
     */
    public void setSelectListener(NetworkSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Adds one slot for the header row at position 0. With no networks the list stays fully empty
     * instead of showing a lone header. Example: three networks give a count of 4.
     */
    @Override
    public int getCount() {
        if (networks.size() == 0)
            return 0;
        return networks.size() + 1;
    }

    /**
     * Returns the position itself, not the network id or its entries; callers that need the
     * network get it through the listener.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * The position doubles as the id, so ids shift whenever networks are added or removed ahead of
     * a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView is ignored and a fresh row is inflated on every call, so each call recounts the
     * devices and rereads the map image from storage. A position p above 0 maps to the network at
     * index p - 1 of the sorted networks array.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position 0 is always the header, which gets no listeners and no data.
        if (position == 0) {
            return activity.getLayoutInflater().inflate(R.layout.discover_listview_header, parent, false);
        } else {
            View rowView;
            rowView = activity.getLayoutInflater().inflate(R.layout.discover_listview_item, parent, false);

            // Captured in a final local so the anonymous listeners below can use it; they send the
            // network key, not the list position.
            final int networkId = networks.keyAt(position - 1);

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onNetworkSelected(networkId);
                    }
                }
            });

            // A long press selects the network in the same way as a tap; returning false leaves
            // the long press unconsumed by this handler.
            rowView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (selectListener != null) {
                        selectListener.onNetworkSelected(networkId);
                    }
                    return false;
                }
            });

            TextView txtLocation = (TextView)rowView.findViewById(R.id.discoverlist_network_name);

            // Uses the same index as networkId, so these are that network's entries.
            LongSparseArray<DiscoveryManager.Entry> entries = networks.valueAt(position - 1);

            //map
            String location = "";
            // Stays null unless a matching image file is found and decodes.
            Bitmap map = null;
            // Maps a device id to the number of recognised entries that carry it; entries of
            // unknown type are left out.
            SparseIntArray foundIDs = new SparseIntArray();
            // Starts at 0 and becomes the most common device id after the tally below; 0 also
            // remains when no entry was recognised.
            int found = 0;
            // One counter per supported device type; each one is added to the summary text only
            // when it is above zero.
            int BEVER_LUCI_SECOND_GEN = 0;
            int ILLUXTRON_RGBLEDSPOT_SECOND_GEN = 0;
            int ILLUXTRON_AVIORA_SECOND_GEN = 0;
            int BEVER_BRIDGE_DALI_SECOND_GEN = 0;
            int BEVER_AMBIENTE_SECOND_GEN = 0;
            int BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN = 0;
            int BEVER_BRIDGE_SINGLEIN_SECOND_GEN = 0;
            int BEVER_ELENA_SECOND_GEN = 0;
            int BEVER_RGB_LUCI_SECOND_GEN = 0;
            int BEVER_DD20_SECOND_GEN = 0;
            int BEVER_LUCI_HORTI_SECOND_GEN = 0;
            int BEVER_AVIO_SECOND_GEN = 0;
            int BEVER_POWER_SUPPLY_SECOND_GEN = 0;
            int BEVER_EOS_PIR_SECOND_GEN = 0;
            int BEVER_MODULE_SECOND_GEN = 0;
            int BEVER_RGB_AMBIENTE_SECOND_GEN = 0;
            int BEVER_FLO_SECOND_GEN = 0;
            int BEVER_LON_SECOND_GEN = 0;
            int BEVER_RF03 = 0;
            int BEVER_LUCI_FIRST_GEN = 0;
            int BEVER_AMBIENTE_FIRST_GEN = 0;
            int BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN = 0;
            int BEVER_BRIDGE_SINGLEIN_FIRST_GEN = 0;
            int BEVER_ELENA_FIRST_GEN = 0;
            int BEVER_RGB_LUCI_FIRST_GEN = 0;
            int BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN = 0;

            // Each entry is resolved and counted once per getView call.
            for (int i = 0; i < entries.size(); i++) {
                DiscoveryManager.Entry e = entries.valueAt(i);
                // Kept when no DeviceType matches both the type code and the family code, which
                // sends the entry to the default branch.
                DeviceType type = DeviceType.UNKNOWN;

                // fix devices without family byte
                if (e.version == 0 || e.version == 0xFF || e.version == 0xFFFFFFFF) {
                    // 0xFFFFFFFF is the int literal -1, so versions 0, 255 and -1 are all replaced
                    // with the BEVER family code. The assignment changes the entry stored in
                    // networks, so later calls see the corrected value.
                    e.version = DeviceFamily.BEVER.getCode();
                }
                // Linear scan over all enum constants. The first one whose code equals e.type and
                // whose brand code equals e.version is used, so one type code under two families
                // resolves to two different types.
                for (DeviceType t : DeviceType.values()) {
                    if (t.getCode() == e.type && t.getBrand().getCode() == e.version) {
                        type = t;
                        break;
                    }
                }

                // Cleared only in the default branch, so unknown entries neither count toward a
                // type nor vote for the map id.
                boolean deviceFound = true;
                switch (type) {
                    case BEVER_LUCI_SECOND_GEN:
                        BEVER_LUCI_SECOND_GEN++;
                        break;
                    case BEVER_BRIDGE_DALI_SECOND_GEN:
                        BEVER_BRIDGE_DALI_SECOND_GEN++;
                        break;
                    case BEVER_AMBIENTE_SECOND_GEN:
                        BEVER_AMBIENTE_SECOND_GEN++;
                        break;
                    case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                        BEVER_BRIDGE_SINGLEIN_SECOND_GEN++;
                        break;
                    case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                        BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN++;
                        break;
                    case BEVER_ELENA_SECOND_GEN:
                        BEVER_ELENA_SECOND_GEN++;
                        break;
                    case BEVER_RGB_LUCI_SECOND_GEN:
                        BEVER_RGB_LUCI_SECOND_GEN++;
                        break;
                    case BEVER_DD20_SECOND_GEN:
                        BEVER_DD20_SECOND_GEN++;
                        break;
                    case BEVER_LUCI_HORTI_SECOND_GEN:
                        BEVER_LUCI_HORTI_SECOND_GEN++;
                        break;
                    case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                        ILLUXTRON_RGBLEDSPOT_SECOND_GEN++;
                        break;
                    case ILLUXTRON_AVIORA_SECOND_GEN:
                        ILLUXTRON_AVIORA_SECOND_GEN++;
                        break;
                    case BEVER_AVIO_SECOND_GEN:
                        BEVER_AVIO_SECOND_GEN++;
                        break;
                    case BEVER_POWER_SUPPLY_SECOND_GEN:
                        BEVER_POWER_SUPPLY_SECOND_GEN++;
                        break;
                    case BEVER_EOS_PIR_SECOND_GEN:
                        BEVER_EOS_PIR_SECOND_GEN++;
                        break;
                    case BEVER_MODULE_SECOND_GEN:
                        BEVER_MODULE_SECOND_GEN++;
                        break;
                    case BEVER_RGB_AMBIENTE_SECOND_GEN:
                        BEVER_RGB_AMBIENTE_SECOND_GEN++;
                        break;
                    case BEVER_FLO_SECOND_GEN:
                        BEVER_FLO_SECOND_GEN++;
                        break;
                    case BEVER_LON_SECOND_GEN:
                        BEVER_LON_SECOND_GEN++;
                        break;
                    case BEVER_RF03:
                        BEVER_RF03++;
                        break;
                    case BEVER_LUCI_FIRST_GEN:
                        BEVER_LUCI_FIRST_GEN++;
                        break;
                    case BEVER_AMBIENTE_FIRST_GEN:
                        BEVER_AMBIENTE_FIRST_GEN++;
                        break;
                    case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                        BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN++;
                        break;
                    case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                        BEVER_BRIDGE_SINGLEIN_FIRST_GEN++;
                        break;
                    case BEVER_ELENA_FIRST_GEN:
                        BEVER_ELENA_FIRST_GEN++;
                        break;
                    case BEVER_RGB_LUCI_FIRST_GEN:
                        BEVER_RGB_LUCI_FIRST_GEN++;
                        break;
                    case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                        BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN++;
                        break;
                    // Covers UNKNOWN and any DeviceType not listed above.
                    default:
                        deviceFound = false;
                        break;
                }

                // Count how often each device ID occurs
                if (deviceFound) {
                    // indexOfKey returns a negative value when the id is absent, so the first
                    // sighting stores 1 and later ones increment it. Example: ids 4, 4, 9 give {4:
                    // 2, 9: 1}.
                    int keyIndex = foundIDs.indexOfKey(e.deviceId);
                    if (keyIndex >= 0) {
                        int value = foundIDs.valueAt(keyIndex);
                        foundIDs.put(e.deviceId, ++value);
                    }else
                        foundIDs.put(e.deviceId, 1);
                }
            }

            //Get most common ID
            int keyOfMaxValue = found;
            // Because the maximum starts at 0, any id with a count of 1 or more replaces the
            // initial key.
            int maxValueInMap = found;
            // SparseIntArray iterates its keys in ascending order.
            for (int i = 0; i < foundIDs.size(); i++) {
                int currentKey = foundIDs.keyAt(i);
                int currentValue = foundIDs.get(currentKey);

                // With >=, ties go to the larger device id, because larger keys come later.
                // Example: {3: 2, 7: 2, 9: 1} picks 7.
                if (currentValue >= maxValueInMap) {
                    keyOfMaxValue = currentKey;
                    maxValueInMap = currentValue;
                }
            }
            // When nothing was recognised this stays 0, and the map search below looks for id 0.
            found = keyOfMaxValue;

            //Finding Maps
            if (found >= 0) {
                // Set after the first name match whether or not decoding succeeds, which ends the
                // directory scan.
                boolean mapAlreadyLoaded = false;
                // The trailing '.' or '-' stops id 7 from matching a file tagged -ID70 or -ID71.
                String name1 = "-ID" + Integer.toString(found) + ".";
                String name2 = "-ID" + Integer.toString(found) + "-";

                // Both null checks cover a missing directory or a failed listing; list() is then
                // called again for the loop.
                if (activity.getStorage().mapImageDirectory != null && activity.getStorage().mapImageDirectory.list() != null) {
                    for (String mapName : activity.getStorage().mapImageDirectory.list()) {
                        // The extension test uses contains on the lower-cased name, so it ignores
                        // case and does not require the extension to sit at the end.
                        if ((mapName.contains(name1) || mapName.contains(name2)) && (mapName.toLowerCase().contains(".jpg") || mapName.toLowerCase().contains(".png") || mapName.toLowerCase().contains(".bmp"))) { //Map exists
                            // A matching name without -LOC still loads its image but shows the
                            // text Custom map.
                            if (mapName.contains("-LOC")) {
                                // The label runs from after -LOC to the next '-' if there is one,
                                // otherwise to the next '.'. Example: plan-ID7-LOCKitchen.png
                                // gives Location: Kitchen, and a-ID7-LOCHall-2.jpg gives Location:
                                // Hall.
                                int start = mapName.indexOf("-LOC") + 4;

                                int end = mapName.indexOf("-", start);
                                int end2 = mapName.indexOf(".", start);
                                if (end != -1)
                                    location = "Location: " + mapName.substring(start, end);
                                else
                                    location = "Location: " + mapName.substring(start, end2);
                            } else
                                location = "Custom map";

                            try {
                                // The full path joins the storage root, the map prefix and the
                                // listed file name.
                                InputStream im = new FileInputStream(activity.getStorage().storageRootPath + activity.getStorage().mapImagePathPrefix + mapName);
                                map = BitmapFactory.decodeStream(im);
                                im.close();
                                mapAlreadyLoaded = true;
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                mapAlreadyLoaded = true;
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Clears a bitmap that was already decoded when close() fails, so
                                // the row shows no image.
                                map = null;
                                mapAlreadyLoaded = true;
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                mapAlreadyLoaded = true;
                            }

                            // Always true here, because every branch above sets it; only the first
                            // matching file is tried.
                            if (mapAlreadyLoaded)
                                break;
                        }
                    }
                }

                // The flag is false here only when no file name matched, in which case location is
                // still empty.
                if (!mapAlreadyLoaded)
                    location = "Location: Not set";
            } else {
                // Taken only when the most common device id is negative.
                location = "Location: Not set";
            }

            ImageView imgMap = (ImageView) rowView.findViewById(R.id.discoverlist_map);
            // Without a bitmap, the image view keeps whatever the freshly inflated layout gives
            // it.
            if (map != null)
                imgMap.setImageBitmap(map);

            // Only network ids from 1 to 30 are shown as numbers; any other id prints Not set.
            // Example: Location: Kitchen (ID: 5).
            txtLocation.setText(location + " (ID: " + ((networkId < 1 || networkId > 30) ? "Not set" : (Integer.toString(networkId))) + ")");

            TextView txtDevices = (TextView)rowView.findViewById(R.id.discoverlist_nrdevices);

            // Built from count-and-label pairs joined by ', ' in a fixed order: the
            // first-generation types and the leaf carrier first, then the second-generation types,
            // with BEVER_RF03 last. Every type counted in the switch has a block here.
            String nrDevices = "";
            // The first non-zero counter starts the string and later ones are appended after a
            // comma. Example: two of this type and one BEVER_RF03 give "2 A, 1 B", where A and B
            // are the two types' labels.
            if (BEVER_LUCI_FIRST_GEN > 0) {
                nrDevices = Integer.toString(BEVER_LUCI_FIRST_GEN) + " " + DeviceType.BEVER_LUCI_FIRST_GEN.getLabel();
            }
            if (BEVER_AMBIENTE_FIRST_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_AMBIENTE_FIRST_GEN) + " " + DeviceType.BEVER_AMBIENTE_FIRST_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_AMBIENTE_FIRST_GEN) + " " + DeviceType.BEVER_AMBIENTE_FIRST_GEN.getLabel();
                }
            }
            if (BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN) + " " + DeviceType.BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN) + " " + DeviceType.BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN.getLabel();
                }
            }
            if (BEVER_BRIDGE_SINGLEIN_FIRST_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_BRIDGE_SINGLEIN_FIRST_GEN) + " " + DeviceType.BEVER_BRIDGE_SINGLEIN_FIRST_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_BRIDGE_SINGLEIN_FIRST_GEN) + " " + DeviceType.BEVER_BRIDGE_SINGLEIN_FIRST_GEN.getLabel();
                }
            }
            if (BEVER_ELENA_FIRST_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_ELENA_FIRST_GEN) + " " + DeviceType.BEVER_ELENA_FIRST_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_ELENA_FIRST_GEN) + " " + DeviceType.BEVER_ELENA_FIRST_GEN.getLabel();
                }
            }
            if (BEVER_RGB_LUCI_FIRST_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_RGB_LUCI_FIRST_GEN) + " " + DeviceType.BEVER_RGB_LUCI_FIRST_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_RGB_LUCI_FIRST_GEN) + " " + DeviceType.BEVER_RGB_LUCI_FIRST_GEN.getLabel();
                }
            }
            // Placed before BEVER_LUCI_SECOND_GEN, so it comes ahead of every other
            // second-generation type in the text.
            if (BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN) + " " + DeviceType.BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN) + " " + DeviceType.BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN.getLabel();
                }
            }

            // The second-generation order here differs from the switch: the two ILLUXTRON types
            // come right after BEVER_LUCI_SECOND_GEN.
            if (BEVER_LUCI_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_LUCI_SECOND_GEN) + " " + DeviceType.BEVER_LUCI_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_LUCI_SECOND_GEN) + " " + DeviceType.BEVER_LUCI_SECOND_GEN.getLabel();
                }
            }
            if (ILLUXTRON_RGBLEDSPOT_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(ILLUXTRON_RGBLEDSPOT_SECOND_GEN) + " " + DeviceType.ILLUXTRON_RGBLEDSPOT_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(ILLUXTRON_RGBLEDSPOT_SECOND_GEN) + " " + DeviceType.ILLUXTRON_RGBLEDSPOT_SECOND_GEN.getLabel();
                }
            }
            if (ILLUXTRON_AVIORA_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(ILLUXTRON_AVIORA_SECOND_GEN) + " " + DeviceType.ILLUXTRON_AVIORA_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(ILLUXTRON_AVIORA_SECOND_GEN) + " " + DeviceType.ILLUXTRON_AVIORA_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_BRIDGE_DALI_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_BRIDGE_DALI_SECOND_GEN) + " " + DeviceType.BEVER_BRIDGE_DALI_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_BRIDGE_DALI_SECOND_GEN) + " " + DeviceType.BEVER_BRIDGE_DALI_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_AMBIENTE_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_AMBIENTE_SECOND_GEN) + " " + DeviceType.BEVER_AMBIENTE_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_AMBIENTE_SECOND_GEN) + " " + DeviceType.BEVER_AMBIENTE_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN) + " " + DeviceType.BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN) + " " + DeviceType.BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_BRIDGE_SINGLEIN_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_BRIDGE_SINGLEIN_SECOND_GEN) + " " + DeviceType.BEVER_BRIDGE_SINGLEIN_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_BRIDGE_SINGLEIN_SECOND_GEN) + " " + DeviceType.BEVER_BRIDGE_SINGLEIN_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_ELENA_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_ELENA_SECOND_GEN) + " " + DeviceType.BEVER_ELENA_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_ELENA_SECOND_GEN) + " " + DeviceType.BEVER_ELENA_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_RGB_LUCI_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_RGB_LUCI_SECOND_GEN) + " " + DeviceType.BEVER_RGB_LUCI_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_RGB_LUCI_SECOND_GEN) + " " + DeviceType.BEVER_RGB_LUCI_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_DD20_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_DD20_SECOND_GEN) + " " + DeviceType.BEVER_DD20_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_DD20_SECOND_GEN) + " " + DeviceType.BEVER_DD20_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_LUCI_HORTI_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_LUCI_HORTI_SECOND_GEN) + " " + DeviceType.BEVER_LUCI_HORTI_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_LUCI_HORTI_SECOND_GEN) + " " + DeviceType.BEVER_LUCI_HORTI_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_AVIO_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_AVIO_SECOND_GEN) + " " + DeviceType.BEVER_AVIO_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_AVIO_SECOND_GEN) + " " + DeviceType.BEVER_AVIO_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_POWER_SUPPLY_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_POWER_SUPPLY_SECOND_GEN) + " " + DeviceType.BEVER_POWER_SUPPLY_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_POWER_SUPPLY_SECOND_GEN) + " " + DeviceType.BEVER_POWER_SUPPLY_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_EOS_PIR_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_EOS_PIR_SECOND_GEN) + " " + DeviceType.BEVER_EOS_PIR_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_EOS_PIR_SECOND_GEN) + " " + DeviceType.BEVER_EOS_PIR_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_MODULE_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_MODULE_SECOND_GEN) + " " + DeviceType.BEVER_MODULE_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_MODULE_SECOND_GEN) + " " + DeviceType.BEVER_MODULE_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_RGB_AMBIENTE_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_RGB_AMBIENTE_SECOND_GEN) + " " + DeviceType.BEVER_RGB_AMBIENTE_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_RGB_AMBIENTE_SECOND_GEN) + " " + DeviceType.BEVER_RGB_AMBIENTE_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_FLO_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_FLO_SECOND_GEN) + " " + DeviceType.BEVER_FLO_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_FLO_SECOND_GEN) + " " + DeviceType.BEVER_FLO_SECOND_GEN.getLabel();
                }
            }
            if (BEVER_LON_SECOND_GEN > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_LON_SECOND_GEN) + " " + DeviceType.BEVER_LON_SECOND_GEN.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_LON_SECOND_GEN) + " " + DeviceType.BEVER_LON_SECOND_GEN.getLabel();
                }
            }
            // BEVER_RF03 is the last block, so when present it always ends the summary.
            if (BEVER_RF03 > 0) {
                if (!nrDevices.equals("")) {
                    nrDevices += ", " + Integer.toString(BEVER_RF03) + " " + DeviceType.BEVER_RF03.getLabel();
                } else {
                    nrDevices = Integer.toString(BEVER_RF03) + " " + DeviceType.BEVER_RF03.getLabel();
                }
            }
            // The text is empty when no entry in this network was recognised.
            txtDevices.setText(nrDevices);
            return rowView;
        }
    }
}

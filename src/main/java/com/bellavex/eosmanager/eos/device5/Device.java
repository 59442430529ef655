/*
 * Holds what the app knows of one EOS device and keeps its database rows and its on-screen view in
 * step with that state. Values live in maps that share the keys from key(category, index): the
 * value, its arrival time, and whether the device confirmed it. A fourth map keeps the parameter
 * of each value the app set, so findParameter can look values up by name. Authorization, texts and
 * selection end in notifyStateChanged, which redraws only once getView has built the view. Every
 * database write is skipped for the two demo types.
 */
package com.bellavex.eosmanager.eos.device5;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellavex.eosmanager.eos.EosConnectionManager;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.upload.BlockCipher;
import com.bellavex.eosmanager.manager.content.MainContentFragment;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.misc.database.BluetoothServiceManager;
import com.bellavex.eosmanager.misc.database.DeviceTable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;

/**
 * One EOS device as the app knows it: its identity from the presence reply, a value store per
 * parameter (category and index) with the time each value was received, its authorization state,
 * and its view on the map or in the list of unplaced devices. Long.MAX_VALUE is an unknown value;
 * a timestamp of 0 means the value was never received.
 */
public class Device {

    // Base size of the device icon in pixels, scaled by the icon size setting and the type.
    private static final int ICON_SIZE = 48;

    /**
     * The activity builds the views and supplies the display density. The connection manager
     * supplies the settings name written with each database row, the connector for flicker
     * commands, and the presence settings for icon size and flicker.
     */
    private Activity activity;
    private EosConnectionManager eos;

    /**
     * The device's only identifier. Every identity getter below returns it, it tags the view and
     * the drag clip, and it keys the device's database rows.
     */
    private long id;
    private DeviceType type;
    private int network;
    /**
     * Raw scan data of the latest presence reply. getKey turns it into the challenge, and
     * updateScanData replaces it.
     */
    private byte[] scanData;
    /**
     * Status bytes of the presence reply. Byte 0 is read as the packet version and bytes 2 and 3
     * as the map id, so at least four bytes must be present before those getters or a first
     * authorization run.
     */
    private byte[] status;

    /**
     * values holds the latest value per key. timestamps holds the arrival time in milliseconds of
     * the last value the device reported. synced holds the keys whose value came from the device
     * and has not been changed in the app since.
     */
    private HashMap<Integer, Long> values = new HashMap<>();
    private HashMap<Integer, Long> timestamps = new HashMap<>();
    private HashSet<Integer> synced = new HashSet<>();
    /**
     * Filled only by setValue, so a value that was only ever received has no entry here.
     */
    private HashMap<Integer, EosParameter> parameters = new HashMap<>();

    private boolean authorized = false;
    /**
     * The status code passed with the last setAuthorization or setConnected call, kept as given.
     */
    private int authorizationStatus = 0;
    private boolean connected = false;
    /**
     * Set at each authorization and null until the first one, which is what isUpdated reports.
     */
    private Calendar lastUpdateTime = null;

    /**
     * Percent of the map image, or null while the device is unplaced. The database gets it
     * truncated to whole percent, with -1, -1 for unplaced.
     */
    private PointF mapPosition;
    private boolean selected = false;
    /**
     * Match flags set from outside and read only at redraw. deviceTypeMatches picks the cross
     * icon. matches holds one flag per detail setter below, index 0 max output power through index
     * 6 PIR type, and any false flag gives the warning icon. All flags start true.
     */
    private boolean deviceTypeMatches = true;
    private boolean[] matches = {true, true, true, true, true, true, true};

    /**
     * Texts shown under the icon; an empty text is not shown. A non-empty detailText takes the
     * place of valueText.
     */
    private String labelText = "";
    private String valueText = "";
    private String detailText = "";
    private String rankText = "";

    /**
     * Built lazily by getView and null until then, so every view update checks it first.
     */
    private LinearLayout view;
    private ImageView iconView;
    private TextView textView;

    /**
     * The type is resolved once from the family and type codes; an unmatched pair gives UNKNOWN.
     * Nothing is written to the database here, because the row is inserted at the first
     * authorization.
     */
    public Device(Activity activity, EosConnectionManager eos, int typeCode, int network, long id, int family, byte[] scanData, PointF pos, byte[] status, int group) {
        this.activity = activity;
        this.eos = eos;
        this.type = findDeviceType(family, typeCode);
        this.network = network;
        this.id = id;
        this.scanData = scanData;
        this.mapPosition = pos;
        this.status = status;
    }

    /**
     * The type with this family (brand) code and type code, or UNKNOWN.
     */
    public static DeviceType findDeviceType(int family, int typeCode) {
        // Searches in declaration order and returns the first match. ALL is skipped, so it never
        // stands for a device even if its codes match.
        for (DeviceType t : DeviceType.values()) {
            if (t.getCode() == typeCode && t.getBrand().getCode() == family && t != DeviceType.ALL) {
                return t;
            }
        }
        return DeviceType.UNKNOWN;
    }

    private static int key(EosCategory category, int index) {
        // Packs category and index into one map key. For example, category ordinal 2 with index 5
        // gives 2 * 65536 + 5 = 131077. Keys stay distinct while the index lies in 0 to 65535; a
        // larger index would reach the next category's keys.
        return category.ordinal() * 0x10000 + index;
    }

    private boolean isDemo() {
        // Demo devices skip every database write and never count as data-requestable.
        return type == DeviceType.BEVER_LUCI_DEMO_SECOND_GEN || type == DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN;
    }

    // ---------------------------------------------------------------------------------------------
    // identity

    public long getId() {
        // Every identity getter from here to getSerialNumber returns this same id.
        return id;
    }

    public long getAddress() {
        return id;
    }

    public long getUid() {
        return id;
    }

    public long getFullId() {
        return id;
    }

    public long getUniqueId() {
        return id;
    }

    public long getSerialNumber() {
        return id;
    }

    public DeviceType getType() {
        return type;
    }

    public DeviceType getDeviceType() {
        return type;
    }

    public void setDeviceType(DeviceType type) {
        this.type = type;
    }

    public Device getInfo() {
        return this;
    }

    public String getName() {
        // The name and version come from the type, so every device of one type shares them.
        return type.getLabel();
    }

    public int getVersion() {
        return type.getGeneration();
    }

    /**
     * The EOS packet version the device reported in the first status byte.
     */
    public int getProtocolVersion() {
        // Needs a non-empty status array. The byte is read unsigned, so 0xFF gives 255, not -1.
        return ValueConverter.toUnsigned(status[0]);
    }

    /**
     * The network the device reported; 1 to 30 when it belongs to one.
     */
    public int getAuthMode() {
        return network;
    }

    /**
     * The device's current challenge, taken from the scan data of its presence reply.
     */
    public long getKey() {
        // Recomputed from scanData on every call, so it follows updateScanData at once.
        return ValueConverter.bytesToLong(scanData);
    }

    private int getMapId() {
        // A little-endian 16-bit number with status[2] as the low byte and status[3] as the high
        // byte. For example, 0x34 and 0x12 give 0x1234 = 4660.
        return ValueConverter.toUnsigned(status[2]) + (ValueConverter.toUnsigned(status[3]) << 8);
    }

    public void updateScanData(byte[] data) {
        // The old key is read before scanData is replaced. The stored challenge is rewritten only
        // when the key really changed and the device is authorized and not a demo, so an
        // unauthorized device's challenge never reaches the table.
        long oldKey = getKey();
        scanData = data;
        if (oldKey != getKey() && authorized && !isDemo()) {
            DeviceTable.getInstance().updateChallenge(id, getKey());
        }
    }

    // ---------------------------------------------------------------------------------------------
    // values

    public long getValue(EosParameter param) {
        // A null parameter reads as unknown. This also covers a name that findParameter could not
        // resolve.
        if (param == null) {
            return Long.MAX_VALUE;
        }
        return getValueAt(param.getCategory(), param.getIndex());
    }

    public long getValueAt(EosCategory category, int index) {
        Long value = values.get(key(category, index));
        // A key with nothing stored also reads as Long.MAX_VALUE.
        return value == null ? Long.MAX_VALUE : value;
    }

    /**
     * These aliases all read the one values map; configuration, info and statistics have no
     * separate stores.
     */
    public long getParameter(EosParameter param) {
        return getValue(param);
    }

    public long getParamValue(EosParameter param) {
        return getValue(param);
    }

    public long getParameterValue(EosParameter param) {
        return getValue(param);
    }

    public long getInfoValue(EosParameter param) {
        return getValue(param);
    }

    public long getConfigValue(EosParameter param) {
        return getValue(param);
    }

    public long getConfValue(EosParameter param) {
        return getValue(param);
    }

    public long getStatValue(EosParameter param) {
        return getValue(param);
    }

    public long getStatistic(EosParameter param) {
        return getValue(param);
    }

    /**
     * A value set in the app: it is not yet confirmed by the device.
     */
    public void setValue(EosParameter param, long value) {
        // Null is ignored, so setting a value under an unresolved name does nothing.
        if (param == null) {
            return;
        }
        int k = key(param.getCategory(), param.getIndex());
        values.put(k, value);
        // Recording the parameter lets findParameter find this value by its enum name later.
        parameters.put(k, param);
        // The timestamp is left untouched. getTimestamp still gives the arrival of the last value
        // the device sent, while isSynced turns false until the device reports again.
        synced.remove(k);
    }

    /**
     * Both aliases go through setValue, so they also mark the value unsynced.
     */
    public void setParameter(EosParameter param, long value) {
        setValue(param, value);
    }

    public void setStatValue(EosParameter param, long value) {
        setValue(param, value);
    }

    /**
     * A value the device reported: stored with the time it arrived and marked synced, and, for a
     * real device, written to the data log.
     */
    public void setReceivedValue(EosCategory category, int index, long value) {
        int k = key(category, index);
        values.put(k, value);
        // Milliseconds since the epoch, the unit getTimestamp returns.
        timestamps.put(k, Calendar.getInstance().getTimeInMillis());
        synced.add(k);
        if (!isDemo()) {
            // The data log row carries the key unpacked, as category ordinal and index, together
            // with the brand and type codes and the current settings name.
            BluetoothServiceManager.getInstance().insertData(id, type.getBrand().getCode(), type.getCode(), category.ordinal(), index, value, eos.getAppSettings().name);
        }
    }

    public long getTimestamp(EosCategory category, int index) {
        Long time = timestamps.get(key(category, index));
        // Gives 0 for any key the device never reported, even if the app set a value there.
        return time == null ? 0 : time;
    }

    public boolean isSynced(EosCategory category, int index) {
        // False both for values never received and for values changed in the app after they
        // arrived.
        return synced.contains(key(category, index));
    }

    // Values that the map's drop points are checked against, found by the name their parameter
    // carries in the device's own parameter set. A value the device reported is kept by category
    // and index alone, so its parameter is taken from the type's info tables and settings enum.
    private EosParameter findParameter(String suffix) {
        // Search order: parameters the app set on this device, in no fixed order among them; then
        // the type's info tables for levels 0 to 3; then the type's settings via fromIndex. The
        // first enum whose name ends with the suffix wins, so a longer name with the same ending
        // also matches.
        for (EosParameter p : parameters.values()) {
            if (p instanceof Enum && ((Enum) p).name().endsWith(suffix)) {
                return p;
            }
        }
        for (int level = 0; level < 4; level++) {
            Item[] items = MainContentFragment.getInfoItems(type, level);
            // getInfoItems returns null for a level or type without a table, the demo types among
            // them, and this guard skips those.
            for (int i = 0; items != null && i < items.length; i++) {
                if (items[i].getParameter() instanceof Enum && ((Enum) items[i].getParameter()).name().endsWith(suffix)) {
                    return items[i].getParameter();
                }
            }
        }
        // Each result of fromIndex is cast to Enum, so it must be an enum constant. The scan stops
        // at the first index that gives null.
        for (int i = 0; type.fromIndex(i) != null; i++) {
            if (((Enum) type.fromIndex(i)).name().endsWith(suffix)) {
                return type.fromIndex(i);
            }
        }
        // With no match, the named getters read Long.MAX_VALUE and the named setters do nothing.
        return null;
    }

    private long getNamedValue(String suffix) {
        return getValue(findParameter(suffix));
    }

    private void setNamedValue(String suffix, long value) {
        setValue(findParameter(suffix), value);
    }

    /**
     * Each named getter and setter below looks up its parameter again on every call; the lookup is
     * not cached.
     */
    public long getMaxOutputPower(boolean dimmed) {
        return getNamedValue("MAX_OUTPUT_POWER_W");
    }

    public long getPower(boolean dimmed) {
        return getMaxOutputPower(dimmed);
    }

    public long getDimPower() {
        return getNamedValue("CONF_POWER_LEVEL_PERC");
    }

    public void setMaxOutputPower(long value) {
        setNamedValue("MAX_OUTPUT_POWER_W", value);
    }

    public long getLedCount() {
        return getNamedValue("NR_LEDS");
    }

    public void setLedCount(long value) {
        setNamedValue("NR_LEDS", value);
    }

    public long getOpticType() {
        return getNamedValue("OPTIC_TYPE");
    }

    public void setOpticType(long value) {
        setNamedValue("OPTIC_TYPE", value);
    }

    public long getOpticSymmetry() {
        return getNamedValue("OPTIC_SYMMETRY");
    }

    public void setOpticSymmetry(long value) {
        setNamedValue("OPTIC_SYMMETRY", value);
    }

    public long getColorTemp() {
        return getNamedValue("COLOR_TEMP");
    }

    public void setColorTemp(long value) {
        setNamedValue("COLOR_TEMP", value);
    }

    public long getLedType() {
        return getNamedValue("LED_TYPE");
    }

    public void setLedType(long value) {
        setNamedValue("LED_TYPE", value);
    }

    public long getPirType() {
        return getNamedValue("PIR_TYPE");
    }

    public void setPirType(long value) {
        setNamedValue("PIR_TYPE", value);
    }

    // ---------------------------------------------------------------------------------------------
    // state

    public boolean isAuthorized() {
        return authorized;
    }

    public int getAuthorizationStatus() {
        return authorizationStatus;
    }

    /**
     * An authorized device counts as connected; its first authorization stores its row in the
     * device table.
     */
    public void setAuthorization(boolean authorized, int status) {
        // Captured before the fields change, so the row is inserted only on a false-to-true
        // change. Re-authorizing an authorized device only refreshes lastUpdateTime.
        boolean wasAuthorized = this.authorized;
        this.authorized = authorized;
        this.authorizationStatus = status;
        // Connection follows authorization both ways, so revoking authorization also marks the
        // device disconnected.
        this.connected = authorized;
        if (authorized) {
            lastUpdateTime = Calendar.getInstance();
            if (!wasAuthorized && !isDemo()) {
                // An unplaced device is stored at -1, -1, the same pair clearMapPosition writes. A
                // placed one is truncated, so 37.8 becomes 37.
                int x = mapPosition == null ? -1 : (int) mapPosition.x;
                int y = mapPosition == null ? -1 : (int) mapPosition.y;
                DeviceTable.getInstance().insertDevice(id, type.getBrand().getCode(), type.getCode(), getProtocolVersion(), getMapId(), 0, x, y, getKey(), 0, eos.getAppSettings().name);
            }
        }
        // Redraws on every call, so icon, opacity and text follow the new state.
        notifyStateChanged();
    }

    public void setConnected(boolean connected, int status) {
        // Changes the connection without touching authorization, so an authorized device can still
        // be drawn faded as offline.
        this.connected = connected;
        this.authorizationStatus = status;
        notifyStateChanged();
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isOnline() {
        return connected;
    }

    public boolean isAvailable() {
        return connected;
    }

    public boolean isControllable() {
        return authorized;
    }

    public boolean isDataRequestable() {
        // Demo devices never take data requests, even while connected.
        return connected && !isDemo();
    }

    public boolean isUpdated() {
        return lastUpdateTime != null;
    }

    public Calendar getLastUpdateTime() {
        return lastUpdateTime;
    }

    // ---------------------------------------------------------------------------------------------
    // position on the map (percent of the map image)

    public boolean isPlaced() {
        return mapPosition != null;
    }

    public boolean hasPosition() {
        return isPlaced();
    }

    public PointF getMapPosition() {
        return mapPosition;
    }

    public PointF getPosition() {
        return mapPosition;
    }

    public void setMapPosition(PointF position) {
        // The position must be non-null; clearMapPosition is the way to unplace. Memory keeps the
        // fractions while the table gets whole percent.
        mapPosition = position;
        if (!isDemo()) {
            DeviceTable.getInstance().updatePosition(id, (int) position.x, (int) position.y, eos.getAppSettings().name);
        }
    }

    public void clearMapPosition() {
        mapPosition = null;
        if (!isDemo()) {
            DeviceTable.getInstance().updatePosition(id, -1, -1, eos.getAppSettings().name);
        }
    }

    public void setDeviceTypeMatches(boolean match) {
        // The match setters only store the flag; the icon changes at the next notifyStateChanged.
        deviceTypeMatches = match;
    }

    public void setMaxOutputPowerMatches(boolean match) {
        matches[0] = match;
    }

    public void setLedCountMatches(boolean match) {
        matches[1] = match;
    }

    public void setOpticTypeMatches(boolean match) {
        matches[2] = match;
    }

    public void setOpticSymmetryMatches(boolean match) {
        matches[3] = match;
    }

    public void setColorTempMatches(boolean match) {
        matches[4] = match;
    }

    public void setLedTypeMatches(boolean match) {
        matches[5] = match;
    }

    public void setPirTypeMatches(boolean match) {
        matches[6] = match;
    }

    // ---------------------------------------------------------------------------------------------
    // selection

    public boolean isSelected() {
        return selected;
    }

    /**
     * Selecting with flicker set makes the device flicker, so it can be found in the room.
     */
    public void setSelected(boolean selected, boolean flicker) {
        this.selected = selected;
        // Flicker is sent only when a device is being selected with flicker asked for and it is
        // authorized; deselecting never sends it. The command carries the hop count and the
        // timings from the presence state.
        if (selected && flicker && authorized) {
            eos.getConnector().sendOperation(id, BlockCipher.DeviceCommand.FLICKER, eos.getPresenceState().getNrHopsAuth(), eos.getPresenceState().getAuthTimeMsAuth(), eos.getPresenceState().getMinTimeAfterAuth());
        }
        // the slider's summary and pages follow the selection, wherever it was made
        eos.refreshDevices();
    }

    // ---------------------------------------------------------------------------------------------
    // texts shown with the device: a label, a value and a detail (the value with its unit)

    public String getSelectedItemText() {
        return labelText;
    }

    public String getSelectedItemValue() {
        // A non-empty detail wins over the plain value; when both are empty the result is empty.
        return detailText.equals("") ? valueText : detailText;
    }

    /**
     * These three private setters sit behind all the public text aliases below, and each one
     * redraws right away.
     */
    private void label(String text) {
        labelText = text;
        notifyStateChanged();
    }

    private void value(String text) {
        valueText = text;
        notifyStateChanged();
    }

    private void detail(String text) {
        detailText = text;
        notifyStateChanged();
    }

    public void setLabel(String text) { label(text); }
    public void setLabelText(String text) { label(text); }
    public void setLabelHeader(String text) { label(text); }
    public void setGraphLabel(String text) { label(text); }
    public void setInfoLabel(String text) { label(text); }
    public void setStatLabel(String text) { label(text); }
    public void setTitle(String text) { label(text); }
    public void setInfoTitle(String text) { label(text); }

    public void setValueText(String text) { value(text); }
    public void setShortValue(String text) { value(text); }
    public void setShortLabel(String text) { value(text); }
    public void setGraphValue(String text) { value(text); }
    public void setStatValue(String text) { value(text); }
    public void setInfoValue(String text) { value(text); }

    public void setDisplayText(String text) { detail(text); }
    public void setDetailText(String text) { detail(text); }
    public void setGraphText(String text) { detail(text); }
    public void setStatText(String text) { detail(text); }
    public void setStatSummary(String text) { detail(text); }
    public void setStatDisplayText(String text) { detail(text); }
    public void setSummaryText(String text) { detail(text); }
    public void setInfoText(String text) { detail(text); }
    public void setInfoDetail(String text) { detail(text); }
    public void setInfoSubtitle(String text) { detail(text); }
    public void setSubtext(String text) { detail(text); }

    public void setRank(String rank) {
        // Stores the rank without redrawing, so it shows at the next notifyStateChanged.
        // setRankText stores and redraws.
        rankText = rank;
    }

    public void setRankText(String text) {
        rankText = text;
        notifyStateChanged();
    }

    // ---------------------------------------------------------------------------------------------
    // view: the type's icon with the texts below; a tap selects, a long press drags it

    public View getView() {
        // Built on the first call; later calls return the same view.
        if (view == null) {
            view = new LinearLayout(activity);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            // The tag is the device id as a Long, the same id the drag clip carries as text.
            view.setTag(id);
            iconView = new ImageView(activity);
            textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            view.addView(iconView);
            view.addView(textView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the selection. Whether selecting flickers follows the presence
                    // setting, which is read again at each tap.
                    setSelected(!selected, eos.getPresenceState().getDeviceFlicker());
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The clip text is the id in decimal, so 4660 becomes "4660", and the view
                    // itself travels as local state for the drop target.
                    v.startDrag(ClipData.newPlainText("device", Long.toString(id)), new View.DragShadowBuilder(v), v, 0);
                    return true;
                }
            });
            // Sizes the icon and fills icon and text now. Texts set before the view existed were
            // stored but not drawn, because notifyStateChanged returns early without a view.
            updateViewDimensions();
            notifyStateChanged();
        }
        return view;
    }

    public PointF getViewSize() {
        // Side of the square in pixels: ICON_SIZE times the density, times the size setting in
        // percent, times the type's factor. For example, 48 * 2.0 * 150 / 100 * 1.0 = 144.
        float size = (float) (ICON_SIZE * activity.getResources().getDisplayMetrics().density
                * eos.getPresenceState().getViewDimensionsPercDevice() / 100.0 * type.getSizeFactor());
        return new PointF(size, size);
    }

    public void updateViewDimensions() {
        // Does nothing before getView has built the icon. The size setting is read only here, so
        // the icon keeps its old size until this runs again.
        if (iconView != null) {
            PointF size = getViewSize();
            iconView.setLayoutParams(new LinearLayout.LayoutParams((int) size.x, (int) size.y));
        }
    }

    public void notifyStateChanged() {
        if (view == null) {
            return;
        }
        boolean detailsOk = true;
        // All seven detail flags must hold for the plain icon.
        for (boolean m : matches) {
            detailsOk &= m;
        }
        // Priority runs cross, then warning, then plain, each in a selected and an unselected
        // form. A type mismatch shows the cross even when details fail too.
        if (!deviceTypeMatches) {
            iconView.setImageResource(selected ? type.getSelectedCrossIcon() : type.getUnselectedCrossIcon());
        } else if (!detailsOk) {
            iconView.setImageResource(selected ? type.getSelectedWarningIcon() : type.getUnselectedWarningIcon());
        } else {
            iconView.setImageResource(selected ? type.getSelectedIcon() : type.getUnselectedIcon());
        }
        // Offline devices are drawn at 40 percent opacity.
        iconView.setAlpha(connected ? 1.0f : 0.4f);
        // Lines are joined with newlines and empty ones are skipped. Label "Power", detail "35 W"
        // and no rank give "Power" above "35 W"; a rank alone gives just the rank.
        String text = labelText;
        String shown = getSelectedItemValue();
        if (!shown.equals("")) {
            text = text.equals("") ? shown : text + "\n" + shown;
        }
        if (!rankText.equals("")) {
            text = text.equals("") ? rankText : text + "\n" + rankText;
        }
        textView.setText(text);
    }
}

/*
 * Keeps the app's settings in a key-value store, with each setting under a fixed string key held
 * in a final field. Getters read a key through prefs with a built-in default that applies when
 * nothing is stored. Setters write one key by chaining a put call on prefs.a() and then apply().
 * The constructor must run before anything else: it compares the stored owner string with the one
 * passed in and, unless they match, removes six user-specific keys before storing the new string.
 * The three slider getters pick their default from the current account level, and alias methods
 * near the end expose the same keys under other names, so several names can share one stored
 * value.
 */
package com.bellavex.eosmanager.misc.settings;

import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.content.MainContentFragment;

/**
 * The key names are final instance fields rather than static constants, so code outside this class
 * needs a PreferenceStore instance to refer to a key.
 */
public class PreferenceStore {

    /**
     * Used by the slider getters for the account level, by the slider setters for the fragment
     * manager, and by the icon-size setter for the device list.
     */
    private EosManagerMainActivity activity;

    /**
     * Key of the owner string that the constructor compares against to decide whether the
     * user-specific keys below are kept.
     */
    public final String emailOfSettings = "eossetting_pref_emailofsettings";
    /**
     * One of the six keys removed when the owner changes; its getter defaults to true.
     */
    public final String deviceFlicker = "eossetting_pref_deviceflicker";

    public final String stayAliveTimeAuth = "eossetting_pref_stayalivetime_auth";
    public final String timeBetweenAuthCheckAuth = "eossetting_pref_timebetweenauthcheck_auth";
    public final String waitingTimeResultAuth = "eossetting_pref_waitingtimeresult_auth";

    public final String repeatMapUpdateMain = "eossetting_pref_repeatmapupdate_main";

    public final String repeatCoordDevice = "eossetting_pref_repeatcoord_device";
    public final String delayUpdateDevice = "eossetting_pref_delayupdate_device";
    public final String viewDimensionsPercDevice = "eossetting_pref_viewdimensionsperc_device";
    public final String showRssiDevice = "eossetting_pref_show_rssi_device";

    public final String repeatGroupAllDevice = "eossetting_pref_repeatgroup_alldevice";

    public final String triesDownload = "eossetting_pref_tries_download";
    public final String checkIntervalDownload = "eossetting_pref_checkinterval_download";
    public final String timeOnePacketDownload = "eossetting_pref_timeonepacket_download";

    public final String triesUpload = "eossetting_pref_tries_upload";

    /**
     * The three slider keys are user-specific and have no fixed default: their getters choose it
     * from the account level, so after the constructor removes them a new owner sees the defaults
     * for their own level.
     */
    public final String showAdvSlider = "eossetting_pref_showadv_slider";
    public final String showExpertSlider = "eossetting_pref_showexpert_slider";
    public final String showServiceSlider = "eossetting_pref_showservice_slider";

    public final String authTimeMsAuth = "eossetting_pref_authtimems_auth";
    public final String minTimeAfterAuth = "eossetting_pref_mintimeafter_auth";
    public final String nrHopsAuth = "eossetting_pref_nrhops_auth";

    public final String bufferSizes = "eossetting_pref_buffersizes";

    public final String flickerOnShake = "eossetting_pref_flickeronshake";

    public final String discoverHops = "eossetting_pref_discoverhops";

    public final String dialuxVerifyPlace = "eossetting_pref_dialux_verify_place";

    public final String gridSnapPoints = "eossetting_pref_grid_snappoints";

    public final String compatRetries = "eossetting_pref_compatretries";

    public final String searchTime = "eossetting_pref_searchtime";

    public final String stopScan = "eossetting_pref_stopscan";

    public final String scanMode = "eossetting_pref_scanmode";
    public final String scanDuringAdvertise = "eossetting_pref_scanduringadvertise";

    public final String advertiseConnectable = "eossetting_pref_advertise_connectable";
    public final String advertiseMode = "eossetting_pref_advertise_mode";
    public final String advertisePower = "eossetting_pref_advertise_power";
    public final String advertiseStopMethod = "eossetting_pref_advertise_stop_method";

    /**
     * Read with default 2; getDefaultsVersion turns a failing read into 0.
     */
    public final String defaultsVersion = "eossetting_pref_defaults_version";

    public final String statValidity = "eossetting_pref_stat_validity";
    public final String statEos1Compat = "eossetting_pref_stat_eos1compat";

    public final String flickerAllGroup = "eossetting_pref_flicker_all_group";

    public final String refreshInterval = "eossetting_pref_refreshinterval";
    public final String scanTimeout = "eossetting_pref_scantimeout";
    public final String debugMode = "eossetting_pref_debugmode";

    /**
     * Backing store for every key, created in the constructor from the activity. Reads pass a key
     * and a default; writes go through a() followed by a put call and apply().
     */
    public com.c.a prefs;


    /**
     * The argument is the owner string of the current user, and it may be null. The stored owner
     * string is read before anything is written, because the comparison needs the previous owner.
     */
    public PreferenceStore(EosManagerMainActivity activity,
                           String emailOfSettings) {
        prefs = new com.c.a(activity);
        this.activity = activity;

        // if the settings belong to no user or to another user, the user specific settings are reset
        final String newEmailOfSettings = getEmailOfSettings();
        // Starts as true so that a null argument always removes the user-specific keys. An
        // argument that differs from the stored string removes them too. Only an argument equal to
        // the stored string keeps them.
        boolean removeUserSpecificSettings = true;
        if (emailOfSettings != null) {
            if (emailOfSettings.equals(newEmailOfSettings)) {
                removeUserSpecificSettings = false;
            }
        }
        if (removeUserSpecificSettings) {
            // Removing the keys instead of writing values makes the getters fall back to their
            // defaults. Each removal is applied separately, one key at a time.
            prefs.a().remove(showAdvSlider).apply();
            prefs.a().remove(showExpertSlider).apply();
            prefs.a().remove(showServiceSlider).apply();
            prefs.a().remove(deviceFlicker).apply();
            prefs.a().remove(showRssiDevice).apply();
            prefs.a().remove(discoverHops).apply();
        }
        // Must run after the comparison, because writing first would make the stored string always
        // equal the argument. A null argument is passed on unchanged.
        setEmailOfSettings(emailOfSettings);

    }

    /**
     * Discover hops is user-specific, so this value lasts only until a PreferenceStore is built
     * for a different owner; while it is unset, getDiscoverHops returns 5.
     */
    public void setDiscoverHops(int discoverHops) {
        prefs.a().putInt(this.discoverHops, discoverHops).apply();
    }

    /**
     * Defaults to false; setFlickerGroup writes the same key.
     */
    public boolean getFlickerAllGroup() {
        return prefs.getBoolean(flickerAllGroup, false);
    }

    /**
     * Returns the stored version, or 2 when none is stored. If the read throws, the empty catch
     * leaves version at its initial 0, and that is what the method returns.
     */
    public int getDefaultsVersion() {
        int version = 0;
        try {
            version = prefs.getInt(defaultsVersion, 2);
        } catch (Exception ex) {}
        return version;
    }

    /**
     * Defaults to 60 when nothing is stored; only setStatValidity writes this key.
     */
    public int getStatValidity() {
        return prefs.getInt(statValidity, 60);
    }
    public int getStatEos1Compat() {
        return prefs.getInt(statEos1Compat, 0);
    }

    public int getTriesUpload() {
        return prefs.getInt(triesUpload, 3);
    }

    /**
     * A stored value always wins, and the account level only picks the default used when the key
     * is absent. ADVANCED, EXPERT and BEVER default to true and the four lower levels to false.
     * The return after the switch covers any level not listed and defaults to true.
     */
    public boolean getShowAdvSlider() {
        switch (activity.getEosNetwork().getAccount().level) {
            case NOT_REGISTERED:
                return prefs.getBoolean(showAdvSlider, false);
            case REGISTERED:
                return prefs.getBoolean(showAdvSlider, false);
            case OBSERVER:
                return prefs.getBoolean(showAdvSlider, false);
            case BASIC:
                return prefs.getBoolean(showAdvSlider, false);
            case ADVANCED:
                return prefs.getBoolean(showAdvSlider, true);
            case EXPERT:
                return prefs.getBoolean(showAdvSlider, true);
            case BEVER:
                return prefs.getBoolean(showAdvSlider, true);
        }
        return prefs.getBoolean(showAdvSlider, true);
    }

    /**
     * Only EXPERT and BEVER default to true here. Example: an ADVANCED account with nothing stored
     * gets true from getShowAdvSlider but false from this method. The return after the switch
     * defaults to false.
     */
    public boolean getShowExpertSlider() {
        switch (activity.getEosNetwork().getAccount().level) {
            case NOT_REGISTERED:
                return prefs.getBoolean(showExpertSlider, false);
            case REGISTERED:
                return prefs.getBoolean(showExpertSlider, false);
            case OBSERVER:
                return prefs.getBoolean(showExpertSlider, false);
            case BASIC:
                return prefs.getBoolean(showExpertSlider, false);
            case ADVANCED:
                return prefs.getBoolean(showExpertSlider, false);
            case EXPERT:
                return prefs.getBoolean(showExpertSlider, true);
            case BEVER:
                return prefs.getBoolean(showExpertSlider, true);
        }
        return prefs.getBoolean(showExpertSlider, false);
    }

    /**
     * Only BEVER defaults to true, so with nothing stored an EXPERT account sees the advanced and
     * expert sliders but not this one.
     */
    public boolean getShowServiceSlider() {
        switch (activity.getEosNetwork().getAccount().level) {
            case NOT_REGISTERED:
                return prefs.getBoolean(showServiceSlider, false);
            case REGISTERED:
                return prefs.getBoolean(showServiceSlider, false);
            case OBSERVER:
                return prefs.getBoolean(showServiceSlider, false);
            case BASIC:
                return prefs.getBoolean(showServiceSlider, false);
            case ADVANCED:
                return prefs.getBoolean(showServiceSlider, false);
            case EXPERT:
                return prefs.getBoolean(showServiceSlider, false);
            case BEVER:
                return prefs.getBoolean(showServiceSlider, true);
        }
        return prefs.getBoolean(showServiceSlider, false);
    }

    public boolean getBufferSizes() {
        return prefs.getBoolean(bufferSizes, false);
    }

    public boolean getFlickerOnShake() {
        return prefs.getBoolean(flickerOnShake, false);
    }

    public int getDiscoverHops() {
        return prefs.getInt(discoverHops, 5);
    }

    public boolean getDialuxVerifyPlace() {
        return prefs.getBoolean(dialuxVerifyPlace, false);
    }

    public boolean getGridSnapPoints() {
        return prefs.getBoolean(gridSnapPoints, true);
    }

    /**
     * Returns the empty string when no owner has been stored yet, and that value is what the
     * constructor compares against on first use.
     */
    public String getEmailOfSettings() {
        return prefs.getString(emailOfSettings, "");
    }

    public void setStayAliveTimeAuth(int stayAliveTimeAuth) {
        prefs.a().putInt(this.stayAliveTimeAuth, stayAliveTimeAuth).apply();
    }

    public void setEmailOfSettings(String emailOfSettings) {
        prefs.a().putString(this.emailOfSettings, emailOfSettings).apply();
    }

    /**
     * User-specific: the constructor removes it when the owner changes, after which
     * getDeviceFlicker falls back to true.
     */
    public void setDeviceFlicker(boolean isDeviceFlicker) {
        prefs.a().putBoolean(this.deviceFlicker, isDeviceFlicker).apply();
    }

    public void setTimeBetweenAuthCheckAuth(int timeBetweenAuthCheckAuth) {
        prefs.a().putInt(this.timeBetweenAuthCheckAuth, timeBetweenAuthCheckAuth).apply();
    }

    /**
     * Also user-specific; once removed, getShowRssiDevice falls back to false.
     */
    public void setShowRssiDevice(boolean showX) {
        prefs.a().putBoolean(this.showRssiDevice, showX).apply();
    }

    /**
     * Defaults to true. isFlickerEnabled and isNotifyEnabled both read this same key.
     */
    public boolean getDeviceFlicker() {
        return prefs.getBoolean(deviceFlicker, true);
    }

    public void setWaitingTimeResultAuth(int waitingTimeResultAuth) {
        prefs.a().putInt(this.waitingTimeResultAuth, waitingTimeResultAuth).apply();
   }

    public void setStopScan(boolean isStopScan) {
        prefs.a().putBoolean(this.stopScan, isStopScan).apply();
    }

    public boolean getShowRssiDevice() {
        return prefs.getBoolean(showRssiDevice, false);
    }

    /**
     * Defaults to 60; getStayAliveTime and getStaleTimeoutMinutes return this same value.
     */
    public int getStayAliveTimeAuth() {
        return prefs.getInt(stayAliveTimeAuth, 60);
    }

    public void setAuthTimeMsAuth(int authTimeMsAuth) {
        prefs.a().putInt(this.authTimeMsAuth, authTimeMsAuth).apply();
    }

    public void setFlickerAllGroup(boolean flickerAllGroup) {
        prefs.a().putBoolean(this.flickerAllGroup, flickerAllGroup).apply();
    }

    public int getTimeBetweenAuthCheckAuth() {
        return prefs.getInt(timeBetweenAuthCheckAuth, 500);
    }

    public void setMinTimeAfterAuth(int minTimeAfterAuth) {
        prefs.a().putInt(this.minTimeAfterAuth, minTimeAfterAuth).apply();
    }

    /**
     * Writes first, then looks up the main content fragment by its tag and asks it to rebuild its
     * pages, so the rebuild runs after the new value is stored. When no fragment with that tag
     * exists, the write still happens and no rebuild runs.
     */
    public void setShowAdvSliderValue(boolean showAdvSlider) {
        prefs.a().putBoolean(this.showAdvSlider, showAdvSlider).apply();
        MainContentFragment fragmentMainContent = (MainContentFragment)activity.getFragmentManager()
                .findFragmentByTag("Slider_Main_Content_Fragment_Tag");
        if (fragmentMainContent != null) {
            fragmentMainContent.setupPages();
        }
    }

    public int getWaitingTimeResultAuth() {
        return prefs.getInt(waitingTimeResultAuth, 5000);
    }

    public void setNrHopsAuth(int nrHopsAuth) {
        prefs.a().putInt(this.nrHopsAuth, nrHopsAuth).apply();
    }

    /**
     * Follows the same write-then-rebuild order as setShowAdvSliderValue, for the expert key.
     */
    public void setShowExpertSliderValue(boolean showExpertSlider) {
        prefs.a().putBoolean(this.showExpertSlider, showExpertSlider).apply();
        MainContentFragment fragmentMainContent = (MainContentFragment)activity.getFragmentManager()
                .findFragmentByTag("Slider_Main_Content_Fragment_Tag");
        if (fragmentMainContent != null) {
            fragmentMainContent.setupPages();
        }
    }

    /**
     * Defaults to 400. Four alias getters return this value: getAdvertiseTime, getSendTimeout,
     * getSendRepeats and getAckTimeout.
     */
    public int getAuthTimeMsAuth() {
        return prefs.getInt(authTimeMsAuth, 400);
    }

    public void setRepeatMapUpdateMain(int repeatMapUpdateMain) {
        prefs.a().putInt(this.repeatMapUpdateMain, repeatMapUpdateMain).apply();
}

    /**
     * Follows the same write-then-rebuild order, for the service key; the rebuild is skipped when
     * the tagged fragment is absent.
     */
    public void setShowServiceSliderValue(boolean showServiceSlider) {
        prefs.a().putBoolean(this.showServiceSlider, showServiceSlider).apply();
        MainContentFragment fragmentMainContent = (MainContentFragment)activity.getFragmentManager()
                .findFragmentByTag("Slider_Main_Content_Fragment_Tag");
        if (fragmentMainContent != null) {
            fragmentMainContent.setupPages();
        }
    }

    /**
     * Defaults to 100; getMinAdvertiseTime, getSendInterval and getRoundWaitTime all return it.
     */
    public int getMinTimeAfterAuth() {
        return prefs.getInt(minTimeAfterAuth, 100);
    }

    public void setRepeatCoordDevice(int repeatCoordDevice) {
        prefs.a().putInt(this.repeatCoordDevice, repeatCoordDevice).apply();
    }

    public void setBufferSizes(boolean bufferSizes) {
        prefs.a().putBoolean(this.bufferSizes, bufferSizes).apply();
    }

    /**
     * Defaults to 10; getHops, getSendMode and getRetryNumber all return this value.
     */
    public int getNrHopsAuth() {
        return prefs.getInt(nrHopsAuth, 10);
    }

    public void setDelayUpdateDevice(int delayUpdateDevice) {
        prefs.a().putInt(this.delayUpdateDevice, delayUpdateDevice).apply();
    }

    public void setFlickerOnShake(boolean flickerOnShake) {

        prefs.a().putBoolean(this.flickerOnShake, flickerOnShake).apply();
    }

    public int getRepeatMapUpdateMain() {
        return prefs.getInt(repeatMapUpdateMain, 2);
    }

    /**
     * Stores the percentage first, then calls updateViewDimensions on every device in the
     * network's device list, so each device is updated after the new value is in place. With an
     * empty list, only the write happens.
     */
    public void setViewDimensionsPercDevice(int viewDimensions) {
        prefs.a().putInt(this.viewDimensionsPercDevice, viewDimensions).apply();
        // update image views to new dimensions
        for(Device device: activity.getEosNetwork().getDeviceList().getDevices()) {
            device.updateViewDimensions();
        }
   }

    public void setDialuxVerifyPlace(boolean verifyPlace) {
        prefs.a().putBoolean(this.dialuxVerifyPlace, verifyPlace).apply();
    }

    public int getRepeatCoordDevice() {
        return prefs.getInt(repeatCoordDevice, 2);
    }

    public void setRepeatGroupAllDevice(int repeatGroupAllDevice) {
        prefs.a().putInt(this.repeatGroupAllDevice, repeatGroupAllDevice).apply();
    }

    public void setGridSnapPoints(boolean gridSnapPoints) {
        prefs.a().putBoolean(this.gridSnapPoints, gridSnapPoints).apply();
    }

    public int getDelayUpdateDevice() {
        // Defaults to 3000; getCoordDelay returns the same value.
        return prefs.getInt(delayUpdateDevice, 3000);
    }

    public void setTriesDownload(int triesDownload) {
        prefs.a().putInt(this.triesDownload, triesDownload).apply();
    }

    public int getViewDimensionsPercDevice() {
        return prefs.getInt(viewDimensionsPercDevice, 100);
    }

    public void setCheckIntervalDownload(int checkIntervalDownload) {
        prefs.a().putInt(this.checkIntervalDownload, checkIntervalDownload).apply();
    }

    public int getRepeatGroupAllDevice() {
        return prefs.getInt(repeatGroupAllDevice, 2);
    }

    public void setTimeOnePacketDownload(int timeOnePacketDownload) {
        prefs.a().putInt(this.timeOnePacketDownload, timeOnePacketDownload).apply();
    }

    public int getTriesDownload() {
        // Defaults to 5; getDownloadTries and getMaxRetries read the same key.
        return prefs.getInt(triesDownload, 5);
    }

    public void setScanMode(int scanMode) {
        prefs.a().putInt(this.scanMode, scanMode).apply();
    }

    public int getCheckIntervalDownload() {
        // Defaults to 1000; getDownloadCheckInterval and getPollDelay both return it.
        return prefs.getInt(checkIntervalDownload, 1000);
    }


    public void setScanDuringAdvertise(int scanDuringAdvertise) {
        prefs.a().putInt(this.scanDuringAdvertise, scanDuringAdvertise).apply();
    }

    public int getTimeOnePacketDownload() {
        // Defaults to 600; getResponseTime reads the same key.
        return prefs.getInt(timeOnePacketDownload, 600);
    }

    public void setAdvertiseConnectable(int advertiseConnectable) {
        prefs.a().putInt(this.advertiseConnectable, advertiseConnectable).apply();
    }

    /**
     * Scan mode, advertise mode and advertise power are plain ints with defaults 2, 2 and 3.
     * Nothing here checks their range, so any int a caller stores comes back unchanged.
     */
    public int getScanMode() {
        return prefs.getInt(scanMode, 2);
    }

    public void setAdvertiseMode(int advertiseMode) {
        prefs.a().putInt(this.advertiseMode, advertiseMode).apply();
    }

    public int getScanDuringAdvertise() {
        return prefs.getInt(scanDuringAdvertise, 1);
    }

    public void setAdvertisePower(int advertisePower) {
        prefs.a().putInt(this.advertisePower, advertisePower).apply();
    }

    public int getAdvertiseConnectable() {
        // Defaults to 0, like getAdvertiseStopMethod; the aliases getConnectableMode and
        // getTimeoutMode expose these two values.
        return prefs.getInt(advertiseConnectable, 0);
    }

    public void setAdvertiseStopMethod(int advertiseStopMethod) {
        prefs.a().putInt(this.advertiseStopMethod, advertiseStopMethod).apply();
    }

    public int getAdvertiseMode() {
        return prefs.getInt(advertiseMode, 2);
    }

    public void setCompatRetries(int retries) {
        prefs.a().putInt(this.compatRetries, retries).apply();
    }

    public int getAdvertisePower() {
        return prefs.getInt(advertisePower, 3);
    }

    public void setSearchTime(int searchTime) {
        prefs.a().putInt(this.searchTime, searchTime).apply();
    }

    public int getAdvertiseStopMethod() {
        return prefs.getInt(advertiseStopMethod, 0);
    }

    public void setDefaultsVersion(int defaultsVersion) {
        prefs.a().putInt(this.defaultsVersion, defaultsVersion).apply();
    }

    public int getCompatRetries() {
        // Defaults to 3; getRetries and getConnectRetries return it.
        return prefs.getInt(compatRetries, 3);
    }

    public void setStatValidity(int validity) {
        prefs.a().putInt(this.statValidity, validity).apply();
    }

    public int getSearchTime() {
        // Defaults to 10; getScanDelaySeconds returns this value.
        return prefs.getInt(searchTime, 10);
    }

    public void setStatEos1Compat(int retries) {
        prefs.a().putInt(this.statEos1Compat, retries).apply();
    }

    public void setTriesUpload(int triesUpload) {
        prefs.a().putInt(this.triesUpload, triesUpload).apply();
    }

    public boolean getStopScan() {
        // Defaults to true; isStopScan and isScanDelayEnabled read this key.
        return prefs.getBoolean(stopScan, true);
    }

    // The names the settings dialog, the manager screen and the EOS core call these settings by.
    public boolean isAdvanced() { return getShowAdvSlider(); }
    /**
     * Each alias only forwards to a method above, so it keeps that method's default and side
     * effects. setAdvanced, setExpert and setService also rebuild the slider pages, and
     * setIconSize also updates every device's view dimensions.
     */
    public void setAdvanced(boolean show) { setShowAdvSliderValue(show); }
    public boolean isExpert() { return getShowExpertSlider(); }
    public void setExpert(boolean show) { setShowExpertSliderValue(show); }
    public boolean isService() { return getShowServiceSlider(); }
    public void setService(boolean show) { setShowServiceSliderValue(show); }
    public boolean isSnapEnabled() { return getGridSnapPoints(); }
    public void setSnapEnabled(boolean snap) { setGridSnapPoints(snap); }
    public boolean isFlickerEnabled() { return getDeviceFlicker(); }
    public void setFlickerEnabled(boolean flicker) { setDeviceFlicker(flicker); }
    /**
     * Reads the device-flicker key, the same key as isFlickerEnabled, so setFlickerEnabled(false)
     * makes both return false.
     */
    public boolean isNotifyEnabled() { return getDeviceFlicker(); }
    public void setFlickerGroup(boolean flickerAllGroup) { setFlickerAllGroup(flickerAllGroup); }
    public boolean isShowRssi() { return getShowRssiDevice(); }
    public void setShowRssi(boolean show) { setShowRssiDevice(show); }
    /**
     * Reads the same RSSI key as isShowRssi, so both give the same answer and both default to
     * false.
     */
    public boolean showRawValues() { return getShowRssiDevice(); }
    public int getIconSize() { return getViewDimensionsPercDevice(); }
    public void setIconSize(int size) { setViewDimensionsPercDevice(size); }
    /**
     * The compat pair reads and writes the statEos1Compat key, which defaults to 0.
     */
    public int getCompat() { return getStatEos1Compat(); }
    public void setCompat(int compat) { setStatEos1Compat(compat); }
    public int getStayAliveTime() { return getStayAliveTimeAuth(); }
    public void setStayAliveTime(int time) { setStayAliveTimeAuth(time); }
    /**
     * Returns the stay-alive value, 60 when nothing is stored.
     */
    public int getStaleTimeoutMinutes() { return getStayAliveTimeAuth(); }
    /**
     * Hops, send mode and retry number share one key. For example, setSendMode(3) makes getHops()
     * and getRetryNumber() return 3 as well. With nothing stored, all three return 10.
     */
    public int getHops() { return getNrHopsAuth(); }
    public void setHops(int hops) { setNrHopsAuth(hops); }
    public int getSendMode() { return getNrHopsAuth(); }
    public void setSendMode(int hops) { setNrHopsAuth(hops); }
    public int getRetryNumber() { return getNrHopsAuth(); }
    public void setRetryNumber(int hops) { setNrHopsAuth(hops); }
    /**
     * setAdvertiseTime and setAckTimeout write the same key, so whichever is called last decides
     * what getSendTimeout and getSendRepeats return.
     */
    public int getAdvertiseTime() { return getAuthTimeMsAuth(); }
    public void setAdvertiseTime(int time) { setAuthTimeMsAuth(time); }
    public int getSendTimeout() { return getAuthTimeMsAuth(); }
    public int getSendRepeats() { return getAuthTimeMsAuth(); }
    public int getAckTimeout() { return getAuthTimeMsAuth(); }
    public void setAckTimeout(int time) { setAuthTimeMsAuth(time); }
    /**
     * setMinAdvertiseTime and setRoundWaitTime both overwrite the value that getSendInterval
     * returns.
     */
    public int getMinAdvertiseTime() { return getMinTimeAfterAuth(); }
    public void setMinAdvertiseTime(int time) { setMinTimeAfterAuth(time); }
    public int getSendInterval() { return getMinTimeAfterAuth(); }
    public int getRoundWaitTime() { return getMinTimeAfterAuth(); }
    public void setRoundWaitTime(int time) { setMinTimeAfterAuth(time); }
    /**
     * Response time is the per-packet download time, 600 by default.
     */
    public int getResponseTime() { return getTimeOnePacketDownload(); }
    public void setResponseTime(int time) { setTimeOnePacketDownload(time); }
    /**
     * getAuthCheckInterval and getTimeoutCheckInterval return the same stored interval, 500 by
     * default.
     */
    public int getAuthCheckInterval() { return getTimeBetweenAuthCheckAuth(); }
    public void setAuthCheckInterval(int interval) { setTimeBetweenAuthCheckAuth(interval); }
    public int getTimeoutCheckInterval() { return getTimeBetweenAuthCheckAuth(); }
    /**
     * The auth wait time and the response timeout share one key, which defaults to 5000.
     */
    public int getAuthWaitTime() { return getWaitingTimeResultAuth(); }
    public void setAuthWaitTime(int time) { setWaitingTimeResultAuth(time); }
    public int getResponseTimeout() { return getWaitingTimeResultAuth(); }
    /**
     * setRetries also changes what getConnectRetries returns.
     */
    public int getRetries() { return getCompatRetries(); }
    public void setRetries(int retries) { setCompatRetries(retries); }
    public int getConnectRetries() { return getCompatRetries(); }
    public boolean isStopScan() { return getStopScan(); }
    public boolean isScanDelayEnabled() { return getStopScan(); }
    public int getScanDelaySeconds() { return getSearchTime(); }
    /**
     * Download tries and upload tries are separate keys, with defaults 5 and 3. getMaxRetries
     * follows the download value and getMaxAttempts follows the upload value.
     */
    public int getDownloadTries() { return getTriesDownload(); }
    public void setNrDownloadTries(int tries) { setTriesDownload(tries); }
    public int getMaxRetries() { return getTriesDownload(); }
    public int getUploadTries() { return getTriesUpload(); }
    public void setNrUploadTries(int tries) { setTriesUpload(tries); }
    public int getMaxAttempts() { return getTriesUpload(); }
    public int getDownloadCheckInterval() { return getCheckIntervalDownload(); }
    public void setDownloadCheckInterval(int interval) { setCheckIntervalDownload(interval); }
    public int getPollDelay() { return getCheckIntervalDownload(); }
    public int getCoordDelay() { return getDelayUpdateDevice(); }
    public void setCoordDelay(int delay) { setDelayUpdateDevice(delay); }
    /**
     * The repeat-coord, repeat-group and repeat-map keys each default to 2 and are independent of
     * one another. getRetryCount returns the repeat-group value and getBatchSendings returns the
     * repeat-map value.
     */
    public int getRepeatCoord() { return getRepeatCoordDevice(); }
    public void setRepeatCoord(int repeat) { setRepeatCoordDevice(repeat); }
    public int getRepeatGroup() { return getRepeatGroupAllDevice(); }
    public void setRepeatGroup(int repeat) { setRepeatGroupAllDevice(repeat); }
    public int getRetryCount() { return getRepeatGroupAllDevice(); }
    public int getRepeatMap() { return getRepeatMapUpdateMain(); }
    public void setRepeatMap(int repeat) { setRepeatMapUpdateMain(repeat); }
    public int getBatchSendings() { return getRepeatMapUpdateMain(); }
    /**
     * The buffers and verify pairs both default to false when nothing is stored.
     */
    public boolean isBuffers() { return getBufferSizes(); }
    public void setBuffers(boolean buffers) { setBufferSizes(buffers); }
    public boolean isDialuxVerify() { return getDialuxVerifyPlace(); }
    public void setDialuxVerify(boolean verify) { setDialuxVerifyPlace(verify); }
    /**
     * Both shake names read the flicker-on-shake key, which defaults to false.
     */
    public boolean isFlickerOnShake() { return getFlickerOnShake(); }
    public boolean isShakeDetectionEnabled() { return getFlickerOnShake(); }
    /**
     * These four aliases only read; the scan-mode, stop-method, connectable and power values can
     * be changed only through the setters above.
     */
    public int getScanModeSetting() { return getScanMode(); }
    public int getTimeoutMode() { return getAdvertiseStopMethod(); }
    public int getConnectableMode() { return getAdvertiseConnectable(); }
    public int getTxPowerMode() { return getAdvertisePower(); }

    // Written by the first defaults step; nothing reads them back.
    public void setRefreshInterval(int seconds) {
        prefs.a().putInt(refreshInterval, seconds).apply();
    }

    public void setScanTimeout(int timeout) {
        prefs.a().putInt(scanTimeout, timeout).apply();
    }

    /**
     * Unlike the two int settings above it, this one is stored as a boolean.
     */
    public void setDebugMode(boolean debug) {
        prefs.a().putBoolean(debugMode, debug).apply();
    }
}

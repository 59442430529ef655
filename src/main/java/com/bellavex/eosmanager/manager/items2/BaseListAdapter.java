/*
 * Gives list adapters five chains of methods: change count, data download, download check, apply
 * and cancel. Each chain forwards down to a last method that returns 0, returns false or does
 * nothing. A subclass overrides whichever name in a chain it uses, and every name above that
 * override then reaches it. Events go the other way through a Callback object: the subclass calls
 * it, and it relays to the ChangeListener. setChangeListener must run before a subclass fires any
 * event, because the callback fields stay null until then.
 */
package com.bellavex.eosmanager.manager.items2;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * List adapter shown in an OverviewFragment: it counts the pending changes, downloads the data of
 * the selected devices, applies and cancels the pending changes. A subclass overrides each of
 * these five hooks under a name of its own. Every such name is declared here and hands on to the
 * next name of the same hook, so whichever one the subclass overrides is the one that runs.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    /**
     * Told about the change count and the state of a data download.
     */
    public interface ChangeListener {
        void onChangeCountChanged(int changes);

        void onDownloadStarted();

        void onDownloadFailed();

        void onDownloadStopped();

        void onDownloadFinished(ArrayList<Long> failedIds);
    }

    /**
     * The events of a subclass (change count, then the events of SyncManager.Listener), passed on
     * to the change listener.
     */
    public class Callback {
        /**
         * Callback is an inner class, so each method reads the adapter's changeListener when it is
         * called; a Callback obtained before a later setChangeListener call also reports to the
         * new listener.
         */
        public void onProgress(int changes) { changeListener.onChangeCountChanged(changes); }

        public void onFinished() { changeListener.onDownloadStarted(); }

        public void onFailed(ArrayList<Long> failedIds) { changeListener.onDownloadFailed(); }

        public void onCancelled() { changeListener.onDownloadStopped(); }

        public void onIdle() { changeListener.onDownloadFinished(new ArrayList<Long>()); }

        /**
         * The onLoad names hand on to the short names in the same object, so both forms reach the
         * same listener method.
         */
        public void onLoadFinished() { onFinished(); }

        public void onLoadFailed(ArrayList<Long> failedIds) { onFailed(failedIds); }

        public void onLoadCancelled() { onCancelled(); }

        public void onLoadIdle() { onIdle(); }
    }

    private ChangeListener changeListener;
    /**
     * Null until a change listener is set; one Callback under the names the subclasses use.
     */
    protected Callback callback, listener, loadListener, readoutCallback, readoutListener, externalListener, forwardListener;

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
        // All seven names refer to one new Callback object, so a subclass gets the same relay
        // whichever field it uses.
        callback = listener = loadListener = readoutCallback = readoutListener = externalListener = forwardListener = new Callback();
    }

    // number of pending changes
    public int getChangeCount() { return countSetValues(); }
    /**
     * Example: a subclass that overrides getSize makes getChangeCount, countSetValues,
     * getHeaderCount and getSize return its value, while getSectionCount and the names below it
     * still end at getType and return 0.
     */
    public int countSetValues() { return getHeaderCount(); }
    public int getHeaderCount() { return getSize(); }
    public int getSize() { return getSectionCount(); }
    public int getSectionCount() { return getStartIndex(); }
    public int getStartIndex() { return getFooterCount(); }
    public int getFooterCount() { return getSelectionCount(); }
    public int getSelectionCount() { return getType(); }
    public int getType() { return 0; }

    // download the data of the selected devices
    public void downloadData(boolean force) { loadValues(force); }
    /**
     * The force flag is passed on unchanged down to setSelectable, which ignores it unless
     * overridden.
     */
    public void loadValues(boolean force) { loadStats(force); }
    public void loadStats(boolean force) { requestStats(force); }
    public void requestStats(boolean force) { refresh(force); }
    public void refresh(boolean force) { reload(force); }
    public void reload(boolean force) { loadData(force); }
    public void loadData(boolean force) { fetchStatistics(force); }
    public void fetchStatistics(boolean force) { loadStatistics(force); }
    public void loadStatistics(boolean force) { readStats(force); }
    public void readStats(boolean force) { updateStats(force); }
    public void updateStats(boolean force) { setFiltered(force); }
    public void setFiltered(boolean force) { setSelectable(force); }
    public void setSelectable(boolean force) { }

    // true when all data is downloaded
    public boolean isAllDataDownloaded() { return isUploadEnabled(); }
    /**
     * With no override the chain ends in supportsSelection, so isAllDataDownloaded reports false.
     */
    public boolean isUploadEnabled() { return hasChanges(); }
    public boolean hasChanges() { return isLoading(); }
    public boolean isLoading() { return isEditable(); }
    public boolean isEditable() { return isFiltering(); }
    public boolean isFiltering() { return hasPendingChanges(); }
    public boolean hasPendingChanges() { return hasPendingLoad(); }
    public boolean hasPendingLoad() { return isModified(); }
    public boolean isModified() { return isHeaderSelectable(); }
    public boolean isHeaderSelectable() { return supportsSelection(); }
    public boolean supportsSelection() { return false; }

    // apply the pending changes
    public void applyChanges() { uploadValues(); }
    /**
     * This chain passes through lifecycle-style names such as onPause, onStop and onStart, so
     * overriding one of them for another purpose also changes what applyChanges does.
     */
    public void uploadValues() { onPause(); }
    public void onPause() { refreshItems(); }
    public void refreshItems() { onShow(); }
    public void onShow() { onStop(); }
    public void onStop() { onReadoutStarted(); }
    public void onReadoutStarted() { onStatsLoaded(); }
    public void onStatsLoaded() { onLoadStarted(); }
    public void onLoadStarted() { onRefresh(); }
    public void onRefresh() { onStart(); }
    public void onStart() { }

    // drop the pending changes
    public void cancelChanges() { clearValues(); }
    /**
     * This chain passes through reset, refresh and onResume, so an override of any of them runs on
     * cancelChanges; refresh() here is separate from refresh(boolean) in the download chain.
     */
    public void clearValues() { onDevicesChanged(); }
    public void onDevicesChanged() { resetViews(); }
    public void resetViews() { onHide(); }
    public void onHide() { reset(); }
    public void reset() { onReadoutFailed(); }
    public void onReadoutFailed() { onDataChanged(); }
    public void onDataChanged() { onLoadFinished(); }
    public void onLoadFinished() { resetItems(); }
    public void resetItems() { release(); }
    public void release() { refresh(); }
    public void refresh() { onResume(); }
    public void onResume() { }
}

/*
 * Builds the slider's tab pager from the current selection and holds each tab as a child fragment
 * of this one. onCreateView lays out a tab strip above a pager, first removing children restored
 * into an earlier pager, then calls setupPages. setupPages takes the first selected device's type
 * and the level settings and asks createAdapter for one list per level. addPage drops any level
 * without a source, and PageAdapter attaches the pages through one child transaction per pager
 * update. A changed level mode takes effect only when setupPages runs again.
 */
package com.bellavex.eosmanager.manager.content;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.digitnet.DigitnetAdapter;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;
import com.bellavex.eosmanager.manager.items2.ItemListAdapter;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.misc.HackyViewPager;
import com.bellavex.eosmanager.manager.misc.SlidingTabLayout;
import com.bellavex.eosmanager.misc.settings.PreferenceStore;

import java.util.ArrayList;

/**
 * Content of the slider panel: one tab per level (Basic, then Advanced, Expert and Service as the
 * settings show them), each an OverviewFragment with the configuration, info or statistics of the
 * type of the selected devices, as the slider header chose.
 */
public class MainContentFragment extends Fragment {

    /**
     * The constant order is the mode code that createAdapter reads: ordinal 0 is configuration, 1
     * info, 2 statistics. Reordering the constants changes which list a tab shows.
     */
    public enum BasicLevel {BASIC_CONFIG, BASIC_INFO, BASIC_STAT}

    /**
     * Same order as BasicLevel; each level keeps its own mode.
     */
    public enum AdvancedLevel {ADVANCED_CONFIG, ADVANCED_INFO, ADVANCED_STAT}

    public enum ExpertLevel {EXPERT_CONFIG, EXPERT_INFO, EXPERT_STAT}

    public enum ServiceLevel {SERVICE_CONFIG, SERVICE_INFO, SERVICE_STAT}

    /**
     * Bundle key for the pager's generated id, the container the child pages were attached under.
     */
    private static final String STATE_PAGER_ID = "pagerId";

    /**
     * Every level starts in configuration mode. The setters below only store the mode, and the
     * pages change at the next setupPages.
     */
    private BasicLevel basicLevel = BasicLevel.BASIC_CONFIG;
    private AdvancedLevel advancedLevel = AdvancedLevel.ADVANCED_CONFIG;
    private ExpertLevel expertLevel = ExpertLevel.EXPERT_CONFIG;
    private ServiceLevel serviceLevel = ServiceLevel.SERVICE_CONFIG;

    /**
     * Null until onCreateView, and setupPages does nothing before then.
     */
    private HackyViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * Parallel lists: the title at an index belongs to the page at that index. Both are rebuilt on
     * every setupPages.
     */
    private final ArrayList<OverviewFragment> pages = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public void setBasicLevel(BasicLevel level) {
        basicLevel = level;
    }

    public void setAdvancedLevel(AdvancedLevel level) {
        advancedLevel = level;
    }

    public void setExpertLevel(ExpertLevel level) {
        expertLevel = level;
    }

    public void setServiceLevel(ServiceLevel level) {
        serviceLevel = level;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built in code, a tab strip on top and the pager below it.
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);

        tabLayout = new SlidingTabLayout(getActivity());
        // The tabs share the width equally.
        tabLayout.setDistributeEvenly(true);
        layout.addView(tabLayout);

        // Only a restored state that carries a saved pager id has old pages to clear.
        int oldPagerId = savedInstanceState == null ? View.NO_ID : savedInstanceState.getInt(STATE_PAGER_ID, View.NO_ID);
        // Restored child pages sit under the old pager's id, while the new pager gets a fresh
        // generated id. The old pages are removed before PageAdapter adds the new ones, so they do
        // not linger beside them.
        if (oldPagerId != View.NO_ID)
            removeRestoredPages(oldPagerId);

        viewPager = new HackyViewPager(getActivity(), null);
        // The generated id is the container id for the child page transactions and is saved in
        // onSaveInstanceState.
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1 lets the pager fill the height left under the tab strip.
        layout.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        // The pages start from whatever is selected when the view is created.
        setupPages();
        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped when the view was never created, which leaves nothing to clear on restore.
        if (viewPager != null)
            outState.putInt(STATE_PAGER_ID, viewPager.getId());
    }

    private void removeRestoredPages(int containerId) {
        FragmentManager manager = getChildFragmentManager();
        Fragment restored;
        // Each pass finds one fragment still in the old container, until none is left.
        while ((restored = manager.findFragmentById(containerId)) != null) {
            // commitAllowingStateLoss does not throw when the fragment state has already been
            // saved.
            manager.beginTransaction().remove(restored).commitAllowingStateLoss();
            // Running the removal at once lets the loop end; without it, findFragmentById would
            // keep returning the same pending fragment.
            manager.executePendingTransactions();
        }
    }

    /**
     * Rebuilds the tabs for the type of the first selected device. A level without a list for
     * that type gets no tab; nothing selected gives no tabs.
     */
    public void setupPages() {
        // Before onCreateView there is no pager to fill, so the call returns without building
        // pages.
        if (viewPager == null)
            return;

        // The cast ties this fragment to EosManagerMainActivity, whose network supplies the
        // selection and the settings.
        EosManagerMainActivity activity = (EosManagerMainActivity) getActivity();
        ArrayList<Device> selected = activity.getEosNetwork().getSelection().getSelectedDevices();

        pages.clear();
        // Cleared even when nothing is selected, so an empty selection leaves no tabs.
        titles.clear();
        if (!selected.isEmpty()) {
            // Only the first selected device sets the type; other selected devices are shown with
            // that type's lists.
            DeviceType type = selected.get(0).getType();
            PreferenceStore settings = activity.getEosNetwork().getSettings();

            // Basic is always tried, and the other levels only when their slider setting is on.
            // The tab order stays Basic, Advanced, Expert, Service, minus any level without a
            // source.
            addPage("Basic", createAdapter(activity, type, 0, basicLevel.ordinal()));
            if (settings.getShowAdvSlider())
                addPage("Advanced", createAdapter(activity, type, 1, advancedLevel.ordinal()));
            if (settings.getShowExpertSlider())
                addPage("Expert", createAdapter(activity, type, 2, expertLevel.ordinal()));
            if (settings.getShowServiceSlider())
                addPage("Service", createAdapter(activity, type, 3, serviceLevel.ordinal()));
        }

        // The adapter gets copies, so the next setupPages can clear pages and titles without
        // changing the lists of the adapter still in use. An empty selection gives an adapter with
        // no pages.
        viewPager.setAdapter(new PageAdapter(new ArrayList<>(pages), new ArrayList<>(titles)));
        // Linked after the adapter is set, so the strip reads the new titles.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Redraws the lists of the pages with the values the devices hold now.
     */
    public void refreshPages() {
        // Only pages attached to an activity are refreshed; a page the pager has not added yet, or
        // has removed, is skipped.
        for (OverviewFragment page : pages) {
            if (page.getActivity() != null)
                page.refreshAdapter();
        }
    }

    private void addPage(String title, BaseListAdapter adapter) {
        // No source for this level and mode means no tab and no title.
        if (adapter == null)
            return;
        OverviewFragment page = new OverviewFragment();
        page.setAdapter(adapter);
        pages.add(page);
        titles.add(title);
    }

    /**
     * The list of a level (0 basic, 1 advanced, 2 expert, 3 service) in a mode (0 configuration,
     * 1 info, 2 statistics). Configuration comes from the type's descriptors; info and statistics
     * from the tables kept in the package of that level's descriptors (the LON's expert statistics
     * in a package of their own), where the basic level of most types keeps a statistics adapter
     * with graphs in place of a statistics table.
     */
    private static BaseListAdapter createAdapter(EosManagerMainActivity activity, DeviceType type, int level, int mode) {
        Item[] items;
        if (mode == 0) {
            // Mode 0 reads the type's descriptor set for the level, and every level above 2 gets
            // the fourth set.
            items = level == 0 ? type.getPrimaryDescriptors()
                    : level == 1 ? type.getSecondaryDescriptors()
                    : level == 2 ? type.getTertiaryDescriptors()
                    : type.getQuaternaryDescriptors();
            // The only type with a special configuration page: when it has no basic descriptors,
            // its own adapter serves the Basic tab.
            if (items == null && level == 0 && type == DeviceType.BEVER_DD20_SECOND_GEN)
                return new DigitnetAdapter(activity);
        } else if (mode == 1) {
            // Info mode uses the same tables that Device.findParameter searches for named values.
            items = getInfoItems(type, level);
        } else {
            // Only the basic level tries a graph adapter first. A type without one falls back to
            // its basic statistics table, which may also be absent.
            if (level == 0) {
                BaseListAdapter statistics = getStatisticsAdapter(activity, type);
                if (statistics != null)
                    return statistics;
            }
            items = getStatisticsItems(type, level);
        }
        // Example: BEVER_LUCI_SECOND_GEN in statistics mode gets StatisticsListAdapter at level 0
        // and its level-1 table at level 1. A type missing from every table gets null here and
        // therefore no tab.
        return items == null ? null : new ItemListAdapter(activity, items);
    }

    /**
     * Hook for the statistics pages: the adapter with overview and graphs that serves a device
     * type, the one kept in the package of the type's basic descriptors; null when the type has
     * none. An adapter serves the type whose statistics it reads: the RGB types and Avio have no
     * output buckets among their statistics, so they keep their statistics tables; the demo
     * devices hold the statistics of the Luci and Ambiente of the second generation.
     */
    private static BaseListAdapter getStatisticsAdapter(EosManagerMainActivity activity, DeviceType type) {
        // Types without a case fall to the null below, and so does every type with a level-0
        // statistics table; no type has both.
        switch (type) {
            // A new adapter is built on every call, so each setupPages gets fresh instances.
            case BEVER_LUCI_FIRST_GEN:
                return new com.bellavex.eosmanager.manager.statistics3.CsvExporter(activity);
            case BEVER_AMBIENTE_FIRST_GEN:
                return new com.bellavex.eosmanager.manager.statistics.ReportExporter(activity);
            case BEVER_ELENA_FIRST_GEN:
                return new com.bellavex.eosmanager.manager.statistics2.StatisticsAdapter(activity);
            // This type has an adapter here but no info or statistics tables, so statistics mode
            // shows only its Basic tab and info mode shows no tab.
            case BEVER_RGB_LUCI_FIRST_GEN:
                return new com.bellavex.eosmanager.manager.c.a.x.output.StatsListAdapter(activity);
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return new com.bellavex.eosmanager.manager.menu.setup.OverviewListAdapter(activity);
            case BEVER_LUCI_SECOND_GEN:
            case BEVER_LUCI_DEMO_SECOND_GEN:
                return new com.bellavex.eosmanager.manager.screen.items.StatisticsListAdapter(activity);
            case BEVER_AMBIENTE_SECOND_GEN:
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return new com.bellavex.eosmanager.manager.menu.StatsGraphAdapter(activity);
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return new com.bellavex.eosmanager.manager.itemlists.StatsListAdapter(activity);
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return new com.bellavex.eosmanager.manager.settings.device.StatsAdapter(activity);
            case BEVER_MODULE_SECOND_GEN:
                return new com.bellavex.eosmanager.manager.pages.StatisticsAdapter(activity);
            // Same as above: no info or statistics tables, so statistics mode gives only a Basic
            // tab.
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return new com.bellavex.eosmanager.manager.content.settings.device.motion.SettingsListAdapter(activity);
            // Its only info table is level 0 and it has no statistics tables, so statistics mode
            // gives only the Basic tab from this adapter.
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return new com.bellavex.eosmanager.manager.items.detail.OverviewListAdapter(activity);
        }
        return null;
    }

    /**
     * Public so that Device.findParameter can search the same tables. Each case maps a level from
     * 0 to 3 to its table, or to null where the type has none. Types without a case, such as
     * UNKNOWN, the demo types and BEVER_RGB_LUCI_FIRST_GEN, get null at every level, so info mode
     * shows them no tabs.
     */
    public static Item[] getInfoItems(DeviceType type, int level) {
        switch (type) {
            // The first-generation types here have tables only for levels 0 to 2, so in info mode
            // they get no Service tab.
            case BEVER_LUCI_FIRST_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.statistics3.DeviceInfoItems.buildItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.menu.items2.DeviceInfoMenuItems.createDeviceInfoItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.c.a.q.comms.CommunicationItems.buildItems()
                        : null;
            case BEVER_AMBIENTE_FIRST_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.statistics.DeviceInfoMenu.createItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.ui.pages.DeviceInfoItems.buildDeviceInfoItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.item.communication.CommunicationInfoItems.getCommunicationItems()
                        : null;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.config.basic.DeviceInfoConfig.getDeviceInfoItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.config.defaults.DeviceInfoMenu.createItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.config.expert.InfoItemTable.createInfoItems()
                        : null;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.settings2.VersionInfoItems.createItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.config.setup.defaults.table.DeviceInfoItems.createItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.info.items.InfoItemList.createInfoItems()
                        : null;
            case BEVER_ELENA_FIRST_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.statistics2.DeviceInfoItems.buildDeviceInfoItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.status2.DeviceInfoParameters.getParameters()
                        : level == 2 ? com.bellavex.eosmanager.manager.diagnostics.CommunicationMenuItems.getMenuItems()
                        : null;
            // Also levels 0 to 2 only.
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.menu.setup.DeviceMenuItems.buildDeviceItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.menu.output.DeviceMenuItems.build()
                        : level == 2 ? com.bellavex.eosmanager.manager.configuration.EosInfoItems.buildInfoItems()
                        : null;
            // From here on, most second-generation types have a table for each of the four levels.
            case BEVER_LUCI_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.screen.items.DeviceInfoScreenItems.createDeviceInfoItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.defaults.DefaultInfoItems.buildInfoItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.info.device.DeviceInfoItems.getItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.info.features.FeatureInfoItems.getItems()
                        : null;
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.dali.config.defaults.DeviceInfoItems.buildDeviceInfoItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.columns.DeviceInfoColumns.getColumns()
                        : level == 2 ? com.bellavex.eosmanager.manager.menu.info.items.MenuItemsBuilder.buildItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.items.InfoTable.buildInfoItems()
                        : null;
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.settings.defaults.device.general.DeviceInfoItems.getItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.settings.defaults.DeviceInfoTable.buildInfoItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.inputitems.InfoListBuilder.buildInfoList()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.device.parameters.InfoTable.buildInfoItems()
                        : null;
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.device.items.DeviceInfoItems.buildItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.configmenu.DeviceInfoList.getDeviceItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.status.EosInfoItems.createEosInfo()
                        : level == 3 ? com.bellavex.eosmanager.manager.expertconfig.InfoTable.buildInfoItems()
                        : null;
            case BEVER_AMBIENTE_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.menu.InfoMenuItems.buildInfoItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.settings.items.DeviceInfoItems.getDeviceInfoItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.menu2.InfoMenuItems.buildItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.license.info.table.InfoItems.buildInfoItems()
                        : null;
            // Levels 0 to 2 only, so no Service tab in info mode.
            case BEVER_ELENA_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.c.a.m.info.DeviceInfoMenu.createDeviceInfoItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.menu.settings.DeviceInfoMenuItems.getMenuItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.c.a.m.config.InfoListBuilder.createInfoItems()
                        : null;
            case BEVER_RGB_LUCI_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.devicedetail.items.InfoItems.create()
                        : level == 1 ? com.bellavex.eosmanager.manager.c.a.y.eosconfig.DeviceInfoItems.createDeviceInfoItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.settings.defaults2.DefaultInfoItems.getInfoItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.settings.items3.InfoItems.buildInfoItems()
                        : null;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.itemlists.DeviceInfoItems.buildDeviceInfoItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.settings.items2.DeviceInfoItems.createInfoItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.settings3.InfoItems.createItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.info.catalog.InfoCatalog.buildInfoItems()
                        : null;
            case BEVER_AVIO_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.menu.items.DeviceInfoItems.createItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.menu3.InfoMenu.buildInfoItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.settings.InfoMenu.getInfoItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.settings.EosInfoList.buildInfoList()
                        : null;
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.settings.device.DeviceInfo.getDeviceInfoItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.item.config.DeviceInfoItems.getDeviceInfoItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.auth.items.AuthInfoItems.buildInfoItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.info.InfoListBuilder.buildInfoItems()
                        : null;
            case BEVER_EOS_PIR_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.menu.status.DeviceDetailItems.createItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.menu.settings2.DeviceInfoItems.createItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.menu5.ServiceInfoItems.create()
                        : level == 3 ? com.bellavex.eosmanager.manager.eosinfo.EosInfoList.createInfoItems()
                        : null;
            case BEVER_MODULE_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.pages.DeviceInfoPages.buildItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.items.DeviceInfoItems.createDeviceInfoItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.settings.menu2.InfoMenuItems.buildItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.layout.EosInfoTable.createInfoItems()
                        : null;
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.statistics4.DeviceInfoItems.createDeviceInfoItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.overview.items.DeviceInfoItems.buildItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.menu6.InfoItems.createInfoItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.menu2.DeviceInfoTable.buildInfoRows()
                        : null;
            case BEVER_FLO_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.items.status.DeviceDetailItems.createItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.items.setup2.DeviceControllerInfoItems.createItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.menu4.InfoMenu.createItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.info.eosinfo.EosInfoTable.buildInfoItems()
                        : null;
            case BEVER_LON_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.items.controller.ControllerInfoItems.buildItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.items.sensor.DeviceInfoItems.buildItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.config.menu.InfoItems.buildItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.settings.parameter.defaults.InfoSummary.buildEntries()
                        : null;
            // Basic level only; the other three levels give null.
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.items.detail.DeviceInfoItems.createItems()
                        : null;
            case BEVER_RF03:
                return level == 0 ? com.bellavex.eosmanager.manager.view.device.itemlists.radio.BoardVersionInfo.createItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.view.device.itemlists.eos.DeviceInfo.createItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.settings4.EosInfoItems.getInfoItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.builder.InfoTableBuilder.buildInfoTable()
                        : null;
            // Basic level only, so in info mode this type shows just a Basic tab.
            case BEVER_DD20_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.digitnet.DeviceInfoItems.createInfoItems()
                        : null;
        }
        // Reached by every type without a case.
        return null;
    }

    /**
     * Statistics tables by level. Many types have no level-0 entry here and rely on
     * getStatisticsAdapter for their Basic tab. A type with neither, such as
     * BEVER_AVIO_SECOND_GEN, BEVER_ELENA_SECOND_GEN or BEVER_RGB_AMBIENTE_SECOND_GEN, gets no
     * Basic tab in statistics mode.
     */
    private static Item[] getStatisticsItems(DeviceType type, int level) {
        switch (type) {
            // Levels 1 and 2 only; the basic statistics come from this type's adapter.
            case BEVER_LUCI_FIRST_GEN:
                return level == 1 ? com.bellavex.eosmanager.manager.menu.items2.StatisticsTable.buildItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.c.a.q.comms.StatisticsLayout.buildItems()
                        : null;
            case BEVER_AMBIENTE_FIRST_GEN:
                return level == 1 ? com.bellavex.eosmanager.manager.ui.pages.StatisticsItems.buildStatisticsItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.item.communication.StatusTable.buildStatusItems()
                        : null;
            // A level-0 table, since this type has no statistics adapter.
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.config.basic.DigitalInputTimingConfig.getDigitalInputTimingItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.config.defaults.StatisticsMenu.createItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.config.expert.DescriptorCatalog.createDescriptors()
                        : null;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.settings2.CurrentStateItems.createItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.config.setup.defaults.table.UptimeStatItems.createItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.info.items.StatsDescriptors.createDescriptors()
                        : null;
            case BEVER_ELENA_FIRST_GEN:
                return level == 1 ? com.bellavex.eosmanager.manager.status2.StatusParameters.getParameters()
                        : level == 2 ? com.bellavex.eosmanager.manager.diagnostics.StatTableBuilder.buildStatTable()
                        : null;
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return level == 1 ? com.bellavex.eosmanager.manager.menu.output.StatisticsCatalog.createStatistics()
                        : level == 2 ? com.bellavex.eosmanager.manager.configuration.StatusItemTable.buildItems()
                        : null;
            // Levels 1 to 3; level 0 comes from the adapter.
            case BEVER_LUCI_SECOND_GEN:
                return level == 1 ? com.bellavex.eosmanager.manager.defaults.StatisticsItems.buildStatItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.info.device.StatCatalog.createCatalog()
                        : level == 3 ? com.bellavex.eosmanager.manager.info.features.StatCatalog.buildStatItems()
                        : null;
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.dali.config.defaults.StatisticsItems.buildStatisticsItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.columns.DaliCommColumns.getColumns()
                        : level == 2 ? com.bellavex.eosmanager.manager.menu.info.items.StatTableCatalog.buildEntries()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.items.DescriptorTable.buildDescriptors()
                        : null;
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.settings.defaults.device.general.UptimeItems.getItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.settings.defaults.InputStateItems.getItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.inputitems.InputItems.createInputItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.device.parameters.StatisticsList.buildStatistics()
                        : null;
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.device.items.StatisticsItems.createStatistics()
                        : level == 1 ? com.bellavex.eosmanager.manager.configmenu.IoInfoList.getIoItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.status.StatusItemList.buildStatusItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.expertconfig.StatisticsItems.createItems()
                        : null;
            case BEVER_AMBIENTE_SECOND_GEN:
                return level == 1 ? com.bellavex.eosmanager.manager.settings.items.StatisticsItems.getStatisticsItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.menu2.StatisticsList.createStatisticItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.license.info.table.StatisticsTable.createItems()
                        : null;
            // Levels 1 and 2 only and no adapter, so statistics mode shows just the Advanced and
            // Expert tabs.
            case BEVER_ELENA_SECOND_GEN:
                return level == 1 ? com.bellavex.eosmanager.manager.menu.settings.UptimeMenuItems.getMenuItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.c.a.m.config.StatisticsTreeFactory.buildItems()
                        : null;
            // Levels 1 to 3 and no adapter, so no Basic tab in statistics mode.
            case BEVER_RGB_LUCI_SECOND_GEN:
                return level == 1 ? com.bellavex.eosmanager.manager.c.a.y.eosconfig.StatisticsRows.createRows()
                        : level == 2 ? com.bellavex.eosmanager.manager.settings.defaults2.StatisticsCatalog.createItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.settings.items3.StatListBuilder.buildStatItems()
                        : null;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return level == 1 ? com.bellavex.eosmanager.manager.settings.items2.StatisticsFactory.createStatItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.settings3.StatisticsMenu.buildMenu()
                        : level == 3 ? com.bellavex.eosmanager.manager.info.catalog.StatisticsList.buildStats()
                        : null;
            case BEVER_AVIO_SECOND_GEN:
                return level == 1 ? com.bellavex.eosmanager.manager.menu3.StatMenu.buildStatItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.settings.StatisticsCatalog.getStatistics()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.settings.StatTable.buildStatTable()
                        : null;
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return level == 1 ? com.bellavex.eosmanager.manager.item.config.StatisticsItems.getStatisticsItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.auth.items.StatusItemFactory.buildItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.info.StatMenuFactory.createStatItems()
                        : null;
            case BEVER_EOS_PIR_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.menu.status.UptimeStatItems.createItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.menu.settings2.LightStatItems.createItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.menu5.StatisticsCatalog.createEntries()
                        : level == 3 ? com.bellavex.eosmanager.manager.eosinfo.StatisticsBuilder.buildStatItems()
                        : null;
            case BEVER_MODULE_SECOND_GEN:
                return level == 1 ? com.bellavex.eosmanager.manager.items.StatisticsItems.createStatisticsItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.settings.menu2.StatisticsTable.buildStatistics()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.layout.StatisticsMenu.createStatItems()
                        : null;
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return level == 1 ? com.bellavex.eosmanager.manager.overview.items.StatisticsItems.buildItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.menu6.StatTable.buildStatTable()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.menu2.StatMenuBuilder.buildStatItems()
                        : null;
            case BEVER_FLO_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.items.status.UptimeMotionStatsItems.createItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.items.setup2.LightSettingsItems.createItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.menu4.StatDefinitions.buildStatDefinitions()
                        : level == 3 ? com.bellavex.eosmanager.manager.info.eosinfo.StatisticsMenuItems.buildItems()
                        : null;
            case BEVER_LON_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.items.controller.UptimeStatItems.buildItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.items.sensor.LightItems.buildItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.config.device.pages.statistics.StatisticsTable.createItems()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.settings.parameter.defaults.StatsListBuilder.buildStats()
                        : null;
            case BEVER_RF03:
                return level == 0 ? com.bellavex.eosmanager.manager.view.device.itemlists.radio.DeviceStats.createItems()
                        : level == 1 ? com.bellavex.eosmanager.manager.view.device.itemlists.eos.UptimeStats.createItems()
                        : level == 2 ? com.bellavex.eosmanager.manager.settings4.EosStatEntries.buildStatEntries()
                        : level == 3 ? com.bellavex.eosmanager.manager.config.builder.StatCatalog.buildItems()
                        : null;
            // Basic level only, so statistics mode shows this type just a Basic tab.
            case BEVER_DD20_SECOND_GEN:
                return level == 0 ? com.bellavex.eosmanager.manager.digitnet.StatsItems.createStatsItems()
                        : null;
        }
        // The demo types also end here, so in statistics mode they show only the Basic tab that
        // their adapter serves.
        return null;
    }

    /**
     * Shows each page's fragment inside the pager, as a child of this fragment.
     */
    private class PageAdapter extends PagerAdapter {
        /**
         * The copies that setupPages made; each adapter's lists never change after construction.
         */
        private final ArrayList<OverviewFragment> fragments;
        private final ArrayList<String> fragmentTitles;
        /**
         * One transaction collects the adds and removes of a single pager update and is committed
         * in finishUpdate.
         */
        private FragmentTransaction transaction;

        PageAdapter(ArrayList<OverviewFragment> fragments, ArrayList<String> fragmentTitles) {
            this.fragments = fragments;
            this.fragmentTitles = fragmentTitles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Opened by whichever call comes first in an update.
            if (transaction == null)
                transaction = getChildFragmentManager().beginTransaction();
            // The page is added under the pager's own id, the id saved for restoring. The fragment
            // itself is the key object the pager keeps for the page.
            transaction.add(container.getId(), fragments.get(position));
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (transaction == null)
                transaction = getChildFragmentManager().beginTransaction();
            // The fragment is removed, not detached, and a later instantiateItem adds the same
            // instance again.
            transaction.remove((Fragment) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (transaction != null) {
                // Committing and then executing at once gives the added fragments their views
                // before the pager calls isViewFromObject. Resetting to null lets the next update
                // open a new transaction.
                transaction.commitAllowingStateLoss();
                transaction = null;
                getChildFragmentManager().executePendingTransactions();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's view is its fragment's root view. That is null until the fragment's view
            // exists, so no view matches the page before then.
            return ((Fragment) object).getView() == view;
        }
    }
}

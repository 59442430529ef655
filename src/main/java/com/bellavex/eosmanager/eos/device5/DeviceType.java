/*
 * Describes each known device model as one enum constant that holds its brand family, numeric
 * code, generation, groupable and dimmable flags and a protocol number. fromIndex maps this model
 * to a per-model parameter enum and reads one constant from it by index. The four descriptor
 * getters return Item arrays built by per-model static factories, getLabel returns a display name,
 * and the icon getters return Android drawable resource IDs for each selection state. Every
 * mapping is a switch on this, so a constant without a case in some method quietly gets that
 * method's final default. All state is set in the constructor and nothing else is shared.
 */
package com.bellavex.eosmanager.eos.device5;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Each constant passes, in order, its family, its code, its generation, its groupable flag, its
 * dimmable flag and its protocol number. Codes repeat across families: ALL, BEVER_LUCI_FIRST_GEN
 * and ILLUXTRON_RGBLEDSPOT_SECOND_GEN all carry code 1. Within a family no code repeats. The BEVER
 * entries use 1 to 27, 254 and 255 once each, and the ILLUXTRON entries use 1 and 2. So a raw code
 * only identifies a model when the family is matched as well.
 */
public enum DeviceType {
    /**
     * Placeholder with family UNKNOWN, generation 0, code 0, protocol 0 and both flags off. It has
     * no parameter table, every descriptor getter returns null for it, getLabel falls back to
     * "Device", and each icon getter gives it the luci drawable.
     */
    UNKNOWN(DeviceFamily.UNKNOWN, 0, 0, false, false, 0),
    /**
     * ALL is groupable and in generation 1 but has family UNKNOWN, so supportsPackages returns
     * false for it. Like UNKNOWN, it gets no parameter table, null from every descriptor getter,
     * the "Device" label and the luci drawables.
     */
    ALL(DeviceFamily.UNKNOWN, 1, 1, true, false, 0),

    // First generation devices
    BEVER_LUCI_FIRST_GEN(DeviceFamily.BEVER, 1, 1, true, false, 0),
    /**
     * The Luci entry above and this Ambiente entry are the only first generation models marked
     * groupable, and no first generation model is dimmable. All six first generation entries carry
     * protocol 0 and have codes 1 to 6.
     */
    BEVER_AMBIENTE_FIRST_GEN(DeviceFamily.BEVER, 2, 1, true, false, 0),
    /**
     * Protocol 0 is shared by every first generation model, UNKNOWN, ALL and the two demo models.
     * The protocol number therefore cannot tell these entries apart, while every other entry has
     * its own nonzero number.
     */
    BEVER_BRIDGE_SINGLEIN_FIRST_GEN(DeviceFamily.BEVER, 3, 1, false, false, 0),
    BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN(DeviceFamily.BEVER, 4, 1, false, false, 0),
    /**
     * Each first generation model reads its own parameter enum in fromIndex and has its own
     * factories for the first three descriptor lists. getQuaternaryDescriptors returns null for
     * all six of them.
     */
    BEVER_ELENA_FIRST_GEN(DeviceFamily.BEVER, 5, 1, false, false, 0),
    BEVER_RGB_LUCI_FIRST_GEN(DeviceFamily.BEVER, 6, 1, false, false, 0),

    // Second generation devices
    // Demo devices
    BEVER_LUCI_DEMO_SECOND_GEN(DeviceFamily.BEVER, 255, 2, false, false, 0),
    /**
     * The demo models take codes 255 and 254 from the top of the range, apart from the 7 to 27
     * used by the real second generation BEVER entries. Both have protocol 0, no case in fromIndex
     * and null from every descriptor getter. The Luci demo has its own luci_demo drawables except
     * in the warning getters, and the Ambiente demo reuses the ambiente drawables.
     */
    BEVER_AMBIENTE_DEMO_SECOND_GEN(DeviceFamily.BEVER, 254, 2, false, false, 0),

    /**
     * Every real second generation entry has a nonzero protocol number and no two of them share
     * one. The number is not derived from the code: code 7 here has protocol 4 while code 8 below
     * has protocol 1. From code 25 on, though, the protocol equals the code.
     */
    BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN(DeviceFamily.BEVER, 7, 2, false, false, 4),
    /**
     * The only second generation model that is both groupable and dimmable. It has a parameter
     * table in fromIndex and a list from all four descriptor getters.
     */
    BEVER_LUCI_SECOND_GEN(DeviceFamily.BEVER, 8, 2, true, true, 1),
    /**
     * The DALI bridge uses bridge_dali drawables in the group, selected, unselected, check and
     * cross getters. Its parameters come from the deviceinfo DeviceConfigKey enum.
     */
    BEVER_BRIDGE_DALI_SECOND_GEN(DeviceFamily.BEVER, 9, 2, false, false, 3),
    BEVER_BRIDGE_SINGLEIN_SECOND_GEN(DeviceFamily.BEVER, 10, 2, false, false, 7),
    BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN(DeviceFamily.BEVER, 11, 2, false, false, 8),
    /**
     * This entry and the Luci, RGB Luci, Luci Horti and Avio second generation entries are the
     * five dimmable constants. Of the five, only the Luci entry is also groupable.
     */
    BEVER_AMBIENTE_SECOND_GEN(DeviceFamily.BEVER, 12, 2, false, true, 2),
    /**
     * Elena second generation has a parameter table and the first three descriptor lists, but
     * getQuaternaryDescriptors returns null for it.
     */
    BEVER_ELENA_SECOND_GEN(DeviceFamily.BEVER, 13, 2, false, false, 14),
    /**
     * RGB Luci shares its parameter enum with RGB Ambiente below, so any change to that enum
     * affects both models.
     */
    BEVER_RGB_LUCI_SECOND_GEN(DeviceFamily.BEVER, 14, 2, false, true, 13),
    /**
     * DD20 has a parameter table in fromIndex, yet all four descriptor getters return null for it.
     * It is the one constant that uses display drawables in every icon getter, and its label is
     * "EOS Display".
     */
    BEVER_DD20_SECOND_GEN(DeviceFamily.BEVER, 15, 2, false, false, 10),
    BEVER_LUCI_HORTI_SECOND_GEN(DeviceFamily.BEVER, 16, 2, false, true, 15),
    /**
     * Internet bridge, Repeater and Digital inputs return null straight from fromIndex for any
     * index. The first two also get null from every descriptor getter, while Digital inputs still
     * has primary, secondary and tertiary lists.
     */
    BEVER_INTERNET_BRIDGE_SECOND_GEN(DeviceFamily.BEVER, 17, 2, false, false, 12),
    BEVER_REPEATER_SECOND_GEN(DeviceFamily.BEVER, 18, 2, false, false, 16),
    /**
     * Avio is dimmable and uses elena drawables in the group, selected, unselected, check and
     * cross getters rather than drawables of its own.
     */
    BEVER_AVIO_SECOND_GEN(DeviceFamily.BEVER, 19, 2, false, true, 17),
    BEVER_POWER_SUPPLY_SECOND_GEN(DeviceFamily.BEVER, 20, 2, false, false, 18),
    BEVER_EOS_PIR_SECOND_GEN(DeviceFamily.BEVER, 21, 2, false, false, 19),
    BEVER_MODULE_SECOND_GEN(DeviceFamily.BEVER, 22, 2, false, false, 20),
    BEVER_DIGITAL_INPUTS_SECOND_GEN(DeviceFamily.BEVER, 23, 2, false, false, 11),
    /**
     * RGB Ambiente shares the device4 DeviceConfig parameter enum with RGB Luci. It uses ambiente
     * drawables for the group, selected and unselected states and luci drawables for check, cross
     * and warning. Despite the name, getSizeFactor gives it the default 1.0, not the Ambiente 1.5.
     */
    BEVER_RGB_AMBIENTE_SECOND_GEN(DeviceFamily.BEVER, 24, 2, false, false, 21),
    /**
     * FLO, LON and RF03 are the entries whose protocol number equals their code: 25, 26 and 27.
     */
    BEVER_FLO_SECOND_GEN(DeviceFamily.BEVER, 25, 2, false, false, 25),
    BEVER_LON_SECOND_GEN(DeviceFamily.BEVER, 26, 2, false, false, 26),
    /**
     * RF03 has no generation suffix in its name but is generation 2 like the entries around it.
     * Its label is just "RF03".
     */
    BEVER_RF03(DeviceFamily.BEVER, 27, 2, false, false, 27),
    /**
     * ILLUXTRON codes start again at 1 and 2, so matching on code without the family would confuse
     * this entry with BEVER_LUCI_FIRST_GEN or ALL. getSizeFactor gives this model 1.1 and the
     * Aviora model below 1.4.
     */
    ILLUXTRON_RGBLEDSPOT_SECOND_GEN(DeviceFamily.ILLUXTRON, 1, 2, false, false, 6),
    ILLUXTRON_AVIORA_SECOND_GEN(DeviceFamily.ILLUXTRON, 2, 2, false, false, 5);


    /**
     * All six fields are set only in the constructor. brand is the field supportsPackages compares
     * against DeviceFamily.UNKNOWN.
     */
    private DeviceFamily brand;
    /**
     * Holds the constructor's id argument. It is distinct only within a family, as noted at the
     * constant list.
     */
    private int code;
    /**
     * 0 only for UNKNOWN, 1 for ALL and first generation models, 2 for every other entry including
     * the demos.
     */
    private int generation;
    private boolean groupable;
    private boolean dimmable;

    /**
     * One number per constant, taken from the last constructor argument. It is nonzero and
     * different for every real second generation model, and 0 elsewhere.
     */
    private int protocol;

    /**
     * Copies the arguments into the fields without checks, so the values in the constant list are
     * used exactly as written. The JVM runs this once per constant when the enum class is first
     * initialized.
     */
    DeviceType(DeviceFamily brand, int id, int generation, boolean groupable, boolean dimmable, int protocol) {
        this.brand = brand;
        this.code = id;
        this.generation = generation;
        this.groupable = groupable;
        this.dimmable = dimmable;

        this.protocol = protocol;
    }

    // Looks up the parameter with the given index for this device type; null if out of range or unsupported
    public EosParameter fromIndex(int index) {
        // Picks this model's parameter enum and returns its constant at position index, that is,
        // by declaration order within that enum. Reordering, inserting or removing constants in
        // one of those enums changes which parameter each index selects for this model and for any
        // other model sharing that enum.
        switch (this) {
            case BEVER_LUCI_FIRST_GEN:
                // values() returns a new copy of the enum's constant array on every call. Each
                // lookup therefore allocates one array and uses it only for a length test and a
                // single read.
                com.bellavex.eosmanager.eos.parameters2.EosConf[] parameters2 = com.bellavex.eosmanager.eos.parameters2.EosConf.values();
                // Only the upper bound is tested. For a 12-element table, index 12 fails the test,
                // breaks out and yields null, while index 11 returns the last constant. A negative
                // index passes the test and the array read throws ArrayIndexOutOfBoundsException,
                // so callers must keep index at 0 or above.
                if (index < parameters2.length)
                    return parameters2[index];
                // break leaves the switch and reaches the final return null. Every case with a
                // table uses this path for an out-of-range index.
                break;
            case BEVER_AMBIENTE_FIRST_GEN:
                com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter[] parameters = com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter.values();
                if (index < parameters.length)
                    return parameters[index];
                break;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                com.bellavex.eosmanager.eos.c.a.stat.EosConfigParams[] parameters1 = com.bellavex.eosmanager.eos.c.a.stat.EosConfigParams.values();
                if (index < parameters1.length)
                    return parameters1[index];
                break;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                com.bellavex.eosmanager.eos.stats.ConfigKey[] parameters5 = com.bellavex.eosmanager.eos.stats.ConfigKey.values();
                if (index < parameters5.length)
                    return parameters5[index];
                break;
            case BEVER_ELENA_FIRST_GEN:
                com.bellavex.eosmanager.eos.eoscontrol.EosConf[] parameters3 = com.bellavex.eosmanager.eos.eoscontrol.EosConf.values();
                if (index < parameters3.length)
                    return parameters3[index];
                break;
            case BEVER_RGB_LUCI_FIRST_GEN:
                com.bellavex.eosmanager.eos.field.param.eos.EosConfig[] parameters4 = com.bellavex.eosmanager.eos.field.param.eos.EosConfig.values();
                if (index < parameters4.length)
                    return parameters4[index];
                break;
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                com.bellavex.eosmanager.eos.parameters.OutputConfigParameter[] parameters6 = com.bellavex.eosmanager.eos.parameters.OutputConfigParameter.values();
                if (index < parameters6.length)
                    return parameters6[index];
                break;
            case BEVER_LUCI_SECOND_GEN:
                com.bellavex.eosmanager.eos.device.param2.DeviceSetting[] parameters7 = com.bellavex.eosmanager.eos.device.param2.DeviceSetting.values();
                if (index < parameters7.length)
                    return parameters7[index];
                break;
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                com.bellavex.eosmanager.eos.deviceinfo.DeviceConfigKey[] parameters8 = com.bellavex.eosmanager.eos.deviceinfo.DeviceConfigKey.values();
                if (index < parameters8.length)
                    return parameters8[index];
                break;
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                com.bellavex.eosmanager.eos.c.a.device.DeviceConfKey[] parameterDefinitions = com.bellavex.eosmanager.eos.c.a.device.DeviceConfKey.values();
                if (index < parameterDefinitions.length)
                    return parameterDefinitions[index];
                break;
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                com.bellavex.eosmanager.eos.device.BridgeMultipleIOSecondGenSetting[] parameters9 = com.bellavex.eosmanager.eos.device.BridgeMultipleIOSecondGenSetting.values();
                if (index < parameters9.length)
                    return parameters9[index];
                break;
            case BEVER_AMBIENTE_SECOND_GEN:
                com.bellavex.eosmanager.eos.datapoint.DeviceConfig[] parameters10 = com.bellavex.eosmanager.eos.datapoint.DeviceConfig.values();
                if (index < parameters10.length)
                    return parameters10[index];
                break;
            case BEVER_ELENA_SECOND_GEN:
                com.bellavex.eosmanager.eos.field.param.device.DeviceConfig[] parameters11 = com.bellavex.eosmanager.eos.field.param.device.DeviceConfig.values();
                if (index < parameters11.length)
                    return parameters11[index];
                break;
            case BEVER_RGB_LUCI_SECOND_GEN:
                // Same enum as the RGB Ambiente case below, so an index selects the same parameter
                // constant on both models.
                com.bellavex.eosmanager.eos.device4.DeviceConfig[] parameters12 = com.bellavex.eosmanager.eos.device4.DeviceConfig.values();
                if (index < parameters12.length)
                    return parameters12[index];
                break;
            case BEVER_DD20_SECOND_GEN:
                com.bellavex.eosmanager.eos.device2.DeviceConf[] parameters13 = com.bellavex.eosmanager.eos.device2.DeviceConf.values();
                if (index < parameters13.length)
                    return parameters13[index];
                break;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                com.bellavex.eosmanager.eos.device.values.ConfigParam[] parameters14 = com.bellavex.eosmanager.eos.device.values.ConfigParam.values();
                if (index < parameters14.length)
                    return parameters14[index];
                break;
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                com.bellavex.eosmanager.eos.params.dimming.DimmingConfig[] parameters15 = com.bellavex.eosmanager.eos.params.dimming.DimmingConfig.values();
                if (index < parameters15.length)
                    return parameters15[index];
                break;
            case ILLUXTRON_AVIORA_SECOND_GEN:
                com.bellavex.eosmanager.eos.config.ConfigSetting[] parameters16 = com.bellavex.eosmanager.eos.config.ConfigSetting.values();
                if (index < parameters16.length)
                    return parameters16[index];
                break;
            case BEVER_AVIO_SECOND_GEN:
                com.bellavex.eosmanager.eos.device.params.DeviceConfParam[] parameters17 = com.bellavex.eosmanager.eos.device.params.DeviceConfParam.values();
                if (index < parameters17.length)
                    return parameters17[index];
                break;
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                com.bellavex.eosmanager.eos.params.device.DeviceConfig[] parameters18 = com.bellavex.eosmanager.eos.params.device.DeviceConfig.values();
                if (index < parameters18.length)
                    return parameters18[index];
                break;
            case BEVER_EOS_PIR_SECOND_GEN:
                com.bellavex.eosmanager.eos.light.SensorConfig[] parameters19 = com.bellavex.eosmanager.eos.light.SensorConfig.values();
                if (index < parameters19.length)
                    return parameters19[index];
                break;
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                // No table for this model: any index, in range or not, gives null without a bounds
                // test. Repeater and Digital inputs below behave the same way.
                return null;
            case BEVER_MODULE_SECOND_GEN:
                com.bellavex.eosmanager.eos.device.values2.ConfigParameter[] parameters20 = com.bellavex.eosmanager.eos.device.values2.ConfigParameter.values();
                if (index < parameters20.length)
                    return parameters20[index];
                break;
            case BEVER_REPEATER_SECOND_GEN:
                return null;
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                // Reads the same device4 DeviceConfig enum as the RGB Luci case above.
                com.bellavex.eosmanager.eos.device4.DeviceConfig[] parameters21 = com.bellavex.eosmanager.eos.device4.DeviceConfig.values();
                if (index < parameters21.length)
                    return parameters21[index];
                break;
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return null;
            case BEVER_FLO_SECOND_GEN:
                com.bellavex.eosmanager.eos.conf.EosConfField[] parameters23 = com.bellavex.eosmanager.eos.conf.EosConfField.values();
                if (index < parameters23.length)
                    return parameters23[index];
                break;
            case BEVER_LON_SECOND_GEN:
                com.bellavex.eosmanager.eos.device3.DeviceConf[] parameters22 = com.bellavex.eosmanager.eos.device3.DeviceConf.values();
                if (index < parameters22.length)
                    return parameters22[index];
                break;
            case BEVER_RF03:
                com.bellavex.eosmanager.eos.radio.RadioConfig[] parameters24 = com.bellavex.eosmanager.eos.radio.RadioConfig.values();
                if (index < parameters24.length)
                    return parameters24[index];
                break;

        }

        // Reached by the constants with no case here (UNKNOWN, ALL and both demo models) and by
        // every break after a failed bounds test.
        return null;
    }

    /**
     * Returns the family from the first constructor argument. DeviceFamily.UNKNOWN marks only
     * UNKNOWN and ALL.
     */
    public DeviceFamily getBrand() {
        return brand;
    }

    /**
     * Returns the value stored from the constructor's id argument. Match it together with
     * getBrand, since the same code can appear under different families.
     */
    public int getCode() {
        return code;
    }

    /**
     * 1 for ALL and the six first generation models, 0 for UNKNOWN, and 2 for everything else.
     */
    public int getGeneration() {
        return generation;
    }

    /**
     * True for exactly four constants: ALL, first generation Luci and Ambiente, and second
     * generation Luci.
     */
    public boolean isGroupable() {
        return groupable;
    }

    /**
     * True for exactly five constants, all second generation: Luci, Ambiente, RGB Luci, Luci Horti
     * and Avio.
     */
    public boolean isDimmable() {
        return dimmable;
    }

    /**
     * Every real device type is listed in the feature packages dialog; which packages a device has
     * comes from ConfigSupport.getPackageIndices.
     */
    public boolean supportsPackages() {
        // Only the family is checked. UNKNOWN and ALL return false, and every BEVER or ILLUXTRON
        // constant returns true, the two demo models included.
        return brand != DeviceFamily.UNKNOWN;
    }

    /**
     * Returns the first of up to four Item arrays for this model by calling the model's static
     * factory on each call. Null means the model has no such list. That holds for seven constants:
     * UNKNOWN, ALL, DD20, Internet bridge, Repeater and both demo models. Callers must check for
     * null before using the array.
     */
    public com.bellavex.eosmanager.manager.items3.Items.Item[] getPrimaryDescriptors() {
        switch (this) {
            case UNKNOWN:
                // UNKNOWN and ALL each have an explicit null case here and in the other three
                // descriptor getters. This gives the same result as the final return.
                return null;
            case ALL:
                return null;
            case BEVER_LUCI_FIRST_GEN:
                return com.bellavex.eosmanager.manager.statistics3.OutputItems.buildItems();
            case BEVER_AMBIENTE_FIRST_GEN:
                return com.bellavex.eosmanager.manager.statistics.OutputMenu.createItems();
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return com.bellavex.eosmanager.manager.config.basic.DigitalInputSensorConfig.getDigitalInputSensorItems();
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return com.bellavex.eosmanager.manager.settings2.ConfigItems.createItems();
            case BEVER_ELENA_FIRST_GEN:
                return com.bellavex.eosmanager.manager.statistics2.OutputItems.buildOutputItems();
            case BEVER_RGB_LUCI_FIRST_GEN:
                return com.bellavex.eosmanager.manager.c.a.x.output.BaseOutputItems.createBaseOutputItems();
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return com.bellavex.eosmanager.manager.menu.setup.BaseOutputMenuItems.buildBaseOutputItems();
            case BEVER_LUCI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.screen.items.ConfigScreenItems.createConfigItems();
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.dali.config.defaults.DaliDefaults.buildDefaults();
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return com.bellavex.eosmanager.manager.settings.defaults.device.general.DigitalInputConfigItems.getItems();
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return com.bellavex.eosmanager.manager.device.items.DigitalIoItems.buildItems();
            case BEVER_AMBIENTE_SECOND_GEN:
                return com.bellavex.eosmanager.manager.menu.ConfigMenuItems.buildConfigItems();
            case BEVER_ELENA_SECOND_GEN:
                return com.bellavex.eosmanager.manager.c.a.m.info.TestHeaderMenu.createTestHeaderItems();
            case BEVER_RGB_LUCI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.devicedetail.items.ConfigItems.create();
            case BEVER_DD20_SECOND_GEN:
                // DD20 gets null from every descriptor getter even though fromIndex gives it a
                // parameter table.
                return null;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.itemlists.OutputSettingsItems.buildOutputItems();
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return null;
            case BEVER_REPEATER_SECOND_GEN:
                return null;
            case BEVER_AVIO_SECOND_GEN:
                return com.bellavex.eosmanager.manager.menu.items.LightSettingsItems.createItems();
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return com.bellavex.eosmanager.manager.settings.device.OutputSettings.getOutputItems();
            case BEVER_EOS_PIR_SECOND_GEN:
                return com.bellavex.eosmanager.manager.menu.status.NetworkStatusItems.createItems();
            case BEVER_MODULE_SECOND_GEN:
                return com.bellavex.eosmanager.manager.pages.OutputPages.buildItems();
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return com.bellavex.eosmanager.manager.statistics4.LightingItems.createLightingItems();
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return com.bellavex.eosmanager.manager.config.digitalin.basic.DigitalInputBasicConfig.buildItems();
            case BEVER_FLO_SECOND_GEN:
                return com.bellavex.eosmanager.manager.items.status.NetworkStatusItems.createItems();
            case BEVER_LON_SECOND_GEN:
                return com.bellavex.eosmanager.manager.items.controller.ControllerConfigItems.buildItems();
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return com.bellavex.eosmanager.manager.content.settings.device.motion.MotionSettingsItems.buildItems();
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return com.bellavex.eosmanager.manager.items.detail.MotionItems.createItems();
            case BEVER_RF03:
                return com.bellavex.eosmanager.manager.view.device.itemlists.radio.RfSettings.createItems();
            // The two demo models share one null case here and in the other descriptor getters, so
            // no item list exists for them.
            case BEVER_LUCI_DEMO_SECOND_GEN:
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return null;
        }
        // Every constant has a case above, so this return runs only for a constant added later
        // without one, which then gets null. Java still requires a return after a switch statement
        // over an enum.
        return null;
    }


    /**
     * Second list, with the same null rule as getPrimaryDescriptors: null for the same seven
     * constants and a factory call for all the others.
     */
    public com.bellavex.eosmanager.manager.items3.Items.Item[] getSecondaryDescriptors() {
        switch (this) {
            case UNKNOWN:
                return null;
            case ALL:
                return null;
            case BEVER_LUCI_FIRST_GEN:
                return com.bellavex.eosmanager.manager.menu.items2.AdvancedMenuItems.createAdvancedItems();
            case BEVER_AMBIENTE_FIRST_GEN:
                return com.bellavex.eosmanager.manager.ui.pages.ConfigItems.buildConfigItems();
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return com.bellavex.eosmanager.manager.config.defaults.DigitalInputMenu.createItems();
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return com.bellavex.eosmanager.manager.config.setup.defaults.table.DefaultConfigItems.defaultItems();
            case BEVER_ELENA_FIRST_GEN:
                return com.bellavex.eosmanager.manager.status2.LipsParameters.getParameters();
            case BEVER_RGB_LUCI_FIRST_GEN:
                // The first generation RGB Luci takes its second and third lists from two separate
                // factories, HeaderStub1 and HeaderStub2, in this getter and in
                // getTertiaryDescriptors.
                return com.bellavex.eosmanager.manager.c.a.x.placeholder.HeaderStub1.createPlaceholderItems();
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return com.bellavex.eosmanager.manager.menu.output.OutputMenuItems.build();
            case BEVER_LUCI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.defaults.DefaultConfigItems.buildConfigItems();
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.columns.DefaultSettings.buildDefaultSettings();
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return com.bellavex.eosmanager.manager.settings.defaults.EosConfigTable.buildConfigItems();
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return com.bellavex.eosmanager.manager.configmenu.AdvancedSettingsBuilder.createAdvancedItems();
            case BEVER_AMBIENTE_SECOND_GEN:
                return com.bellavex.eosmanager.manager.settings.items.AdvancedSettingsItems.getAdvancedItems();
            case BEVER_ELENA_SECOND_GEN:
                return com.bellavex.eosmanager.manager.menu.settings.AdvancedMenuItems.getMenuItems();
            case BEVER_RGB_LUCI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.c.a.y.eosconfig.EosConfigItems.createEosConfigItems();
            case BEVER_DD20_SECOND_GEN:
                return null;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.settings.items2.DefaultConfigItems.createConfigItems();
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return null;
            case BEVER_REPEATER_SECOND_GEN:
                return null;
            case BEVER_AVIO_SECOND_GEN:
                return com.bellavex.eosmanager.manager.menu3.ConfigMenu.buildConfigItems();
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return com.bellavex.eosmanager.manager.item.config.ConfigItems.getConfigItems();
            case BEVER_EOS_PIR_SECOND_GEN:
                return com.bellavex.eosmanager.manager.menu.settings2.ConnectionSettingsItems.createItems();
            case BEVER_MODULE_SECOND_GEN:
                return com.bellavex.eosmanager.manager.items.SettingsItems.createSettingsItems();
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return com.bellavex.eosmanager.manager.overview.items.SettingsItems.buildItems();
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return com.bellavex.eosmanager.manager.config.neutral.advanced.NeutralAdvancedConfig.buildItems();
            case BEVER_FLO_SECOND_GEN:
                return com.bellavex.eosmanager.manager.items.setup2.ConnectionSettingsItems.createItems();
            case BEVER_LON_SECOND_GEN:
                return com.bellavex.eosmanager.manager.items.sensor.EosConnectionItems.buildItems();
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return com.bellavex.eosmanager.manager.content.settings.device.network.NetworkSettingsItems.buildItems();
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return com.bellavex.eosmanager.manager.items.setup.NetworkItems.createItems();
            case BEVER_RF03:
                return com.bellavex.eosmanager.manager.view.device.itemlists.eos.ConnectionSettings.createItems();
            case BEVER_LUCI_DEMO_SECOND_GEN:
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return null;
        }
        // Runs only for a constant with no case in the switch above, which then gets null.
        return null;
    }

    /**
     * Third list, again null for exactly the same seven constants. A model that has any of the
     * first three lists therefore has all three.
     */
    public com.bellavex.eosmanager.manager.items3.Items.Item[] getTertiaryDescriptors() {
        switch (this) {
            case UNKNOWN:
                return null;
            case ALL:
                return null;
            case BEVER_LUCI_FIRST_GEN:
                return com.bellavex.eosmanager.manager.c.a.q.comms.ConfigItemList.createConfigItems();
            case BEVER_AMBIENTE_FIRST_GEN:
                return com.bellavex.eosmanager.manager.item.communication.DefaultConfig.buildParameters();
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return com.bellavex.eosmanager.manager.config.expert.MiscConfig.getMiscConfigItems();
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return com.bellavex.eosmanager.manager.info.items.ParameterMenu.buildMenuItems();
            case BEVER_ELENA_FIRST_GEN:
                return com.bellavex.eosmanager.manager.diagnostics.ConfigItems.buildConfigItems();
            case BEVER_RGB_LUCI_FIRST_GEN:
                return com.bellavex.eosmanager.manager.c.a.x.placeholder.HeaderStub2.createPlaceholderItems();
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return com.bellavex.eosmanager.manager.configuration.EosConfigMenu.buildConfigItems();
            case BEVER_LUCI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.info.device.ConfigMenuBuilder.buildMenuItems();
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.menu.info.items.SettingsItemTable.createItems();
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return com.bellavex.eosmanager.manager.inputitems.DefaultConfigs.buildDefaultConfig();
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return com.bellavex.eosmanager.manager.status.InputConfigItems.createInputConfig();
            case BEVER_AMBIENTE_SECOND_GEN:
                return com.bellavex.eosmanager.manager.menu2.ConfigMenuItems.buildItems();
            case BEVER_ELENA_SECOND_GEN:
                return com.bellavex.eosmanager.manager.c.a.m.config.SensorConfigMenu.createSensorConfigItems();
            case BEVER_RGB_LUCI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.settings.defaults2.DefaultConfigItems.getConfigItems();
            case BEVER_DD20_SECOND_GEN:
                return null;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.settings3.ConfigItems.createItems();
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return null;
            case BEVER_REPEATER_SECOND_GEN:
                return null;
            case BEVER_AVIO_SECOND_GEN:
                return com.bellavex.eosmanager.manager.settings.ConfigMenu.getConfigItems();
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return com.bellavex.eosmanager.manager.auth.items.FallbackSettings.getFallbackItems();
            case BEVER_EOS_PIR_SECOND_GEN:
                return com.bellavex.eosmanager.manager.menu5.ExpertSettings.create();
            case BEVER_MODULE_SECOND_GEN:
                return com.bellavex.eosmanager.manager.settings.menu2.ConfigMenuItems.buildItems();
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return com.bellavex.eosmanager.manager.menu6.ExpertConfigItems.createExpertItems();
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return com.bellavex.eosmanager.manager.settings.device2.DeviceParameters.getParameters();
            case BEVER_FLO_SECOND_GEN:
                return com.bellavex.eosmanager.manager.menu4.ExpertMenu.createItems();
            case BEVER_LON_SECOND_GEN:
                return com.bellavex.eosmanager.manager.config.menu.ConfigItems.buildItems();
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return com.bellavex.eosmanager.manager.testheaders2.TestHeaderProviderA.createTestHeaders();
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return com.bellavex.eosmanager.manager.testheaders.TestHeaderOne.getHeaders();
            case BEVER_RF03:
                return com.bellavex.eosmanager.manager.settings4.EosConfigItems.getConfigItems();
            case BEVER_LUCI_DEMO_SECOND_GEN:
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return null;
        }
        // Fallback null for a constant missing from the switch, as in the other descriptor
        // getters.
        return null;
    }

    /**
     * The fourth list is the sparsest. Besides the seven constants with no lists at all, it is
     * null for the six first generation models, the Leaf carrier, Elena second generation, Digital
     * inputs and both ILLUXTRON models. That leaves fifteen constants with a fourth list.
     */
    public com.bellavex.eosmanager.manager.items3.Items.Item[] getQuaternaryDescriptors() {
        switch (this) {
            case UNKNOWN:
                return null;
            case ALL:
                return null;
            case BEVER_LUCI_FIRST_GEN:
                // All six first generation models have separate null cases here; none of them has
                // a fourth list.
                return null;
            case BEVER_AMBIENTE_FIRST_GEN:
                return null;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return null;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return null;
            case BEVER_ELENA_FIRST_GEN:
                return null;
            case BEVER_RGB_LUCI_FIRST_GEN:
                return null;
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return null;
            case BEVER_LUCI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.info.features.ConfigItemDefinitions.buildItems();
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.config.items.ConfigItemFactory.createItems();
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return com.bellavex.eosmanager.manager.config.device.parameters.ParameterListBuilder.buildParameterList();
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return com.bellavex.eosmanager.manager.expertconfig.ExpertConfigList.getExpertItems();
            case BEVER_AMBIENTE_SECOND_GEN:
                return com.bellavex.eosmanager.manager.license.info.table.ConfigMenuBuilder.createItems();
            case BEVER_ELENA_SECOND_GEN:
                return null;
            case BEVER_RGB_LUCI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.settings.items3.SettingsListBuilder.createSettingsList();
            case BEVER_DD20_SECOND_GEN:
                return null;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return com.bellavex.eosmanager.manager.info.catalog.DefaultSettings.createDefaultItems();
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return null;
            case BEVER_REPEATER_SECOND_GEN:
                return null;
            case BEVER_AVIO_SECOND_GEN:
                return com.bellavex.eosmanager.manager.config.settings.SettingsCatalog.buildSettingItems();
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return com.bellavex.eosmanager.manager.info.SettingsListFactory.createSettingsList();
            case BEVER_EOS_PIR_SECOND_GEN:
                return com.bellavex.eosmanager.manager.eosinfo.SettingsDefaults.createDefaultItems();
            case BEVER_MODULE_SECOND_GEN:
                return com.bellavex.eosmanager.manager.config.layout.ConfigLayout.buildLayout();
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return com.bellavex.eosmanager.manager.config.menu2.ConfigMenuItems.getConfigMenu();
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return null;
            case BEVER_FLO_SECOND_GEN:
                return com.bellavex.eosmanager.manager.info.eosinfo.DefaultSettings.getDefaultSettings();
            case BEVER_LON_SECOND_GEN:
                return com.bellavex.eosmanager.manager.config.settings.parameter.defaults.ParameterDefaults.createDefaults();
            // Both ILLUXTRON models share one null case, although they have factories in the first
            // three getters.
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return null;
            case BEVER_RF03:
                return com.bellavex.eosmanager.manager.config.builder.ConfigListBuilder.buildConfigItems();
            case BEVER_LUCI_DEMO_SECOND_GEN:
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return null;

        }
        // Fallback null for a constant with no case, matching the other descriptor getters.
        return null;
    }

    /**
     * Returns a fixed English name written into the code rather than read from string resources,
     * so it does not follow the device locale. Most names end in EOS1 or EOS2 by generation, but
     * several do not, for example "Luci Horti", "Power supply" and "FLO".
     */
    public String getLabel() {
        switch (this) {
            case BEVER_LUCI_FIRST_GEN:
                return "Luci EOS1";
            case BEVER_AMBIENTE_FIRST_GEN:
                return "Ambiente EOS1";
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return "Bridge (Single) EOS1";
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return "Bridge (Multiple) EOS1";
            case BEVER_ELENA_FIRST_GEN:
                return "Luci Elena EOS1";
            case BEVER_RGB_LUCI_FIRST_GEN:
                return "RGB Luci EOS1";
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return "Leaf carrier EOS2";
            case BEVER_LUCI_SECOND_GEN:
                return "Luci EOS2";
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return "Dali Bridge EOS2";
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return "EOS2 Single Input";
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return "EOS2 Multiple IO";
            case BEVER_AMBIENTE_SECOND_GEN:
                return "Ambiente EOS2";
            case BEVER_ELENA_SECOND_GEN:
                return "Luci Elena EOS2";
            case BEVER_RGB_LUCI_SECOND_GEN:
                return "RGB Luci EOS2";
            case BEVER_DD20_SECOND_GEN:
                return "EOS Display";
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return "Luci Horti";
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return "RGB Ledspot EOS2";
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return "Aviora EOS2";
            case BEVER_AVIO_SECOND_GEN:
                return "Luci Avio";
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return "Power supply";
            case BEVER_EOS_PIR_SECOND_GEN:
                return "Motion detector";
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return "Internet bridge";
            case BEVER_MODULE_SECOND_GEN:
                return "Luci Module";
            case BEVER_REPEATER_SECOND_GEN:
                return "Repeater";
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return "RGB Ambiente";
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return "Digital input";
            case BEVER_FLO_SECOND_GEN:
                return "FLO";
            case BEVER_LON_SECOND_GEN:
                return "LON";
            case BEVER_RF03:
                return "RF03";
            // The demo labels start with "Demo" so they read apart from the real Luci EOS2 and
            // Ambiente EOS2 entries.
            case BEVER_LUCI_DEMO_SECOND_GEN:
                return "Demo Luci EOS2";
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return "Demo Ambiente EOS2";
        }

        // UNKNOWN and ALL have no case and end here, so both show as "Device". Any constant added
        // without a label shows the same.
        return "Device";
    }

    /**
     * Returns the Android drawable resource ID for this model's icon in the group-selected state.
     * Every constant has a case. Second generation models such as Power supply, Repeater, Module,
     * FLO, LON and RF03 share the luci drawable rather than having their own.
     */
    public int getGroupSelectedIcon() {
        switch (this) {
            case UNKNOWN:
                return R.drawable.luci_group_selected;
            case ALL:
                return R.drawable.luci_group_selected;
            case BEVER_LUCI_FIRST_GEN:
                return R.drawable.luci_group_selected;
            case BEVER_AMBIENTE_FIRST_GEN:
                return R.drawable.ambiente_group_selected;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return R.drawable.bridgesingle_group_selected;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return R.drawable.bridgeio_group_selected;
            case BEVER_ELENA_FIRST_GEN:
                return R.drawable.elena_group_selected;
            case BEVER_RGB_LUCI_FIRST_GEN:
                return R.drawable.luci_rgb_group_selected;
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return R.drawable.leaf_carrier_group_selected;
            case BEVER_LUCI_SECOND_GEN:
                return R.drawable.luci_group_selected;
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return R.drawable.bridge_dali_group_selected;
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return R.drawable.bridgesingle_group_selected;
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return R.drawable.bridgeio_group_selected;
            case BEVER_AMBIENTE_SECOND_GEN:
                return R.drawable.ambiente_group_selected;
            case BEVER_ELENA_SECOND_GEN:
                return R.drawable.elena_group_selected;
            case BEVER_RGB_LUCI_SECOND_GEN:
                return R.drawable.luci_rgb_group_selected;
            case BEVER_DD20_SECOND_GEN:
                // Drawable names do not all follow one pattern; this one ends in selected_group,
                // while most others end in group_selected. R.drawable fields are generated from
                // the resource files, so a new case must use the exact existing name or the code
                // will not compile.
                return R.drawable.display_selected_group;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return R.drawable.luci_group_selected;
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return R.drawable.illuxtron_rgbspot_group_selected;
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return R.drawable.aviora_group_selected;
            case BEVER_AVIO_SECOND_GEN:
                return R.drawable.elena_group_selected;
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return R.drawable.luci_group_selected;
            case BEVER_EOS_PIR_SECOND_GEN:
                return R.drawable.luci_group_selected;
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return R.drawable.luci_group_selected;
            case BEVER_MODULE_SECOND_GEN:
                return R.drawable.luci_group_selected;
            case BEVER_REPEATER_SECOND_GEN:
                return R.drawable.luci_group_selected;
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return R.drawable.ambiente_group_selected;
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return R.drawable.luci_group_selected;
            case BEVER_FLO_SECOND_GEN:
                return R.drawable.luci_group_selected;
            case BEVER_LON_SECOND_GEN:
                return R.drawable.luci_group_selected;
            case BEVER_RF03:
                return R.drawable.luci_group_selected;
            case BEVER_LUCI_DEMO_SECOND_GEN:
                return R.drawable.luci_demo_group_selected;
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return R.drawable.ambiente_group_selected;
        }
        // Runs only for a constant with no case above, which then gets the luci group drawable.
        return R.drawable.luci_group_selected;
    }



    /**
     * Returns the drawable ID for this model in the selected state. The family chosen for each
     * model matches the one in getGroupSelectedIcon and getUnselectedIcon, so a model's icon
     * changes look only when all three are changed together.
     */
    public int getSelectedIcon() {
        switch (this) {
            case UNKNOWN:
                return R.drawable.luci_selected;
            case ALL:
                return R.drawable.luci_selected;
            case BEVER_LUCI_FIRST_GEN:
                return R.drawable.luci_selected;
            case BEVER_AMBIENTE_FIRST_GEN:
                return R.drawable.ambiente_selected;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return R.drawable.bridgesingle_selected;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return R.drawable.bridgeio_selected;
            case BEVER_ELENA_FIRST_GEN:
                return R.drawable.elena_selected;
            case BEVER_RGB_LUCI_FIRST_GEN:
                return R.drawable.luci_rgb_selected;
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return R.drawable.leaf_carrier_selected;
            case BEVER_LUCI_SECOND_GEN:
                return R.drawable.luci_selected;
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return R.drawable.bridge_dali_selected;
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return R.drawable.bridgesingle_selected;
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return R.drawable.bridgeio_selected;
            case BEVER_AMBIENTE_SECOND_GEN:
                return R.drawable.ambiente_selected;
            case BEVER_ELENA_SECOND_GEN:
                return R.drawable.elena_selected;
            case BEVER_RGB_LUCI_SECOND_GEN:
                return R.drawable.luci_rgb_selected;
            case BEVER_DD20_SECOND_GEN:
                return R.drawable.display_selected;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return R.drawable.luci_selected;
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return R.drawable.illuxtron_rgbspot_selected;
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return R.drawable.aviora_selected;
            case BEVER_AVIO_SECOND_GEN:
                return R.drawable.elena_selected;
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return R.drawable.luci_selected;
            case BEVER_EOS_PIR_SECOND_GEN:
                return R.drawable.luci_selected;
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return R.drawable.luci_selected;
            case BEVER_MODULE_SECOND_GEN:
                return R.drawable.luci_selected;
            case BEVER_REPEATER_SECOND_GEN:
                return R.drawable.luci_selected;
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return R.drawable.ambiente_selected;
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return R.drawable.luci_selected;
            case BEVER_FLO_SECOND_GEN:
                return R.drawable.luci_selected;
            case BEVER_LON_SECOND_GEN:
                return R.drawable.luci_selected;
            case BEVER_RF03:
                return R.drawable.luci_selected;
            case BEVER_LUCI_DEMO_SECOND_GEN:
                return R.drawable.luci_demo_selected;
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return R.drawable.ambiente_selected;
        }
        // Fallback for a constant missing from the switch: the luci selected drawable.
        return R.drawable.luci_selected;
    }

    /**
     * Returns the drawable ID for the unselected state, using for each model the same family as
     * getSelectedIcon. A new constant needs a case in this getter and in every other icon getter,
     * or it silently shows luci drawables.
     */
    public int getUnselectedIcon() {
        switch (this) {
            case UNKNOWN:
                return R.drawable.luci_unselected;
            case ALL:
                return R.drawable.luci_unselected;
            case BEVER_LUCI_FIRST_GEN:
                return R.drawable.luci_unselected;
            case BEVER_AMBIENTE_FIRST_GEN:
                return R.drawable.ambiente_unselected;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return R.drawable.bridgesingle_unselected;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return R.drawable.bridgeio_unselected;
            case BEVER_ELENA_FIRST_GEN:
                return R.drawable.elena_unselected;
            case BEVER_RGB_LUCI_FIRST_GEN:
                return R.drawable.luci_rgb_unselected;
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return R.drawable.leaf_carrier_unselected;
            case BEVER_LUCI_SECOND_GEN:
                return R.drawable.luci_unselected;
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return R.drawable.bridge_dali_unselected;
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return R.drawable.bridgesingle_unselected;
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return R.drawable.bridgeio_unselected;
            case BEVER_AMBIENTE_SECOND_GEN:
                return R.drawable.ambiente_unselected;
            case BEVER_ELENA_SECOND_GEN:
                return R.drawable.elena_unselected;
            case BEVER_RGB_LUCI_SECOND_GEN:
                return R.drawable.luci_rgb_unselected;
            case BEVER_DD20_SECOND_GEN:
                return R.drawable.display_unselected;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return R.drawable.luci_unselected;
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return R.drawable.illuxtron_rgbspot_unselected;
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return R.drawable.aviora_unselected;
            case BEVER_AVIO_SECOND_GEN:
                return R.drawable.elena_unselected;
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return R.drawable.luci_unselected;
            case BEVER_EOS_PIR_SECOND_GEN:
                return R.drawable.luci_unselected;
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return R.drawable.luci_unselected;
            case BEVER_MODULE_SECOND_GEN:
                return R.drawable.luci_unselected;
            case BEVER_REPEATER_SECOND_GEN:
                return R.drawable.luci_unselected;
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return R.drawable.ambiente_unselected;
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return R.drawable.luci_unselected;
            case BEVER_FLO_SECOND_GEN:
                return R.drawable.luci_unselected;
            case BEVER_LON_SECOND_GEN:
                return R.drawable.luci_unselected;
            case BEVER_RF03:
                return R.drawable.luci_unselected;
            case BEVER_LUCI_DEMO_SECOND_GEN:
                return R.drawable.luci_demo_unselected;
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return R.drawable.ambiente_unselected;
        }
        return R.drawable.luci_unselected;
    }

    /**
     * Returns the drawable ID for the selected state with a check variant. Each model uses the
     * same family here as in getUnselectedCheckIcon, so the two getters of this pair must be kept
     * in step.
     */
    public int getSelectedCheckIcon() {
        switch (this) {
            case UNKNOWN:
                return R.drawable.luci_selected_check;
            case ALL:
                return R.drawable.luci_selected_check;
            case BEVER_LUCI_FIRST_GEN:
                return R.drawable.luci_selected_check;
            case BEVER_AMBIENTE_FIRST_GEN:
                return R.drawable.ambiente_selected_check;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return R.drawable.bridgesingle_selected_check;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return R.drawable.bridgeio_selected_check;
            case BEVER_ELENA_FIRST_GEN:
                return R.drawable.elena_selected_check;
            case BEVER_RGB_LUCI_FIRST_GEN:
                return R.drawable.luci_rgb_selected_check;
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                // The Leaf carrier drawables put check or cross before the selection word
                // (check_selected), while most models put it after (selected_check). Any new name
                // must be written exactly as the resource is named.
                return R.drawable.leaf_carrier_check_selected;
            case BEVER_LUCI_SECOND_GEN:
                return R.drawable.luci_selected_check;
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return R.drawable.bridge_dali_selected_check;
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return R.drawable.bridgesingle_selected_check;
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return R.drawable.bridgeio_selected_check;
            case BEVER_AMBIENTE_SECOND_GEN:
                return R.drawable.ambiente_selected_check;
            case BEVER_ELENA_SECOND_GEN:
                return R.drawable.elena_selected_check;
            case BEVER_RGB_LUCI_SECOND_GEN:
                return R.drawable.luci_rgb_selected_check;
            case BEVER_DD20_SECOND_GEN:
                return R.drawable.display_selected_check;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return R.drawable.luci_selected_check;
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return R.drawable.illuxtron_rgbspot_selected_check;
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return R.drawable.aviora_selected_check;
            case BEVER_AVIO_SECOND_GEN:
                return R.drawable.elena_selected_check;
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return R.drawable.luci_selected_check;
            case BEVER_EOS_PIR_SECOND_GEN:
                return R.drawable.luci_selected_check;
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return R.drawable.luci_selected_check;
            case BEVER_MODULE_SECOND_GEN:
                return R.drawable.luci_selected_check;
            case BEVER_REPEATER_SECOND_GEN:
                return R.drawable.luci_selected_check;
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return R.drawable.ambiente_selected_check;
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return R.drawable.luci_selected_check;
            case BEVER_FLO_SECOND_GEN:
                return R.drawable.luci_selected_check;
            case BEVER_LON_SECOND_GEN:
                return R.drawable.luci_selected_check;
            case BEVER_RF03:
                return R.drawable.luci_selected_check;
            case BEVER_LUCI_DEMO_SECOND_GEN:
                return R.drawable.luci_demo_selected_check;
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return R.drawable.ambiente_selected_check;
        }
        // Fallback for a constant without a case: the luci selected check drawable.
        return R.drawable.luci_selected_check;
    }

    /**
     * Returns the drawable ID for the selected state with a cross variant. Families match those in
     * getUnselectedCrossIcon case by case, RGB Ambiente included, which uses luci here.
     */
    public int getSelectedCrossIcon() {
        switch (this) {
            case UNKNOWN:
                return R.drawable.luci_selected_cross;
            case ALL:
                return R.drawable.luci_selected_cross;
            case BEVER_LUCI_FIRST_GEN:
                return R.drawable.luci_selected_cross;
            case BEVER_AMBIENTE_FIRST_GEN:
                return R.drawable.ambiente_selected_cross;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return R.drawable.bridgesingle_selected_cross;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return R.drawable.bridgeio_selected_cross;
            case BEVER_ELENA_FIRST_GEN:
                return R.drawable.elena_selected_cross;
            case BEVER_RGB_LUCI_FIRST_GEN:
                return R.drawable.luci_rgb_selected_cross;
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return R.drawable.leaf_carrier_cross_selected;
            case BEVER_LUCI_SECOND_GEN:
                return R.drawable.luci_selected_cross;
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return R.drawable.bridge_dali_selected_cross;
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return R.drawable.bridgesingle_selected_cross;
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return R.drawable.bridgeio_selected_cross;
            case BEVER_AMBIENTE_SECOND_GEN:
                return R.drawable.ambiente_selected_cross;
            case BEVER_ELENA_SECOND_GEN:
                return R.drawable.elena_selected_cross;
            case BEVER_RGB_LUCI_SECOND_GEN:
                return R.drawable.luci_rgb_selected_cross;
            case BEVER_DD20_SECOND_GEN:
                return R.drawable.display_selected_cross;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return R.drawable.luci_selected_cross;
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return R.drawable.illuxtron_rgbspot_selected_cross;
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return R.drawable.aviora_selected_cross;
            case BEVER_AVIO_SECOND_GEN:
                return R.drawable.elena_selected_cross;
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return R.drawable.luci_selected_cross;
            case BEVER_EOS_PIR_SECOND_GEN:
                return R.drawable.luci_selected_cross;
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return R.drawable.luci_selected_cross;
            case BEVER_MODULE_SECOND_GEN:
                return R.drawable.luci_selected_cross;
            case BEVER_REPEATER_SECOND_GEN:
                return R.drawable.luci_selected_cross;
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return R.drawable.luci_selected_cross;
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return R.drawable.luci_selected_cross;
            case BEVER_FLO_SECOND_GEN:
                return R.drawable.luci_selected_cross;
            case BEVER_LON_SECOND_GEN:
                return R.drawable.luci_selected_cross;
            case BEVER_RF03:
                return R.drawable.luci_selected_cross;
            case BEVER_LUCI_DEMO_SECOND_GEN:
                return R.drawable.luci_demo_selected_cross;
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return R.drawable.ambiente_selected_cross;
        }
        // Fallback for a constant missing from the switch.
        return R.drawable.luci_selected_cross;
    }

    /**
     * Returns the drawable ID for the selected state with a warning variant. Fewer models have a
     * family-specific drawable here than in the check and cross getters, so more of them take the
     * luci warning drawable. Its unselected counterpart is getUnselectedWarningIcon.
     */
    public int getSelectedWarningIcon() {
        switch (this) {
            case UNKNOWN:
                return R.drawable.luci_selected_warning;
            case ALL:
                return R.drawable.luci_selected_warning;
            case BEVER_LUCI_FIRST_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_AMBIENTE_FIRST_GEN:
                return R.drawable.ambiente_selected_warning;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return R.drawable.bridgesingle_selected_warning;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return R.drawable.bridgeio_selected_warning;
            case BEVER_ELENA_FIRST_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_RGB_LUCI_FIRST_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return R.drawable.leaf_carrier_warning_selected;
            case BEVER_LUCI_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return R.drawable.bridgeio_selected_warning;
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return R.drawable.bridgesingle_selected_warning;
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return R.drawable.bridgeio_selected_warning;
            case BEVER_AMBIENTE_SECOND_GEN:
                return R.drawable.ambiente_selected_warning;
            case BEVER_ELENA_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_RGB_LUCI_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_DD20_SECOND_GEN:
                return R.drawable.display_selected_warning;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_AVIO_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_EOS_PIR_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_MODULE_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_REPEATER_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_FLO_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_LON_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_RF03:
                return R.drawable.luci_selected_warning;
            case BEVER_LUCI_DEMO_SECOND_GEN:
                return R.drawable.luci_selected_warning;
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return R.drawable.ambiente_selected_warning;
        }
        // Fallback for a constant missing from the switch: the luci selected warning drawable.
        return R.drawable.luci_selected_warning;
    }

    /**
     * Unselected check variant. For each model it names the same family as getSelectedCheckIcon,
     * so the check mark keeps the model's look when selection toggles.
     */
    public int getUnselectedCheckIcon() {
        switch (this) {
            case UNKNOWN:
                return R.drawable.luci_unselected_check;
            case ALL:
                return R.drawable.luci_unselected_check;
            case BEVER_LUCI_FIRST_GEN:
                return R.drawable.luci_unselected_check;
            case BEVER_AMBIENTE_FIRST_GEN:
                return R.drawable.ambiente_unselected_check;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return R.drawable.bridgesingle_unselected_check;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return R.drawable.bridgeio_unselected_check;
            case BEVER_ELENA_FIRST_GEN:
                return R.drawable.elena_unselected_check;
            case BEVER_RGB_LUCI_FIRST_GEN:
                return R.drawable.luci_rgb_unselected_check;
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return R.drawable.leaf_carrier_check_unselected;
            case BEVER_LUCI_SECOND_GEN:
                return R.drawable.luci_unselected_check;
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return R.drawable.bridge_dali_unselected_check;
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return R.drawable.bridgesingle_unselected_check;
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return R.drawable.bridgeio_unselected_check;
            case BEVER_AMBIENTE_SECOND_GEN:
                return R.drawable.ambiente_unselected_check;
            case BEVER_ELENA_SECOND_GEN:
                return R.drawable.elena_unselected_check;
            case BEVER_RGB_LUCI_SECOND_GEN:
                return R.drawable.luci_rgb_unselected_check;
            case BEVER_DD20_SECOND_GEN:
                return R.drawable.display_unselected_check;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return R.drawable.luci_unselected_check;
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return R.drawable.illuxtron_rgbspot_unselected_check;
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return R.drawable.aviora_unselected_check;
            case BEVER_AVIO_SECOND_GEN:
                return R.drawable.elena_unselected_check;
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return R.drawable.luci_unselected_check;
            case BEVER_EOS_PIR_SECOND_GEN:
                return R.drawable.luci_unselected_check;
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return R.drawable.luci_unselected_check;
            case BEVER_MODULE_SECOND_GEN:
                return R.drawable.luci_unselected_check;
            case BEVER_REPEATER_SECOND_GEN:
                return R.drawable.luci_unselected_check;
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return R.drawable.luci_unselected_check;
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return R.drawable.luci_unselected_check;
            case BEVER_FLO_SECOND_GEN:
                return R.drawable.luci_unselected_check;
            case BEVER_LON_SECOND_GEN:
                return R.drawable.luci_unselected_check;
            case BEVER_RF03:
                return R.drawable.luci_unselected_check;
            case BEVER_LUCI_DEMO_SECOND_GEN:
                return R.drawable.luci_demo_unselected_check;
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return R.drawable.ambiente_unselected_check;
        }
        // Fallback for a constant with no case.
        return R.drawable.luci_unselected_check;
    }

    /**
     * Unselected cross variant, paired case by case with getSelectedCrossIcon. Both give RGB
     * Ambiente the luci drawable and the Leaf carrier its cross_unselected and cross_selected
     * names.
     */
    public int getUnselectedCrossIcon() {
        switch (this) {
            case UNKNOWN:
                return R.drawable.luci_unselected_cross;
            case ALL:
                return R.drawable.luci_unselected_cross;
            case BEVER_LUCI_FIRST_GEN:
                return R.drawable.luci_unselected_cross;
            case BEVER_AMBIENTE_FIRST_GEN:
                return R.drawable.ambiente_unselected_cross;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return R.drawable.bridgesingle_unselected_cross;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return R.drawable.bridgeio_unselected_cross;
            case BEVER_ELENA_FIRST_GEN:
                return R.drawable.elena_unselected_cross;
            case BEVER_RGB_LUCI_FIRST_GEN:
                return R.drawable.luci_rgb_unselected_cross;
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return R.drawable.leaf_carrier_cross_unselected;
            case BEVER_LUCI_SECOND_GEN:
                return R.drawable.luci_unselected_cross;
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return R.drawable.bridge_dali_unselected_cross;
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return R.drawable.bridgesingle_unselected_cross;
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return R.drawable.bridgeio_unselected_cross;
            case BEVER_AMBIENTE_SECOND_GEN:
                return R.drawable.ambiente_unselected_cross;
            case BEVER_ELENA_SECOND_GEN:
                return R.drawable.elena_unselected_cross;
            case BEVER_RGB_LUCI_SECOND_GEN:
                return R.drawable.luci_rgb_unselected_cross;
            case BEVER_DD20_SECOND_GEN:
                return R.drawable.display_unselected_cross;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return R.drawable.luci_unselected_cross;
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return R.drawable.illuxtron_rgbspot_unselected_cross;
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return R.drawable.aviora_unselected_cross;
            case BEVER_AVIO_SECOND_GEN:
                return R.drawable.elena_unselected_cross;
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return R.drawable.luci_unselected_cross;
            case BEVER_EOS_PIR_SECOND_GEN:
                return R.drawable.luci_unselected_cross;
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return R.drawable.luci_unselected_cross;
            case BEVER_MODULE_SECOND_GEN:
                return R.drawable.luci_unselected_cross;
            case BEVER_REPEATER_SECOND_GEN:
                return R.drawable.luci_unselected_cross;
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return R.drawable.luci_unselected_cross;
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return R.drawable.luci_unselected_cross;
            case BEVER_FLO_SECOND_GEN:
                return R.drawable.luci_unselected_cross;
            case BEVER_LON_SECOND_GEN:
                return R.drawable.luci_unselected_cross;
            case BEVER_RF03:
                return R.drawable.luci_unselected_cross;
            case BEVER_LUCI_DEMO_SECOND_GEN:
                return R.drawable.luci_demo_unselected_cross;
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return R.drawable.ambiente_unselected_cross;
        }
        // Fallback for a constant with no case.
        return R.drawable.luci_unselected_cross;
    }

    /**
     * Unselected warning variant, paired case by case with getSelectedWarningIcon. It uses the
     * same family for every model, the Luci demo included, which uses the plain luci warning
     * drawable.
     */
    public int getUnselectedWarningIcon() {
        switch (this) {
            case UNKNOWN:
                return R.drawable.luci_unselected_warning;
            case ALL:
                return R.drawable.luci_unselected_warning;
            case BEVER_LUCI_FIRST_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_AMBIENTE_FIRST_GEN:
                return R.drawable.ambiente_unselected_warning;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return R.drawable.bridgesingle_unselected_warning;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return R.drawable.bridgeio_unselected_warning;
            case BEVER_ELENA_FIRST_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_RGB_LUCI_FIRST_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_LEAF_CARRIER_16LEAF_SECOND_GEN:
                return R.drawable.leaf_carrier_warning_unselected;
            case BEVER_LUCI_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_BRIDGE_DALI_SECOND_GEN:
                return R.drawable.bridgeio_unselected_warning;
            case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
                return R.drawable.bridgesingle_unselected_warning;
            case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
                return R.drawable.bridgeio_unselected_warning;
            case BEVER_AMBIENTE_SECOND_GEN:
                return R.drawable.ambiente_unselected_warning;
            case BEVER_ELENA_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_RGB_LUCI_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_DD20_SECOND_GEN:
                return R.drawable.display_unselected_warning;
            case BEVER_LUCI_HORTI_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_AVIO_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_POWER_SUPPLY_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_EOS_PIR_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_INTERNET_BRIDGE_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_MODULE_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_REPEATER_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_RGB_AMBIENTE_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_DIGITAL_INPUTS_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_FLO_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_LON_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_RF03:
                return R.drawable.luci_unselected_warning;
            case BEVER_LUCI_DEMO_SECOND_GEN:
                return R.drawable.luci_unselected_warning;
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return R.drawable.ambiente_unselected_warning;
        }
        // Fallback for a constant with no case.
        return R.drawable.luci_unselected_warning;
    }

    /**
     * The three multiple-selection getters ignore this and return the same drawable for every
     * constant, so they give one icon regardless of model.
     */
    public int getMultipleSelectedIcon() {
        return R.drawable.multiple_selected;
    }

    public int getMultipleUnselectedIcon() {
        return R.drawable.multiple_unselected;
    }

    public int getMultipleGroupSelectedIcon() {
        return R.drawable.multiple_group_selected;
    }

    /**
     * Returns 1.5 for the three Ambiente constants (first generation, second generation and demo),
     * 1.4 for Aviora, 1.1 for RGB Ledspot, and the final 1.0 for every other constant, RGB
     * Ambiente included.
     */
    public double getSizeFactor() {
        switch (this) {
            case BEVER_AMBIENTE_FIRST_GEN:
            case BEVER_AMBIENTE_SECOND_GEN:
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                return 1.5;
            case ILLUXTRON_AVIORA_SECOND_GEN:
                return 1.4;
            case ILLUXTRON_RGBLEDSPOT_SECOND_GEN:
                return 1.1;
        }
        // Reached by every constant not listed above, so a new model gets 1.0 unless a case is
        // added.
        return 1.0;
    }
}

/*
 * Checks the parameter model by reflection. parameterEnums and collect walk the compiled classes
 * on the test classpath and keep every top-level enum that implements EosParameter; the first test
 * asks each of their constants for its metadata. The second test walks DeviceType: fromIndex must
 * cover a configuration enum exactly, and every setting on the type's descriptor pages must
 * round-trip through its index. The last test pins two ValueConverter edge cases.
 */
package com.bellavex.eosmanager.eos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.manager.items3.Items;

import org.junit.Test;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

/**
 * The parameter enums are the wire layout of every device: the declaration order is the index
 * (getIndex is the ordinal), each constant's size, label, unit and icon come from arrays read by
 * ordinal, and DeviceType.fromIndex maps a stored configuration key back to its parameter.
 */
public class ParameterModelTest {

    @Test
    public void everyParameterEnumGivesEachConstantItsIndexSizeAndCategory() throws Exception {
        List<Class<?>> enums = parameterEnums();
        // A lower bound: a scan that found nothing would let the loop below pass without checking
        // anything.
        assertTrue("parameter enums found: " + enums.size(), enums.size() > 80);
        for (Class<?> type : enums) {
            Object[] constants = type.getEnumConstants();
            // The first constant's category is the one every other constant of the same enum must
            // share.
            EosCategory category = ((EosParameter) constants[0]).getCategory();
            for (Object constant : constants) {
                EosParameter parameter = (EosParameter) constant;
                String name = type.getName() + "." + constant;
                // a short array throws here for the last constants
                assertNotNull(name, parameter.getLabel());
                assertNotNull(name, parameter.getUnit());
                // Called only to make sure it does not throw for any constant.
                parameter.getIconResId();
                int size = parameter.getSize();
                assertTrue(name + " size " + size, size == 1 || size == 2 || size == 4);
                assertEquals(name, ((Enum<?>) constant).ordinal(), parameter.getIndex());
                assertSame(name, category, parameter.getCategory());
            }
        }
    }

    @Test
    public void fromIndexGivesEachTypeItsConfigurationInDeclarationOrder() {
        for (DeviceType type : DeviceType.values()) {
            EosParameter first = type.fromIndex(0);
            // Types with no configuration enum return null and are skipped.
            if (first == null) {
                continue;
            }
            Object[] all = first.getClass().getEnumConstants();
            assertTrue(type + " " + first.getCategory(), first.getCategory() == EosCategory.EOS_CONF
                    || first.getCategory() == EosCategory.DEVICE_CONF);
            for (int i = 0; i < all.length; i++) {
                assertSame(type + " index " + i, all[i], type.fromIndex(i));
                assertEquals(i, type.fromIndex(i).getIndex());
            }
            // One past the last constant must give null, not wrap around or repeat the last one.
            assertNull(type.toString(), type.fromIndex(all.length));

            // a configuration file stores each setting of the type's pages by its index and loads
            // it back through fromIndex, so each must come back as the same setting and width
            List<Items.Item[]> pages = new ArrayList<>();
            pages.add(type.getPrimaryDescriptors());
            pages.add(type.getSecondaryDescriptors());
            pages.add(type.getTertiaryDescriptors());
            pages.add(type.getQuaternaryDescriptors());
            for (Items.Item[] page : pages) {
                // A type may lack some pages, and a page may contain empty slots.
                if (page == null) {
                    continue;
                }
                for (Items.Item item : page) {
                    EosParameter parameter = item == null ? null : item.getParameter();
                    // Only settings of the configuration's category go through fromIndex; info or
                    // stat items on the same page use other indexes.
                    if (parameter != null && parameter.getCategory() == first.getCategory()) {
                        EosParameter loaded = type.fromIndex(parameter.getIndex());
                        String name = type + " page holds " + parameter.getClass().getName() + "." + parameter;
                        assertNotNull(name, loaded);
                        // A page may hold a constant of a different enum class than fromIndex
                        // returns, so name and size are compared rather than identity.
                        assertEquals(name, parameter.toString(), loaded.toString());
                        assertEquals(name, parameter.getSize(), loaded.getSize());
                    }
                }
            }
        }
    }

    @Test
    public void luxLevelsAtTheTopOfTheCurveAndFourByteAveragesConvertWhole() {
        // 779 ends the level table: the top step, not 0 %
        assertEquals(5000, ValueConverter.fromCurveValue(779));
        // Two values of 3,000,000,000 each exceed Integer.MAX_VALUE (2,147,483,647), and their sum
        // of 6,000,000,000 only averages back to 3,000,000,000 if it is held as a long.
        assertEquals(3000000000L, ValueConverter.computeStats(new ArrayList<>(Arrays.asList(3000000000L, 3000000000L))).average);
    }

    private static List<Class<?>> parameterEnums() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        // getResources returns every classpath root that contains this package, for example main
        // classes and test classes separately.
        Enumeration<URL> roots = ParameterModelTest.class.getClassLoader().getResources("com/bellavex/eosmanager/eos");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            // Only directory roots are walked; a root inside a jar is skipped.
            if ("file".equals(root.getProtocol())) {
                collect(new File(root.toURI()), "com.bellavex.eosmanager.eos", found);
            }
        }
        return found;
    }

    private static void collect(File dir, String pkg, List<Class<?>> found) throws Exception {
        File[] files = dir.listFiles();
        // listFiles gives null when dir cannot be listed, which ends this branch quietly.
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                collect(file, pkg + "." + name, found);
            } else if (name.endsWith(".class") && !name.contains("$")) {
                // Removing the six characters of ".class" gives the simple name; false loads the
                // class without running its static initializers.
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false,
                        ParameterModelTest.class.getClassLoader());
                if (type.isEnum() && EosParameter.class.isAssignableFrom(type)) {
                    found.add(type);
                }
            }
        }
    }
}

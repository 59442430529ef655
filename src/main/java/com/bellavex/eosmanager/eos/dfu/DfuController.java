/*
 * Drives user-confirmed firmware updates for devices found by a scan. onDeviceScanned acts only
 * while the app settings status equals 1. It takes the scanned device as the target and calls
 * showFirmwareChoices, which reads update archives from the main listener's DFU directory, parses
 * part versions, product and reset options from each file name, and shows a pick dialog followed
 * by a YES/NO confirmation. YES resolves the file through setFirmwareFile and hands address, name
 * and file to the Nordic DfuServiceInitiator, which runs DfuService. The dialog buttons and the
 * abort and error callbacks share deviceAddress, skippedAddress and lastDeviceAddress to decide
 * which later scans are acted on.
 */
package com.bellavex.eosmanager.eos.dfu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.bellavex.eosmanager.eos.EosConnectionManager;

import java.io.File;
import java.util.ArrayList;

import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Runs firmware updates for devices found while scanning in DFU mode. An empty deviceAddress means
 * no device is being handled. A non-empty one blocks further scans until a cancel, an abort, an
 * error or a missing update file clears it.
 */
public class DfuController {
    /**
     * Source of the DFU folder, the storage path parts and the settings status checked in
     * onDeviceScanned.
     */
    private EosConnectionManager deviceManager;
    /**
     * Context for the dialogs, toasts, the notification channel and starting the service.
     */
    private Activity activity;

    private String deviceAddress = "";
    /**
     * Name reported by the scan for the target; startDfu does nothing while it is empty.
     */
    private String deviceName = "";

    /**
     * Address whose pick dialog was cancelled, which onDeviceScanned ignores. Only the latest
     * cancel is remembered, so cancelling device B makes device A eligible again.
     */
    private String skippedAddress = "";
    private Uri fileUri;
    private String filePath;
    /**
     * Target for which the missing-file toast was last shown. It starts null, so the first
     * empty-folder result always toasts. Example: device A scanned again and again with no valid
     * file toasts once, because each later pass finds lastDeviceAddress already equal to A.
     */
    private String lastDeviceAddress;

    private boolean bootloaderMode = false;
    private boolean dfuStarted = false;

    public void setBootloaderMode(boolean bootloaderMode) {
        this.bootloaderMode = bootloaderMode;
    }

    public void setDfuStarted(boolean dfuStarted) {
        this.dfuStarted = dfuStarted;
    }

    public DfuController(Activity activity, EosConnectionManager deviceManager) {
        this.activity = activity;
        this.deviceManager = deviceManager;
    }

    /**
     * Builds the dialog label: each parsed part adds a segment with a leading space, then the
     * product and reset options go in parentheses. noDataReset wins over resetAll, which wins over
     * the three separate flags. Example: application 2.5 for EOS PIR with resetconf gives "
     * Application v2.5 ( EOS PIR, Reset conf )".
     */
    private String describeFirmware(FirmwareFile fm) {
        String firmwareName = "";
        if (fm.hasApplication) {
            firmwareName = firmwareName + " Application v" + fm.appMajor + "." + fm.appMinor;
        }
        if (fm.hasBootloader) {
            firmwareName = firmwareName + " Bootloader v" + fm.bootloaderMajor + "." + fm.bootloaderMinor;
        }
        if (fm.hasSoftdevice) {
            firmwareName = firmwareName + " Softdevice v" + fm.softdeviceMajor + "." + fm.softdeviceMinor;
        }
        firmwareName = firmwareName + " ( " + fm.productName;

        if (fm.noDataReset) {
            firmwareName = firmwareName + ", No data reset";
        } else if (fm.resetAll) {
            firmwareName = firmwareName + ", Reset all";
        } else {
            if (fm.resetConfig) {
                firmwareName = firmwareName + ", Reset conf";
            }
            if (fm.resetInfo) {
                firmwareName = firmwareName + ", Reset info";
            }
            if (fm.resetStats) {
                firmwareName = firmwareName + ", Reset stat";
            }
        }
        firmwareName = firmwareName + " )";
        return firmwareName;

    }

    /**
     * Called only from onDeviceScanned; it either reports that no file fits and frees the target,
     * or opens the pick dialog.
     */
    private void showFirmwareChoices() {
        final ArrayList<FirmwareFile> firmwareFiles = new ArrayList<>();
        // File.list returns null when the path is not a directory or cannot be read; that case
        // clears deviceAddress in the final else, so scanning can pick a target again.
        if (deviceManager.getMainListener().dfuDirectory != null && deviceManager.getMainListener().dfuDirectory.list() != null) {
            for (String fileName : deviceManager.getMainListener().dfuDirectory.list()) {
                // A FirmwareFile is built for every entry but kept only if at least one part
                // version parses.
                FirmwareFile firmwareFile = new FirmwareFile();
                String productName;
                firmwareFile.fileName = fileName;
                // Only names containing both "update" and ".zip" are parsed; any other entry keeps
                // all its has flags false and is dropped below.
                if (fileName.contains("update") && fileName.contains(".zip")) {
                    int minorFirmwareVer = -1;
                    int firmwareVer = -1;
                    // Version strings are shared by the application, softdevice and bootloader parts
                    String majorVer = "";
                    String minorVer = "";
                    if (fileName.contains("-a-")) {
                        // Major is the text after "a-" up to the next '-'; minor runs to the
                        // following '-' or, when there is none, to the first '.' in the name.
                        // Example: "update-a-2-5.zip" gives applicationIndex 7, dot1 10, dot2 -1
                        // and dot3 12, so major is "2" and minor is "5".
                        int applicationIndex = fileName.indexOf("a-");
                        int dot1 = fileName.indexOf("-", applicationIndex + 2);
                        int dot2 = fileName.indexOf("-", dot1 + 1);
                        int dot3 = fileName.indexOf(".");
                        if (dot1 != -1) {
                            majorVer = fileName.substring(applicationIndex + 2, dot1);
                        }
                        if (dot2 != -1) {
                            minorVer = fileName.substring(dot1 + 1, dot2);
                        } else if (dot3 != -1) {
                            minorVer = fileName.substring(dot1 + 1, dot3);

                        }
                        // Both texts must be non-empty; a non-numeric one throws, is printed, and
                        // leaves hasApplication false.
                        if (!majorVer.equals("") && !minorVer.equals("")) {
                            try {
                                firmwareVer = Integer.parseInt(majorVer);
                                minorFirmwareVer = Integer.parseInt(minorVer);

                                firmwareFile.appMajor = firmwareVer;
                                firmwareFile.appMinor = minorFirmwareVer;
                                firmwareFile.hasApplication = true;

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (fileName.contains("-s-")) {
                        // The +1 moves from the leading '-' to 's', so the +2 below skips "s-"
                        // just as for the application part. Example: "update-s-6-1.zip" gives
                        // softdeviceIndex 7, dot1 10 and dot3 12, so major is "6" and minor is
                        // "1".
                        int softdeviceIndex = fileName.indexOf("-s-") + 1;
                        int dot1 = fileName.indexOf("-", softdeviceIndex + 2);
                        int dot2 = fileName.indexOf("-", dot1 + 1);
                        int dot3 = fileName.indexOf(".");
                        if (dot1 != -1) {
                            majorVer = fileName.substring(softdeviceIndex + 2, dot1);
                        }
                        if (dot2 != -1) {
                            minorVer = fileName.substring(dot1 + 1, dot2);
                        } else if (dot3 != -1) {
                            minorVer = fileName.substring(dot1 + 1, dot3);

                        }
                        if (!majorVer.equals("") && !minorVer.equals("")) {
                            try {
                                firmwareVer = Integer.parseInt(majorVer);
                                minorFirmwareVer = Integer.parseInt(minorVer);

                                firmwareFile.softdeviceMajor = firmwareVer;
                                firmwareFile.softdeviceMinor = minorFirmwareVer;
                                firmwareFile.hasSoftdevice = true;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (fileName.contains("-b-")) {
                        // Same layout as the softdevice part, keyed on "-b-".
                        int bootloaderIndex = fileName.indexOf("-b-") + 1;
                        int dot1 = fileName.indexOf("-", bootloaderIndex + 2);
                        int dot2 = fileName.indexOf("-", dot1 + 1);
                        int dot3 = fileName.indexOf(".");
                        if (dot1 != -1) {
                            majorVer = fileName.substring(bootloaderIndex + 2, dot1);
                        }
                        if (dot2 != -1) {
                            minorVer = fileName.substring(dot1 + 1, dot2);
                        } else if (dot3 != -1) {
                            minorVer = fileName.substring(dot1 + 1, dot3);

                        }
                        if (!majorVer.equals("") && !minorVer.equals("")) {
                            try {
                                firmwareVer = Integer.parseInt(majorVer);
                                minorFirmwareVer = Integer.parseInt(minorVer);

                                firmwareFile.bootloaderMajor = firmwareVer;
                                firmwareFile.bootloaderMinor = minorFirmwareVer;
                                firmwareFile.hasBootloader = true;

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Product checks run in sequence and a later match overwrites an earlier one;
                    // a name that matches none keeps "UnknownType". The "first" marker picks the
                    // EOS1 label of each pair, and a name holding both "lc02" and "module" ends up
                    // as "EOS Module".
                    if (fileName.contains("lc02") && fileName.contains("rev3")) {
                        productName = "Luci EOS Old Rev3";
                        firmwareFile.productName = productName;
                    } else if (fileName.contains("lc02") && fileName.contains("rev9")) {
                        productName = "Luci EOS Old Rev9";
                        firmwareFile.productName = productName;
                    } else if (fileName.contains("lc02") && fileName.contains("first")) {
                        productName = "Luci EOS1";
                        firmwareFile.productName = productName;
                    } else if (fileName.contains("lc02")) {
                        productName = "Luci EOS2";
                        firmwareFile.productName = productName;
                    }
                    // "plb" also matches inside "plbstreet", so street-light names are excluded
                    // here and labelled by the next block.
                    if (fileName.contains("ac01") && fileName.contains("plb") && !fileName.contains("plbstreet") && fileName.contains("first")) {
                        productName = "Ambiente EOS1";
                        firmwareFile.productName = productName;
                    } else if (fileName.contains("ac01") && fileName.contains("plb") && !fileName.contains("plbstreet")) {
                        productName = "Ambiente EOS2";
                        firmwareFile.productName = productName;
                    }
                    if (fileName.contains("ac01") && fileName.contains("plbstreet") && fileName.contains("first")) {
                        productName = "Ambiente EOS1 StreetLight";
                        firmwareFile.productName = productName;
                    } else if (fileName.contains("ac01") && fileName.contains("plbstreet")) {
                        productName = "Ambiente EOS2 StreetLight";
                        firmwareFile.productName = productName;
                    }
                    if (fileName.contains("ac01") && fileName.contains("only") && fileName.contains("first")) {
                        productName = "EOS1 Bridge SingleIn";
                        firmwareFile.productName = productName;
                    } else if (fileName.contains("ac01") && fileName.contains("only")) {
                        productName = "EOS2 Bridge SingleIn";
                        firmwareFile.productName = productName;
                    }
                    if (fileName.contains("ac01") && fileName.contains("eb01") && fileName.contains("first")) {
                        productName = "EOS1 IO Bridge";
                        firmwareFile.productName = productName;
                    } else if (fileName.contains("ac01") && fileName.contains("eb01")) {
                        productName = "EOS2 IO Bridge";
                        firmwareFile.productName = productName;
                    }
                    if (fileName.contains("leaf16")) {
                        productName = "LeafCarrier 16";
                        firmwareFile.productName = productName;
                    }
                    if (fileName.contains("dali")) {
                        productName = "Dali Bridge";
                        firmwareFile.productName = productName;
                    }
                    if (fileName.contains("supply")) {
                        productName = "EOS Power Supply";
                        firmwareFile.productName = productName;
                    }
                    if (fileName.contains("pir")) {
                        productName = "EOS PIR";
                        firmwareFile.productName = productName;
                    }
                    if (fileName.contains("module")) {
                        productName = "EOS Module";
                        firmwareFile.productName = productName;
                    }
                    if (fileName.contains("avio")) {
                        productName = "Avio";
                        firmwareFile.productName = productName;
                    }
                    if (fileName.contains("rf03")) {
                        productName = "RF03";
                        firmwareFile.productName = productName;
                    }
                    // Reset markers are recorded independently; describeFirmware decides which of
                    // them are shown.
                    if (fileName.contains("noreset")) {
                        firmwareFile.noDataReset = true;
                    }

                    if (fileName.contains("resetall")) {
                        firmwareFile.resetAll = true;
                    }
                    if (fileName.contains("resetconf")) {
                        firmwareFile.resetConfig = true;
                    }
                    if (fileName.contains("resetinfo")) {
                        firmwareFile.resetInfo = true;
                    }
                    if (fileName.contains("resetstat")) {
                        firmwareFile.resetStats = true;
                    }
                }
                // Keeps only entries with at least one parsed part, so a matching name whose
                // versions don't parse never reaches the dialog.
                if (firmwareFile.hasApplication || firmwareFile.hasBootloader || firmwareFile.hasSoftdevice) {
                    firmwareFiles.add(firmwareFile);
                }
            }

            if (firmwareFiles.size() == 0) {
                if (!deviceAddress.equals(lastDeviceAddress)) {
                    Toast.makeText(activity, "Please place correct DFU file in EOS Manager DFU folder", Toast.LENGTH_SHORT).show();
                    lastDeviceAddress = deviceAddress;
                }
                // Frees the target, so the next scan of any device, this one included, runs the
                // check again.
                deviceAddress = "";
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                // set title
                alertDialogBuilder.setTitle("Select Update file: ");

                // Rows are added in firmwareFiles order, so the dialog's which index maps straight
                // back to the chosen file.
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
                for (int i = 0; i < firmwareFiles.size(); i++) {
                    String fwName = describeFirmware(firmwareFiles.get(i));
                    arrayAdapter.add("Update to: " + fwName);
                }

                // Cancel stores the device in skippedAddress before freeing the target, so
                // repeated scans of it no longer reopen the dialog.
                alertDialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(activity, "Cancelling DFU process", Toast.LENGTH_SHORT).show();
                        skippedAddress = deviceAddress;
                        deviceAddress = "";
                        dialog.dismiss();
                    }
                });

                alertDialogBuilder
                        .setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        final FirmwareFile selected = firmwareFiles.get(which);
                                        if (selected != null) {

                                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                                            // set title
                                            alertDialogBuilder.setTitle("Confirm");

                                            // set dialog message

                                            alertDialogBuilder.setMessage("Are you sure to update to " + describeFirmware(selected) + "?");
                                            // YES leaves deviceAddress set, so onDeviceScanned
                                            // ignores further scans while the update runs;
                                            // onDfuAborted or onDfuError clear it.
                                            alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog2, int which2) {
                                                    // startDfu reads the path set here together with
                                                    // deviceAddress and deviceName.
                                                    setFirmwareFile(selected.fileName);
                                                    startDfu();
                                                    dialog2.dismiss();

                                                }
                                            });
                                            alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog2, int which2) {
                                                    // NO frees the target without setting
                                                    // skippedAddress, so the same device is offered
                                                    // again on its next scan.
                                                    deviceAddress = "";
                                                    Toast.makeText(activity, "Cancelling DFU process", Toast.LENGTH_SHORT).show();
                                                    dialog2.dismiss();
                                                }
                                            });
                                            // Not cancelable: dismissing with back or an outside
                                            // tap would run neither button handler and leave
                                            // deviceAddress set, which blocks every later scan.
                                            alertDialogBuilder.setCancelable(false);
                                            AlertDialog alertDialog = alertDialogBuilder.create();

                                            alertDialog.show();
                                        }
                                    }
                                }

                        );

                // Same reason for the pick dialog: its cancel button is what clears the target.
                alertDialogBuilder.setCancelable(false);
                try {
                    // Exceptions from show are printed and not rethrown.
                    alertDialogBuilder.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            deviceAddress = "";
        }

    }

    /**
     * Parsed description of one update archive. The has flags tell which version pairs hold valid
     * numbers, and the reset flags mirror markers in the name.
     */
    private class FirmwareFile {
        String fileName;
        int softdeviceMajor;
        int softdeviceMinor;
        int bootloaderMajor;
        int bootloaderMinor;
        int appMajor;
        int appMinor;
        boolean hasSoftdevice = false;
        boolean hasBootloader = false;
        boolean hasApplication = false;
        String productName = "UnknownType";
        boolean noDataReset = false;
        boolean resetAll = false;
        boolean resetConfig = false;
        boolean resetInfo = false;
        boolean resetStats = false;

    }


    /**
     * Does nothing unless a device address and a file are set and the device name is not empty. setFirmwareFile
     * fills exactly one of filePath and fileUri.
     */
    private void startDfu() {
        if (!deviceAddress.equals("")&&!"".equals(deviceName)&&(filePath != null || fileUri != null)){
            final DfuServiceInitiator starter = new DfuServiceInitiator(deviceAddress)
                    .setDeviceName(deviceName)
                    .setKeepBond(false);

            // After setFirmwareFile resolves a file URI, fileUri is null, so the library gets the
            // plain path here.
            starter.setZip(fileUri, filePath);

            // The service posts its foreground notification on the library's "dfu" channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DfuServiceInitiator.createDfuNotificationChannel(activity);
            }
            // DfuService is this app's DfuBaseService subclass.
            starter.start(activity, DfuService.class);
            Toast.makeText(activity, "Starting DFU. Please wait.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Joins storageRootPath, dfuPathPrefix and the name by plain concatenation, so any separators
     * must come from those two values. Uri.fromFile yields a "file" URI, so this call sets
     * filePath, clears fileUri and returns true.
     */
    private boolean setFirmwareFile(String fileName) {
        final Uri uri = Uri.fromFile(new File(deviceManager.getMainListener().storageRootPath + deviceManager.getMainListener().dfuPathPrefix + fileName));
        if (uri.getScheme().equals("file")) {
            filePath = uri.getPath();
            fileUri = null;
            return true;
        } else if (uri.getScheme().equals("content")) {
            filePath = null;
            fileUri = uri;
            return true;
        }
        return false;
    }

    /**
     * The parameter shadows the field, hence this.deviceAddress; the reported address is not
     * compared with the current target. skippedAddress is left as it is, so the device can be
     * picked again on its next scan.
     */
    public void onDfuAborted(String deviceAddress) {
        this.deviceAddress = "";
        Toast.makeText(activity, "Stopping DFU process", Toast.LENGTH_SHORT).show();
    }

    /**
     * Frees the target like an abort and shows the library's message, error code and type in a
     * long toast.
     */
    public void onDfuError(String deviceAddress, int error, int errorType, String message) {
        this.deviceAddress = "";

        Toast.makeText(activity, "Stopping failed DFU process: " + message + " ( " + deviceAddress + ", " + error + ", " + errorType + ")", Toast.LENGTH_LONG).show();
    }

    /**
     * Acts only when the settings status equals 1, no target is held and the device is not the
     * skipped one. It then takes the scanned address and name and opens the selection flow.
     */
    public void onDeviceScanned(ScanResult result) {
        if (deviceManager.getAppSettings().status != 1) {
            return;
        }
        if (deviceAddress.equals("")) {
            if (!skippedAddress.equals(result.getDevice().getAddress())) {
                deviceAddress = result.getDevice().getAddress();
                deviceName = result.getDevice().getName();
                showFirmwareChoices();

            }
        }
    }
}

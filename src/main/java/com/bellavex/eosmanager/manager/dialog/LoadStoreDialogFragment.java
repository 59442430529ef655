/*
 * Exports device configuration values from the EOS network to an XML file in the app's conf
 * directory, and imports such a file to upload its values back to matching devices. onCreateDialog
 * builds the view and stores the activity and a DeviceConfig instance that every other method
 * relies on, so it must run first. The store button runs storeConfig, which turns the chosen
 * descriptor tiers of each device into DeviceConfig records and writes them. The load button runs
 * pickConfigFile, whose picker result reaches onActivityResult; after confirmation, uploadDevices
 * sends one file record at a time. uploadListener's onComplete then advances to the next record,
 * using the currentIndex and uploadData fields that uploadDevices sets.
 */
package com.bellavex.eosmanager.manager.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.packages.ConfigSupport;
import com.bellavex.eosmanager.eos.upload.UploadManager;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.items3.Items;
import com.bellavex.eosmanager.manager.misc.DeviceConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class LoadStoreDialogFragment extends DialogFragment {

    /**
     * Host activity, set in onCreateDialog; it supplies the network, device list, storage
     * directory and content resolver used throughout.
     */
    private EosManagerMainActivity activity;
    /**
     * A single DeviceConfig used both to serialize records in storeConfig and to parse a picked
     * file in onActivityResult.
     */
    private DeviceConfig xmlWriter;
    private CheckBox loadSelectedCheck, basicCheck, advancedCheck, expertCheck, serviceCheck,
        selectedDevicesCheck;
    private EditText filenameInput;
    private Button loadButton, storeButton;
    /**
     * Position of the file record currently being uploaded; uploadDevices sets it before starting
     * an upload so onComplete can resume at currentIndex + 1.
     */
    private int currentIndex = 0;
    /**
     * Parsed records of the file being uploaded, kept so the listener callback can pass the same
     * list back to uploadDevices.
     */
    private ArrayList<DeviceConfig.Device> uploadData;

    /**
     * The picker is launched only when both storage permissions are already granted; nothing here
     * requests them, the user only gets a toast otherwise.
     */
    private void pickConfigFile() {
        ArrayList<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissions.isEmpty()) {
            Intent fileintent = new Intent();
            fileintent.setType("text/xml");
            fileintent.setAction(Intent.ACTION_GET_CONTENT);
            fileintent.addCategory(Intent.CATEGORY_OPENABLE);
            // Request code 1 must match the check in onActivityResult, which is where the picked
            // XML file is handled.
            startActivityForResult(fileintent, 1);
        } else {
            Toast.makeText(activity,
                "Permission to access external storage not granted. Restart BeverApp and grant access to use this functionality",
                Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used when a store is abandoned: the FileOutputStream constructor has already created or
     * truncated the file, so it is closed (logging any close error) and then deleted.
     */
    private void discardOutput(FileOutputStream stream, File file) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                Log.e("LoadStoreDialogFragment", e.toString());
            }
        }
        file.delete();
    }

    /**
     * Drives the sequential upload; only onComplete and onFailed act, while progress and
     * already-running callbacks are ignored.
     */
    private UploadManager.UploadListener uploadListener = new UploadManager.UploadListener() {

        @Override
        public void onProgress(Device device, int progress, int total) {

        }

        @Override
        public void onComplete(ArrayList<Device> devices) {
            Toast.makeText(activity, "Uploading config file completed", Toast.LENGTH_SHORT).show();
            // Chains to the next record; once the index passes the end, uploadDevices shows the
            // finish toast instead of uploading.
            uploadDevices(uploadData, currentIndex + 1);
        }

        @Override
        public void onFailed(ArrayList<Long> failedIds) {
            // Stops the chain: uploadDevices is not called again, so later records are not
            // uploaded, and pressing OK dismisses this fragment.
            AlertDialog.Builder uploadDialogBuilder = new AlertDialog.Builder(activity);
            AlertDialog uploadFailDialog = uploadDialogBuilder.create();
            uploadFailDialog.setTitle("Uploading failed");
            uploadFailDialog.setMessage("Please select the config file again to retry uploading");
            uploadFailDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dismiss();
                    }
                });
            uploadFailDialog.show();
        }

        @Override
        public void onAlreadyRunning() {

        }
    };

    /**
     * Handles the record at index and either starts one upload or moves straight on to the next
     * index. For example, with three records it is called with 0, 1 and 2, and the call with index
     * 3 only shows the finish toast.
     */
    private void uploadDevices(final ArrayList<DeviceConfig.Device> data, int index) {
        if (data.size() <= index) {
            Toast.makeText(activity, "Finish checking all devices.", Toast.LENGTH_SHORT).show();
        } else {
            currentIndex = index;
            uploadData = data;
            DeviceConfig.Device dataDevice = data.get(index);

            final ArrayList<EosParameter> parameters = new ArrayList<>();
            final ArrayList<Long> values = new ArrayList<>();

            // A record's type is resolved only when both its device type code and its company id
            // match a DeviceType and its brand; the first match wins, otherwise the record is
            // skipped.
            DeviceType deviceType = DeviceType.UNKNOWN;
            for (DeviceType type : DeviceType.values()) {
                if (type.getCode() == dataDevice.deviceType
                    && type.getBrand().getCode() == dataDevice.companyId) {
                    deviceType = type;
                    break;
                }
            }
            if (deviceType == DeviceType.UNKNOWN) {
                // Device type not recognised
                Toast.makeText(activity, "Unknown device type for device " + dataDevice.uniqueId,
                    Toast.LENGTH_SHORT).show();
                // Skipping recurses synchronously with the next index instead of waiting for a
                // listener callback.
                uploadDevices(data, currentIndex + 1);
                return;
            }

            boolean allowedForAll;

            ArrayList<Device> devices = new ArrayList<>();

            // Candidate devices come from the selection or from the whole list, depending on the
            // load checkbox.
            if (loadSelectedCheck.isChecked()) {
                devices = activity.getEosNetwork().getDeviceList().getSelectedDevices();
            } else {
                devices = activity.getEosNetwork().getDeviceList().getAllDevices();
            }

            ArrayList<Device> matchDevices = new ArrayList<>();
            // A non-zero uniqueId targets at most one device (the first with that id); 0 acts as a
            // wildcard for every candidate of the resolved type. For example, a record with id 0
            // and three candidates of that type yields three matched devices.
            if (dataDevice.uniqueId != 0) {
                for (Device device : devices) {
                    if (device.getUniqueId() == dataDevice.uniqueId) {
                        matchDevices.add(device);
                        break;
                    }
                }
            } else {
                for (Device device : devices) {
                    if (device.getDeviceType() == deviceType) {
                        matchDevices.add(device);
                    }
                }
            }

            // A key is kept only if fromIndex maps it to a parameter and every matched device
            // supports that parameter; one unsupported device drops it for all. parameters and
            // values are appended together, so they stay aligned by index.
            for (DeviceConfig.ConfEntry confEntry : dataDevice.confs) {
                allowedForAll = true;
                EosParameter parameter = deviceType.fromIndex((int) confEntry.key);
                if (parameter != null) {
                    for (Device device : matchDevices) {
                        if (!ConfigSupport.isConfigSupported(device, parameter)) {
                            allowedForAll = false;
                            break;
                        }
                    }
                    if (allowedForAll) {
                        parameters.add(parameter);
                        values.add(confEntry.value);
                    }
                }
            }
            // No usable parameters or no target devices: nothing is uploaded and the chain
            // continues at the next record.
            if (parameters.size() == 0 || matchDevices.size() == 0) {
                Toast.makeText(activity,
                    "Device with id " + dataDevice.uniqueId + " is skipped",
                    Toast.LENGTH_SHORT).show();
                uploadDevices(data, currentIndex + 1);
            } else {
                // The result arrives later through uploadListener, which either continues with the
                // next record or stops.
                activity.getEosNetwork().getUploadManager()
                    .start(matchDevices, parameters, values, uploadListener, activity,
                        activity.getEosNetwork());
            }
        }
    }

    /**
     * Writes the selected devices' values for the checked tiers to conf/<name>.xml, asking the
     * user first when some values are not available.
     */
    private void storeConfig() {
        String storeFilename = filenameInput.getText().toString();
        // Every ".xml" occurrence is removed and one suffix is added back, e.g. "site.xml" becomes
        // "site" and then "site.xml", while "a.xml.b" becomes "a.b.xml".
        if (storeFilename.contains(".xml")) {
            storeFilename = storeFilename.replace(".xml", "");
        }
        // An empty name is rejected before any file is created.
        if (!storeFilename.equals("")) {
            File dir = activity.getStorage().confDirectory;
            final File output = new File(dir + "/" + storeFilename + ".xml");
            FileOutputStream outputStream = null;
            try {
                // Opening the stream creates or truncates the file right away, which is why every
                // later path that abandons the store calls discardOutput.
                outputStream = new FileOutputStream(output);
            } catch (FileNotFoundException e) {
                Log.e("FileNotFoundException", e.toString());
            }

            ArrayList<Device> devices = new ArrayList<>();

            // Which devices are exported depends on the selected-devices checkbox, independently
            // of the load checkbox.
            if (selectedDevicesCheck.isChecked()) {
                devices = activity.getEosNetwork().getDeviceList().getSelectedDevices();
            } else {
                devices = activity.getEosNetwork().getDeviceList().getAllDevices();
            }

            if (devices.size() != 0) {
                ArrayList<DeviceConfig.Device> deviceList = new ArrayList<>();
                boolean isDataComplete;
                boolean incompleteData = false;
                ArrayList<Device> incompleteDevices = new ArrayList<>();

                for (Device device : devices) {
                    isDataComplete = true;
                    DeviceConfig.Device deviceForFile = new DeviceConfig.Device();
                    deviceForFile.uniqueId = device.getUniqueId();
                    deviceForFile.companyId = device.getDeviceType().getBrand().getCode();
                    deviceForFile.deviceType = device.getDeviceType().getCode();
                    deviceForFile.confs = new ArrayList<>();
                    // The four passes map to the basic, advanced, expert and service descriptor
                    // tiers; an unchecked tier leaves items null and is skipped.
                    for (int ii = 0; ii < 4; ii++) {
                        Items.Item[] items = null;
                        DeviceConfig.ConfEntry confEntry;
                        if (ii == 0 && basicCheck.isChecked()) {
                            items = device.getDeviceType().getPrimaryDescriptors();
                        }
                        if (ii == 1 && advancedCheck.isChecked()) {
                            items = device.getDeviceType().getSecondaryDescriptors();
                        }
                        if (ii == 2 && expertCheck.isChecked()) {
                            items = device.getDeviceType().getTertiaryDescriptors();
                        }
                        if (ii == 3 && serviceCheck.isChecked()) {
                            items = device.getDeviceType().getQuaternaryDescriptors();
                        }
                        if (items != null) {
                            for (int i = 0; i < items.length; i++) {
                                // Only item types other than no-view and header items are stored
                                // as config entries, and only the type's own parameters: the key
                                // is an index that loading maps back through the device type.
                                if (items[i].getItemType() != Items.ItemType.NO_VIEW_ITEM
                                    && items[i].getItemType() != Items.ItemType.HEADER_ITEM
                                    && device.getDeviceType().fromIndex(items[i].getFlags()) == items[i].getParameter()) {
                                    confEntry = new DeviceConfig.ConfEntry();
                                    confEntry.key = items[i].getFlags();
                                    confEntry.value = device.getValue(items[i].getParameter());
                                    // Long.MAX_VALUE is treated as "value not available": the
                                    // entry is left out and the device is marked incomplete, but
                                    // the device is still written with its other entries.
                                    if (confEntry.value != Long.MAX_VALUE) {
                                        deviceForFile.confs.add(confEntry);
                                    } else {
                                        // Device parameter value not found
                                        isDataComplete = false;
                                    }
                                }
                            }
                        }
                    }
                    if (!isDataComplete) {
                        incompleteData = true;
                        incompleteDevices.add(device);
                    }

                    // A device is added even when no entries were collected for it, so its record
                    // appears with an empty list.
                    deviceList.add(deviceForFile);
                }
                // With missing values the stream stays open until the user decides: Continue
                // writes the available data and dismisses the fragment, Cancel deletes the file
                // and closes only the alert, leaving this dialog open.
                if (incompleteData) {
                    final FileOutputStream outputStore = outputStream;
                    final ArrayList<DeviceConfig.Device> deviceListStore = deviceList;
                    AlertDialog.Builder incompleteDataBuilder = new AlertDialog.Builder(activity);
                    AlertDialog incompleteDataDialog = incompleteDataBuilder.create();
                    incompleteDataDialog.setTitle("Incomplete data");
                    String message =
                        "The following devices do not have all data downloaded:" + "\n";
                    for (Device device : incompleteDevices) {
                        message += device.getUniqueId() + "\n";
                    }
                    message +=
                        "\nContinue to only store available data. "
                            + "\nCancel to get data first.";
                    incompleteDataDialog.setMessage(message);
                    incompleteDataDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Continue",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // A failed write is only logged; the fragment is dismissed either
                                // way.
                                if (xmlWriter.write(outputStore, deviceListStore)) {
                                } else {
                                    Log.e("LoadStoreDialogFragment", "Failed xml serialization");
                                }
                                dismiss();
                            }
                        });
                    incompleteDataDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                discardOutput(outputStore, output);
                                dialogInterface.dismiss();
                            }
                        });
                    incompleteDataDialog.show();
                } else {
                    // All values present: the file is written at once and the fragment dismissed,
                    // with a toast only when writing succeeds.
                    if (xmlWriter.write(outputStream, deviceList)) {
                        Toast.makeText(activity,
                            "Config file succesfully stored to "
                                + "the EOSManager/files/conf folder", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("LoadStoreDialogFragment", "Failed xml serialization");
                    }
                    dismiss();
                }
            } else {
                // No devices to export, so the file that was just created is removed.
                discardOutput(outputStream, output);
                Toast.makeText(activity, "Please select one or more devices", Toast.LENGTH_SHORT)
                    .show();
            }
        } else {
            Toast.makeText(activity, "Please fill in correct filename", Toast.LENGTH_SHORT)
                .show();
        }
    }

    /**
     * Handles the picker started in pickConfigFile: parses the chosen file, reports when it holds
     * no records, and otherwise asks for confirmation before starting uploadDevices at index 0.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                Uri uri = data.getData();
                InputStream inputStream = activity.getContentResolver().openInputStream(uri);
                final ArrayList<DeviceConfig.Device> devices = xmlWriter.parse(inputStream);
                // Set when any record has uniqueId 0, the wildcard that uploadDevices applies to
                // every device of a type, which changes the confirmation wording.
                boolean gotAll = false;
                if (devices == null || devices.size() == 0) {

                    // Show dialog: no devices affected
                    AlertDialog.Builder notfoundBuilder = new AlertDialog.Builder(activity);
                    AlertDialog notfound = notfoundBuilder.create();
                    notfound.setTitle("No devices affected");
                    notfound.setMessage("This .xml file does not contain any of your devices");
                    notfound.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    notfound.show();
                    return;
                } else {
                    String deviceids = "";
                    for (DeviceConfig.Device dev : devices) {
                        if (dev.uniqueId == 0) {
                            gotAll = true;
                        }
                        // The first record's id is always listed; later ids are filtered only when
                        // loading to selected devices. For example, records 5, 7 and 9 with only 9
                        // selected and available give "5, 9".
                        if (deviceids.equals("")) {
                            deviceids = Long.toString(dev.uniqueId);
                        } else if (loadSelectedCheck.isChecked()) {
                            // This filter shapes only the message; uploadDevices does its own
                            // device matching.
                            if (activity.getEosNetwork().getDeviceList().getDevice(dev.uniqueId) != null
                                && activity.getEosNetwork().getDeviceList().getDevice(dev.uniqueId).isSelected()
                                && activity.getEosNetwork().getDeviceList().getDevice(dev.uniqueId).isAvailable()) {
                                deviceids += ", " + Long.toString(dev.uniqueId);
                            }
                        } else {
                            deviceids += ", " + Long.toString(dev.uniqueId);
                        }
                    }

                    AlertDialog.Builder confirmloadBuilder = new AlertDialog.Builder(activity);
                    AlertDialog confirmloadDialog = confirmloadBuilder.create();
                    confirmloadDialog.setTitle("Confirm loading");
                    String confirmMessage =
                        "Are you sure to preload settings for devices: \n" + deviceids;
                    if (gotAll && loadSelectedCheck.isChecked()) {
                        confirmMessage =
                            "Are you sure to upload settings to all SELECTED devices?";
                    } else if (gotAll && !loadSelectedCheck.isChecked()) {
                        confirmMessage = "Are you sure to upload settings to ALL devices?";
                    }
                    confirmloadDialog.setMessage(confirmMessage);
                    confirmloadDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Upload",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Starts the chain at the first record; later records follow
                                // through uploadListener.
                                uploadDevices(devices, 0);
                            }
                        });
                    confirmloadDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    confirmloadDialog.show();
                }
            } catch (Exception e) {
            }
        }
        // Runs for every result, including a cancelled pick; the alerts above are built on the
        // activity, not on this fragment's dialog.
        dismiss();
    }

    /**
     * Builds the non-cancelable dialog, wires the buttons and sets the checkbox defaults from the
     * access settings.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.load_store_dialog, null);
        builder.setView(view);
        builder.setCancelable(false);
        // The empty listener is enough because an AlertDialog button dismisses its dialog after
        // the click.
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        // The cast requires the host activity to be an EosManagerMainActivity.
        activity = (EosManagerMainActivity) getActivity();
        xmlWriter = new DeviceConfig();

        loadSelectedCheck = (CheckBox) view.findViewById(R.id.loadstore_load_selected_check);
        loadButton = (Button) view.findViewById(R.id.loadstore_loadbutton);
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickConfigFile();
            }
        });
        basicCheck = (CheckBox) view.findViewById(R.id.loadstore_basic_check);
        advancedCheck = (CheckBox) view.findViewById(R.id.loadstore_advanced_check);
        expertCheck = (CheckBox) view.findViewById(R.id.loadstore_expert_check);
        serviceCheck = (CheckBox) view.findViewById(R.id.loadstore_service_check);
        selectedDevicesCheck = (CheckBox) view.findViewById(R.id.loadstore_selecteddevices_check);
        filenameInput = (EditText) view.findViewById(R.id.loadstoredialog_filename_input);
        // Basic is always pre-checked; each higher tier is pre-checked only when the access
        // settings allow it and is disabled otherwise, so storeConfig never exports a tier the
        // user lacks access to.
        basicCheck.setChecked(true);
        if (activity.getEosNetwork().getAccessSettings().isAdvanced()) {
            advancedCheck.setChecked(true);
        } else {
            advancedCheck.setEnabled(false);
        }
        if (activity.getEosNetwork().getAccessSettings().isExpert()) {
            expertCheck.setChecked(true);
        } else {
            expertCheck.setEnabled(false);
        }
        if (activity.getEosNetwork().getAccessSettings().isService()) {
            serviceCheck.setChecked(true);
        } else {
            serviceCheck.setEnabled(false);
        }
        storeButton = (Button) view.findViewById(R.id.loadstore_storebutton);
        storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storeConfig();
            }
        });

        AlertDialog dialog = builder.create();
        // Touches outside the dialog do not close it, so it ends only through Close or one of the
        // load/store outcomes.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}

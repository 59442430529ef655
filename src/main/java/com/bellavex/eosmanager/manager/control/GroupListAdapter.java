/*
 * Backs a list view for one device group: row 0 is a header with six share-all and use-all
 * checkboxes for motion, light and level, and each later row shows one group device with its own
 * six checkboxes, an icon and a remove button. Checkbox states come from per-device bitmask values
 * read with Device.getValue: the bit at groupIndex, or bit 31, marks the group, and Long.MAX_VALUE
 * means the value is unknown. A row checkbox change builds parallel parameter and value lists for
 * the network's config uploader. A header checkbox starts one of three propagate walks, which
 * visit the group's devices in order and move to the next device only from an upload callback. The
 * showExtended flag picks online devices or all devices for both rows and walks, and every upload
 * callback calls notifyDataSetChanged so rows are rebuilt from the device values.
 */
package com.bellavex.eosmanager.manager.control;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.parameters2.EosConf;
import com.bellavex.eosmanager.eos.field.param.eos.EosConfig;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceGroup;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.packages.ConfigSupport;
import com.bellavex.eosmanager.eos.upload.UploadManager.UploadListener;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

import java.util.ArrayList;

public class GroupListAdapter extends BaseAdapter {
	
	/**
	 * Reached on every lookup for the EOS network, its group manager, device manager and config
	 * uploader. It is also the Context for toasts and dialogs and the source of the layout
	 * inflater.
	 */
	private EosManagerMainActivity activity;
	/**
	 * Used two ways: as the key passed to findGroup, and as the bit position set, cleared or
	 * tested in every sharing bitmask. For example, groupIndex 3 means bit 3 of each mask is read
	 * to check a box and is the only bit changed when a box is toggled.
	 */
	private int groupIndex;
	/**
	 * When true, getCount, getView and the three propagate walks use the group's online devices
	 * instead of every device id. It starts false, so the full membership is listed until
	 * setShowExtended changes it.
	 */
	private boolean showExtended = false;
	/**
	 * Reassigned each time a device row is built, so it holds the layout of whichever row getView
	 * built most recently.
	 */
	private RelativeLayout itemLayout;
	
	/**
	 * The header boxes are replaced each time position 0 is inflated. The header click listeners
	 * read isChecked from these fields, so they always refer to the newest header view.
	 */
	private CheckBox shareAllPirBox;
	private CheckBox useAllPirBox;
	private CheckBox shareAllDlsBox;
	private CheckBox useAllDlsBox;
	private CheckBox shareAllLevelBox;
	private CheckBox useAllLevelBox;
	
	
	/**
	 * Only references are kept. The group is looked up again through the activity on every call,
	 * so membership changes made elsewhere show up at the next refresh.
	 */
	public GroupListAdapter(EosManagerMainActivity activity, int groupIndex) {
		this.activity = activity;
		this.groupIndex = groupIndex;

	}
	
	public void setShowExtended(boolean showExtended) {
		this.showExtended = showExtended;		
		// A full rebuild is needed because the row count and the device shown at each position
		// both depend on this flag.
		notifyDataSetChanged();
	}
	
	// The walk runs over the same list that pos indexes: the online devices when extended.
	private int walkLength(DeviceGroup group) {
		// Example: a group of five devices with three online gives 3 when extended and 5
		// otherwise, so the last position a walk visits is 2 or 4.
		return showExtended ? group.countOnlineDevices() : group.count();
	}

	/**
	 * Sets or clears this group's bit in one motion bitmask on the device at pos, then carries on
	 * with pos + 1. With share true it edits the mask of groups this device informs about its
	 * motion sensor; with share false it edits the mask of external groups whose motion it uses. A
	 * skipped device leads to an immediate recursive call, while an uploaded one is followed only
	 * from its upload listener, so one walk never has two of its uploads running at once.
	 */
	private void propagateMotionSharing(int pos, boolean share, boolean enabled) {
		// The group is fetched again on each step, because a step can run from an upload callback
		// well after the header click that started the walk.
		DeviceGroup group = activity.getEosNetwork().getGroupManager().findGroup(groupIndex);
		ArrayList<Long> devices;
		Device device;
		if(showExtended) {
			// ArrayList.get throws for a position outside the list, so every caller keeps pos
			// below the list length before recursing; this test only stops the walk at a null
			// entry.
			if(group.getOnlineDevices().get(pos) == null) {
				return;
			}
			devices = group.getOnlineDevices();			
		}
		else {
			if(group.getDeviceIds().get(pos) == null) {
				return;
			}
			devices = group.getDeviceIds();	
		}
		// The id at pos is resolved through the device manager; the device's type then decides
		// which parameter family is edited and whether the device is skipped.
		device = activity.getEosNetwork().getDeviceManager().getDevice(devices.get(pos).longValue());
		
		// Holds just this one device, because each upload in the walk targets a single device and
		// its paramList and longList are matched entry by entry.
		ArrayList<Device> deviceList = new ArrayList<Device>();
		
		// First-generation types use fixed constants from their own parameter classes, bridges and
		// the Elena type are stepped over, and every other type reaches the default branch, which
		// first asks the device whether it supports and can use the generic sensor-sharing
		// parameters.
		switch(device.getType()) {
		case BEVER_LUCI_FIRST_GEN:
			EosParameter param;
			long value;
			// For this type, share true edits the local PIR groups-to-inform mask, while share
			// false edits the motion external groups used mask.
			if(share) {
				param = EosConf.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM;
				value = device.getValue(param);
			}
			else {
				param = EosConf.CONF_MOTION_EXTERNAL_GROUPS_USED;			
				value = device.getValue(param);								
			}			
			deviceList.add(device);
			// A read of Long.MAX_VALUE is treated as "no known value" throughout this class, and
			// no upload is made for it. The walk then moves on to the next device.
			byte[] valueBytes = ValueConverter.longToBytes(value);
			if(value == Long.MAX_VALUE) {
				if(pos + 1 < walkLength(group)) {
					propagateMotionSharing(pos + 1, share, enabled);
				}
				return;
			}
			// enabled is the new state of the header box after the click: true sets bit
			// groupIndex, false clears it. Every other bit read from the device is passed through
			// unchanged, so other groups keep their settings; for groupIndex 3 only bit 3 can
			// differ between the read value and the uploaded one.
			if(enabled) {
				ValueConverter.setBit(valueBytes, groupIndex);
			}
			else {
				ValueConverter.clearBit(valueBytes, groupIndex);
			}
			// Two parallel lists: entry i of paramList is written with entry i of longList, so
			// both must always grow together and in the same order.
			ArrayList<EosParameter> paramList = new ArrayList<EosParameter>();
			ArrayList<Long> longList = new ArrayList<Long>();
			paramList.add(param);
			longList.add(ValueConverter.bytesToLong(valueBytes));
			
			// The listener drives the walk: when this device's upload completes or fails, the next
			// position is visited, so devices are updated one after another in list order.
			UploadListener listener = new UploadListener() {

				@Override
				public void onAlreadyRunning() {
					
				}

				@Override
				public void onProgress(Device device,
						int currentAttempts, int progress) {
					
				}

				@Override
				public void onComplete(ArrayList<Device> failedDeviceList) {
					// Rows are rebuilt before the next device is touched, so the list reflects the
					// values after this device's upload.
					notifyDataSetChanged();
					
					// showExtended is read when the callback runs, not when the walk began, so
					// toggling it during a walk changes which list the remaining positions index
					// and which length bounds them.
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateMotionSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateMotionSharing(pos + 1, share, enabled);
						}
					}
				}

				@Override
				public void onFailed(ArrayList<Long> deviceList) {
					notifyDataSetChanged();
					// Builds a comma list of the failed ids: for ids 12 and 40 the loop gives
					// "12,40", because a comma is added only once the string is already non-empty.
					String listString = "";
					for(Long uploadId : deviceList) {
						if(!listString.equals("")) {
							listString += ",";
						}
						listString += Long.toString(uploadId.longValue()); 
						
					}
					// A failure does not end the walk; after this short toast the same
					// continuation as onComplete runs, so later devices still get their upload.
					Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();	

					//continue to next device upload
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateMotionSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateMotionSharing(pos + 1, share, enabled);
						}
					}
					
				}
				
		};
		
			// The uploader is given the one-device list, the aligned parameter and value lists and
			// the listener. This call returns without visiting the next device; only the listener
			// continues the walk.
			activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());
			break;
			case BEVER_AMBIENTE_FIRST_GEN:
				// Only the use direction is written for this type, through the ConfigParameter
				// constant; with share true the device is stepped over at once.
				if(share) {
					//ambiente does not share motion, continue with next device
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateMotionSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateMotionSharing(pos + 1, share, enabled);
						}
					}
					return;
				}
				else {
					param = ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED;			
					value = device.getValue(param);								
				}			
				// The device is added before the unknown-value test, but the list is only used if
				// the upload goes ahead.
				deviceList.add(device);
				valueBytes = ValueConverter.longToBytes(value);
				if(value == Long.MAX_VALUE) {
					return;
				}
				if(enabled) {
					ValueConverter.setBit(valueBytes, groupIndex);
				}
				else {
					ValueConverter.clearBit(valueBytes, groupIndex);
				}
				paramList = new ArrayList<EosParameter>();
				longList = new ArrayList<Long>();
				paramList.add(param);
				longList.add(ValueConverter.bytesToLong(valueBytes));
				
				listener = new UploadListener() {

					@Override
					public void onAlreadyRunning() {
						
					}

					@Override
					public void onProgress(Device device,
							int currentAttempts, int progress) {
						
					}

					@Override
					public void onComplete(ArrayList<Device> failedDeviceList) {
						notifyDataSetChanged();
						
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}
						}
					}

					@Override
					public void onFailed(ArrayList<Long> deviceList) {
						notifyDataSetChanged();
						String listString = "";
						for(Long uploadId : deviceList) {
							if(!listString.equals("")) {
								listString += ",";
							}
							listString += Long.toString(uploadId.longValue()); 
							
						}
						Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();	

						//continue to next device upload
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}
						}
						
					}
					
			};
			
				activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());
			break;
			// Same steps as the first branch, using the EosConfig constants that belong to this
			// type, including moving on to the next device when the read value is unknown.
			case BEVER_RGB_LUCI_FIRST_GEN:		
				if(share) {
					param = EosConfig.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM;
					value = device.getValue(param);
				}
				else {
					param = EosConfig.CONF_MOTION_EXTERNAL_GROUPS_USED;			
					value = device.getValue(param);								
				}			
				deviceList.add(device);
				
				
				valueBytes = ValueConverter.longToBytes(value);
				if(value == Long.MAX_VALUE) {
					if(pos + 1 < walkLength(group)) {
						propagateMotionSharing(pos + 1, share, enabled);
					}
					return;
				}
				if(enabled) {
					ValueConverter.setBit(valueBytes, groupIndex);
				}
				else {
					ValueConverter.clearBit(valueBytes, groupIndex);
				}
				paramList = new ArrayList<EosParameter>();
				longList = new ArrayList<Long>();
				paramList.add(param);
				longList.add(ValueConverter.bytesToLong(valueBytes));
				
				listener = new UploadListener() {

					@Override
					public void onAlreadyRunning() {
						
					}

					@Override
					public void onProgress(Device device,
							int currentAttempts, int progress) {
						
					}

					@Override
					public void onComplete(ArrayList<Device> failedDeviceList) {
						notifyDataSetChanged();
						
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}
						}
					}

					@Override
					public void onFailed(ArrayList<Long> deviceList) {
						notifyDataSetChanged();
						String listString = "";
						for(Long uploadId : deviceList) {
							if(!listString.equals("")) {
								listString += ",";
							}
							listString += Long.toString(uploadId.longValue()); 
							
						}
						Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();	

						//continue to next device upload
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}
						}
						
					}
					
			};
			
				activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());
			break;

			case UNKNOWN:
				return;

			// Bridges and the Elena type take part in no motion sharing here. The walk steps past
			// them synchronously, so a long run of such devices adds one stack frame per device.
			case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
			case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
			case BEVER_ELENA_FIRST_GEN:
				//skip to next device
				if(showExtended) {
					if(pos + 1 < group.countOnlineDevices()) {
						propagateMotionSharing(pos + 1, share, enabled);
					}						
				}
				else {
					if(pos + 1 < group.count()) {
						propagateMotionSharing(pos + 1, share, enabled);
					}
				}
				break;
				
			default:
				// With share true the device is stepped over unless ConfigSupport lists the
				// shared-to-groups parameter for it and its can-share-motion info value is exactly
				// 1; any other info value counts as unable.
				if(share) {
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS) || device.getValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION) != 1) { 
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}
						}
						return;
					}
					param = ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS;	
					
				}
				else {
					// The use direction needs ConfigSupport to list the ext-groups-used parameter
					// and the can-use-external-motion info value to be exactly 1, otherwise the
					// walk moves on to the next device.
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED) || device.getValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION) != 1) {
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}
						}
						return;
					}
					param = ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED;								
				}			
				// The value is read only after the capability checks, so unsupported devices never
				// have their mask read here.
				deviceList.add(device);
				value = device.getValue(param);							
				valueBytes = ValueConverter.longToBytes(value);
				if(value == Long.MAX_VALUE) {
					return;
				}
				if(enabled) {
					ValueConverter.setBit(valueBytes, groupIndex);
				}
				else {
					ValueConverter.clearBit(valueBytes, groupIndex);
				}
				
				paramList = new ArrayList<EosParameter>();
				longList = new ArrayList<Long>();
				// When sharing, the device also needs a networks-to-inform mask that covers the
				// target. It counts as covering when bit 0 is set, or when the device's network id
				// is below 31 and the bit at that id is set. Example: network id 5 with bit 5 set
				// adds nothing, while id 5 with neither bit 0 nor bit 5 set adds an upload of the
				// current mask with bit 0 set.
				if(share) {
					if((ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM)), 0) == 1)
							|| ((device.getValue(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID) < 31) && (ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM)), (int) device.getValue(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID)) == 1))) {
						//networks to inform already set
					}
					else {
						// Added before the groups parameter, so in this case index 0 of both lists
						// is the networks mask and index 1 the groups mask.
						paramList.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
						longList.add(ValueConverter.bytesToLong(ValueConverter.setBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM)),0)));
					}
				}
				// Always appended last: after the optional networks entry when sharing, or as the
				// only entry when using.
				paramList.add(param);
				longList.add(ValueConverter.bytesToLong(valueBytes));
				
				// Continuations call propagateMotionSharing again, so this walk stays on the
				// motion masks whatever type the next device has.
				listener = new UploadListener() {

					@Override
					public void onAlreadyRunning() {
						
					}

					@Override
					public void onProgress(Device device,
							int currentAttempts, int progress) {
						
					}

					@Override
					public void onComplete(ArrayList<Device> failedDeviceList) {
						notifyDataSetChanged();
						
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}
						}
					}

					@Override
					public void onFailed(ArrayList<Long> deviceList) {
						notifyDataSetChanged();
						String listString = "";
						for(Long uploadId : deviceList) {
							if(!listString.equals("")) {
								listString += ",";
							}
							listString += Long.toString(uploadId.longValue()); 
							
						}
						Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();	

						//continue to next device upload
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateMotionSharing(pos + 1, share, enabled);
							}
						}
						
					}
					
			};
			
				// Up to two parameters go to this one device in a single upload.
				activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());
				break;
		}
		

		
	}
	
	/**
	 * Mirrors propagateMotionSharing for the light masks, with the same one-device-at-a-time walk
	 * and the same callbacks. Unlike the motion walk, the AMBIENTE first-generation type has a
	 * share parameter here, the PLB DLS groups-to-inform mask, so both directions are written for
	 * it.
	 */
	private void propagateLightSharing(int pos, boolean share, boolean enabled) {
		DeviceGroup group = activity.getEosNetwork().getGroupManager().findGroup(groupIndex);
		ArrayList<Long> devices;
		Device device;
		if(showExtended) {
			if(group.getOnlineDevices().get(pos) == null) {
				return;
			}
			devices = group.getOnlineDevices();			
		}
		else {
			if(group.getDeviceIds().get(pos) == null) {
				return;
			}
			devices = group.getDeviceIds();	
		}
		device = activity.getEosNetwork().getDeviceManager().getDevice(devices.get(pos).longValue());
		
		ArrayList<Device> deviceList = new ArrayList<Device>();
		
		switch(device.getType()) {
		case BEVER_LUCI_FIRST_GEN:
			EosParameter param;
			long value;
			// For this type, share true edits the local DLS groups-to-inform mask and share false
			// edits the light external groups used mask.
			if(share) {
				param = EosConf.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM;
				value = device.getValue(param);
			}
			else {
				param = EosConf.CONF_LIGHT_EXTERNAL_GROUPS_USED;			
				value = device.getValue(param);								
			}			
			deviceList.add(device);
			byte[] valueBytes = ValueConverter.longToBytes(value);
			if(value == Long.MAX_VALUE) {
				return;
			}
			if(enabled) {
				ValueConverter.setBit(valueBytes, groupIndex);
			}
			else {
				ValueConverter.clearBit(valueBytes, groupIndex);
			}
			ArrayList<EosParameter> paramList = new ArrayList<EosParameter>();
			ArrayList<Long> longList = new ArrayList<Long>();
			paramList.add(param);
			longList.add(ValueConverter.bytesToLong(valueBytes));
			
			// Both callbacks continue with propagateLightSharing at pos + 1, keeping this walk on
			// the light masks.
			UploadListener listener = new UploadListener() {

				@Override
				public void onAlreadyRunning() {
					
				}

				@Override
				public void onProgress(Device device,
						int currentAttempts, int progress) {
					
				}

				@Override
				public void onComplete(ArrayList<Device> failedDeviceList) {
					notifyDataSetChanged();
					
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateLightSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateLightSharing(pos + 1, share, enabled);
						}
					}
				}

				@Override
				public void onFailed(ArrayList<Long> deviceList) {
					notifyDataSetChanged();
					String listString = "";
					for(Long uploadId : deviceList) {
						if(!listString.equals("")) {
							listString += ",";
						}
						listString += Long.toString(uploadId.longValue()); 
						
					}
					Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();	

					//continue to next device upload
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateLightSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateLightSharing(pos + 1, share, enabled);
						}
					}
					
				}
				
		};
		
			activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());
			break;
			// This type writes both directions in the light walk: the PLB DLS groups-to-inform
			// mask when sharing and the light external groups used mask otherwise.
			case BEVER_AMBIENTE_FIRST_GEN:
				if(share) {
					param = ConfigParameter.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM;
					value = device.getValue(param);
				}
				else {
					param = ConfigParameter.CONF_LIGHT_EXTERNAL_GROUPS_USED;			
					value = device.getValue(param);								
				}			
				deviceList.add(device);
				// Local names declared in the first case of a switch are in scope in later cases
				// but not initialised there; this branch declares its own, and the later branches
				// reuse and assign the first branch's names before use.
				byte[] valueBytesAmbiente = ValueConverter.longToBytes(value);
				if(value == Long.MAX_VALUE) {
					return;
				}
				if(enabled) {
					ValueConverter.setBit(valueBytesAmbiente, groupIndex);
				}
				else {
					ValueConverter.clearBit(valueBytesAmbiente, groupIndex);
				}
				ArrayList<EosParameter> paramListAmbiente = new ArrayList<EosParameter>();
				ArrayList<Long> longListAmbiente = new ArrayList<Long>();
				paramListAmbiente.add(param);
				longListAmbiente.add(ValueConverter.bytesToLong(valueBytesAmbiente));
				
				UploadListener listenerAmbiente = new UploadListener() {

					@Override
					public void onAlreadyRunning() {
						
					}

					@Override
					public void onProgress(Device device,
							int currentAttempts, int progress) {
						
					}

					@Override
					public void onComplete(ArrayList<Device> failedDeviceList) {
						notifyDataSetChanged();
						
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateLightSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateLightSharing(pos + 1, share, enabled);
							}
						}
					}

					@Override
					public void onFailed(ArrayList<Long> deviceList) {
						notifyDataSetChanged();
						String listString = "";
						for(Long uploadId : deviceList) {
							if(!listString.equals("")) {
								listString += ",";
							}
							listString += Long.toString(uploadId.longValue()); 
							
						}
						Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();	

						//continue to next device upload
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateLightSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateLightSharing(pos + 1, share, enabled);
							}
						}
						
					}
					
			};
			
				activity.getEosNetwork().getConfigUploader().start(deviceList, paramListAmbiente, longListAmbiente, listenerAmbiente, activity, activity.getEosNetwork());
			break;
			// Same as the first branch with the EosConfig light constants; an unknown value moves
			// the walk on to the next device.
			case BEVER_RGB_LUCI_FIRST_GEN:		
				if(share) {
					param = EosConfig.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM;
					value = device.getValue(param);
				}
				else {
					param = EosConfig.CONF_LIGHT_EXTERNAL_GROUPS_USED;			
					value = device.getValue(param);								
				}			
				deviceList.add(device);
				
				
				valueBytes = ValueConverter.longToBytes(value);
				if(value == Long.MAX_VALUE) {
					if(pos + 1 < walkLength(group)) {
						propagateLightSharing(pos + 1, share, enabled);
					}
					return;
				}
				if(enabled) {
					ValueConverter.setBit(valueBytes, groupIndex);
				}
				else {
					ValueConverter.clearBit(valueBytes, groupIndex);
				}
				paramList = new ArrayList<EosParameter>();
				longList = new ArrayList<Long>();
				paramList.add(param);
				longList.add(ValueConverter.bytesToLong(valueBytes));
				
				listener = new UploadListener() {

					@Override
					public void onAlreadyRunning() {
						
					}

					@Override
					public void onProgress(Device device,
							int currentAttempts, int progress) {
						
					}

					@Override
					public void onComplete(ArrayList<Device> failedDeviceList) {
						notifyDataSetChanged();
						
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateLightSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateLightSharing(pos + 1, share, enabled);
							}
						}
					}

					@Override
					public void onFailed(ArrayList<Long> deviceList) {
						notifyDataSetChanged();
						String listString = "";
						for(Long uploadId : deviceList) {
							if(!listString.equals("")) {
								listString += ",";
							}
							listString += Long.toString(uploadId.longValue()); 
							
						}
						Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();	

						//continue to next device upload
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateLightSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateLightSharing(pos + 1, share, enabled);
							}
						}
						
					}
					
			};
			
				activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());
			break;

			case UNKNOWN:
				return;

			// No light masks exist for these types here, so the walk steps past them
			// synchronously.
			case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
			case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
			case BEVER_ELENA_FIRST_GEN:
				//skip to next device
				if(showExtended) {
					if(pos + 1 < group.countOnlineDevices()) {
						propagateLightSharing(pos + 1, share, enabled);
					}						
				}
				else {
					if(pos + 1 < group.count()) {
						propagateLightSharing(pos + 1, share, enabled);
					}
				}
				break;
				
			default:
				// With share true, the device needs ConfigSupport to list the light
				// shared-to-groups parameter and its can-share-light info value to be 1; otherwise
				// it is stepped over.
				if(share) {
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS) || device.getValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT) != 1) { 
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateLightSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateLightSharing(pos + 1, share, enabled);
							}
						}
						return;
					}
					param = ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS;	
					
				}
				else {
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED) || device.getValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT) != 1) {
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateLightSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateLightSharing(pos + 1, share, enabled);
							}
						}
						return;
					}
					param = ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED;								
				}			
				deviceList.add(device);
				value = device.getValue(param);							
				valueBytes = ValueConverter.longToBytes(value);
				if(value == Long.MAX_VALUE) {
					return;
				}
				if(enabled) {
					ValueConverter.setBit(valueBytes, groupIndex);
				}
				else {
					ValueConverter.clearBit(valueBytes, groupIndex);
				}
				
				paramList = new ArrayList<EosParameter>();
				longList = new ArrayList<Long>();
				// The light networks-to-inform mask gets the same coverage test as in the motion
				// walk: bit 0, or the bit at a network id below 31. If neither is set, the mask
				// with bit 0 set is uploaded ahead of the groups mask.
				if(share) {
					if((ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM)), 0) == 1)
							|| ((device.getValue(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID) < 31) && (ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM)), (int) device.getValue(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID)) == 1))) {
						//networks to inform already set
					}
					else {
						paramList.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
						longList.add(ValueConverter.bytesToLong(ValueConverter.setBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM)),0)));
					}
				}
				// Placed last so its value, appended on the next line, lines up with it.
				paramList.add(param);
				longList.add(ValueConverter.bytesToLong(valueBytes));
				listener = new UploadListener() {

					@Override
					public void onAlreadyRunning() {
						
					}

					@Override
					public void onProgress(Device device,
							int currentAttempts, int progress) {
						
					}

					@Override
					public void onComplete(ArrayList<Device> failedDeviceList) {
						notifyDataSetChanged();
						
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateLightSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateLightSharing(pos + 1, share, enabled);
							}
						}
					}

					@Override
					public void onFailed(ArrayList<Long> deviceList) {
						notifyDataSetChanged();
						String listString = "";
						for(Long uploadId : deviceList) {
							if(!listString.equals("")) {
								listString += ",";
							}
							listString += Long.toString(uploadId.longValue()); 
							
						}
						Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();	

						//continue to next device upload
						if(showExtended) {
							if(pos + 1 < group.countOnlineDevices()) {
								propagateLightSharing(pos + 1, share, enabled);
							}						
						}
						else {
							if(pos + 1 < group.count()) {
								propagateLightSharing(pos + 1, share, enabled);
							}
						}
						
					}
					
			};
			
				// One upload per device with either one or two parameters; the listener then moves
				// to the next position.
				activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());
				break;
		}
		

		
	}
	
	/**
	 * Same walk for the level masks. No first-generation type has a level share mask, so for them
	 * only the use direction, the external level sensors groups used mask, is written and share
	 * true steps past them. Other types go through the default branch and its generic level
	 * parameters.
	 */
	private void propagateLevelSharing(int pos, boolean share, boolean enabled) {
		DeviceGroup group = activity.getEosNetwork().getGroupManager().findGroup(groupIndex);
		ArrayList<Long> devices;
		Device device;
		if(showExtended) {
			if(group.getOnlineDevices().get(pos) == null) {
				return;
			}
			devices = group.getOnlineDevices();			
		}
		else {
			if(group.getDeviceIds().get(pos) == null) {
				return;
			}
			devices = group.getDeviceIds();	
		}
		device = activity.getEosNetwork().getDeviceManager().getDevice(devices.get(pos).longValue());
		
		ArrayList<Device> deviceList = new ArrayList<Device>();
		
		switch(device.getType()) {
		case BEVER_LUCI_FIRST_GEN:
			EosParameter param;
			long value;
			if(share) {
				//level is not shared by this device, continue with next device
				if(showExtended) {
					if(pos + 1 < group.countOnlineDevices()) {
						propagateLevelSharing(pos + 1, share, enabled);
					}						
				}
				else {
					if(pos + 1 < group.count()) {
						propagateLevelSharing(pos + 1, share, enabled);
					}
				}
				return;
			}
			else {
				// Use direction for this type: bit groupIndex of the external level sensors groups
				// used mask is set or cleared.
				param = EosConf.CONF_EXT_LEVEL_SENSORS_GROUPS_USED;			
				value = device.getValue(param);								
			}			
			deviceList.add(device);
			byte[] valueBytes = ValueConverter.longToBytes(value);
			if(value == Long.MAX_VALUE) {
				return;
			}
			if(enabled) {
				ValueConverter.setBit(valueBytes, groupIndex);
			}
			else {
				ValueConverter.clearBit(valueBytes, groupIndex);
			}
			ArrayList<EosParameter> paramList = new ArrayList<EosParameter>();
			ArrayList<Long> longList = new ArrayList<Long>();
			paramList.add(param);
			longList.add(ValueConverter.bytesToLong(valueBytes));
			
			// Continuations call propagateLevelSharing, so a level walk stays on level masks.
			UploadListener listener = new UploadListener() {

				@Override
				public void onAlreadyRunning() {
					
				}

				@Override
				public void onProgress(Device device,
						int currentAttempts, int progress) {
					
				}

				@Override
				public void onComplete(ArrayList<Device> failedDeviceList) {
					notifyDataSetChanged();
					
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}
					}
				}

				@Override
				public void onFailed(ArrayList<Long> deviceList) {
					notifyDataSetChanged();
					String listString = "";
					for(Long uploadId : deviceList) {
						if(!listString.equals("")) {
							listString += ",";
						}
						listString += Long.toString(uploadId.longValue()); 
						
					}
					Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();	

					//continue to next device upload
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}
					}
					
				}
				
		};
		
			activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());
			break;
		// Same as the previous branch with the ConfigParameter constant for this type; share true
		// steps past it.
		case BEVER_AMBIENTE_FIRST_GEN:
			if(share) {
				//level is not shared by this device, continue with next device
				if(showExtended) {
					if(pos + 1 < group.countOnlineDevices()) {
						propagateLevelSharing(pos + 1, share, enabled);
					}						
				}
				else {
					if(pos + 1 < group.count()) {
						propagateLevelSharing(pos + 1, share, enabled);
					}
				}
				return;
			}
			else {
				param = ConfigParameter.CONF_EXT_LEVEL_SENSORS_GROUPS_USED;			
				value = device.getValue(param);								
			}			
			deviceList.add(device);
			byte[] valueBytesAmbiente = ValueConverter.longToBytes(value);
			if(value == Long.MAX_VALUE) {
				return;
			}
			if(enabled) {
				ValueConverter.setBit(valueBytesAmbiente, groupIndex);
			}
			else {
				ValueConverter.clearBit(valueBytesAmbiente, groupIndex);
			}
			ArrayList<EosParameter> paramListAmbiente = new ArrayList<EosParameter>();
			ArrayList<Long> longListAmbiente = new ArrayList<Long>();
			paramListAmbiente.add(param);
			longListAmbiente.add(ValueConverter.bytesToLong(valueBytesAmbiente));
			
			UploadListener listenerAmbiente = new UploadListener() {

				@Override
				public void onAlreadyRunning() {
					
				}

				@Override
				public void onProgress(Device device,
						int currentAttempts, int progress) {
					
				}

				@Override
				public void onComplete(ArrayList<Device> failedDeviceList) {
					notifyDataSetChanged();
					
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}
					}
				}

				@Override
				public void onFailed(ArrayList<Long> deviceList) {
					notifyDataSetChanged();
					String listString = "";
					for(Long uploadId : deviceList) {
						if(!listString.equals("")) {
							listString += ",";
						}
						listString += Long.toString(uploadId.longValue()); 
						
					}
					Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();	

					//continue to next device upload
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}
					}
					
				}
				
		};
		
			activity.getEosNetwork().getConfigUploader().start(deviceList, paramListAmbiente, longListAmbiente, listenerAmbiente, activity, activity.getEosNetwork());
		break;
		// The RGB first-generation type also has only the use-direction level mask, taken from
		// EosConfig.
		case BEVER_RGB_LUCI_FIRST_GEN:		
			if(share) {
				//level is not shared by this device, continue with next device
				if(showExtended) {
					if(pos + 1 < group.countOnlineDevices()) {
						propagateLevelSharing(pos + 1, share, enabled);
					}						
				}
				else {
					if(pos + 1 < group.count()) {
						propagateLevelSharing(pos + 1, share, enabled);
					}
				}
				return;
			}
			else {
				param = EosConfig.CONF_EXT_LEVEL_SENSORS_GROUPS_USED;			
				value = device.getValue(param);								
			}			
			deviceList.add(device);
			
			
			valueBytes = ValueConverter.longToBytes(value);
			if(value == Long.MAX_VALUE) {
				// An unknown value moves the walk on to the next device instead of uploading.
				if(pos + 1 < walkLength(group)) {
					propagateLevelSharing(pos + 1, share, enabled);
				}
				return;
			}
			if(enabled) {
				ValueConverter.setBit(valueBytes, groupIndex);
			}
			else {
				ValueConverter.clearBit(valueBytes, groupIndex);
			}
			paramList = new ArrayList<EosParameter>();
			longList = new ArrayList<Long>();
			paramList.add(param);
			longList.add(ValueConverter.bytesToLong(valueBytes));
			
			listener = new UploadListener() {

				@Override
				public void onAlreadyRunning() {
					
				}

				@Override
				public void onProgress(Device device,
						int currentAttempts, int progress) {
					
				}

				@Override
				public void onComplete(ArrayList<Device> failedDeviceList) {
					notifyDataSetChanged();
					
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}
					}
				}

				@Override
				public void onFailed(ArrayList<Long> deviceList) {
					notifyDataSetChanged();
					String listString = "";
					for(Long uploadId : deviceList) {
						if(!listString.equals("")) {
							listString += ",";
						}
						listString += Long.toString(uploadId.longValue()); 
						
					}
					Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();	

					//continue to next device upload
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}
					}
					
				}
				
		};
		
			activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());
		break;

		case UNKNOWN:
			return;

		// Bridges and the Elena type have no level masks here and are stepped over.
		case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
		case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
		case BEVER_ELENA_FIRST_GEN:
			//skip to next device
			if(showExtended) {
				if(pos + 1 < group.countOnlineDevices()) {
					propagateLevelSharing(pos + 1, share, enabled);
				}						
			}
			else {
				if(pos + 1 < group.count()) {
					propagateLevelSharing(pos + 1, share, enabled);
				}
			}
			break;
			
		// With share true the device needs the level shared-to-groups parameter supported and its
		// can-share-level info value equal to 1; for use it needs the ext-groups-used parameter
		// and the can-use-external-level value equal to 1.
		default:
			if(share) {
				if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS) || device.getValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL) != 1) { 
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}
					}
					return;
				}
				param = ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS;	
				
			}
			else {
				if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED) || device.getValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL) != 1) {
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}
					}
					return;
				}
				param = ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED;								
			}			
			deviceList.add(device);
			value = device.getValue(param);							
			valueBytes = ValueConverter.longToBytes(value);
			if(value == Long.MAX_VALUE) {
				return;
			}
			if(enabled) {
				ValueConverter.setBit(valueBytes, groupIndex);
			}
			else {
				ValueConverter.clearBit(valueBytes, groupIndex);
			}
			
			paramList = new ArrayList<EosParameter>();
			longList = new ArrayList<Long>();
			// The level networks-to-inform mask is added only when sharing and only if neither bit
			// 0 nor the bit at the device's network id (when below 31) is already set.
			if(share) {
				if((ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM)), 0) == 1)
						|| ((device.getValue(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID) < 31) && (ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM)), (int) device.getValue(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID)) == 1))) {
					//networks to inform already set
				}
				else {
					paramList.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
					longList.add(ValueConverter.bytesToLong(ValueConverter.setBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM)),0)));
				}
			}
			paramList.add(param);
			longList.add(ValueConverter.bytesToLong(valueBytes));
			
			listener = new UploadListener() {

				@Override
				public void onAlreadyRunning() {
					
				}

				@Override
				public void onProgress(Device device,
						int currentAttempts, int progress) {
					
				}

				@Override
				public void onComplete(ArrayList<Device> failedDeviceList) {
					notifyDataSetChanged();
					
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}
					}
				}

				@Override
				public void onFailed(ArrayList<Long> deviceList) {
					notifyDataSetChanged();
					String listString = "";
					for(Long uploadId : deviceList) {
						if(!listString.equals("")) {
							listString += ",";
						}
						listString += Long.toString(uploadId.longValue()); 
						
					}
					Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();	

					//continue to next device upload
					if(showExtended) {
						if(pos + 1 < group.countOnlineDevices()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}						
					}
					else {
						if(pos + 1 < group.count()) {
							propagateLevelSharing(pos + 1, share, enabled);
						}
					}
					
				}
				
		};
		
			// Starts the upload for this device; the listener continues the walk at pos + 1.
			activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());
			break;
		}
		

		
	}
	
	/**
	 * One row more than the device count, for the header at position 0; a group that cannot be
	 * found still gives one row. Example: 4 devices with 2 online gives 3 when extended and 5
	 * otherwise.
	 */
	@Override
	public int getCount() {
		DeviceGroup group = activity.getEosNetwork().getGroupManager().findGroup(groupIndex);
		if(group == null) {
			return 1;
		}
		return (showExtended ? group.countOnlineDevices() : group.count()) + 1;
	}

	/**
	 * Items carry no data of their own: the position is returned, and getView maps it to a device
	 * itself.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	/**
	 * Positions double as ids, so a row's id changes when a device before it leaves the list.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Builds a new view for every position and ignores convertView, so listeners are always
	 * attached to a fresh view. Position 0 is the header; any position p above 0 shows the device
	 * at index p - 1 of the same list getCount measured.
	 */
	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		if(pos == 0) {
			View view = activity.getLayoutInflater().inflate(R.layout.group_listview_header, parent, false);
			
			// The six header boxes are stored in fields so the click listeners below read the
			// boxes of this header.
			shareAllPirBox = (CheckBox) view.findViewById(R.id.group_device_shareallnone_pir);
			useAllPirBox = (CheckBox) view.findViewById(R.id.group_device_useallnone_pir);
			shareAllDlsBox = (CheckBox) view.findViewById(R.id.group_device_shareallnone_dls);
			useAllDlsBox = (CheckBox) view.findViewById(R.id.group_device_useallnone_dls);
			shareAllLevelBox = (CheckBox) view.findViewById(R.id.group_device_shareallnone_level);
			useAllLevelBox = (CheckBox) view.findViewById(R.id.group_device_useallnone_level);
			
			TextView label = (TextView) view.findViewById(R.id.group_device_group_text);	
			
			// All six boxes start enabled and checked. The device loop can only uncheck or disable
			// them, so a box ends checked only when every device with a known counted mask has bit
			// 31 or the group's bit set.
			shareAllPirBox.setEnabled(true);
			shareAllPirBox.setChecked(true);
			useAllPirBox.setEnabled(true);
			useAllPirBox.setChecked(true);
			shareAllDlsBox.setEnabled(true);
			shareAllDlsBox.setChecked(true);
			useAllDlsBox.setEnabled(true);
			useAllDlsBox.setChecked(true);
			shareAllLevelBox.setEnabled(true);
			shareAllLevelBox.setChecked(true);
			useAllLevelBox.setEnabled(true);
			useAllLevelBox.setChecked(true);

			
			// The manager, group and id list are each checked for null; if any is missing, the
			// empty-group branch runs instead.
			if(activity.getEosNetwork().getGroupManager() != null && activity.getEosNetwork().getGroupManager().findGroup(groupIndex) != null && activity.getEosNetwork().getGroupManager().findGroup(groupIndex).getDeviceIds() != null) {
				// The count shown matches the list the rows use; for example "Group (3):" when
				// three devices are online in extended mode.
				label.setText("Group (" + (showExtended ? activity.getEosNetwork().getGroupManager().findGroup(groupIndex).countOnlineDevices() : activity.getEosNetwork().getGroupManager().findGroup(groupIndex).count()) + "):");
				
				ArrayList<Long> devices = activity.getEosNetwork().getGroupManager().findGroup(groupIndex).getDeviceIds();
				
				boolean hasUse = false;
				boolean hasShare = false;
				boolean hasDlsUse = false;
				boolean hasDlsShare = false;
				boolean hasLevelUse = false;
				boolean hasLevelShare = false;
				
				// In extended mode only online devices are folded into the header, matching the
				// rows shown.
				if(showExtended) {
					devices = activity.getEosNetwork().getGroupManager().findGroup(groupIndex).getOnlineDevices();
				}
				 
				// Each device can uncheck a box, disable it, or record that a known value exists
				// for it through the has flags.
				for(Long deviceId : devices) {
					
					Device device = activity.getEosNetwork().getDeviceManager().getDevice(deviceId.longValue());
					// A device id the manager cannot resolve ends the header build at once, before
					// the has-flag checks and before any click listener is attached.
					if(device == null) {
						return view;
					}
					long par;
					// Each branch folds one device into the six header boxes. The types in the
					// first group of cases read no masks here, so they leave the boxes and flags
					// as they are.
					switch(device.getType()) {
						case UNKNOWN:
						case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
						case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
						case BEVER_ELENA_FIRST_GEN:
						case BEVER_RGB_LUCI_FIRST_GEN:
							break;
						case BEVER_LUCI_FIRST_GEN:
							 par = device.getValue(EosConf.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
							// An unknown value disables and unchecks the box; no later device
							// enables it again.
							if(par == Long.MAX_VALUE) {
								shareAllPirBox.setEnabled(false);
								shareAllPirBox.setChecked(false);
							}
							else {
								byte[] longBytes = ValueConverter.longToBytes(par);
								// The box is unchecked when this device has neither bit 31 nor the
								// group's bit set. Any known value also sets the matching has
								// flag, which keeps the box enabled after the loop.
								if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
									shareAllPirBox.setChecked(false);
								}
								// Records that at least one device has a readable mask for this
								// box.
								hasShare = true;
							}
							 par = device.getValue(EosConf.CONF_MOTION_EXTERNAL_GROUPS_USED);
							if(par == Long.MAX_VALUE) {
								useAllPirBox.setEnabled(false);
								useAllPirBox.setChecked(false);
							}
							else {
								byte[] longBytes = ValueConverter.longToBytes(par);
								if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
									useAllPirBox.setChecked(false);
								}
								hasUse = true;
							}
							 par = device.getValue(EosConf.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
							if(par == Long.MAX_VALUE) {
								shareAllDlsBox.setEnabled(false);
								shareAllDlsBox.setChecked(false);
							}
							else {
								byte[] longBytes = ValueConverter.longToBytes(par);
								if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
									shareAllDlsBox.setChecked(false);
								}
								hasDlsShare = true;
							}
							 par = device.getValue(EosConf.CONF_LIGHT_EXTERNAL_GROUPS_USED);
							if(par == Long.MAX_VALUE) {
								useAllDlsBox.setEnabled(false);
								useAllDlsBox.setChecked(false);
							}
							else {
								byte[] longBytes = ValueConverter.longToBytes(par);
								if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
									useAllDlsBox.setChecked(false);
								}
								hasDlsUse = true;
							}
							
							par = device.getValue(EosConf.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
							if(par == Long.MAX_VALUE) {
								useAllLevelBox.setEnabled(false);
								useAllLevelBox.setChecked(false);
							}
							else {
								byte[] longBytes = ValueConverter.longToBytes(par);
								if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
									useAllLevelBox.setChecked(false);
								}
								hasLevelUse = true;
							}
							
							break;
						// Four masks are read for this type; it has no motion share or level share
						// mask here, so the share-all PIR and level boxes are not touched by it.
						case BEVER_AMBIENTE_FIRST_GEN:
							par = device.getValue(ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED);
							if(par == Long.MAX_VALUE) {
								useAllPirBox.setEnabled(false);
								useAllPirBox.setChecked(false);
							}
							else {
								byte[] longBytes = ValueConverter.longToBytes(par);
								if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
									useAllPirBox.setChecked(false);
								}
								hasUse = true;
							}
							par = device.getValue(ConfigParameter.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM);
							if(par == Long.MAX_VALUE) {
								shareAllDlsBox.setEnabled(false);
								shareAllDlsBox.setChecked(false);
							}
							else {
								byte[] longBytes = ValueConverter.longToBytes(par);
								if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
									shareAllDlsBox.setChecked(false);
								}
								hasDlsShare = true;
							}
							par = device.getValue(ConfigParameter.CONF_LIGHT_EXTERNAL_GROUPS_USED);
							if(par == Long.MAX_VALUE) {
								useAllDlsBox.setEnabled(false);
								useAllDlsBox.setChecked(false);
							}
							else {
								byte[] longBytes = ValueConverter.longToBytes(par);
								if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
									useAllDlsBox.setChecked(false);
								}
								hasDlsUse = true;
							}
							
							par = device.getValue(ConfigParameter.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
							if(par == Long.MAX_VALUE) {
								useAllLevelBox.setEnabled(false);
								useAllLevelBox.setChecked(false);
							}
							else {
								byte[] longBytes = ValueConverter.longToBytes(par);
								if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
									useAllLevelBox.setChecked(false);
								}
								hasLevelUse = true;
							}
							
							break;
						// Generic second-generation masks. A known value only counts toward a box
						// when the ConfigSupport test in its branch passes; otherwise it neither
						// unchecks the box nor sets its has flag.
						default:			
							par = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
							if(par == Long.MAX_VALUE) {
								useAllPirBox.setEnabled(false);
								useAllPirBox.setChecked(false);
							}
							else {
								// The bit test and the has flag run only if this support test
								// passes.
								if(ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS)) {
									byte[] longBytes = ValueConverter.longToBytes(par);
									if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
										useAllPirBox.setChecked(false);
									}
									hasUse = true;
								}
							}
							par = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
							if(par == Long.MAX_VALUE) {
								shareAllPirBox.setEnabled(false);
								shareAllPirBox.setChecked(false);
							}
							else {
								if(ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED)) {
									byte[] longBytes = ValueConverter.longToBytes(par);
									if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
										shareAllPirBox.setChecked(false);
									}
									hasShare = true;
								}
							}
							par = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
							if(par == Long.MAX_VALUE) {
								useAllDlsBox.setEnabled(false);
								useAllDlsBox.setChecked(false);
							}
							else {
								if(ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS)) {
									byte[] longBytes = ValueConverter.longToBytes(par);
									if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
										useAllDlsBox.setChecked(false);
									}
									hasDlsUse = true;
								}
							}
							par = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
							if(par == Long.MAX_VALUE) {
								shareAllDlsBox.setEnabled(false);
								shareAllDlsBox.setChecked(false);
							}
							else {
								if(ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED)) {
									byte[] longBytes = ValueConverter.longToBytes(par);
									if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
										shareAllDlsBox.setChecked(false);
									}
									hasDlsShare = true;
								}
							}
							par = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
							if(par == Long.MAX_VALUE) {
								useAllLevelBox.setEnabled(false);
								useAllLevelBox.setChecked(false);
							}
							else {
								if(ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS)) {
									byte[] longBytes = ValueConverter.longToBytes(par);
									if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
										useAllLevelBox.setChecked(false);
									}
									hasLevelUse = true;
								}
							}
							par = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
							if(par == Long.MAX_VALUE) {
								shareAllLevelBox.setEnabled(false);
								shareAllLevelBox.setChecked(false);
							}
							else {
								if(ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED)) {
									byte[] longBytes = ValueConverter.longToBytes(par);
									if((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0)) {
										shareAllLevelBox.setChecked(false);
									}
									hasLevelShare = true;
								}
							}							
							break;
					}
					
				}
				
				// Any box for which no device gave a known, counted value is disabled and
				// unchecked. For example, a group made only of first-generation bridges ends with
				// all six boxes disabled.
				if(hasShare == false) {
					shareAllPirBox.setEnabled(false);
					shareAllPirBox.setChecked(false);
				}
				if(hasUse == false) {
					useAllPirBox.setEnabled(false);
					useAllPirBox.setChecked(false);
				}
				if(hasDlsShare == false) {
					shareAllDlsBox.setEnabled(false);
					shareAllDlsBox.setChecked(false);
				}
				if(hasDlsUse == false) {
					useAllDlsBox.setEnabled(false);
					useAllDlsBox.setChecked(false);
				}
				if(hasLevelShare == false) {
					shareAllLevelBox.setEnabled(false);
					shareAllLevelBox.setChecked(false);
				}
				if(hasLevelUse == false) {
					useAllLevelBox.setEnabled(false);
					useAllLevelBox.setChecked(false);
				}
				
				// These returns leave the header without click listeners. A group with count 0 has
				// no devices for the loop, so every has flag stayed false and all boxes are
				// already disabled.
				DeviceGroup group = activity.getEosNetwork().getGroupManager().findGroup(groupIndex);
				if(group == null) {
					return view;		//error
				}
				if(group.count() == 0) {
					return view;
				}
				// An OnClickListener is used rather than a checked-change listener: CompoundButton
				// toggles before onClick runs, so isChecked is the state the user just chose, and
				// the setChecked calls above never start a walk.
				shareAllPirBox.setOnClickListener(new android.view.View.OnClickListener() {
						

					@Override
					public void onClick(View v) {
						// Starts the motion walk at position 0 with share true, so each device's
						// motion groups-to-inform side is updated.
						propagateMotionSharing(0, true, shareAllPirBox.isChecked());
					}
				});
				useAllPirBox.setOnClickListener(new android.view.View.OnClickListener() {
						

					@Override
					public void onClick(View v) {
						// share false: the walk edits each device's motion external groups used
						// mask.
						propagateMotionSharing(0, false, useAllPirBox.isChecked());
					}
				});	
				shareAllDlsBox.setOnClickListener(new android.view.View.OnClickListener() {
						

					@Override
					public void onClick(View v) {
						// Starts the light walk on the share side.
						propagateLightSharing(0, true, shareAllDlsBox.isChecked());
					}
				});
				useAllDlsBox.setOnClickListener(new android.view.View.OnClickListener() {
						

					@Override
					public void onClick(View v) {
						// Starts the light walk on the use side.
						propagateLightSharing(0, false, useAllDlsBox.isChecked());
					}
				});	
				shareAllLevelBox.setOnClickListener(new android.view.View.OnClickListener() {
					

					@Override
					public void onClick(View v) {
						// Starts the level walk on the share side; first-generation devices are
						// stepped over by it.
						propagateLevelSharing(0, true, shareAllLevelBox.isChecked());
					}
				});
				useAllLevelBox.setOnClickListener(new android.view.View.OnClickListener() {
					

					@Override
					public void onClick(View v) {
						// Starts the level walk on the use side.
						propagateLevelSharing(0, false, useAllLevelBox.isChecked());
					}
				});
			}
			else {
				//no devices in selected group
				shareAllPirBox.setEnabled(false);
				// The boxes keep the checked state set above but are disabled, so they cannot be
				// clicked.
				useAllPirBox.setEnabled(false);
				shareAllDlsBox.setEnabled(false);
				useAllDlsBox.setEnabled(false);
				shareAllLevelBox.setEnabled(false);
				useAllLevelBox.setEnabled(false);
				// The label replaces the group count when the group or its id list cannot be
				// found.
				label.setText("Empty group:");
			}
			
			return view;
		}
		else {
			// Each device row is built from a fresh view, so every listener below is attached
			// after the initial setChecked calls and those calls never trigger an upload.
			View view = activity.getLayoutInflater().inflate(R.layout.group_listview_item, parent, false);
			
			// The group is captured by the remove listener below, which passes its id to
			// removeFromGroup.
			DeviceGroup group = activity.getEosNetwork().getGroupManager().findGroup(groupIndex);
			
			// Must pick the same list getCount measured, otherwise pos - 1 could point past its
			// end.
			ArrayList<Long> devices = (showExtended ? group.getOnlineDevices() : group.getDeviceIds());
			// pos - 1 because position 0 is the header; for example pos 1 shows the first device
			// in the list.
			final Device device = activity.getEosNetwork().getDeviceManager().getDevice(devices.get(pos-1).longValue());
			// An unresolved id gives a row with the layout's default widgets and no listeners.
			if(device == null) {
				return view; //error
			}
			
			ImageView image = (ImageView) view.findViewById(R.id.group_device_type);
			final TextView id = (TextView) view.findViewById(R.id.group_device_id);
			final CheckBox shareMotionCheckBox = (CheckBox) view.findViewById(R.id.group_device_share_pir);
			final CheckBox useMotionCheckBox = (CheckBox) view.findViewById(R.id.group_device_use_pir);
			final CheckBox shareLightCheckBox = (CheckBox) view.findViewById(R.id.group_device_share_dls);
			final CheckBox useLightCheckBox = (CheckBox) view.findViewById(R.id.group_device_use_dls);
			final CheckBox shareLevelCheckBox = (CheckBox) view.findViewById(R.id.group_device_share_level);
			final CheckBox useLevelCheckBox = (CheckBox) view.findViewById(R.id.group_device_use_level);
			ImageView removeBtn = (ImageView) view.findViewById(R.id.group_device_remove);
			
			// Stored in a field each time a row is built.
			itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
			
			//mark sharing options the device does not support
			if(device.getType().getGeneration() >= 2) {
				// For generation 2 and later, boxes are tinted only when all six generic sharing
				// values are known. Each box whose parameter ConfigSupport does not list is
				// tinted; the tint only marks it, and enabling is decided in the switches below.
				if((device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS) != Long.MAX_VALUE)
						&& (device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED) != Long.MAX_VALUE)
						&& (device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS) != Long.MAX_VALUE)
						&& (device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED) != Long.MAX_VALUE)
						&& (device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS) != Long.MAX_VALUE)
						&& (device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED) != Long.MAX_VALUE)) { 
					
					//sensor sharing params exist
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS)) {
						shareMotionCheckBox.setBackgroundResource(R.color.RedSubtle);
					}
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED)) {
						useMotionCheckBox.setBackgroundResource(R.color.RedSubtle);
					}
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS)) {
						shareLightCheckBox.setBackgroundResource(R.color.RedSubtle);
					}
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED)) {
						useLightCheckBox.setBackgroundResource(R.color.RedSubtle);
					}
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS)) {
						shareLevelCheckBox.setBackgroundResource(R.color.RedSubtle);
					}
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED)) {
						useLevelCheckBox.setBackgroundResource(R.color.RedSubtle);
					}	
					
				}				
			}
			
			TextView infoText = (TextView) view.findViewById(R.id.group_device_info_text);
			// Cleared first so only the bridge rows below show text.
			infoText.setText("");
			
			// The icon follows the device's selected flag, using the type's selected or unselected
			// drawable.
			image.setImageResource(device.isSelected() ? device.getType().getSelectedIcon() : device.getType().getUnselectedIcon());
			// Bridge types of both generations get the slider hint; their sharing boxes are hidden
			// further down.
			if((device.getType() == DeviceType.BEVER_BRIDGE_SINGLEIN_FIRST_GEN)
					|| (device.getType() == DeviceType.BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN)
					|| (device.getType() == DeviceType.BEVER_BRIDGE_SINGLEIN_SECOND_GEN)
					|| (device.getType() == DeviceType.BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN)) {
				infoText.setText("Use slider to configure");
			}
			// Tapping the icon flips the device's selected flag, passing true as the second
			// argument either way, and the refresh redraws the icon.
			image.setOnClickListener(new android.view.View.OnClickListener() {

				
				@Override
				public void onClick(View v) {
					if(device.isSelected()) {
						device.setSelected(false, true);
					}
					else {
						device.setSelected(true, true);
					}
					notifyDataSetChanged();
				}			
			});
			// The device id is shown as a plain decimal number.
			id.setText(Long.toString(device.getId()));
			
			// Share-motion box. The LUCI and RGB first-generation types read their own
			// groups-to-inform constants, bridges hide the box, UNKNOWN keeps the layout's default
			// state, and every other type uses the generic parameter with extra capability checks.
			switch(device.getType()) {
				case UNKNOWN:
					break;
				case BEVER_LUCI_FIRST_GEN:
					shareMotionCheckBox.setEnabled(true);
					long par = device.getValue(EosConf.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
					if(par == Long.MAX_VALUE) {
						shareMotionCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						// Checked when bit 31 or the group's bit is set, unchecked only when both
						// are clear. Example: groupIndex 2 with only bit 31 set shows checked.
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							shareMotionCheckBox.setChecked(true);
						}
						else {
							shareMotionCheckBox.setChecked(false);
						}
					}
					break;
				case BEVER_RGB_LUCI_FIRST_GEN:
					shareMotionCheckBox.setEnabled(true);
					par = device.getValue(EosConfig.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
					if(par == Long.MAX_VALUE) {
						shareMotionCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							shareMotionCheckBox.setChecked(true);
						}
						else {
							shareMotionCheckBox.setChecked(false);
						}
					}
					break;
				case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
				case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
				case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
				case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
					shareMotionCheckBox.setVisibility(View.INVISIBLE);
					shareMotionCheckBox.setEnabled(false);
					break;
				// The three tests below can only disable. The box ends enabled only when the
				// can-share-motion info value is 1, ConfigSupport lists the parameter, and the
				// value is known.
				default:
					shareMotionCheckBox.setEnabled(true);
					if(device.getValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION) != 1) {
						//device cannot share motion sensor
						shareMotionCheckBox.setEnabled(false);
					}
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS)) {
						//option not supported by the device
						shareMotionCheckBox.setEnabled(false);
					}
					par = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
					if(par == Long.MAX_VALUE) {
						shareMotionCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							shareMotionCheckBox.setChecked(true);
						}
						else {
							shareMotionCheckBox.setChecked(false);
						}
					}
					break;
			}
			// The listener is attached after the box state above, so only user changes reach it.
			// It re-reads the mask, stops for unknown values and for types without a share mask,
			// and uploads only when the box disagrees with the mask.
			shareMotionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					EosParameter param;
					long value;
					// The first switch only selects the mask and reads its current value; types
					// with no motion share mask leave without any upload.
					switch(device.getType()) {
						case BEVER_LUCI_FIRST_GEN:
							param = EosConf.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM;
							value = device.getValue(param);
							break;
						case BEVER_RGB_LUCI_FIRST_GEN:
							param = EosConfig.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM;
							value = device.getValue(param);
							break;						
						case BEVER_AMBIENTE_FIRST_GEN:
						case UNKNOWN:		
						case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
						case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
						case BEVER_ELENA_FIRST_GEN:
							return;
						default:
							param = ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS;	
							value = device.getValue(param);
							break;
					}
					// An unknown value means the current mask cannot be edited bit by bit, so
					// nothing is sent.
					if(value == Long.MAX_VALUE) {
						return;
					}
					else {
						// The mask reads as on when bit 31 or the group's bit is set, the same
						// rule used to check the box.
						byte[] longBytes = ValueConverter.longToBytes(value);
						//only upload when the checkbox state differs from the device value
						if((((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) && (isChecked == false))
								|| ((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0) && (isChecked == true))) {

							// A one-device upload, separate from the header walks.
							ArrayList<Device> deviceList = new ArrayList<Device>();
							deviceList.add(device);
							
							ArrayList<EosParameter> paramList = new ArrayList<EosParameter>();
							ArrayList<Long> longList = new ArrayList<Long>();
							
							// Fills paramList in the order the values are appended. For the
							// generic type the optional networks mask comes first, then the groups
							// mask, matching longList, whose last entry is appended after this
							// switch.
							switch(device.getType()) {
								case BEVER_LUCI_FIRST_GEN:
									param = EosConf.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM;
									paramList.add(param);
									break;
								case BEVER_RGB_LUCI_FIRST_GEN:
									param = EosConfig.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM;
									paramList.add(param);
									break;
								case BEVER_AMBIENTE_FIRST_GEN:
								case UNKNOWN:		
								case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
								case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
								case BEVER_ELENA_FIRST_GEN:
									break;
								default:
									
									// Same coverage test as in the walk: bit 0, or the bit at a
									// network id below 31, means the networks mask needs no
									// change.
									if((ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM)), 0) == 1)
											|| ((device.getValue(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID) < 31) && (ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM)), (int) device.getValue(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID)) == 1))) {
										//networks to inform already set
									}
									else {
										paramList.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
										longList.add(ValueConverter.bytesToLong(ValueConverter.setBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM)),0)));
									}
									
									param = ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS;	
									paramList.add(param);
									break;
							}
							
							// Only bit groupIndex changes; bit 31 and the other groups' bits keep
							// the values read from the device.
							if(isChecked == true) {
								ValueConverter.setBit(longBytes, groupIndex);
							}
							else {
								ValueConverter.clearBit(longBytes, groupIndex);
							}
							// Appended last, so it lines up with the groups parameter at the end
							// of paramList.
							longList.add(ValueConverter.bytesToLong(longBytes));
							
							// Callbacks only refresh the rows and, on failure, list the failed
							// ids; nothing follows afterward, unlike the header walks.
							UploadListener listener = new UploadListener() {

								@Override
								public void onAlreadyRunning() {
									
								}

								@Override
								public void onProgress(Device device,
										int currentAttempts, int progress) {
									
								}

								@Override
								public void onComplete(ArrayList<Device> failedDeviceList) {
									// The refresh rebuilds every row, binding the boxes again from
									// the device values.
									notifyDataSetChanged();
									
								}

								@Override
								public void onFailed(ArrayList<Long> deviceList) {
									notifyDataSetChanged();
									String listString = "";
									for(Long uploadId : deviceList) {
										if(!listString.equals("")) {
											listString += ",";
										}
										listString += Long.toString(uploadId.longValue()); 
										
									}
									Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();									
								}
								
						};
						
							// Sends the one or two values to this device through the network's
							// config uploader.
							activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());							
						}
					}					
				}
			});
			
					
			// Use-motion box, same pattern as share-motion; here the AMBIENTE first-generation
			// type also has a case and reads its own motion groups used constant.
			switch(device.getType()) {
				case UNKNOWN:
					break;
				case BEVER_LUCI_FIRST_GEN:
					useMotionCheckBox.setEnabled(true);
					long par = device.getValue(EosConf.CONF_MOTION_EXTERNAL_GROUPS_USED);
					if(par == Long.MAX_VALUE) {
						useMotionCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							useMotionCheckBox.setChecked(true);
						}
						else {
							useMotionCheckBox.setChecked(false);
						}
					}
					break;
				case BEVER_RGB_LUCI_FIRST_GEN:
					useMotionCheckBox.setEnabled(true);
					par = device.getValue(EosConfig.CONF_MOTION_EXTERNAL_GROUPS_USED);
					if(par == Long.MAX_VALUE) {
						useMotionCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							useMotionCheckBox.setChecked(true);
						}
						else {
							useMotionCheckBox.setChecked(false);
						}
					}
					break;
				case BEVER_AMBIENTE_FIRST_GEN:
					useMotionCheckBox.setEnabled(true);
					par = device.getValue(ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED);
					if(par == Long.MAX_VALUE) {
						useMotionCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							useMotionCheckBox.setChecked(true);
						}
						else {
							useMotionCheckBox.setChecked(false);
						}
					}
					break;
				case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
				case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
				case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
				case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
					useMotionCheckBox.setVisibility(View.INVISIBLE);
					useMotionCheckBox.setEnabled(false);
					break;
				// Generic types need the can-use-external-motion info value to be 1, ConfigSupport
				// to list the parameter and a known value; any failed test disables the box.
				default:
					useMotionCheckBox.setEnabled(true);
					if(device.getValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION) != 1) {
						//device cannot use external motion sensors
						useMotionCheckBox.setEnabled(false);
					}
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED)) {
						//option not supported by the device
						useMotionCheckBox.setEnabled(false);
					}
					par = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
					if(par == Long.MAX_VALUE) {
						useMotionCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							useMotionCheckBox.setChecked(true);
						}
						else {
							useMotionCheckBox.setChecked(false);
						}
					}
					break;
			}
			// Same flow as the share listener, but for the motion groups used masks.
			useMotionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					EosParameter param;
					long value;
					switch(device.getType()) {
						case BEVER_LUCI_FIRST_GEN:
							param = EosConf.CONF_MOTION_EXTERNAL_GROUPS_USED;
							value = device.getValue(param);
							break;
						case BEVER_AMBIENTE_FIRST_GEN:
							param = ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED;
							value = device.getValue(param);
							break;
						case BEVER_RGB_LUCI_FIRST_GEN:
							param = EosConfig.CONF_MOTION_EXTERNAL_GROUPS_USED;
							value = device.getValue(param);
							break;						
						case UNKNOWN:		
						case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
						case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
						case BEVER_ELENA_FIRST_GEN:
							return;
						default:
							param = ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED;								
							value = device.getValue(param);
							break;
					}
					if(value == Long.MAX_VALUE) {
						return;
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(value);
						//only upload when the checkbox state differs from the device value
						if((((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) && (isChecked == false))
								|| ((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0) && (isChecked == true))) {

							ArrayList<Device> deviceList = new ArrayList<Device>();
							deviceList.add(device);
							
							ArrayList<EosParameter> paramList = new ArrayList<EosParameter>();
							ArrayList<Long> longList = new ArrayList<Long>();
							
							// Using other groups' motion needs no networks mask, so every
							// reachable case adds just the one groups parameter.
							switch(device.getType()) {
								case BEVER_LUCI_FIRST_GEN:
									param = EosConf.CONF_MOTION_EXTERNAL_GROUPS_USED;
									paramList.add(param);
									break;
								case BEVER_AMBIENTE_FIRST_GEN:
									param = ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED;
									paramList.add(param);
									break;
								case BEVER_RGB_LUCI_FIRST_GEN:
									param = EosConfig.CONF_MOTION_EXTERNAL_GROUPS_USED;
									paramList.add(param);
									break;
								case UNKNOWN:		
								case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
								case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
								case BEVER_ELENA_FIRST_GEN:
									break;
								default:
									
									param = ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED;	
									paramList.add(param);
									break;
							}
							
							if(isChecked == true) {
								ValueConverter.setBit(longBytes, groupIndex);
							}
							else {
								ValueConverter.clearBit(longBytes, groupIndex);
							}
							// The single value lines up with the single parameter added above.
							longList.add(ValueConverter.bytesToLong(longBytes));
							
							UploadListener listener = new UploadListener() {

								@Override
								public void onAlreadyRunning() {
									
								}

								@Override
								public void onProgress(Device device,
										int currentAttempts, int progress) {
									
								}

								@Override
								public void onComplete(ArrayList<Device> failedDeviceList) {
									notifyDataSetChanged();
									
								}

								@Override
								public void onFailed(ArrayList<Long> deviceList) {
									notifyDataSetChanged();
									String listString = "";
									for(Long uploadId : deviceList) {
										if(!listString.equals("")) {
											listString += ",";
										}
										listString += Long.toString(uploadId.longValue()); 
										
									}
									Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();									
								}
								
						};
						
							activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());							
						}
					}					
				}
			});
			// Share-light box. The AMBIENTE first-generation type reads its PLB DLS
			// groups-to-inform mask; bridges hide the box, and generic types get capability
			// checks.
			switch(device.getType()) {
				case UNKNOWN:
					break;
				case BEVER_LUCI_FIRST_GEN:
					shareLightCheckBox.setEnabled(true);
					long par = device.getValue(EosConf.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
					if(par == Long.MAX_VALUE) {
						shareLightCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							shareLightCheckBox.setChecked(true);
						}
						else {
							shareLightCheckBox.setChecked(false);
						}
					}
					break;
				case BEVER_RGB_LUCI_FIRST_GEN:
					shareLightCheckBox.setEnabled(true);
					par = device.getValue(EosConfig.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
					if(par == Long.MAX_VALUE) {
						shareLightCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							shareLightCheckBox.setChecked(true);
						}
						else {
							shareLightCheckBox.setChecked(false);
						}
					}
					break;
				// This case changes enabled only when the value is unknown; otherwise it keeps the
				// layout's default enabled state.
				case BEVER_AMBIENTE_FIRST_GEN:
					par = device.getValue(ConfigParameter.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM);
					if(par == Long.MAX_VALUE) {
						shareLightCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							shareLightCheckBox.setChecked(true);
						}
						else {
							shareLightCheckBox.setChecked(false);
						}
					}
					break;
				case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
				case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
				case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
				case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
					shareLightCheckBox.setVisibility(View.INVISIBLE);
					shareLightCheckBox.setEnabled(false);
					break;
				default:
					shareLightCheckBox.setEnabled(true);
					if(device.getValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT) != 1) {
						//device cannot share light sensor
						shareLightCheckBox.setEnabled(false);
					}
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS)) {
						//option not supported by the device
						shareLightCheckBox.setEnabled(false);
					}
					par = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
					if(par == Long.MAX_VALUE) {
						shareLightCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							shareLightCheckBox.setChecked(true);
						}
						else {
							shareLightCheckBox.setChecked(false);
						}
					}
					break;
			}
			// Same flow as the share-motion listener, using the light masks and the light
			// networks-to-inform mask.
			shareLightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					EosParameter param;
					long value;
					switch(device.getType()) {
						case BEVER_LUCI_FIRST_GEN:
							param = EosConf.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM;
							value = device.getValue(param);
							break;
						case BEVER_AMBIENTE_FIRST_GEN:
							param = ConfigParameter.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM;
							value = device.getValue(param);
							break;
						case BEVER_RGB_LUCI_FIRST_GEN:
							param = EosConfig.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM;
							value = device.getValue(param);
							break;						
						case UNKNOWN:		
						case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
						case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
						case BEVER_ELENA_FIRST_GEN:
							return;
						default:
							param = ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS;	
							value = device.getValue(param);
							break;
					}
					if(value == Long.MAX_VALUE) {
						return;
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(value);
						//only upload when the checkbox state differs from the device value
						if((((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) && (isChecked == false))
								|| ((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0) && (isChecked == true))) {

							ArrayList<Device> deviceList = new ArrayList<Device>();
							deviceList.add(device);
							
							ArrayList<EosParameter> paramList = new ArrayList<EosParameter>();
							ArrayList<Long> longList = new ArrayList<Long>();
							
							// param already holds the constant chosen in the first switch for the
							// first-generation types, so those cases just add it.
							switch(device.getType()) {
								case BEVER_LUCI_FIRST_GEN:
									paramList.add(param);
									
									break;
								case BEVER_AMBIENTE_FIRST_GEN:
									paramList.add(param);
									break;
								case BEVER_RGB_LUCI_FIRST_GEN:
									paramList.add(param);
									break;
								case UNKNOWN:		
								case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
								case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
								case BEVER_ELENA_FIRST_GEN:
									break;
								default:
									
									// The light networks-to-inform mask is added, with bit 0 set,
									// only when neither bit 0 nor the bit at a network id below 31
									// is already set.
									if((ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM)), 0) == 1)
											|| ((device.getValue(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID) < 31) && (ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM)), (int) device.getValue(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID)) == 1))) {
										//networks to inform already set
									}
									else {
										paramList.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
										longList.add(ValueConverter.bytesToLong(ValueConverter.setBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM)),0)));
									}
									
									param = ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS;	
									paramList.add(param);
									break;
							}
							
							if(isChecked == true) {
								ValueConverter.setBit(longBytes, groupIndex);
							}
							else {
								ValueConverter.clearBit(longBytes, groupIndex);
							}
							// The edited groups mask goes last, matching the last parameter in
							// paramList.
							longList.add(ValueConverter.bytesToLong(longBytes));
							
							UploadListener listener = new UploadListener() {

								@Override
								public void onAlreadyRunning() {
									
								}

								@Override
								public void onProgress(Device device,
										int currentAttempts, int progress) {
									
								}

								@Override
								public void onComplete(ArrayList<Device> failedDeviceList) {
									notifyDataSetChanged();
									
								}

								@Override
								public void onFailed(ArrayList<Long> deviceList) {
									notifyDataSetChanged();
									String listString = "";
									for(Long uploadId : deviceList) {
										if(!listString.equals("")) {
											listString += ",";
										}
										listString += Long.toString(uploadId.longValue()); 
										
									}
									Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();									
								}
								
						};
						
							activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());							
						}
					}					
				}
			});
			// Use-light box, following the same read and check rules as the other boxes, with each
			// first-generation type reading its own constant.
			switch(device.getType()) {
				case UNKNOWN:
					break;
				case BEVER_LUCI_FIRST_GEN:
					useLightCheckBox.setEnabled(true);
					long par = device.getValue(EosConf.CONF_LIGHT_EXTERNAL_GROUPS_USED);
					if(par == Long.MAX_VALUE) {
						useLightCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							useLightCheckBox.setChecked(true);
						}
						else {
							useLightCheckBox.setChecked(false);
						}
					}
					break;
				case BEVER_RGB_LUCI_FIRST_GEN:
					useLightCheckBox.setEnabled(true);
					par = device.getValue(EosConfig.CONF_LIGHT_EXTERNAL_GROUPS_USED);
					if(par == Long.MAX_VALUE) {
						useLightCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							useLightCheckBox.setChecked(true);
						}
						else {
							useLightCheckBox.setChecked(false);
						}
					}
					break;
				case BEVER_AMBIENTE_FIRST_GEN:
					useLightCheckBox.setEnabled(true);
					par = device.getValue(ConfigParameter.CONF_LIGHT_EXTERNAL_GROUPS_USED);
					if(par == Long.MAX_VALUE) {
						useLightCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							useLightCheckBox.setChecked(true);
						}
						else {
							useLightCheckBox.setChecked(false);
						}
					}
					break;
				case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
				case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
				case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
				case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
					useLightCheckBox.setVisibility(View.INVISIBLE);
					useLightCheckBox.setEnabled(false);
					break;
				default:
					useLightCheckBox.setEnabled(true);
					if(device.getValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT) != 1) {
						//device cannot use external light sensors
						useLightCheckBox.setEnabled(false);
					}
					if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED)) {
						//option not supported by the device
						useLightCheckBox.setEnabled(false);
					}
					par = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
					if(par == Long.MAX_VALUE) {
						useLightCheckBox.setEnabled(false);
						
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(par);
						if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
							useLightCheckBox.setChecked(true);
						}
						else {
							useLightCheckBox.setChecked(false);
						}
					}
					break;
			}
			// Same flow for the light groups used masks; no networks mask is needed on the use
			// side.
			useLightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					EosParameter param;
					long value;
					switch(device.getType()) {
						case BEVER_LUCI_FIRST_GEN:
							
							param = EosConf.CONF_LIGHT_EXTERNAL_GROUPS_USED;
							value = device.getValue(param);
							
							break;
						case BEVER_AMBIENTE_FIRST_GEN:
							param = ConfigParameter.CONF_LIGHT_EXTERNAL_GROUPS_USED;
							value = device.getValue(param);
							break;
						case BEVER_RGB_LUCI_FIRST_GEN:
							param = EosConfig.CONF_LIGHT_EXTERNAL_GROUPS_USED;
							value = device.getValue(param);
							break;						
						case UNKNOWN:		
						case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
						case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
						case BEVER_ELENA_FIRST_GEN:
							return;
						default:
							param = ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED;								
							value = device.getValue(param);
							break;
					}
					if(value == Long.MAX_VALUE) {
						return;
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(value);
						//only upload when the checkbox state differs from the device value
						if((((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) && (isChecked == false))
								|| ((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0) && (isChecked == true))) {

							ArrayList<Device> deviceList = new ArrayList<Device>();
							deviceList.add(device);
							
							ArrayList<EosParameter> paramList = new ArrayList<EosParameter>();
							ArrayList<Long> longList = new ArrayList<Long>();
							
							// Each reachable case adds the single parameter selected above.
							switch(device.getType()) {
								case BEVER_LUCI_FIRST_GEN:
									paramList.add(param);
									break;
								case BEVER_AMBIENTE_FIRST_GEN:
									paramList.add(param);
									break;
								case BEVER_RGB_LUCI_FIRST_GEN:
									paramList.add(param);
									break;
								case UNKNOWN:		
								case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
								case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
								case BEVER_ELENA_FIRST_GEN:
									break;
								default:
									
									param = ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED;	
									paramList.add(param);
									break;
							}
							
							if(isChecked == true) {
								ValueConverter.setBit(longBytes, groupIndex);
							}
							else {
								ValueConverter.clearBit(longBytes, groupIndex);
							}
							longList.add(ValueConverter.bytesToLong(longBytes));
							
							UploadListener listener = new UploadListener() {

								@Override
								public void onAlreadyRunning() {
									
								}

								@Override
								public void onProgress(Device device,
										int currentAttempts, int progress) {
									
								}

								@Override
								public void onComplete(ArrayList<Device> failedDeviceList) {
									notifyDataSetChanged();
									
								}

								@Override
								public void onFailed(ArrayList<Long> deviceList) {
									notifyDataSetChanged();
									String listString = "";
									for(Long uploadId : deviceList) {
										if(!listString.equals("")) {
											listString += ",";
										}
										listString += Long.toString(uploadId.longValue()); 
										
									}
									Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();									
								}
								
						};
						
							activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());							
						}
					}					
				}
			});
			// The LUCI and AMBIENTE first-generation types have no level share mask, so their box
			// is only disabled. Bridges hide it, and all other types, the RGB first-generation
			// type included, go through the generic checks.
			switch(device.getType()) {
			case BEVER_LUCI_FIRST_GEN:
			case BEVER_AMBIENTE_FIRST_GEN:
				shareLevelCheckBox.setEnabled(false);
				break;
			case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
			case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
			case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
			case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
				shareLevelCheckBox.setVisibility(View.INVISIBLE);
				shareLevelCheckBox.setEnabled(false);
				break;
			default:
				
				shareLevelCheckBox.setEnabled(true);
				if(device.getValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL) != 1) {
					//device cannot share level
					shareLevelCheckBox.setEnabled(false);
				}
				if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS)) {
					//option not supported by the device
					shareLevelCheckBox.setEnabled(false);
				}
				long par = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
				if(par == Long.MAX_VALUE) {
					shareLevelCheckBox.setEnabled(false);
					
				}
				else {
					byte[] longBytes = ValueConverter.longToBytes(par);
					if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
						shareLevelCheckBox.setChecked(true);
					}
					else {
						shareLevelCheckBox.setChecked(false);
					}
				}
				break;
			}
			// Every first-generation type is given Long.MAX_VALUE here, so only types in the
			// default branch can upload from this box.
			shareLevelCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					long value;
					switch(device.getType()) {
				
					case BEVER_AMBIENTE_FIRST_GEN:
					case BEVER_LUCI_FIRST_GEN:
					case BEVER_RGB_LUCI_FIRST_GEN:
					case UNKNOWN:		
					case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
					case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
					case BEVER_ELENA_FIRST_GEN:
						value = Long.MAX_VALUE;
						break;
					default:
						value = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS); 
						
					}
					if(value == Long.MAX_VALUE) {
						return;
					}
					else {
						// Only the group's bit decides whether an upload is needed here; bit 31 is
						// not tested, unlike the other five boxes.
						byte[] longBytes = ValueConverter.longToBytes(value);
						//only upload when the checkbox state differs from the device value
						if(((ValueConverter.getBit(longBytes, groupIndex) == 1) && (isChecked == false))
								|| ((ValueConverter.getBit(longBytes, groupIndex) == 0) && (isChecked == true))) {

							ArrayList<Device> deviceList = new ArrayList<Device>();
							deviceList.add(device);
							
							ArrayList<EosParameter> paramList = new ArrayList<EosParameter>();
							ArrayList<Long> longList = new ArrayList<Long>();
							
							// The listed cases cannot arrive here with a known value, because the
							// first switch gave them Long.MAX_VALUE; only the default case adds
							// parameters.
							EosParameter param;
							switch(device.getType()) {
								case BEVER_LUCI_FIRST_GEN:
								case BEVER_AMBIENTE_FIRST_GEN:
								case BEVER_RGB_LUCI_FIRST_GEN:
								case UNKNOWN:		
								case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
								case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
								case BEVER_ELENA_FIRST_GEN:
									break;
								default:
									
									// The same networks coverage test applies to the level
									// networks-to-inform mask before the level groups mask is
									// sent.
									if((ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM)), 0) == 1)
											|| ((device.getValue(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID) < 31) && (ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM)), (int) device.getValue(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID)) == 1))) {
										//networks to inform already set
									}
									else {
										paramList.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
										longList.add(ValueConverter.bytesToLong(ValueConverter.setBit(ValueConverter.longToBytes(device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM)),0)));
									}
									
									param = ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS;	
									paramList.add(param);
									break;
							}					
							
							if(isChecked == true) {
								ValueConverter.setBit(longBytes, groupIndex);
							}
							else {
								ValueConverter.clearBit(longBytes, groupIndex);
							}
							// The groups value is appended last, after the optional networks
							// value, keeping both lists aligned.
							longList.add(ValueConverter.bytesToLong(longBytes));
							
							UploadListener listener = new UploadListener() {

								@Override
								public void onAlreadyRunning() {
									
								}

								@Override
								public void onProgress(Device device,
										int currentAttempts, int progress) {
									
								}

								@Override
								public void onComplete(ArrayList<Device> failedDeviceList) {
									notifyDataSetChanged();
									
								}

								@Override
								public void onFailed(ArrayList<Long> deviceList) {
									notifyDataSetChanged();
									String listString = "";
									for(Long uploadId : deviceList) {
										if(!listString.equals("")) {
											listString += ",";
										}
										listString += Long.toString(uploadId.longValue()); 
										
									}
									Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();									
								}
								
						};
						
							activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());							
						}
					}					
				}
			});
			// Use-level box. The AMBIENTE and LUCI first-generation types read their level groups
			// used mask inline, calling getValue again for each bit test.
			switch(device.getType()) {
			case UNKNOWN:
				break;
			case BEVER_AMBIENTE_FIRST_GEN:
				useLevelCheckBox.setEnabled(true);
				// The break inside the if leaves the switch early, so the bit tests are skipped
				// for an unknown value.
				if(device.getValue(ConfigParameter.CONF_EXT_LEVEL_SENSORS_GROUPS_USED) == Long.MAX_VALUE) {
					useLevelCheckBox.setEnabled(false);
					break;
				}
				if((ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParameter.CONF_EXT_LEVEL_SENSORS_GROUPS_USED)), 31) == 1) || (ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(ConfigParameter.CONF_EXT_LEVEL_SENSORS_GROUPS_USED)), groupIndex) == 1)) {
					useLevelCheckBox.setChecked(true);
				}
				else {
					useLevelCheckBox.setChecked(false);
				}
				break;
			case BEVER_LUCI_FIRST_GEN:
				useLevelCheckBox.setEnabled(true);
				if(device.getValue(EosConf.CONF_EXT_LEVEL_SENSORS_GROUPS_USED) == Long.MAX_VALUE) {
					useLevelCheckBox.setEnabled(false);
					break;
				}
				if((ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(EosConf.CONF_EXT_LEVEL_SENSORS_GROUPS_USED)), 31) == 1) || (ValueConverter.getBit(ValueConverter.longToBytes(device.getValue(EosConf.CONF_EXT_LEVEL_SENSORS_GROUPS_USED)), groupIndex) == 1)) {
					useLevelCheckBox.setChecked(true);
				}
				else {
					useLevelCheckBox.setChecked(false);
				}
				break;
			case BEVER_RGB_LUCI_FIRST_GEN:
				useLevelCheckBox.setEnabled(true);
				// The RGB first-generation type follows the usual read-once pattern with its
				// EosConfig constant.
				long par = device.getValue(EosConfig.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
				if(par == Long.MAX_VALUE) {
					useLevelCheckBox.setEnabled(false);
					
				}
				else {
					byte[] longBytes = ValueConverter.longToBytes(par);
					if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
						useLevelCheckBox.setChecked(true);
					}
					else {
						useLevelCheckBox.setChecked(false);
					}
				}
				break;
			case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
			case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
			case BEVER_BRIDGE_SINGLEIN_SECOND_GEN:
			case BEVER_BRIDGE_MULTIPLEIO_SECOND_GEN:
				useLevelCheckBox.setVisibility(View.INVISIBLE);
				useLevelCheckBox.setEnabled(false);
				break;
			// Generic types need the can-use-external-level info value to be 1, ConfigSupport to
			// list the parameter and a known value.
			default:
				useLevelCheckBox.setEnabled(true);
				if(device.getValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL) != 1) {
					//device cannot use external level
					useLevelCheckBox.setEnabled(false);
				}
				if(!ConfigSupport.isConfigSupported(device, ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED)) {
					//option not supported by the device
					useLevelCheckBox.setEnabled(false);
				}
				par = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
				if(par == Long.MAX_VALUE) {
					useLevelCheckBox.setEnabled(false);
					
				}
				else {
					byte[] longBytes = ValueConverter.longToBytes(par);
					if((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) {
						useLevelCheckBox.setChecked(true);
					}
					else {
						useLevelCheckBox.setChecked(false);
					}
				}
				break;
			}
			// Same flow for the level groups used masks: re-read, compare with bit 31 or the
			// group's bit, and upload only on a difference.
			useLevelCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					long value;
					EosParameter param;
					switch(device.getType()) {
						case BEVER_LUCI_FIRST_GEN:
							param = EosConf.CONF_EXT_LEVEL_SENSORS_GROUPS_USED;
							value = device.getValue(param);
							break;
						case BEVER_AMBIENTE_FIRST_GEN:
							param = ConfigParameter.CONF_EXT_LEVEL_SENSORS_GROUPS_USED;
							value = device.getValue(param);
							break;
						case BEVER_RGB_LUCI_FIRST_GEN:
							param = EosConfig.CONF_EXT_LEVEL_SENSORS_GROUPS_USED;
							value = device.getValue(param);
							break;
						case UNKNOWN:		
						case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
						case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
						case BEVER_ELENA_FIRST_GEN:
							return;
						default:
							param = ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED;								
							value = device.getValue(param);
							break;
					}
					if(value == Long.MAX_VALUE) {
						return;
					}
					else {
						byte[] longBytes = ValueConverter.longToBytes(value);
						//only upload when the checkbox state differs from the device value
						if((((ValueConverter.getBit(longBytes, 31) == 1) || (ValueConverter.getBit(longBytes, groupIndex) == 1)) && (isChecked == false))
								|| ((ValueConverter.getBit(longBytes, 31) == 0) && (ValueConverter.getBit(longBytes, groupIndex) == 0) && (isChecked == true))) {

							ArrayList<Device> deviceList = new ArrayList<Device>();
							deviceList.add(device);
							
							ArrayList<EosParameter> paramList = new ArrayList<EosParameter>();
							ArrayList<Long> longList = new ArrayList<Long>();
							
							// Every reachable case adds the one parameter chosen above; level use
							// uploads never include a networks mask.
							switch(device.getType()) {
								case BEVER_LUCI_FIRST_GEN:
									paramList.add(param);
									break;
								case BEVER_AMBIENTE_FIRST_GEN:
									paramList.add(param);
									break;
								case BEVER_RGB_LUCI_FIRST_GEN:
									paramList.add(param);
									break;
								case UNKNOWN:		
								case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
								case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
								case BEVER_ELENA_FIRST_GEN:
									break;
								default:
									
									paramList.add(param);
									break;
							}
							
							if(isChecked == true) {
								ValueConverter.setBit(longBytes, groupIndex);
							}
							else {
								ValueConverter.clearBit(longBytes, groupIndex);
							}
							longList.add(ValueConverter.bytesToLong(longBytes));
							
							UploadListener listener = new UploadListener() {

								@Override
								public void onAlreadyRunning() {
									
								}

								@Override
								public void onProgress(Device device,
										int currentAttempts, int progress) {
									
								}

								@Override
								public void onComplete(ArrayList<Device> failedDeviceList) {
									notifyDataSetChanged();
									
								}

								@Override
								public void onFailed(ArrayList<Long> deviceList) {
									notifyDataSetChanged();
									String listString = "";
									for(Long uploadId : deviceList) {
										if(!listString.equals("")) {
											listString += ",";
										}
										listString += Long.toString(uploadId.longValue()); 
										
									}
									Toast.makeText(activity, "Upload to the following device(s) failed: " + listString, Toast.LENGTH_SHORT).show();									
								}
						};
						
							// A single-parameter upload to this device; the callbacks refresh the
							// rows.
							activity.getEosNetwork().getConfigUploader().start(deviceList, paramList, longList, listener, activity, activity.getEosNetwork());							
						}
					}				
				}
			});			
		
			// Removal is refused with a warning dialog while any of this device's masks is unknown
			// or still has the group's bit set. Only when both checks pass is the group manager
			// asked to drop the device, and then the list is refreshed.
			removeBtn.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// UNKNOWN and Elena devices cannot be removed from this button; the tap does
					// nothing for them.
					switch(device.getType()) {
						case UNKNOWN:
						case BEVER_ELENA_FIRST_GEN:
							//these devices are not removed from the group
							return;
						// LUCI first generation: all five of its masks are read before either
						// check runs.
						case BEVER_LUCI_FIRST_GEN:
							long motionSharedParam = device.getValue(EosConf.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
							byte[] motionSharedBytes = ValueConverter.longToBytes(motionSharedParam);
							long motionUsedParam = device.getValue(EosConf.CONF_MOTION_EXTERNAL_GROUPS_USED);
							byte[] motionUsedBytes = ValueConverter.longToBytes(motionUsedParam);
							long lightSharedParam = device.getValue(EosConf.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
							byte[] lightSharedBytes = ValueConverter.longToBytes(lightSharedParam);
							long lightUsedParam = device.getValue(EosConf.CONF_LIGHT_EXTERNAL_GROUPS_USED);
							byte[] lightUsedBytes = ValueConverter.longToBytes(lightUsedParam);
							long levelParam = device.getValue(EosConf.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
							byte[] levelBytes = ValueConverter.longToBytes(levelParam);
							
							// Any unreadable mask blocks removal, since it cannot be told whether
							// the group is still referenced.
							if((motionSharedParam == Long.MAX_VALUE) || (motionUsedParam == Long.MAX_VALUE) || (lightSharedParam == Long.MAX_VALUE) || (lightUsedParam == Long.MAX_VALUE) || (levelParam == Long.MAX_VALUE)) {
								AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
								.setTitle("Warning!")
								.setMessage("Unknown if sensors are shared or used. Please check before removing.")
								.setPositiveButton("Close", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								})
								.setIcon(android.R.drawable.ic_dialog_alert); 
								alertDialog.show();
								// break leaves the switch, so nothing is removed; the dialog's
								// Close button has an empty handler, so it only closes the dialog.
								break;
							}
							// Only bit groupIndex is tested here; bit 31 does not block removal.
							if((ValueConverter.getBit(motionSharedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(motionUsedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(lightSharedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(lightUsedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(levelBytes, groupIndex) == 1)) {
								AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
								.setTitle("Warning!")
								.setMessage("Sensors are still shared or used in group. Please disable sensor sharing.")
								.setPositiveButton("Close", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								})
								.setIcon(android.R.drawable.ic_dialog_alert); 
								alertDialog.show();
								break;
							}
							
							// Arguments are true, the id of the captured group and this device's
							// id; the refresh then rebuilds the rows from the manager's current
							// membership.
							activity.getEosNetwork().getGroupManager().removeFromGroup(true, group.getGroupId(), device.getId());
							notifyDataSetChanged();
							break;
						// Four masks are checked for this type, since it has no motion share mask.
						case BEVER_AMBIENTE_FIRST_GEN:
							motionUsedParam = device.getValue(ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED);
							motionUsedBytes = ValueConverter.longToBytes(motionUsedParam);
							lightSharedParam = device.getValue(ConfigParameter.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM);
							lightSharedBytes = ValueConverter.longToBytes(lightSharedParam);
							lightUsedParam = device.getValue(ConfigParameter.CONF_LIGHT_EXTERNAL_GROUPS_USED);
							lightUsedBytes = ValueConverter.longToBytes(lightUsedParam);
							levelParam = device.getValue(ConfigParameter.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
							levelBytes = ValueConverter.longToBytes(levelParam);
							
							// Same two checks as the first branch: unknown values first, then the
							// group's bit in each mask.
							if((motionUsedParam == Long.MAX_VALUE) || (lightUsedParam == Long.MAX_VALUE) || (levelParam == Long.MAX_VALUE) || (lightSharedParam == Long.MAX_VALUE)) {
								AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
								.setTitle("Warning!")
								.setMessage("Unknown if sensors are shared or used. Please check before removing.")
								.setPositiveButton("Close", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								})
								.setIcon(android.R.drawable.ic_dialog_alert); 
								alertDialog.show();
								break;
							}
							if((ValueConverter.getBit(motionUsedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(lightUsedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(lightSharedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(levelBytes, groupIndex) == 1)) {
								AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
								.setTitle("Warning!")
								.setMessage("Sensors are still shared or used in group. Please disable sensor sharing.")
								.setPositiveButton("Close", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								})
								.setIcon(android.R.drawable.ic_dialog_alert); 
								alertDialog.show();
								break;
							}
							
							activity.getEosNetwork().getGroupManager().removeFromGroup(true, group.getGroupId(), device.getId());
							notifyDataSetChanged();
							break;
						
						// The RGB first-generation type is checked with its five EosConfig masks.
						case BEVER_RGB_LUCI_FIRST_GEN:
							motionSharedParam = device.getValue(EosConfig.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
							motionSharedBytes = ValueConverter.longToBytes(motionSharedParam);
							motionUsedParam = device.getValue(EosConfig.CONF_MOTION_EXTERNAL_GROUPS_USED);
							motionUsedBytes = ValueConverter.longToBytes(motionUsedParam);
							lightSharedParam = device.getValue(EosConfig.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
							lightSharedBytes = ValueConverter.longToBytes(lightSharedParam);
							lightUsedParam = device.getValue(EosConfig.CONF_LIGHT_EXTERNAL_GROUPS_USED);
							lightUsedBytes = ValueConverter.longToBytes(lightUsedParam);
							levelParam = device.getValue(EosConfig.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
							levelBytes = ValueConverter.longToBytes(levelParam);
							
							if((motionSharedParam == Long.MAX_VALUE) || (motionUsedParam == Long.MAX_VALUE) || (lightSharedParam == Long.MAX_VALUE) || (lightUsedParam == Long.MAX_VALUE) || (levelParam == Long.MAX_VALUE)) {
								AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
								.setTitle("Warning!")
								.setMessage("Unknown if sensors are shared or used. Please check before removing.")
								.setPositiveButton("Close", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								})
								.setIcon(android.R.drawable.ic_dialog_alert); 
								alertDialog.show();
								break;
							}
							if((ValueConverter.getBit(motionSharedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(motionUsedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(lightSharedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(lightUsedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(levelBytes, groupIndex) == 1)) {
								AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
								.setTitle("Warning!")
								.setMessage("Sensors are still shared or used in group. Please disable sensor sharing.")
								.setPositiveButton("Close", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								})
								.setIcon(android.R.drawable.ic_dialog_alert); 
								alertDialog.show();
								break;
							}
							
							activity.getEosNetwork().getGroupManager().removeFromGroup(true, group.getGroupId(), device.getId());
							notifyDataSetChanged();
							break;
						// These types have no masks checked here, so they are removed without any
						// warning.
						case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
						case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
						case BEVER_LUCI_DEMO_SECOND_GEN:
						case BEVER_AMBIENTE_DEMO_SECOND_GEN:
							activity.getEosNetwork().getGroupManager().removeFromGroup(true, group.getGroupId(), device.getId());
							notifyDataSetChanged();
							break;
						// Generic types: six masks, the share and use side for motion, light and
						// level, must all be known and free of the group's bit.
						default:				
							motionUsedParam = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
							motionUsedBytes = ValueConverter.longToBytes(motionUsedParam);
							motionSharedParam = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
							motionSharedBytes = ValueConverter.longToBytes(motionSharedParam);
							lightUsedParam = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
							lightUsedBytes = ValueConverter.longToBytes(lightUsedParam);
							lightSharedParam = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
							lightSharedBytes = ValueConverter.longToBytes(lightSharedParam);
							levelParam = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
							levelBytes = ValueConverter.longToBytes(levelParam);
							// The level share mask is checked only here, since no first-generation
							// type has one.
							long levelSharedParam = device.getValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
							byte[] levelSharedBytes = ValueConverter.longToBytes(levelSharedParam);
							
							// One unknown mask among the six is enough to show the warning and
							// keep the device.
							if((motionUsedParam == Long.MAX_VALUE) || (motionSharedParam == Long.MAX_VALUE) || (lightSharedParam == Long.MAX_VALUE) || (lightUsedParam == Long.MAX_VALUE) || (levelParam == Long.MAX_VALUE) || (levelSharedParam == Long.MAX_VALUE)) {
								AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
								.setTitle("Warning!")
								.setMessage("Unknown if sensors are shared or used. Please check before removing.")
								.setPositiveButton("Close", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								})
								.setIcon(android.R.drawable.ic_dialog_alert); 
								alertDialog.show();
								break;
							}
							// Any of the six masks with bit groupIndex set blocks removal until
							// that sharing is turned off.
							if((ValueConverter.getBit(motionUsedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(motionSharedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(lightUsedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(lightSharedBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(levelBytes, groupIndex) == 1)
									|| (ValueConverter.getBit(levelSharedBytes, groupIndex) == 1)) {
								AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
								.setTitle("Warning!")
								.setMessage("Sensors are still shared or used in group. Please disable sensor sharing.")
								.setPositiveButton("Close", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								})
								.setIcon(android.R.drawable.ic_dialog_alert); 
								alertDialog.show();
								break;
							}
							
							// Both checks passed, so the device is removed from the group and the
							// list is refreshed.
							activity.getEosNetwork().getGroupManager().removeFromGroup(true, group.getGroupId(), device.getId());
							notifyDataSetChanged();
							break;
					}
					
				}
			});
			// The row is returned with its listeners attached; unlike the header, no early return
			// skips them once a device was found.
			return view;
		}					
	}
}

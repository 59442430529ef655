/*
 * Feeds an expandable list whose groups come from the connection manager's group manager and whose
 * children are devices looked up by id in its device registry. Each child row and group row shows
 * an icon built from the device types and their selection. Tapping an icon changes the selection
 * and calls notifyDataSetChanged so every row redraws. Long presses and the group settings icon
 * open control dialogs, gated by the user level from the app settings.
 */
package com.bellavex.eosmanager.manager.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.EosConnectionManager;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceGroup;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.main.UserLevel;

public class DeviceListAdapter extends BaseExpandableListAdapter
{
	/**
	 * Every call reads groups, devices and settings from here at the moment of the call; the
	 * adapter keeps no copies.
	 */
	private EosConnectionManager eosController;
	private Activity activity;
	private LayoutInflater inflater;    
	
    public DeviceListAdapter(Activity activity,
            EosConnectionManager eosController) 
    {
    	this.activity = activity;
        this.eosController = eosController;
        this.inflater = activity.getLayoutInflater();
    }
    
    /**
     * The position is mapped to a device id by the group manager, then to a device by the
     * registry; getChildView shows the registry can return null.
     */
    @Override
	public Object getChild(int groupPosition, int childPosition)
	{
    	long deviceId = eosController.getGroupManager().getDeviceId(groupPosition, childPosition);
		return eosController.getDeviceRegistry().getDevice(deviceId);
	}

	/**
	 * Ids are plain positions and hasStableIds returns false, so rows are not tracked by identity
	 * across changes.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) 
	{
		// Rows are recycled, so each path below must reset the texts, image and listeners left
		// over from an earlier device.
		if (convertView == null) 
		{            
			convertView = inflater.inflate(R.layout.device_grouplist_child, null);
		}
		
		RelativeLayout entireView = (RelativeLayout) convertView.findViewById(R.id.device_grouplist_child_entire_view);
		TextView idText = (TextView) convertView.findViewById(R.id.device_grouplist_device_id);
		TextView selectedItemText = (TextView) convertView.findViewById(R.id.device_grouplist_device_selected_item_text);
		TextView selectedItemValue = (TextView) convertView.findViewById(R.id.device_grouplist_device_selected_item_value);
		ImageView deviceIcon = (ImageView) convertView.findViewById(R.id.device_grouplist_device_icon);
		
		long deviceId = eosController.getGroupManager().getDeviceId(groupPosition, childPosition);
		
		DeviceType deviceType = eosController.getDeviceRegistry().getDeviceType(deviceId);
		final Device device = eosController.getDeviceRegistry().getDevice(deviceId);
		// An id with no registered device shows only its number, with the icon and both listeners
		// cleared so taps on the recycled row do nothing.
		if (device == null)
		{
			idText.setText("Device ID: " + Long.toString(deviceId));
			selectedItemText.setText("");
			selectedItemValue.setText("");
			deviceIcon.setImageDrawable(null);
			deviceIcon.setOnClickListener(null);
			entireView.setOnLongClickListener(null);
			return convertView;
		}
		final long deviceIdCapture = deviceId;
		
		idText.setText("Device ID: " + Long.toString(device.getId()));
		
		selectedItemText.setText(device.getSelectedItemText());
		selectedItemValue.setText(device.getSelectedItemValue());
		
		// Toggles the device's selection, then notifyDataSetChanged redraws this row and the group
		// row, whose icon depends on every member's selection.
		deviceIcon.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (device.isSelected())
					device.setSelected(false, true);
				else
					device.setSelected(true, true);
				notifyDataSetChanged();
			}
		});
		
		// Only users above the OBSERVER level get a long press, and it opens the control dialog
		// only for controllable devices. Returning false leaves the long click unconsumed.
		if (eosController.getAppSettings().level.ordinal() > UserLevel.OBSERVER.ordinal())
		{
			entireView.setOnLongClickListener(new OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View arg0)
				{
					if (device.isControllable())
					{
						FragmentManager fragmentManager = activity.getFragmentManager();
							
						ControlDeviceDialogFragment newFragment = 
								ControlDeviceDialogFragment.newInstance(deviceIdCapture);
							
						newFragment.show(fragmentManager, "ControlLuciDialogFragment");
							
					}
					return false;
				}
			});
		}
		// The icon comes from the device type and reflects the current selection.
		if (device.isSelected())
			deviceIcon.setImageResource(deviceType.getSelectedIcon());
		else
			deviceIcon.setImageResource(deviceType.getUnselectedIcon());

        return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return eosController.getGroupManager().getGroupAt(groupPosition).getDeviceCount();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return eosController.getGroupManager().getGroupAt(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return eosController.getGroupManager().getGroupCount();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		// Both flags start true and are cleared by the first device that differs or is unselected.
		Device tempDevice;
		DeviceType tempDeviceType = null;
		boolean groupHomogeneous = true;
		boolean groupAllSelected = true;
		
		if (convertView == null)
		{            
			convertView = inflater.inflate(R.layout.device_grouplist_group, null);
		}
		
		TextView groupName = (TextView) convertView.findViewById(R.id.device_grouplist_group_name);
		ImageView settingsIcon = (ImageView) convertView.findViewById(R.id.device_grouplist_settings_icon);
		final ImageView groupIcon = (ImageView) convertView.findViewById(R.id.device_group_device_icon);
		final DeviceGroup deviceGroup = eosController.getGroupManager().getGroupAt(groupPosition);
		
		
		groupName.setText(deviceGroup.getName());
		groupIcon.setImageDrawable(null);
		groupIcon.setOnClickListener(null);
		settingsIcon.setOnClickListener(null);
		
		// Finds the first device's type, whether every device shares it and whether all are
		// selected. For two selected devices of one type the group gets that type's selected icon.
		// If the second device has another type, the first type's multiple-selected icon is used
		// instead.
		for (long deviceIdQuery : eosController.getGroupManager().getGroupById(deviceGroup.getId()).getDeviceIds())
		{
			tempDevice = eosController.getDeviceRegistry().getDevice(deviceIdQuery);
			
			// If any id in the group has no registered device, the method returns right away. The
			// group name is set, and the icon and click listeners stay cleared.
			if (tempDevice == null)
				return convertView;
			
			if (tempDeviceType == null)
				tempDeviceType = tempDevice.getType();
			else
			{
				if (tempDeviceType != tempDevice.getType() && groupHomogeneous)
					groupHomogeneous = false;
			}
			
			if (!tempDevice.isSelected())
				groupAllSelected = false;
		}
		
		// An empty group yields no type, so its icon stays blank and unclickable.
		if (tempDeviceType == null)
			return convertView;
		
		if (groupHomogeneous)
		{
			if (groupAllSelected)
				groupIcon.setImageResource(tempDeviceType.getSelectedIcon());
			else
				groupIcon.setImageResource(tempDeviceType.getUnselectedIcon());
		}
		else
		{
			if (groupAllSelected)
				groupIcon.setImageResource(tempDeviceType.getMultipleSelectedIcon());
			else
				groupIcon.setImageResource(tempDeviceType.getMultipleUnselectedIcon());
		}
		
		groupIcon.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Select the whole group if none of its devices is selected, otherwise deselect all of them
				boolean noDeviceSelected = true;
				for (long deviceInGroupId : eosController.getGroupManager().getGroupById(deviceGroup.getId()).getDeviceIds()) 
				{
					Device device = eosController.getDeviceRegistry().getDevice(deviceInGroupId);
					// A missing device counts as selected, so tapping a group that has one always
					// deselects the devices present.
					if (device == null || device.isSelected())
						noDeviceSelected = false;
				}
				
				if (noDeviceSelected)
				{
					for (long deviceInGroupId : eosController.getGroupManager().getGroupById(deviceGroup.getId()).getDeviceIds()) 
					{
						Device device = eosController.getDeviceRegistry().getDevice(deviceInGroupId);
						if (device != null)
							device.setSelected(true, eosController.getPresenceState().isNotifyEnabled());
					}
				}
				else
				{
					for (long deviceInGroupId : eosController.getGroupManager().getGroupById(deviceGroup.getId()).getDeviceIds()) 
					{
						Device device = eosController.getDeviceRegistry().getDevice(deviceInGroupId);
						if (device != null)
							device.setSelected(false, eosController.getPresenceState().isNotifyEnabled());
					}
				}
				notifyDataSetChanged();
			}
		});
		// Group 31 opens the feature list instead of the group settings
		settingsIcon.setImageResource(deviceGroup.getId() == 31 ? R.drawable.ic_action_format_list_bulleted : R.drawable.ic_action_settings_dark);
		settingsIcon.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (deviceGroup.getId() != 31)
				{
					// allLuci stays true only if every id maps to one of the two demo types
					// checked below. An empty group also keeps it true.
					boolean allLuci = true; 
					
					for (long deviceIdQuery : eosController.getGroupManager().getGroupById(deviceGroup.getId()).getDeviceIds())
					{
						Device device = eosController.getDeviceRegistry().getDevice(deviceIdQuery);
						
						if (device == null || (device.getType() != DeviceType.BEVER_LUCI_DEMO_SECOND_GEN && device.getType() != DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN))
						{
							allLuci = false;
							break;
						}
					}
					
					// Users at or below OBSERVER are refused with a dialog unless the group is all
					// of those demo types. Everyone else gets the control dialog for this group
					// id.
					if (eosController.getAppSettings().level.ordinal() <= UserLevel.OBSERVER.ordinal() && !allLuci)
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						
						builder.setTitle("Insufficient permissions");
						builder.setMessage("Cannot change group settings");
						builder.setPositiveButton("OK", null);
						builder.setIcon(android.R.drawable.ic_dialog_alert);
						
						builder.show();
						return;
					}
					FragmentManager fragmentManager = activity.getFragmentManager();
					
					DialogFragment dialogFragment = ControlGroupDialog.newInstance(deviceGroup.getId());
					
					dialogFragment.show(fragmentManager, "LUCI_GROUP_DIALOG_FRAGMENT");
				}
				else
				{
					FragmentManager fragmentManager = activity.getFragmentManager();
					
					DialogFragment dialogFragment = new ControlDeviceGroupFeatureDialog();
					
					dialogFragment.show(fragmentManager, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
				}
			}
		});
		return convertView;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1)
	{
		return true;
	}
	
	/**
	 * Both overrides only call the base class.
	 */
	@Override
    public void onGroupCollapsed(int groupPosition)
    {
		super.onGroupCollapsed(groupPosition);
    }
    
    @Override
    public void onGroupExpanded(int groupPosition)
    {
    	super.onGroupExpanded(groupPosition);
    }

}

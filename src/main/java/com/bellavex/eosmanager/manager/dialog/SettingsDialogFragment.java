/*
 * Builds the modal settings dialog for the network settings object held by the host activity. It
 * inflates the settings layout, fills each checkbox and numeric field from the stored values, and
 * attaches listeners. Those listeners keep the advanced, expert and service checkboxes consistent
 * and correct each number's text when its field loses focus. Which controls can be edited depends
 * on the network's access level, read once while the dialog is built. Nothing is stored while
 * editing. Save re-reads the controls, clamps each number again with its own default, writes the
 * values back, and then refreshes the map (only if snapping was toggled) and the debug slider.
 */
package com.bellavex.eosmanager.manager.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.slider.SliderTopFragment;

/**
 * A DialogFragment whose logic all lives in onCreateDialog. The one field below outlives that
 * method, so the snap listener and the Save handler can share it for the life of this fragment
 * instance.
 */
public class SettingsDialogFragment extends DialogFragment {
	
	//set when the snap checkbox is toggled, so the map is reloaded on save
	boolean snapChanged = false;
	
	/**
	 * Called by the framework to build the dialog. Every control is held in a final local so the
	 * anonymous listeners can capture it. The host activity must be an EosManagerMainActivity,
	 * because the cast below throws ClassCastException for any other activity. The returned
	 * AlertDialog carries the Save handler, which does all the writing.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		// Inflated without a parent because the builder attaches the view later through setView.
		View settingsDialogView = getActivity().getLayoutInflater().inflate(R.layout.settings_dialog, null);
		// Cast once and captured by every listener below. All reads and writes go through the
		// settings object of its network.
		final EosManagerMainActivity mainActivity = (EosManagerMainActivity) getActivity();
        
		// Each lookup assumes the inflated layout contains that id. A missing id gives null, and
		// the first call on that control then throws.
		final CheckBox advCheckbox = (CheckBox) settingsDialogView.findViewById(R.id.settings_adv_checkbox);
		final CheckBox expCheckbox = (CheckBox) settingsDialogView.findViewById(R.id.settings_exp_checkbox);
		final CheckBox serviceCheckbox = (CheckBox) settingsDialogView.findViewById(R.id.settings_service_checkbox);
		final CheckBox snapCheckbox = (CheckBox) settingsDialogView.findViewById(R.id.settings_snap_checkbox);
		final CheckBox flickerCheckbox = (CheckBox) settingsDialogView.findViewById(R.id.settings_flicker_checkbox);
		final CheckBox showRssiCheckbox = (CheckBox) settingsDialogView.findViewById(R.id.show_rssi_checkbox);
		final EditText iconSizePicker = (EditText) settingsDialogView.findViewById(R.id.settings_iconsize_picker);
		final EditText stayAlivePicker = (EditText) settingsDialogView.findViewById(R.id.settings_stayalive_picker);
		final EditText hopsPicker = (EditText) settingsDialogView.findViewById(R.id.settings_hops_picker);
		final EditText advTimePicker = (EditText) settingsDialogView.findViewById(R.id.settings_advtime_picker);
		final EditText minAdvTimePicker = (EditText) settingsDialogView.findViewById(R.id.settings_timebetweenadv_picker);
		final EditText responseTimePicker = (EditText) settingsDialogView.findViewById(R.id.settings_responsetime_picker);
		final EditText nrRetriesPicker = (EditText) settingsDialogView.findViewById(R.id.settings_nrretriescompat_picker);
		final EditText searchTimePicker = (EditText) settingsDialogView.findViewById(R.id.settings_searchtimer_picker);
		final CheckBox stopScanCheckbox = (CheckBox) settingsDialogView.findViewById(R.id.settings_stopscan_checkbox);
	    final EditText authCheckIntervalPicker = (EditText) settingsDialogView.findViewById(R.id.settings_timebetweenauthchecks_picker);
	    final EditText authWaitTimePicker = (EditText) settingsDialogView.findViewById(R.id.settings_waitingtimeauthresult_picker);
	    final EditText nrTriesDownloadPicker = (EditText) settingsDialogView.findViewById(R.id.settings_nrdownload_picker);
	    final EditText nrTriesUploadPicker = (EditText) settingsDialogView.findViewById(R.id.settings_nrupload_picker);
	    final EditText downloadCheckIntervalPicker = (EditText) settingsDialogView.findViewById(R.id.settings_downloadcheckinterval_picker);
	    final EditText coordDelayPicker = (EditText) settingsDialogView.findViewById(R.id.settings_delaycoord_picker);
	    final EditText repeatCoordPicker = (EditText) settingsDialogView.findViewById(R.id.settings_repeatcoord_picker);
	    final EditText repeatGroupPicker = (EditText) settingsDialogView.findViewById(R.id.settings_repeatgroup_picker);
	    final EditText repeatMapPicker = (EditText) settingsDialogView.findViewById(R.id.settings_repeatmap_picker);
	    final CheckBox showBuffersCheckbox = (CheckBox) settingsDialogView.findViewById(R.id.settings_buffers_checkbox);
	    final CheckBox flickerOnShakeCheckbox = (CheckBox) settingsDialogView.findViewById(R.id.settings_flickeronshake_checkbox);
	    
	    final EditText discoverHopsPicker = (EditText) settingsDialogView.findViewById(R.id.settings_discoverhops_picker);
	    final CheckBox dialuxVerifyCheckBox = (CheckBox) settingsDialogView.findViewById(R.id.settings_dialuxverify_checkbox);
	    
	    final EditText scanModeSettings = (EditText) settingsDialogView.findViewById(R.id.settings_scanmode_picker);
	    final EditText scanDuringAdvertise = (EditText) settingsDialogView.findViewById(R.id.settings_scanduringadvertise_picker);
	    final EditText advertiseConnectable =  (EditText) settingsDialogView.findViewById(R.id.settings_advertise_connectable_picker);
	    final EditText advertiseMode =  (EditText) settingsDialogView.findViewById(R.id.settings_advertise_mode_picker);
	    final EditText advertisePower =  (EditText) settingsDialogView.findViewById(R.id.settings_advertise_power_picker);
	    final EditText advertiseStopMethod =  (EditText) settingsDialogView.findViewById(R.id.settings_advertise_stopmethod_picker);
	    final EditText statValidityPicker =  (EditText) settingsDialogView.findViewById(R.id.settings_statvalidity_picker);
		final EditText compatPicker = (EditText) settingsDialogView.findViewById(R.id.settings_compat_picker);
		final CheckBox flickerGroupCheckbox = (CheckBox) settingsDialogView.findViewById(R.id.settings_flickergroup_checkbox);
		
		// The stored flag is set before this box gets its listener. Loading an unchecked advanced
		// flag therefore does not uncheck or grey out the expert and service boxes when the dialog
		// opens.
		advCheckbox.setChecked(mainActivity.getEosNetwork()
				.getSettings().isAdvanced());
		// Advanced is the base of a chain. Unchecking it unchecks and disables expert and service;
		// checking it only re-enables them without checking them. Example: with all three checked,
		// unchecking advanced leaves all three unchecked and the other two greyed out, and
		// checking it again leaves expert and service unchecked but editable. The
		// setChecked(false) calls also reach the expert and service listeners, which do nothing
		// for false.
		advCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(!isChecked){
					expCheckbox.setEnabled(false);
					expCheckbox.setChecked(false);
					serviceCheckbox.setEnabled(false);
					serviceCheckbox.setChecked(false);
				} else {
					expCheckbox.setEnabled(true);
					serviceCheckbox.setEnabled(true);
				}
				
			}
		});

		// Loaded after the advanced listener exists but before its own listener is attached. A
		// stored expert flag therefore does not force advanced on when the dialog opens.
		expCheckbox.setChecked(mainActivity.getEosNetwork()
				.getSettings().isExpert());
		
		// Checking expert also checks advanced. That runs the advanced listener, which re-enables
		// expert and service. Unchecking expert leaves advanced as it is.
		expCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked)
					advCheckbox.setChecked(true);
			}
		});
		

		// Set before its listener is attached, so a stored service flag causes no cascade at open.
		serviceCheckbox.setChecked(mainActivity.getEosNetwork()
				.getSettings().isService());
		// Checking service checks expert, whose listener already checks advanced; the second call
		// then finds advanced checked and, since CompoundButton only notifies on a real change,
		// fires nothing. Unchecking service changes neither of the other boxes.
		serviceCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					expCheckbox.setChecked(true);
					advCheckbox.setChecked(true);
				}	
			}
		});

		
		// The stored value is shown before the listener is attached, so opening the dialog does
		// not mark snap as changed.
		snapCheckbox.setChecked(mainActivity.getEosNetwork()
				.getSettings().isSnapEnabled());
		// Any toggle sets the flag and nothing here clears it. Turning snap on and then off again
		// therefore still makes Save write the setting and reload the map.
		snapCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				snapChanged = true;
			}
		});

		
		// Flicker, RSSI and flicker-all-group have no listeners. Their states are read only when
		// Save is pressed.
		flickerCheckbox.setChecked(mainActivity.getEosNetwork()
				.getSettings().isFlickerEnabled());
		
		showRssiCheckbox.setChecked(mainActivity.getEosNetwork()
				.getSettings().isShowRssi());
		
		flickerGroupCheckbox.setChecked(mainActivity.getEosNetwork()
				.getSettings().getFlickerAllGroup());
		
		
		// The number is shown as text. The focus listener below only corrects that text; the
		// stored setting changes only on Save.
		discoverHopsPicker.setText(Integer.toString(mainActivity.getEosNetwork().getSettings().getDiscoverHops()));
	    // On focus loss the text is parsed, and a value outside 1 to 15 is replaced, with a toast
	    // naming the range. Worked values: "0" becomes "1", "20" becomes "14", and empty or
	    // unparsable text becomes "100", which Save then clamps to 15. Gaining focus does nothing.
	    discoverHopsPicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(discoverHopsPicker.getText().toString());
						if(value < 1){
							Toast.makeText(mainActivity, "Discover hops: Select value between 1 and 15", Toast.LENGTH_SHORT).show();
							discoverHopsPicker.setText("1");
						}
						if(value > 15){
							Toast.makeText(mainActivity, "Discover hops: Select value between 1 and 15", Toast.LENGTH_SHORT).show();
							discoverHopsPicker.setText("14");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Discover hops: Select value between 1 and 15", Toast.LENGTH_SHORT).show();
						discoverHopsPicker.setText("100");
					}
				}					
			}
		});
		
	    
		iconSizePicker.setText(Integer.toString(mainActivity.getEosNetwork().getSettings().getIconSize()));
		// Same focus-loss pattern for the icon size, range 1 to 200. "0" shows 1, "250" shows 200,
		// and unparsable text shows 100, the same default Save uses. The two ifs can never both
		// run, since no value is below 1 and above 200 at once.
		iconSizePicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(iconSizePicker.getText().toString());
						if(value < 1){
							Toast.makeText(mainActivity, "Icon Size: Select value between 1 and 200", Toast.LENGTH_SHORT).show();
							iconSizePicker.setText("1");
						}
						if(value > 200){
							Toast.makeText(mainActivity, "Icon Size: Select value between 1 and 200", Toast.LENGTH_SHORT).show();
							iconSizePicker.setText("200");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Icon Size: Select value between 1 and 200", Toast.LENGTH_SHORT).show();
						iconSizePicker.setText("100");
					}
				}					
			}
		});
		
		
		statValidityPicker.setText(Integer.toString(mainActivity.getEosNetwork().getSettings().getStatValidity()));
		// Range 0 to 600, so zero is allowed here, unlike most fields. "-5" shows 0, "700" shows
		// 600, and unparsable text shows 300, matching Save's default.
		statValidityPicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(statValidityPicker.getText().toString());
						if(value < 0){
							Toast.makeText(mainActivity, "Stat validity: Select value between 0 and 600", Toast.LENGTH_SHORT).show();
							statValidityPicker.setText("0");
						}
						if(value > 600){
							Toast.makeText(mainActivity, "Stat validity: Select value between 0 and 600", Toast.LENGTH_SHORT).show();
							statValidityPicker.setText("600");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Stat validity: Select value between 0 and 600", Toast.LENGTH_SHORT).show();
						statValidityPicker.setText("300");
					}
				}					
			}
		});
		
		
		compatPicker.setText(Integer.toString(mainActivity.getEosNetwork().getSettings().getCompat()));
		// Range 0 to 5, with 0 for unparsable text. "9" shows 5. Only the text is corrected; the
		// settings object is not touched until Save.
		compatPicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(compatPicker.getText().toString());
						if(value < 0){
							Toast.makeText(mainActivity, "EOS Compatibility: Select value between 0 and 5", Toast.LENGTH_SHORT).show();
							compatPicker.setText("0");
						}
						
						if(value > 5){
							Toast.makeText(mainActivity, "EOS Compatibility: Select value between 0 and 5", Toast.LENGTH_SHORT).show();
							compatPicker.setText("5");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "EOS Compatibility: Select value between 0 and 5", Toast.LENGTH_SHORT).show();
						compatPicker.setText("0");
					}
				}					
			}
		});
		
		
		stayAlivePicker.setText(Integer.toString(mainActivity.getEosNetwork().getSettings().getStayAliveTime()));
		// Range 1 to 120, with 60 for unparsable text. "0" shows 1 and "500" shows 120.
		stayAlivePicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(stayAlivePicker.getText().toString());
						if(value < 1){
							Toast.makeText(mainActivity, "Stay alive time: Select value between 1 and 120", Toast.LENGTH_SHORT).show();
							stayAlivePicker.setText("1");
						}
						
						if(value > 120){
							Toast.makeText(mainActivity, "Stay alive time: Select value between 1 and 120", Toast.LENGTH_SHORT).show();
							stayAlivePicker.setText("120");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Stay alive time: Select value between 1 and 120", Toast.LENGTH_SHORT).show();
						stayAlivePicker.setText("60");
					}
				}					
			}
		});
		
		hopsPicker.setText(Integer.toString(mainActivity.getEosNetwork().getSettings().getHops()));
		// The hops branches are chained with else, unlike the other fields. The no-limit test
		// therefore runs first, and a 15 is not then clamped down to 14. Empty or unparsable text
		// shows 10, the same default Save starts from.
		hopsPicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(hopsPicker.getText().toString());
						// 99 is taken as the no-limit entry and turned into 15, a value the plain
						// 1 to 14 range never produces; a shown 15 stays. Example: "99" shows 15,
						// "0" shows 1, "20" shows 14.
						if(value == 99 || value == 15){
							Toast.makeText(mainActivity, "Nr hops: Special case no limit selected", Toast.LENGTH_SHORT).show();
							hopsPicker.setText("15");
						}
						else 
							if(value < 1){
								Toast.makeText(mainActivity, "Nr hops: Select value between 1 and 14", Toast.LENGTH_SHORT).show();
								hopsPicker.setText("1");
							}
							else 
							if(value > 14){
								Toast.makeText(mainActivity, "Nr hops: Select value between 1 and 14", Toast.LENGTH_SHORT).show();
								hopsPicker.setText("14");
							}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Nr hops: Select value between 1 and 14", Toast.LENGTH_SHORT).show();
						hopsPicker.setText("10");
					}
				}					
			}
		});
		
		
		String advertiseTime = Integer.toString(mainActivity.getEosNetwork().getSettings().getAdvertiseTime());
		advTimePicker.setText(advertiseTime);
		// Range 100 to 2000, with 400 for unparsable text. "50" shows 100 and "2500" shows 2000.
		advTimePicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(advTimePicker.getText().toString());
						if(value < 100){
							Toast.makeText(mainActivity, "Advertise time: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
							advTimePicker.setText("100");
						}
						if(value > 2000){
							Toast.makeText(mainActivity, "Advertise time: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
							advTimePicker.setText("2000");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Advertise time: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
						advTimePicker.setText("400");
					}
				}
			}
		});
		
		
		String minAdvertiseTime = Integer.toString(mainActivity.getEosNetwork().getSettings().getMinAdvertiseTime());
		minAdvTimePicker.setText(minAdvertiseTime);
		// Range 1 to 1000, with 100 for unparsable text. Overflow also takes that path:
		// "99999999999" does not fit an int, so Integer.parseInt throws NumberFormatException and
		// the text becomes 100 rather than 1000.
		minAdvTimePicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(minAdvTimePicker.getText().toString());
						if(value < 1){
							Toast.makeText(mainActivity, "Min time between advertisements: Select value between 1 and 1000", Toast.LENGTH_SHORT).show();
							minAdvTimePicker.setText("1");
						}
						if(value > 1000){
							Toast.makeText(mainActivity, "Min time between advertisements: Select value between 1 and 1000", Toast.LENGTH_SHORT).show();
							minAdvTimePicker.setText("1000");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Min time between advertisements: Select value between 1 and 1000", Toast.LENGTH_SHORT).show();
						minAdvTimePicker.setText("100");
					}
				}
			}
		});
		
		
		String responseTime = Integer.toString(mainActivity.getEosNetwork().getSettings().getResponseTime());
		responseTimePicker.setText(responseTime);
		// Range 10 to 1000, with 200 for unparsable text. "5" shows 10 and "1500" shows 1000.
		responseTimePicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(responseTimePicker.getText().toString());
						if(value < 10){
							Toast.makeText(mainActivity, "Expected response time: Select value between 10 and 1000", Toast.LENGTH_SHORT).show();
							responseTimePicker.setText("10");
						}
						if(value > 1000){
							Toast.makeText(mainActivity, "Expected response time: Select value between 10 and 1000", Toast.LENGTH_SHORT).show();
							responseTimePicker.setText("1000");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Expected response time: Select value between 10 and 1000", Toast.LENGTH_SHORT).show();
						responseTimePicker.setText("200");
					}
				}
			}
		});
		
		String authCheckInterval = Integer.toString(mainActivity.getEosNetwork().getSettings().getAuthCheckInterval());
		authCheckIntervalPicker.setText(authCheckInterval);
		// Unlike the other fields, this listener also reacts to gaining focus, showing the allowed
		// range before the user types. On focus loss it clamps to 100 to 2000, with 500 for
		// unparsable text; "50" shows 100.
		authCheckIntervalPicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus) { //focus is gained
					Toast.makeText(mainActivity, "Time between authorization tries: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
				}
				else {
					try{
						int value =  Integer.parseInt(authCheckIntervalPicker.getText().toString());
						if(value < 100){
							Toast.makeText(mainActivity, "Time between authorization tries: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
							authCheckIntervalPicker.setText("100");
						}
						if(value > 2000){
							Toast.makeText(mainActivity, "Time between authorization tries: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
							authCheckIntervalPicker.setText("2000");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Time between authorization tries: Select value between 100 and 2000", Toast.LENGTH_SHORT).show();
						authCheckIntervalPicker.setText("500");
					}
				}
			}
		});
		
		String authWaitTime = Integer.toString(mainActivity.getEosNetwork().getSettings().getAuthWaitTime());
		authWaitTimePicker.setText(authWaitTime);
		// Range 100 to 10000, with 2000 for unparsable text. "20000" shows 10000 and "10" shows
		// 100.
		authWaitTimePicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(authWaitTimePicker.getText().toString());
						if(value < 100){
							Toast.makeText(mainActivity, "Waiting time auth result: Select value between 100 and 10000", Toast.LENGTH_SHORT).show();
							authWaitTimePicker.setText("100");
						}
						if(value > 10000){
							Toast.makeText(mainActivity, "Waiting time auth result: Select value between 100 and 10000", Toast.LENGTH_SHORT).show();
							authWaitTimePicker.setText("10000");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Waiting time auth result: Select value between 100 and 10000", Toast.LENGTH_SHORT).show();
						authWaitTimePicker.setText("2000");
					}
				}
			}
		});
		
		
		// The scan mode and the four advertise fields after it take small integer codes; this
		// dialog only bounds them and gives them no meaning. Scan mode is 0 to 3, with 2 for
		// unparsable text, so "7" shows 3.
		String scanModeS = Integer.toString(mainActivity.getEosNetwork().getSettings().getScanMode());
		scanModeSettings.setText(scanModeS);
		scanModeSettings.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(scanModeSettings.getText().toString());
						if(value < 0){
							Toast.makeText(mainActivity, "Scan mode: Select value between 0 and 3", Toast.LENGTH_SHORT).show();
							scanModeSettings.setText("0");
						}
						if(value > 3){
							Toast.makeText(mainActivity, "Scan mode: Select value between 0 and 3", Toast.LENGTH_SHORT).show();
							scanModeSettings.setText("3");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Scan mode: Select value between 0 and 3", Toast.LENGTH_SHORT).show();
						scanModeSettings.setText("2");
					}
				}
			}
		});
		

		String scanDuringAdv = Integer.toString(mainActivity.getEosNetwork().getSettings().getScanDuringAdvertise());
		scanDuringAdvertise.setText(scanDuringAdv);
		// A 0 or 1 flag held as a number. "2" shows 1, "-1" shows 0, and unparsable text shows 1.
		scanDuringAdvertise.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(scanDuringAdvertise.getText().toString());
						if(value < 0){ 
							Toast.makeText(mainActivity, "Scan during advertise: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
							scanDuringAdvertise.setText("0");
						}
						if(value > 1){ 
							Toast.makeText(mainActivity, "Scan during advertise: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
							scanDuringAdvertise.setText("1");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Scan during advertise: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
						scanDuringAdvertise.setText("1");
					}
				}
			}
		});
		
		String advertiseConnectableSt = Integer.toString(mainActivity.getEosNetwork().getSettings().getAdvertiseConnectable());
		advertiseConnectable.setText(advertiseConnectableSt);
		// Also limited to 0 or 1, but unparsable text falls back to 0 here, matching Save's
		// default for this field.
		advertiseConnectable.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(advertiseConnectable.getText().toString());
						if(value < 0){ 
							Toast.makeText(mainActivity, "Advertise connectable: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
							advertiseConnectable.setText("0");
						}
						if(value > 1){ 
							Toast.makeText(mainActivity, "Advertise connectable: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
							advertiseConnectable.setText("1");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Advertise connectable: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
						advertiseConnectable.setText("0");
					}
				}
			}
		});
		
		
		String advModeS = Integer.toString(mainActivity.getEosNetwork().getSettings().getAdvertiseMode());
		advertiseMode.setText(advModeS);
		// Range 0 to 2, with 2 for unparsable text, so an emptied field gives the top of the
		// range.
		advertiseMode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(advertiseMode.getText().toString());
						if(value < 0){
							Toast.makeText(mainActivity, "Advertise mode: Select value between 0 and 2", Toast.LENGTH_SHORT).show();
							advertiseMode.setText("0");
						}
						if(value > 2){
							Toast.makeText(mainActivity, "Advertise mode: Select value between 0 and 2", Toast.LENGTH_SHORT).show();
							advertiseMode.setText("2");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Advertise mode: Select value between 0 and 2", Toast.LENGTH_SHORT).show();
						advertiseMode.setText("2");
					}
				}
			}
		});
		
		
		String advPowerS = Integer.toString(mainActivity.getEosNetwork().getSettings().getAdvertisePower());
		advertisePower.setText(advPowerS);
		// Range 0 to 3, with 3 for unparsable text. "7" and an empty field both show 3.
		advertisePower.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(advertisePower.getText().toString());
						if(value < 0){
							Toast.makeText(mainActivity, "Advertise power: Select value between 0 and 3", Toast.LENGTH_SHORT).show();
							advertisePower.setText("0");
						}
						if(value > 3){
							Toast.makeText(mainActivity, "Advertise power: Select value between 0 and 3", Toast.LENGTH_SHORT).show();
							advertisePower.setText("3");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Advertise power: Select value between 0 and 3", Toast.LENGTH_SHORT).show();
						advertisePower.setText("3");
					}
				}
			}
		});
		
		
		String advStopMethodS = Integer.toString(mainActivity.getEosNetwork().getSettings().getAdvertiseStopMethod());
		advertiseStopMethod.setText(advStopMethodS);
		// Limited to 0 or 1, with 0 for unparsable text. "5" shows 1.
		advertiseStopMethod.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(advertiseStopMethod.getText().toString());
						if(value < 0){ 
							Toast.makeText(mainActivity, "Advertise stop method: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
							advertiseStopMethod.setText("0");
						}
						if(value > 1){  
							Toast.makeText(mainActivity, "Advertise stop method: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
							advertiseStopMethod.setText("1");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Advertise stop method: Select value between 0 and 1", Toast.LENGTH_SHORT).show();
						advertiseStopMethod.setText("0");
					}
				}
			}
		});
		
		
		String nrRetries = Integer.toString(mainActivity.getEosNetwork().getSettings().getRetries());
		nrRetriesPicker.setText(nrRetries);
		// Range 1 to 20, with 3 for unparsable text. "0" shows 1 and "25" shows 20.
		nrRetriesPicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(nrRetriesPicker.getText().toString());
						if(value < 1){
							Toast.makeText(mainActivity, "Retries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
							nrRetriesPicker.setText("1");
						}
						if(value > 20){
							Toast.makeText(mainActivity, "Retries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
							nrRetriesPicker.setText("20");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Retries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
						nrRetriesPicker.setText("3");
					}
				}
			}
		});
		
		String searchTime = Integer.toString(mainActivity.getEosNetwork().getSettings().getSearchTime());
		searchTimePicker.setText(searchTime);
		// Range 1 to 60, with 10 for unparsable text. "90" shows 60 and "0" shows 1.
		searchTimePicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(searchTimePicker.getText().toString());
						if(value < 1){
							Toast.makeText(mainActivity, "Search time: Select value between 1 and 60", Toast.LENGTH_SHORT).show();
							searchTimePicker.setText("1");
						}
						if(value > 60){
							Toast.makeText(mainActivity, "Retries: Select value between 1 and 60", Toast.LENGTH_SHORT).show();
							searchTimePicker.setText("60");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Retries: Select value between 1 and 60", Toast.LENGTH_SHORT).show();
						searchTimePicker.setText("10");
					}
				}
			}
		});
		
		
		// Stop scan has no listener. Its state is read only on Save.
		boolean stopScan = mainActivity.getEosNetwork().getSettings().isStopScan();
		stopScanCheckbox.setChecked(stopScan);
		
		
		String nrTriesDownload = Integer.toString(mainActivity.getEosNetwork().getSettings().getDownloadTries());
		nrTriesDownloadPicker.setText(nrTriesDownload);
		// Range 1 to 20, like retries, but unparsable text falls back to 10 instead of 3. "0"
		// shows 1.
		nrTriesDownloadPicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(nrTriesDownloadPicker.getText().toString());
						if(value < 1){
							Toast.makeText(mainActivity, "Download tries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
							nrTriesDownloadPicker.setText("1");
						}
						if(value > 20){
							Toast.makeText(mainActivity, "Download tries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
							nrTriesDownloadPicker.setText("20");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Download tries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
						nrTriesDownloadPicker.setText("10");
					}
				}
			}
		});
		
		String nrTriesUpload = Integer.toString(mainActivity.getEosNetwork().getSettings().getUploadTries());
		nrTriesUploadPicker.setText(nrTriesUpload);
		// Same range and fallback as download tries, checked on its own. "30" shows 20.
		nrTriesUploadPicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(nrTriesUploadPicker.getText().toString());
						if(value < 1){
							Toast.makeText(mainActivity, "Upload tries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
							nrTriesUploadPicker.setText("1");
						}
						if(value > 20){
							Toast.makeText(mainActivity, "Upload tries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
							nrTriesUploadPicker.setText("20");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Upload tries: Select value between 1 and 20", Toast.LENGTH_SHORT).show();
						nrTriesUploadPicker.setText("10");
					}
				}
			}
		});
	    
		
		String downloadCheckInterval = Integer.toString(mainActivity.getEosNetwork().getSettings().getDownloadCheckInterval());
		downloadCheckIntervalPicker.setText(downloadCheckInterval);
		// Range 100 to 5000, with 1000 for unparsable text. "50" shows 100 and "8000" shows 5000.
		downloadCheckIntervalPicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(downloadCheckIntervalPicker.getText().toString());
						if(value < 100){
							Toast.makeText(mainActivity, "Download check interval: Select value between 100 and 5000", Toast.LENGTH_SHORT).show();
							downloadCheckIntervalPicker.setText("100");
						}
						if(value > 5000){
							Toast.makeText(mainActivity, "Download check interval: Select value between 100 and 5000", Toast.LENGTH_SHORT).show();
							downloadCheckIntervalPicker.setText("5000");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Download check interval: Select value between 100 and 5000", Toast.LENGTH_SHORT).show();
						downloadCheckIntervalPicker.setText("1000");
					}
				}
			}
		});
		
		
		String coordDelay = Integer.toString(mainActivity.getEosNetwork().getSettings().getCoordDelay());
		coordDelayPicker.setText(coordDelay);
		// Range 1000 to 10000, with 5000 for unparsable text. "500" shows 1000 and "12000" shows
		// 10000.
		coordDelayPicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(coordDelayPicker.getText().toString());
						if(value < 1000){
							Toast.makeText(mainActivity, "Coordinate update delay: Select value between 1000 and 10000", Toast.LENGTH_SHORT).show();
							coordDelayPicker.setText("1000");
						}
						if(value > 10000){
							Toast.makeText(mainActivity, "Coordinate update delay: Select value between 1000 and 10000", Toast.LENGTH_SHORT).show();
							coordDelayPicker.setText("10000");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Coordinate update delay: Select value between 1000 and 10000", Toast.LENGTH_SHORT).show();
						coordDelayPicker.setText("5000");
					}
				}
			}
		});
		
		
		//Repeat Coordinates
		String repeatCoord = Integer.toString(mainActivity.getEosNetwork().getSettings().getRepeatCoord());
		// The three repeat fields share the range 1 to 5 and the fallback 2. Here "0" shows 1.
		repeatCoordPicker.setText(repeatCoord);
		repeatCoordPicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(repeatCoordPicker.getText().toString());
						if(value < 1){
							Toast.makeText(mainActivity, "Repeat coordinate update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
							repeatCoordPicker.setText("1");
						}
						if(value > 5){
							Toast.makeText(mainActivity, "Repeat coordinate update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
							repeatCoordPicker.setText("5");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Repeat coordinate update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
						repeatCoordPicker.setText("2");
					}
				}
			}
		});
		
		
		//Repeat group
		String repeatGroup = Integer.toString(mainActivity.getEosNetwork().getSettings().getRepeatGroup());
		// Same bounds as the coordinate repeat. "8" shows 5 and unparsable text shows 2.
		repeatGroupPicker.setText(repeatGroup);
		repeatGroupPicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(repeatGroupPicker.getText().toString());
						if(value < 1){
							Toast.makeText(mainActivity, "Repeat group update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
							repeatGroupPicker.setText("1");
						}
						if(value > 5){
							Toast.makeText(mainActivity, "Repeat group update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
							repeatGroupPicker.setText("5");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Repeat group update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
						repeatGroupPicker.setText("2");
					}
				}
			}
		});
		
		
		//Repeat map
		String repeatMap = Integer.toString(mainActivity.getEosNetwork().getSettings().getRepeatMap());
		// Same bounds again. "-3" shows 1 and "6" shows 5.
		repeatMapPicker.setText(repeatMap);
		repeatMapPicker.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus == false) { //focus is lost
					try{
						int value =  Integer.parseInt(repeatMapPicker.getText().toString());
						if(value < 1){
							Toast.makeText(mainActivity, "Repeat map update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
							repeatMapPicker.setText("1");
						}
						if(value > 5){
							Toast.makeText(mainActivity, "Repeat map update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
							repeatMapPicker.setText("5");
						}
					}catch(Exception e){
						Toast.makeText(mainActivity, "Repeat map update: Select value between 1 and 5", Toast.LENGTH_SHORT).show();
						repeatMapPicker.setText("2");
					}
				}
			}
		});
		
		
	    // Buffers, verify and flicker-on-shake have no listeners. Save reads their states.
	    showBuffersCheckbox.setChecked(mainActivity.getEosNetwork()
				.getSettings().isBuffers());
		
		boolean dialuxVerifyValue = mainActivity.getEosNetwork().getSettings().isDialuxVerify();
		dialuxVerifyCheckBox.setChecked(dialuxVerifyValue);

		
		boolean flickerOnShake = mainActivity.getEosNetwork().getSettings().isFlickerOnShake();
		flickerOnShakeCheckbox.setChecked(flickerOnShake);

		
		// Every control the access switch handles is first disabled, so a level with no case in
		// the switch leaves all of them read-only. The six scan and advertise code fields are in
		// neither list and keep whatever enabled state the layout gives them.
		advCheckbox.setEnabled(false);
		expCheckbox.setEnabled(false);
		serviceCheckbox.setEnabled(false);
		snapCheckbox.setEnabled(false);
		flickerCheckbox.setEnabled(false);
		flickerGroupCheckbox.setEnabled(false);
		showRssiCheckbox.setEnabled(false);
		iconSizePicker.setEnabled(false);
		statValidityPicker.setEnabled(false);
		compatPicker.setEnabled(false);
		discoverHopsPicker.setEnabled(false);
		
		stayAlivePicker.setEnabled(false);
		hopsPicker.setEnabled(false);
		advTimePicker.setEnabled(false);
		minAdvTimePicker.setEnabled(false);
		responseTimePicker.setEnabled(false);
		authCheckIntervalPicker.setEnabled(false);
		authWaitTimePicker.setEnabled(false);
		nrRetriesPicker.setEnabled(false);
		searchTimePicker.setEnabled(false);
		nrTriesDownloadPicker.setEnabled(false);
		nrTriesUploadPicker.setEnabled(false);
		stopScanCheckbox.setEnabled(false);
		downloadCheckIntervalPicker.setEnabled(false);
		coordDelayPicker.setEnabled(false);
		repeatCoordPicker.setEnabled(false);
		repeatGroupPicker.setEnabled(false);
		repeatMapPicker.setEnabled(false);
		showBuffersCheckbox.setEnabled(false);
		dialuxVerifyCheckBox.setEnabled(false);
		flickerOnShakeCheckbox.setEnabled(false);
		

		//enable the settings allowed by the current access level
		switch (mainActivity.getEosNetwork().getAccessInfo().level) {
		case OBSERVER:
		case BASIC:
			// Expert and service are enabled here even when advanced is unchecked. The advanced
			// listener greys them out only after the user unchecks advanced in this dialog.
			advCheckbox.setEnabled(true);
			expCheckbox.setEnabled(true);
			serviceCheckbox.setEnabled(true);
			snapCheckbox.setEnabled(true);
			flickerCheckbox.setEnabled(true);
			flickerGroupCheckbox.setEnabled(true);
			showRssiCheckbox.setEnabled(true);
			iconSizePicker.setEnabled(true);
			statValidityPicker.setEnabled(true);
			compatPicker.setEnabled(true);
			discoverHopsPicker.setEnabled(true);
			
			break;
		case ADVANCED:
			advCheckbox.setEnabled(true);
			expCheckbox.setEnabled(true);
			serviceCheckbox.setEnabled(true);
			snapCheckbox.setEnabled(true);
			flickerCheckbox.setEnabled(true);
			flickerGroupCheckbox.setEnabled(true);
			showRssiCheckbox.setEnabled(true);
			iconSizePicker.setEnabled(true);
			statValidityPicker.setEnabled(true);
			compatPicker.setEnabled(true);
			discoverHopsPicker.setEnabled(true);
	
			stayAlivePicker.setEnabled(true);
			hopsPicker.setEnabled(true);
			advTimePicker.setEnabled(true);
			minAdvTimePicker.setEnabled(true);
			responseTimePicker.setEnabled(true);
			dialuxVerifyCheckBox.setEnabled(true);
			flickerOnShakeCheckbox.setEnabled(true);
			
			break;
		case EXPERT:
		case BEVER:
			advCheckbox.setEnabled(true);
			expCheckbox.setEnabled(true);
			serviceCheckbox.setEnabled(true);
			snapCheckbox.setEnabled(true);
			flickerCheckbox.setEnabled(true);
			flickerGroupCheckbox.setEnabled(true);
			showRssiCheckbox.setEnabled(true);
			iconSizePicker.setEnabled(true);
			statValidityPicker.setEnabled(true);
			compatPicker.setEnabled(true);
			discoverHopsPicker.setEnabled(true);
			
			stayAlivePicker.setEnabled(true);
			hopsPicker.setEnabled(true);
			advTimePicker.setEnabled(true);
			minAdvTimePicker.setEnabled(true);
			responseTimePicker.setEnabled(true);
			authCheckIntervalPicker.setEnabled(true);
			authWaitTimePicker.setEnabled(true);
			nrRetriesPicker.setEnabled(true);
			searchTimePicker.setEnabled(true);
			nrTriesDownloadPicker.setEnabled(true);
			nrTriesUploadPicker.setEnabled(true);
			stopScanCheckbox.setEnabled(true);
			downloadCheckIntervalPicker.setEnabled(true);
			coordDelayPicker.setEnabled(true);
			repeatCoordPicker.setEnabled(true);
			repeatGroupPicker.setEnabled(true);
			repeatMapPicker.setEnabled(true);
			showBuffersCheckbox.setEnabled(true);
			dialuxVerifyCheckBox.setEnabled(true);
			flickerOnShakeCheckbox.setEnabled(true);
			
			break;
		default:
			break;
		}
		

		// Built on the activity context, with the inflated view as its whole content.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(settingsDialogView);
		builder.setCancelable(false);
		
		// Cancel has no listener; the AlertDialog button just dismisses the dialog. Nothing was
		// stored while editing, so all changes are dropped.
		builder.setNeutralButton("Cancel", null);

		
		// Save re-reads the text of every numeric field instead of relying on the focus listeners.
		// The field being edited when Save is pressed may not have lost focus, so its text may not
		// have been corrected.
		builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// The checkbox listeners have already kept the three levels consistent (service
				// implies expert implies advanced), so they are stored as shown with no further
				// check.
				mainActivity.getEosNetwork().getSettings().setAdvanced(advCheckbox.isChecked());
				mainActivity.getEosNetwork().getSettings().setExpert(expCheckbox.isChecked());
				mainActivity.getEosNetwork().getSettings().setService(serviceCheckbox.isChecked());
				
				// Snap is written only when toggled in this dialog. The map fragment is then
				// looked up by tag in the activity's fragment manager and reloaded. If no fragment
				// has that tag, the setting is still saved and no reload happens.
				if(snapChanged){
					mainActivity.getEosNetwork().getSettings().setSnapEnabled(snapCheckbox.isChecked());
					MapFragment mapFragment = (MapFragment) mainActivity
							.getFragmentManager().findFragmentByTag(
									"Map_Fragment_Tag");
			        if (mapFragment != null) {
			        	mapFragment.reloadMap();
			        }
				}
				mainActivity.getEosNetwork().getSettings().setFlickerEnabled(flickerCheckbox.isChecked());
				mainActivity.getEosNetwork().getSettings().setFlickerGroup(flickerGroupCheckbox.isChecked());
				mainActivity.getEosNetwork().getSettings().setShowRssi(showRssiCheckbox.isChecked());
				
				
				// Each number below follows one pattern: start from a default, replace it with the
				// parsed text, clamp it to the range, and keep the default if parsing throws.
				// Example: "250" saves 200 and "" saves 100. The exception is only printed, so
				// unparsable text in one field does not stop the rest from being saved.
				int iconSize = 100;
				try {
					iconSize = Integer.parseInt(iconSizePicker.getText().toString());
					if(iconSize < 1)
						iconSize = 1;
					if(iconSize > 200)
						iconSize = 200;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setIconSize(iconSize);
				
				// Zero is a valid value here. "-1" saves 0, "900" saves 600, and unparsable text
				// saves 300.
				int statValidity = 300;
				try {
					statValidity = Integer.parseInt(statValidityPicker.getText().toString());
					if(statValidity < 0)
						statValidity = 0;
					if(statValidity > 600)
						statValidity = 600;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setStatValidity(statValidity);
				
				// The default 0 is also the bottom of the 0 to 5 range, so an emptied field and
				// "-2" both save 0.
				int compat = 0;
				try {
					compat = Integer.parseInt(compatPicker.getText().toString());
					if(compat < 0)
						compat = 0;
					if(compat > 5)
						compat = 5;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setCompat(compat);
	
				
				// Save allows up to 15, and 15 is also the default here. The "100" the focus
				// listener may leave saves as 15, while "14" saves as 14.
				int discoverHops = 15;
				try {
					discoverHops = Integer.parseInt(discoverHopsPicker.getText().toString());
					if(discoverHops < 1)
						discoverHops = 1;
					if(discoverHops > 15)
						discoverHops = 15;
				} catch(Exception e){
					e.printStackTrace();
				}
				
				mainActivity.getEosNetwork().getSettings().setDiscoverHops(discoverHops);
				
				
				// "0" saves 1, "130" saves 120, and unparsable text saves 60.
				int stayAliveTime = 60;
				try {
					stayAliveTime = Integer.parseInt(stayAlivePicker.getText().toString());
					if(stayAliveTime < 1)
						stayAliveTime = 1;
					if(stayAliveTime > 120)
						stayAliveTime = 120;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setStayAliveTime(stayAliveTime);
				
				// This parse and mapping must stay identical to the hops focus listener, or a
				// value shown after focus loss could be stored as a different number.
				int hops = 10;
				try {
					hops = Integer.parseInt(hopsPicker.getText().toString());
					// Same mapping as the focus listener. 99 and the 15 it shows mean no limit
					// (15); all other numbers are clamped to 1..14. Example: "99" and "15" give
					// 15, "20" gives 14, "abc" keeps the default 10.
					if(hops == 99 || hops == 15) //special value for no limit
						hops = 15;
					else {
						if(hops < 1)
							hops = 1;
						if(hops > 14)
							hops = 14;
					}
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setHops(hops);
	
				
				// "50" saves 100, "3000" saves 2000, and unparsable text saves 400.
				int advertiseTime = 400;
				try {
					advertiseTime = Integer.parseInt(advTimePicker.getText().toString());
					if(advertiseTime < 100)
						advertiseTime = 100;
					if(advertiseTime > 2000)
						advertiseTime = 2000;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setAdvertiseTime(advertiseTime);
	
				// "0" saves 1, "1200" saves 1000, and unparsable text saves 100.
				int minAdvertiseTime = 100;
				try {
					minAdvertiseTime = Integer.parseInt(minAdvTimePicker.getText().toString());
					if(minAdvertiseTime < 1)
						minAdvertiseTime = 1;
					if(minAdvertiseTime > 1000)
						minAdvertiseTime = 1000;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setMinAdvertiseTime(minAdvertiseTime);
				
				// "5" saves 10, "2000" saves 1000, and unparsable text saves 200.
				int responseTime = 200;
				try {
					responseTime = Integer.parseInt(responseTimePicker.getText().toString());
					if(responseTime < 10)
						responseTime = 10;
					if(responseTime > 1000)
						responseTime = 1000;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setResponseTime(responseTime);
				
				
				// Flicker-on-shake and verify are written from their checkboxes whether or not the
				// access level made them editable.
				mainActivity.getEosNetwork().getSettings().setFlickerOnShake(flickerOnShakeCheckbox.isChecked());
				
				mainActivity.getEosNetwork().getSettings().setDialuxVerify(dialuxVerifyCheckBox.isChecked());
				
				// "50" saves 100, "2500" saves 2000, and unparsable text saves 500.
				int authCheckInterval = 500;
				try {
					authCheckInterval = Integer.parseInt(authCheckIntervalPicker.getText().toString());
					if(authCheckInterval < 100)
						authCheckInterval = 100;
					if(authCheckInterval > 2000)
						authCheckInterval = 2000;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setAuthCheckInterval(authCheckInterval);
					

				// "50000" saves 10000, "20" saves 100, and unparsable text saves 2000.
				int authWaitTime = 2000;
				try {
					authWaitTime = Integer.parseInt(authWaitTimePicker.getText().toString());
					if(authWaitTime < 100)
						authWaitTime = 100;
					if(authWaitTime > 10000)
						authWaitTime = 10000;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setAuthWaitTime(authWaitTime);

				
				// "4" saves 3, "-1" saves 0, and unparsable text saves 2. This field is written at
				// every access level, since the access switch never disables it.
				int scanMode = 2;
				try{
					scanMode = Integer.parseInt(scanModeSettings.getText().toString());
					if(scanMode < 0)
						scanMode = 0;
					if(scanMode > 3)
						scanMode = 3; 
				} catch (Exception e) {
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setScanMode(scanMode);
				
				
				// Any number above 1 saves 1 and any negative number saves 0. Unparsable text
				// saves 1.
				int scanDuringAdv = 1;
				try{
					scanDuringAdv = Integer.parseInt(scanDuringAdvertise.getText().toString());
					if(scanDuringAdv < 0)
						scanDuringAdv = 0;
					if(scanDuringAdv > 1) 
						scanDuringAdv = 1; 
				} catch (Exception e) {
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setScanDuringAdvertise(scanDuringAdv);
				
				
				// Same 0 or 1 bounds as the field above, but unparsable text saves 0 instead of 1.
				int advertiseConnectableInt = 0;
				try{
					advertiseConnectableInt = Integer.parseInt(advertiseConnectable.getText().toString());
					if(advertiseConnectableInt < 0)
						advertiseConnectableInt = 0;
					if(advertiseConnectableInt > 1) 
						advertiseConnectableInt = 1; 
				} catch (Exception e) {
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setAdvertiseConnectable(advertiseConnectableInt);
				
				
				// "5" saves 2, "-1" saves 0, and unparsable text saves 2.
				int advertiseModeInt = 2;
				try{
					advertiseModeInt = Integer.parseInt(advertiseMode.getText().toString());
					if(advertiseModeInt < 0)
						advertiseModeInt = 0;
					if(advertiseModeInt > 2) 
						advertiseModeInt = 2; 
				} catch (Exception e) {
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setAdvertiseMode(advertiseModeInt);
				
				
				// "-2" saves 0, "9" saves 3, and unparsable text saves 3.
				int advertisePowerInt = 3;
				try{
					advertisePowerInt = Integer.parseInt(advertisePower.getText().toString());
					if(advertisePowerInt < 0)
						advertisePowerInt = 0;
					if(advertisePowerInt > 3) 
						advertisePowerInt = 3; 
				} catch (Exception e) {
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setAdvertisePower(advertisePowerInt);
				
				
				// "3" saves 1 and unparsable text saves 0.
				int advertiseStopMethodInt = 0;
				try{
					advertiseStopMethodInt = Integer.parseInt(advertiseStopMethod.getText().toString());
					if(advertiseStopMethodInt < 0)
						advertiseStopMethodInt = 0;
					if(advertiseStopMethodInt > 1) 
						advertiseStopMethodInt = 1; 
				} catch (Exception e) {
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setAdvertiseStopMethod(advertiseStopMethodInt);
				
				
				// "25" saves 20, "0" saves 1, and unparsable text saves 3.
				int nrRetries = 3;
				try {
					nrRetries = Integer.parseInt(nrRetriesPicker.getText().toString());
					if(nrRetries < 1)
						nrRetries = 1;
					if(nrRetries > 20)
						nrRetries = 20;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setRetries(nrRetries);

				
				// "0" saves 1, "100" saves 60, and unparsable text saves 10.
				int searchTime = 10;
				try {
					searchTime = Integer.parseInt(searchTimePicker.getText().toString());
					if(searchTime < 1)
						searchTime = 1;
					if(searchTime > 60)
						searchTime = 60;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setSearchTime(searchTime);
				
				
				// Stop scan has no text to parse; its checkbox state is stored as it is.
				mainActivity.getEosNetwork().getSettings().setStopScan(stopScanCheckbox.isChecked());
				
				
				// "0" saves 1, "40" saves 20, and unparsable text saves 10.
				int nrTriesDownload = 10;
				try {
					nrTriesDownload = Integer.parseInt(nrTriesDownloadPicker.getText().toString());
					if(nrTriesDownload < 1)
						nrTriesDownload = 1;
					if(nrTriesDownload > 20)
						nrTriesDownload = 20;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setNrDownloadTries(nrTriesDownload);
				
				
				// Handled separately from download tries, with the same bounds. "30" saves 20 and
				// unparsable text saves 10.
				int nrTriesUpload = 10;
				try {
					nrTriesUpload = Integer.parseInt(nrTriesUploadPicker.getText().toString());
					if(nrTriesUpload < 1)
						nrTriesUpload = 1;
					if(nrTriesUpload > 20)
						nrTriesUpload = 20;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setNrUploadTries(nrTriesUpload);
				
				// "6000" saves 5000, "10" saves 100, and unparsable text saves 1000.
				int downloadCheckInterval = 1000;
				try {
					downloadCheckInterval = Integer.parseInt(downloadCheckIntervalPicker.getText().toString());
					if(downloadCheckInterval < 100)
						downloadCheckInterval = 100;
					if(downloadCheckInterval > 5000)
						downloadCheckInterval = 5000;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setDownloadCheckInterval(downloadCheckInterval);
				
				// "999" saves 1000, "20000" saves 10000, and unparsable text saves 5000.
				int coordDelay = 5000;
				try {
					coordDelay = Integer.parseInt(coordDelayPicker.getText().toString());
					if(coordDelay < 1000)
						coordDelay = 1000;
					if(coordDelay > 10000)
						coordDelay = 10000;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setCoordDelay(coordDelay);
				
				// "0" saves 1, "9" saves 5, and unparsable text saves 2.
				int repeatCoord = 2;
				try {
					repeatCoord = Integer.parseInt(repeatCoordPicker.getText().toString());
					if(repeatCoord < 1)
						repeatCoord = 1;
					if(repeatCoord > 5)
						repeatCoord = 5;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setRepeatCoord(repeatCoord);
				
				
				// Same bounds as the coordinate repeat. "7" saves 5 and unparsable text saves 2.
				int repeatGroup = 2;
				try {
					repeatGroup = Integer.parseInt(repeatGroupPicker.getText().toString());
					if(repeatGroup < 1)
						repeatGroup = 1;
					if(repeatGroup > 5)
						repeatGroup = 5;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setRepeatGroup(repeatGroup);
				
				
				// Same bounds again. "-1" saves 1 and unparsable text saves 2.
				int repeatMap = 2;
				try {
					repeatMap = Integer.parseInt(repeatMapPicker.getText().toString());
					if(repeatMap < 1)
						repeatMap = 1;
					if(repeatMap > 5)
						repeatMap = 5;
				} catch(Exception e){
					e.printStackTrace();
				}
				mainActivity.getEosNetwork().getSettings().setRepeatMap(repeatMap);
				
				
				// The buffers flag is stored first. The slider update below branches on the same
				// checkbox state.
				mainActivity.getEosNetwork().getSettings().setBuffers(showBuffersCheckbox.isChecked());
				
				
				// The slider fragment is looked up by tag through this fragment's manager, and
				// this runs on every Save, changed or not. With buffers on, its receive count
				// restarts at 0 each time; with buffers off, its debug text is cleared. If no
				// fragment has the tag, nothing is updated.
				SliderTopFragment  textDebugFragment = (SliderTopFragment) getFragmentManager().findFragmentByTag("Slider_Top_Fragment_Tag");
				if (textDebugFragment != null){
					if(showBuffersCheckbox.isChecked())
						textDebugFragment.setRxCount(0);
					else
						textDebugFragment.clearDebugText();
				}
					
			}
		});
		
		
		// Touches outside the dialog do not dismiss it, so edits stay until Save or Cancel is
		// pressed. DialogFragment shows the returned dialog.
		AlertDialog alertDialog = builder.create();
		alertDialog.setCanceledOnTouchOutside(false);
		return alertDialog;
	}

}

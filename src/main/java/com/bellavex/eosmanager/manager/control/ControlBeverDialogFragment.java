/*
 * Builds a control dialog for one device, opened from the device control dialog, whose buttons
 * send maintenance commands and one fallback frame through the network's command sender. The
 * device ID comes in through the fragment arguments. The sending scope, group and index are read
 * once, when the dialog is created, and the click handlers capture them as final locals. Each
 * handler sends its command, shows a toast and then asks the same device for its status. The
 * preconfig and hardware-ID buttons are hidden for users below the BEVER level.
 */
package com.bellavex.eosmanager.manager.control;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.upload.BlockCipher.DeviceCommand;
import com.bellavex.eosmanager.eos.upload.BlockCipher.ExtendedFrame;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

public class ControlBeverDialogFragment extends DialogFragment {

	 /**
	  * Factory that puts the device ID in the arguments Bundle under the key "id" instead of a
	  * field, so the ID is still there when the system re-creates the fragment. onCreateDialog
	  * reads it back with the same key.
	  */
	 static ControlBeverDialogFragment newInstance(long id) {
	     
	    	ControlBeverDialogFragment f = new ControlBeverDialogFragment();
	        // Supply the device ID as an argument.
	        Bundle args = new Bundle();
	        args.putLong("id", id);
	        f.setArguments(args);
	        
	        return f;
	    }
	 
	 	@Override
	    public Dialog onCreateDialog(Bundle savedInstanceState) {
		 
	     AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	     
	     //Obtain passed device ID
	     final long deviceId = getArguments().getLong("id");
	     ((EosManagerMainActivity)getActivity()).getEosNetwork().getDeviceList().getDevice(deviceId);
	     // Get the layout inflater
	     LayoutInflater inflater = getActivity().getLayoutInflater();

	     // Inflate and set the layout for the dialog
	     // Pass null as the parent view because its going in the dialog layout
	    final View view = inflater.inflate(R.layout.control_device_bever_dialog, null);
	    
	    builder.setView(view);
	     builder.setCancelable(false);
	     // Add action buttons
	     builder.setPositiveButton("Close", null);
	     
	     
	     //Set device name and ID into the title
	     final TextView headerTxt = (TextView) view.findViewById(R.id.controlbeverdialog_title);
	     // The title is set only when the device list has an entry for this ID. For an unknown ID
	     // the heading keeps whatever text the layout gives it, and the buttons below still send
	     // to that ID.
	     if(((EosManagerMainActivity)getActivity()).getEosNetwork().getDeviceList().getDevice(deviceId)!= null){
	     	headerTxt.setText("Control " + ((EosManagerMainActivity)getActivity()).getEosNetwork().getDeviceList().getDevice(deviceId).getInfo().getName()+ "\n" + " ID: " + Long.toString(deviceId) + " ");
	     }
	     
	     final Button sendPreconfigStat = (Button) view.findViewById(R.id.controlbeverdialog_preconfig_stat);
	     final Button sendSetHwId = (Button) view.findViewById(R.id.controlbeverdialog_sethwid);
	     final Button testModeButton = (Button) view.findViewById(R.id.controlbeverdialog_testmode);
	     final Button flickerButton = (Button) view.findViewById(R.id.controlbeverdialog_flicker);
	     final Button fallbackButton = (Button) view.findViewById(R.id.controlbeverdialog_fallback);
	     final Button resetButton = (Button) view.findViewById(R.id.controlbeverdialog_reset);
	     	     
	     // This compares enum ordinals, so it depends on the order in which UserLevel declares its
	     // levels: any level declared before BEVER hides both factory buttons. GONE also frees
	     // their space in the layout rather than leaving a gap.
	     if(((EosManagerMainActivity)getActivity()).getEosNetwork().getUserSettings().level.ordinal() < UserLevel.BEVER.ordinal()){
	     	sendPreconfigStat.setVisibility(View.GONE);
	     	sendSetHwId.setVisibility(View.GONE);
	     }
	     
	     //Use passed scope
	     final int sendingScope = ((EosManagerMainActivity)getActivity()).getEosNetwork().getSendingScope().getScope();
	     // Like the scope above, group and index are snapshots taken when the dialog is built. A
	     // later change to the network's sending scope does not reach these handlers until the
	     // dialog is created again.
	     final int sendingGroup = ((EosManagerMainActivity)getActivity()).getEosNetwork().getSendingScope().getGroup();
	     final int sendingIndex = ((EosManagerMainActivity)getActivity()).getEosNetwork().getSendingScope().getIndex();
	     
	     // Sends PRECONFIG_STAT with the scope narrowed to a byte, which keeps only its low 8 bits
	     // (200 would become -56). It then requests status and opens a second alert telling the
	     // user to power cycle rather than reset from the app.
	     sendPreconfigStat.setOnClickListener(new View.OnClickListener() {             
	    	 @Override
	    	 public void onClick(View v) 
	    	 {
	 			((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().sendCommand(deviceId,DeviceCommand.PRECONFIG_STAT,(byte)sendingScope, sendingGroup,sendingIndex);
	 		
	 			// The toast only says the command was issued. No result from sendCommand is
	 			// checked before it appears.
	 			Toast.makeText(getActivity(), "Send command to preconfig device", Toast.LENGTH_SHORT).show();				
	 			((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().requestStatus(deviceId,(byte)sendingScope, sendingGroup,sendingIndex, 0,0);
	 			AlertDialog.Builder prebuilder = new AlertDialog.Builder(getActivity());
	 		 	prebuilder.setTitle("Preconfig loading into device.")
	 		    .setMessage("Power cycle the device to start using default configuration. Do not reset using app!")
	 		    .setPositiveButton("OK", null);
	 		 	prebuilder.create();
	 		 	prebuilder.show();
	    	 }
	     });
	     // Same send, toast and status sequence as the preconfig button, but with UPDATE_HW_ID and
	     // no follow-up alert.
	     sendSetHwId.setOnClickListener(new View.OnClickListener() {             
	    	 @Override
	    	 public void onClick(View v) 
	    	 {
	 			((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().sendCommand(deviceId,DeviceCommand.UPDATE_HW_ID,(byte)sendingScope, sendingGroup,sendingIndex);
	 		
	 			Toast.makeText(getActivity(), "Send command to update hardware ID of device in flash", Toast.LENGTH_SHORT).show();				
	 			((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().requestStatus(deviceId,(byte)sendingScope, sendingGroup,sendingIndex, 0,0);

	    	 }
	     });
	     	     
	     // Test mode goes through its own sendTestMode call instead of sendCommand with a
	     // DeviceCommand value, but it keeps the same scope arguments and the same status request
	     // afterwards.
	     testModeButton.setOnClickListener(new View.OnClickListener() {             
	    	 @Override
	    	 public void onClick(View v) 
	    	 {
	    		
	 			((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().sendTestMode(deviceId,(byte)sendingScope, sendingGroup,sendingIndex);
	    		Toast.makeText(getActivity(), "Send command to set device in testmode (step 5)", Toast.LENGTH_SHORT).show();						    		
	 			((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().requestStatus(deviceId,(byte)sendingScope, sendingGroup,sendingIndex, 0,0);
	 			
	    	 }
	     });
		 // Flicker uses the plain command path with FLICKER_1MIN, followed by the usual toast and
		 // status request.
		 flickerButton.setOnClickListener(new View.OnClickListener() {             
			 @Override
			 public void onClick(View v) 
			 {
				((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().sendCommand(deviceId,DeviceCommand.FLICKER_1MIN,(byte)sendingScope, sendingGroup,sendingIndex);						    		
				Toast.makeText(getActivity(), "Send command to flicker device for 1 min", Toast.LENGTH_SHORT).show();
				((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().requestStatus(deviceId,(byte)sendingScope, sendingGroup,sendingIndex, 0,0);
			 }
		 });
		 fallbackButton.setOnClickListener(new View.OnClickListener() {             
			 @Override
			 public void onClick(View v) 
			 {
					// The fallback frame is rebuilt with fixed values on every click, so repeated
					// presses send identical frames. The target mask, sender ID, timeout and delay
					// go through ValueConverter, and the remaining fields are assigned directly.
					final ExtendedFrame tFrame = new ExtendedFrame();
									    	 		

					tFrame.targetMask 		= ValueConverter.toByte(0xFF) ;
					tFrame.senderId 		= ValueConverter.longToBytes(2L);
					tFrame.enabled 			= 1 ;
					tFrame.timeout 			= ValueConverter.shortToBytes(10) ;
					tFrame.fallbackLevel 	= 7 ;
					tFrame.step 			= 2 ;
					tFrame.duration 		= 20 ;
					tFrame.delay 			= ValueConverter.shortToBytes(5);
						
			    	((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().sendExtendedFrame(deviceId,tFrame,(byte)sendingScope, sendingGroup,sendingIndex);										    		
				 // Shown after sendExtendedFrame returns; it does not reflect how the device
				 // responded.
				 Toast.makeText(getActivity(), "Send fallback command", Toast.LENGTH_SHORT).show();	
			     ((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().requestStatus(deviceId,(byte)sendingScope, sendingGroup,sendingIndex, 0,0);
			 }
		 });	
	     // The reset command uses the dialog's sending scope. The status request that follows
	     // passes scope 1 instead, as the status requests in the device control dialog do.
	     resetButton.setOnClickListener(new View.OnClickListener() {             
	    	 @Override
	    	 public void onClick(View v) 
	    	 {
	    		 
	 			((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().sendCommand(deviceId,DeviceCommand.RESET,(byte)sendingScope, sendingGroup,sendingIndex);						      		
				Toast.makeText(getActivity(), "Send command to reset device", Toast.LENGTH_SHORT).show();				 			
	 			((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().requestStatus(deviceId,(byte)1, sendingGroup,sendingIndex, 0,0);
	 			
	    	 }
	     });	 
	   
	     // Create the AlertDialog
	     Dialog dialog = builder.create();
	     // Together with setCancelable(false) on the builder, this leaves the Close button as the
	     // way out. That button's null listener works because AlertDialog dismisses itself when a
	     // button is pressed.
	     dialog.setCanceledOnTouchOutside(false);
	     return dialog;
	 	}
	 	

}

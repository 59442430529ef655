/*
 * Builds the main control dialog for one device. Its buttons send clear, bootloader, preconfig and
 * presence commands through the network's command sender, or open the more limited Bever dialog
 * for the same device. Which buttons are usable is decided once, at creation, from the user level;
 * the checks compare enum ordinals, so they depend on declaration order, and the bootloader button
 * also depends on the user-info status. Sending scope, group and index are also read at creation
 * and captured by the handlers. Each handler that sends a command follows it with a status request
 * that uses scope 1.
 */
package com.bellavex.eosmanager.manager.control;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.upload.BlockCipher.DeviceCommand;
import com.bellavex.eosmanager.eos.upload.BlockCipher.PresenceFrame;
import com.bellavex.eosmanager.eos.upload.BlockCipher.StandardFrame;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

public class ControlDeviceDialogFragment extends DialogFragment {

	 /**
	  * Keeps the device ID in the arguments Bundle under "id" so it survives fragment re-creation.
	  * onCreateDialog reads it with the same key, and the Bever dialog factory is later called
	  * with this same ID.
	  */
	 static ControlDeviceDialogFragment newInstance(long id) {
	     
	    	ControlDeviceDialogFragment f = new ControlDeviceDialogFragment();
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
	     final View dialogView = inflater.inflate(R.layout.control_device_dialog, null);
	     builder.setView(dialogView);
	     builder.setCancelable(false);
	     // Add action buttons
	     builder.setPositiveButton("Close", null);
	     
	     //Set device name and ID into the title
	     final TextView headerTxt = (TextView) dialogView.findViewById(R.id.controldialog_title);
	     // The name lookup runs only when the device list holds this ID. Otherwise the heading
	     // keeps the layout's text, while the buttons still target the ID.
	     if(((EosManagerMainActivity)getActivity()).getEosNetwork().getDeviceList().getDevice(deviceId)!= null){
	     	headerTxt.setText("Control " + ((EosManagerMainActivity)getActivity()).getEosNetwork().getDeviceList().getDevice(deviceId).getInfo().getName()+ "\n" + " ID: " + Long.toString(deviceId) + " ");
	     }
	     //Find dialog buttons
	     
	     final Button clear_button = (Button) dialogView.findViewById(R.id.controldialog_clear);
	     final Button goto_bootloader_button = (Button) dialogView.findViewById(R.id.controldialog_bootloader);
	     final Button preconfig_conf_button = (Button) dialogView.findViewById(R.id.controldialog_preconfig_conf);
	     final Button goto_bever_button = (Button) dialogView.findViewById(R.id.controldialog_bever);
	     final Button send_level = (Button) dialogView.findViewById(R.id.controldialog_sendlevel);
	     //Disable advanced buttons if user level is below advanced
	     if(((EosManagerMainActivity)getActivity()).getEosNetwork().getUserSettings().level.ordinal() < UserLevel.ADVANCED.ordinal()){
	     	// Below ADVANCED, clearing and preconfig stay visible but disabled, unlike the
	     	// Bever-only button below, which is removed from the layout.
	     	clear_button.setEnabled(false);
	     	preconfig_conf_button.setEnabled(false);
	     }
	
	     //Disable bootloader button unless user is bever, or at least basic with DFU allowed
	     if(((EosManagerMainActivity)getActivity()).getEosNetwork().getUserSettings().level.ordinal() != UserLevel.BEVER.ordinal()){
	    	 // BEVER never reaches this test, so it always keeps the button. Any other level keeps
	    	 // it only if it is at least BASIC and the user-info status equals 1. For example, an
	    	 // ADVANCED user whose status is 0 gets a disabled button.
	    	 if(((EosManagerMainActivity)getActivity()).getEosNetwork().getUserSettings().level.ordinal() < UserLevel.BASIC.ordinal() || ((EosManagerMainActivity)getActivity()).getUserInfo().status!=1){
	    		 goto_bootloader_button.setEnabled(false);
	    	 }
	     }

	     //Hide bever button if user level is below bever
	     if(((EosManagerMainActivity)getActivity()).getEosNetwork().getUserSettings().level.ordinal() < UserLevel.BEVER.ordinal()){
	    	 // Hidden rather than disabled, so users below BEVER do not see the way into the Bever
	    	 // dialog at all.
	    	 goto_bever_button.setVisibility(View.GONE);
	     }
	     
	     //Use passed scope
	     final int sendingScope = ((EosManagerMainActivity)getActivity()).getEosNetwork().getSendingScope().getScope();
	     // Group and index, like the scope, are fixed when the dialog is created. Later changes to
	     // the sending scope are not seen by these handlers.
	     final int sendingGroup = ((EosManagerMainActivity)getActivity()).getEosNetwork().getSendingScope().getGroup();
	     final int sendingIndex = ((EosManagerMainActivity)getActivity()).getEosNetwork().getSendingScope().getIndex();
	     
	     // Sends CLEAR_ALL_AUTHORIZED_DEVICES to the dialog's scope, then requests status with
	     // scope 1.
	     clear_button.setOnClickListener(new View.OnClickListener() {             
	    	 @Override
	    	 public void onClick(View v) 
	    	 {
	 			((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().sendCommand(deviceId,DeviceCommand.CLEAR_ALL_AUTHORIZED_DEVICES,(byte)sendingScope, sendingGroup,sendingIndex);
	 		
	 			Toast.makeText(getActivity(), "Send command to clear device", Toast.LENGTH_SHORT).show();				
	 			((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().requestStatus(deviceId,(byte)1, sendingGroup,sendingIndex, 0,0);

	    	 }
	     });
	     

	    goto_bootloader_button.setOnClickListener(new View.OnClickListener() {             
	    	 @Override
	    	 public void onClick(View v) 
	    	 {

	    		 // The bootloader command is sent only when the connection info count is exactly
	    		 // 1. Any other count, including 0, shows this alert and sends nothing.
	    		 if(((EosManagerMainActivity)getActivity()).getConnectionInfo().count != 1){
	    			 AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
	    			 alertDialog.setTitle("Device not EOS compatible");
	    			 alertDialog.setMessage("DFU only supported for EOS compatible devices.");
	    			 alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,"OK", new DialogInterface.OnClickListener() {
	    				 public void onClick(DialogInterface dialog, int which) {
	    					 // Only closes this alert. The control dialog underneath stays open.
	    					 dialog.dismiss();
	    				 }
	    			 }); 
	    			 alertDialog.show();
	    		 }
	    		 else {
					((EosManagerMainActivity)getActivity()).getEosNetwork().getDfuSettings().setBootloaderMode(true);
	 				((EosManagerMainActivity)getActivity()).getEosNetwork().getDfuSettings().setDfuStarted(false);
	 				((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().sendCommand(deviceId,DeviceCommand.GO_TO_BOOTLOADER,(byte)sendingScope, sendingGroup,sendingIndex);

	 			// Reached only in the branch that sent the command. The DFU flags were set before
	 			// the send, so they are already in place when the command goes out.
	 			Toast.makeText(getActivity(), "Send command to bootload device", Toast.LENGTH_SHORT).show();				
	 			((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().requestStatus(deviceId,(byte)1, sendingGroup,sendingIndex, 0,0);
	    		 }
	    	 }
	     });
	    
	    // Same pattern as the Bever dialog's preconfig, but with PRECONFIG_CONF. The alert here
	    // allows a reset as well as a power cycle.
	    preconfig_conf_button.setOnClickListener(new View.OnClickListener() {             
	    	 @Override
	    	 public void onClick(View v) 
	    	 {
	 			((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().sendCommand(deviceId,DeviceCommand.PRECONFIG_CONF,(byte)sendingScope, sendingGroup,sendingIndex);
	 		
	 			Toast.makeText(getActivity(), "Send command to preconfig device", Toast.LENGTH_SHORT).show();				
	 			((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().requestStatus(deviceId,(byte)1, sendingGroup,sendingIndex, 0,0);
	 			AlertDialog.Builder prebuilder = new AlertDialog.Builder(getActivity());
	 		 	prebuilder.setTitle("Preconfig loading into device.")
	 		    .setMessage("Power cycle or reset the device to start using default configuration.")
	 		    .setPositiveButton("OK", null);
	 		 	prebuilder.create();
	 		 	prebuilder.show();
	    	 }
	     });
	    
	    send_level.setOnClickListener(new View.OnClickListener() {             
	    	 @Override
	    	 public void onClick(View v) 
	    	 {

				   final StandardFrame tResponseFrame = new StandardFrame();
									    	 		

					tResponseFrame.senderId 		= ValueConverter.longToBytes(2L);
					tResponseFrame.status 			= 0 ;
					tResponseFrame.level 			= 100 ;
					tResponseFrame.fadeTime 		= 10 ;
					tResponseFrame.batteryLevel 	= 8 ;
					tResponseFrame.temperature 		= 29;
					tResponseFrame.strikeCount 		= 0 ;
					tResponseFrame.filler 			= ValueConverter.shortToBytes(20);
						
									    	 		
			    	 // The presence frame gets fixed values on every click, with the same 2L
			    	 // sender ID used for the other frames built in this package, so repeated
			    	 // presses send identical frames.
			    	 final PresenceFrame presence_frame = new PresenceFrame();

			    	 		presence_frame.senderId 		= ValueConverter.longToBytes(2L);
			    	 		presence_frame.presenceLevel 	= 3 ;
			    	 		presence_frame.channel			= 4 ;
			    	 		presence_frame.batteryLevel 	= 8;
			    	 		presence_frame.temperature 		= 29;
			    	 		presence_frame.strikeCount 		= 0 ;
			    	 		presence_frame.filler 			= ValueConverter.shortToBytes(20);
			    	 		
			    	 		
			    	((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().sendPresenceFrame(deviceId,presence_frame,(byte)sendingScope, sendingGroup,sendingIndex);										    		
				 // Shown after sendPresenceFrame returns, whatever the device does with the frame.
				 Toast.makeText(getActivity(), "Send level to device", Toast.LENGTH_SHORT).show();	
			     ((EosManagerMainActivity)getActivity()).getEosNetwork().getCommandSender().requestStatus(deviceId,(byte)1, sendingGroup,sendingIndex, 0,0);
			    	 		

	    	 }
	     });
	     
	     goto_bever_button.setOnClickListener(new View.OnClickListener() {             
	    	 @Override
	    	 public void onClick(View v) 
	    	 {
	    		 // Shows the Bever dialog as a separate fragment for the same device ID under its
	    		 // own tag. Nothing here dismisses this dialog, so it stays open beneath the new
	    		 // one.
	    		 FragmentManager fragmentManager = ((EosManagerMainActivity)getActivity()).getFragmentManager();
	    		 DialogFragment newFragment = ControlBeverDialogFragment.newInstance(deviceId);
	                 newFragment.show(fragmentManager, "ControlEosByBeverDialogFragment");
	    	 }
	     });
	   
	     // Create the AlertDialog
	     Dialog dialog = builder.create();
	     // With setCancelable(false) on the builder, neither back nor an outside touch closes the
	     // dialog; the Close button dismisses it through AlertDialog's default button behaviour.
	     dialog.setCanceledOnTouchOutside(false);
	     return dialog;
	 	}
	 	

}

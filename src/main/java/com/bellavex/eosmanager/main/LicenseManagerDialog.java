/*
 * Dialog fragment that shows license orders fetched through the main fragment's syncClient next to
 * the per-feature counts stored locally for one email, and lets the user request uploads or
 * downloads between them. onCreateDialog builds the view and both adapters and starts the first
 * fetch. The public on* callbacks then dismiss the progress indicator, update the shared order
 * list or the local counts through DatabaseHelper.addLicenses, and notify both adapters so the
 * rows are redrawn. A single progressDialog field is shared by every request and callback.
 */
package com.bellavex.eosmanager.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.packages.PackageInfo;
import com.bellavex.eosmanager.eos.packages.PackageType;
import com.bellavex.eosmanager.misc.database.DatabaseHelper;

import java.util.ArrayList;

public class LicenseManagerDialog extends DialogFragment {
	
	private ListView onlineList;
	private OnlineLicensesAdapter onlineAdapter;
	/**
	 * This list is handed to onlineAdapter by reference. The callbacks change it in place and then
	 * notify the adapter, so reassigning it would leave the adapter showing a stale list.
	 */
	private ArrayList<PackageInfo> onlineLicenses = new ArrayList<PackageInfo>();
	
	/**
	 * A request shows this indicator only when none is already showing. Every callback dismisses
	 * it if it is showing.
	 */
	private ProgressDialog progressDialog;
	
	/**
	 * Set from the arguments in onCreateDialog. The load and remove callbacks compare the incoming
	 * email against it before touching the order list.
	 */
	private String email;
	
	private CheckBox showUsedCheck;
	private CheckBox uploadCheck;
	private ListView currentList;
	private FeatureTokensAdapter tokenAdapter;
	/**
	 * This and tokenAdapter refer to the same instance; this is the field that is set on the list
	 * and notified.
	 */
	private FeatureTokensAdapter currentAdapter;

	/**
	 * The email is stored in the fragment arguments under the key that onCreateDialog reads back,
	 * so the value survives re-creation of the fragment.
	 */
	static LicenseManagerDialog newInstance(String email) {
		
		LicenseManagerDialog dlg = new LicenseManagerDialog();
		
	    Bundle args = new Bundle();
	    args.putString("emailForDialog", email);
	    dlg.setArguments(args);
	    
	    return dlg;
	}
	
	/**
	 * Looks up the main fragment by tag and asks it to fetch licenses, with the flag encoded as
	 * "1" or "0". If the fragment is not found, nothing is sent and no progress indicator is
	 * shown.
	 */
	private void saveShowUsed(String email, boolean enableShowUsed) {
		LoginFragment fragment = (LoginFragment) getActivity().getFragmentManager().findFragmentByTag("Bever_App_Main_Fragment_Tag");
		if (null != fragment) {
			fragment.syncClient.fetchLicenses(email, enableShowUsed?"1":"0");
			// If an indicator is already showing it is kept, rather than a second one being
			// stacked on top.
			if( (null == progressDialog) || !progressDialog.isShowing()) {
				progressDialog = ProgressDialog.show(getActivity(), "", "Downloading package information.", true);
			}
		}
	}
	
	/**
	 * The progress indicator is dismissed for any email, but the list is only replaced when the
	 * email matches. Using clear followed by addAll keeps the same list object that the adapter
	 * holds.
	 */
	public void onOnlineLicensesLoaded(String email, ArrayList<PackageInfo> loadedList) {
		if((null != progressDialog) && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if(this.email.equals(email)) {
			onlineLicenses.clear();
			onlineLicenses.addAll(loadedList);
			onlineAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * For the matching email the order list is emptied without a refetch. Both adapters are
	 * redrawn in either case.
	 */
	public void onRemoveDone(String result, String email) {
    	if((null != progressDialog) && progressDialog.isShowing()) {
    		progressDialog.dismiss();
    	}
    	Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
    	if(this.email.equals(email)) {
    		onlineLicenses.clear();
    	}
		currentAdapter.notifyDataSetChanged();
		onlineAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Maps featureid to a PackageType by a linear search over its values. An unknown id shows an
	 * error and skips both the local update and the refetch. Otherwise addLicenses receives
	 * +nrlicenses, so featureid 2 with nrlicenses 3 passes a change of 3 for that type.
	 */
	public void onUploadDone(String email, String reference, int featureid, int nrlicenses) {
		if((null != progressDialog) && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		PackageType findType = null;
		for (PackageType type : PackageType.values()) {
			if (featureid == type.getCode()) {
				findType = type;
				break;
			}
		}
		if(null == findType) {
			Toast.makeText(getActivity(), "Internal database error", Toast.LENGTH_SHORT).show();
			return;
		}
		
		DatabaseHelper.getInstance().addLicenses(email, findType, nrlicenses);
		
		currentAdapter.notifyDataSetChanged();
		onlineAdapter.notifyDataSetChanged();
		// Refetches using the current show-used state. The indicator dismissed at the top is then
		// shown again with an updating message.
		LoginFragment fragment = (LoginFragment) getActivity().getFragmentManager().findFragmentByTag("Bever_App_Main_Fragment_Tag");
		if (null != fragment) {
			fragment.syncClient.fetchLicenses(email, showUsedCheck.isChecked()?"1":"0");
			if( (null == progressDialog) || !progressDialog.isShowing()) {
				progressDialog = ProgressDialog.show(getActivity(), "", "Updating package information.", true);
			}
		}
	}
	
	/**
	 * Only shows the message and redraws both lists; neither the order list nor the database is
	 * changed.
	 */
	public void onRequestFailed(String result, String email) {
    	if((null != progressDialog) && progressDialog.isShowing()) {
    		progressDialog.dismiss();
    	}
    	Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
		currentAdapter.notifyDataSetChanged();
		onlineAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Follows the same flow as onUploadDone, except that the count is negated: nrlicenses 4 gives
	 * addLicenses a change of -4.
	 */
	public void onDownloadDone(String email, String reference, int featureid, int nrlicenses) {
		if((null != progressDialog) && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		PackageType findType = null;
		for (PackageType type : PackageType.values()) {
			if (featureid == type.getCode()) {
				findType = type;
				break;
			}
		}
		if(null == findType) {
			Toast.makeText(getActivity(), "Internal database error", Toast.LENGTH_SHORT).show();
			return;
		}
		
		DatabaseHelper.getInstance().addLicenses(email, findType, -nrlicenses);
		
		currentAdapter.notifyDataSetChanged();
		onlineAdapter.notifyDataSetChanged();
		LoginFragment fragment = (LoginFragment) getActivity().getFragmentManager().findFragmentByTag("Bever_App_Main_Fragment_Tag");
		if (null != fragment) {
			fragment.syncClient.fetchLicenses(email, showUsedCheck.isChecked()?"1":"0");
			if( (null == progressDialog) || !progressDialog.isShowing()) {
				progressDialog = ProgressDialog.show(getActivity(), "", "Updating package information.", true);
			}
		}
	}
	
	/**
	 * Same handling as onRequestFailed: a toast and a redraw, with no change to any state.
	 */
	public void onUpdateFailed(String result, String email) {
    	if((null != progressDialog) && progressDialog.isShowing()) {
    		progressDialog.dismiss();
    	}
    	Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
		currentAdapter.notifyDataSetChanged();
		onlineAdapter.notifyDataSetChanged();
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		
		LayoutInflater i = getActivity().getLayoutInflater();

        View v = i.inflate(R.layout.license_manager_dialog, null);
        builder.setView(v);
        // Together with setCanceledOnTouchOutside below, this means back presses and outside
        // touches do not close the dialog; only the Close button does.
        builder.setCancelable(false);
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //On Positive Button Click Listener                 
            }
        });
        // Read before saveShowUsed, the listeners and the adapters below use the email field.
        email = getArguments().getString("emailForDialog");
        TextView titleTextView = (TextView)v.findViewById(R.id.licensedialog_title);
        titleTextView.setText("EOS Package License Manager");
        TextView text = (TextView)v.findViewById(R.id.licensedialog_explain_text);
        String licensetext = "Package 1: Premium \nPackage 2: Sensor Sharing\nPackage 3: Bridge Connect\nPackage 4: Data Export" +
        		"\nPackage 5: Emergency Lighting";
        text.setText(licensetext);
        
        showUsedCheck = (CheckBox)v.findViewById(R.id.licensedialog_showused_check);
        // Each toggle starts a new fetch with the new show-used flag.
        showUsedCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				saveShowUsed(email, isChecked);
			}
		});
        uploadCheck = (CheckBox)v.findViewById(R.id.licensedialog_upload_check);
        // Switching mode only changes how the rows are drawn, so the adapter is notified to
        // rebuild the buttons and picker limits.
        uploadCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				onlineAdapter.setUploadMode(isChecked);
				onlineAdapter.notifyDataSetChanged();
			}
		});
        // The first fetch uses the checkbox's initial state from the layout.
        saveShowUsed(email, showUsedCheck.isChecked());
		Toast.makeText(getActivity(), "Downloading license order information. Please wait.", Toast.LENGTH_SHORT).show();
        OnlineLicensesAdapter.LicenseActionListener listener = new OnlineLicensesAdapter.LicenseActionListener() {
			
			@Override
			public void onUpload(PackageInfo info, int amount) {
				// Checks the local count for this feature before anything is sent. Codes 0 to 5
				// map to columns; any other code, or a cursor with no row, leaves available at 0,
				// so every amount is refused. For example, with 2 stored and an amount of 3, the
				// toast reports a maximum of 2 and no request is made.
				int featureid = info.type.getCode();
				Cursor c = DatabaseHelper.getInstance().getLicenses(email);
				int available = 0;
				if(c.moveToFirst()) {
					String availableasString = null;
					switch (featureid) {
					case 0: availableasString = "col_feature0_licenses"; break;
					case 1: availableasString = "col_feature1_licenses"; break;
					case 2: availableasString = "col_feature2_licenses"; break;
					case 3: availableasString = "col_feature3_licenses"; break;
					case 4: availableasString = "col_feature4_licenses"; break;
					case 5: availableasString = "col_feature5_licenses"; break;
					}
						
					if(availableasString != null)
						available = c.getInt(c.getColumnIndex(availableasString));					
						
				}
				c.close();
				if(amount > available) {
					Toast.makeText(getActivity(), "Maximum number to upload is "+available+"!", Toast.LENGTH_SHORT).show();
					return;
				}
				LoginFragment fragment = (LoginFragment) getActivity().getFragmentManager().findFragmentByTag("Bever_App_Main_Fragment_Tag");
				if (null != fragment) {
					// Sends the order reference (description), the feature code, the amount and
					// the activity's deviceId, all as strings.
					fragment.syncClient.uploadLicenses(email, info.description, Integer.toString(info.type.getCode()), Integer.toString(amount), ((BeverAppMainActivity)getActivity()).deviceId);
					if( (null == progressDialog) || !progressDialog.isShowing()) {
						progressDialog = ProgressDialog.show(getActivity(), "", "Uploading licenses to local database", true);
					}
				}
			}
			
			@Override
			public void onDownload(PackageInfo info, int amount) {
				// info.rank is treated as the maximum downloadable amount, so rank 5 rejects an
				// amount of 6 without sending anything.
				if(amount > info.rank) {
					Toast.makeText(getActivity(), "Maximum number to download is "+info.rank+"!", Toast.LENGTH_SHORT).show();
					return;
				}
				LoginFragment fragment = (LoginFragment) getActivity().getFragmentManager().findFragmentByTag("Bever_App_Main_Fragment_Tag");
				if (null != fragment) {
					fragment.syncClient.downloadLicenses(email, info.description, Integer.toString(info.type.getCode()), Integer.toString(amount), ((BeverAppMainActivity)getActivity()).deviceId);
					if( (null == progressDialog) || !progressDialog.isShowing()) {
						progressDialog = ProgressDialog.show(getActivity(), "", "Downloading licenses to local database", true);
					}
				}
			}
		};
		
		onlineList = (ListView) v.findViewById(R.id.licensedialog_listview);
		
        // The adapter's local count lookups use the activity's userName, which is passed in as its
        // email argument.
        onlineAdapter = new OnlineLicensesAdapter(getActivity(), 
        		((BeverAppMainActivity)getActivity()).userName, onlineLicenses, listener);
        onlineList.setAdapter(onlineAdapter);
        
		tokenAdapter = new FeatureTokensAdapter(getActivity(), email);
		currentList = (ListView) v.findViewById(R.id.licensecurrentdialog_listview);
		currentAdapter = tokenAdapter;
		currentList.setAdapter(currentAdapter);
		
		Dialog dlgRet = builder.create();
		dlgRet.setCanceledOnTouchOutside(false);
		return dlgRet;
	}
	
	@Override
	public void onDestroyView() {
		// Calls noOp on the host only when it is a BeverAppMainActivity, before the view is torn
		// down.
		if(getActivity() instanceof BeverAppMainActivity) ((BeverAppMainActivity)getActivity()).noOp();
		super.onDestroyView();
	}
}

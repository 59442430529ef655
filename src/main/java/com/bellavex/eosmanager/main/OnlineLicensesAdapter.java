/*
 * Backs the list of license orders. Row 0 is a header, and each later row shows one PackageInfo,
 * or a single placeholder row when the list is empty. The list is the caller's own ArrayList, held
 * by reference, so the caller edits it and then calls notifyDataSetChanged. Each order row has a
 * picker and a button that work in download or upload mode, and a press hands the picked amount to
 * the LicenseActionListener, which makes the actual request.
 */
package com.bellavex.eosmanager.main;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.packages.PackageInfo;
import com.bellavex.eosmanager.misc.database.DatabaseHelper;

import java.util.ArrayList;

public class OnlineLicensesAdapter extends BaseAdapter {

	private String email;
	private Activity activity;

	/**
	 * This starting empty list is replaced by the list passed to the constructor, which is then
	 * shared with the caller.
	 */
	private ArrayList<PackageInfo> licenses = new ArrayList<PackageInfo>();

    // Listener interface
    public interface LicenseActionListener {
        /**
         * Only called with a picked amount of at least 1; any further limit checks are up to the
         * implementer.
         */
        public void onUpload(PackageInfo info, int amount);
        public void onDownload(PackageInfo info, int amount);
    };
    private LicenseActionListener listener;
	/**
	 * True by default, and setUploadMode stores the inverse. It is read both when rows are drawn
	 * and when a button is pressed.
	 */
	private boolean downloadMode = true;
	
	public void setUploadMode(boolean upload) {
		downloadMode = !upload;
	}
	
	public OnlineLicensesAdapter(Activity activity, String email, ArrayList<PackageInfo> licenses, LicenseActionListener listener) {
        this.activity = activity;
        this.email = email;
        this.licenses = licenses;
        this.listener = listener;
    }

	@Override
	public int getCount() {
		// There is always one row beyond the header and the orders, with the placeholder standing
		// in when there are none. For example, 3 orders give 4 rows and 0 orders give 2.
		if((null == licenses) || licenses.isEmpty()) return 2;
		return licenses.size()+1;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(0 == position) {
			View v = activity.getLayoutInflater().inflate(R.layout.onlinelicenses_listview_header, parent, false) ;
    		return v;
		} else if((1 == position) && licenses.isEmpty()) {
			View v = activity.getLayoutInflater().inflate(R.layout.onlinelicense_listview_item, parent, false) ;
			TextView pkgIdText = (TextView) v.findViewById(R.id.license_packageid_text);
			TextView freePkgText = (TextView) v.findViewById(R.id.license_free_text);
			TextView lockedPkgText = (TextView) v.findViewById(R.id.license_locked_text);

			ImageView uploadButton = (ImageView) v.findViewById(R.id.licensedialog_download);
			NumberPicker pkgPicker = (NumberPicker) v.findViewById(R.id.licensedialog_amount);

			pkgIdText.setText("No orders available");
			freePkgText.setText("");
			lockedPkgText.setText("");
			uploadButton.setVisibility(View.INVISIBLE);
			pkgPicker.setVisibility(View.INVISIBLE);

			return v;
		} else {
			View v = activity.getLayoutInflater().inflate(R.layout.onlinelicense_listview_item, parent, false) ;
			
			TextView pkgIdText = (TextView) v.findViewById(R.id.license_packageid_text);
			TextView freePkgText = (TextView) v.findViewById(R.id.license_free_text);
			TextView lockedPkgText = (TextView) v.findViewById(R.id.license_locked_text);
			
			ImageView downloadButton = (ImageView) v.findViewById(R.id.licensedialog_download);
			final NumberPicker pkgPicker = (NumberPicker) v.findViewById(R.id.licensedialog_amount);
			
			// Rows after the header are offset by one, so position 1 shows element 0.
			final PackageInfo info = licenses.get(position-1);

			pkgIdText.setText(Integer.toString(info.type.getCode()));
			freePkgText.setText(Integer.toString(info.rank));
			lockedPkgText.setText(Integer.toString(info.size));
			v.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View view) {
					Toast.makeText(activity, "Reference of selected order is: "+info.description, Toast.LENGTH_SHORT).show();
					return false;
				}
			});

			// Download mode vs Upload mode
            if(downloadMode) {
            	downloadButton.setBackgroundResource(R.drawable.ic_action_download);
            	// A rank of 0 hides the controls. Otherwise the picker ranges from 0 to rank and
            	// starts at 0, so rank 3 offers 0 to 3.
            	if(0 == info.rank) {
            		pkgPicker.setVisibility(View.INVISIBLE);
                    downloadButton.setVisibility(View.INVISIBLE);
            	} else {
            		pkgPicker.setVisibility(View.VISIBLE);
                    downloadButton.setVisibility(View.VISIBLE);
            		pkgPicker.setMinValue(0);
            		pkgPicker.setMaxValue(info.rank);
            		pkgPicker.setValue(0); 
            	}
			} else {
				downloadButton.setBackgroundResource(R.drawable.ic_action_upload);
				// The upload limit comes from the local count for the row's feature code. The
				// controls are hidden when the cursor has no row, the code is outside 0 to 5, or
				// the count is 0; a count of 4 gives a picker range of 0 to 4.
				Cursor c = DatabaseHelper.getInstance().getLicenses(email);
				int available = 0;
				if(c.moveToNext()) {
					if(info.type.getCode() == 0) {
						available = c.getInt(c.getColumnIndex("col_feature0_licenses"));					
					} 
					if(info.type.getCode() == 1) {
						available = c.getInt(c.getColumnIndex("col_feature1_licenses"));					
					} 
					if(info.type.getCode() == 2) {
						available = c.getInt(c.getColumnIndex("col_feature2_licenses"));					
					} 
					if(info.type.getCode() == 3) {
						available = c.getInt(c.getColumnIndex("col_feature3_licenses"));					
					} 
					if(info.type.getCode() == 4) {
						available = c.getInt(c.getColumnIndex("col_feature4_licenses"));					
					} 
					if(info.type.getCode() == 5) {
						available = c.getInt(c.getColumnIndex("col_feature5_licenses"));					
					} 
					if(0 != available) {
						pkgPicker.setVisibility(View.VISIBLE);
						downloadButton.setVisibility(View.VISIBLE);
						pkgPicker.setMinValue(0);
						pkgPicker.setMaxValue(available);
						pkgPicker.setValue(0); 
					} else {
						pkgPicker.setVisibility(View.INVISIBLE);
	                    downloadButton.setVisibility(View.INVISIBLE);	
					}
				} else {
					pkgPicker.setVisibility(View.INVISIBLE);
                    downloadButton.setVisibility(View.INVISIBLE);
				}
				// Closed after every branch that reads from it.
				c.close();
			}

           // downloadMode is read when the button is clicked, not when the row was drawn, so the
           // mode in effect at the time of the click decides which listener method is called.
           downloadButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						if(downloadMode) {
							int amount = pkgPicker.getValue();
							// A picked 0 is turned into a NumberFormatException, so both branches
							// share the single error toast below. When no listener is set, a
							// nonzero amount does nothing.
							if(0 == amount) throw new NumberFormatException();
							if(null != listener) {
								listener.onDownload(info, amount);
							}
						} else {
							int amount = pkgPicker.getValue();
							if(0 == amount) throw new NumberFormatException();
							if(null != listener) {
								listener.onUpload(info, amount);
							}						
						}
					} catch (NumberFormatException ex) {
						Toast.makeText(activity, "Please fill in a correct number of licenses", Toast.LENGTH_SHORT).show();
					}
				}
            	
            });
			
    		return v;
		}
	}

}

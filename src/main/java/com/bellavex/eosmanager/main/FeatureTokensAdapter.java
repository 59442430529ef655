/*
 * Backs a two-row list in which row 0 is a static header and row 1 shows five per-feature license
 * counts for one email. The counts come from DatabaseHelper.getLicenses. A fresh cursor is queried
 * every time row 1 is drawn, so calling notifyDataSetChanged after the database changes is enough
 * to refresh the shown counts.
 */
package com.bellavex.eosmanager.main;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.misc.database.DatabaseHelper;

public class FeatureTokensAdapter extends BaseAdapter {

	private Activity activity;
	private String email;

	/**
	 * These hold the last values read from the cursor. They are overwritten on every redraw of row
	 * 1 and are only used to format the text.
	 */
	private int feature1Tokens = 0;
	private int feature2Tokens = 0;
	private int feature3Tokens = 0;
	private int feature4Tokens = 0;
	private int feature5Tokens = 0;
	
	public FeatureTokensAdapter(Activity activity, String email) {
        this.activity = activity;
        this.email = email;
    }
	
	@Override
	public int getCount() {
		// The count is fixed at the header plus one counts row, whatever the data holds.
		return 2;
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
		// convertView is never reused; each call inflates a new view.
		if(0 == position) {
			View v = activity.getLayoutInflater().inflate(R.layout.groupfeature_listview_header, parent, false) ;
    		return v;
		} else {
			View v = activity.getLayoutInflater().inflate(R.layout.groupfeature_listview_tokens, parent, false) ;
			
			TextView feature1tokensText = (TextView) v.findViewById(R.id.feature_1_nrtokens_text);
			TextView feature2tokensText = (TextView) v.findViewById(R.id.feature_2_nrtokens_text);
			TextView feature3tokensText = (TextView) v.findViewById(R.id.feature_3_nrtokens_text);
			TextView feature4tokensText = (TextView) v.findViewById(R.id.feature_4_nrtokens_text);
			TextView feature5tokensText = (TextView) v.findViewById(R.id.feature_5_nrtokens_text);
			
			// Only the first cursor row is read. If the cursor has no rows, all five fields show
			// "0".
			Cursor c = DatabaseHelper.getInstance().getLicenses(email);
			if(c.moveToNext()) {
				feature1Tokens = c.getInt(c.getColumnIndex("col_feature1_licenses"));
				feature2Tokens = c.getInt(c.getColumnIndex("col_feature2_licenses"));
				feature3Tokens = c.getInt(c.getColumnIndex("col_feature3_licenses"));
				feature4Tokens = c.getInt(c.getColumnIndex("col_feature4_licenses"));
				feature5Tokens = c.getInt(c.getColumnIndex("col_feature5_licenses"));
				
				feature1tokensText.setText(Integer.toString(feature1Tokens));
				feature2tokensText.setText(Integer.toString(feature2Tokens));
				feature3tokensText.setText(Integer.toString(feature3Tokens));
				feature4tokensText.setText(Integer.toString(feature4Tokens));
				feature5tokensText.setText(Integer.toString(feature5Tokens));
				
			} else {
				feature1tokensText.setText("0");
				feature2tokensText.setText("0");
				feature3tokensText.setText("0");
				feature4tokensText.setText("0");
				feature5tokensText.setText("0");
			}
			// The cursor is closed after both branches, so each redraw releases the cursor it
			// opened.
			c.close();
    		
    		return v;
		}
	}

}

/*
 * Backs a list screen with a bar for applying, cancelling and downloading pending changes, all
 * driven by a shared BaseListAdapter. The adapter must be given through setAdapter before the view
 * is created, because onCreateView is where it is attached to the list and wired to the buttons.
 * Adapter callbacks then keep the apply and cancel texts in step with the change count. They also
 * swap the get-data text for a progress bar while a download runs. refreshAdapter can be called
 * from any thread and posts the redraw to the UI thread.
 */
package com.bellavex.eosmanager.manager.content;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;

import java.util.ArrayList;

public class OverviewFragment extends Fragment
{
	/**
	 * All views are looked up in onCreateView and stay null until it has run.
	 */
	private RelativeLayout overviewLayout, applyLayout, cancelLayout, getDataLayout;
	private ProgressBar getDataProgress;
	private TextView applyText, cancelText, getDataText;
	private View rootView;
	private ListView listView;
	/**
	 * Read when the view is created, so an adapter set after that is not attached to the list or
	 * the buttons.
	 */
	public BaseListAdapter adapter;
	
	/**
	 * Read only in onCreateView; when false, the apply and cancel texts start hidden.
	 */
	private boolean buttonsVisible = true;
	
	/**
	 * Shows the apply and cancel texts only while the adapter reports pending changes, with the
	 * noun matched to the count: 1 gives "Apply (1 change)" and 3 gives "Apply (3 changes)". It is
	 * called once at creation, and later counts arrive through the ChangeListener.
	 */
	private void updateApplyText()
	{
		if (adapter != null)
		{
			int changes = adapter.getChangeCount();
			if (changes == 0)
			{
				applyText.setVisibility(View.INVISIBLE);
				cancelText.setVisibility(View.INVISIBLE);
			}
			else
			{
				if (changes == 1)
					applyText.setText("Apply (" + Integer.toString(changes) + " change)");
				else
					applyText.setText("Apply (" + Integer.toString(changes) + " changes)");
				applyText.setVisibility(View.VISIBLE);
				cancelText.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void scrollToTop()
	{
		if (listView != null)
			listView.setSelection(0);
	}
	
	public void setAdapter(BaseListAdapter newAdapter)
	{
		adapter = newAdapter;
	}
	
	/**
	 * The flag is kept only when an adapter is already set, and it takes effect the next time the
	 * view is created.
	 */
	public void setButtonsVisible(boolean visible)
	{
		if (adapter == null)
			return;
		else
			buttonsVisible = visible;
	}
	
	/**
	 * Posting to the UI thread lets background code call this. It does nothing while the fragment
	 * has no activity or no adapter.
	 */
	public void refreshAdapter()
	{
		final Activity activity = this.getActivity();
		if (adapter != null && activity != null)
		{
			activity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					adapter.notifyDataSetChanged();
				}
			});
			
		}
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	// attachToRoot is false because the framework adds the returned view to the container
    	// itself.
    	rootView = getActivity().getLayoutInflater().inflate(R.layout.listview_fragment_with_overview, container, false);
    	
    	listView = (ListView)rootView.findViewById(R.id.items_listview);
    	overviewLayout = (RelativeLayout) rootView.findViewById(R.id.overview_layout);
    	applyLayout = (RelativeLayout) rootView.findViewById(R.id.overview_apply_layout);
    	cancelLayout = (RelativeLayout) rootView.findViewById(R.id.overview_cancel_layout);
    	getDataLayout = (RelativeLayout) rootView.findViewById(R.id.overview_getdata_layout);
    	applyText = (TextView) rootView.findViewById(R.id.overview_apply_text);
    	cancelText = (TextView) rootView.findViewById(R.id.overview_cancel_text);
    	getDataText = (TextView) rootView.findViewById(R.id.overview_getdata_text);
    	getDataProgress = (ProgressBar) rootView.findViewById(R.id.overview_getdata_progress);
    	
    	// Without an adapter the list stays empty and none of the buttons get click listeners.
    	if (adapter != null)
    	{
	    	listView.setAdapter(adapter);
	    	updateApplyText();
	    	// The change callback repeats the logic of updateApplyText. The download callbacks
	    	// show the progress bar only between a start and the next stop, failure or finish.
	    	adapter.setChangeListener(new BaseListAdapter.ChangeListener()
			{
				@Override
				public void onChangeCountChanged(int changes)
				{
					if (changes == 0)
					{
						applyText.setVisibility(View.INVISIBLE);
						cancelText.setVisibility(View.INVISIBLE);
					}
					else
					{
						if (changes == 1)
							applyText.setText("Apply (" + Integer.toString(changes) + " change)");
						else
							applyText.setText("Apply (" + Integer.toString(changes) + " changes)");
						applyText.setVisibility(View.VISIBLE);
						cancelText.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onDownloadStopped()
				{
					getDataText.setVisibility(View.VISIBLE);
					getDataProgress.setVisibility(View.INVISIBLE);
				}

				@Override
				public void onDownloadFailed()
				{
					getDataText.setVisibility(View.VISIBLE);
					getDataProgress.setVisibility(View.INVISIBLE);
				}

				@Override
				public void onDownloadStarted()
				{
					getDataText.setVisibility(View.INVISIBLE);
					getDataProgress.setVisibility(View.VISIBLE);
				}

				@Override
				public void onDownloadFinished(ArrayList<Long> param)
				{
					getDataText.setVisibility(View.VISIBLE);
					getDataProgress.setVisibility(View.INVISIBLE);
				}
			});
	    	
	    	// This runs after updateApplyText so that a hidden state overrides the initial change
	    	// count.
	    	if (!buttonsVisible)
	    	{
		    	if (applyText != null)
		    		applyText.setVisibility(View.INVISIBLE);
		    	if (cancelText != null)
		    		cancelText.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	applyLayout.setOnClickListener(new OnClickListener()
	    	{
				@Override
				public void onClick(View v)
				{
					adapter.applyChanges();
				}
			});
	    	
	    	cancelLayout.setOnClickListener(new OnClickListener()
	    	{
				@Override
				public void onClick(View v)
				{
					adapter.cancelChanges();
				}	    		
	    	});
	    	
	    	getDataLayout.setOnClickListener(new OnClickListener()
	    	{
	    		@Override
	    		public void onClick(View v)
	    		{
	    			// If everything is already downloaded the user must confirm, and Yes calls
	    			// downloadData(false). Otherwise downloadData(true) runs at once, and No does
	    			// nothing.
	    			if (adapter.isAllDataDownloaded())
	    			{
	    				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    				
	    				builder.setTitle("All data is downloaded");
	    				builder.setMessage("Download again?");
	    				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								adapter.downloadData(false);
							}
						});
	    				builder.setNegativeButton("No", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which) {}
						});
	    				
	    				builder.show();
	    			}
	    			else
	    			{
	    				adapter.downloadData(true);
	    			}

	    		}    		
	    	});
	    	
	    	// Tapping the progress bar cancels the running download through the main activity's
	    	// network. The cast requires the host activity to be an EosManagerMainActivity.
	    	getDataProgress.setOnClickListener(new OnClickListener()
	    	{
				@Override
				public void onClick(View v)
				{
					((EosManagerMainActivity)getActivity()).getEosNetwork().getDataDownloader().cancel();
				}
			});
    	}
    	return rootView;
    }
}

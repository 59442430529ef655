/*
 * Lists the PDF files in the storage's document directory and opens one in an external viewer when
 * its row is clicked. getCount and getView each list the directory again and use the same test, a
 * name containing ".pdf". Position n therefore means the n-th matching name in listing order.
 * File.list gives no fixed order, and files added or removed between calls shift this mapping.
 */
package com.bellavex.eosmanager.manager.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.main.StoragePaths;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

import java.io.File;

public class DocumentsAdapter extends BaseAdapter {

    private EosManagerMainActivity activity;

    public DocumentsAdapter(EosManagerMainActivity activity){
        this.activity = activity;
    }

    /**
     * A name counts if ".pdf" appears anywhere in it, so "a.pdf.txt" counts too; a missing
     * directory or a failed listing gives 0.
     */
    @Override
    public int getCount() {
        final UserLevel userlevel = activity.getEosNetwork().getUserInfo().level;
        int nrFiles = 0;
        final File documentsdir = activity.getStorage().docDirectory;
        if (documentsdir != null && documentsdir.list() != null){
            String files[] = documentsdir.list();
            for (String filename : files){
                if (filename.contains(".pdf"))
                    nrFiles++;
            }
            return nrFiles;
        } else {
            return 0;
        }
    }

    /**
     * Items are identified by position only; both getItem and getItemId return the position
     * itself.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = activity.getLayoutInflater();
        // convertView is not reused; each call inflates a new row.
        final View view = inflater.inflate(R.layout.doc_listview_item, parent, false);

        final ImageView docImage = (ImageView)view.findViewById(R.id.doc_image);
        final TextView nameText = (TextView)view.findViewById(R.id.doc_name);

        docImage.setImageResource(R.drawable.pdf_icon);
        String filename = "";
        final UserLevel userlevel = activity.getEosNetwork().getUserInfo().level;
        int nr = 0;
        final File documentsdir = activity.getStorage().docDirectory;
        if (documentsdir != null && documentsdir.list() != null){
            // Walks the listing, counting only matching names until the requested one. Example: a
            // listing of "x.txt", "a.pdf", "b.pdf" with position 1 gives "b.pdf". If nothing
            // matches, fileName stays empty and the row shows no name.
            outerloop:
            for (String filename_temp : documentsdir.list()){
                if (filename_temp.contains(".pdf")) {
                    if (position == nr) {
                        filename = filename_temp;
                        nameText.setText(filename);
                        break outerloop;
                    }
                    nr++;
                }
            }
            // A final copy is needed so the anonymous click listener can capture the chosen name.
            final String fileName = filename;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final File file = new File(documentsdir +"/" + fileName);

                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The PDF viewer gets a content URI (FileProvider, res/xml/file_paths.xml)
                    // with read permission for this file only, not a file:// path.
                    intent.setDataAndType(StoragePaths.contentUri(activity, file), "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // The chooser asks which app to use each time instead of going to a default
                    // viewer.
                    final Intent intent1 = Intent.createChooser(intent, "Open File");
                    // ActivityNotFoundException means no app handles the intent; any other
                    // exception from starting it shows the general message instead.
                    try {
                        activity.startActivity(intent1);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "Please install PDF reader to open this file", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Unable to open file within this app. Please open manually from your local storage", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            return view;

        } else {
            // Without a readable directory, the row shows only the icon and has no click action.
            return view;
        }
    }

}

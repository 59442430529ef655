/*
 * Feeds a list view with one row per matching file in one of three storage folders, picked by the
 * type given at construction: PDF manuals, firmware update zips or map images. getCount and
 * getView read the folder from the activity's StoragePaths and apply the same name test, so row
 * position n is the n-th matching name in the order the folder listing returns. For firmware rows,
 * the file name is parsed into versions, a device type and reset options, and describeFirmware
 * turns these into the row label. PDF and map rows get a click handler that opens the file in
 * another app through a content URI from StoragePaths.
 */
package com.bellavex.eosmanager.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;

import java.io.File;

public class FileListAdapter extends BaseAdapter{

  /**
   * Supplies the storage folders, the layout inflater, and the context for starting viewers and
   * showing toasts.
   */
  private BeverAppMainActivity activity;

  /**
   * Any other value makes getCount return 0 and getView return a row with only its layout
   * defaults.
   */
  private int fileType; //0 manual pdf, 1 dfu zip, 2 map image

  public FileListAdapter(BeverAppMainActivity act, int type){
    activity = act;
    fileType = type;
  }

  @Override
  public int getCount() {
    // Stays 0 when the type matches no branch, the folder is null because it could not be created,
    // or the listing fails.
    int sz = 0;

    if(fileType == 0){
      File dir = activity.getStoragePaths().docDirectory;

      // list() returns null when the folder cannot be read, so both checks must pass before
      // iterating.
      if(dir != null)
        if(dir.list() != null) {

          String[] files = dir.list();
          for(String file: files){
            // This is a substring test, so a name that merely contains ".pdf" also counts; getView
            // uses the identical test, which keeps the count and the row positions aligned.
            if(file.contains(".pdf"))//only pdf counts
              sz += 1;
          }
        }
    }

    if(fileType == 1){
      File dir1 = activity.getStoragePaths().dfuDirectory;

      if(dir1 != null)
        if(dir1.list() != null) {
          String[] files1 = dir1.list();
          for(String file1: files1){
            if(file1.contains(".zip"))//only zip counts
              sz += 1;
          }
        }
    }

    if(fileType == 2){
      File mapDir = activity.getStoragePaths().mapImageDirectory;

      if(mapDir != null)
        if(mapDir.list() != null){
        String[] files = mapDir.list();
        for(String file: files){
          // Only names containing one of these three extensions count, and getView uses the same
          // test to pick each row's file.
          if(file.contains(".jpg") || file.contains(".png") || file.contains(".bmp"))
            sz += 1;
        }
      }
    }

    return sz;
  }

  @Override
  public Object getItem(int position) {
    // Rows carry no model object; the position itself serves as both item and id.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Holds what a firmware zip's name says about it. Numbers default to 0, and each has-flag
   * records whether that part's version was parsed, so describeFirmware prints only the parsed
   * parts.
   */
  private class FirmwareFileInfo{
    int appMajor,appMinor,bootloaderMajor,bootloaderMinor,softdeviceMajor,softdeviceMinor;
    boolean hasSoftdevice = false, hasBootloader = false, hasApplication = false;
    String typeName = "UnknownType";
    String fileName;
    boolean resetAll, resetConf, resetInfo,resetStat, noDataReset; //eos
  }

  /**
   * Builds the label in a fixed order: application, bootloader, softdevice, then type and reset
   * option in parentheses. For example, application 2.5 and softdevice 1.0 with type "Luci EOS2"
   * and no flags give " Application v2.5 Softdevice v1.0 ( Luci EOS2 )".
   */
  private String describeFirmware(FirmwareFileInfo fileInfo){
    StringBuilder sb = new StringBuilder("");
    if(fileInfo.hasApplication)
      sb.append(" Application v").append(fileInfo.appMajor).append(".").append(fileInfo.appMinor);
    if(fileInfo.hasBootloader)
      sb.append(" Bootloader v").append(fileInfo.bootloaderMajor).append(".").append(fileInfo.bootloaderMinor);
    if(fileInfo.hasSoftdevice)
      sb.append(" Softdevice v").append(fileInfo.softdeviceMajor).append(".").append(fileInfo.softdeviceMinor);
    sb.append(" ( ").append(fileInfo.typeName);

    // Reset options take precedence: noDataReset hides all others, resetAll hides the three single
    // ones, and only otherwise can conf, info and stat all be listed together.
    if(fileInfo.noDataReset)
      sb.append(", No data reset");
    else if(fileInfo.resetAll)
      sb.append(", Reset all");
    else{
      if(fileInfo.resetConf)
        sb.append(", Reset conf");
      if(fileInfo.resetInfo)
        sb.append(", Reset info");
      if(fileInfo.resetStat)
        sb.append(", Reset stat");
    }

    sb.append(" )");

    return sb.toString();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A fresh row is inflated on every call, so no text, image or listener from an earlier row
    // carries over.
    View rowView = activity.getLayoutInflater().inflate(R.layout.doc_listview_item, parent,false);

    final ImageView img = (ImageView) rowView.findViewById(R.id.doc_image);
    final TextView txt = (TextView) rowView.findViewById(R.id.doc_name);

    if(fileType == 0) {
      img.setImageResource(R.drawable.pdf_icon);

      File storageDirectory = activity.getStoragePaths().docDirectory;

      if (storageDirectory != null)
        if (storageDirectory.list() != null) {
          String[] files = storageDirectory.list();
          // Stays empty if the position is past the last match, and the label then keeps its
          // layout text.
          String fileName = "";
          int count = 0;
          for (String file : files) {
            if (file.contains(".pdf")) {
              // count advances only on PDF names, so it equals the index among matching files, as
              // counted by getCount.
              if (position == count) {
                fileName = file;

                txt.setText(fileName);
                break;
              }
              count += 1;
            }
          }

          // Final copies let the anonymous listener capture the folder and the chosen name.
          final File docs = storageDirectory;
          final String finalFileName = fileName;

          //click listener
          rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              File file = new File(docs + "/" + finalFileName);
              Intent intent = new Intent(Intent.ACTION_VIEW);
              // a content URI (FileProvider, res/xml/file_paths.xml) readable for this file only
              intent.setDataAndType(StoragePaths.contentUri(activity, file), "application/pdf");
              // NO_HISTORY keeps the viewer off the back stack; the read grant lets the chosen app
              // open the content URI.
              intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

              // The chooser lets the user pick among the apps that handle this type.
              Intent intent2 = Intent.createChooser(intent, "Open File");

              try {
                activity.startActivity(intent2);
              } catch (ActivityNotFoundException e) {
                // Raised when no installed app can handle a PDF.
                Toast.makeText(activity, "Please install PDF reader to open this file", Toast.LENGTH_SHORT).show();
              } catch (Exception e) {
                // Any other failure to start the chooser shows this generic message instead.
                Toast.makeText(activity, "Unable to open file within this app. " +
                    "Please open manually from your local storage", Toast.LENGTH_SHORT).show();
              }
            }
          });
        }
    }

    // Firmware rows get no click handler; they only show the parsed description and a device icon.
    if(fileType == 1){
      //dfus
      File storageDirectory = activity.getStoragePaths().dfuDirectory;

      if (storageDirectory != null)
        if (storageDirectory.list() != null) {
          String[] files = storageDirectory.list();
          int count = 0;
          for (String file : files) {
            if (file.contains(".zip")) {
              if (position == count) {
                // All fields stay at their defaults unless the name contains "update", so other
                // zips show " ( UnknownType )".
                FirmwareFileInfo fileInfo = new FirmwareFileInfo();
                fileInfo.fileName = file;
                //parse file name
                //sample name: luci-eos-nrf_update--all-a-2-5-b-0-0-s-1-0.zip
                if(file.contains("update") && file.contains(".zip")){
                  //major and minor text are shared by the application, softdevice and bootloader parts
                  String versionMajor ="", versionMinor ="";

                  // Each part marker is followed by a major and a minor number, separated by
                  // dashes. For the sample name, "-a-" yields "2" and "5", and "-b-" yields "0"
                  // and "0". For "-s-", the minor "0" has no dash after it, so endRef is -1 and
                  // the minor runs to the first ".", yielding "1" and "0".
                  if(file.contains("-a-")) {
                    int majorRef = file.indexOf("a-") + 2;
                    int majorEndRef = file.indexOf("-", majorRef);
                    int startRef = majorEndRef + 1;
                    int endRef = file.indexOf("-", startRef);
                    // This is the fallback end for a part that ends the name, so its minor stops
                    // at the first "." in the whole name.
                    int singleRef = file.indexOf(".");
                    if (majorEndRef != -1)
                      versionMajor = file.substring(majorRef, majorEndRef);
                    if (endRef != -1)
                      versionMinor = file.substring(startRef, endRef);
                    else if(singleRef != -1)
                      versionMinor = file.substring(startRef, singleRef);

                    // A part counts only when both numbers are non-empty and parse as ints;
                    // otherwise its has-flag stays false and the stack trace is printed.
                    if (!versionMajor.equals("") && !versionMinor.equals("")) {
                      try {
                        int major = Integer.parseInt(versionMajor);
                        int minor = Integer.parseInt(versionMinor);
                        fileInfo.appMajor = major;
                        fileInfo.appMinor = minor;
                        fileInfo.hasApplication = true;
                      } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                      }
                    }
                  }

                  // Same scheme as the application part, but here the search uses the full "-s-"
                  // marker.
                  if (file.contains("-s-")){
                    int majorRef = file.indexOf("-s-") + 3;
                    int majorEndRef = file.indexOf("-", majorRef);
                    int startRef = majorEndRef + 1;
                    int endRef = file.indexOf("-", startRef);
                    int singleRef = file.indexOf(".");
                    if (majorEndRef != -1)
                      versionMajor = file.substring(majorRef, majorEndRef);
                    if (endRef != -1)
                      versionMinor = file.substring(startRef, endRef);
                    else if(singleRef != -1)
                      versionMinor = file.substring(startRef, singleRef);

                    if (!versionMajor.equals("") && !versionMinor.equals("")) {
                      try {
                        int major = Integer.parseInt(versionMajor);
                        int minor = Integer.parseInt(versionMinor);
                        fileInfo.softdeviceMajor = major;
                        fileInfo.softdeviceMinor = minor;
                        fileInfo.hasSoftdevice = true;
                      } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                      }
                    }
                  }

                  // Same scheme again, for the bootloader marker "-b-".
                  if (file.contains("-b-")){
                    int majorRef = file.indexOf("-b-") + 3;
                    int majorEndRef = file.indexOf("-", majorRef);
                    int startRef = majorEndRef + 1;
                    int endRef = file.indexOf("-", startRef);
                    int singleRef = file.indexOf(".");
                    if (majorEndRef != -1)
                      versionMajor = file.substring(majorRef, majorEndRef);
                    if (endRef != -1)
                      versionMinor = file.substring(startRef, endRef);
                    else if(singleRef != -1)
                      versionMinor = file.substring(startRef, singleRef);

                    if (!versionMajor.equals("") && !versionMinor.equals("")) {
                      try {
                        int major = Integer.parseInt(versionMajor);
                        int minor = Integer.parseInt(versionMinor);
                        fileInfo.bootloaderMajor = major;
                        fileInfo.bootloaderMinor = minor;
                        fileInfo.hasBootloader = true;
                      } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                      }
                    }
                  }

                  //parse content
                  if (file.contains("lc02") && file.contains("rev3"))
                    fileInfo.typeName = "Luci EOS Old Rev3";
                  else if (file.contains("lc02") && file.contains("rev9"))
                    fileInfo.typeName = "Luci EOS Old Rev9";
                  else if (file.contains("lc02") && file.contains("first"))
                    fileInfo.typeName = "Luci EOS1";
                  else if (file.contains("lc02"))
                    fileInfo.typeName = "Luci EOS2";

                  // These checks run in sequence, and each match overwrites typeName, so the later
                  // match wins; any name containing "leaf16" ends up as LeafCarrier 16.
                  if (file.contains("ac01") && file.contains("plb") && !file.contains("plbstreet") && file.contains("first"))
                    fileInfo.typeName = "Ambiente EOS1";
                  else if (file.contains("ac01") && file.contains("plb") && !file.contains("plbstreet"))
                    fileInfo.typeName = "Ambiente EOS2";

                  // "plbstreet" also contains "plb", which is why the plain Ambiente checks above
                  // exclude it.
                  if (file.contains("ac01") && file.contains("plbstreet") && file.contains("first"))
                    fileInfo.typeName = "Ambiente EOS1 StreetLight";
                  else if (file.contains("ac01") && file.contains("plbstreet"))
                    fileInfo.typeName = "Ambiente EOS2 StreetLight";

                  if (file.contains("ac01") && file.contains("only") && file.contains("first"))
                    fileInfo.typeName = "EOS1 Bridge SingleIn";
                  else if (file.contains("ac01") && file.contains("only"))
                    fileInfo.typeName = "EOS2 Bridge SingleIn";

                  if (file.contains("ac01") && file.contains("eb01") && file.contains("first"))
                    fileInfo.typeName = "EOS1 IO Bridge";
                  else if (file.contains("ac01") && file.contains("eb01"))
                    fileInfo.typeName = "EOS2 IO Bridge";

                  if (file.contains("leaf16"))
                    fileInfo.typeName = "LeafCarrier 16";


                  //eos
                  if(file.contains("noreset"))
                    fileInfo.noDataReset = true;
                  // Each flag is set independently; describeFirmware decides which of them appear.
                  if(file.contains("resetall"))
                    fileInfo.resetAll = true;
                  if(file.contains("resetconf"))
                    fileInfo.resetConf = true;
                  if(file.contains("resetinfo"))
                    fileInfo.resetInfo = true;
                  if(file.contains("resetstat"))
                    fileInfo.resetStat = true;


                }

                // For the sample name, no type or reset token matches ("all" is not "resetall"),
                // giving " Application v2.5 Bootloader v0.0 Softdevice v1.0 ( UnknownType )".
                txt.setText(describeFirmware(fileInfo));

                //set image
                if (fileInfo.typeName.contains("Luci")) {
                  // Each test below can overwrite the previous icon; with UnknownType none match,
                  // and the image stays as the layout defines it.
                  img.setImageResource(R.drawable.luci_unselected);
                }
                if (fileInfo.typeName.contains("Ambiente")) {
                  img.setImageResource(R.drawable.ambiente_unselected);
                }
                if (fileInfo.typeName.contains("Bridge SingleIn")) {
                  img.setImageResource(R.drawable.bridgesingle_unselected);
                }
                if (fileInfo.typeName.contains("IO Bridge")) {
                  img.setImageResource(R.drawable.bridgeio_unselected);
                }
                if(fileInfo.typeName.contains("LeafCarrier"))
                  img.setImageResource(R.drawable.leaf_carrier_unselected);

                // Stop once this row's file has been handled.
                break;
              }
              count += 1;
            }
          }
        }
    }

    if(fileType == 2){
      // Map rows show the map icon whatever the image format.
      img.setImageResource(R.drawable.ic_action_map);

      File mapStorageDirectory = activity.getStoragePaths().mapImageDirectory;
      // Stays empty when no image matches the position, and the click handler is still attached
      // with it.
      String fileName = "";

      if(mapStorageDirectory != null)
        if(mapStorageDirectory.list() != null) {
          String[] files = mapStorageDirectory.list();
          int numImage = 0;
          for(String file: files){
            if(file.contains(".jpg") || file.contains(".png") || file.contains(".bmp")){
              if(position == numImage){
                fileName = file;
                //show the location parsed from the name, if any
                if(fileName.contains("-LOC")){
                  // Example: "site-LOCHall2-1.jpg" starts the value just past "-LOC", the next
                  // dash ends it, and the label reads "Location: Hall2". For "site-LOCHall2.jpg"
                  // there is no later dash, so the value runs up to the "." and gives the same
                  // label.
                  int locationRef = fileName.indexOf("-LOC") + 4;
                  int nextDashRef = fileName.indexOf("-", locationRef);
                  int fileExtensionRef = fileName.indexOf(".", locationRef);
                  String locValue = "";

                  if(nextDashRef != -1)
                    locValue = fileName.substring(locationRef, nextDashRef);
                  else
                    locValue = fileName.substring(locationRef, fileExtensionRef);

                  txt.setText("Location: " + locValue);
                }
                else
                  txt.setText("Custom map: " + fileName);
                break;
              }
              numImage += 1;
            }
          }

          //map image directory
          final File mapDirectory = mapStorageDirectory;
          //file name
          final String chosenName = fileName;

          rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              File clickedFile = new File(mapDirectory + "/" + chosenName);
              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setDataAndType(StoragePaths.contentUri(activity, clickedFile), "image/*");
              intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

              Intent intentChooser = Intent.createChooser(intent, "Open File");

              try {
                activity.startActivity(intentChooser);
              } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Please install image viewer to open this file", Toast.LENGTH_SHORT).show();
              } catch (Exception e) {
                Toast.makeText(activity, "Unable to show file.", Toast.LENGTH_SHORT).show();
              }
            }
          });
        }
    }

    // Always a newly inflated row; for an unknown type it keeps its layout defaults.
    return rowView;
  }
}

/*
 * Lays out the app's folder tree under the external storage root: a Files folder with map-image,
 * map-dlc, doc, dfu and conf subfolders, plus a Readouts folder. Each missing folder is created.
 * Every folder has a File, which is set to null if creation fails, and a prefix relative to the
 * root that ends in "/". When external storage is not mounted, every instance field stays null.
 * contentUri turns a file in these folders into a content URI that other apps can read.
 */
package com.bellavex.eosmanager.main;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

public class StoragePaths {
  //root
  public String storageRootPath;

  /**
   * Private, so only the subfolders below it are exposed to other classes.
   */
  private File filesDirectory;
  private String filesPathPrefix;

  public File mapImageDirectory;
  public String mapImagePathPrefix;

  public File mapDlcDirectory;
  public String mapDlcPathPrefix;

  public File docDirectory;
  public String docPathPrefix;

  public File dfuDirectory;
  public String dfuPathPrefix;

  public File confDirectory;
  public String confPathPrefix;

  public File readoutsDirectory;
  public String readoutsPathPrefix;

  public static String filesPath = "/EOS Manager/Files";
  private static String readoutsPath = "/EOS Manager/Readouts";
  public StoragePaths(){
    // Nothing is set unless storage is mounted, so users such as FileListAdapter must handle null
    // folders.
    if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
      File root = Environment.getExternalStorageDirectory();
      // An absolute root with a trailing slash; the prefixes start with "/" and are relative to
      // this root.
      storageRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

      //files
      filesDirectory = new File(root, filesPath);
      filesPathPrefix = filesPath + "/";
      // An existing folder is kept as it is; only a failed mkdirs nulls the File, and its prefix
      // stays set.
      if(!filesDirectory.exists())
        if(!filesDirectory.mkdirs())
          filesDirectory = null; //cannot make dir

      mapImageDirectory = new File(root, filesPath + "/map-image");
      mapImagePathPrefix = filesPath + "/map-image/";
      if(!mapImageDirectory.exists())
        if(!mapImageDirectory.mkdirs())
          mapImageDirectory = null;

      mapDlcDirectory = new File(root, filesPath + "/map-dlc");
      mapDlcPathPrefix = filesPath + "/map-dlc/";
      if(!mapDlcDirectory.exists())
        if(!mapDlcDirectory.mkdirs())
          mapDlcDirectory = null;

      docDirectory = new File(root, filesPath + "/doc");
      docPathPrefix = filesPath + "/doc/";
      if(!docDirectory.exists())
        if(!docDirectory.mkdirs())
          docDirectory = null;

      dfuDirectory = new File(root, filesPath + "/dfu");
      dfuPathPrefix = filesPath + "/dfu/";
      if(!dfuDirectory.exists())
        if(!dfuDirectory.mkdirs())
          dfuDirectory = null;

      confDirectory = new File(root, filesPath + "/conf");
      confPathPrefix = filesPath + "/conf/";
      if(!confDirectory.exists())
        if(!confDirectory.mkdirs())
          confDirectory = null;

      //readout
      readoutsDirectory = new File(root, readoutsPath);
      readoutsPathPrefix = readoutsPath + "/";
      if(!readoutsDirectory.exists())
        if(!readoutsDirectory.mkdirs())
          readoutsDirectory = null;
    }
  }

  /**
   * The content URI (FileProvider, res/xml/file_paths.xml) through which another app may read a
   * file in these folders, given the read-permission flag on its intent.
   */
  public static Uri contentUri(Context context, File file){
    // The authority is the package name plus ".fileprovider" and must match the app's declared
    // FileProvider; getUriForFile throws IllegalArgumentException for a file outside the
    // configured paths.
    return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
  }
}

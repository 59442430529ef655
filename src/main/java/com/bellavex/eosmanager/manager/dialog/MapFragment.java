/*
 * Shows a floor-plan bitmap in a zoomable view and manages the drop points, the planned luminaire
 * positions, drawn on it as green squares. loadMap reads points from a saved XML file next to the
 * map, or builds them from a luminaire layout file and saves that XML, or falls back to a fixed
 * grid when snapping is on. Drop points live in a 0-100 percent space of the map; snapToDropPoint
 * moves a touched position to the nearest free point, and applyDropPointToDevice compares a placed
 * device's reported properties with the point it sits on. onCreateView must run first, since it
 * sets the host activity, the view and both parsers that the other methods use.
 */
package com.bellavex.eosmanager.manager.dialog;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.misc.DropPointParser;
import com.bellavex.eosmanager.manager.misc.LuminaireParser;
import com.bellavex.eosmanager.manager.misc.LuminaireParser.Layout;
import com.bellavex.eosmanager.manager.misc.LuminaireParser.Luminaire;
import com.bellavex.eosmanager.manager.misc.LuminaireParser.LuminaireArrangement;
import com.bellavex.eosmanager.manager.misc.LuminaireParser.LuminaireType;
import com.bellavex.eosmanager.manager.misc.LuminaireParser.Room;
import com.bellavex.eosmanager.manager.misc.TouchImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

public class MapFragment extends Fragment
{
    /**
     * Stays null when the host activity is of another type; every method except onCreateView then
     * needs it.
     */
    EosManagerMainActivity mainActivity;

    private TouchImageView mapView;

    /**
     * Null and empty both mean "no drop points": snapToDropPoint then returns the touch position
     * unchanged and applyDropPointToDevice reports every property as matching.
     */
    private ArrayList<DropPoint> dropPoints = null;

    /**
     * Kept only so reloadMap can run loadMap again with the same bitmap and name.
     */
    private Bitmap mapBitmap = null;
    private String mapFileName = null;

    /**
     * Created at the end of onCreateView and used by readDropPointsXml and readDlc.
     */
    DropPointParser dropPointParser;
    LuminaireParser dlcParser;

    // - Public Type Defines --------------------------------------------------------------

    public static class DropPoint {
        /**
         * Percent of the map, 0-100 on each axis, with y flipped by buildDropPoints so it grows
         * toward the bottom of the bitmap.
         */
        public PointF position = new PointF();
        /**
         * UNKNOWN stays in place unless an article-number token names a known device type.
         */
        public int manufacturerId = DeviceType.UNKNOWN.getBrand().getCode();
        public int deviceTypeId = DeviceType.UNKNOWN.getCode();
        /**
         * Long.MAX_VALUE marks a property that is not specified: applyDropPointToDevice leaves
         * that property's match flag alone, and saveDropPointsXml writes the number verbatim.
         */
        public long maxOutputPower = Long.MAX_VALUE;
        public long ledCount = Long.MAX_VALUE;
        public long opticType = Long.MAX_VALUE;
        public long opticSymmetry = Long.MAX_VALUE;
        public long colorTemp = Long.MAX_VALUE;
        public long ledType = Long.MAX_VALUE;
        public long pirType = Long.MAX_VALUE;
    }

    // - Private Methods ------------------------------------------------------------------

    /**
     * Draws drop points on top of a map bitmap and creates a new bitmap
     * @param map Image to use as the map
     * @param dropList List of drop points
     * @return bitmap image of drop points drawn!
     */
    private Bitmap drawDropPoints(Bitmap map, ArrayList<DropPoint> dropList)
    {
        // create copy
        Bitmap right = Bitmap.createBitmap(map);
        // The copy is mutable, which the Canvas below needs to draw on it; the source bitmap is
        // left as it was.
        Bitmap bitmap = right.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(bitmap);

        // initialize paint brush
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // Shows the plain map first; every caller then replaces it with the returned bitmap that
        // has the squares drawn on it.
        mapView.setImageBitmap(right);

        for (DropPoint point : dropList)
        {
            // Percent is scaled to pixels and a 10-pixel square is centered there; on an
            // 800-pixel-wide map x = 25 gives 200, so the square spans 195 to 205.
            canvas.drawRect(point.position.x * (bitmap.getWidth() / 100.0f) - 5, point.position.y * (bitmap.getHeight() / 100.0f) - 5,
                    point.position.x * (bitmap.getWidth() / 100.0f) + 5, point.position.y * (bitmap.getHeight() / 100.0f) + 5, paint);
        }

        return bitmap;
    }

    /**
     * Builds a list a droppoints from a layout
     * @param layout Layout to get droppoints from
     * @param ol Offsets subtracted from the lower x and y bounds
     * @param or Offsets added to the upper x and y bounds
     * @return List of drop points
     */
    private ArrayList<DropPoint> buildDropPoints(Layout layout, PointF ol, PointF or)
    {
        // Empty when the layout has no luminaires; each luminaire of each arrangement otherwise
        // yields exactly one point, in arrangement order.
        ArrayList<DropPoint> retPoints = new ArrayList<>();

        // The bounds that map onto 0-100 come from the room vertices when there are rooms, or else
        // from the luminaire positions.
        float highX = Float.MIN_VALUE, lowX = Float.MAX_VALUE, highY = Float.MIN_VALUE, lowY = Float.MAX_VALUE;

        // check if layout contains rooms
        if (layout.rooms != null && layout.rooms.size() > 0)
        {
            // find the highest and lowest vertices for the rooms
            for (Room room : layout.rooms)
            {
                // Each vertex list is scanned on its own, so the x and y ranges can come from
                // different rooms.
                for (Float x : room.xs)
                {
                    if (x < lowX)
                        lowX = x;
                    if (x > highX)
                        highX = x;
                }
                for (Float y : room.ys)
                {
                    if (y < lowY)
                        lowY = y;
                    if (y > highY)
                        highY = y;
                }
            }
        }

        else

        {
            // populate to heighest and lowest points
            Luminaire minLuminaire = null;
            Luminaire maxLuminaire = null;

            // The loop below records, besides the extremes, the last luminaire seen that sits
            // exactly on the lowest or the highest corner found so far.
            lowX = Float.MAX_VALUE;
            highX = Float.MIN_VALUE;
            lowY = Float.MAX_VALUE;
            highY = Float.MIN_VALUE;
            for (LuminaireArrangement arr : layout.arrangements) {
                for (Luminaire lum : arr.luminaires) {
                    if (lum.posX < lowX)
                        lowX = lum.posX;
                    if (lum.posX > highX)
                        highX = lum.posX;
                    if (lum.posY < lowY)
                        lowY = lum.posY;
                    if (lum.posY > highY)
                        highY = lum.posY;
                    // These checks use the running extremes, so a luminaire found here can stop
                    // being a corner once later luminaires widen the range; the removal loop
                    // therefore checks its coordinates again.
                    if (lum.posX == lowX && lum.posY == lowY)
                        minLuminaire = lum;
                    if (lum.posX == highX && lum.posY == highY)
                        maxLuminaire = lum;
                }
            }

            // Still at their start values only when no arrangement held a luminaire, so there is
            // nothing to convert.
            if (lowX == Float.MAX_VALUE || highX == Float.MIN_VALUE || lowY == Float.MAX_VALUE || highY == Float.MIN_VALUE)
                return retPoints;

            // check if we should remove the luminaires with the given coordinates from the layout
            for (LuminaireArrangement arr : layout.arrangements) {
                // Walks over a copy so that luminaires can be removed from arr.luminaires while
                // looping; every luminaire whose position equals the low or high corner is
                // removed, which also takes it out of the conversion below.
                for (Luminaire lum : new ArrayList<>(arr.luminaires)) {
                    // remove if... 1) we have the needed object and 2) target coordinates match "low" coordinates
                    if (minLuminaire != null && minLuminaire.posX == lowX && minLuminaire.posY == lowY)
                        if (lum.posX == minLuminaire.posX && lum.posY == minLuminaire.posY)
                            arr.luminaires.remove(lum);
                    // remove if... 1) we have the needed object and 2) target coordinates match "high" coordinates
                    if (maxLuminaire != null && maxLuminaire.posX == highX && maxLuminaire.posY == highY)
                        if (lum.posX == maxLuminaire.posX && lum.posY == maxLuminaire.posY)
                            arr.luminaires.remove(lum);
                }
            }
        }

        // apply outer adjustments
        lowX -= ol.x;
        // The offsets widen the range; generateDropPoints passes zero, so the extremes land
        // exactly on 0 and 100.
        highX += or.x;
        lowY -= ol.y;
        highY += or.y;

        // convert to 0-100 space
        for (LuminaireArrangement arr : layout.arrangements)
        {
            for (Luminaire lum : arr.luminaires)
            {
                DropPoint point = new DropPoint();
                point.position = new PointF();

                // With lowX = 2 and highX = 12, a luminaire at x = 7 gives (5 / 10) * 100 = 50; if
                // every luminaire shares one x the range is empty and the point is centered at 50.
                point.position.x = highX > lowX ? ((lum.posX - lowX) / (highX - lowX)) * 100 : 50;
                point.position.y = highY > lowY ? ((lum.posY - lowY) / (highY - lowY)) * 100 : 50;

                // Drop the position data to 2 decimal places
                point.position.x = BigDecimal.valueOf(point.position.x).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                // Flipped because bitmap rows grow downward, so the lowest layout y ends up at
                // 100, the bottom edge; rounding half up turns 33.3333 into 33.33.
                point.position.y = BigDecimal.valueOf((100-point.position.y)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                // Every type whose id equals the arrangement's typeId is applied in turn; if none
                // matches, the point keeps the defaults set in DropPoint.
                for (LuminaireType type : layout.types)
                {
                    if (arr.typeId == type.id)
                    {
                        // parse article number
                        String[] tokens = type.articleNumber.replace("[", "").replace("]", "").replace("(", "").replace(")", "").replace(",", " ").replace("-", " ").split(" ");
                        // Brackets and parentheses are removed and commas and dashes become
                        // spaces, so an article number such as "X-S-MB01 (12LED,4000K)" splits
                        // into X, S, MB01, 12LED and 4000K. Two separators next to each other
                        // leave an empty token, which matches none of the checks.
                        for (String token : tokens)
                        {
                            // Tokens are checked in order and a later match overwrites an earlier
                            // one for the same property.
                            if (token.equalsIgnoreCase("LUCI02")) {
                                point.manufacturerId = DeviceType.BEVER_LUCI_FIRST_GEN.getBrand().getCode();
                                point.deviceTypeId = DeviceType.BEVER_LUCI_FIRST_GEN.getCode();
                            }
                            if (token.equalsIgnoreCase("AMBIENTE01"))
                            {
                                point.manufacturerId = DeviceType.BEVER_AMBIENTE_FIRST_GEN.getBrand().getCode();
                                point.deviceTypeId = DeviceType.BEVER_AMBIENTE_FIRST_GEN.getCode();
                            }

                            // check optic symmetry tokens
                            if (token.equalsIgnoreCase("S"))
                                point.opticSymmetry = 1;
                            // Codes 1 and 2 are written to the XML as they are and compared with
                            // the device's own values in applyDropPointToDevice.
                            if (token.equalsIgnoreCase("A"))
                                point.opticSymmetry = 2;

                            // check optic type tokens
                            if (token.equalsIgnoreCase("MB00") || token.equalsIgnoreCase("MB01") || token.equalsIgnoreCase("MB02"))
                                point.opticType = 1;
                            if (token.equalsIgnoreCase("RB00") || token.equalsIgnoreCase("RB01") || token.equalsIgnoreCase("RB02"))
                                point.opticType = 2;
                            if (token.equalsIgnoreCase("WB00") || token.equalsIgnoreCase("WB01") || token.equalsIgnoreCase("WB02"))
                                point.opticType = 3;

                            // check if we have N LED count
                            if (token.contains("LED")) {
                                try {
                                    // Drops the last three characters, so "12LED" gives 12; a
                                    // token such as "LED" alone leaves nothing to parse, the
                                    // exception is caught and ledCount keeps its earlier value.
                                    point.ledCount = Integer.parseInt(token.substring(0, token.length() - 3));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // check LED type tokens
                            if (token.equalsIgnoreCase("ES"))
                                point.ledType = 1;
                            if (token.equalsIgnoreCase("T"))
                                point.ledType = 2;
                            if (token.equalsIgnoreCase("N0"))
                                point.ledType = 3;

                            // check if we have a wattage token for device max output power
                            if (token.contains("W")) {
                                try {
                                    // Drops the last character, so "35W" gives 35; other tokens
                                    // that contain W, such as "WB01", fail to parse here, and the
                                    // caught exception leaves maxOutputPower unchanged.
                                    point.maxOutputPower = Integer.parseInt(token.substring(0, token.length() - 1));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // check if we have an 4000K for LED color temp
                            if (token.equalsIgnoreCase("4000K"))
                                point.colorTemp = 1;
                            // check if we have an 5700K for LED color temp
                            if (token.equalsIgnoreCase("5700K"))
                                point.colorTemp = 2;
                            // check if we have an 3000K for LED color temp
                            if (token.equalsIgnoreCase("3000K"))
                                point.colorTemp = 3;

                            // check PIR type
                            if (token.equalsIgnoreCase("PIRXL")) {
                                point.pirType = 2;
                            }
                            // Runs for every token, so a point with a matching type gets 1 unless
                            // some token was "PIRXL"; once set to 2 it stays 2 for the remaining
                            // tokens.
                            if (point.pirType != 2) {
                                point.pirType = 1;
                            }
                        }
                    }
                }
                // Added whether or not any type matched, keeping one point for each luminaire.
                retPoints.add(point);
            }
        }

        return retPoints;
    }

    private ArrayList<DropPoint> readDropPointsXml(InputStream is)
    {
        return dropPointParser.parse(is);
    }

    /**
     * Builds points from the layout, shows them drawn on the map and saves them, so the next
     * loadMap of this map finds the XML file and skips the layout file.
     */
    private void generateDropPoints(Bitmap map, Layout layout, String fileName)
    {
        dropPoints = buildDropPoints(layout, new PointF(0.0f, 0.0f), new PointF(0.0f, 0.0f));
        Bitmap bitmap = drawDropPoints(map, dropPoints);
        mapView.setImageBitmap(bitmap);

        // Stored under the map name without extension, the same name loadMap builds when it looks
        // for the XML file.
        saveDropPointsXml(fileName, dropPoints);
    }

    private void saveDropPointsXml(String dropPointsFilename, ArrayList<DropPoint> points)
    {
        // create output file
        File file = new File(mainActivity.getStorage().storageRootPath + mainActivity.getStorage().mapDlcPathPrefix + dropPointsFilename + ".xml");
        // An existing file is overwritten below because the stream is opened with append set to
        // false.
        if (!file.exists())
        {
            try
            {
                // A false result returns without writing; an IOException is only printed, and the
                // code then goes on to open the file.
                if (!file.createNewFile())
                {
                    return;
                }
            }

            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        try
        {
            FileOutputStream outputStream = new FileOutputStream(file, false);

            // Each value is written as a separate element inside one droppoint element per point,
            // in list order, in the layout that DropPointParser reads back in loadMap.
            outputStream.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?> \n").getBytes());

            outputStream.write(("<droppoints> \n").getBytes());
            for (DropPoint point : points)
            {
                outputStream.write(("<droppoint> \n").getBytes());

                outputStream.write(("<x>").getBytes());
                outputStream.write(Float.toString(point.position.x).getBytes());
                outputStream.write(("</x> \n").getBytes());
                outputStream.write(("<y>").getBytes());
                outputStream.write(Float.toString(point.position.y).getBytes());
                outputStream.write(("</y> \n").getBytes());

                outputStream.write(("<manufactId>").getBytes());
                outputStream.write(Long.toString(point.manufacturerId).getBytes());
                outputStream.write(("</manufactId> \n").getBytes());
                outputStream.write(("<deviceTypeId>").getBytes());
                outputStream.write(Long.toString(point.deviceTypeId).getBytes());
                outputStream.write(("</deviceTypeId> \n").getBytes());

                outputStream.write(("<maxOutputPower>").getBytes());
                // Unset properties come out as 9223372036854775807, the text form of
                // Long.MAX_VALUE.
                outputStream.write(Long.toString(point.maxOutputPower).getBytes());
                outputStream.write(("</maxOutputPower> \n").getBytes());
                outputStream.write(("<nrLeds>").getBytes());
                outputStream.write(Long.toString(point.ledCount).getBytes());
                outputStream.write(("</nrLeds> \n").getBytes());
                outputStream.write(("<opticType>").getBytes());
                outputStream.write(Long.toString(point.opticType).getBytes());
                outputStream.write(("</opticType> \n").getBytes());
                outputStream.write(("<opticSymmetry>").getBytes());
                outputStream.write(Long.toString(point.opticSymmetry).getBytes());
                outputStream.write(("</opticSymmetry> \n").getBytes());
                outputStream.write(("<colorTemp>").getBytes());
                outputStream.write(Long.toString(point.colorTemp).getBytes());
                outputStream.write(("</colorTemp> \n").getBytes());
                outputStream.write(("<ledType>").getBytes());
                outputStream.write(Long.toString(point.ledType).getBytes());
                outputStream.write(("</ledType> \n").getBytes());
                outputStream.write(("<pirType>").getBytes());
                outputStream.write(Long.toString(point.pirType).getBytes());
                outputStream.write(("</pirType> \n").getBytes());

                outputStream.write(("</droppoint> \n").getBytes());
            }
            outputStream.write(("</droppoints>").getBytes());

            outputStream.close();
        }

        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private Layout readDlc(InputStream is)
    {
        return dlcParser.parse(is);
    }

    /**
     * Returns the square of the distance, enough for comparisons; thresholds are given squared, so
     * 0.0001 means a distance of 0.01 percent.
     */
    float distanceSquared(PointF p1, PointF p2)
    {
        float dx = p1.x - p2.x;
        float dy = p1.y - p2.y;

        return (dx * dx + dy * dy);
    }

    // - Public Methods -------------------------------------------------------------------

    public PointF snapToDropPoint(float level_view_x, float level_view_y)
    {
        // Both points are in percent; outPoint is replaced by a chosen drop point, while the
        // second copy stays the touch position that distances are measured from.
        PointF outPoint = toPercentPoint(level_view_x, level_view_y);

        // get the current position of the touch idx in percent of the map
        PointF cur_percent_coordinates = toPercentPoint(level_view_x, level_view_y);

        if (dropPoints != null && !dropPoints.isEmpty())
        {
            // A touch outside the map is returned as it is, without snapping.
            if (outPoint.x < 0 || outPoint.y < 0 || outPoint.x > 100 || outPoint.y > 100)
            {
                return toViewPoint(outPoint);
            }

            // Any real distance on a 0-100 map is far below this start value, so the first free
            // point always becomes the candidate.
            float dist = Integer.MAX_VALUE;
            for (DropPoint point : dropPoints)
            {
                // Occupancy is only checked for points nearer than the best so far, which saves
                // the device scan for points that can't win.
                float pd = distanceSquared(point.position, cur_percent_coordinates);
                if (pd < dist)
                {
                    // a drop point already taken by a positioned device can't be used
                    boolean canUsePos = true;
                    // A device counts as on the point when its position, which went through view
                    // coordinates when it was dropped, lies within 0.01 percent of it.
                    for (Device device : mainActivity.getEosNetwork().getDeviceRegistry().getDevices())
                    {
                        if (device.hasPosition() && distanceSquared(device.getPosition(), point.position) < 0.0001f)
                            canUsePos = false;
                    }

                    if (canUsePos)
                    {
                        // Returns this drop point's own PointF, not a copy.
                        outPoint = point.position;
                        dist = pd;
                    }
                }
            }

            return toViewPoint(outPoint);
        }

        // Reached only when there are no drop points, so the touch position comes back unchanged.
        return toViewPoint(outPoint);
    }

    /**
     * Used for every return of snapToDropPoint to turn its percent point back into view
     * coordinates.
     */
    public PointF toViewPoint(PointF percentPoint)
    {
        // convert the percentage position to view coordinates
        return mapView.a(percentPoint);
    }

    /**
     * Replaces the displayed map with the grid image; the drop points and the stored map are left
     * as they are.
     */
    public void showGrid()
    {
        mapView.setImageResource(R.drawable.grid);
    }

    /**
     * Also called by reloadMap. A null filename makes the files it looks for ".xml" and ".dlc"
     * with no name before them.
     */
    public void loadMap(Bitmap map, String filename)
    {
        dropPoints = null;

        mapBitmap = map;
        mapFileName = filename;
        String mapName = "";
        // Cuts at the last dot, so "floor.1.png" becomes "floor.1"; a name with no dot is used
        // whole.
        if (mapFileName != null)
            mapName = filename.lastIndexOf(".") >= 0 ? mapFileName.substring(0, filename.lastIndexOf(".")) : mapFileName;

        FileInputStream fis_xml = null;
        try
        {
            // A missing file is only printed here and leaves the stream null, which the branches
            // below test.
            fis_xml = new FileInputStream(mainActivity.getStorage().storageRootPath + mainActivity.getStorage().mapDlcPathPrefix + mapName + ".xml");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Layout layout = null;
        FileInputStream fis_dlc = null;
        try
        {
            fis_dlc = new FileInputStream(mainActivity.getStorage().storageRootPath + mainActivity.getStorage().mapDlcPathPrefix + mapName + ".dlc");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        try
        {
            // A saved XML file wins over a layout file, so drop points built once are reused
            // rather than rebuilt.
            if (map != null && fis_xml != null)
            {
                dropPoints = readDropPointsXml(fis_xml);
                // A file that parses to no points shows the plain map, and dropPoints stays null
                // or empty.
                if (dropPoints != null && dropPoints.size() > 0)
                {
                    // draw drop pts on top of map
                    Bitmap bitmap = drawDropPoints(map, dropPoints);

                    mapView.setImageBitmap(bitmap);
                }
                else
                    mapView.setImageBitmap(map);
            }

            else if (map != null && fis_dlc != null)
            {
                // Both files are read at most once per call; the layout parse also creates the XML
                // file through generateDropPoints.
                layout = readDlc(fis_dlc);
                generateDropPoints(map, layout, mapName);
            }

            else
            {
                // No file present to read drop points or absolute coordinates from
                if (mainActivity.getEosNetwork().getGatewayInfo().isSnapEnabled())
                {
                    mapView.setImageBitmap(map);

                    // add mock drop points on a grid to help with dealing with locations
                    dropPoints = new ArrayList<>();

                    // 20 by 10 gives 200 points; x takes 5, 10, ..., 100 and y takes 5, 15, ...,
                    // 95, because the grid steps are 5 and 10 percent and each is shifted by 5.
                    final int xPoints = 20;
                    final int yPoints = 10;

                    for (int x = 0; x < xPoints; ++x)
                    {
                        for (int y = 0; y < yPoints; ++y)
                        {
                            DropPoint ptr = new DropPoint();

                            ptr.position = new PointF();
                            // These points are not drawn, and their properties keep the unset
                            // defaults, so they only serve as snap targets.
                            ptr.position.x = ((int) (((float) ( x * 100 ) / (float) xPoints) + 5.0));
                            ptr.position.y = ((int) (((float) ( y * 100 ) / (float) yPoints) + 5.0));

                            dropPoints.add(ptr);
                        }
                    }
                }

                else if (map != null)
                {
                    mapView.setImageBitmap(map);
                    // Without snapping and without files, drop points are cleared so neither
                    // snapping nor verification acts on this map.
                    dropPoints = null;
                }
            }


        } catch (OutOfMemoryError e) {

            // Any drop points read before the error are discarded, so a half-loaded map never
            // drives snapping or verification.
            Toast.makeText(mainActivity, "Loading the map resulting in an out of memory error. Please try again or load different map.",
                    Toast.LENGTH_SHORT).show();
            dropPoints = null;
        }

        // Each device is checked against the new drop points and notified, even when none were
        // loaded, which resets its match flags to true.
        for (Device device : mainActivity.getEosNetwork().getDeviceRegistry().getDevices())
        {
            applyDropPointToDevice(device);
            device.notifyStateChanged(); // Notification of state change
        }

        // Looked up by tag on each call because the devices fragment may not be attached; when
        // present its mapped devices are placed anew.
        DevicesFragment devFrag = (DevicesFragment)getFragmentManager().findFragmentByTag(
                "Devices_Fragment_Tag");
        if (devFrag != null)
        {
            devFrag.repositionMappedDevices();
        }
    }

    /**
     * Sets the device's match flags by comparing it with the drop point at its position.
     * Where the device differs, its value is replaced by the drop point's value and that flag is
     * set false. Everything is reported as matching when there are no drop points, when the check
     * is disabled, or when the device is unplaced or sits on no drop point.
     */
    public void applyDropPointToDevice(Device d)
    {
        // This branch does not notify the device; loadMap calls notifyStateChanged itself after
        // each call.
        if (dropPoints == null || dropPoints.isEmpty() || !mainActivity.getEosNetwork().getGatewayInfo().isDialuxVerify())
        {
            d.setDeviceTypeMatches(true);
            d.setMaxOutputPowerMatches(true);
            d.setLedCountMatches(true);
            d.setOpticTypeMatches(true);
            d.setOpticSymmetryMatches(true);
            d.setColorTempMatches(true);
            d.setLedTypeMatches(true);
            d.setPirTypeMatches(true);

            return;
        }

        // An unplaced device has no drop point to compare with, so the else branch reports every
        // property as matching.
        if (d.hasPosition())
        {
            DropPoint dp = null;
            PointF coord = d.getPosition();
            for (DropPoint pt : dropPoints)
            {
                // Takes the first point within 0.01 percent, the same tolerance snapToDropPoint
                // uses to treat a point as taken.
                if (distanceSquared(coord, pt.position) < 0.0001f)
                {
                    dp = pt;
                    break;
                }
            }
            if (dp == null)
            {
                d.setDeviceTypeMatches(true);
                d.setMaxOutputPowerMatches(true);
                d.setLedCountMatches(true);
                d.setOpticTypeMatches(true);
                d.setOpticSymmetryMatches(true);
                d.setColorTempMatches(true);
                d.setLedTypeMatches(true);
                d.setPirTypeMatches(true);

                d.notifyStateChanged();
                return;
            }

            // Update device type
            DeviceType devType = Device.findDeviceType(dp.manufacturerId, dp.deviceTypeId);
            // A drop point whose ids map to UNKNOWN counts as a match, and the device's type is
            // left alone.
            if (devType != DeviceType.UNKNOWN && d.getDeviceType() != devType)
            {
                d.setDeviceTypeMatches(false);
                d.setDeviceType(devType);
            }
            else
                d.setDeviceTypeMatches(true);

            // Each property is compared only when the drop point sets it; when it is unset, that
            // match flag keeps whatever value it had before.
            if (dp.maxOutputPower != Long.MAX_VALUE)
            {
                long maxOp = d.getMaxOutputPower(false);
                // A device value of Long.MAX_VALUE counts as a match. For example with dp.ledCount
                // = 12, a device reporting 10 gets the flag false and its count set to 12, while
                // one reporting MAX_VALUE keeps its value and gets true.
                if (maxOp != Long.MAX_VALUE && maxOp != dp.maxOutputPower)
                {
                    d.setMaxOutputPowerMatches(false);
                    d.setMaxOutputPower(dp.maxOutputPower);
                }
                else
                    d.setMaxOutputPowerMatches(true);
            }
            if (dp.ledCount != Long.MAX_VALUE)
            {
                long nrLeds = d.getLedCount();
                if (nrLeds != Long.MAX_VALUE && nrLeds != dp.ledCount)
                {
                    d.setLedCountMatches(false);
                    d.setLedCount(dp.ledCount);
                }
                else
                    d.setLedCountMatches(true);
            }
            if (dp.opticType != Long.MAX_VALUE)
            {
                long opticType = d.getOpticType();
                if (opticType != Long.MAX_VALUE && opticType != dp.opticType)
                {
                    d.setOpticTypeMatches(false);
                    d.setOpticType(dp.opticType);
                }
                else
                    d.setOpticTypeMatches(true);
            }
            if (dp.opticSymmetry != Long.MAX_VALUE)
            {
                long sym = d.getOpticSymmetry();
                if (sym != Long.MAX_VALUE && sym != dp.opticSymmetry)
                {
                    d.setOpticSymmetryMatches(false);
                    d.setOpticSymmetry(dp.opticSymmetry);
                }
                else
                    d.setOpticSymmetryMatches(true);
            }
            if (dp.colorTemp != Long.MAX_VALUE)
            {
                long ct = d.getColorTemp();
                if (ct != Long.MAX_VALUE && ct != dp.colorTemp)
                {
                    d.setColorTempMatches(false);
                    d.setColorTemp(dp.colorTemp);
                }
                else
                    d.setColorTempMatches(true);
            }
            if (dp.ledType != Long.MAX_VALUE)
            {
                long lt = d.getLedType();
                if (lt != Long.MAX_VALUE && lt != dp.ledType)
                {
                    d.setLedTypeMatches(false);
                    d.setLedType(dp.ledType);
                }
                else
                    d.setLedTypeMatches(true);
            }
            if (dp.pirType != Long.MAX_VALUE)
            {
                long pir = d.getPirType();
                if (pir != Long.MAX_VALUE && pir != dp.pirType)
                {
                    d.setPirTypeMatches(false);
                    d.setPirType(dp.pirType);
                }
                else
                    d.setPirTypeMatches(true);
            }

            // Notifies once after all properties are compared, so listeners see the whole set of
            // flags at once.
            d.notifyStateChanged();
        }

        else
        {
            d.setDeviceTypeMatches(true);
            d.setMaxOutputPowerMatches(true);
            d.setLedCountMatches(true);
            d.setOpticTypeMatches(true);
            d.setOpticSymmetryMatches(true);
            d.setColorTempMatches(true);
            d.setLedTypeMatches(true);
            d.setPirTypeMatches(true);

            d.notifyStateChanged();
        }
    }

    /**
     * View coordinates go in; the result is scaled by 100 into the same percent space as the drop
     * points and the 0-100 bounds check in snapToDropPoint.
     */
    public PointF toPercentPoint(float level_view_x, float level_view_y)
    {
        // get the current position of the touch idx in percent of the map
        PointF viewPoint = mapView.a(level_view_x, level_view_y);

        return new PointF(viewPoint.x * 100, viewPoint.y * 100);
    }

    /**
     * Needs an earlier loadMap with a bitmap and a filename; it reads the files and settings
     * again, so a newly saved XML or a changed snap or verify setting takes effect.
     */
    public void reloadMap()
    {
        if (mapBitmap != null && mapFileName != null) {
            loadMap(mapBitmap, mapFileName);
        }
    }

    // - Overridden Methods ---------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.map_fragment, container, false);

        // With another host the method returns at once, leaving mainActivity, mapView and the
        // parsers null.
        Activity activity = getActivity();
        if (activity instanceof EosManagerMainActivity)
            mainActivity = (EosManagerMainActivity)activity;
        else
            return rootView;

        // An OutOfMemoryError while setting the grid image returns early, before the listener and
        // parsers below are set up.
        try
        {
            mapView = (TouchImageView) rootView.findViewById(R.id.map);
            mapView.setImageResource(R.drawable.grid);
            mapView.setMaxZoom(5.0f);
        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
            Toast.makeText(mainActivity, "Low memory error. Please close other running tasks and try again",
                    Toast.LENGTH_SHORT).show();
            return rootView;
        }

        mapView.setOnTouchImageViewListener(new TouchImageView.e() {
            @Override
            public void a() {
                // At zoom 1.0 the devices are not placed anew from this callback.
                if (mapView.getCurrentZoom() != 1.0)
                {
                    DevicesFragment devFrag = (DevicesFragment)getFragmentManager().findFragmentByTag(
                            "Devices_Fragment_Tag");
                    if (devFrag != null)
                        devFrag.repositionMappedDevices();
                }
            }

            @Override
            public void b() {
            }
        });

        // Created after the view, so any call path into loadMap needs onCreateView to have run
        // through to here.
        dropPointParser = new DropPointParser();
        dlcParser = new LuminaireParser();

        return rootView;
    }
}

/*
 * Parses an XML stream of drop points into a list of DropPoint objects with a pull parser. Each
 * droppoint start tag creates a new point. Each text event saves its trimmed text. Each end tag of
 * a known field element converts that saved text into the matching field of the current point, and
 * the droppoint end tag appends the point. For example, `<dropPoint><x>12.5</x></dropPoint>`
 * yields one point whose position.x is 12.5.
 */
package com.bellavex.eosmanager.manager.misc;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.manager.dialog.MapFragment.DropPoint;

public class DropPointParser {
	
	/**
	 * Replaced at the start of every parse, so a list returned by an earlier call is not changed
	 * by later parses.
	 */
	ArrayList<DropPoint> dropPoints = new ArrayList<DropPoint>();
	/**
	 * Field end tags write into this point, so every field element must come after a droppoint
	 * start tag.
	 */
	private DropPoint currentDropPoint;
	/**
	 * Trimmed text of the most recent TEXT event, which the next end tag reads.
	 */
	private String currentText;

	public ArrayList<DropPoint> parse(InputStream is) {
		
		dropPoints = new ArrayList<DropPoint>();
		
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		    // With namespaces on, getName returns the local name without its prefix, so prefixed
		    // tags still match the names below.
		    factory.setNamespaceAware(true);
		    XmlPullParser xpp = factory.newPullParser();
			
		    // A null encoding lets the parser detect the encoding from the stream itself.
		    xpp.setInput(is, null);
					
		    int eventType = xpp.getEventType();
		    
		    while(eventType != XmlPullParser.END_DOCUMENT) {
		    	
		    	// getName is null for TEXT events, so tagName is read only in the start and end
		    	// tag cases.
		    	String tagName = xpp.getName();
		        switch (eventType) {

		        case XmlPullParser.START_TAG:
		        	if(tagName.equalsIgnoreCase("droppoint")) {
		        		currentDropPoint = new DropPoint();	
		        	}
		        	break;
		        case XmlPullParser.TEXT:
		        	// An empty element produces no TEXT event, so its end tag reads the last text
		        	// seen, usually the trimmed whitespace before it; that empty string fails to
		        	// parse.
		        	currentText = xpp.getText().trim();
		            break;
		        case XmlPullParser.END_TAG:   

		   					
		         	if(tagName.equalsIgnoreCase("droppoint")) {
		        		// A point is added only when its end tag arrives, so a truncated document
		        		// drops the unfinished point.
		        		dropPoints.add(currentDropPoint);
		        	} else if (tagName.equalsIgnoreCase("x")) {
		        		try {
		        			// Tag names match case-insensitively. When text does not parse, the
		        			// field keeps the value it already had.
		        			currentDropPoint.position.x = Float.parseFloat(currentText);
		        		} catch (NumberFormatException e) {
		        			
		        		}
		        	} else if (tagName.equalsIgnoreCase("y")) {
		        		try {
		        			currentDropPoint.position.y = Float.parseFloat(currentText);
		        		} catch (NumberFormatException e) {
		        			
		        		}
		        	} else if (tagName.equalsIgnoreCase("manufactId")) {
		        		try {
		        			currentDropPoint.manufacturerId = Integer.parseInt(currentText);
		        		} catch (NumberFormatException e) {
		        			e.printStackTrace();
		        			// Unlike the other numeric fields, a bad manufacturer id falls back to
		        			// the brand code of the unknown device type.
		        			currentDropPoint.manufacturerId = DeviceType.UNKNOWN.getBrand().getCode();
		        		}
		        	} else if (tagName.equalsIgnoreCase("deviceTypeId")) {
		        		try {
		        			currentDropPoint.deviceTypeId = Integer.parseInt(currentText);
		        		} catch (NumberFormatException e) {
		        			e.printStackTrace();
		        			// A bad device type id falls back to the unknown device type code.
		        			currentDropPoint.deviceTypeId = DeviceType.UNKNOWN.getCode();
		        		}
		        	} else if (tagName.equalsIgnoreCase("maxOutputPower")) {
		        		try {
		        			currentDropPoint.maxOutputPower = Long.parseLong(currentText);
		        		} catch (NumberFormatException e) {
		        			
		        		}
		        	} else if (tagName.equalsIgnoreCase("nrLeds")) {
		        		try {
		        			currentDropPoint.ledCount = Long.parseLong(currentText);
		        		} catch (NumberFormatException e) {
		        			
		        		}
		        	} else if (tagName.equalsIgnoreCase("opticType")) {
		        		try {
		        			currentDropPoint.opticType = Long.parseLong(currentText);
		        		} catch (NumberFormatException e) {
		        			
		        		}
		        	} else if (tagName.equalsIgnoreCase("opticSymmetry")) {
		        		try {
		        			currentDropPoint.opticSymmetry = Long.parseLong(currentText);
		        		} catch (NumberFormatException e) {
		        			
		        		}
		        	} else if (tagName.equalsIgnoreCase("colorTemp")) {
		        		try {
		        			currentDropPoint.colorTemp = Long.parseLong(currentText);
		        		} catch (NumberFormatException e) {
		        			
		        		}
		        	} else if (tagName.equalsIgnoreCase("ledType")) {
		        		try {
		        			currentDropPoint.ledType = Long.parseLong(currentText);
		        		} catch (NumberFormatException e) {
		        			
		        		}
		        	} else if (tagName.equalsIgnoreCase("pirType")) {
		        		try {
		        			currentDropPoint.pirType = Long.parseLong(currentText);
		        		} catch (NumberFormatException e) {
		        			
		        		}
		        	}
		        	break;
		        default:
		            break;
		        }
		        // next advances to the following event; the loop stops only at END_DOCUMENT.
		        eventType = xpp.next();
		    }
		    
		} catch (XmlPullParserException | IOException e) {
			// After malformed XML or a read failure, the points completed before the error are
			// still returned.
			e.printStackTrace();
		}
		
		return dropPoints;
	}

}

/*
 * Reads and writes a list of devices as XML, each device carrying a unique id, a device type, a
 * company id and a list of key/value conf entries. parse walks the document with a pull parser,
 * keeps the latest text in a field, assigns it to whichever leaf element just closed, and builds a
 * ConfEntry or Device when that element ends. write emits the same element names in the same
 * nesting, so parse can read its output back. All values are handled as longs.
 */
package com.bellavex.eosmanager.manager.misc;

import android.util.Xml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class DeviceConfig
{
	/**
	 * Replaced at the start of each parse and again at each config start tag; parse returns this
	 * list itself.
	 */
	private ArrayList<Device> devices = new ArrayList<>();
	/**
	 * Trimmed text of the last TEXT event. The END_TAG handlers read it, so a leaf element's value
	 * is whatever text came before its end tag.
	 */
	private String text;

	public ArrayList<Device> parse(InputStream inputStream)
	{
		devices = new ArrayList<>();
		ArrayList<ConfEntry> confs = new ArrayList<>();

		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();

			xpp.setInput(inputStream, null);

			// Long.MAX_VALUE marks a value not found in the XML; for example, a device without a
			// companyid element keeps companyId Long.MAX_VALUE.
			long id = Long.MAX_VALUE;
			long value  = Long.MAX_VALUE;
			long deviceType  = Long.MAX_VALUE;
			long uniqueid = Long.MAX_VALUE;
			long companyid = Long.MAX_VALUE;

			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				String tagName = xpp.getName();

				switch (eventType)
				{
					case XmlPullParser.START_TAG:

						// A config start tag discards the devices gathered before it, so only
						// devices under the last config element are returned.
						if(tagName.equalsIgnoreCase("config"))
							devices = new ArrayList<>();
						else if (tagName.equalsIgnoreCase("device"))
						{
							confs = new ArrayList<>();
							// Resetting at each device start keeps one device's ids and conf list
							// from leaking into the next; the new confs list is the one handed to
							// that Device at its end tag.
							deviceType = uniqueid = companyid = Long.MAX_VALUE;
						}
						else if (tagName.equalsIgnoreCase("conf"))
							id = value = Long.MAX_VALUE;

						break;

					case XmlPullParser.TEXT:
						text = xpp.getText().trim();
						break;

					case XmlPullParser.END_TAG:



						// Names are matched case-insensitively and without regard to the parent
						// element, so an id tag anywhere sets the pending conf key.
						if(tagName.equalsIgnoreCase("uniqueid"))
							uniqueid = Long.parseLong(text);
						else if(tagName.equalsIgnoreCase("devicetype"))
							deviceType = Long.parseLong(text);
						else if(tagName.equalsIgnoreCase("companyid"))
							companyid = Long.parseLong(text);
						else if(tagName.equalsIgnoreCase("id"))
							id = Long.parseLong(text);
						else if(tagName.equalsIgnoreCase("value"))
							value = Long.parseLong(text);
						else if (tagName.equalsIgnoreCase("conf"))
						{
							ConfEntry s = new ConfEntry();
							s.key = id;
							s.value = value;
							confs.add(s);
						}
						else if (tagName.equalsIgnoreCase("device"))
						{
							Device b = new Device();
							b.uniqueId = uniqueid;
							b.companyId = companyid;
							b.deviceType = deviceType;
							b.confs = confs;
							devices.add(b);
						}

						break;

					default:
						break;
				}
				eventType = xpp.next();
			}

		}
		catch (XmlPullParserException | IOException e)
		{
			// On an XML or IO failure, the devices completed so far are returned rather than null.
			e.printStackTrace();
		}

		return devices;
	}

	/**
	 * Writes config, then for each device its uniqueid, devicetype and companyid followed by its
	 * confs as id/value pairs, in the nesting parse expects; a Long.MAX_VALUE field is written as
	 * that number.
	 */
	public boolean write(FileOutputStream outputStream, ArrayList<Device> devices)
	{
		boolean success = true;

		XmlSerializer serializer = Xml.newSerializer();
		try
		{
			serializer.setOutput(outputStream, "UTF-8");

			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "config");

			for(Device device : devices)
			{
				serializer.startTag("", "device");

				serializer.startTag("", "uniqueid");
				serializer.text(Long.toString(device.uniqueId));
				serializer.endTag("", "uniqueid");

				serializer.startTag("", "devicetype");
				serializer.text(Long.toString(device.deviceType));
				serializer.endTag("", "devicetype");

				serializer.startTag("", "companyid");
				serializer.text(Long.toString(device.companyId));
				serializer.endTag("", "companyid");

				for(ConfEntry conf : device.confs)
				{
					serializer.startTag("", "conf");

					serializer.startTag("", "id");
					serializer.text(Long.toString(conf.key));
					serializer.endTag("", "id");

					serializer.startTag("", "value");
					serializer.text(Long.toString(conf.value));
					serializer.endTag("", "value");

					serializer.endTag("", "conf");
				}

				serializer.endTag("", "device");
			}

			serializer.endTag("", "config");
			serializer.endDocument();
			serializer.flush();
			// The stream is closed only on the success path; if an exception occurs, false is
			// returned and the close call is skipped.
			outputStream.close();
		}
		catch(Exception e)
		{
			success = false;
		}

		return success;
	}

	public static class Device
	{
		public long uniqueId;
		public long deviceType;
		public long companyId;
		public ArrayList<ConfEntry> confs;
	}

	/**
	 * key is written and read as the id element, value as the value element.
	 */
	public static class ConfEntry
	{
		public long key;
		public long value;
	}
}

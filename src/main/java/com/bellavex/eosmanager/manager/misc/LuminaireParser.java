/*
 * Extracts a luminaire layout from XML: room outlines as lists of x/y points, luminaire types with
 * an id and an article number, and arrangements that place luminaires of one type at positions.
 * parse streams the document once, using the in* flags to tell which object an end tag belongs to
 * and the current* fields as the objects being filled. Each object is added to the Layout when its
 * own end tag closes. Any exception, including a number that fails to parse, makes parse return
 * null instead of a partial layout.
 */
package com.bellavex.eosmanager.manager.misc;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class LuminaireParser
{
	/**
	 * Replaced by each parse call; the Layout returned is this object.
	 */
	private Layout layout = new Layout();

	/**
	 * Untrimmed text of the last TEXT event, read by the end-tag handlers to fill in numbers and
	 * strings.
	 */
	private String text;

	/**
	 * Each flag is set from its element's start tag until its end tag; end tags change an object
	 * only while its flag is true.
	 */
	private boolean inRoom = false;
	private boolean inType = false;
	private boolean inArrangement = false;
	private boolean inLuminaire = false;
	private boolean inLightEmittingObject = false;

	private LuminaireType currentType;
	private LuminaireArrangement currentArrangement;
	private Luminaire currentLuminaire;
	private Room currentRoom;

	public Layout parse(InputStream inputStream)
	{
		layout = new Layout();

		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();

			xpp.setInput(inputStream, null);

			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				String tagName = xpp.getName();

				switch (eventType)
				{
					case XmlPullParser.START_TAG:
						// These are separate if statements, but each compares a different name, so
						// at most one matches a given tag.
						if (tagName.equalsIgnoreCase("Room"))
						{
							currentRoom = new Room();
							inRoom = true;
						}

						if (tagName.equalsIgnoreCase("LuminaireType"))
						{
							currentType = new LuminaireType();
							inType = true;
							// Reset for each new type so the ID filter below starts fresh.
							inLightEmittingObject = false;
						}

						if (tagName.equalsIgnoreCase("LightEmittingObject"))
							inLightEmittingObject = true;

						if (tagName.equalsIgnoreCase("LuminaireArrangement"))
						{
							currentArrangement = new LuminaireArrangement();
							inArrangement = true;
						}

						if (tagName.equalsIgnoreCase("Luminaire"))
						{
							currentLuminaire = new Luminaire();
							inLuminaire = true;
						}

						break;

					case XmlPullParser.TEXT:
						text = xpp.getText();
						break;

					case XmlPullParser.END_TAG:

						if (inRoom)
						{
							// Each x or y end tag appends one coordinate, so xs and ys pair up by
							// index only when the document gives them in matching order.
							if(tagName.equalsIgnoreCase("x"))
								currentRoom.xs.add(Float.parseFloat(text));

							if(tagName.equalsIgnoreCase("y"))
								currentRoom.ys.add(Float.parseFloat(text));

							if(tagName.equalsIgnoreCase("Room"))
							{
								layout.rooms.add(currentRoom);
								inRoom = false;
							}
						}

						if(inType)
						{
							// This runs before the ID check, so once LightEmittingObject closes,
							// later ID tags count for the type again.
							if(tagName.equalsIgnoreCase("LightEmittingObject"))
								inLightEmittingObject = false;

							// An ID nested in LightEmittingObject is ignored so it cannot
							// overwrite the type's own id, while ArticleNumber is taken at any
							// depth inside the type.
							if(tagName.equalsIgnoreCase("ID") && !inLightEmittingObject)
								currentType.id = Integer.parseInt(text);
							else if(tagName.equalsIgnoreCase("ArticleNumber"))
								currentType.articleNumber = text;

							if(tagName.equalsIgnoreCase("LuminaireType"))
							{
								layout.types.add(currentType);
								inType = false;
							}
						}

						if(inArrangement)
						{
							if(tagName.equalsIgnoreCase("LuminaireTypeID"))
								currentArrangement.typeId = Integer.parseInt(text);

							// Positions are read only inside an arrangement; a Luminaire element
							// outside one is created but never stored.
							if(inLuminaire)
							{
								if(tagName.equalsIgnoreCase("PosX"))
									currentLuminaire.posX = Float.parseFloat(text);

								if(tagName.equalsIgnoreCase("PosY"))
									currentLuminaire.posY = Float.parseFloat(text);

								if(tagName.equalsIgnoreCase("Luminaire"))
								{
									currentArrangement.luminaires.add(currentLuminaire);
									inLuminaire= false;
								}
							}

							if(tagName.equalsIgnoreCase("LuminaireArrangement"))
							{
								layout.arrangements.add(currentArrangement);
								inArrangement = false;
							}
						}
						break;

					default:
						break;
				}
				eventType = xpp.next();
			}

		}
		catch (XmlPullParserException e)
		{
			e.printStackTrace();
			return null;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
		catch (Exception e)
		{
			// Catching Exception also turns NumberFormatException from the parseInt and parseFloat
			// calls into a null result.
			e.printStackTrace();
			return null;
		}

		return layout;
	}

	/**
	 * These are inner, non-static classes, so their instances can only be created through a
	 * LuminaireParser instance.
	 */
	public class Layout
	{
		public ArrayList<LuminaireType> types = new ArrayList<>();
		public ArrayList<LuminaireArrangement> arrangements = new ArrayList<>();
		public ArrayList<Room> rooms = new ArrayList<>();
	}

	public class LuminaireType
	{
		public int id;
		public String articleNumber;
	}

	public class LuminaireArrangement
	{
		public int typeId;
		public ArrayList<Luminaire> luminaires = new ArrayList<>();
	}

	public class Luminaire
	{
		public float posX;
		public float posY;
	}

	public class Room
	{
		public ArrayList<Float> xs = new ArrayList<>();
		public ArrayList<Float> ys = new ArrayList<>();
	}
}

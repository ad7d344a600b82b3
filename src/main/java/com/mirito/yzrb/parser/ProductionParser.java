/*
 * SAX handler that reads each Production element of an XML feed into a MediaItem and returns them,
 * in document order, through getProductions. startDocument creates the list and starts a timer,
 * startElement clears the text buffer and creates a new MediaItem for every Production tag,
 * characters gathers text, and endElement stores non-empty text into the current item or appends
 * the item when Production closes. endDocument logs the elapsed milliseconds. For example, a
 * Production holding ProductionID 7 and ProductionPrice 9.9 yields one item with title "7" and
 * bitrate "9.9".
 */
package com.mirito.yzrb.parser;

import android.text.TextUtils;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.MediaItem;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProductionParser extends DefaultHandler {

    private final String TAG = getClass().getSimpleName();
    private long     startTime;
    private final String productionTag = "Production";
    private final String idTag = "ProductionID";
    private final String cnameTag = "ProductionCname";
    private final String enameTag = "ProductionEname";
    private final String subjectTag = "ProductionSubject";
    private final String descriptionTag = "ProductionDescription";
    private final String bodyTag = "ProductionBody";
    private final String primePriceTag = "ProductionPrimePrice";
    private final String priceTag = "ProductionPrice";
    private final String iconTag = "ProductionIcon";
    
    
    private List           productions 	= null;
    private MediaItem      production	= null;
    /**
     * Emptied at every start tag, so an end tag sees only the text since the most recent start
     * tag.
     */
    private StringBuilder   textBuffer 	= new StringBuilder();
    
    
    public ProductionParser() {
        super();
    }
    
    public List getProductions() {
        return productions;
    }
    
    @Override
    public void characters(char[] ch, int start, int length)
    		throws SAXException {
    	super.characters(ch, start, length);
    	textBuffer.append(ch, start, length);
    }
    
    @Override
    public void endDocument() throws SAXException {
    	super.endDocument();
    	long currentTime = System.currentTimeMillis();
    	Logger.debug(TAG, "------------------endDocument COST: " + (currentTime - startTime) + " ------------------");
    }
    
    @Override
    public void endElement(String uri, String localName, String name)
    		throws SAXException {
    	super.endElement(uri, localName, name);
    	String s = textBuffer.toString();
    	// Empty elements are skipped, leaving the MediaItem's existing value; whitespace-only text
    	// is not empty and is stored unchanged.
    	if (!TextUtils.isEmpty(s)) {
    		// ProductionID goes to title, Cname to format, Ename to duration, Price to bitrate,
    		// PrimePrice to album, Subject to url, Body to size, Description to coverImage and
    		// Icon to artist.
    		if (idTag.equals(localName)) {
    			production.setTitle(s);
    		} else if (cnameTag.equals(localName)) {
    			production.setFormat(s);
    		} else if (enameTag.equals(localName)) {
    			production.setDuration(s);
    		} else if (priceTag.equals(localName)) {
    			production.setBitrate(s);
    		} else if (primePriceTag.equals(localName)) {
    			production.setAlbum(s);
    		} else if (subjectTag.equals(localName)) {
    			production.setUrl(s);
    		} else if (bodyTag.equals(localName)) {
    			production.setSize(s);
    		} else if (descriptionTag.equals(localName)) {
    			production.setCoverImage(s);
    		} else if (iconTag.equals(localName)) {
    			production.setArtist(s);
    		}
    	}
    	
    	// The Production close tag matches none of the field tags above, so only this add runs for
    	// it.
    	if (productionTag.equals(localName)) {
    		productions.add(production);
    	}
    }
    
    
    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        startTime = System.currentTimeMillis();
        productions = new ArrayList();
    }
    
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    throws SAXException {
        super.startElement(namespaceURI, localName, qName, atts);
        textBuffer.setLength(0);
        
        if (productionTag.equals(localName)) {
        	production = new MediaItem();
        }
    }
}

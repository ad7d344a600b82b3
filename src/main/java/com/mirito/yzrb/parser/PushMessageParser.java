/*
 * SAX handler that collects push notifications from XML, one VersionInfo per PushMessage element,
 * returned in document order by getPushMessages. startDocument creates the list and records a
 * start time, startElement clears the text buffer and creates a new VersionInfo for each
 * PushMessage, characters appends text, and endElement stores the ID text directly and decodes the
 * Message text as JSON. endDocument logs how long the parse took.
 */
package com.mirito.yzrb.parser;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.VersionInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PushMessageParser extends DefaultHandler {

	private final String TAG = getClass().getSimpleName();
    private long     startTime;
    
    private final String pushMessageTag = "PushMessage";
    private final String idTag = "ID";
    private final String messageTag = "Message";
    private final String articleIdTag = "articleid";
    
    private List pushMessages = null;
    
	/**
	 * For each push: major holds the ID text, build the optional JSON path and minor the aps
	 * alert.
	 */
	private VersionInfo           pushMessage 	= null;
	StringBuilder   textBuffer 	= new StringBuilder();
    
    
    public PushMessageParser() {
        super();
    }
    
    public List getPushMessages() {
        return pushMessages;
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
    	Logger.debug(TAG, "Parse Weather's Xml Cost: " + (currentTime - startTime) + " !!");
    }
    
    @Override
    public void endElement(String uri, String localName, String name)
    		throws SAXException {
    	super.endElement(uri, localName, name);
    	String s = textBuffer.toString();
    	if (s != null) {
    		if (idTag.equals(localName)) {
    			pushMessage.setMajor(s);
    		} else if (messageTag.equals(localName)) {
    			// Message text must be a JSON object, e.g. {"path":"a/b","aps":{"alert":"Hi"}}
    			// sets build to a/b and minor to Hi. If aps or alert is missing or the text is not
    			// JSON, the exception is logged, build may already be set, minor stays unset, and
    			// the push is still added when PushMessage closes.
    			try {
    				JSONObject jsonObj = new JSONObject(s);
    				
    				if (jsonObj.has("path")) {
    					String path = jsonObj.getString("path");
    					pushMessage.setBuild(path);
    				}
    				JSONObject aps = jsonObj.getJSONObject("aps");
    				String alert = aps.getString("alert");
    				pushMessage.setMinor(alert);
				} catch (Exception e) {
					Logger.error(TAG, e.getMessage());
				}
    		}
    	}
    	
    	if (pushMessageTag.equals(localName)) {
    		pushMessages.add(pushMessage);
    	}
    }
    
    
    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        startTime = System.currentTimeMillis();
        pushMessages = new ArrayList();
    }
    
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    throws SAXException {
        super.startElement(namespaceURI, localName, qName, atts);
        textBuffer.setLength(0);
        
        if (pushMessageTag.equals(localName)) {
        	pushMessage = new VersionInfo();
        }
    }
}

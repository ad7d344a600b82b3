/*
 * SAX handler that builds one ArticleBrief per message element and returns them in document order
 * through getMessages. startDocument creates the list, startElement clears the shared text buffer
 * and starts a new ArticleBrief on each message tag, characters appends text, and endElement
 * copies the finished text into a field of the current message or appends the message when its tag
 * closes. getMessages returns null until a document has started.
 */
package com.mirito.yzrb.parser;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.ArticleBrief;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MessageParser extends DefaultHandler {

    private final String TAG = getClass().getSimpleName();
    private long     startTime;
    /**
     * Tags are compared with localName, so the SAX parser must report local names for any element
     * to match.
     */
    private final String messageTag = "message";
    private final String messageIdTag = "messageID";
    private final String userIdTag = "userID";
    private final String userNameTag = "userName";
    private final String userIconTag = "userIcon";
    private final String bodyTag = "body";
    private final String replyIdTag = "replyID";
    private final String replyToIdTag = "replyToID";
    private final String timeTag = "time";
    private final String noticeIdTag = "noticeID";
    
    private List messages = null;
	private ArticleBrief message = null;
	/**
	 * Cleared on every start tag, so at an end tag it holds only text read since the latest start
	 * tag; for a leaf element that is its whole content, even when split across several characters
	 * calls.
	 */
	StringBuilder   textBuffer 	= new StringBuilder();
    
    
    public MessageParser() {
        super();
    }
    
    public List getMessages() {
        return messages;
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
    	Logger.debug(TAG, "Parse Xml Cost: " + (currentTime - startTime) + " !!");
    }
    
    @Override
    public void endElement(String uri, String localName, String name)
    		throws SAXException {
    	super.endElement(uri, localName, name);
    	String s = textBuffer.toString();
    	if (s != null) {
    		// Only messageID keeps its meaning: userID goes to title, userName to author, userIcon
    		// to summary, body to coverImage, replyID to pubTime, replyToID to channel, time to
    		// encodedContent and noticeID to source.
    		if (messageIdTag.equals(localName)) {
    			message.setId(s);
    		} else if (userIdTag.equals(localName)) {
    			message.setTitle(s);
    		} else if (userNameTag.equals(localName)) {
    			message.setAuthor(s);
    		} else if (userIconTag.equals(localName)) {
    			message.setSummary(s);
    		} else if (bodyTag.equals(localName)) {
    			message.setCoverImage(s);
    		} else if (replyIdTag.equals(localName)) {
    			message.setPubTime(s);
    		} else if (replyToIdTag.equals(localName)) {
    			message.setChannel(s);
    		} else if (timeTag.equals(localName)) {
    			message.setEncodedContent(s);
    		} else if (noticeIdTag.equals(localName)) {
    			message.setSource(s);
    		}
    	}
    	
    	// Added only when message closes, after all its child fields are set.
    	if (messageTag.equals(localName)) {
    		messages.add(message);
    	}
    }
    
    
    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        startTime = System.currentTimeMillis();
        messages = new ArrayList();
    }
    
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    throws SAXException {
        super.startElement(namespaceURI, localName, qName, atts);
        textBuffer.setLength(0);
        
        if (messageTag.equals(localName)) {
        	message = new ArticleBrief();
        }
    }
}

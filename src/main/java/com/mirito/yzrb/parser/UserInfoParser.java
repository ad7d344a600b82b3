/*
 * SAX handler that reads a userInfo element into a single ImageInfo returned by getUserInfo.
 * startElement clears the text buffer and creates a fresh ImageInfo on each userInfo tag,
 * characters appends text, and endElement copies the text into a field chosen by tag. There is no
 * document start hook, so a later userInfo element replaces the earlier object and getUserInfo
 * returns null if none was seen.
 */
package com.mirito.yzrb.parser;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.ImageInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class UserInfoParser extends DefaultHandler {

    private final String userInfoTag = "userInfo";
    private final String userIdTag = "userID";
    private final String userIconTag = "userIcon";
    private final String userNameTag = "userName";
    private final String descriptionTag = "description";
    private final String genderTag = "gender";
    private final String likeCountTag = "likeCount";
    private final String postCountTag = "postCount";
    private final String replyCountTag = "replyCount";
    
	private ImageInfo userInfo = null;
	StringBuilder   textBuffer 	= new StringBuilder();
    
    
    public UserInfoParser() {
        super();
    }
    
    public ImageInfo getUserInfo() {
        return userInfo;
    }
    
    @Override
    public void characters(char[] ch, int start, int length)
    		throws SAXException {
    	super.characters(ch, start, length);
    	textBuffer.append(ch, start, length);
    }
    
    @Override
    public void endElement(String uri, String localName, String name)
    		throws SAXException {
    	super.endElement(uri, localName, name);
    	String s = textBuffer.toString();
    	// Any exception here, such as NumberFormatException for an empty or non-numeric count, or
    	// a null userInfo before its start tag, is logged and only that field is skipped; parsing
    	// goes on.
    	try {
    		// userID goes to url, userName to title, userIcon to thumbnailUrl, description to
    		// caption, gender to width, likeCount to height, postCount to fileSize and replyCount
    		// to rotation; the last four go through Integer.parseInt, so "12" becomes 12.
    		if (userIdTag.equals(localName)) {
    			userInfo.setUrl(s);
    		} else if (userNameTag.equals(localName)) {
    			userInfo.setTitle(s);
    		} else if (userIconTag.equals(localName)) {
    			userInfo.setThumbnailUrl(s);
    		} else if (descriptionTag.equals(localName)) {
    			userInfo.setCaption(s);
    		} else if (genderTag.equals(localName)) {
    			userInfo.setWidth(Integer.parseInt(s));
    		} else if (likeCountTag.equals(localName)) {
    			userInfo.setHeight(Integer.parseInt(s));
    		} else if (postCountTag.equals(localName)) {
    			userInfo.setFileSize(Integer.parseInt(s));
    		} else if (replyCountTag.equals(localName)) {
    			userInfo.setRotation(Integer.parseInt(s));
    		}
    	} catch (Exception e) {
    		Logger.error("", "", e);
    	}
    }
    
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    throws SAXException {
        super.startElement(namespaceURI, localName, qName, atts);
        textBuffer.setLength(0);
        
        if (userInfoTag.equals(localName)) {
        	userInfo = new ImageInfo();
        }
    }
}

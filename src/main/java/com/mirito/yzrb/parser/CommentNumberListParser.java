/*
 * Collects comment counts per article from an XML list, keeping both an ordered list of AdInfo
 * records and a HashMap for lookup. Each CommentNumber element starts a new AdInfo, which its
 * Number, ArticleID and CommArticleID children fill. Its end tag appends the record to the list
 * and enters it in the map. startDocument creates both collections, so the getters return null
 * before the first parse.
 */
package com.mirito.yzrb.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.AdInfo;

public class CommentNumberListParser extends DefaultHandler {

    private final String TAG = getClass().getSimpleName();

    private final String commentNumberTag = "CommentNumber";

    private final String numberTag = "Number";

    private final String articleIdTag = "ArticleID";

    private final String commArticleIdTag = "CommArticleID";

    private long startTime;

    private List commentNumbers;

    /**
     * Slots used: url holds Number, name holds ArticleID and type holds CommArticleID.
     */
    private AdInfo currentCommentNumber;
    
    /**
     * Maps the value read back through getName to the one read back through getUrl for each
     * record; both stay strings.
     */
    private HashMap commentNumberMap;

    private StringBuilder textBuffer;

    public CommentNumberListParser() {
        textBuffer = new StringBuilder();
    }

    public List getCommentNumbers() {
        return this.commentNumbers;
    }
    
    public HashMap getCommentNumberMap(){
    	return this.commentNumberMap;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        textBuffer.append(ch, start, length);
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        final long endTime = System.currentTimeMillis();
        Logger.debug(TAG, "------------------Parse AD COST: " + (endTime - startTime) + " ------------------");
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
        super.endElement(uri, localName, name);

        final String text = textBuffer.toString();
        if (text != null) {
        	if (numberTag.equals(localName)) {
        		currentCommentNumber.setUrl(text);
			}
			else if(articleIdTag.equals(localName)){
				currentCommentNumber.setName(text);
			}
			else if(commArticleIdTag.equals(localName)){
				currentCommentNumber.setType(text);
			}
        }

        if (commentNumberTag.equals(localName)){
            commentNumbers.add(currentCommentNumber);
            
            // HashMap.put replaces an earlier entry with the same key, so for a repeated ArticleID
            // the map keeps the last count while the list keeps every record.
            commentNumberMap.put(currentCommentNumber.getName(), currentCommentNumber.getUrl());
        }
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        startTime = System.currentTimeMillis();
        commentNumbers = new ArrayList();
        commentNumberMap = new HashMap();
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);
        textBuffer.setLength(0);
        if (commentNumberTag.equals(localName)) {
            currentCommentNumber = new AdInfo();
        }
    }
}

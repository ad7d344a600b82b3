/*
 * SAX handler that turns a book-list XML stream into a map from each list's BookStandName text to
 * the ChannelInfo objects built from its Book elements. The parser drives it in order:
 * startDocument creates the map, startElement clears the shared text buffer and opens a new list
 * or book, characters collects text, and endElement stores that text in the open book or files the
 * finished book and list. Read getBookLists only after parsing; it is null before startDocument
 * runs.
 */
package com.mirito.yzrb.parser;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.ChannelInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BookListParser extends DefaultHandler {

    private final String TAG = getClass().getSimpleName();
    private long     startTime;
    
    /**
     * LinkedHashMap keeps lists in the order their BookList tags close; a repeated stand name
     * replaces the earlier list but keeps its first position.
     */
    private Map bookLists;
	private List books = null;
	private ChannelInfo book = null;
	/**
	 * Not reset per BookList, so a list without its own BookStandName is filed under the previous
	 * list's name.
	 */
	private String bookStandName = "";
	StringBuilder   textBuffer 	= new StringBuilder();
    
    
    public BookListParser() {
        super();
    }
    
    public Map getBookLists() {
        return bookLists;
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
    	Logger.debug(TAG, "Parse XinzhiList's Xml Cost: " + (currentTime - startTime) + " !!");
    }
    
    @Override
    public void endElement(String uri, String localName, String name)
    		throws SAXException {
    	super.endElement(uri, localName, name);
    	String s = textBuffer.toString();
    	if ("BookStandName".equals(localName)) {
    		bookStandName = s;
    	} else if ("Name".equals(localName)) {
    		// Name, ICon and Source assume an open Book, since book stays null until the first
    		// Book start tag.
    		book.setName(s);
    	} else if ("ICon".equals(localName)) {
    		book.setIcon(s);
    	} else if ("Source".equals(localName)) {
    		book.setDescription(s);
    	}
    	
    	if ("Book".equals(localName)) {
    		books.add(book);
    	}
    	
    	if ("BookList".equals(localName)) {
    		bookLists.put(bookStandName, books);
    	}
    	
    }
    
    
    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        startTime = System.currentTimeMillis();
        bookLists = new LinkedHashMap();
    }
    
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    throws SAXException {
        super.startElement(namespaceURI, localName, qName, atts);
        textBuffer.setLength(0);
        
        if ("BookList".equals(localName)) {
            books = new ArrayList();
        }
        if ("Book".equals(localName)) {
        	book = new ChannelInfo();
        }
    }
}

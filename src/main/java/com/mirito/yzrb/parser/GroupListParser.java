/*
 * SAX handler that builds the section list. Each Group start creates an ArticleFilter, and its
 * Keyword, Channel and SortOrder children set the matching fields from their trimmed text. The
 * Group end appends the record, so getGroups returns the groups in document order after
 * XmlParser.parseGroups has run it.
 */
package com.mirito.yzrb.parser;

import com.mirito.yzrb.model2.ArticleFilter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 版面列表: one ArticleFilter per Group, with Keyword (the key of its article list), Channel (the
 * section name) and SortOrder (the page, shown before the name).
 */
public class GroupListParser extends DefaultHandler {

	private List groups = null;
	private ArticleFilter group = null;
	StringBuilder textBuffer = new StringBuilder();

	public List getGroups() {
		return groups;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		textBuffer.append(ch, start, length);
	}

	@Override
	public void startDocument() throws SAXException {
		// Replaced at every document start; stays empty if the document has no Group element.
		groups = new ArrayList();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		// Reset on each start tag, so the whitespace inside a Group does not leak into its first
		// child's text.
		textBuffer.setLength(0);
		if ("Group".equals(localName)) {
			group = new ArticleFilter();
		}
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		String s = textBuffer.toString().trim();
		if ("Group".equals(localName)) {
			groups.add(group);
		} else if (group == null) {
			return;
		} else if ("Keyword".equals(localName)) {
			group.setKeyword(s);
		} else if ("Channel".equals(localName)) {
			group.setChannel(s);
		} else if ("SortOrder".equals(localName)) {
			group.setSortOrder(s);
		}
	}
}

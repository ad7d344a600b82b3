/*
 * Collects App elements from an XML list into ArticleInfo objects with SAX. Each App start tag
 * creates a fresh object, and its child elements fill fields from the buffered text as they close.
 * The App end tag appends the object to the list that startDocument created. getAppList returns
 * that list after parsing.
 */
package com.mirito.yzrb.parser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.ArticleInfo;

public class AppListParser extends DefaultHandler {

    private final String TAG = getClass().getSimpleName();

    private long startTime;

    private ArticleInfo currentApp = null;

    private List appList = null;

    StringBuilder textBuffer = new StringBuilder();

    public List getAppList() {
        return appList;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        textBuffer.append(ch, start, length);
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        long endTime = System.currentTimeMillis();
        Logger.debug(TAG, "Parse RankList's Xml Cost: " + (endTime - startTime) + " !!");
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
        super.endElement(uri, localName, name);

        // Untrimmed, and read at every closing tag, including those of parent elements.
        String text = textBuffer.toString();

        // Elements map to ArticleInfo slots by position, not by name: AppNameC to author, AppNameE
        // to title, AppIcon to date, AndroidURL to imageUrl, Description to summary and
        // AndroidPackage to link.
        if ("AppNameC".equals(localName)) {
            currentApp.setAuthor(text);
        } else if ("AppNameE".equals(localName)) {
            currentApp.setTitle(text);
        } else if ("AppIcon".equals(localName)) {
            currentApp.setDate(text);
        } else if ("AndroidURL".equals(localName)) {
            currentApp.setImageUrl(text);
        } else if ("Description".equals(localName)) {
            currentApp.setSummary(text);
        } else if ("AndroidPackage".equals(localName)) {
            currentApp.setLink(text);
        }

        // Kept apart from the chain above; App matches none of those branches, so its end tag only
        // appends.
        if ("App".equals(localName)) {
            appList.add(currentApp);
        }
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        startTime = System.currentTimeMillis();
        this.appList = new ArrayList();
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);

        // Reset for each element so one element's text never leaks into the next.
        textBuffer.setLength(0);

        if ("App".equals(localName)) {
            currentApp = new ArticleInfo();
        }
    }
}

/*
 * Turns an ad configuration XML document into one AdConfig holding refresh and display settings
 * plus a list of Ad entries. startDocument creates both the AdConfig and the ad list, and
 * startElement clears the text buffer and starts a new Ad at each Ad element. endElement stores
 * the buffered text in either the AdConfig or the current Ad, depending on the element name. The
 * ad list is attached to the AdConfig only in endDocument, so getAdConfig returns the complete
 * result only once parsing has finished.
 */
package com.mirito.yzrb.parser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.ad.Ad;
import com.mirito.yzrb.ad.AdConfig;

public class AdConfigParser extends DefaultHandler {

    private final String TAG = getClass().getSimpleName();

    private final String refreshIntervalTag = "RefreshInterval";

    private final String refreshTypeTag = "RefreshType";

    private final String displayIntervalTag = "DisplayInterval";

    private final String displayTypeTag = "DisplayType";

    private final String adTag = "Ad";

    private final String adIdTag = "AdID";

    private final String bannerTag = "Banner";

    private final String detailTag = "Detail";

    private final String detailTypeTag = "DetailType";

    private final String jumpTypeTag = "JumpType";

    private long startTime;

    /**
     * Null until startDocument runs; if parsing stops before endDocument, setAds is never called
     * on it.
     */
    private AdConfig adConfig = null;

    private List ads;

    private Ad currentAd;

    /**
     * Built once in the constructor and reused across elements and parses; startElement empties
     * it.
     */
    private StringBuilder textBuffer;

    public AdConfigParser() {
        textBuffer = new StringBuilder();
    }

    public AdConfig getAdConfig() {
        return this.adConfig;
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

        // Attached last, so the list holds every Ad that endElement appended.
        adConfig.setAds(ads);
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
        super.endElement(uri, localName, name);

        // The Ad is appended before its text is examined; the Ad end tag matches none of the field
        // branches, so this order does not affect its fields.
        if (adTag.equals(localName)) {
            ads.add(currentAd);
        }

        final String text = textBuffer.toString();
        if (text != null) {
            // Config settings and Ad fields share one chain, and settings are stored as raw
            // untrimmed strings; for example "<RefreshInterval> 30 </RefreshInterval>" stores " 30
            // ".
            if (refreshIntervalTag.equals(localName)) {
                adConfig.setRefreshInterval(text);
            } else if (displayIntervalTag.equals(localName)) {
                adConfig.setDisplayInterval(text);
            } else if (refreshTypeTag.equals(localName)) {
                adConfig.setRefreshType(text);
            } else if (displayTypeTag.equals(localName)) {
                adConfig.setDisplayType(text);
            } else if (adIdTag.equals(localName)) {
                // Ad fields go to the Ad opened by the latest Ad start tag.
                currentAd.setAdId(text);
            } else if (bannerTag.equals(localName)) {
                currentAd.setBanner(text);
            } else if (detailTag.equals(localName)) {
                currentAd.setDetail(text);
            } else if (jumpTypeTag.equals(localName)) {
                currentAd.setJumpType(text);
            } else if (detailTypeTag.equals(localName)) {
                currentAd.setDetailType(text);
            }
        }
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        startTime = System.currentTimeMillis();
        adConfig = new AdConfig();
        ads = new ArrayList();
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);
        textBuffer.setLength(0);
        if (adTag.equals(localName)) {
            currentAd = new Ad();
        }
    }

}

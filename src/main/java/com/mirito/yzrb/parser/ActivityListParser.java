/*
 * Builds a list of ArticleMeta objects from an activity XML feed through SAX callbacks.
 * startDocument creates the list and records the start time. startElement clears the shared text
 * buffer and opens a new ArticleMeta at each Activity element, and characters accumulates text.
 * endElement copies the buffered text into the current object by element name and appends the
 * object when Activity closes. Parse time in milliseconds is logged at endDocument, and
 * getActivities is read after parsing.
 */
package com.mirito.yzrb.parser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.ArticleMeta;

public class ActivityListParser extends DefaultHandler {

    private final String TAG = getClass().getSimpleName();

    private final String activityTag = "Activity";

    private final String activityIdTag = "ActivityID";

    private final String isVotedTag = "IsVoted";

    private final String contentTag = "Content";

    private final String picTag = "Pic";

    private final String titleTag = "Title";

    private final String telTag = "Tel";

    private final String addressTag = "Address";

    private final String startTimeTag = "StartTime";

    private final String endTimeTag = "EndTime";

    private final String voteStatusTag = "VoteStatus";

    private final String voteStartTimeTag = "VoteStartTime";

    private final String voteEndTimeTag = "VoteEndTime";

    /**
     * Wall-clock milliseconds taken at startDocument; endDocument subtracts it to log the elapsed
     * parse time.
     */
    private long startTime;

    /**
     * Created afresh in startDocument, so it is null before any parse, and each new parse on the
     * same instance replaces the earlier result.
     */
    private List activities;

    private ArticleMeta currentActivity;

    /**
     * Shared by every element: cleared at each start tag and appended to by characters, which may
     * be called several times for one text node, so the full text is only ready at the end tag.
     */
    StringBuilder textBuffer = new StringBuilder();

    public List getActivities() {
        return activities;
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
        Logger.debug(TAG, "Parse Xml Cost: " + (endTime - startTime) + " !!");
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
        super.endElement(uri, localName, name);

        // The buffer holds the text since the most recent start tag. For a leaf element that is
        // its whole untrimmed text; for an element with children it is the last child's text plus
        // trailing whitespace, which matches no branch below.
        String text = textBuffer.toString();
        if (text != null) {
            if (activityIdTag.equals(localName)) {
                currentActivity.setId(text);
            } else if (isVotedTag.equals(localName)) {
                // Only the exact string "1" counts as true; "true" or " 1" with whitespace yield
                // false.
                currentActivity.setHasMore("1".equals(text));
            } else if (contentTag.equals(localName)) {
                currentActivity.setHeadline(text);
            } else if (picTag.equals(localName)) {
                currentActivity.setImageUrl(text);
            } else if (startTimeTag.equals(localName)) {
                // Elements go into ArticleMeta slots that differ from their names: StartTime into
                // videoUrl, EndTime into audioUrl, and the other branches follow the same pattern,
                // so readers of the list must use these slots.
                currentActivity.setVideoUrl(text);
            } else if (endTimeTag.equals(localName)) {
                currentActivity.setAudioUrl(text);
            } else if (titleTag.equals(localName)) {
                currentActivity.setColumnName(text);
            } else if (telTag.equals(localName)) {
                currentActivity.setPublishTime(text);
            } else if (addressTag.equals(localName)) {
                currentActivity.setShareUrl(text);
            } else if (voteStatusTag.equals(localName)) {
                currentActivity.setTag(text);
            } else if (voteStartTimeTag.equals(localName)) {
                currentActivity.setSource(text);
            } else if (voteEndTimeTag.equals(localName)) {
                currentActivity.setCategory(text);
            }
        }

        // Checked after the field branches so each object is added once, after all its children
        // have been stored.
        if (activityTag.equals(localName)) {
            activities.add(currentActivity);
        }
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        startTime = System.currentTimeMillis();
        activities = new ArrayList();
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);
        // Clearing here drops any text that sits between sibling elements.
        textBuffer.setLength(0);

        if (activityTag.equals(localName)) {
            currentActivity = new ArticleMeta();
        }
    }

}

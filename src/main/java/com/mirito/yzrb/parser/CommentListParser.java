/*
 * Reads a comment list XML document in which each CommentNode carries both a comment and the
 * article it belongs to. A CommentNode start tag creates a Section for the comment and an
 * ArticleBody for the article. Child elements then fill one or the other by name, and the
 * CommentNode end tag links the article to the comment and appends the comment. The text buffer is
 * shared and reset at every start tag; the list is created in startDocument and returned by
 * getComments after parsing.
 */
package com.mirito.yzrb.parser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.Section;
import com.mirito.yzrb.util.ContentCodec;

public class CommentListParser extends DefaultHandler {

    private final String TAG = getClass().getSimpleName();

    private final String commentNodeTag = "CommentNode";

    private final String nickNameTag = "NickName";

    private final String timeTag = "Time";

    private final String bodyTag = "Body";

    private final String commentIdTag = "CommentID";

    private final String hitsTag = "Hits";

    private final String articleIdTag = "ArticleID";

    private final String headNoteTag = "HeadNote";

    private final String titleTag = "Title";

    private final String subTitleTag = "SubTitle";

    private final String authorTag = "Author";

    private final String iconPictureTag = "IconPicture";

    private final String smallPicturesTag = "SmallPictures";

    private final String largePicturesTag = "LargePictures";

    private final String detailHtmlTag = "DetailHtml";

    private final String sourceTag = "Source";

    private final String commentNumberTag = "CommentNumber";

    private long startTime;

    /**
     * Holds one Section per CommentNode, in document order.
     */
    private List comments;

    private Section currentComment;

    /**
     * Replaced together with currentComment at each CommentNode, so each comment gets its own
     * article object even when two comments refer to the same article.
     */
    private ArticleBody currentArticle;

    private StringBuilder textBuffer;

    public CommentListParser() {
        textBuffer = new StringBuilder();
    }

    public List getComments() {
        return comments;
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
        Logger.debug(TAG, "------------------Parse Comments COST: " + (endTime - startTime) + " ------------------");
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
        super.endElement(uri, localName, name);

        String text = textBuffer.toString();
        if (text != null) {
            if (commentIdTag.equals(localName)) {
                // Comment fields go into Section slots: CommentID to id, Body to iconUrl, Hits to
                // count, Time to description and NickName to name.
                currentComment.setId(text);
            } else if (bodyTag.equals(localName)) {
                currentComment.setIconUrl(text);
            } else if (hitsTag.equals(localName)) {
                // Padded Hits text is trimmed; an empty or non-numeric one counts 0.
                try {
                    // For example, " 15 " gives 15 and "" gives 0.
                    currentComment.setCount(Integer.parseInt(text.trim()));
                } catch (NumberFormatException e) {
                    currentComment.setCount(0);
                }
            } else if (timeTag.equals(localName)) {
                currentComment.setDescription(text);
            } else if (nickNameTag.equals(localName)) {
                currentComment.setName(text);
            }
            // Set id of the article.
            else if (articleIdTag.equals(localName)) {
                // Article fields also go into differently named slots, such as Author into
                // thumbnail and CommentNumber into reporter.
                currentArticle.setEncodedContent(text);
            } else if (headNoteTag.equals(localName)) {
                currentArticle.setSummary(text);
            } else if (subTitleTag.equals(localName)) {
                currentArticle.setSubtitle(text);
            } else if (titleTag.equals(localName)) {
                currentArticle.setTitle(text);
            } else if (sourceTag.equals(localName)) {
                currentArticle.setSource(text);
            } else if (detailHtmlTag.equals(localName)) {
                currentArticle.setContent(text);
            }

            else if (iconPictureTag.equals(localName)) {
                currentArticle.setAudioUrl(text);
            } else if (smallPicturesTag.equals(localName)) {
                currentArticle.setImageUrl(text);
            } else if (largePicturesTag.equals(localName)) {
                // Only LargePictures is decoded through ContentCodec; IconPicture and
                // SmallPictures are stored as read.
                text = ContentCodec.decodePictureList(text);
                currentArticle.setShareUrl(text);
            } else if (authorTag.equals(localName)) {
                currentArticle.setThumbnail(text);
            } else if (commentNumberTag.equals(localName)) {
                currentArticle.setReporter(text);
            }
        }

        // Linked at the end so the article already holds every field set by the children; the
        // CommentNode end tag matches none of the branches above.
        if (commentNodeTag.equals(localName)) {
            currentComment.setArticle(currentArticle);
            comments.add(currentComment);
        }
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        startTime = System.currentTimeMillis();
        comments = new ArrayList();
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);

        textBuffer.setLength(0);

        if (commentNodeTag.equals(localName)) {
            currentComment = new Section();
            // Created at the same tag as the Section, so a comment and its article always come
            // from the same CommentNode.
            currentArticle = new ArticleBody();
        }
    }
}

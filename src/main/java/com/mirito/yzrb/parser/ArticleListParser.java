/*
 * Parses an article list XML document into ArticleBody objects and also captures one
 * document-level Picture URL. The constructor's listType decides whether icon picture text is
 * decoded with ContentCodec. startDocument creates the list, and startElement clears the text
 * buffer and opens a new ArticleBody at each Article element. endElement routes the buffered text
 * into that article by element name, and the Article end tag appends it. getArticles and
 * getPictureUrl are read after parsing.
 */
package com.mirito.yzrb.parser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.StringHelper;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.util.ContentCodec;

public class ArticleListParser extends DefaultHandler {

    private final String TAG = getClass().getSimpleName();

    private long startTime;

    /**
     * Defaults to 1, but the only constructor sets it; it is compared against 2 in the icon
     * picture branch.
     */
    private int listType = 1;
    
    /**
     * Trimmed text of the last Picture element, or null if none appears. startDocument does not
     * reset it, so a reused instance keeps the previous value until a new Picture is seen.
     */
    private String pictureUrl;
    
    private ArticleBody currentArticle = null;

    private List articles = null;

    StringBuilder textBuffer = new StringBuilder();

    public ArticleListParser(int listType) {
        this.listType = listType;
    }

    public List getArticles() {
        return articles;
    }
    
    public String getPictureUrl() {
    	return pictureUrl;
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

        String text = textBuffer.toString();

        // Checked first and needs no current article, so Picture can appear outside any Article
        // element.
        if ("Picture".equals(localName)) {
            pictureUrl = text.trim();
        }
        else if ("ArticleID".equals(localName)) {
            // Fields go into ArticleBody slots that differ from the element names: ArticleID into
            // encodedContent, Date into pageNumber, CommentNumber into reporter, and so on.
            currentArticle.setEncodedContent(text);
        } else if ("Title".equals(localName)) {
            currentArticle.setTitle(text);
        } else if ("Date".equals(localName)) {
            currentArticle.setPageNumber(text);
        } else if ("Category".equals(localName)) {
            currentArticle.setChannel(text);
        } else if ("SmallPictures".equals(localName)) {
            currentArticle.setImageUrl(text);
        } else if ("LargePictures".equals(localName)) {
            // LargePictures text is always decoded before storing, unlike IconPictures, where
            // decoding depends on listType.
            text = ContentCodec.decodePictureList(text);
            currentArticle.setShareUrl(text);
        } else if ("HeadNote".equals(localName)) {
            currentArticle.setSummary(text);
        } else if ("SubTitle".equals(localName)) {
            currentArticle.setSubtitle(text);
        } else if ("Source".equals(localName)) {
            currentArticle.setSource(text);
        } else if ("IconPictures".equals(localName) || "IconPicture".equals(localName)) {
            // Both IconPictures and IconPicture are accepted. For any listType other than 2 the
            // text is passed through ContentCodec.decodePictureList first.
            if (listType != 2) {
                text = ContentCodec.decodePictureList(text);
            }
            currentArticle.setAudioUrl(text);
        } else if ("VideoLinkAndroid".equals(localName)) {
            currentArticle.setTag(text);
        } else if ("Abstract".equals(localName)) {
            // Clean the style code in HTML.
            if (text != null) {
                // "</p>" is removed before "</p" so a closing tag leaves no stray ">". Example:
                // "<p>Hi&nbsp;there</p>" becomes "Hithere" before StringHelper.clean.
                String content = text.replace("<p>", "").replace("</p>", "").replace("</p", "").replace("</P", "").replace("&nbsp;", "");
                content = StringHelper.clean(content);
                currentArticle.setEditor(content);
            }
        } else if ("CommentNumber".equals(localName)) {
            currentArticle.setReporter(text);
        } else if ("IsSpecialTopic".equals(localName)) {
            // IsSpecialTopic, IsPushed and ShowMode are true only for the exact text "1";
            // surrounding whitespace makes them false.
            currentArticle.setHasVideo("1".equals(text));
        } else if ("SpecialTopicID".equals(localName)) {
            // An empty or non-numeric SpecialTopicID (an article that is no topic) leaves 0.
            try {
                // Trimming lets padded text such as " 12 " parse as 12.
                currentArticle.setCommentCount(Integer.parseInt(text.trim()));
            } catch (NumberFormatException e) {
                currentArticle.setCommentCount(0);
            }
        } else if ("IsPushed".equals(localName)) {
            currentArticle.setHasImage("1".equals(text));
        } else if ("ShowMode".equals(localName)) {
            currentArticle.setAllowComment("1".equals(text));
        }

        // An Article element matches none of the field branches, so its end tag only appends.
        if ("Article".equals(localName)) {
            articles.add(currentArticle);
        }
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        startTime = System.currentTimeMillis();
        articles = new ArrayList();
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);
        textBuffer.setLength(0);
        if ("Article".equals(localName)) {
            currentArticle = new ArticleBody();
        }
    }
}

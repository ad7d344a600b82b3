/*
 * Every API call here goes through one path: parseUrl fetches the URL, checks the response and
 * streams the body into parse. parse builds a namespace-aware SAX parser and feeds it the given
 * handler, and each public method then reads that handler's result. Every public call makes a new
 * handler and a new request, so no state is shared between calls. parseRecords and
 * parseUploadResult use inline handlers instead of a parser class; parseUploadResult reads a
 * string already in memory.
 */
package com.mirito.yzrb.parser;

import com.mirito.yzrb.ad.AdConfig;
import com.mirito.yzrb.model2.ImageInfo;
import com.mirito.yzrb.model2.NamedList;
import com.mirito.yzrb.model2.ResultStatus;
import com.mirito.yzrb.net.HttpHelper;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

/**
 * 请求接口并解析返回的XML: each method GETs the URL, runs its handler and returns the handler's
 * list, or the one record the caller wants. A failed request or a body that is not XML throws
 * ApiException.
 */
public class XmlParser {

	/**
	 * Any failure inside the parser, whether configuration, malformed XML or I/O while reading,
	 * becomes an ApiException that keeps the original as its cause, so callers catch one unchecked
	 * type.
	 */
	private static void parse(InputSource source, DefaultHandler handler) {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The handlers match localName, which only a namespace-aware parser fills.
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(source, handler);
		} catch (Exception e) {
			throw new ApiException("parse failed: " + e.getMessage(), e);
		}
	}

	private static void parseUrl(String url, DefaultHandler handler) {
		HttpResponse response = HttpHelper.executeGet(url);
		// A missing response, any status other than 200, or a response with no body is refused
		// before anything is read; a 404, for example, throws with the URL in the message.
		if (response == null || response.getStatusLine().getStatusCode() != HttpStatus.SC_OK
				|| response.getEntity() == null) {
			throw new ApiException("request failed: " + url);
		}
		try {
			InputStream in = response.getEntity().getContent();
			// The stream is closed in finally, so it is released even when parse throws. That
			// ApiException is unchecked, so it passes the IOException catch below unchanged.
			try {
				InputSource source = new InputSource(in);
				// The body bytes are decoded as UTF-8.
				source.setEncoding("UTF-8");
				parse(source, handler);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new ApiException("request failed: " + url, e);
		}
	}

	public static List parseWeather(String url) {
		WeatherParser handler = new WeatherParser();
		parseUrl(url, handler);
		return handler.getWeathers();
	}

	public static List parseAqi(String url) {
		AqiParser handler = new AqiParser();
		parseUrl(url, handler);
		return handler.getAqis();
	}

	public static List parseArticles(String url) {
		ArticleListParser handler = new ArticleListParser(1);
		parseUrl(url, handler);
		return handler.getArticles();
	}

	/** A topic: its banner picture (Picture) and its articles. */
	public static NamedList parseTopic(String url) {
		// The picture URL and the articles both come from the same single pass over the response.
		ArticleListParser handler = new ArticleListParser(1);
		parseUrl(url, handler);
		return new NamedList(handler.getPictureUrl(), handler.getArticles());
	}

	public static List parseMessageList(String url) {
		// Message lists use the same XML format and parser as article lists.
		return parseArticles(url);
	}

	public static List parsePopularComments(String url) {
		CommentListParser handler = new CommentListParser();
		parseUrl(url, handler);
		return handler.getComments();
	}

	public static List parseAlipayProductions(String url) {
		ProductionParser handler = new ProductionParser();
		parseUrl(url, handler);
		return handler.getProductions();
	}

	public static List parsePushMessages(String url) {
		PushMessageParser handler = new PushMessageParser();
		parseUrl(url, handler);
		return handler.getPushMessages();
	}

	public static List parseCommentNumbers(String url) {
		// Each of these two calls makes its own request, so getting both the list and the map
		// fetches the URL twice.
		return parseCommentNumberHandler(url).getCommentNumbers();
	}

	public static HashMap parseCommentNumberMap(String url) {
		return parseCommentNumberHandler(url).getCommentNumberMap();
	}

	private static CommentNumberListParser parseCommentNumberHandler(String url) {
		CommentNumberListParser handler = new CommentNumberListParser();
		parseUrl(url, handler);
		return handler;
	}

	public static Map parseBookLists(String url) {
		BookListParser handler = new BookListParser();
		parseUrl(url, handler);
		return handler.getBookLists();
	}

	public static List parseGroups(String url) {
		GroupListParser handler = new GroupListParser();
		parseUrl(url, handler);
		return handler.getGroups();
	}

	public static AdConfig parseAdConfig(String url) {
		AdConfigParser handler = new AdConfigParser();
		parseUrl(url, handler);
		return handler.getAdConfig();
	}

	public static List parseAppList(String url) {
		AppListParser handler = new AppListParser();
		parseUrl(url, handler);
		return handler.getAppList();
	}

	public static List parseActivities(String url) {
		ActivityListParser handler = new ActivityListParser();
		parseUrl(url, handler);
		return handler.getActivities();
	}

	public static ResultStatus parseLoginResult(String url) {
		LoginResultParser handler = new LoginResultParser();
		parseUrl(url, handler);
		return handler.getResult();
	}

	public static ImageInfo parseUserInfo(String url) {
		UserInfoParser handler = new UserInfoParser();
		parseUrl(url, handler);
		return handler.getUserInfo();
	}

	/**
	 * Lists with no parser of their own: one map per record element, from each child element's
	 * name to its trimmed text.
	 */
	public static List<Map<String, String>> parseRecords(String url, final String recordTag) {
		// Example with recordTag "Item": <List><Item><Title>A</Title><Url>B</Url></Item></List>
		// gives one map, {Title=A, Url=B}.
		final List<Map<String, String>> records = new ArrayList<Map<String, String>>();
		final StringBuilder text = new StringBuilder();
		parseUrl(url, new DefaultHandler() {
			@Override
			public void startElement(String uri, String localName, String qName, Attributes atts) {
				// Cleared on every opening tag, so a child's value is only the text since its own
				// start tag.
				text.setLength(0);
				if (recordTag.equals(localName)) {
					// A new map opens at each record start; children that close before the first
					// record have nowhere to go, and the isEmpty check drops them.
					records.add(new HashMap<String, String>());
				}
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				text.append(ch, start, length);
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				if (!records.isEmpty() && !recordTag.equals(localName)) {
					// If a child name repeats inside one record, the later value overwrites the
					// earlier one in that record's map.
					records.get(records.size() - 1).put(localName, text.toString().trim());
				}
			}
		});
		return records;
	}

	/**
	 * The reply of an order upload, &lt;Result&gt;&lt;OrderID&gt;..&lt;/OrderID&gt;&lt;/Result&gt;:
	 * the new order's id.
	 */
	public static String parseUploadResult(String content) {
		// With no content there is no reply to read.
		if (content == null) {
			throw new ApiException("no upload result");
		}
		final StringBuilder text = new StringBuilder();
		// A one-element array serves as a holder the anonymous handler can write into, because
		// captured locals must be final.
		final String[] orderId = new String[1];
		parse(new InputSource(new StringReader(content)), new DefaultHandler() {
			@Override
			public void startElement(String uri, String localName, String qName, Attributes atts) {
				text.setLength(0);
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				text.append(ch, start, length);
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				if ("OrderID".equals(localName)) {
					// If OrderID appears more than once, the last one wins; with no OrderID at
					// all, null is returned.
					orderId[0] = text.toString().trim();
				}
			}
		});
		return orderId[0];
	}
}

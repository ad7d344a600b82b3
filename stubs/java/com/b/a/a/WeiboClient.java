package com.b.a.a;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in of the Weibo SDK's OAuth and API calls (outside code, a sign-in service). Its server is
 * the stand-in server (mirror.example:18009/Weibo/...): the sign-in page sends the browser to the
 * redirect address with a code, the code buys a token, and the token reads a user's timeline and a
 * status's comments. Answers are XML: Token{AccessToken, RefreshToken, Uid}; Statuses of Status{ID,
 * CreatedAt (yyyy-MM-dd HH:mm:ss), Text, ThumbnailPic, OriginalPic, User, CommentsCount,
 * RepostsCount, Retweeted{Status}}.
 */
public class WeiboClient {
	private static final String BASE = "http://mirror.example:18009/Weibo/";

	public static String authorizeUrl(String redirectUri) throws IOException {
		return BASE + "authorize?redirect_uri=" + URLEncoder.encode(redirectUri, "UTF-8");
	}

	/** The token for a sign-in code; IOException when the server refuses the code. */
	public static WeiboToken accessToken(String code) throws IOException {
		Element token = get("access_token?code=" + URLEncoder.encode(code, "UTF-8"));
		return new WeiboToken(leaf(token, "AccessToken"), leaf(token, "RefreshToken"), leaf(token, "Uid"));
	}

	/** The statuses of a user's timeline, newest first. */
	public static List<b> timeline(String accessToken, String uid) throws IOException {
		return statuses(get("timeline?access_token=" + URLEncoder.encode(accessToken, "UTF-8") + "&uid="
				+ URLEncoder.encode(uid, "UTF-8")));
	}

	/** The comments of a status. */
	public static List<b> comments(String accessToken, long statusId) throws IOException {
		return statuses(get("comments?access_token=" + URLEncoder.encode(accessToken, "UTF-8") + "&id=" + statusId));
	}

	private static Element get(String path) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(BASE + path).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("weibo " + connection.getResponseCode() + ": " + path);
			}
			try (InputStream in = connection.getInputStream()) {
				return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			}
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		} finally {
			connection.disconnect();
		}
	}

	private static List<b> statuses(Element list) throws IOException {
		List<b> statuses = new ArrayList<b>();
		for (Node n = list.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && "Status".equals(n.getNodeName())) {
				statuses.add(status((Element) n));
			}
		}
		return statuses;
	}

	private static b status(Element e) throws IOException {
		b status = new b();
		status.id = Long.parseLong(leaf(e, "ID"));
		try {
			status.createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(leaf(e, "CreatedAt"));
		} catch (ParseException ex) {
			throw new IOException(ex);
		}
		status.text = leaf(e, "Text");
		status.thumbnailPic = leaf(e, "ThumbnailPic");
		status.originalPic = leaf(e, "OriginalPic");
		status.user = leaf(e, "User") != null ? new WeiboUser(leaf(e, "User")) : null;
		status.commentsCount = leaf(e, "CommentsCount");
		status.repostsCount = leaf(e, "RepostsCount");
		Element retweeted = child(e, "Retweeted");
		if (retweeted != null && child(retweeted, "Status") != null) {
			status.retweeted = status(child(retweeted, "Status"));
		}
		return status;
	}

	private static Element child(Element parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && name.equals(n.getNodeName())) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String leaf(Element parent, String name) {
		Element e = child(parent, name);
		return e != null ? e.getTextContent().trim() : null;
	}
}

/*
 * Checks plain rules under Robolectric: the port each UrlEncoder method puts a path on, how
 * PushMessageParser maps the message XML and its JSON onto VersionInfo, and the Newspaper enum's
 * labels.
 */
package com.mirito.yzrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mirito.yzrb.model2.Newspaper;
import com.mirito.yzrb.model2.VersionInfo;
import com.mirito.yzrb.parser.PushMessageParser;
import com.mirito.yzrb.util.UrlEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/** Rules of the first commit's own code that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

	@Test
	public void urlEncoderPutsEachCallerOnItsPort() {
		// encodeUrl, encodeUrlDefault and encodeUrlMirror share one port, and the two numbered
		// methods each use their own. The path is appended unchanged, query included.
		assertEquals("http://mirror.example:18999/weather_info/a.xml", UrlEncoder.encodeUrl("weather_info/a.xml"));
		assertEquals("http://mirror.example:18999/x", UrlEncoder.encodeUrlDefault("x"));
		assertEquals("http://mirror.example:18999/x", UrlEncoder.encodeUrlMirror("x"));
		assertEquals("http://mirror.example:18009/yzSearch?k=1", UrlEncoder.encodeUrlPort18009("yzSearch?k=1"));
		assertEquals("http://mirror.example:18509/x", UrlEncoder.encodeUrlPort18509("x"));
	}

	@Test
	public void pushMessageParserReadsIdAlertAndOptionalPath() throws Exception {
		String xml = "<PushMessages>"
				+ "<PushMessage><ID>7</ID><Message>{\"aps\":{\"alert\":\"早报\"},\"path\":\"push/7.xml\"}</Message></PushMessage>"
				+ "<PushMessage><ID>8</ID><Message>{\"aps\":{\"alert\":\"晚报\"}}</Message></PushMessage>"
				+ "</PushMessages>";
		// The handler is fed by a plain SAX parser, so parsing is tested without any network call.
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		PushMessageParser handler = new PushMessageParser();
		factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		List messages = handler.getPushMessages();
		assertEquals(2, messages.size());
		// ID becomes major, the aps alert becomes minor and path becomes build. A message without
		// a path keeps a null build rather than failing.
		VersionInfo first = (VersionInfo) messages.get(0);
		assertEquals("7", first.getMajor());
		assertEquals("早报", first.getMinor());
		assertEquals("push/7.xml", first.getBuild());
		assertNull(((VersionInfo) messages.get(1)).getBuild());
	}

	@Test
	public void newspaperLabelsComeFromTheAppStrings() {
		// The first label must match the app's string resource text, and exactly three papers must
		// exist.
		assertEquals("扬州日报", Newspaper.values()[0].getLabel());
		assertEquals(3, Newspaper.values().length);
	}
}

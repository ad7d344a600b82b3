/*
 * SAX handler that collects air-quality rows. Each AQINode start creates a WeatherForecast, and
 * each child element's trimmed text fills the matching field when that element closes. The node's
 * end appends the record to the list, which getAqis returns once XmlParser has run the parse.
 */
package com.mirito.yzrb.parser;

import com.mirito.yzrb.model2.WeatherForecast;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 空气质量: one WeatherForecast per AQINode, with Date, Time, AQI, PM25 and Quality.
 */
public class AqiParser extends DefaultHandler {

	private List aqis = null;
	private WeatherForecast aqi = null;
	StringBuilder textBuffer = new StringBuilder();

	public List getAqis() {
		return aqis;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// Text can arrive in several chunks for one element, so it is appended rather than set.
		textBuffer.append(ch, start, length);
	}

	@Override
	public void startDocument() throws SAXException {
		// A fresh list for each document: getAqis is null before any parse and empty when no
		// AQINode appears.
		aqis = new ArrayList();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		// Cleared at every opening tag, so endElement sees only the text since the latest start;
		// <AQI> 55 </AQI> yields "55" after the trim.
		textBuffer.setLength(0);
		if ("AQINode".equals(localName)) {
			aqi = new WeatherForecast();
		}
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		String s = textBuffer.toString().trim();
		if ("AQINode".equals(localName)) {
			aqis.add(aqi);
		} else if (aqi == null) {
			return;
		} else if ("Date".equals(localName)) {
			aqi.setDate(s);
		} else if ("Time".equals(localName)) {
			aqi.setTime(s);
		} else if ("AQI".equals(localName)) {
			aqi.setAqi(s);
		} else if ("PM25".equals(localName)) {
			aqi.setPm25(s);
		} else if ("Quality".equals(localName)) {
			aqi.setQuality(s);
		}
	}
}

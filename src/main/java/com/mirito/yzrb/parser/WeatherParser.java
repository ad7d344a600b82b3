/*
 * SAX handler that turns a weather XML feed into a list of WeatherForecast objects returned by
 * getWeathers. startDocument creates the list and starts a timer, startElement clears the shared
 * text buffer and creates a new WeatherForecast for every WeatherNode tag, characters collects
 * text, and endElement copies each field element's text into the current forecast. The current
 * forecast is appended to the list when a Weather element closes, in the same call that stores its
 * text through setWeather. endDocument logs the elapsed milliseconds.
 */
package com.mirito.yzrb.parser;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.WeatherForecast;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WeatherParser extends DefaultHandler {

    private final String TAG = getClass().getSimpleName();
    private long     startTime;
    /**
     * All tag names are compared against localName, so the parser must report local names or
     * nothing is filled.
     */
    private final String weatherNodeTag = "WeatherNode";
    private final String dateTag = "Date";
    private final String timeTag = "Time";
    private final String timeStampTag = "TimeStamp";
    private final String temperatureTag = "Temperature";
    private final String temperatureLowTag = "TemperatureLow";
    private final String temperatureHighTag = "TemperatureHigh";
    private final String weatherTag = "Weather";
    private final String weatherIconTag = "WeatherIcon";
    private final String moonPhaseTag = "MoonPhase";
    private final String windTag = "Wind";
    private final String cityNameTag = "CityName";
    
    
    private List           weathers 	= null;
    /**
     * Replaced at each WeatherNode start tag; field tags met before the first WeatherNode would
     * call a setter on null.
     */
    private WeatherForecast      weatherNode	= null;
    private StringBuilder   textBuffer 	= new StringBuilder();
    
    
    public WeatherParser() {
        super();
    }
    
    public List getWeathers() {
        return weathers;
    }
    
    @Override
    public void characters(char[] ch, int start, int length)
    		throws SAXException {
    	super.characters(ch, start, length);
    	textBuffer.append(ch, start, length);
    }
    
    @Override
    public void endDocument() throws SAXException {
    	super.endDocument();
    	long currentTime = System.currentTimeMillis();
    	Logger.debug(TAG, "Parse Weather's Xml Cost: " + (currentTime - startTime) + " !!");
    }
    
    @Override
    public void endElement(String uri, String localName, String name)
    		throws SAXException {
    	super.endElement(uri, localName, name);
    	String s = textBuffer.toString();
    	// Each field is stored as raw text without numeric parsing, so temperatures and timestamps
    	// keep the feed's own format, and a repeated tag overwrites the earlier value.
    	if (s != null) {
    		if (dateTag.equals(localName)) {
    			weatherNode.setDate(s);
    		} else if (timeTag.equals(localName)) {
    			weatherNode.setTime(s);
    		} else if (timeStampTag.equals(localName)) {
    			weatherNode.setTimeStamp(s);
    		} else if (temperatureTag.equals(localName)) {
    			weatherNode.setTemperature(s);
    		} else if (temperatureLowTag.equals(localName)) {
    			weatherNode.setTemperatureLow(s);
    		} else if (temperatureHighTag.equals(localName)) {
    			weatherNode.setTemperatureHigh(s);
    		} else if (weatherTag.equals(localName)) {
    			weatherNode.setWeather(s);
    		} else if (weatherIconTag.equals(localName)) {
    			weatherNode.setWeatherIcon(s);
    		} else if (moonPhaseTag.equals(localName)) {
    			weatherNode.setMoonPhase(s);
    		} else if (windTag.equals(localName)) {
    			weatherNode.setWind(s);
    		} else if (cityNameTag.equals(localName)) {
    			weatherNode.setCityName(s);
    		}
    	}
    	
    	if (weatherTag.equals(localName)) {
    		weathers.add(weatherNode);
    	}
    }
    
    
    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        startTime = System.currentTimeMillis();
        // A new list for each document; getWeathers is null until a document starts.
        weathers = new ArrayList();
    }
    
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    throws SAXException {
        super.startElement(namespaceURI, localName, qName, atts);
        // Clearing here means an end tag sees only text since the most recent start tag, which for
        // a leaf element is its full content.
        textBuffer.setLength(0);
        
        if (weatherNodeTag.equals(localName)) {
        	weatherNode = new WeatherForecast();
        }
    }
}

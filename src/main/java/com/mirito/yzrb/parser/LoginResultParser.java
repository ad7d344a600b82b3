/*
 * Extracts a login outcome from an XML reply into one ResultStatus, created in the constructor and
 * returned by getResult. errorCode text becomes the status code and userID text becomes the
 * message, both trimmed; other elements are ignored. Because the result is created only in the
 * constructor, parsing a second document with the same instance writes into the same object.
 */
package com.mirito.yzrb.parser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.mirito.yzrb.model2.ResultStatus;

public class LoginResultParser extends DefaultHandler {

    private final String errorCodeTag = "errorCode";

    private final String userIdTag = "userID";

    private ResultStatus result;

    StringBuilder textBuffer;

    public LoginResultParser() {
        result = new ResultStatus();
        textBuffer = new StringBuilder();
    }

    public ResultStatus getResult() {
        return result;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        textBuffer.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
        super.endElement(uri, localName, name);

        // Trimmed, unlike the list parsers, so "<errorCode> 0 </errorCode>" stores "0".
        String text = textBuffer.toString().trim();
        if (text != null) {
            if (errorCodeTag.equals(localName)) {
                result.setCode(text);
            } else if (userIdTag.equals(localName)) {
                result.setMessage(text);
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);
        textBuffer.setLength(0);
    }


}

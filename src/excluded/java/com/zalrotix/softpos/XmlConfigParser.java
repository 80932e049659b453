/*
 * Parses XML from an InputStream into a list of TagDefinition objects, with the DOM walk done by
 * native helpers. The constructor prepares one DocumentBuilder per instance and turns off external
 * general and external parameter entities where the parser supports those features.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvException;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlConfigParser {

    private final DocumentBuilder builder;

    static {
        System.loadLibrary("Softpos");
    }

    public XmlConfigParser() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // If a feature is unsupported, the inner catch carries on with the parser's defaults.
            // Any other failure while creating the builder is wrapped in a RuntimeException, so
            // the constructor fails.
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // Feature not supported by this parser
            }
            builder = factory.newDocumentBuilder();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private native TagDefinition acileon(Element element) throws TlvException;

    private native List<Element> acileon(Document document);

    private native byte[] acileon(Element element, String name);

    private native List<byte[]> aoleinc(Element element);

    public native List<TagDefinition> acileon(InputStream inputStream) throws Exception;
}

package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Converts XML data to TLV.
 */
public class XmlTlvEncoder
{
	static
	{
		System.loadLibrary("Softpos");
	}

	private final DocumentBuilder documentBuilder;

	public XmlTlvEncoder()
	{
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// A failure to turn off external entities is ignored, and the builder is still created
			// with the factory defaults.
			try
			{
				// Don't resolve external entities
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (ParserConfigurationException e)
			{
				// The parser doesn't support these features
			}
			// One builder is reused for every call. DocumentBuilder is not thread-safe, so an
			// encoder should not be shared across threads.
			documentBuilder = dbf.newDocumentBuilder();
		}
		catch (Exception e)
		{
			// Any setup failure is rethrown unchecked, so construction either yields a builder or
			// fails.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Encodes the XML read from the InputStream
	 *
	 * @param inputStream  the InputStream source
	 * @return the encoded TLV data
	 * @throws Exception if there was a problem
	 */
	public native byte[] build(final InputStream inputStream)
		throws Exception;

	private native List<Element> findElements (Document doc);

	private byte[] encodeChildren (Element element)
		throws TlvException
	{
		List<byte[]> encodedElements = new ArrayList<>();

		NodeList list = element.getChildNodes();
		int len = list.getLength();

		// Encode each TLV element separately
		int allElementsLength = 0;
		for (int i = 0; i < len; i++) {
			// Only element children are encoded; text, whitespace and comment nodes are skipped.
			if (list.item(i).getNodeType() == Node.ELEMENT_NODE) {
				Node child = list.item(i);
				System.out.println(child.getNodeName());
				byte[] childEnc = encodeElement((Element)child);
				encodedElements.add(childEnc);
				// Lengths are summed first so the output array is allocated only once.
				allElementsLength += childEnc.length;
			}
		}

		// Concatenate
		byte[] result = new byte[allElementsLength];
		int offset = 0;
		for (byte[] enc : encodedElements) {
			System.arraycopy(enc, 0, result, offset, enc.length);
			offset += enc.length;
		}
		// An element with no element children yields an empty array.
		return result;
	}

	private native byte[] findBytes (Element element, String name);

	/**
	 * Encodes one single element recursively. Starts with the given element.
	 * @param element Element to encode.
	 * @throws TlvException
	 */
	private byte[] encodeElement(Element element)
		throws TlvException
	{
		byte[] tag = findBytes(element, "TAG");
		if (tag == null) {
			throw new TlvException("There is no <TAG> XML tag, or it's wrongly formatted.");
		}
		byte[] len = findBytes(element, "LEN");
		if (len == null) {
			throw new TlvException("There is no <LEN> XML tag, or it's wrongly formatted.");
		}
		// A missing or malformed VAL falls back to encoding the children, which treats the element
		// as a container.
		byte[] value = findBytes(element, "VAL");

		if (value == null) {
			// It should be a container (at least it should be allowed)
			value = encodeChildren(element);
		}

		// The output is the TAG, LEN and VAL bytes as found. LEN is copied rather than computed,
		// so it must already match the value length. For example, TAG 9F02, LEN 06 and 6 value
		// bytes give 9 bytes.
		byte[] result = new byte[tag.length + len.length + value.length];
		System.arraycopy(tag, 0, result, 0, tag.length);
		System.arraycopy(len, 0, result, tag.length, len.length);
		System.arraycopy(value, 0, result, tag.length + len.length, value.length);

		return result;
	}
}

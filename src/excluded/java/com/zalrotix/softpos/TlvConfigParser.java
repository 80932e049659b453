package com.zalrotix.softpos;

import com.zalrotix.utils.common.StringUtils;
import com.zalrotix.utils.tlv.TlvException;
import com.zalrotix.utils.tlv.TlvTag;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Simple parser for the XML configuration file. It doesn't utilize schemes, provides
 * basic validation only.
 */
public class TlvConfigParser {

	static
	{
		System.loadLibrary("Softpos");
	}

    /**
     * Logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TlvConfigParser.class);

    /**
     * DOM document.
     */
    private Document document;

    /**
     * Builds parser and prepares a document to parsing.
     * @param data Stream containing XML data.
     * @throws IOException Read error.
     * @throws SAXException Parsing error.
     */
    public TlvConfigParser (InputStream data) throws IOException, SAXException {
        // Reads the config
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Turning off both external entity features keeps the parser from fetching files or URLs
        // that the XML refers to.
        try {
            // Don't resolve external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // The parser doesn't support these features
        }
        // Parsing goes ahead even if the features above were rejected. A
        // ParserConfigurationException from creating the builder is rethrown unchecked, while
        // IOException and SAXException propagate as declared.
        try {
            DocumentBuilder builder = dbf.newDocumentBuilder();
            document = builder.parse(data);
			// Merges adjacent text nodes and drops empty ones across the whole tree before parse
			// walks it.
			document.getDocumentElement().normalize();
        } catch (ParserConfigurationException e) {
            throw new RuntimeException(e);
        }
    }

	/**
	 * Parses the document and creates tree.
	 * @return Root of the tree.
	 */
	public native Map<TlvTag, List<TagDefinition>> parse() throws SoftposException;

    /**
     * Gets node children elements. Ignores other node types.
     * @param node Input node.
     * @return List of child elements.
     */
	private native List<Element> childElements(Element node);

    /**
     * Parses section element.
     * @param element Input element.
     * @return Section.
     */
    private native Section parseSection (Element element);

    /**
     * Parses tag element.
     * @param element Input element.
     * @return Tag.
     */
    private TagDefinition parseTagElement(Element element) throws SoftposException {
        // Fill tag description
        String tagName = element.getAttribute("name").toUpperCase();
        // A DOM getAttribute returns an empty string, never null, for a missing attribute, so
        // label, group and kernel are empty when absent.
        String label = element.getAttribute("label");
        String group = element.getAttribute("group");
        String kernel = element.getAttribute("kernel");
        // display_size is on only for the exact text "1"; any other value, including "true", turns
        // it off.
        boolean displaySize = element.getAttribute("display_size").equals("1");
        // display_tag defaults to true when absent or empty. Otherwise only the exact text "true"
        // enables it, so "1" disables it.
        boolean displayTag =
            element.getAttribute("display_tag").isEmpty()
                ? true
                : element.getAttribute("display_tag").equals("true");
        // Stays null when the kernel attribute is absent or empty.
        Byte kernelIdObj = null;

        // Byte.parseByte accepts signed decimal from -128 to 127, so "200" or "0x05" raise
        // SoftposException.
        if (kernel != null && !kernel.isEmpty()) {
            try {
                kernelIdObj = Byte.parseByte(kernel);
            }
            catch (NumberFormatException e) {
                throw new SoftposException("Invalid 'kernel' attribute: " + kernel);
            }
        }

        // Tag cannot be empty
        if (tagName.isEmpty()) {
            // This check runs after the kernel attribute is parsed, so a bad kernel value is
            // reported even when the name is empty.
            throw new SoftposException("The <tag> name can't be empty");
        }

        // Make tag entity
        // Create a tag from values and attributes
        TlvTag tag;
        try {
            // The uppercased hex name becomes bytes that are decoded as a TLV tag from offset 0;
            // for example, "9f02" gives the bytes 9F 02.
            tag = TlvTag.fromBytes(StringUtils.convertHexToBytes(tagName), 0);
        }
        catch (TlvException e) {
            LOGGER.error("Found a <tag> for '{}' which is not a valid TLV tag, ignoring it.", tagName, e);
            // An invalid tag is logged and skipped by returning null instead of throwing.
            return null;
        }

        // kernelIdObj may be null at this point.
        TagDefinition tagDefinition = new TagDefinition(tag, label, group, kernelIdObj, displaySize, displayTag);

        // Fill in the tag parsers from the child elements
        List<Element> children = childElements(element);

        // Determine and save if the tag is a container
        boolean tagIsContainer = (element.getAttribute("type").equals("container")) || (tag.isConstructed());
        // A tag counts as a container when type is "container", or when its constructed bit is set
        // even without that attribute.
        tagDefinition.setType(tagIsContainer ? TagDefinition.TagType.TlvContainer : TagDefinition.TagType.TlvTag);

        // With no child elements, a default ConfigurableTlvParser is attached.
        if (children.size() == 0) {
            // There are no children elements - default parser should be attached
            tagDefinition.setParser(new ConfigurableTlvParser());
        }
        else {
            // We have at least one parser
            for (Element child : children) {
                // Each child's parser is passed to setParser in document order.
                Parser parser = parseParser(child);
                tagDefinition.setParser(parser);
            }
        }

        return tagDefinition;
    }

    /**
     * Parses parser node.
     * @param element Input element.
     * @return Parser representation.
     */
    private native Parser parseParser(Element element)
		throws SoftposException;

	/**
	 * Parses parser node and populates the parser.
	 * @param element Input element.
	 */
	private native void populateParser(Parser parser, Element element);

    /**
     * Parses ASCII parser.
     * @param element Parser XML element.
     * @return Parser.
     */
    private native AsciiTlvDecoder parseAscii(Element element);

    /**
     * Conditions.
     * @param element Parser XML element.
     * @return Conditions.
     */
    private native List<Condition> parseConditions(Element element)
		throws SoftposException;

    /**
     * Parses config parser.
     * @param element Parser XML element.
     * @return Parser.
     */
    private native ConfigurableTlvParser parseConfigurable(Element element)
		throws SoftposException;

    /**
     * Parses frame buffer.
     * @param element Parser XML element.
     * @return Frame buffer.
     */
    private native FrameBuffer parseFrames(Element element)
		throws SoftposException;

    /**
     * Parses config.
     * @param element Parser XML element.
     * @return Config.
     */
    private native Config parseConfig(Element element)
		throws SoftposException;

	private native Parser createParser();

	/**
	 * Parses formatted parser.
	 * @param element Parser XML element.
	 * @return Parser.
	 */
	private native FormattedParser parseFormatted(Element element);

}

/*
 * Contract for turning XML text into a W3C DOM Document, implemented by XmlDocumentParser.
 */
package util.xml.store;

import org.w3c.dom.Document;

public interface DocumentParser {
        Document parse(String input);
}

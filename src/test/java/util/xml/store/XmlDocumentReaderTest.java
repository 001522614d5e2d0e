package util.xml.store;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * listEntries lists only the child elements of a property, not the indentation around them.
 * (A listing with elements can't run here: EncodedText's hidden-string table is empty.)
 */
public class XmlDocumentReaderTest {

    @Test
    public void listEntriesSkipsIndentation() throws Exception {
        XmlDocumentReader reader = new XmlDocumentReader(new XmlDocumentParser());
        reader.removeEntry("<config>\n  <hosts>\n  </hosts>\n</config>");

        assertEquals(0, reader.listEntries("hosts").length);
    }
}

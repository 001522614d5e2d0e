/*
 * Reads configuration values out of an XML DOM document that removeEntry obtains from the supplied
 * DocumentParser. Every query method searches that document by tag name, so removeEntry must
 * succeed before any of them is called. Error and setting strings are not stored as literals;
 * decodeString rebuilds each one from slices of a character table filled once when the class
 * loads. Failures are reported as CodedException with code 1, most of them with the searched tag
 * name passed into the message.
 */
package util.xml.store;

import java.io.StringWriter;
import java.util.Vector;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import util.math.Arith;
import unnamed.BitMixer;
import unnamed.SecureString;
import unnamed.IntMath;

import util.codec.EncodedText;
import util.codec.hex.Preconditions;
import util.errors.CodedException;

public class XmlDocumentReader implements ConfigStore {
  /**
   * Mixed into every decoded character after being multiplied by the character's position; only
   * the low 16 bits of the result survive the cast to char.
   */
  private static long decodeKey = -3639152842245838152L;
  private static char[] decodeTable;
  static {
    // Every decodeString call reads the slice from offset to offset plus length, which must end
    // within these 612 chars; the call at offset 610 with length 2 reaches exactly the end.
    char[] table = new char[612];
    IntMath.decode("", 
      "ISO-8859-1", 
      table, 0, 612);
    decodeTable = table;
  }

  private DocumentParser provider;

  public XmlDocumentReader(DocumentParser provider) {
    this.provider = provider;
  }
  
  /**
   * Verifies once that a parser was supplied.
   */
  private void checkProvider() throws CodedException {
    // The flag is set only once a non-null provider has been seen, so a missing provider throws on
    // every call, not just the first.
    if (!initialized) {
      if (provider == null) {
        throw new CodedException(1, decodeString(55,'\0',0).intern());
      }
      initialized = true;
    }
  }
  
  private boolean initialized = false;
  /**
   * Stays null until removeEntry parses a document; each query dereferences it without checking.
   */
  private org.w3c.dom.Document document;

  /**
   * Keys come from an attribute of each matching element and values from the element's first
   * child. An element with no children maps to the empty string, and a later element with the same
   * key overwrites an earlier one.
   */
  @Override
  public java.util.Hashtable<String,String> loadProperties(String name) throws CodedException {
    org.w3c.dom.NodeList nodes = document.getElementsByTagName(name);
    // No matching element gives null rather than an empty table.
    if (nodes == null) return null;
    if (nodes.getLength() == 0) return null;
    java.util.Hashtable<String,String> table = 
      new java.util.Hashtable<String,String>();
    for(int i=0; i<nodes.getLength(); i++) {
      org.w3c.dom.Node node = nodes.item(i);
      String key = null;
      String value = null;
      try {
        key = ((org.w3c.dom.Element) node).getAttribute(decodeString(4,'\0',205).intern());
        if (key == null) continue;
        // DOM getAttribute returns an empty string for an absent attribute, so this test is what
        // skips elements without a key.
        if (key.length() == 0) continue;
        if (node.hasChildNodes()) {
          value = node.getFirstChild().getNodeValue();
        } else {
          value = "";
        }
        table.put(key, value);
      } catch(Exception e) {
        StringBuilder builder = new StringBuilder();
        String message = Arith.concat(decodeString(92,'\u3cd5',209), builder,name);
        throw new CodedException(1, message);
      }
    }
    return table;
  }


  /**
   * Returns the root element's tag name, or an empty string when the document has no root.
   */
  @Override
  public String describe() {
    Element element = document.getDocumentElement();
    if (element == null) return "";
    return element.getTagName();
  }

  /**
   * Only the first matching element is read; DOM returns an empty string for a missing attribute,
   * so null here means no element matched.
   */
  @Override
  public String resolve(String property, String key) {
    NodeList nodes = document.getElementsByTagName(property);
    if (nodes.getLength() == 0) return null;
    Element element = (Element) nodes.item(0);
    String value = element.getAttribute(key);
    return value;
  }

  /**
   * For example, <port>8080</port> yields "8080". <port><v>1</v></port> throws instead, because
   * the first child has children of its own.
   */
  @Override
  public String lookup(String property) throws CodedException {
    NodeList nodes = document.getElementsByTagName(property);
    if (nodes == null || nodes.getLength() == 0) {
      return null;
    }
    NodeList children = nodes.item(0).getChildNodes();
    if (children == null || children.getLength() == 0) {
      return null;
    }
    Node node = children.item(0);
    if (node.hasChildNodes()) {
      StringBuilder builder = new StringBuilder();
      throw new CodedException(1, Arith.concat(decodeString(93,'\0', 517), builder, property));
    }
    String value = node.getNodeValue();
    return value;
  }

  /**
   * Returns the tag names of the element children of the first match. For <a> <b/> <c/> </a> the
   * whitespace text nodes are skipped and the result is b, c. If every child is text, the result
   * is an empty array.
   */
  @Override
  public SecureString[] listEntries(String property) throws CodedException {
    org.w3c.dom.NodeList nodes = document.getElementsByTagName(property);
    if (nodes == null || nodes.getLength() == 0) {
      StringBuilder builder = new StringBuilder();
      String message = Arith.concat(decodeString(50,(char) 53371,  301), builder,property);
      throw new CodedException(1, message);
    }
    NodeList elements = nodes.item(0).getChildNodes();
    if (elements == null || elements.getLength() == 0) {
      StringBuilder builder = new StringBuilder();
      String message = Arith.concat(decodeString(56,'\0',351), builder, property);
      throw new CodedException(1, message);
    }
    Vector<SecureString> vector = new Vector<SecureString>();
    for(int i=0; i<elements.getLength(); i++) {
      if (elements.item(i).getNodeType() != Node.ELEMENT_NODE) continue;
      String name = ((Element)elements.item(i)).getTagName();
      vector.addElement(new EncodedText(name));
    }
    SecureString[] entries = new SecureString[vector.size()];
    vector.copyInto(entries);
    
    return entries;
  }

  @Override
  public void removeEntry(String uri) throws CodedException {
    if (!initialized) checkProvider();
    if ((document = provider.parse(uri)) == null) {
      throw new CodedException(1, decodeString(32,'\u6763',55).intern());
    }
  }
  
  /**
   * Decodes a string from the static character table.
   */
  private static String decodeString(int length, char pad, int offset) {
    char[] chars = new char[length];
    for (int i=0; i<length; i++) {
      chars[i] = (char) (0 ^ pad ^ decodeTable[offset + i] ^ i * decodeKey);
    }
    return new String(chars);
  }
  
  /**
   * Writes the node through a Transformer configured with one factory feature and two output
   * properties. After a TransformerException it returns whatever the writer holds, which may be
   * empty.
   */
  private String serialize(org.w3c.dom.Node node) {
    StringWriter writer = new StringWriter();
    
    try {
      TransformerFactory factory = TransformerFactory.newInstance();
      factory.setFeature(decodeString(55,'\u4c70',87).intern(), true);
      Transformer transformer = factory.newTransformer();
      transformer.setOutputProperty(decodeString(20,'\0',142).intern(), decodeString(3,'\ub487',162).intern());
      transformer.setOutputProperty(decodeString(6,'\0',165).intern(), decodeString(3,'\ub487',162).intern());
      
      transformer.transform(new DOMSource(node), new StreamResult(writer));
    } catch(javax.xml.transform.TransformerException exception) {
      Preconditions.checkType(true, getClass(), decodeString(34,'\u9852',171).intern());
    }
    
    String string = writer.toString();
    return string;
  }

  /**
   * Serializes the first element with this tag whose key attribute equals the entry text ignoring
   * case, so "ABC" matches "abc"; returns null when none match.
   */
  @Override
  public String replaceValue(String name, String key, SecureString entry) {
    org.w3c.dom.NodeList nodes = document.getElementsByTagName(name);
    for (int i = 0; i < nodes.getLength(); i++) {
      org.w3c.dom.Node node = nodes.item(i);
      if (!node.hasAttributes()) continue;
      org.w3c.dom.Attr attribute = (org.w3c.dom.Attr) node.getAttributes().getNamedItem(key);
      if (attribute == null) continue;
      if (attribute.getValue().compareToIgnoreCase(entry.toString()) == 0) {
        return serialize(node);
      }
    }
    return null;
  }
  
  @Override
  public SecureString[] findNodes(String parent, String child) throws CodedException {
    org.w3c.dom.NodeList nodes = document.getElementsByTagName(parent);
    if (nodes == null || nodes.getLength() == 0) {
      StringBuilder builder = new StringBuilder();
      String message = Arith.concat(decodeString(52,'\0',407), builder,parent);
      throw new CodedException(1, message);
    }
    nodes = ((Element) nodes.item(0)).getElementsByTagName(child);
    
    if (nodes == null || nodes.getLength() == 0) {
      StringBuilder builder = new StringBuilder();
      String message = Arith.concat(decodeString(58,'\ud13c',459), builder, parent);
      throw new CodedException(1, message);
    }
    
    Vector<SecureString> list = new Vector<SecureString>();
    for (int i=0; i<nodes.getLength(); i++) {
      org.w3c.dom.Node node = nodes.item(i);
      String value = null;
      if (node.hasChildNodes()) {
        org.w3c.dom.Node firstChild = node.getFirstChild();
        if (firstChild.hasChildNodes()) {
          StringBuilder builder = new StringBuilder();
          // A nested element under a child is rejected, and both the parent and the child name are
          // passed into the message.
          BitMixer.append(decodeString(93,'\0',517),builder,parent);
          String message = Arith.concat(decodeString(2,'\ue720',610), builder, child);
          throw new CodedException(1, message);
        }
        value = firstChild.getNodeValue();
        list.addElement(new EncodedText(value));
      } else {
        // Reached for an empty element, whose DOM node value is null, so the entry is built from
        // null.
        value = node.getNodeValue();
        list.addElement(new EncodedText(value));
      }
    }
    
    SecureString[] entries = new SecureString[list.size()];
    list.copyInto(entries);
    return entries;
  }

}

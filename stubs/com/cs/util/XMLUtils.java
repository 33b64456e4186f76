// Stand-in for the UI runtime's XML helpers, on the JDK's DOM parser.
package com.cs.util;

import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

public class XMLUtils
{
  public static Document readDocument(InputStream in) throws Exception
  {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
  }

  public static String getAttributeValue(Element element, String name)
  {
    return element.getAttribute(name);
  }

  public static Element getElementByTagName(Element element, String name)
  {
    return (Element) element.getElementsByTagName(name).item(0);
  }

  public static String getChildNodeValue(Element element, String name)
  {
    Element child = getElementByTagName(element, name);
    return child == null ? "" : child.getTextContent();
  }
}

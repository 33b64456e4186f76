/*
 * Ordered name/value pairs of the genel section, written back as XML with one element per entry in
 * insertion order.
 */
package tr.gov.ggm.vedop2.ebyn.bdp;

import java.util.LinkedHashMap;

public class BeyannameGenel extends LinkedHashMap<String, String>
{
  public String toXML(String indent)
  {
    StringBuilder xml = new StringBuilder(indent + "<genel>\n");
    forEach((name, value) -> xml.append(indent + indent + "<" + name + ">" + value + "</" + name + ">\n"));
    return xml.append(indent + "</genel>\n").toString();
  }
}

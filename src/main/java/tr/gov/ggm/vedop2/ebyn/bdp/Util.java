/*
 * Helpers that work on a bean's Swing panel and on a parsed document: they give each table its own
 * row-editing toolbar, read one check box by component name, and copy the genel element's children
 * into a BeyannameGenel.
 */
package tr.gov.ggm.vedop2.ebyn.bdp;

import com.cs.uid.renderer.java.components.ComponentWrapper;
import java.awt.*;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;
import org.w3c.dom.*;

public class Util
{
  public static void tablolaraToolbarEkle(ComponentWrapper bean)
  {
    Container container = (Container) bean.component;
    // getComponents returns an array, so the panels added inside the loop are not visited again.
    for (Component c : container.getComponents()) {
      if (!(c instanceof JTable)) {
        continue;
      }
      JTable table = (JTable) c;
      DefaultTableModel model = (DefaultTableModel) table.getModel();
      JToolBar toolBar = new JToolBar();
      ((JButton) toolBar.add(new JButton("Satır Ekle"))).addActionListener(e -> model.addRow(new Object[0]));
      ((JButton) toolBar.add(new JButton("Satır Sil"))).addActionListener(e -> {
        // removeRow with -1 would throw, so a delete with no selected row does nothing.
        if (table.getSelectedRow() >= 0) {
          model.removeRow(table.getSelectedRow());
        }
      });
      JPanel panel = new JPanel(new BorderLayout());
      // The panel takes over the table's place and size.
      panel.setBounds(table.getBounds());
      panel.add(toolBar, BorderLayout.NORTH);
      // A component has one parent, so putting the table in the scroll pane takes it out of
      // container, and the panel takes its place.
      panel.add(new JScrollPane(table));
      container.add(panel);
    }
  }

  public static boolean beyanimYokIsaretli(ComponentWrapper bean)
  {
    for (Component c : ((Container) bean.component).getComponents()) {
      if ("beyanimYok".equals(c.getName())) {
        // Only the first component with this name counts, and it must be a JCheckBox or the cast
        // throws.
        return ((JCheckBox) c).isSelected();
      }
    }
    return false;
  }

  public static BeyannameGenel loadBeyannameGenel(Element genel)
  {
    BeyannameGenel bg = new BeyannameGenel();
    for (Node n = genel.getFirstChild(); n != null; n = n.getNextSibling()) {
      // Only element children are kept, so the whitespace text between them is skipped; a repeated
      // name keeps its last text at its first position.
      if (n instanceof Element) {
        bg.put(n.getNodeName(), n.getTextContent());
      }
    }
    return bg;
  }
}

/*
 * JUnit tests that build the bdp_cf frame under a UIRunTime for declaration type ORNEK_1 and call
 * its script functions directly. They cover a new declaration's table toolbar and failing check, a
 * read, check and write round trip that must give back its input, and the refusal of files that
 * can't be parsed or aren't declarations.
 */
import static org.junit.Assert.*;

import com.cs.uid.renderer.java.components.MDIChildFrameWrapper.DocumentOutputStream;
import com.cs.uid.renderer.java.runtime.UIRunTime;
import java.io.*;
import javax.swing.*;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.Test;

public class bdp_cfTest
{
  /**
   * Expected genel section. reSave decodes the written bytes as ISO-8859-9, so the Turkish letters
   * in vdKodu must survive that encoding.
   */
  static final String GENEL = "\t<genel>\n\t\t<vergiNo></vergiNo>\n\t\t<tcKimlikNo>1</tcKimlikNo>\n\t\t<vdKodu>Çağ</vdKodu>\n\t\t<subeKodu>2</subeKodu>\n\t\t<donem>3</donem>\n\t</genel>\n";
  final bdp_cf frame = new bdp_cf();

  /**
   * JUnit makes a new instance for each test, so each test starts with a fresh frame.
   */
  public bdp_cfTest() throws Exception
  {
    frame.mainFrame = new UIRunTime();
    ((UIRunTime) frame.mainFrame).yeniBeyannameTipi = "ORNEK_1";
    frame.init();
  }

  Object run(String function, Object... args) throws Exception
  {
    return frame.executeScriptFunction(function, args);
  }

  String reSave(String body) throws Exception
  {
    // The input has no XML declaration, so the parser reads it in its default UTF-8.
    run("readDocument", new ByteArrayInputStream(("<beyanname kodVer='ORNEK_1'>" + GENEL + body).getBytes("UTF-8")));
    run("initialUpdate");
    // A document that was read must pass kontrol before it is written.
    assertEquals(true, run("kontrol", new DefaultMutableTreeNode()));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    run("writeDocument", new DocumentOutputStream(out));
    // Drops everything up to the second ">\n", so the comparison starts at the genel section.
    return out.toString("ISO-8859-9").split(">\n", 3)[2];
  }

  @Test
  public void newDeclaration() throws Exception
  {
    run("initialUpdate");
    JInternalFrame c = (JInternalFrame) frame.component;
    assertEquals("bdp_cf - ORNEK_1", c.getTitle());
    JScrollPane bean = (JScrollPane) c.getContentPane().getComponent(0);
    // Child 11 is the panel that Util wraps around the table. Its child 0 is the toolbar and its
    // child 1 is the scroll pane.
    JComponent table = (JComponent) ((JComponent) bean.getViewport().getView()).getComponent(11);
    JTable rows = (JTable) ((JScrollPane) table.getComponent(1)).getViewport().getView();
    JComponent bar = (JComponent) table.getComponent(0);
    ((JButton) bar.getComponent(0)).doClick();
    // The row added by Satır Ekle is selected so that Satır Sil removes it, bringing the count
    // back to 0.
    rows.setRowSelectionInterval(0, 0);
    ((JButton) bar.getComponent(1)).doClick();
    assertEquals(0, rows.getRowCount());
    DefaultMutableTreeNode faults = new DefaultMutableTreeNode();
    // An empty new declaration must fail kontrol with exactly two faults.
    assertEquals(false, run("kontrol", faults));
    assertEquals(2, faults.getChildCount());
  }

  @Test
  public void openAndSave() throws Exception
  {
    String ozel = "\t<ozel>\n\t\t<satir aciklama=\"Kira ağustos\" tutar=\"15\"/>\n\t\t<satir aciklama=\"\" tutar=\"\"/>\n\t</ozel>\n</beyanname>\n";
    assertEquals(GENEL + ozel, reSave(ozel));
    assertEquals("beyannameler/1/Çağ_1_2_3_ORNEK_1.xml", run("getBeyannameFileName"));
    // A new test instance gives a fresh frame, so nothing from the first round trip carries over.
    // The writer puts a space before "/>".
    assertEquals(GENEL + "\t<beyanimYok />\n</beyanname>\n", new bdp_cfTest().reSave("\t<beyanimYok/>\n</beyanname>\n"));
  }

  @Test
  public void badFilesAreRefused() throws Exception
  {
    // Each pair is an input and the expected message suffix. A well-formed file that isn't a
    // declaration gets no suffix, while a parse error appends the parser's message after " : ".
    for (String[] c : new String[][] {{"<beyanname/>", ""}, {"x", " : Content is not allowed in prolog."}}) {
      try {
        run("readDocument", new ByteArrayInputStream(c[0].getBytes()));
        fail();
      } catch (Exception e) {
        assertEquals("Beyanname dosyası geçerli değil" + c[1], e.getMessage());
      }
    }
  }
}

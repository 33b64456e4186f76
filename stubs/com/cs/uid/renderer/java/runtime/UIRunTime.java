// Stand-in for the UI runtime's stand-alone host, with Dosya > Kaydet.
package com.cs.uid.renderer.java.runtime;

import com.cs.uid.renderer.java.components.MDIChildFrameWrapper;
import java.io.*;
import java.util.concurrent.Callable;
import javax.swing.*;
import javax.swing.tree.DefaultMutableTreeNode;

public class UIRunTime
{
  public String yeniBeyannameTipi;

  public static void runAsStandAlone(Class frameClass, String[] args) throws Exception
  {
    MDIChildFrameWrapper child = (MDIChildFrameWrapper) frameClass.getDeclaredConstructor().newInstance();
    UIRunTime runTime = new UIRunTime();
    runTime.yeniBeyannameTipi = args[0];
    child.mainFrame = runTime;
    JFrame main = new JFrame(frameClass.getName());
    JDesktopPane desktop = new JDesktopPane();
    main.setContentPane(desktop);
    main.setJMenuBar(new JMenuBar());
    main.getJMenuBar().add(new JMenu("Dosya")).add("Kaydet").addActionListener(e -> show(main, () -> save(child)));
    main.setSize(760, 760);
    main.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    main.setVisible(true);
    show(main, () -> {
      child.init();
      desktop.add(child.component);
      child.component.setVisible(true);
      if (args.length > 1) {
        child.executeScriptFunction("readDocument", new Object[] {new FileInputStream(args[1])});
      }
      child.executeScriptFunction("initialUpdate", new Object[0]);
      return null;
    });
  }

  static void show(JFrame main, Callable<Object> step)
  {
    try {
      Object shown = step.call();
      if (shown != null) {
        JOptionPane.showMessageDialog(main, shown);
      }
    } catch (Exception e) {
      JOptionPane.showMessageDialog(main, e.getMessage());
    }
  }

  static Object save(MDIChildFrameWrapper child) throws Exception
  {
    DefaultMutableTreeNode faults = new DefaultMutableTreeNode("Hatalar");
    if (!Boolean.TRUE.equals(child.executeScriptFunction("kontrol", new Object[] {faults}))) {
      return new JScrollPane(new JTree(faults));
    }
    if (!Boolean.TRUE.equals(child.executeScriptFunction("updateData", new Object[0]))) {
      return null;
    }
    File file = new File("" + child.executeScriptFunction("getBeyannameFileName", new Object[0]));
    file.getParentFile().mkdirs();
    try (OutputStream out = new MDIChildFrameWrapper.DocumentOutputStream(new FileOutputStream(file))) {
      child.executeScriptFunction("writeDocument", new Object[] {out});
    }
    return file.getAbsolutePath();
  }
}

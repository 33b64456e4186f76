// Stand-in for the UI runtime's MDI child frame, a JInternalFrame.
package com.cs.uid.renderer.java.components;

import java.io.*;
import javax.swing.JInternalFrame;

public class MDIChildFrameWrapper extends ComponentWrapper
{
  public Object mainFrame;

  public MDIChildFrameWrapper()
  {
    component = new JInternalFrame(getClass().getName(), true, true);
  }

  public static class DocumentOutputStream extends FilterOutputStream
  {
    String encoding = "UTF-8";

    public DocumentOutputStream(OutputStream out)
    {
      super(out);
    }

    public void setEncoding(String encoding)
    {
      this.encoding = encoding;
    }

    public void printString(String text) throws IOException
    {
      out.write(text.getBytes(encoding));
    }
  }
}

// Stand-in for the UI runtime's component wrapper, with its scope and bean XML.
package com.cs.uid.renderer.java.components;

import com.cs.uid.renderer.java.runtime.ScriptRunTime;
import com.cs.util.XMLUtils;
import java.awt.*;
import java.net.URL;
import javax.swing.*;
import org.mozilla.javascript.*;
import org.w3c.dom.*;

public class ComponentWrapper
{
  public Component component;
  protected Scriptable scope;
  URL url;
  boolean inited;

  public void init() throws Exception
  {
    scope = ScriptRunTime.newScope(this);
  }

  public static ComponentWrapper create(String type) throws Exception
  {
    ComponentWrapper w = new ComponentWrapper();
    if (!type.startsWith("bean:")) {
      w.component = (Component) Class.forName("javax.swing.J" + type).getDeclaredConstructor().newInstance();
      return w;
    }
    w.url = new URL(ScriptRunTime.current().url, type.substring(5));
    w.component = new JPanel(null);
    w.init();
    NodeList list = XMLUtils.readDocument(w.url.openStream()).getDocumentElement().getElementsByTagName("*");
    for (int n = 0; n < list.getLength(); n++) {
      Element e = (Element) list.item(n);
      if (e.getTagName().equals("script")) {
        ScriptRunTime.initScript(w, w.scope, ScriptRunTime.compileScript(e.getTextContent(), w.url.toString()));
        continue;
      }
      ComponentWrapper c = create(e.getTagName());
      NamedNodeMap a = e.getAttributes();
      for (int i = 0; i < a.getLength(); i++) {
        c.setPropertyAsText(a.item(i).getNodeName(), a.item(i).getNodeValue());
      }
      w.addChild(c);
      if (c.component.getName() != null) {
        w.scope.put(c.component.getName(), w.scope, c.component);
      }
    }
    return w;
  }

  public void setPropertyAsText(String name, String text) throws Exception
  {
    if (name.equals("bounds") || name.equals("size")) {
      String[] v = text.split(",");
      int n = v.length;
      Dimension d = new Dimension(Integer.parseInt(v[n - 2]), Integer.parseInt(v[n - 1]));
      if (n == 4) {
        component.setLocation(Integer.parseInt(v[0]), Integer.parseInt(v[1]));
      }
      component.setSize(d);
      component.setPreferredSize(d);
    } else {
      name = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
      component.getClass().getMethod(name, String.class).invoke(component, text);
    }
  }

  public void addChild(ComponentWrapper child)
  {
    if (component instanceof JScrollPane) {
      ((JScrollPane) component).setViewportView(child.component);
    } else {
      ((Container) component).add(child.component);
    }
  }

  public Object findScriptFunction(String name)
  {
    Object f = scope.get(name, scope);
    return f instanceof Function ? f : null;
  }

  public Object executeScriptFunction(String name, Object[] params) throws Exception
  {
    return ScriptRunTime.call(this, scope.get(name, scope), scope, params);
  }

  public void setURL(URL url)
  {
    this.url = url;
  }

  public void setInited()
  {
    inited = true;
  }

  public FocusTraversalPolicy getFocusControlPolicy()
  {
    FocusTraversalPolicy p = new LayoutFocusTraversalPolicy();
    ((Container) component).setFocusTraversalPolicy(p);
    return p;
  }
}

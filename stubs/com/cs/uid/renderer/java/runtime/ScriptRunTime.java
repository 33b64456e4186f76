// Stand-in for the UI runtime's script host, on Rhino.
package com.cs.uid.renderer.java.runtime;

import com.cs.uid.renderer.java.components.ComponentWrapper;
import java.io.*;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.regex.*;
import org.mozilla.javascript.*;

public class ScriptRunTime
{
  static final ArrayDeque<ComponentWrapper> elements = new ArrayDeque<>();

  public static URL urlFromString(String url) throws IOException
  {
    return new URL(url);
  }

  public static void pushSE(ComponentWrapper element)
  {
    elements.push(element);
  }

  public static void popSE()
  {
    elements.pop();
  }

  public static ComponentWrapper current()
  {
    return elements.peek();
  }

  public static Scriptable newScope(ComponentWrapper element)
  {
    Context cx = Context.enter();
    try {
      Scriptable scope = new NativeObject();
      scope.setParentScope(cx.initStandardObjects(null));
      scope.setPrototype(Context.toObject(element, scope));
      scope.put("host", scope, scope.getPrototype());
      return scope;
    } finally {
      Context.exit();
    }
  }

  // Scripts keep the designer's numeric character references (&#10;, &#34;).
  public static Script compileScript(String code, String name) throws IOException
  {
    Matcher m = Pattern.compile("&#(\\d+);").matcher(code);
    code = m.replaceAll(r -> Matcher.quoteReplacement("" + (char) Integer.parseInt(r.group(1))));
    Context cx = Context.enter();
    try {
      return cx.compileReader(null, new StringReader(code), name, 1, null);
    } finally {
      Context.exit();
    }
  }

  public static void initScript(ComponentWrapper element, Scriptable scope, Script script) throws Exception
  {
    call(element, script, scope, null);
  }

  public static Object call(ComponentWrapper element, Object code, Scriptable scope, Object[] args) throws Exception
  {
    Context cx = Context.enter();
    pushSE(element);
    try {
      if (code instanceof Script) {
        return ((Script) code).exec(cx, scope);
      }
      return ((Function) code).call(cx, scope, scope, args);
    } finally {
      popSE();
      Context.exit();
    }
  }
}

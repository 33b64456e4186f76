/*
 * A list of component wrappers whose script kontrol functions run in list order against one shared
 * fault tree node.
 */
package tr.gov.ggm.vedop2.ebyn.bdp;

import com.cs.uid.renderer.java.components.ComponentWrapper;
import java.util.ArrayList;
import javax.swing.tree.DefaultMutableTreeNode;

public class EntityBag extends ArrayList<ComponentWrapper>
{
  public static EntityBag eb()
  {
    return new EntityBag();
  }

  public void bc(ComponentWrapper bean)
  {
    add(bean);
  }

  // A bean's kontrol adds a node under parent per fault.
  public boolean control(DefaultMutableTreeNode parent) throws Exception
  {
    // The count is taken first, so children that parent already had don't make this bag fail.
    int count = parent.getChildCount();
    for (ComponentWrapper bean : this) {
      if (bean.findScriptFunction("kontrol") != null) {
        bean.executeScriptFunction("kontrol", new Object[] {parent});
      }
    }
    return parent.getChildCount() == count;
  }
}

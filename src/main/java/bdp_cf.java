/*
 * Defines a child window whose behaviour lives in an embedded Rhino script. A static initializer
 * builds the script text, and init sets the window size, pushes this frame onto the script
 * runtime, compiles the script once for the class, binds it to this instance's scope and pops the
 * frame again. The script puts a scroll pane in the content pane and places a bean in it, created
 * from the declaration type. It reads and writes the declaration as XML and hands loading,
 * validation and file naming to the bean's own script functions.
 */
import com.cs.uid.renderer.java.components.MDIChildFrameWrapper;
import com.cs.uid.renderer.java.runtime.ScriptRunTime;
import com.cs.uid.renderer.java.runtime.UIRunTime;

import org.mozilla.javascript.Script;

public class bdp_cf extends MDIChildFrameWrapper
{
  /**
   * Compiled script shared by every instance of the class; it stays null until the first
   * compileScript call fills it.
   */
  static Script staticUIScript = null;
  /**
   * Text given to the compiler; the buffer below exists only to build it once in the static
   * initializer.
   */
  public static String scriptCode;
  public static StringBuffer scriptCodeSB;
  static {
    scriptCodeSB = new StringBuffer();
    // When a file is opened, readDocument sets loaded, parses the XML and takes the kodVer
    // attribute as the type, rejecting an empty one. It then runs initChildWnd and loads the
    // general and specific parts. For a new document, initialUpdate takes the type from mainFrame
    // instead. writeDocument emits ISO-8859-9 XML: the type header, the general part, then either
    // an empty beyanimYok element or the bean's specific part.
    scriptCodeSB.append("// metodlara ulasimin hizli olmasi icin&#10;var u = Packages.com.cs.util.XMLUtils;&#10;var cnv = u.getChildNodeValue;&#10;var av  = u.getAttributeValue;&#10;var cwc = Packages.com.cs.uid.renderer.java.components.ComponentWrapper;&#10;&#10;var EMPTY_ARRAY = new Array(0);&#10;&#10;var bdpp = Packages.tr.gov.ggm.vedop2.ebyn.bdp;&#10;var ebc = bdpp.EntityBag;&#10;var eb;&#10;&#10;var tip; // bu beyanname instance inin kod ve versiyonu&#10;var beyannameKodu; // bu beyanname instance inin kodu&#10;var bean; // bu beyanname instance inin icindeki bean instance i&#10;&#10;var loaded = false; // beyanname open la acilmadi, new la yaratildi&#10;&#10;var initialized = false;&#10;&#10;function initialUpdate()&#10;{&#10;	if (!loaded)&#10;	{&#10;		tip = mainFrame.yeniBeyannameTipi;&#10;		initChildWnd();&#10;	}&#10;	else&#10;	{&#10;		// readDocument ta init edildi&#10;	}&#10;	&#10;	// gmsi de damga vergisi bulunamadi hatasini bean in cwc.create ten cagrilan this_init &#10;	// icinden veremiyoruz, cunku daha parent ina eklenmemis olmuyor ve ekrana gmsi beyannamesi&#10;	// gorunmuyor msgbox ardinda yesil bir alan gorunuyor (bos panel).&#10;	// bunun icin bu gibi mesajlari vermek icin post init fonksiyonunu uydurdum.&#10;	// bu methoda geldigimizde parent a eklenmis oluyor bean.&#10;	// Deniz 24.01.2005&#10;	// initChildWnd dan buraya alindi, load edince kurumlar bey de bilanco tablolarinin&#10;	// ilk satirlari secili gelmiyordu.&#10;	// Deniz 18.03.2005&#10;	&#10;	executePostInit(bean);&#10;}&#10;&#10;function updateData()&#10;{&#10;	// called before document saved to determine if document is valid.&#10;	// return true if all data is valid.&#10;	// return false if UI have invalid data (for example, incomplete 'Vergi No' data).&#10;&#10;	// kontrol metodu mainFrame tarafindan cagriliyor&#10;	// bu yuzden kontrolu burada cagirmayalim&#10;	return true;&#10;}&#10;&#10;function readDocument(is)&#10;{&#10;	// called when document to be read. (ie, when opening a file)&#10;	// is : InputStream to be read from.&#10;&#10;	loaded = true;&#10;&#10;	var doc;&#10;	try&#10;	{&#10;		doc = u.readDocument(is);&#10;	}&#10;	catch (e)&#10;	{&#10;		e.printStackTrace();&#10;		if (java.lang.Class.forName('org.xml.sax.SAXException').isAssignableFrom(e.getClass()))&#10;		  throw &#34;Beyanname dosyas\u0131 ge\u00e7erli de\u011fil : &#34; + e.message;&#10;		throw &#34;Beyanname dosyas\u0131n\u0131 y\u00fcklerken bir hata olu\u015ftu : &#34; + e.message;&#10;	}&#10;	root = doc.getDocumentElement();&#10;&#10;	tip = av(root, &#34;kodVer&#34;);&#10;	if (tip == &#34;&#34;)&#10;		throw &#34;Beyanname dosyas\u0131 ge\u00e7erli de\u011fil&#34;;&#10;		&#10;	initChildWnd();&#10;&#10;	loadBeyannameGenel(root);&#10;	loadBeyannameOzel(root);&#10;}&#10;&#10;function writeDocument(os)&#10;{&#10;	// called when document to be write. (ie, when saving a file)&#10;	// os: OutputStream to write into.&#10;	os.setEncoding('ISO-8859-9');&#10;&#10;	try&#10;	{&#10;		os.printString('<?xml version=&#34;1.0&#34; encoding=&#34;ISO-8859-9&#34;?>\\n');&#10;		os.printString('<beyanname kodVer=&#34;' + tip + '&#34;' +&#10;												' xmlns:xsi=&#34;http://www.w3.org/2001/XMLSchema-instance&#34;' +&#10;												' xsi:noNamespaceSchemaLocation=&#34;' + tip + '.xsd&#34; >\\n');&#10;		os.printString(getBeyannameGenel());&#10;		os.printString(getBeyannameDetay());&#10;		os.printString('</beyanname>\\n');&#10;	}&#10;	catch (e)&#10;	{&#10;		e.printStackTrace();&#10;		throw e;&#10;	}&#10;}&#10;&#10;function initChildWnd()&#10;{&#10;	component.contentPane.setLayout(new java.awt.BorderLayout());&#10;	&#10;	var sp = cwc.create(&#34;ScrollPane&#34;);&#10;	addChild(sp);&#10;	&#10;	beyannameKodu = getBeyannameKodu();&#10;&#10;	bean = cwc.create(&#34;bean:&#34; + tip + &#34;.xml&#34;);&#10;&#10;	bean.setPropertyAsText(&#34;bounds&#34;, &#34;0,0,700,650&#34;);&#10;	sp.addChild(bean);&#10;	&#10;	// matrah artirimindaki bildirimlerin tumu sabit satirli tablo&#10;	if (beyannameKodu.indexOf(&#34;MAEK&#34;) != 0)&#10;		bdpp.Util.tablolaraToolbarEkle(bean);&#10;	&#10;	component.title += &#34; - &#34; + beyannameKodu;&#10;&#10;	eb = ebc.eb();&#10;&#10;	// bean kontrolunu ekle&#10;	eb.bc(bean);&#10;&#10;	// remove borders	&#10;	component.contentPane.border = null;&#10;	sp.component.border = null;&#10;	bean.component.border = null;&#10;}&#10;&#10;function executePostInit()&#10;{&#10;	var f = bean.findScriptFunction(&#34;postInit&#34;);&#10;	&#10;	if (f == null)&#10;		return;&#10;	var params = new Array(1);&#10;	params[0] = host;&#10;	bean.executeScriptFunction(&#34;postInit&#34;, params);&#10;}&#10;&#10;function kontrol(parent)&#10;{&#10;	return eb.control(parent);&#10;}&#10;&#10;function getBeyannameKodu()&#10;{&#10;	return tip;&#10;}&#10;&#10;function getBeyannameFileName()&#10;{&#10;	var ub = bean.executeScriptFunction(&#34;getUcBilgi&#34;, EMPTY_ARRAY);&#10;	var vknTCKN = (ub.tcKimlikNo == '' || ub.tcKimlikNo == undefined) ? ub.vergiNo : ub.tcKimlikNo;&#10;	var subeKodu = findSubeKodu();&#10;	if (!subeKodu.equals(&#34;&#34;)){&#10;		return &#34;beyannameler/&#34; + vknTCKN + &#34;/&#34; + ub.vdKodu + &#34;_&#34; + vknTCKN + &#34;_&#34; + subeKodu + &#34;_&#34; + ub.donem + '_' + beyannameKodu + &#34;.xml&#34;;&#10;	}&#10;	return &#34;beyannameler/&#34; + vknTCKN + &#34;/&#34; + ub.vdKodu + &#34;_&#34; + vknTCKN + &#34;_&#34; + beyannameKodu + &#34;_&#34; + ub.donem + &#34;.xml&#34;;&#10;}&#10;&#10;function findSubeKodu()&#10;{&#10;	var f = bean.findScriptFunction(&#34;getSubeKodu&#34;);&#10;	&#10;	if (f == null)&#10;		return '';&#10;	var subeKodu = bean.executeScriptFunction(&#34;getSubeKodu&#34;, EMPTY_ARRAY);&#10;	return subeKodu;&#10;}&#10;&#10;function getBeyannameGenel()&#10;{&#10;	var bg = bean.executeScriptFunction(&#34;getBeyannameGenel&#34;, EMPTY_ARRAY);&#10;&#10;	return bg.toXML(&#34;	&#34;);&#10;}&#10;&#10;function getBeyannameDetay()&#10;{&#10;	if (bdpp.Util.beyanimYokIsaretli(bean))&#10;		return '	<beyanimYok />\\n';&#10;	return bean.executeScriptFunction(&#34;getBeyannameOzel&#34;, EMPTY_ARRAY);&#10;}&#10;&#10;function loadBeyannameGenel(root)&#10;{&#10;	var genel = u.getElementByTagName(root, &#34;genel&#34;);&#10;&#10;	var bg = bdpp.Util.loadBeyannameGenel(genel);&#10;&#10;	// idari bilgileri yukle&#10;	var params = new Array(1);&#10;	params[0] = bg;&#10;	bean.executeScriptFunction(&#34;loadBeyannameGenel&#34;, params);&#10;}&#10;&#10;function loadBeyannameOzel(root)&#10;{&#10;	var ozel = null;&#10;	&#10;	var beyanimYok = u.getElementByTagName(root, &#34;beyanimYok&#34;);&#10;	&#10;	if (beyanimYok == null)&#10;		ozel = u.getElementByTagName(root, &#34;ozel&#34;);&#10;	&#10;	// ozel kismini yukle&#10;	var params = new Array(1);&#10;	params[0] = ozel;&#10;	bean.executeScriptFunction(&#34;loadBeyannameOzel&#34;, params);&#10;}&#10;");
    // Fixed when the class loads, so every compile sees the same text.
    scriptCode = scriptCodeSB.toString();
  }
  public void doInitthis() throws Exception
  {
    // The script later places the bean at bounds 0,0,700,650 inside a scroll pane within this 710
    // by 682 frame.
    setPropertyAsText("size", "710,682");
  }
  public void init()throws Exception
  {
    // Base initialization runs first, so the component exists before properties, URL and script
    // are applied to it.
    super.init();
    // The URL is set before compileScript and initScript run in the block below.
    setURL(ScriptRunTime.urlFromString("file:///opt/ebyn/"));
    // Every step in the try runs with this frame as the runtime's current element; the finally
    // pops it even when a step throws, so the push and pop stay paired.
    ScriptRunTime.pushSE(this);
    try {
      doInitthis();
      makeTabOrder();
      setInited();
      // Compiling comes after setInited and before initScript, which does nothing while
      // staticUIScript is still null.
      compileScript();
      initScript();
    } finally {
      ScriptRunTime.popSE();
    }
  }
  static void compileScript() throws Exception
  {
    // Only the first call compiles; later instances reuse the same compiled script and bind it to
    // their own scope.
    if (staticUIScript == null) {
      staticUIScript = ScriptRunTime.compileScript(scriptCode, "bdp_cf");
    }
  }
  void initScript() throws Exception
  {
    // Skips binding when no compiled script exists, for example if initScript is called before
    // compileScript.
    if (staticUIScript != null) {
      ScriptRunTime.initScript(this, scope, staticUIScript);
    }
  }
  public static void main(String args[]) throws Exception
  {
    // Starts this frame outside a host application, passing the command-line arguments straight
    // through.
    UIRunTime.runAsStandAlone(classForName("bdp_cf"), args);
  }
  void makeTabOrder()
  {
    // The returned policy is discarded; only the call itself happens here.
    getFocusControlPolicy();
  }
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns the checked exception into an Error and keeps its message, so callers such as main
      // need no catch for it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

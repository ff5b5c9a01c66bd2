package com.ibm.ccd.install.htmlshell.uicomponents;

import com.ibm.ccd.install.htmlshell.utils.FileUtils;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.accessibility.AccessibleHyperlink;
import javax.accessibility.AccessibleHypertext;
import javax.accessibility.AccessibleText;
import javax.swing.JEditorPane;
import javax.swing.JToolTip;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Element;

/**
 * @stereotype Customize Component
 * 
 */

public class HTMLBrowser extends JEditorPane 
{

  /**
   * Class serialization ID.
   */

  private static final long serialVersionUID = 970821995760612817L;



  /**
   * Index of the currently selected hyperlink in the document.
   */

  private int m_nSelectedLinkNumber = 0;



  /**
   * This is the hyper link listener on the browser page if one is attached.
   */

  private HyperLinkListener m_hll = null;



  /**
   * Handle to this document if it is available.
   */

  private HTMLDocument m_htmldoc = null;



  /**
   * Flag which enables or disables the drawing of a border around the specified
   * hyperlinks or not. If this flag is set during the JVM session lifetime,
   * and a component already exist, it must be explicitly repainted to reflect
   * the new setting.
   */

  private boolean m_fBandHyperLinks = true;



  /**
   * Flag to indicate if anti-aliasing is turned on or not.
   */

  private boolean m_fAAOn = true;
  
  
  
  /**
   * The parameters passed in as Hashtable to tailor behavior of various components
   * used by this browser and by subclasses of this browser.
   */
  
  private Hashtable m_hashtablePars = new Hashtable();



  /**
   * Constructor.
   */

  public HTMLBrowser()
  {

    super();

    setContentType("text/html");

    // Override the editor kit so that we can override the loading of pages
    // to make it synchronous, thereby allowing immediate access to the HTMLDocument
    // object tree representing this page without the need to wait.
     
    setEditorKit(new HTMLEditorKitSynchronousDocLoad());
    
    // The empty border lets the content start at the very edge of the pane.
    setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));

    setEditable(false);
    
    // Focusable so the key listener receives keystrokes.
    setFocusable(true);
    
    // With traversal keys disabled, Tab and Shift-Tab arrive as key events instead of moving
    // focus.
    setFocusTraversalKeysEnabled(false);
    
    addListeners();
  
  }
  
  
  
  /**
   * Constructor.
   * @param hashtablePars - the parameters that determine the behavior.
   */
  
  public HTMLBrowser(Hashtable hashtablePars)
  {
    
    // this() performs the full setup first. The given table then replaces the empty default table,
    // so passing null leaves getPars returning null.
    this();
    
    // Set the parameters.
    
    setPars(hashtablePars);
  
  }
  
  
  
  /**
   * Sets the parameters for this object.
   * @param hashtable
   */
  
  private void setPars(Hashtable hashtable)
  {
    
    // Stored as given; HTMLShell shares the same table.
    m_hashtablePars = hashtable;
    
  }



  /**
   * @return Returns the m_hashtablePars.
   */
  
  public Hashtable getPars()
  {
    
    return m_hashtablePars;
  
  }



  /**
   * Overriding paint() method to support Anti-Aliasing.
   */

  public void paint(Graphics g) 
  {

    // Hints are set before super.paint so they apply to the text drawn in this pass.
    if (areFontsAntiAliased())
    {

      turnAntiAliasingOn(g);

    }

    super.paint(g);

  }



  /**
   * This overridden method lets a link activated through the Enter key
   * (through the corresponding KeyEvent) be handled as a HyperLinkEvent
   * for the currently selected link, using the same machinery as used
   * by mouse clicks.
   */

  public void fireHyperlinkUpdate(HyperlinkEvent he) 
  {

    // Only activation events look up the link; entered and exited events pass straight through.
    if (he.getEventType() == HyperlinkEvent.EventType.ACTIVATED) 
    {

      m_nSelectedLinkNumber = getLinkNumberForThisElement(he.getSourceElement());

    }

    // Proceed with method.

    super.fireHyperlinkUpdate(he);

  }



  /**
   * @return The title of the HTML file if one could be found
   *         within the HTML markup that represents the document
   *         currently being shown.
   */

  public String getWindowTitleFromCurrentDocument() 
  {

    String sHTMLMarkup = getText();

    // 7 is the length of "<title>", so "<title>Setup</title>" gives "Setup". Tags are matched
    // case-sensitively. If either tag is missing, the title is empty.
    if (sHTMLMarkup.indexOf("<title>") < 0 || sHTMLMarkup.lastIndexOf("</title>") < 0)
      return "";

    return sHTMLMarkup.substring(sHTMLMarkup.indexOf("<title>") + 7,
                                 sHTMLMarkup.lastIndexOf("</title>"));

  }



  /**
   * This method allows loading a file using this browser where the
   * file name corresponds to that of a locale insensitive HTML file.
   * @param sFile the locale insensitive file name that is to be loaded.
   * @throws IOException if the stream could not be opened for some reason.
   * @throws MalformedURLException if the file path does not point to
   *         a fully formed URL.
   */

  public void loadFileLocaleSensitive(String sFile) 
    throws MalformedURLException, IOException 
  {

    // The locale-specific path is resolved first and then loaded through the overriding setPage,
    // so macros get replaced.
    setPage(FileUtils.getFileURLForThisFilePath(FileUtils.getLocaleFilePath(sFile, "html")));

  }

  
  
  /**
   * Overriding the J2SE implementation of setPage so that we can 
   * replace all specified tokens with other strings before the
   * document is rendered.
   * 
   * @param sURL The URL of the document to be set and rendered.
   */
  
  public void setPage(String sURL) 
    throws IOException
  {
    
    // Load the page, then replace its macros and show the resulting text.
    
    super.setPage(sURL);
    
    // The synchronous editor kit makes getText return the full page right after super.setPage, so
    // macros can be replaced immediately.
    String sText = MacroManager.replaceMoreMacros(getText(), getPars());
    
    // super.setText rather than this.setText, so macros are not replaced a second time.
    super.setText(sText);
    
    // Kept in step with the text actually displayed.
    m_htmldoc = new HTMLDocument(sText); 
    
  }
  
  
  
  /**
   * Overriding the J2SE implementation of setPage so that we can 
   * replace all specified tokens with other strings before the
   * document is rendered.
   * 
   * @param u The URL of the document to be set and rendered.
   */
  
  public void setPage(URL u) 
    throws IOException
  {
    
    // Load the page, then replace its macros and show the resulting text.
    
    super.setPage(u);
    
    // Same as the String overload: the page loads synchronously, then macros are replaced once.
    String sText = MacroManager.replaceMoreMacros(getText(), getPars());
    
    super.setText(sText);
    
    m_htmldoc = new HTMLDocument(sText); 
    
  }
  
  
  
  /**
   * Stores the HTML content representing the document in this
   * browser and stores a reference to the HTMLDocument object
   * that represents the object model of the corresponding 
   * HTML document. 
   * @param html The HTML representing the document to be stored
   *             and handled by this object.
   */
  
  public void setText(String html)
  {
    
    // Pre-process this HTML.
    
    html = MacroManager.replaceMoreMacros(html, getPars());
    
    
    // For direct callers, macro replacement happens here, exactly once.
    super.setText(html);
    
    m_htmldoc = new HTMLDocument(html);
    
  }



  /**
   * Returns the JToolTip that is used for this browser.
   */

  public JToolTip createToolTip() 
  {

    return(new URLToolTip());

  }



  /**
   * Enable and attach the default hyper link listener to this browser.
   */

  public void enableDefaultHyperLinkListener() 
  {

    // Each call creates and adds another listener; m_hll keeps only the latest one.
    m_hll = new HyperLinkListener(this);

    addHyperlinkListener(m_hll);

  }



  /**
   * Sets the flag that determines if hyper links should be band or not.
   * @param fBandHyperLinks The flag to indicate whether to band hyperlinks.
   */

  public void bandHyperlinks(boolean fBandHyperLinks)
  {

    // No repaint happens here. The flag also gates Enter-key link activation in keyEventReceived.
    m_fBandHyperLinks = fBandHyperLinks;

  }



  /**
   * Returns the value of the flag indicating whether hyper links are being
   * banded or not.
   * @return A boolean indicator of whether hyperlinks are being banded or not.
   */

  public boolean areHyperlinksBanded()
  {

    return m_fBandHyperLinks;

  }



  /**
   * Enables and disables anti-aliasing of fonts.
   * @param fAAOn The flag indicating whether fonts should be anti-aliased or not.
   */

  public void antialiasFonts(boolean fAAOn)
  {

    // Takes effect on the next paint.
    m_fAAOn = fAAOn;

  }



  /**
   * Returns the value of the flag indicating if fonts are anti-aliased or not.
   * @return A boolean indicator of whether fonts are being antialiased or not.
   */

  public boolean areFontsAntiAliased()
  {

    return m_fAAOn;

  }



  /**
   * This method turns on anti-aliasing in the chosen graphics context.
   * @param g The graphics context in which to do anti-aliasing.
   */

  private void turnAntiAliasingOn(Graphics g) 
  {

    // Graphics that are not 2D are left unchanged.
    if (g instanceof Graphics2D)
    {

      // Get a handle to the 2D capable graphics context.

      Graphics2D g2d = (Graphics2D)g;

      // Now set rendering hints.

      g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

      g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);

    }

  }



  /**
   * Returns the number of the link if any corresponding to the
   * specified element.
   * @param e The element for which the Link is to be found.
   * @return The link number associated with the element in the
   *         HTML document.
   */

  private int getLinkNumberForThisElement(Element e) 
  {

    // Assumes the accessible text is an AccessibleHypertext; otherwise the cast throws
    // ClassCastException.
    return ((AccessibleHypertext) getAccessibleContext().getAccessibleText()).getLinkIndex(e.getStartOffset());

  }



  /**
   * Attaches various listeners on this browser so that we can intercept
   * various events that are triggered from the user interacting with it.
   */

  private void addListeners()
  {
    
    addKeyListener(new KeyListener()
    {
      
      public void keyPressed(KeyEvent event)
      {
        
        // Ctrl+C is neither passed on nor consumed, so the editor's own key handling still
        // receives it.
        if((event.getKeyCode() == KeyEvent.VK_C) && event.isControlDown())
        {
          
         return;
         
        }
        // Every other key, including Tab and Enter, goes to keyEventReceived.
        HTMLBrowser.this.keyEventReceived(event);
        
      }

      
      
      public void keyTyped(KeyEvent event)
      {
        
        
      }

      
      
      public void keyReleased(KeyEvent event)
      {
        
        
        
      }
      
      
      
    });
    
    
    
  }
  
  
  
  /**
   * Incoming key event interceptor handler; it hands over the
   * event to the method in the browser that does the appropriate
   * action.
   * 
   * @param event The incoming key event that needs to be tweaked
   *              or handled; choice depends on key event received.
   */
  
  final void keyEventReceived(KeyEvent event)
  {
    
    // Only do the following if the page has any hyper links in the first place.
  
    if (doesDocumentHaveAnyLinks() && areHyperlinksBanded())
    {
      
      // Reached only when the page has links and banding is on.
      doEnterAction(event);

    }
    
    
  }
  
  
  
  /**
   * Does the work associated with this event.
   * 
   * @param event The event that is associated with the hitting of the
   *              Enter key.
   */
  
  private void doEnterAction(KeyEvent event)
  {
    
    // Enter is consumed even when no link is selected, so it never reaches the editor.
    if(event.getKeyCode() == KeyEvent.VK_ENTER)
    {
      
      // Get the corresponding hyperlink activation event for this link.
  
      HyperlinkEvent hle = createHyperLinkActivatedEventForTheCurrentlySelectedHyperLink();
      
      // Now fire that hyper link event.
      
      if(hle != null)
        fireHyperlinkUpdate(hle);
      
      
      // Consume this event so that it does not propagate.

      event.consume();
      
    }

  }
  
  
  
  /**
   * Returns the hyper link activated event that corresponds to the currently
   * selected link in the HTML document.
   * 
   * @return The HyperLinkEvent associated with the HyperLink activation caused
   *         by the Enter key, or null if there is no selected link. 
   */
  
  private HyperlinkEvent createHyperLinkActivatedEventForTheCurrentlySelectedHyperLink()
  {
    
    HyperlinkEvent hle = null;
    
    // Now get the accessible hyperlink object that represents the
    // currently selected hyperlink.
    
    AccessibleHyperlink ahl = getCurrentlySelectedAccessibleHyperlinkObject();
    
    // ahl is null when the text offers no hypertext, so no event is created.
    if(ahl != null)
    {
      
      // Start index of the hyper link whose state we are looking up.

      int nStartIndex = ahl.getStartIndex();

      // Now get the element associated with this index of the currently
      // selected link.
      
      Element e = ((javax.swing.text.html.HTMLDocument) getDocument()).getCharacterElement(nStartIndex); 
      
      // The URL and description are null; only the source element identifies the link, so
      // listeners must cope with a null URL.
      hle = new HyperlinkEvent(this, HyperlinkEvent.EventType.ACTIVATED, null, null, e);

    }
    
    return hle;
    
  }
  

  
  /**
   * @return True if this document being shown has at least one link
   *         or false if it does not.
   */
  
  private boolean doesDocumentHaveAnyLinks()
  {
    
    boolean fReturn = false;
    
    AccessibleText at = getAccessibleContext().getAccessibleText();
    
    // The instanceof check guards the cast; text without hypertext counts as having no links.
    if(at instanceof AccessibleHypertext)
    {
      
      fReturn = doesThisAccessibleHyperTextHaveAnyLinks((AccessibleHypertext)at);
      
    }
    
    return fReturn;
    
  }
  
  
  
  
  /**
   * @param ah The accessible hyper text for which to check if a link
   *           exists in the document.
   * @return True if at least one link exists, false otherwise.
   */
  
  private boolean doesThisAccessibleHyperTextHaveAnyLinks(AccessibleHypertext ah)
  {
    
    return ah.getLinkCount() > 0;
    
  }

 
  
  /**
   * @return The instance representing the currently selected hyperlink,
   *         or null if the document offers no hypertext.
   */
  
  private AccessibleHyperlink getCurrentlySelectedAccessibleHyperlinkObject()
  {
    
    AccessibleHyperlink ahl = null;
    
    AccessibleText at = getAccessibleContext().getAccessibleText();
    
    if(at instanceof AccessibleHypertext)
    {
      
      // Uses the stored index, where 0 means the first link in the document.
      ahl = ((AccessibleHypertext)getAccessibleContext().getAccessibleText()).getLink(m_nSelectedLinkNumber);
      
    }
    
    return ahl;
    
  }
  
  

}

package com.ibm.ccd.install.htmlshell;

import com.ibm.ccd.install.htmlshell.uicomponents.HTMLBrowser;
import com.ibm.ccd.install.htmlshell.uicomponents.MainWindow;
import com.ibm.ccd.install.htmlshell.utils.FileUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.JScrollPane;

/**
 * Main frame of the HTML shell; shows an HTML file in a browser pane.
 */
public class HTMLShell extends MainWindow 
{

  /**
   * Class serialization ID.
   */

  private static final long serialVersionUID = 1389862773634236748L;



  /**
   * 
   * The HTML content pane - i.e. the browser.
   *
   */

  private HTMLBrowser m_hbBrowser = null;
  
  
  
  /**
   * The parameters passed in as Hashtable to tailor behavior of various components.
   */
  
  private Hashtable m_hashtablePars = new Hashtable();
  
  
  /**
   * Default dimensions for this frame.
   */
  
  private static final int N_DEFAULT_WIDTH = 700;

  private static final int N_DEFAULT_HEIGHT = 465;
  
 
  
  /**
   * Creates a shell with the default size, no file and no parameters.
   */

  public HTMLShell() 
  {
  
    // Passes a fresh empty table instead of null, so the browser created in initUI always has a
    // parameter table from this path.
    this(null, N_DEFAULT_WIDTH, N_DEFAULT_HEIGHT, new Hashtable());
      
  }
  
  
  
  /**
   * Creates a shell configured by the given parameters; the "file" key
   * names the HTML file to load.
   * 
   * @param hashtablePars - Hashtable that contains a list of parameters
   *                        of a known type.
   */
  
  public static HTMLShell createHTMLShell(Hashtable hashtablePars)
  {
    
    // Get the file path to load.
    
    String s = getNullOrStringValueFromHashTable(hashtablePars, "file");
    
    // hashtablePars must not be null, because the "file" lookup calls get on it. The same table,
    // not a copy, is handed to the frame and later to its browser.
    return new HTMLShell(s,
                         N_DEFAULT_WIDTH,
                         N_DEFAULT_HEIGHT,
                         hashtablePars);
    
  }
  
  
  
  /**
   * Starts the shell; each argument name=value becomes a parameter, and
   * the "file" parameter names the HTML file to show.
   */

  public static void main(String[] args)
  {

    Hashtable hashtablePars = new Hashtable();

    for (int i = 0; i < args.length; i++)
    {

      int nEquals = args[i].indexOf('=');

      if (nEquals > 0)
        hashtablePars.put(args[i].substring(0, nEquals), args[i].substring(nEquals + 1));

    }

    createHTMLShell(hashtablePars);

  }



  /**
   * Constructor that sets stuff like size, location etc.
   * @param sHTMLFile
   * @param nWorkPanelWidth
   * @param nWorkPanelHeight
   */
  
  public HTMLShell(String sHTMLFile, 
                   int nWorkPanelWidth, 
                   int nWorkPanelHeight,
                   Hashtable hashtablePars)
  {
    
    // Set passed in parameters.
    
    setPars(hashtablePars);
    
    // Initialize the UI.
    
    initUI(nWorkPanelWidth, nWorkPanelHeight);
    
    // Start loading the HTML file.
    
    setHTMLFile(sHTMLFile);
    
    // Show the browser window.
    
    setVisible(true);
  
  
  }



  /**
   * Sets the parameters for this object.
   * @param hashtable
   */
  
  private void setPars(Hashtable hashtable)
  {
    
    // Stored as given, not copied. This must run before initUI, since createBrowserComponent
    // passes getPars() to the new browser for macro replacement.
    m_hashtablePars = hashtable;
    
  }



  /**
   * @return Returns the m_hashtablePars.
   */
  
  private Hashtable getPars()
  {
    
    return m_hashtablePars;
  
  }



  /**
   * Loads the HTML file specified in the input argument into the browser.
   * @param sHTMLFile - fully qualified path of the file to load.
   */

  public void setHTMLFile(String sHTMLFile) 
  {

    // m_hbBrowser exists here only because initUI has already run in the constructor.
    try 
    {

      m_hbBrowser.loadFileLocaleSensitive(sHTMLFile);

    } 
    catch (MalformedURLException murle) 
    {

      // A bad path or URL falls back to the error page instead of propagating.
      setDefaultHTMLURL();

    }
    catch (IOException ioe) 
    {

      // An unreadable file also falls back to the error page.
      setDefaultHTMLURL();

    }

    // Runs after success or fallback alike, so the title comes from whichever page is now showing,
    // including the error page.
    updateTitle();

  }
  
  
  /**
   * @return Returns the m_hbBrowser.
   */
  
  public HTMLBrowser getBrowser()
  {
    
    return m_hbBrowser;
    
  }
  
  
  
  /**
   * Sets the actual title of the frame based on the content of the HTML file.
   */

  private void updateTitle() 
  {

    setTitle(m_hbBrowser.getWindowTitleFromCurrentDocument());

  }

  
  
  
  /**
   * Returns the value of a key in a hashtable if it exists or null. 
   * 
   * @param hashtablePars The Hashtable in which to do a key lookup.
   * @param sParameterName The key name.
   * @return The string form of the value stored against the key, or null
   *          if it is not found. 
   */
  
  private static String getNullOrStringValueFromHashTable(Hashtable hashtablePars,
                                                         String sParameterName)
  {
    
    String sReturn = null;
    
    // Hashtable.get returns null for an absent key, so a missing "file" yields null. Values of any
    // type are turned into strings by toString.
    Object oValue = hashtablePars.get(sParameterName);
    
    if(oValue != null)  
      sReturn = oValue.toString();
    
    return sReturn;
    
  }
  


  /**
   * In case an error occured trying to load the file selected, this one will default
   * to loading the default HTML file that displays a message indicating that the
   * file could not be loaded.
   */

  private void setDefaultHTMLURL() 
  {

    // Get the URL corresponding to the default file.

    URL u = getClass().getResource(FileUtils.getLocaleFilePath("html/error", "html"));

    // Set this URL.

    try 
    {

      // Goes through HTMLBrowser.setPage(URL), so macros are replaced in the error page as well.
      m_hbBrowser.setPage(u);

    } 
    catch (IOException ioe) 
    {

      // The error page itself could not be loaded; nothing more to show.

    }

  }



  /**
   * This method initializes the GUI.
   */

  private void initUI(int nContentFrameWidth, 
                      int nContentFrameHeight) 
  {

    // Order matters: the renderer is added before sizing, and sizing happens before centering,
    // because centering reads the current bounds.
    setBackground(Color.WHITE);

    addHTMLRenderer();

    setCanvasSize(nContentFrameWidth, nContentFrameHeight);

    centerFrameOnScreen();

    // Fixed size keeps the content area at the requested width and height.
    setResizable(false);

  }



  /**
   * This method adds the HTML document viewing content pane into the main
   * window that is shown to the user.
   */

  private void addHTMLRenderer() 
  {

    // Create the browser pane.

    createBrowserComponent();

    // Hook this browser up to a  scroll bar.

    JScrollPane jsp = new JScrollPane(m_hbBrowser, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                   JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    // Add this scroll bar to the main frame.

    getContentPane().setLayout(new BorderLayout(0, 0));
    // CENTER lets the scroll pane fill the whole area sized by setCanvasSize.
    getContentPane().add(jsp, BorderLayout.CENTER);

  }



  /**
   * Creates the content pane by creating an instance of the customized HTML
   * renderer.
   */

  private void createBrowserComponent() 
  {

    // Instantiate the browser.

    m_hbBrowser = new HTMLBrowser(getPars());

    // Set the browser so that it can and does listen to hyper link activations.

    m_hbBrowser.enableDefaultHyperLinkListener();

  }
  
  
  
}

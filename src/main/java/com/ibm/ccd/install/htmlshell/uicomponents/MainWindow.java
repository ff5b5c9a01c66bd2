package com.ibm.ccd.install.htmlshell.uicomponents;

import com.ibm.ccd.install.htmlshell.osutils.PlatformConstants;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;

/**
 * This is the main window that is customized for most applications.
 * It sizes its content area according to the platform, can center itself
 * on the screen, and exits the application when it is closed.
 */

public class MainWindow extends JFrame 
{



  /**
   * The unique ID of this class used during serialization.
   */

  private static final long serialVersionUID = 6698791743015364593L;



  /**
   * Default dimension constants to compensate for the CDE title,
   * if any.
   */

  private static final int N_DEFAULT_CDE_TITLE_WIDTH  = 12;

  /**
   * Used only on HP-UX, where insets are not measured. For example, 700 by 465 becomes 712 by 499.
   */
  private static final int N_DEFAULT_CDE_TITLE_HEIGHT = 34;



  /**
   * The frame itself is not focusable, so focus goes to its components.
   */
  public MainWindow() 
  {

    super();

    // Ensure that this frame does not get auto-focus.

    setFocusable(false);

    // Dispose the frame when it is closed.

    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    // Setup all listeners to be picked up by this class.

    setupListeners();

  }



  /**
   * This method sets the content size of the Container.
   * @param nMainWorkPanelWidth The width by which we need to resize
   *                            the panel to accomodate contents.
   * @param nMainWorkPanelHeight The height by which we need to resize
   *                             the panel to accomodate contents.
   */

  public void setCanvasSize(int nMainWorkPanelWidth, 
                            int nMainWorkPanelHeight) 
  {

    if (PlatformConstants.getCurrentPlatform() == PlatformConstants.N_HPUX)
    {

      setSize(nMainWorkPanelWidth + N_DEFAULT_CDE_TITLE_WIDTH,
              nMainWorkPanelHeight + N_DEFAULT_CDE_TITLE_HEIGHT);

    }
    else 
    {

      // Showing the frame once realizes it, so getInsets returns real decoration sizes instead of
      // zeros.
      show();

      hide();

      Insets i = getInsets();

      // For example, insets of 30 top and 8 on the other sides turn 700 by 465 into 716 by 503.
      setSize(nMainWorkPanelWidth + i.left + i.right,
              nMainWorkPanelHeight + i.top + i.bottom);

    }  // end if-construct

  }



  /**
   * To center the frame on the screen.
   */

  public void centerFrameOnScreen()
  {

    // Center the frame on the screen.

    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

    // Uses the current bounds, so this must run after setCanvasSize. A frame larger than the
    // screen gets negative coordinates.
    Rectangle r = getBounds();

    setLocation((d.width - r.width) / 2,
                (d.height - r.height) / 2);

  }



  /**
   * Sets up all listeners for use by this frame.
   */

  private void setupListeners() 
  {

    addWindowListener(new WindowListener() 
                      {

      public void windowActivated(WindowEvent e) 
      {

      }



      public void windowClosed(WindowEvent e) 
      {

        // Dispose on close fires windowClosed, which ends the application.
        MainWindow.this.windowClosed(e);

      }



      public void windowClosing(WindowEvent e) 
      {

      }



      public void windowDeactivated(WindowEvent e) 
      {

      }



      public void windowDeiconified(WindowEvent e) 
      {

      }



      public void windowIconified(WindowEvent e) 
      {

      }



      public void windowOpened(WindowEvent e) 
      {

      }

    });



    // Add a focus listener to this main window frame.

    addFocusListener(new FocusListener() 
      {

      public void focusGained(FocusEvent e) 
      {

        // Do nothing.

      }



      public void focusLost(FocusEvent e) 
      {

        // Do nothing.

      }

    });

  }



  /**
   * Exit the application if this window is closed and disposed of.
   * @param e The corresponding event for window closing.
   */

  final void windowClosed(WindowEvent e) 
  {

    // Exits the whole JVM, closing every other window with it.
    System.exit(0);

  }



}

package com.ibm.ccd.install.htmlshell.uicomponents;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * @stereotype Container Object
 */

public class DisplayOutput extends JFrame 
{

  /**
   * Class serialization ID.
   */
  private static final long serialVersionUID = -9032626903044697548L;
  /**
   * The text area component associated with this container object.
   * Set in the constructor; addText depends on it.
   */
  private JTextArea m_jtextarea              = null;



  /**
   * Default text area constants for this window.
   */

  private static final int N_ROWS    = 24;

  private static final int N_COLS    = 80;

  private static final Font FONT_DEFAULT = new Font("Dialog", Font.PLAIN, 10);

  private static final Color COLOR_DEFAULT_BACKGROUND = Color.WHITE;

  private static final Color COLOR_DEFAULT_FOREGROUND = Color.BLACK;



  /**
   * Creates and shows a window with the given title and an empty,
   * read-only text area.
   */

  public DisplayOutput(String sTitle)
  {

    super();

    // Closing disposes only this frame.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    setTitle(sTitle);

    m_jtextarea = new JTextArea();

    m_jtextarea.setFont(FONT_DEFAULT);

    m_jtextarea.setRows(N_ROWS);

    m_jtextarea.setColumns(N_COLS);

    m_jtextarea.setEditable(false);

    m_jtextarea.setBackground(COLOR_DEFAULT_BACKGROUND);

    m_jtextarea.setForeground(COLOR_DEFAULT_FOREGROUND);

    JScrollPane jsp = new JScrollPane(m_jtextarea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                   JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    getContentPane().setLayout(new BorderLayout());

    getContentPane().add(jsp, BorderLayout.CENTER);

    // pack sizes the frame to the 24 by 80 text area before the size is locked.
    pack();
    setResizable(false);

    // The constructor shows the window, so callers receive a visible frame.
    setVisible(true);

  }


  public void addText(String txt)
  {

    // Each call puts a newline before the text, so the first text starts after an empty line. The
    // whole text is rebuilt on every call.
    m_jtextarea.setText(m_jtextarea.getText() + "\n" + txt);

  }


  
  /**
   * Runs the RMI status script and shows its error output in a window.
   */
  
  public static void main(String[] args)
  {

   
    Process process = null;

    try
    {
     
      // Run through a shell so that $TOP is expanded from the environment.
      process = Runtime.getRuntime().exec(new String[] {"sh", "-c", "sh $TOP/bin/go/rmi_status.sh"});
      
      // Only the process's error stream is read and shown; standard output is not.
      DataInputStream fromProcess = new DataInputStream(process.getErrorStream());
      
      BufferedReader br = new BufferedReader(new InputStreamReader(fromProcess));
      
      String strLine = null;
      
      DisplayOutput sysDisplay = new DisplayOutput("Verifying InfoSphere MDM Server for PIM installation");
      
      sysDisplay.addText("Following is the list of InfoSphere MDM Server for PIM services which have started properly. \n" +
                         "The services which need to be bound are (admin, appserver, eventprocessor, queuemanager, scheduler, workflowengine). \n" +
                         "If all services are listed then WPC is properly installed and you can login to the application. \n" +
                         "Otherwise check the logs of the service missing to know more about the problem.\n \n"); 
      
      // readLine returns null once the process closes its error stream.
      while ((strLine = br.readLine()) != null)
      {
        
        sysDisplay.addText(strLine);
        
      }
  
      br.close();
     
      
    }
    catch(Exception e)
    {
      
      // Any failure, including the script failing to start, is only printed to standard error.
      e.printStackTrace();
      
    }

  }


}

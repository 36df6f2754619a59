/*
 * Runs the applet as a desktop program: the constructor shows a fixed-size frame, adds a StatWave
 * to it and calls init, and closing the window stops the animation, releases graphics and disposes
 * the frame.
 */
import java.awt.BorderLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;

public class StatWave_main implements WindowListener
{
 JFrame myFrame=new JFrame("Formation of Stationary Waves"+
	" (2015 - 2)"+
 	"     http://www.wavesim.example");
 StatWave myApplet;
 public StatWave_main() {
  myFrame.setVisible(true);
  myFrame.setResizable(false);
  myFrame.addWindowListener(this);
  // Closing is left to windowClosing, which stops and destroys the applet, then hides and
  // disposes the frame.
  myFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
  myApplet=new StatWave();
  myFrame.add(myApplet,BorderLayout.CENTER);
  // init runs after the applet is inside the visible frame, so its createImage call has a
  // displayable component.
  myApplet.init();
  myFrame.setBounds(0,0,550,300);
  }
 public static void main (String arg[]) {
  new StatWave_main(); 
	}
 public void windowOpened(WindowEvent e) {}
 public void windowClosing(WindowEvent e) {
  myApplet.stop();
  myApplet.destroy();
  myFrame.setVisible(false);
  myFrame.dispose();
 }
 public void windowClosed(WindowEvent e) {}
 public void windowIconified(WindowEvent e) {}
 public void windowDeiconified(WindowEvent e) {}
 public void windowActivated(WindowEvent e) {}
 public void windowDeactivated(WindowEvent e) {}
}

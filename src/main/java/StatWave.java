/*
 * Builds a standing-wave demo: init creates an off-screen image handed to the drawing canvas,
 * attaches an oscillation model to that canvas, and lays out sliders, checkboxes and buttons below
 * it. The listener methods write amplitude, frequency, wave number and string geometry straight
 * into the model's fields, which its animation thread reads on every frame. Dragging the end stand
 * changes string length, wave speed and mode wave numbers together.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class  StatWave extends Applet
  implements AdjustmentListener, ActionListener, ItemListener,
    MouseListener, MouseMotionListener
{
 myCanvas myC;
 oscillation oscill;
 boolean drag;
 Label freqLabel,ampLabel,dummy1,dummy2;
 Scrollbar freqScrollbar, ampScrollbar;
 Button startButton,stopButton;
 Checkbox showRuler,showGrid;
 int x1,xR;
 Image offimg;
 Graphics offg;
 GridBagLayout GB;
 GridBagConstraints GBC;
 public void init() {
  setBackground(new Color(255,153,0));
  setBounds(0,0,550,280);
  // getSize reflects the setBounds just above, so the buffer is 550 by 280; createImage needs the
  // applet to be displayable when init runs.
  offimg=createImage(getSize().width,getSize().height);
  offg=offimg.getGraphics();
  ampLabel=new Label("Amplitude",Label.RIGHT);
  dummy1=new Label("     ");
  dummy2=new Label("     ");
  startButton=new Button("Start");
  stopButton=new Button("Stop");
  showRuler=new Checkbox("Ruler",false);
  showGrid=new Checkbox("Grid",true);
  // AWT caps the value at maximum minus visible amount, so this gives 200..1800, i.e. 20.0 to
  // 180.0 Hz after dividing by ten; the start value 250 gives 25.0 Hz.
  freqScrollbar=new Scrollbar(Scrollbar.HORIZONTAL,250,1,200,1801);
  // Values run 8..19, so amplitude spans 0.8 to 1.9; the initial 15 gives 1.5.
  ampScrollbar=new Scrollbar(Scrollbar.HORIZONTAL,15,1,8,20);
  myC=new myCanvas(offg,offimg);
  oscill=new oscillation(myC);
  oscill.amp=ampScrollbar.getValue()/10.0;
  oscill.freq=freqScrollbar.getValue()/10.0;
  freqLabel=new Label("freq = "+oscill.freq+" Hz",Label.RIGHT);
  // With the default wave speed 100 and 25 Hz, k = 2π·25/100 ≈ 1.57.
  oscill.k=2*Math.PI*oscill.freq/oscill.waveSpeed;
  setLayout(new BorderLayout());
  Panel p=new Panel();
  GBC=new GridBagConstraints();
  GB=new GridBagLayout();
  p.setLayout(GB);
  add(myC,BorderLayout.CENTER);
  add(p,BorderLayout.SOUTH);
  GBC.fill=GridBagConstraints.HORIZONTAL;
  GBC.insets=new Insets(1,3,1,3);
  GBC.gridwidth=1;
  GBC.ipadx=0;
  GBC.gridy=0;
  GBC.gridx=0;
  GB.setConstraints(ampLabel,GBC);
  p.add(ampLabel);
  GBC.gridx=1;
  GBC.ipadx=40;
  GBC.gridwidth=2;
  GB.setConstraints(ampScrollbar,GBC);
  p.add(ampScrollbar);
  GBC.ipadx=0;
  GBC.gridx=3;
  GBC.gridwidth=1;
  GB.setConstraints(freqLabel,GBC);
  p.add(freqLabel);
  GBC.gridx=4;
  GBC.gridwidth=6;
  GB.setConstraints(freqScrollbar,GBC);
  p.add(freqScrollbar);
  GBC.gridwidth=1;
  GBC.gridy=1;
  GBC.gridx=4;
  GB.setConstraints(showGrid,GBC);
  p.add(showGrid);
  GBC.gridx=5;
  GB.setConstraints(showRuler,GBC);
  p.add(showRuler);
  GBC.gridx=6;
  GB.setConstraints(dummy1,GBC);
  p.add(dummy1);
  GBC.gridx=7;
  GB.setConstraints(dummy2,GBC);
  p.add(dummy2);
  GBC.gridx=8;
  GB.setConstraints(startButton,GBC);
  p.add(startButton);
  GBC.gridx=9;
  GB.setConstraints(stopButton,GBC);
  p.add(stopButton);
  startButton.addActionListener(this);
  stopButton.addActionListener(this);
  freqScrollbar.addAdjustmentListener(this);
  ampScrollbar.addAdjustmentListener(this);
  myC.addMouseMotionListener(this);
  myC.addMouseListener(this);
  showRuler.addItemListener(this);
  showGrid.addItemListener(this);
 }
 public void adjustmentValueChanged(AdjustmentEvent e) {
  if (e.getSource()==ampScrollbar)
   oscill.amp=ampScrollbar.getValue()/10.0;
  else if (e.getSource()==freqScrollbar) {
   oscill.freq=freqScrollbar.getValue()/10.0;
   // k depends on both frequency and wave speed, so it is recomputed here as well as after a stand
   // drag.
   oscill.k=2*Math.PI*oscill.freq/oscill.waveSpeed;
   freqLabel.setText("freq = "+oscill.freq+" Hz");
 }}
 public void actionPerformed(ActionEvent e) {
  if (e.getSource()==startButton) oscill.start();
  if (e.getSource()==stopButton) oscill.stop();
  // Either button flattens the rope so it is redrawn at rest.
  for(int i=0; i<151; i++) myC.viby[i]=0;
  myC.repaint();
 }
 public void mouseClicked(MouseEvent e) {}
 public void mouseEntered(MouseEvent e) {}
 public void mouseExited(MouseEvent e) {}
 public void mousePressed(MouseEvent e) {
   // Hit box around the stand: 20 px each side of xR and from 40 above to 70 below yR, i.e. y
   // 100..210 for yR 140.
   if (e.getX()>(myC.xR-20) && e.getX()<(myC.xR+20) &&
    e.getY()>(myC.yR-40) && e.getY()<(myC.yR+70)) {
    drag=true;
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    // The drag moves the stand by the mouse offset from these saved positions instead of snapping
    // it to the pointer.
    x1=e.getX();
    xR=myC.xR;
   } else if (e.getX()>40 && e.getX()<538) { 
    if (myC.showRuler) {
     myC.showLine=true;
     myC.lineX=e.getX();
   }}
 myC.repaint();
 }
 public void mouseDragged(MouseEvent e) {
  if (drag) {
   int x=e.getX();
   if (x<300) x=300;
   if (x>530) x=530;
   myC.xR=x-x1+xR;
   oscill.lengthOfString=(myC.xR-50)/225.0;
   // At the initial xR 500 this is 100·sqrt(450·250/112500) = 100, the model's default, and
   // lengthOfString = (500−50)/225 = 2.0.
   oscill.waveSpeed=100*Math.sqrt((myC.xR-50.0)*(myC.xR-250.0)/112500);
   double p=Math.PI/oscill.lengthOfString;
   // Mode n has wave number nπ/L; with L = 2.0, kn[1] ≈ 1.571.
   for(int i=1; i<21; i++) oscill.kn[i]=i*p;
   oscill.k=2*Math.PI*oscill.freq/oscill.waveSpeed;
  }
  if (myC.showRuler) myC.lineX=e.getX();
 myC.repaint();
 }
 public void mouseMoved(MouseEvent e) {}
 public void mouseReleased(MouseEvent e) {
  drag=false;
  myC.showLine=false;
  setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  myC.repaint();
 }
 public void itemStateChanged(ItemEvent e) {
  myC.showRuler=showRuler.getState();
  myC.showGrid=showGrid.getState();
  myC.repaint();
 }
 /**
  * Ends the animation loop; Start runs it again after the applet restarts.
  */
 public void stop() {
  oscill.stop();
 }
 /**
  * Releases the off-screen and canvas graphics.
  */
 public void destroy() {
  Graphics g = myC.getGraphics();
  if (g != null) g.dispose();
  offg.dispose();
  myC = null; oscill = null; 
 }
}

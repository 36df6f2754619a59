/*
 * Draws the string experiment into a shared off-screen image, then copies it to screen: gradient
 * background, optional grid and ruler, vibrator post, end stand, rope and cursor line.
 * Displacements arrive in viby from the animation thread; xR and the show flags come from the
 * applet's handlers.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

class myCanvas extends Canvas {
 boolean showRuler=false, showLine=false, showGrid=true;
 int xR=500,yR=140, lineX, width, height;
 Graphics2D offg;
 Image offimg;
 int [] viby;
 GradientPaint gradient;
 myCanvas(Graphics g, Image img) {
  viby=new int[151];
  setBounds(0,0,550,235);
  setBackground(new Color(255,153,0));
  offg=(Graphics2D)g;
  offimg=img;
  offg.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
   RenderingHints.VALUE_ANTIALIAS_ON);
  gradient=new GradientPaint(0,0,new Color(255,195,0),
    0,130,new Color(255,153,0));
  // Size is read once from the bounds just set (550 by 235) and not updated afterwards.
  width=getBounds().width; height=getBounds().height;
 }
 public void drawRuler(Graphics g) {
   g.setColor(Color.lightGray);
   g.fillRect(40,72,500,32);
   g.setColor(Color.white);
   g.fillRect(40,72,498,30);
   int xp1[]={40,538,538,540,540,42};
   int yp1[]={72,72,100,98,70,70};
   g.fillPolygon(xp1,yp1,6);
   g.setColor(Color.black);
   // Minor ticks fall every 5 px from 50 to 525; major ticks every 25 px from 50 are labelled 0 to
   // 19, so 0 sits at the vibrator post.
   for(int i=10; i<106; i++) g.drawLine(5*i,94,5*i,102);
   for(int i=2; i<22; i++) {
    g.drawLine(25*i,90,25*i,102);
    g.drawString(String.valueOf(i-2),25*i-4,85);
 }}
 public void drawVibrator(Graphics g) {
  g.setColor(new Color(122,0,77));
  // The post's top follows viby[0], the driven end's displacement.
  g.drawLine(50,yR+viby[0],50,170);
  g.drawLine(51,yR+viby[0],51,170);
  g.setColor((Color.red).darker());
  g.fill3DRect(31,171,38,38,true);
  g.setColor(Color.lightGray);
  g.drawString("Author: A. Sample",2,16);
 }
 public void drawStand(Graphics g) {
  g.setColor(Color.black);
  g.drawLine(xR,yR-50,xR,yR+60);
  g.setColor(Color.black);
  int xp[]={xR-20,xR+20,xR+30,xR-30};
  int yp[]={yR+60,yR+60,yR+70,yR+70};
  g.fillPolygon(xp,yp,4);
 }
 public void drawRope(Graphics g) {
  g.setColor(Color.blue.darker());
  // 151 points are spread evenly from x = 50 to the stand; at xR 500 the spacing is 3 px.
  double x, xx=(xR-50.0)/150.0;
  for(int i=0; i<151; i++) {
   x=50+i*xx;
   g.drawRect((int)(x-2),yR+viby[i]-2,2,2);
 }} 
 public void drawGrid(Graphics g) {
  g.setColor(new Color(255,188,30));
  for(int i=0; i<width; i+=20) g.drawLine(i,0,i,height);
  for(int i=0; i<height; i+=20) g.drawLine(0,i,width,i);
 }
 public void paint(Graphics g) {
  offg.setPaint(gradient);
  offg.fillRect(0,0,width,height);
  if (showGrid) drawGrid(offg); 
  if (showRuler) drawRuler(offg); 
  drawVibrator(offg);
  drawStand(offg);
  drawRope(offg);
  if (showLine) {
   offg.setColor(Color.cyan);
   offg.drawLine(lineX,0,lineX,height-5);
  }
  g.drawImage(offimg,0,0,this);
 }
 /**
  * Skips the default background clear, since paint covers the whole image anyway.
  */
 public void update(Graphics g) { paint(g); }
}

/*
 * Each test builds a StatWave_main on the event thread, takes the StatWave applet from the frame's
 * content pane and drives its controls with synthetic AWT events. Every event goes through
 * invokeAndWait, so its handlers finish before the assertions read the canvas myC and the
 * oscillation oscill. The frame is disposed after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each job through the program as StatWave_main joins it, driven by real AWT events.
 */
public class StatWaveTest {
 StatWave_main main;
 StatWave app;

 @Before public void open() throws Exception {
  EventQueue.invokeAndWait(() -> main=new StatWave_main());
  // The applet is expected as the first child of the content pane, so the cast fails if the layout
  // changes.
  app=(StatWave)main.myFrame.getContentPane().getComponent(0);
 }
 @After public void close() throws Exception {
  EventQueue.invokeAndWait(() -> main.myFrame.dispose());
 }
 void send(Component c, AWTEvent e) throws Exception {
  // invokeAndWait blocks until dispatchEvent returns, so a handler's changes are visible to the
  // next assertion.
  EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
 }
 void mouse(int id, int x, int y) throws Exception {
  send(app.myC, new MouseEvent(app.myC,id,System.currentTimeMillis(),0,x,y,1,false));
 }
 void press(Button b) throws Exception {
  send(b, new ActionEvent(b,ActionEvent.ACTION_PERFORMED,b.getLabel()));
 }
 void slide(Scrollbar s, int v) throws Exception {
  // The scrollbar value is set before the event, so the component and the event carry the same
  // value.
  EventQueue.invokeAndWait(() -> s.setValue(v));
  send(s, new AdjustmentEvent(s,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,AdjustmentEvent.TRACK,v));
 }
 void tick(Checkbox c, boolean on) throws Exception {
  // The checkbox state is set first, so it agrees with the SELECTED or DESELECTED flag sent after
  // it.
  EventQueue.invokeAndWait(() -> c.setState(on));
  send(c, new ItemEvent(c,ItemEvent.ITEM_STATE_CHANGED,c.getLabel(),
   on ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
 }

 @Test public void startShowsTheAppletWithCanvasAndControls() {
  assertTrue(main.myFrame.getTitle().startsWith("Formation of Stationary Waves"));
  assertTrue(app.myC.isShowing());
  assertSame(app, app.myC.getParent());
  for (Component c : new Component[] {app.ampScrollbar,app.freqScrollbar,app.showGrid,
    app.showRuler,app.startButton,app.stopButton})
   assertTrue(c.isShowing());
  assertEquals("freq = 25.0 Hz", app.freqLabel.getText());
 }
 @Test public void startMovesTheRopeAndStopEndsTheThread() throws Exception {
  press(app.startButton);
  // The thread is kept in a local, so the join below waits on the one started by this press.
  Thread t=app.oscill.anime;
  assertNotNull(t);
  long end=System.currentTimeMillis()+5000;
  // Polls for up to 5 s until some point of viby is nonzero, meaning the thread has moved the
  // rope.
  while (Arrays.stream(app.myC.viby).allMatch(v -> v==0) && System.currentTimeMillis()<end)
   Thread.sleep(10);
  assertFalse(Arrays.stream(app.myC.viby).allMatch(v -> v==0));
  press(app.stopButton);
  t.join(5000);
  assertFalse(t.isAlive());
 }
 @Test public void appletStoppedAndStartedAgainStillAnswers() throws Exception {
  // stop() then start() on the event thread; the slide below checks that the controls still react.
  EventQueue.invokeAndWait(() -> { app.stop(); app.start(); });
  slide(app.freqScrollbar, 500);
  assertEquals("freq = 50.0 Hz", app.freqLabel.getText());
  startMovesTheRopeAndStopEndsTheThread();
 }
 @Test public void stopFlattensTheWholeRope() throws Exception {
  // Every point is set to 1, so a stop that clears only part of the rope fails the loop.
  Arrays.fill(app.myC.viby, 1);
  press(app.stopButton);
  for (int v : app.myC.viby) assertEquals(0, v);
 }
 @Test public void amplitudeScrollbarSetsTenthsOfItsValue() throws Exception {
  // A value of 19 gives amp 1.9.
  slide(app.ampScrollbar, 19);
  assertEquals(1.9, app.oscill.amp, 1e-12);
 }
 @Test public void frequencyScrollbarSetsFreqLabelAndWavenumber() throws Exception {
  slide(app.freqScrollbar, 500);
  assertEquals(50.0, app.oscill.freq, 1e-12);
  assertEquals("freq = 50.0 Hz", app.freqLabel.getText());
  // k is 2π·freq/waveSpeed: at 50 Hz with speed 100 this is π.
  assertEquals(2*Math.PI*50/100, app.oscill.k, 1e-12);
 }
 @Test public void draggingTheStandChangesTheString() throws Exception {
  // A press away from the stand drags nothing.
  mouse(MouseEvent.MOUSE_PRESSED, 300, 30);
  // The press at x=300 grabbed nothing, so xR stays 500.
  mouse(MouseEvent.MOUSE_DRAGGED, 450, 30);
  assertEquals(500, app.myC.xR);
  mouse(MouseEvent.MOUSE_RELEASED, 450, 30);
  // Pressing at 505 with the stand at 500 and dragging to 455 moves the stand to 450, keeping the
  // 5 px offset.
  mouse(MouseEvent.MOUSE_PRESSED, 505, 140);
  mouse(MouseEvent.MOUSE_DRAGGED, 455, 140);
  assertEquals(450, app.myC.xR);
  // At this position the expected length is 400/225 ≈ 1.778 and the speed 100·√(80000/112500) ≈
  // 84.3.
  double L=400/225.0, speed=100*Math.sqrt(400.0*200/112500);
  assertEquals(L, app.oscill.lengthOfString, 1e-12);
  assertEquals(speed, app.oscill.waveSpeed, 1e-12);
  // Each harmonic wavenumber kn[n] must equal nπ/L for n from 1 to 20.
  for (int n=1; n<21; n++) assertEquals(n*Math.PI/L, app.oscill.kn[n], 1e-12);
  assertEquals(2*Math.PI*25/speed, app.oscill.k, 1e-12);
  // The pointer is clamped to 530, so the stand stops 5 px short of it.
  mouse(MouseEvent.MOUSE_DRAGGED, 600, 140);
  assertEquals(525, app.myC.xR);
 }
 @Test public void rulerShowsTheMeasuringLineWhilePressed() throws Exception {
  tick(app.showRuler, true);
  assertTrue(app.myC.showRuler);
  mouse(MouseEvent.MOUSE_PRESSED, 200, 150);
  assertTrue(app.myC.showLine);
  assertEquals(200, app.myC.lineX);
  mouse(MouseEvent.MOUSE_DRAGGED, 250, 150);
  assertEquals(250, app.myC.lineX);
  mouse(MouseEvent.MOUSE_RELEASED, 250, 150);
  assertFalse(app.myC.showLine);
  // A press at x=20 shows no measuring line even with the ruler on.
  mouse(MouseEvent.MOUSE_PRESSED, 20, 150);
  assertFalse(app.myC.showLine);
  tick(app.showRuler, false);
  mouse(MouseEvent.MOUSE_PRESSED, 200, 150);
  assertFalse(app.myC.showLine);
 }
 @Test public void gridCheckboxSwitchesTheGrid() throws Exception {
  tick(app.showGrid, false);
  assertFalse(app.myC.showGrid);
  tick(app.showGrid, true);
  assertTrue(app.myC.showGrid);
 }
 @Test public void closingEndsTheAnimationAndDisposesTheFrame() throws Exception {
  press(app.startButton);
  Thread t=app.oscill.anime;
  // Closing the window must hide and dispose the frame and end the animation thread.
  send(main.myFrame, new WindowEvent(main.myFrame,WindowEvent.WINDOW_CLOSING));
  assertFalse(main.myFrame.isVisible());
  assertFalse(main.myFrame.isDisplayable());
  t.join(5000);
  assertFalse(t.isAlive());
 }
}

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The rope the thread computes against the closed form of the damped, driven string.
 */
public class OscillationTest {
 @Test public void firstFrameMatchesTheClosedForm() throws Exception {
  BufferedImage img=new BufferedImage(550,280,BufferedImage.TYPE_INT_RGB);
  int[] first=new int[151];
  oscillation[] o=new oscillation[1];
  // Records the first frame and ends the loop, so the real thread computes time 0 alone.
  myCanvas c=new myCanvas(img.getGraphics(),img) {
   public void repaint() {
    System.arraycopy(viby,0,first,0,151);
    o[0].done=true;
   }
  };
  o[0]=new oscillation(c);
  o[0].amp=1.9;
  o[0].freq=25;
  o[0].k=2*Math.PI*25/o[0].waveSpeed;
  o[0].start();
  o[0].anime.join(5000);
  // Y(x) = amp·sin(κ(L−x))/sin(κL) with κ² = k² − i·k·damping; at time 0 the rope is Re Y.
  double k=o[0].k, L=o[0].lengthOfString, re=k*k, r=Math.hypot(re,k*o[0].damping);
  double a=Math.sqrt((r+re)/2), b=-Math.sqrt((r-re)/2);
  double dr=Math.sin(a*L)*Math.cosh(b*L), di=Math.cos(a*L)*Math.sinh(b*L);
  for (int i=0; i<151; i++) {
   double u=L-L*i/150;
   double nr=Math.sin(a*u)*Math.cosh(b*u), ni=Math.cos(a*u)*Math.sinh(b*u);
   double y=1.9*(nr*dr+ni*di)/(dr*dr+di*di);
   if (Math.abs(y-Math.rint(y))>=0.02) assertEquals("point "+i, (int)y, first[i]);
  }
 }
}

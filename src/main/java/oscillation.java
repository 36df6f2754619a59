/**
 * Computes the damped string's driven response: start launches a thread that, until stop sets
 * done, fills viby with one displacement per point, repaints, advances time by 0.001 and sleeps 10
 * ms, while the applet changes the model's fields.
 */
class oscillation implements Runnable {
 myCanvas c;
 Thread anime;
 boolean done=false;
 double lengthOfString, kn[], amp,freq,k,waveSpeed=100,damping=0.1;
 oscillation(myCanvas cc) {
  c=cc;
  lengthOfString=(c.xR-50)/225.0;
  kn=new double[21];
  double kk=Math.PI/lengthOfString;
  for(int i=1; i<21; i++) kn[i]=i*kk;
 }
 public void start() {
  if(anime==null) {
   anime=new Thread(this);
   done=false;
   anime.start();
 }}
 public void stop() { 
  if(anime!=null) {
   done=true;
   anime=null;
 }}
 public void run() {
  double yy,x,time=0,f1,modeScale,phase,
   sinn=0,outOfPhase=0,sum=0;
  while(!done) {
   for(int i=0; i<c.viby.length; i++) {
    sum=0;
    outOfPhase=0;
    x=lengthOfString*i/(c.viby.length-1);
    // displacement at x as a sum over the first 20 modes of the damped string
    for(int n=1; n<21; n++) {
     f1=kn[n]*kn[n]-k*k;
     sinn=Math.sin(n*Math.PI*x/lengthOfString)/n/(f1*f1+k*k*damping*damping);
     sum+=(f1-damping*damping)*sinn;
     outOfPhase+=kn[n]*kn[n]*sinn;
    }
    modeScale=2*amp/Math.PI;
    phase=2*Math.PI*freq*time;
    yy=amp*(1-x/lengthOfString)+modeScale*k*k*sum;
    // At x = 0 the sine terms vanish, leaving amp·cos(phase), the vibrator's own motion.
    c.viby[i]=(int)(yy*Math.cos(phase)+modeScale*k*outOfPhase*damping*Math.sin(phase));
   } 
   c.repaint();
   time+=0.001;
   try{Thread.sleep(10);}
   catch(InterruptedException ie){};
 }}  
}

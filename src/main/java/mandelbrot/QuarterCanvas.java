/*
 * Paints one fractal view by holding a single engine and handing it the Graphics on each paint.
 * redrawM and redrawJ replace the engine with a MandelEngine or JuliaEngine built for the new view
 * and request a repaint. setEqn only stores four flags, which paint copies into the engine just
 * before drawing, so flags set after construction still reach it.
 */
package mandelbrot;

import com.imsl.math.Complex;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

public class QuarterCanvas extends Canvas
{

  public static int canvasSize = 256;

    /**
     * Starts on the first SpecialPlace row, so the canvas shows that view before any redraw call.
     */
    private Engine engine = newEngineM( SpecialPlace.rec[ 0 ].n_iter, 
								       SpecialPlace.rec[ 0 ].zmin, 
								       SpecialPlace.rec[ 0 ].zsize, 
								       SpecialPlace.rec[ 0 ].pow );



    private boolean is_sinz;
    private boolean is_ez;
    private boolean is_zz;

    private boolean is_zk;
    
	
   QuarterCanvas()
   {
   }



  public Dimension getPreferredSize()
  {
    return new Dimension( canvasSize, canvasSize );
  }

public void setEqn( boolean is_sinz, boolean is_ez, boolean is_zz, boolean is_zk )
{
this.is_sinz = is_sinz;
this.is_ez = is_ez;
this.is_zz = is_zz;
this.is_zk = is_zk;
}

    public void redrawM( int n, Complex zmin, double zsize, double pow )
    {

        engine = newEngineM( n, zmin, zsize, pow ); 

        repaint();
    }



    public void redrawJ( int n, Complex zmin, double zsize, Complex c, double pow )
    {

        engine = newEngineJ( n, zmin, zsize, c, pow ); 

        repaint();
    }



    public void paint( Graphics g )
    {
        if (engine == null ) return;

        engine.setEqn( is_sinz, is_ez, is_zz, is_zk );
        engine.paint( g ); 
    }

    



    private Engine newEngineM( int n, Complex zmin, double zsize, double pow )
    {
        return new MandelEngine( n, zmin, zsize, pow, canvasSize );
    }



    private Engine newEngineJ( int n, Complex zmin, double zsize, Complex c, double pow )
    {
        return new JuliaEngine( n, zmin, zsize, c, pow, canvasSize );
    }

}

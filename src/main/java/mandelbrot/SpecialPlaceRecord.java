/*
 * Bundles one preset view's settings as plain fields, filled once by the constructor and read by
 * callers directly.
 */
package mandelbrot;

import com.imsl.math.Complex;

public class SpecialPlaceRecord
{
    public String name;

    public boolean mand;

    public double pow;
    
    public Complex c;
    public Complex zmin;
    public double zsize;

    /**
     * n_iter and the four flags are package-private, so only code in the mandelbrot package reads
     * them.
     */
    int n_iter;

    boolean is_sinz;
    boolean is_ez;
    boolean is_zz;
    boolean is_zk;



    
    SpecialPlaceRecord( String name, boolean mand, double pow, Complex c, Complex zmin, double zsize, int n_iter, boolean is_sinz, boolean is_ez, boolean is_zz, boolean is_zk )
    {
	this.name = name;
	this.mand = mand;
	this.pow = pow;
	this.c = c;
	this.zmin = zmin;
	this.zsize = zsize;
	this.n_iter = n_iter;
	this.is_sinz = is_sinz;
	this.is_ez = is_ez;
	this.is_zz = is_zz;
	this.is_zk = is_zk;
    }

    
}

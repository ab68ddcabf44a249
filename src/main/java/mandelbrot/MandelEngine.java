package mandelbrot;

import com.imsl.math.Complex;

/**
 * Engine whose z always starts at zinit for every pixel, while c holds that pixel's point.
 */
public class MandelEngine extends Engine
{
    // Function:

    //	z[n] ' = (z[n] ^ pow) coerce complex + c[n]



    // Fixed:

    //	pow (can be variable)

    //	c[n]



    // Varying:

    //	z[0]



    // Small non-zero starting value for z
    static Complex zinit = new Complex(1e-3, 0);

    


    void initOneZC( int xc, int yc, Complex cz )
    {
        // Every pixel shares the one zinit object.
        z[xc][yc] = zinit;

    

        // point

        c[xc][yc] = cz;
    }

    


    // Creator

    MandelEngine( int n_iter, Complex zmin, double zsize, double pow, int canvasSize )
    {
        setNIter( n_iter );

        this.zmin = zmin;

        this.zsize = zsize;

        this.pow = pow;

        this.canvasSize = canvasSize;

    

        initN();

        initZC();
    }    
}

/*
 * Julia-set engine: each cell starts z at its own grid point and shares cjulia as c, and the
 * constructor sets the fields before it builds the grids.
 */
package mandelbrot;

import com.imsl.math.Complex;

public class JuliaEngine extends Engine {
    void initOneZC(int i,int j,Complex newz){
        z[i][j]=newz;
        c[i][j]=cjulia;
    }
    JuliaEngine(int nIter,Complex zmin,double zsize,Complex c,double pow,int canvasSize){
        setNIter(nIter);
        this.zmin=zmin;
        this.zsize=zsize;
        this.cjulia=c;
        this.pow=pow;
        this.canvasSize=canvasSize;
        initN();
        initZC();
    }    
}

/*
 * Computes an escape-time fractal on a square grid of canvasSize by canvasSize cells, each holding
 * a complex z and c. Each step sums whichever of sin z, e^z, z^z and z^pow setEqn enabled, then
 * adds c. paint resets the grid, then for each step iterates the live cells, records the step at
 * which a cell's modulus passes the bound, and fills those cells in that step's colour. Subclasses
 * set the starting z and c through initOneZC, and cells that never escape stay black.
 */
package mandelbrot;

import com.imsl.math.Complex;

import java.awt.Color;
import java.awt.Graphics;

public abstract class Engine {
    double pow=SpecialPlace.rec[0].pow;
    Complex cjulia=SpecialPlace.rec[0].c,zmin=SpecialPlace.rec[0].zmin;
    double zsize=SpecialPlace.rec[0].zsize;
    int nIter;
    Color colorMap[];
    boolean is_sinz,is_ez,is_zz,is_zk;
    int canvasSize;
    Complex z[][],c[][];
    int n[][];
    int nColor;    
    //-- abstract members
    abstract void initOneZC(int i,int j,Complex newz);

    Engine(){
        setNIter(SpecialPlace.rec[0].n_iter);
        n=null;
    }
    void setNIter(int nIter){
        this.nIter=nIter;
        // colorMap gets one entry per step, so paint can index it with every step number below
        // nIter.
        nColor=nIter;
        setColorMap();
    }
    void initN(){
        n=new int[canvasSize][canvasSize];
        // nIter marks a cell as not escaped, since paint only draws step numbers below nIter.
        for (int i=0;i<canvasSize;i++) for (int j=0;j<canvasSize;j++) n[i][j]=nIter;        
    }
    void initZC(){
        z=new Complex[canvasSize][canvasSize];
        c=new Complex[canvasSize][canvasSize];
        // Cell (i,j) maps to zmin + (i + j·i)·scale, so zsize 4 on a 400-cell canvas gives steps
        // of 0.01.
        double scale=zsize/canvasSize;
        for (int i=0;i<canvasSize;i++){
            for (int j=0;j<canvasSize;j++){
                initOneZC(i,j,new Complex(i,j).times(scale).plus(zmin));
            }        
        }
    }
    void setColorMap(){
        Color yellow=Color.yellow,ultramarine=Color.blue,c;
        float weight;
        colorMap=new Color[nColor];
        for (int i=0;i<nColor;i++){
            // The fourth root pushes early steps toward yellow: i/nColor = 1/16 gives weight 0.5,
            // a mid grey of (127,127,127).
            weight=(float)Math.sqrt(Math.sqrt(i/(double)nColor));        
            c=new Color((int)(yellow.getRed()*weight+ultramarine.getRed()*(1.0-weight)),
                    (int)(yellow.getGreen()*weight+ultramarine.getGreen()*(1.0-weight)),
                    (int)(yellow.getBlue()*weight+ultramarine.getBlue()*(1.0-weight))
            );
            colorMap[i]=c;
        }
    }
    public void setEqn(boolean is_sinz,boolean is_ez,boolean is_zz,boolean is_zk){
        this.is_sinz=is_sinz;
        this.is_ez=is_ez;
        this.is_zz=is_zz;
        this.is_zk=is_zk;
    }
    Complex oneIter(Complex z,Complex c) throws ArithmeticException{
        Complex z1;
        //-- sum the enabled terms, then add c
        z1=is_sinz?Complex.sin(z):new Complex(0.);
        if (is_ez) z1=z1.plus(Complex.exp(z));
        if (is_zz) z1=z1.plus(Complex.pow(z, z));
        if (is_zk) z1=z1.plus(Complex.pow(z, pow));
        z1=z1.plus(c);
        return z1;        
    }
    boolean is_diverged(int i,int j){
        // The bound is 2 when the z^pow term is on and 5 otherwise.
        return Complex.abs(z[i][j])>(is_zk?2:5);
    }
    public void paint(Graphics g) {  
        int nij=0;
        // Each paint starts from the starting z, c and n, so a repaint draws the same picture.
        initN();
        initZC();
        g.setColor(Color.black);
        g.fillRect(0, 0, canvasSize, canvasSize);
        for (;nij<nIter;nij++){
            iterateCanvas(nij);
            g.setColor(colorMap[nij]);
            for (int i=0;i<canvasSize;i++){
                for (int j=0;j<canvasSize;j++){
                    if (n[i][j]==nij){
                        // Rows are flipped so that j = 0 lands on the bottom row.
                        g.fillRect(i, canvasSize-(j+1), 1, 1);
                    }
                }
            }
        }            
    }
    void iterateCanvas(int nij){
        for (int i=0;i<canvasSize;i++){
            for (int j=0;j<canvasSize;j++){
                if (z[i][j]!=null){ //== Not diverged yet 
                    z[i][j]=oneIter(z[i][j],c[i][j]);
                    if (is_diverged(i, j)){
                        // A null z makes later steps skip this cell, so n keeps the step of its
                        // first escape.
                        z[i][j]=null;
                        n[i][j]=nij;
                    }
                }
            }           
        }
    }
}

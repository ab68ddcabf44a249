/*
 * Holds a fixed table of preset views, each a SpecialPlaceRecord giving the equation, window and
 * iteration count. Callers index the table directly: QuarterCanvas builds its starting engine from
 * row 0, and n_special reports how many rows exist.
 */
package mandelbrot;

import com.imsl.math.Complex;

public class SpecialPlace
{

	/**
	 * Returns the row count, fourteen with the table as written, so valid indexes run from zero to
	 * one less.
	 */
	public static int n_special()
	{
		return rec.length;
	}
    



    /**
     * Arguments follow the record constructor order: name, mand, pow, c, zmin, zsize, n_iter, then
     * the flags is_sinz, is_ez, is_zz and is_zk. Most mand rows carry c = (0,0), because
     * MandelEngine sets c from each point in initOneZC and QuarterCanvas.redrawM takes no c, while
     * redrawJ does. For the first row, zmin (-2.5,-2) shifted by zsize 4 on both parts gives (1.5,
     * 2.0). Row order matters because row 0 is the default view.
     */
    public static SpecialPlaceRecord [] rec = new SpecialPlaceRecord [] 
    {
	new SpecialPlaceRecord(	"Mandelbrot set", 					true,  2.0, new Complex( 0.0, 0.0 ),		new Complex( -2.5, -2.0 ),		4,	50, 	false, false,   false, true ),	
	new SpecialPlaceRecord( "Island Mandelbrot", 					true,  2.0, new Complex( 0.0, 0.0 ), 		new Complex( -0.18925, +1.00125 ), 	0.0625,	150, 	false, false,   false, true ), 
	        new SpecialPlaceRecord(	"Spikey Mandelbrot", 					true,  2.0, new Complex( 0.0, 0.0 ), 		new Complex( -1.8, -0.03125 ),		0.0625,	150, 	false, false,   false, true ),
	        new SpecialPlaceRecord(	"Whorlly Mandelbrot",					true,  2.0, new Complex( 0.0, 0.0 ), 		new Complex( -0.7436, 0.2000 ),		0.0156, 500,    false, false,   false, true ),

	        new SpecialPlaceRecord(	"Julia set, (-1,0)", 					false, 2.0, new Complex( -1.0,  0.0 ), 		new Complex( -2.0, -2.0 ),          	4.0,    50, 	false, false,   false, true ),
	        new SpecialPlaceRecord(	"Julia set, (0,1)", 					false, 2.0, new Complex(  0.0,  1.0 ), 		new Complex( -1.5, -1.5 ),		3.0,    50, 	false, false,   false, true ),
	        new SpecialPlaceRecord(	"Julia set, (-0.5,0.5)", 				false, 2.0, new Complex( -0.5,  0.5 ), 		new Complex( -1.5, -1.5 ),		3.0,    50, 	false, false,   false, true ),
	        new SpecialPlaceRecord(	"Julia set, just connected", 				false, 2.0, new Complex( 0.32, 0.043 ), 	new Complex( -1.4, -1.4 ),		2.8,   300, 	false, false,   false, true ),
	
	new SpecialPlaceRecord( "Mandelbroid 1.5",				true, 1.5, new Complex( 0.000, 0.000 ), 	new Complex( -1.5, -1.5 ), 		3.0, 50, 	false, false,   false, true ),
	new SpecialPlaceRecord( "Mandelbroid 4",				true, 4.0, new Complex( 0.000, 0.000 ), 	new Complex( -1.5, -1.5 ), 		3.0,	50, 	false, false,   false, true ),

	new SpecialPlaceRecord( "rocket", 					false, 3.0, new Complex( 0.0, 1.0 ), 		new Complex( -2.0, -2.0 ),		4.0,	150, 	true,  false,   false, true ),
	new SpecialPlaceRecord( "dragon's head", 				true, 2.0, new Complex( 0.0, 1.000), 		new Complex( -1.868, -0.191 ),          0.022,	600, 	false, true,   false, true ),
 	new SpecialPlaceRecord( "islands", 					false, 4.0, new Complex(-0.5, 0.5), 		new Complex(-1.5, -1.5), 		3.0,	50, 	false, true,   false, true ),
 	new SpecialPlaceRecord( "harbour", 					false, 0.0, new Complex(0.000, 0.000), 		new Complex(-0.5, -1.0), 		2.0,	100, 	true,  false, true,   false ),
    
    };

}

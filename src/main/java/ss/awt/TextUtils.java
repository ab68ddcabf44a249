/*
 * Reads numbers from AWT text fields. Each parse falls back to a default on bad text, clamps the
 * value to a range, then writes the result back, so the field shows exactly what was used.
 */
package ss.awt;

import com.imsl.math.Complex;

import java.awt.TextField;

public class TextUtils
{
	public static int getTextFieldAsInt( TextField tf, int min, int defaultv, int max )
	{
		int val;

		try {
			val = Integer.valueOf( tf.getText().trim() );
		}

		catch( NumberFormatException e ){

			// Blank or non-numeric text, such as "abc" with default 50, yields 50, which is then
			// still clamped.
			val = defaultv;
		}

		// Clip to range
		if ( val <	  	min )	val = min;
		// With min 1 and max 1000, text " 2000 " is trimmed, parsed and clipped to 1000. If min
		// exceeds max, max wins.
		if (	   max <	val )	val = max;

		tf.setText( String.valueOf( val ) );

		return val;
	}

	
	public static int getTextFieldAsInt( TextField tf, int min, int defaultv )
	{
		return getTextFieldAsInt( tf, min, defaultv, Integer.MAX_VALUE );
	}

	

	public static int getTextFieldAsInt( TextField tf, int defaultv )
	{
		return getTextFieldAsInt( tf, Integer.MIN_VALUE, defaultv, Integer.MAX_VALUE );
	}




	public static double getTextFieldAsDouble( TextField tf, double min, double defaultVal, double max )
	{
		double val;

		try {
			val = Double.valueOf( tf.getText().trim() ).doubleValue();
		}

		catch( NumberFormatException e ){

			val = defaultVal;
		}

		// Clip to range
		if ( val <	  	min )	val = min;
		if (	   max <	val )	val = max;

 		tf.setText( String.valueOf( val ) );

		return val;
	}



	public static double getTextFieldAsDouble( TextField tf, double min, double defaultv )
	{
		return getTextFieldAsDouble( tf, min, defaultv, Double.MAX_VALUE );
	}
	
	

	public static double getTextFieldAsDouble( TextField tf, double defaultv )
	{
		// Double.MIN_VALUE is the smallest positive double, so -Double.MAX_VALUE serves as the
		// open lower bound.
		return getTextFieldAsDouble( tf, -Double.MAX_VALUE, defaultv, Double.MAX_VALUE );
	}



	public static Complex getTextFieldAsComplex( TextField tf_re, TextField tf_im, Complex defaultv )
	{
		// Each part falls back to its own part of defaultv, independently of the other.
		return new Complex(
			getTextFieldAsDouble( tf_re, defaultv.real() ),
			getTextFieldAsDouble( tf_im, defaultv.imag() )
		);
	}


	public static void setTextFieldWithComplex( TextField tf_re, TextField tf_im, Complex z )
	{
		tf_re.setText( String.valueOf( z.real() ) );
		tf_im.setText( String.valueOf( z.imag() ) );
	}
	
	
}

/*
 * Shifts both the real and imaginary parts by the same amount.
 */
package ss.math;

import com.imsl.math.Complex;

public class ComplexUtils
{
	public static Complex Offset( Complex z, double x )
	{
		return new Complex( z.real()+x, z.imag()+x );
	}
}

/*
 * Stand-in for IMSL's com.imsl.math.Complex (the commercial JMSL library), which can't be had
 * here. Only the members Mandel's code calls; the arithmetic is handed on to commons-math3.
 * Values are immutable: every operation returns a new Complex.
 */
package com.imsl.math;

public class Complex {
    private final org.apache.commons.math3.complex.Complex z;

    private Complex(org.apache.commons.math3.complex.Complex z) {
        this.z = z;
    }

    public Complex(double re) {
        this(re, 0.0);
    }

    public Complex(double re, double im) {
        this(new org.apache.commons.math3.complex.Complex(re, im));
    }

    public double real() {
        return z.getReal();
    }

    public double imag() {
        return z.getImaginary();
    }

    public Complex plus(Complex w) {
        return new Complex(z.add(w.z));
    }

    public Complex times(double x) {
        return new Complex(z.multiply(x));
    }

    public static double abs(Complex w) {
        return w.z.abs();
    }

    public static Complex sin(Complex w) {
        return new Complex(w.z.sin());
    }

    public static Complex exp(Complex w) {
        return new Complex(w.z.exp());
    }

    public static Complex pow(Complex w, double x) {
        // commons-math3 takes a power through log, which gives NaN at zero: 0^x is 0 for x > 0.
        if (w.z.abs() == 0.0 && x > 0.0) return new Complex(0.0);
        return new Complex(w.z.pow(x));
    }

    public static Complex pow(Complex w, Complex x) {
        return new Complex(w.z.pow(x.z));
    }
}

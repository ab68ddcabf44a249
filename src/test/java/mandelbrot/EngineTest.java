/*
 * Each test paints an engine into a 256 by 256 image and reads single pixels back, comparing them
 * with black for points that never escape and with colorMap[step] for points that escape at that
 * step. The tests also call oneIter directly to check which terms make up one step, and paint one
 * engine twice to check that the picture repeats.
 */
package mandelbrot;

import static org.junit.jupiter.api.Assertions.*;

import com.imsl.math.Complex;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class EngineTest {
    /**
     * The whole engine paints into a fresh image, and the graphics context is freed before any
     * pixel is read.
     */
    static BufferedImage paint(Engine e) {
        BufferedImage img = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        e.paint(g);
        g.dispose();
        return img;
    }

    // Screen pixel of grid point (i, j): the imaginary axis points up.
    static int at(BufferedImage img, int i, int j) {
        // For example, j = 128 reads screen row 127, the same row MandelTest's canvasAt uses for
        // the real axis.
        return img.getRGB(i, 255 - j);
    }

    @Test
    void mandelbrotPointsInsideStayBlackAndOutsideTakeTheirEscapeStep() {
        // -2.5..1.5 by -2..2, 64 pixels a unit: c = 0 at (160, 128), c = 0.5 at (192, 128).
        Engine e = new MandelEngine(50, new Complex(-2.5, -2.0), 4.0, 2.0, 256);
        // Only the last flag, z^k, is ticked, so with k = 2.0 each step is z^2 + c.
        e.setEqn(false, false, false, true);
        BufferedImage img = paint(e);
        assertEquals(Color.black.getRGB(), at(img, 160, 128));
        // 0.5, 0.75, 1.06, 1.63, 3.15: it escapes at step 4.
        assertEquals(e.colorMap[4].getRGB(), at(img, 192, 128));
        // Grid point (0, 0) is c = -2.5 - 2i, whose modulus is about 3.2, so it takes the step 0
        // colour.
        assertEquals(e.colorMap[0].getRGB(), at(img, 0, 0));
    }

    @Test
    void juliaPointsInsideStayBlackAndOutsideTakeTheirEscapeStep() {
        // c = -1 over -2..2: z = 0 at (128, 128), z = 1.703 at (237, 128).
        Engine e = new JuliaEngine(50, new Complex(-2.0, -2.0), 4.0, new Complex(-1.0, 0.0), 2.0, 256);
        e.setEqn(false, false, false, true);
        BufferedImage img = paint(e);
        assertEquals(Color.black.getRGB(), at(img, 128, 128));
        // 1.703, 1.90, 2.61: it escapes at step 1.
        assertEquals(e.colorMap[1].getRGB(), at(img, 237, 128));
    }

    @Test
    void oneIterSumsTheTickedTermsWithC() {
        // One iteration on a one-pixel grid with k = 3.0, since only oneIter is exercised here.
        Engine e = new MandelEngine(1, new Complex(0.0), 1.0, 3.0, 1);
        e.setEqn(true, true, true, false);
        Complex z = e.oneIter(new Complex(2.0), new Complex(0.5, -1.0));
        // sin 2 + e^2 + 2^2 + c; z^k, unticked, would add 8.
        assertEquals(Math.sin(2) + Math.exp(2) + 4 + 0.5, z.real(), 1e-9);
        // z = 2 is real, so every ticked term is real and only c adds an imaginary part.
        assertEquals(-1.0, z.imag(), 1e-9);
    }

    @Test
    void paintingTheSameEngineAgainGivesTheSamePicture() {
        Engine e = new MandelEngine(50, new Complex(-2.5, -2.0), 4.0, 2.0, 256);
        e.setEqn(false, false, false, true);
        // The second paint must not be changed by anything the first one left behind in the
        // engine.
        BufferedImage first = paint(e), second = paint(e);
        assertArrayEquals(first.getRGB(0, 0, 256, 256, null, 0, 256), second.getRGB(0, 0, 256, 256, null, 0, 256));
    }
}

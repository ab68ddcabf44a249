/*
 * The Mandel tests set fields and checkboxes, fire the events a user would cause, and then check
 * the fields, which inputs are locked and greyed, and canvas pixels. Expected colours come from
 * the colour map of a separate one-pixel MandelEngine with the same iteration count. The last test
 * lays the applet out in a frame to check the framed Box panels.
 */
package mandelbrot;

import static org.junit.jupiter.api.Assertions.*;

import com.imsl.math.Complex;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

// Each test starts Mandel as main does, without showing it, and drives the listeners jbInit wires.
class MandelTest {
    /**
     * JUnit makes a new test instance for each test, so every test starts from a freshly started
     * Mandel at the first special place.
     */
    final Mandel m = new Mandel();
    {
        m.isStandalone = true;
        m.init();
        m.start();
    }

    void tick(Checkbox box, boolean state) {
        // A programmatic setState fires no ItemEvent, so one is dispatched by hand with SELECTED
        // or DESELECTED to match the new state.
        box.setState(state);
        box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box,
                state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }

    void press(Button button) {
        // The event carries the button's own action command, just as a real click would.
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
    }

    void release(int x, int y, int button) {
        // Only a release is sent, with a click count of 1 and no popup trigger; button is the mask
        // of the mouse button used.
        m.canvas1.dispatchEvent(new MouseEvent(m.canvas1, MouseEvent.MOUSE_RELEASED, 0, button, x, y, 1, false));
    }

    // The canvas's colour at screen pixel (x, y).
    int canvasAt(int x, int y) {
        // The canvas is painted offscreen, because the applet is never shown.
        BufferedImage img = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        m.canvas1.paint(g);
        g.dispose();
        return img.getRGB(x, y);
    }

    static int color(int nIter, int step) {
        // The expectation assumes the colour map depends only on nIter, so the view of this
        // throwaway engine is arbitrary.
        return new MandelEngine(nIter, new Complex(0.0), 1.0, 2.0, 1).colorMap[step].getRGB();
    }

    static final int BLACK = Color.black.getRGB();

    @Test
    void startShowsPlaceZeroAndTheMandelbrotSet() {
        assertEquals(14, m.choice_special.getItemCount());
        assertEquals("Mandelbrot set", m.choice_special.getSelectedItem());
        assertEquals("-0.5", m.textField_re_z.getText());
        assertEquals("0.0", m.textField_im_z.getText());
        assertEquals("4.0", m.textField_w.getText());
        assertEquals("50", m.textField_n.getText());
        assertEquals("2.0", m.textField_k.getText());
        assertEquals("2", m.textField_zoom.getText());
        assertTrue(m.checkbox_zk.getState() && m.checkbox_mand.getState());
        assertFalse(m.textField_rec.isEditable() || m.textField_imc.isEditable());
        assertEquals(Color.gray, m.label_rec.getForeground());
        // c = -0.5 is inside; c = 0.5 escapes at step 4; the corner at once.
        assertEquals(BLACK, canvasAt(128, 127));
        // 64 pixels right of centre at 64 pixels a unit is -0.5 + 1 = 0.5, and row 127 lies on the
        // real axis.
        assertEquals(color(50, 4), canvasAt(192, 127));
        // Screen pixel (0, 255) is the bottom left corner, c = -2.5 - 2i.
        assertEquals(color(50, 0), canvasAt(0, 255));
    }

    @Test
    void choosingASpecialPlaceLoadsItAndDrawsItsEngine() {
        // select fires no ItemEvent, so the change is dispatched by hand; item 4 is a Julia place
        // with c = -1.
        m.choice_special.select(4);
        m.choice_special.dispatchEvent(new ItemEvent(m.choice_special, ItemEvent.ITEM_STATE_CHANGED,
                m.choice_special.getSelectedItem(), ItemEvent.SELECTED));
        assertTrue(m.checkbox_julia.getState());
        assertTrue(m.textField_rec.isEditable());
        assertEquals("-1.0", m.textField_rec.getText());
        assertEquals("0.0", m.textField_re_z.getText());
        assertEquals("4.0", m.textField_w.getText());
        // The Julia set of c = -1: z = 0 stays; z = 1.703 escapes at step 1.
        assertEquals(BLACK, canvasAt(128, 127));
        // 237 - 128 = 109 pixels at 64 a unit gives z = 1.703.
        assertEquals(color(50, 1), canvasAt(237, 127));
    }

    @Test
    void redrawReadsTheSettingsAndFallsBackOnUnreadableText() {
        m.textField_re_z.setText("1.5");
        // The unreadable width falls back to 4.0, an iteration count of 0 is raised to 1, and with
        // every term unticked z^k is turned back on.
        m.textField_w.setText("wide");
        m.textField_n.setText("0");
        m.checkbox_zk.setState(false);
        press(m.button_redrawm);
        assertEquals("4.0", m.textField_w.getText());
        assertEquals("1", m.textField_n.getText());
        assertTrue(m.checkbox_zk.getState());
        assertTrue(m.textField_k.isEditable());
        assertEquals("z^k + c", m.label_eqn.getText());
        // The view now starts at -0.5, inside the set after one step.
        assertEquals(BLACK, canvasAt(0, 127));
        assertEquals(color(1, 0), canvasAt(255, 127));
    }

    @Test
    void resetLoadsTheSelectedPlaceAgainAndRedraws() {
        // A centre of 10 lies far outside the set, so the centre pixel takes step 0 until reset
        // puts back -0.5 and zoom 2.
        m.textField_re_z.setText("10");
        press(m.button_redrawm);
        assertEquals(color(50, 0), canvasAt(128, 127));
        m.textField_zoom.setText("5");
        press(m.button_reset);
        assertEquals("-0.5", m.textField_re_z.getText());
        assertEquals("2", m.textField_zoom.getText());
        assertEquals(BLACK, canvasAt(128, 127));
    }

    @Test
    void leftClickZoomsInOnThePointAndRightClickZoomsOut() {
        // (192, 64) is 0.5 + 1.0i.
        release(192, 64, InputEvent.BUTTON1_MASK);
        assertEquals("0.5", m.textField_re_z.getText());
        assertEquals("1.0", m.textField_im_z.getText());
        assertEquals("2.0", m.textField_w.getText());
        // The bottom left corner is now c = -0.5, inside the set.
        assertEquals(BLACK, canvasAt(0, 255));
        // A zoom of 0 is raised to 1, which leaves the width at 2.0; a zoom of 4 then widens it to
        // 2 × 4 = 8.
        m.textField_zoom.setText("0");
        release(128, 128, InputEvent.BUTTON3_MASK);
        assertEquals("1", m.textField_zoom.getText());
        assertEquals("2.0", m.textField_w.getText());
        m.textField_zoom.setText("4");
        release(128, 128, InputEvent.BUTTON3_MASK);
        assertEquals("8.0", m.textField_w.getText());
    }

    @Test
    void tickingTermsRewritesTheEquationAndLocksK() {
        // The label lists the ticked terms in the order sin, e^z, z^z, z^k, followed by + c.
        tick(m.checkbox_sinz, true);
        assertEquals("sin(z) + z^k + c", m.label_eqn.getText());
        tick(m.checkbox_zk, false);
        assertEquals("sin(z) + c", m.label_eqn.getText());
        assertFalse(m.textField_k.isEditable());
        assertEquals(Color.gray, m.label_k.getForeground());
        tick(m.checkbox_ez, true);
        tick(m.checkbox_zz, true);
        tick(m.checkbox_zk, true);
        assertEquals("sin(z) + e^z + z^z + z^k + c", m.label_eqn.getText());
        assertTrue(m.textField_k.isEditable());
    }

    @Test
    void modeUnlocksCAndTheNextRedrawDrawsThatKind() {
        // Ticking alone only unlocks c; the canvas changes only when redraw is pressed, with the
        // default c of 0.
        tick(m.checkbox_julia, true);
        assertTrue(m.textField_rec.isEditable() && m.textField_imc.isEditable());
        press(m.button_redrawm);
        // The Julia set of c = 0 is the unit disc, which holds 0.5.
        assertEquals(BLACK, canvasAt(192, 127));
        tick(m.checkbox_mand, true);
        assertFalse(m.textField_rec.isEditable() || m.textField_imc.isEditable());
        press(m.button_redrawm);
        assertEquals(color(50, 4), canvasAt(192, 127));
    }

    @Test
    void boxesFrameTheirFieldsUnderTheirTitles() {
        // Packing lays the applet out inside the frame, which gives the Box its real size before
        // it is painted offscreen.
        Frame frame = new Frame();
        frame.add(m);
        frame.pack();
        ss.awt.Box box = m.panel_size;
        BufferedImage img = new BufferedImage(box.getWidth(), box.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        box.paint(g);
        int top = g.getFontMetrics().getHeight() / 2;
        g.dispose();
        frame.dispose();
        int ink = box.getForeground().getRGB(), titleInk = 0;
        // Foreground pixels in the band above the frame line, from x = 10 to 59, show that the
        // title was drawn.
        for (int x = 10; x < 60; x++) for (int y = 0; y < top; y++) if (img.getRGB(x, y) == ink) titleInk++;
        assertTrue(titleInk > 0);
        // drawRect starts at x = 2 with width getWidth() - 5, so the side lines fall on x = 2 and
        // x = getWidth() - 3.
        assertEquals(ink, img.getRGB(2, box.getHeight() / 2));
        assertEquals(ink, img.getRGB(box.getWidth() - 3, box.getHeight() / 2));
        // The Box's insets keep its children below the title and inside the frame lines.
        assertTrue(m.panel_centre.getY() > top && m.panel_centre.getX() > 2);
        assertTrue(m.panel_width.getX() + m.panel_width.getWidth() < box.getWidth() - 3);
    }
}

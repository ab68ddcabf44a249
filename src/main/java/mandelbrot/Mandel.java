/*
 * An AWT applet, also runnable as a standalone window, that draws Mandelbrot or Julia fractals on
 * a QuarterCanvas for an iterated equation built from the optional terms sin(z), e^z, z^z and z^k,
 * plus c. The text fields, checkboxes and radio buttons are the only state the code keeps between
 * redraws. set_special copies one SpecialPlace.rec preset into these widgets, and redraw_canvas
 * reads them back each time, passing preset 0 values as the default arguments. A mouse release on
 * the canvas rewrites the centre and width fields around the clicked point and redraws. Each
 * handler that changes a term or mode checkbox also refreshes the equation label and which inputs
 * are editable.
 */
package mandelbrot;

import com.imsl.math.Complex;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import ss.awt.Box;
import ss.awt.TextUtils;
import ss.math.ComplexUtils;

public class Mandel extends Applet {
  /**
   * Chooses where getParameter looks: JVM system properties when true, applet parameters when
   * false. Only main sets it to true, before init runs.
   */
  boolean isStandalone = false;
  /**
   * The drawing surface; zoom also uses its static canvasSize to turn pixel positions into complex
   * coordinates.
   */
  QuarterCanvas canvas1 = new QuarterCanvas();
  Box panel_eqn = new Box();
  Box panel_c = new Box();
  Box panel_size = new Box();
  /**
   * Makes the Mandelbrot and Julia checkboxes act as radio buttons, so set_special only has to
   * turn one of them on.
   */
  CheckboxGroup checkboxGroup_choice = new CheckboxGroup();
  Panel panel_redrawmj = new Panel();
  Panel panel_morj = new Panel();
  Checkbox checkbox_julia = new Checkbox();
  GridLayout gridLayout1 = new GridLayout();
  Checkbox checkbox_mand = new Checkbox();
  Panel panel_redraw = new Panel();
  Button button_redrawm = new Button();
  Panel panel_graph = new Panel();
  Button button_reset = new Button();
  GridLayout gridLayout6 = new GridLayout();
  Panel panel_nz = new Panel();
  FlowLayout flowLayout5 = new FlowLayout();
  Panel panel_niter = new Panel();
  TextField textField_n = new TextField();
  Label label_n = new Label();
  FlowLayout flowLayout8 = new FlowLayout();
  Panel panel_zoom = new Panel();
  TextField textField_zoom = new TextField();
  Label label_zoom = new Label();
  GridLayout gridLayout7 = new GridLayout();
  GridBagLayout gridBagLayout_top = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  Panel panel_special = new Panel();
  Choice choice_special = new Choice();
  Label label_special = new Label();
  Panel panel_param = new Panel();
  TextField textField_w = new TextField();
  Panel panel_w = new Panel();
  Label label_re_z = new Label();
  Label label_im_z = new Label();
  FlowLayout flowLayout9 = new FlowLayout();
  FlowLayout flowLayout7 = new FlowLayout();
  Panel panel_re_z = new Panel();
  FlowLayout flowLayout6 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  Panel panel_im_z = new Panel();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  Panel panel_label_imz = new Panel();
  FlowLayout flowLayout14 = new FlowLayout();
  FlowLayout flowLayout12 = new FlowLayout();
  FlowLayout flowLayout10 = new FlowLayout();
  Panel panel_label_rez = new Panel();
  Panel panel_width = new Panel();
  TextField textField_re_z = new TextField();
  Panel panel_maxx = new Panel();
  Label label_w = new Label();
  Panel panel_centre = new Panel();
  TextField textField_im_z = new TextField();
  Label label_rec = new Label();
  TextField textField_imc = new TextField();
  FlowLayout flowLayout13 = new FlowLayout();
  Label label_imc = new Label();
  TextField textField_rec = new TextField();
  Checkbox checkbox_sinz = new Checkbox();
  Panel panel_eqnlabel = new Panel();
  Label label_k = new Label();
  TextField textField_k = new TextField();
  FlowLayout flowLayout4 = new FlowLayout();
  Checkbox checkbox_ez = new Checkbox();
  Checkbox checkbox_zz = new Checkbox();
  Panel panel_comp = new Panel();
  Label label_eqn = new Label();
  GridLayout gridLayout2 = new GridLayout();
  FlowLayout flowLayout11 = new FlowLayout();
  Checkbox checkbox_zk = new Checkbox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  //Get a parameter value
  public String getParameter(String key, String def) {
   // In standalone mode the default goes to System.getProperty; otherwise the applet parameter is
   // looked up twice and def is returned only when it is null.
   return isStandalone ? System.getProperty(key, def) :
    (getParameter(key) != null ? getParameter(key) : def);
  }

  //Initialize the applet
  public void init() {
    // A failure while building the components is only printed, so the applet keeps going with
    // whatever part of the interface was built.
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception	{
    setLayout(gridBagLayout_top);
    panel_redrawmj.setLayout(gridBagLayout3);
    panel_morj.setLayout(gridLayout1);
    checkbox_julia.setCheckboxGroup(checkboxGroup_choice);
    checkbox_julia.setLabel("Julia");
    checkbox_julia.addItemListener(new ItemListener()  {
      public void itemStateChanged(ItemEvent e)    {
        checkbox_julia_itemStateChanged(e);
      }
    });
    gridLayout1.setRows(2);
    gridLayout1.setColumns(1);
    checkbox_mand.setCheckboxGroup(checkboxGroup_choice);
    checkbox_mand.setLabel("Mandelbrot");
    checkbox_mand.addItemListener(new ItemListener()  {
      public void itemStateChanged(ItemEvent e)    {
        checkbox_mand_itemStateChanged(e);
      }
    });
    // This starting choice lasts only until start, where set_special(0) sets the mode from preset
    // 0.
    checkboxGroup_choice.setSelectedCheckbox(checkbox_mand);
    button_redrawm.setActionCommand("Redraw");
    button_redrawm.setLabel("Redraw with settings");
    button_redrawm.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e)    {
        button_redrawm_actionPerformed(e);
      }
    });
    button_reset.addActionListener(new ActionListener()   {
      public void actionPerformed(ActionEvent e)    {
        button_reset_actionPerformed(e);
      }
    });
    button_reset.setLabel("Reset to special place");
    // Shares the "Redraw" action command with the other button, but each button has its own
    // listener, so the command string plays no part in which handler runs.
    button_reset.setActionCommand("Redraw");
    panel_redraw.setLayout(gridLayout6);
    gridLayout6.setRows(2);
    gridLayout6.setColumns(1);
    gridLayout6.setVgap(5);
    panel_niter.setLayout(flowLayout5);
    label_n.setText("iter =");
    panel_zoom.setLayout(flowLayout8);
    label_zoom.setText("zoom =");
    panel_nz.setLayout(gridLayout7);
    gridLayout7.setRows(2);
    gridLayout7.setColumns(1);
    flowLayout8.setAlignment(FlowLayout.LEFT);
    flowLayout5.setAlignment(FlowLayout.LEFT);
    // Only the release of a button is handled; canvas1_mouseReleased turns it into a zoom in or
    // out.
    canvas1.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e)  {
        canvas1_mouseReleased(e);
      }
    });
    label_special.setText("special places");
    choice_special.addItemListener(new ItemListener()   {
      public void itemStateChanged(ItemEvent e)    {
        choice_special_itemStateChanged(e);
      }
    });
    panel_w.setLayout(flowLayout12);
    label_re_z.setText("Re.z =");
    label_im_z.setText(" Im.z =");
    flowLayout9.setVgap(0);
    flowLayout9.setHgap(0);
    flowLayout9.setAlignment(FlowLayout.LEFT);
    flowLayout7.setVgap(0);
    flowLayout7.setHgap(0);
    flowLayout7.setAlignment(FlowLayout.LEFT);
    panel_size.setLayout(flowLayout14);
    panel_re_z.setLayout(flowLayout1);
    flowLayout6.setAlignment(FlowLayout.LEFT);
    flowLayout3.setVgap(0);
    flowLayout3.setHgap(0);
    flowLayout3.setAlignment(FlowLayout.LEFT);
    panel_im_z.setLayout(flowLayout2);
    flowLayout2.setVgap(0);
    flowLayout2.setHgap(0);
    flowLayout2.setAlignment(FlowLayout.LEFT);
    flowLayout1.setVgap(0);
    flowLayout1.setHgap(0);
    panel_label_imz.setLayout(flowLayout9);
    flowLayout14.setAlignment(FlowLayout.LEFT);
    flowLayout14.setHgap(0);
    flowLayout14.setVgap(0);
    flowLayout12.setVgap(0);
    flowLayout12.setHgap(0);
    flowLayout12.setAlignment(FlowLayout.LEFT);
    flowLayout10.setVgap(0);
    flowLayout10.setAlignment(FlowLayout.LEFT);
    panel_label_rez.setLayout(flowLayout3);
    panel_width.setLayout(flowLayout10);
    panel_maxx.setLayout(flowLayout7);
    label_w.setText("w = ");
    panel_centre.setLayout(flowLayout6);
    label_rec.setText("Re.c =");
    panel_c.setLayout(flowLayout13);
    flowLayout13.setAlignment(FlowLayout.LEFT);
    label_imc.setText("Im.c =");
    checkbox_sinz.setLabel("sin(z)");
    checkbox_sinz.addItemListener(new ItemListener()    {
      public void itemStateChanged(ItemEvent e)     {
        checkbox_sinz_itemStateChanged(e);
      }
    });
    panel_eqnlabel.setLayout(flowLayout4);
    label_k.setText(";  k =");
    flowLayout4.setAlignment(FlowLayout.LEFT);
    checkbox_ez.setLabel("e^z");
    checkbox_ez.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e)  {
        checkbox_ez_itemStateChanged(e);
      }
    });
    checkbox_zz.setLabel("z^z");
    checkbox_zz.addItemListener(new ItemListener()   {
      public void itemStateChanged(ItemEvent e)    {
        checkbox_zz_itemStateChanged(e);
      }
    });
    panel_comp.setLayout(flowLayout11);
    label_eqn.setText("sin(z) + e^z + z^z + z^k + c");
    gridLayout2.setRows(2);
    flowLayout11.setAlignment(FlowLayout.LEFT);
    panel_eqn.setLayout(gridLayout2);
    checkbox_zk.setLabel("z^k");
    checkbox_zk.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e)   {
        checkbox_zk_itemStateChanged(e);
      }
    });
    panel_param.setLayout(gridBagLayout1);
    panel_graph.add(canvas1, null);
    // panel_redrawmj stacks three rows in one column: the mode radio buttons at row 0, zoom and
    // iteration fields at row 1, and the two buttons at row 2.
    panel_redrawmj.add(panel_morj, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
    ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    panel_morj.add(checkbox_mand, null);
    panel_morj.add(checkbox_julia, null);
    panel_redrawmj.add(panel_nz, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
    ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    panel_zoom.add(label_zoom, null);
    panel_zoom.add(textField_zoom, null);
    panel_nz.add(panel_zoom, null);
    panel_nz.add(panel_niter, null);
    panel_niter.add(label_n, null);
    panel_niter.add(textField_n, null);
    panel_redrawmj.add(panel_redraw, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
    ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 1, 0), 0, 0));
    panel_redraw.add(button_redrawm, null);
    panel_redraw.add(button_reset, null);
    // The top grid puts the canvas at (0,0) with the controls to its right at (1,0). The parameter
    // panel fills row 1 and the preset chooser row 2, each across both columns.
    add(panel_graph, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
    ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    add(panel_redrawmj, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
    ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    add(panel_special, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
    ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    panel_special.add(label_special, null);
    panel_special.add(choice_special, null);
    // Items are added in the same order as SpecialPlace.rec, so the choice's selected index can be
    // used directly as an index into rec by the reset and choice handlers.
    for (int i =0; i<SpecialPlace.n_special(); i++) {
      choice_special.addItem(SpecialPlace.rec[i].name);
    }
    add(panel_param, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
    ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    panel_c.add(label_rec, null);
    panel_c.add(textField_rec, null);
    panel_c.add(label_imc, null);
    panel_c.add(textField_imc, null);
    panel_eqn.add(panel_eqnlabel, null);
    panel_eqnlabel.add(label_eqn, null);
    panel_eqn.add(panel_comp, null);
    panel_comp.add(checkbox_sinz, null);
    panel_comp.add(checkbox_ez, null);
    panel_comp.add(checkbox_zz, null);
    panel_comp.add(checkbox_zk, null);
    panel_comp.add(label_k, null);
    panel_comp.add(textField_k, null);
    // The parameter panel stacks the centre and width box at row 0, the Julia c box at row 1 and
    // the equation box at row 2.
    panel_param.add(panel_eqn, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
    ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
    panel_param.add(panel_c, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
    panel_param.add(panel_size, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
    ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
    panel_centre.add(panel_label_rez, null);
    panel_label_rez.add(label_re_z, null);
    panel_centre.add(panel_re_z, null);
    panel_re_z.add(textField_re_z, null);
    panel_centre.add(panel_label_imz, null);
    panel_label_imz.add(label_im_z, null);
    panel_centre.add(panel_im_z, null);
    panel_im_z.add(textField_im_z, null);
    panel_size.add(panel_centre, null);
    panel_size.add(panel_width, null);
    panel_width.add(panel_w, null);
    panel_w.add(label_w, null);
    panel_width.add(panel_maxx, null);
    panel_maxx.add(textField_w, null);
    panel_size.setTitle("graph centre and width");
    panel_c.setTitle("Julia c value");
    panel_eqn.setTitle("iterated equation");
 }

  //Start the applet
  public void start() {
    // Each start fills every field from preset 0 and sets the zoom factor to 2, which discards any
    // earlier edits. It also sends the equation flags to the canvas, but it calls neither redrawM
    // nor redrawJ.
    set_special(0);
    setZoom();
    canvas1.setEqn(checkbox_sinz.getState(), checkbox_ez.getState(),
            checkbox_zz.getState(), checkbox_zk.getState());
  }

  //Stop the applet
  public void stop() {
  }

  //Destroy the applet
  public void destroy()  {
  }

  //Get Applet information
  public String getAppletInfo()  {
    return "Applet Information";
  }

  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }

  //Main method
  public static void main(String[] args) {
    // Runs the applet inside a Frame. isStandalone is set before init so that parameters come from
    // system properties, and init has to build the components before start fills them. pack comes
    // last so the frame is sized to the finished layout.
    Mandel applet = new Mandel();
    applet.isStandalone = true;
    Frame frame = new Frame("Mandel");
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // Closing the window ends the whole JVM.
        System.exit(0);
      }
    });
    frame.add(applet);
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
  }

  void redraw_canvas() {
    // The equation flags go to the canvas first, so the redraw uses the current checkbox states
    // even if no checkbox handler has run.
    canvas1.setEqn(checkbox_sinz.getState(), checkbox_ez.getState(),
            checkbox_zz.getState(), checkbox_zk.getState());
    // The Mandelbrot radio button picks redrawM; otherwise redrawJ is called, and it also gets c
    // from the two Julia fields. Both calls read the iteration count, the rectangle and k in the
    // same way.
    if (checkbox_mand.getState()) {
      canvas1.redrawM(TextUtils.getTextFieldAsInt(textField_n, 1, SpecialPlace.rec[0].n_iter)
              , get_zmin(), get_zsize(),
              TextUtils.getTextFieldAsDouble(textField_k, SpecialPlace.rec[0].pow));
    } else {
      canvas1.redrawJ(TextUtils.getTextFieldAsInt(textField_n, 1, SpecialPlace.rec[0].n_iter)
              , get_zmin(), get_zsize(),
              TextUtils.getTextFieldAsComplex(textField_rec, textField_imc, SpecialPlace.rec[0].c)
              , TextUtils.getTextFieldAsDouble(textField_k, SpecialPlace.rec[0].pow));
    }
  }

  void button_redrawm_actionPerformed(ActionEvent e) {
    // With every term unchecked the equation would be just c, so z^k is switched on. Because
    // setState here fires no item event, the k field's editable state and the equation label are
    // updated by hand before the redraw.
    if (noCheckBoxSet()) {
      checkbox_zk.setState(true);
      setPowerIF();
      setEqnText();
    }
    redraw_canvas();
  }

  /**
   * The fields hold the centre of the view, but the canvas takes the lower corner. The default
   * centre is preset 0's corner offset by half its size; the entered centre is then offset by
   * minus half the width w. For example, with w = 4 the corner is the centre offset by -2. This is
   * the inverse of the step set_rect uses to write the centre.
   */
  private Complex get_zmin() {
    Complex zmin = SpecialPlace.rec[0].zmin;
    double zsize = SpecialPlace.rec[0].zsize;
    double w = TextUtils.getTextFieldAsDouble(textField_w, zsize);
    Complex z = TextUtils.getTextFieldAsComplex(textField_re_z, textField_im_z,
            ComplexUtils.Offset(zmin, 0.5 * zsize));
    z = ComplexUtils.Offset(z, - 0.5 * w);
    return z;
  }

  private double get_zsize() {
      // Reads the same width field as get_zmin with the same default, so the corner and the size
      // always come from the same width.
      return TextUtils.getTextFieldAsDouble(textField_w, SpecialPlace.rec[0].zsize);
  }

  void checkbox_sinz_itemStateChanged(ItemEvent e) {
    setEqnText();
  }

  void checkbox_zz_itemStateChanged(ItemEvent e) {
    setEqnText();
  }

  void checkbox_zk_itemStateChanged(ItemEvent e) {
    setPowerIF();
    setEqnText();
  }

  void checkbox_ez_itemStateChanged(ItemEvent e) {
    setEqnText();
  }

  /**
   * Greys out k when z^k is off. redraw_canvas still reads textField_k in every case; the field is
   * only made read-only.
   */
  private void setPowerIF() {
    if (checkbox_zk.getState()) {
      label_k.setForeground(Color.black);
      textField_k.setEditable(true);
    } else {
      label_k.setForeground(Color.gray);
      textField_k.setEditable(false);
    }
  }

  /**
   * c can only be edited in Julia mode; the Mandelbrot path of redraw_canvas never reads the c
   * fields.
   */
  private void setCIF() {
    if (checkbox_julia.getState()) {
      label_rec.setForeground(Color.black);
      textField_rec.setEditable(true);
      label_imc.setForeground(Color.black);
      textField_imc.setEditable(true);
    } else {
      label_rec.setForeground(Color.gray);
      textField_rec.setEditable(false);
      label_imc.setForeground(Color.gray);
      textField_imc.setEditable(false);
    }
  }

  /**
   * Builds the label from the checked terms in a fixed order and always ends it with c. For
   * example, sin(z) and z^k checked gives "sin(z) + z^k + c", and nothing checked gives just "c".
   */
  private void setEqnText() {
    String str = "";
    if (checkbox_sinz.getState()) str = str.concat("sin(z) + ");
    if (checkbox_ez.getState()) str = str.concat("e^z + ");
    if (checkbox_zz.getState()) str = str.concat("z^z + ");
    if (checkbox_zk.getState()) str = str.concat("z^k + ");
    str = str.concat("c");
    label_eqn.setText(str);
  }

  private boolean noCheckBoxSet() {
    // The non-short-circuit | evaluates all four getState calls, but the result is the same as
    // with ||: true only when none of the four is checked.
    return !(checkbox_sinz.getState() | checkbox_ez.getState() |
            checkbox_zz.getState() | checkbox_zk.getState());
  }

  private void set_k(double pow) {
    textField_k.setText(String.valueOf(pow));
  }

  /**
   * Resets k to preset 0's power.
   */
  private void set_k() {
    set_k(SpecialPlace.rec[0].pow);
  }

  private void set_n_iter(int n) {
    textField_n.setText(String.valueOf(n));
  }

  /**
   * Resets the iteration count to preset 0's value.
   */
  private void set_n_iter() {
    set_n_iter(SpecialPlace.rec[0].n_iter);
  }

  private void setZoom() {
    // The zoom factor goes back to 2, the same value that zoom_in and zoom_out pass as their
    // default.
    textField_zoom.setText("2");
  }

  private void set_c(Complex p) {
    textField_rec.setText(String.valueOf(p.real()));
    textField_imc.setText(String.valueOf(p.imag()));
  }

  /**
   * Resets c to preset 0's value.
   */
  private void set_c() {
    set_c(SpecialPlace.rec[0].c);
  }

  private void set_rect() {
    // Resets the view to preset 0's rectangle.
    set_rect(SpecialPlace.rec[0].zmin, SpecialPlace.rec[0].zsize);
  }

  /**
   * Writes the width, then writes the centre as the corner offset by half the size. get_zmin
   * reverses this to recover the corner.
   */
  private void set_rect(Complex zmin, double zsize) {
    textField_w.setText(String.valueOf(zsize));
    TextUtils.setTextFieldWithComplex(textField_re_z, textField_im_z,
            ComplexUtils.Offset(zmin, 0.5 * zsize));
  }

  void checkbox_mand_itemStateChanged(ItemEvent e) {
    // Either radio button changing only updates which c inputs are editable; neither handler
    // redraws the canvas.
    setCIF();
  }

  void checkbox_julia_itemStateChanged(ItemEvent e) {
    setCIF();
  }

  void button_reset_actionPerformed(ActionEvent e) {
    // Applies the preset chosen in the list again, resets the zoom factor and redraws at once.
    set_special(choice_special.getSelectedIndex());
    setZoom();
    redraw_canvas();
  }

  void canvas1_mouseReleased(MouseEvent e) {
    // The two button masks are tested separately, so the left button zooms in and the right button
    // zooms out. If both bits were set, a zoom in would be followed by a zoom out from the new
    // view.
    if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
      zoom_in(e);
    }
    if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
      zoom_out(e);
    }
  }

  void zoom_in(MouseEvent e) {
    // The reciprocal of the integer factor shrinks the width; with the default factor 2, a width
    // of 4 becomes 2.
    zoom(e, 1.0 / TextUtils.getTextFieldAsInt(textField_zoom, 1, 2));
  }

  void zoom_out(MouseEvent e) {
    zoom(e, TextUtils.getTextFieldAsInt(textField_zoom, 1, 2));
  }

  /**
   * Maps the click to the complex plane and centres the new view on it. The y value is flipped
   * because pixel rows grow downward while the imaginary axis grows upward. For example, with
   * width 4 and a canvasSize of 400, scale is 0.01. A click at (100, 300) becomes (100, 100), then
   * (1, 1) plus the corner. Zooming in by 2 gives a width of 2, and the new corner is that point
   * offset by -1. set_rect therefore writes the clicked point back as the centre, and the canvas
   * is redrawn from the fields.
   */
  void zoom(MouseEvent e, double zoom) {
      Complex zmin = get_zmin();
      double zsize = get_zsize();
      double scale = zsize / QuarterCanvas.canvasSize;
      double zoom_size = zsize * zoom;
      Complex zoom_min = new Complex(e.getX(), 
              QuarterCanvas.canvasSize - e.getY());
      zoom_min = zoom_min.times(scale).plus(zmin);
      zoom_min = ComplexUtils.Offset(zoom_min, - 0.5 * zoom_size);
      set_rect(zoom_min, zoom_size);
      redraw_canvas();
  }

  void set_special(int index) {
      // Calling setState from code fires no ItemEvent, so the listeners that refresh the k field,
      // the c fields and the label do not run here. For that reason setPowerIF, setCIF and
      // setEqnText are called at the end, after every widget holds the preset's values.
      checkbox_sinz.setState(SpecialPlace.rec[index].is_sinz);
      checkbox_ez.setState(SpecialPlace.rec[index].is_ez);
      checkbox_zz.setState(SpecialPlace.rec[index].is_zz);
      checkbox_zk.setState(SpecialPlace.rec[index].is_zk);
    // Turning on one radio button is enough, because the checkbox group turns the other one off.
    if (SpecialPlace.rec[index].mand) {
          checkbox_mand.setState(true);
    } else {
      checkbox_julia.setState(true);
    }
    set_rect(SpecialPlace.rec[index].zmin, SpecialPlace.rec[index].zsize);
    set_k(SpecialPlace.rec[index].pow);
    set_c(SpecialPlace.rec[index].c);
    set_n_iter(SpecialPlace.rec[index].n_iter);
      setPowerIF();
      setCIF();
      setEqnText();
  }

  void choice_special_itemStateChanged(ItemEvent e) {
    // Picking a preset applies it and redraws straight away. Unlike the reset button, this leaves
    // the zoom factor field as it was.
    set_special(choice_special.getSelectedIndex());
    redraw_canvas();
  }

}

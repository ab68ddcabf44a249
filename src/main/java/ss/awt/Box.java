package ss.awt;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * A panel with a title, shown at the top left of a thin frame drawn around its children.
 */
public class Box extends Panel
{
	private String title = "";

	public void setTitle( String title )
	{
		this.title = title;
		repaint();
	}

	/**
	 * The top inset leaves room for the title line, the others for the frame.
	 */
	public Insets getInsets()
	{
		return new Insets( getFontMetrics( getFont() ).getHeight() + 2, 6, 6, 6 );
	}

	/**
	 * The frame's top line runs through the middle of the title, which is drawn on a cleared gap.
	 */
	public void paint( Graphics g )
	{
		FontMetrics fm = g.getFontMetrics();
		int top = fm.getHeight() / 2;

		g.setColor( getForeground() );
		g.drawRect( 2, top, getWidth() - 5, getHeight() - top - 3 );

		g.setColor( getBackground() );
		g.fillRect( 8, 0, fm.stringWidth( title ) + 4, fm.getHeight() );

		g.setColor( getForeground() );
		g.drawString( title, 10, fm.getAscent() );

		super.paint( g );
	}
}

package in.gov.welrono.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class UpdateBackgroundImage {
	private static final String toolVersionDisplay = "Validation Tool for Costing Taxonomy - Version V3.0";

	/**
	 * Run from the project root; the paths are relative to it and use the platform's separator.
	 * Writes the version text over the plain image to produce BACKGROUND.
	 */
	public static void main(String[] args) throws Exception {
		String srcImage = String.join(File.separator, "src", "main", "resources", "in", "gov", "welrono", "gui", "image", "backgroundPlain.jpg");
				
				
		String destImage = String.join(File.separator, "src", "main", "resources", "in", "gov", "welrono", "gui", "image", "background.jpg");
		
		
		BufferedImage img = ImageIO.read(new File(srcImage));
		Graphics g = img.getGraphics();
		int h = img.getHeight();
		int w = img.getWidth();
		Font font=new Font("Franklin Gothic Medium Cond",Font.PLAIN,18);
		g.setFont(font);
		// choose a color
		g.setColor(new Color(109,109,109));
		
		int start =h/2;
		// Here x is half the height and y is half the width less 20. For example, a 400x300 image
		// puts the text at (150, 180).
		g.drawString(toolVersionDisplay, start, w/2-20);
		
		
		g.dispose();
		ImageIO.write(img, "jpg", new File(destImage));
	}

}

package in.gov.welrono.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;

public class UpdateBackgroundImageTest {

	@Test
	public void writesTheVersionTextOverThePlainImage() throws Exception {
		Path root = Files.createTempDirectory("bg");
		Path image = root.resolve("src/main/resources/in/gov/welrono/gui/image");
		Files.createDirectories(image);
		Path plain = image.resolve("backgroundPlain.jpg");
		Files.copy(Path.of("src/main/resources/in/gov/welrono/gui/image/backgroundPlain.jpg"), plain);

		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
				UpdateBackgroundImage.class.getName()).directory(root.toFile()).inheritIO().start();
		assertEquals(0, p.waitFor());

		Path written = image.resolve("background.jpg");
		assertTrue(Files.exists(written));
		assertFalse(Arrays.equals(Files.readAllBytes(plain), Files.readAllBytes(written)));
	}
}

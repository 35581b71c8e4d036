package in.gov.welrono.business;

import java.io.OutputStream;

/**
 * Discards every byte: the PDF rendered during validation is not kept.
 */
public class NullOutputStream extends OutputStream {

	@Override
	public void write(int b) {
	}

	/**
	 * Also overridden so that bulk writes skip OutputStream's per-byte loop.
	 */
	@Override
	public void write(byte[] b, int off, int len) {
	}
}

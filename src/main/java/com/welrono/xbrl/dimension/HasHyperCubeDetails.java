package com.welrono.xbrl.dimension;

import java.io.Serializable;

/**
 * An all or notAll relationship from a primary item to a hypercube, with its xbrldt:closed and
 * xbrldt:contextElement.
 */
public class HasHyperCubeDetails implements Serializable {

	private HyperCube hyperCube;
	/**
	 * True only when xbrldt:closed is exactly "true".
	 */
	boolean closed;
	// "segment" or "scenario"
	String contextElement;

	HasHyperCubeDetails(HyperCube hyperCube, boolean closed, String contextElement) {
		this.hyperCube = hyperCube;
		this.closed = closed;
		this.contextElement = contextElement;
	}

	public HyperCube getHyperCube() {
		return hyperCube;
	}
}

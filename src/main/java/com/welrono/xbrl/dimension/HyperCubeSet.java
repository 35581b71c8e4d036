package com.welrono.xbrl.dimension;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The hypercubes of one primary item in one link role: a context is valid for the item in that
 * role when every "all" hypercube accepts it and no "notAll" hypercube does.
 */
public class HyperCubeSet implements Serializable {

	/**
	 * Both lists are empty for an item without hypercubes, which accepts every context. With no
	 * all hypercubes, the only test is that no notAll one accepts.
	 */
	private ArrayList<HasHyperCubeDetails> allHyperCubes = new ArrayList<HasHyperCubeDetails>();
	private ArrayList<HasHyperCubeDetails> notAllHyperCubes = new ArrayList<HasHyperCubeDetails>();

	public ArrayList<HasHyperCubeDetails> getAllHyperCubes() {
		return allHyperCubes;
	}

	public ArrayList<HasHyperCubeDetails> getNotAllHyperCubes() {
		return notAllHyperCubes;
	}
}

package com.welrono.xbrl.formulae;

/**
 * A formula of the taxonomy set. The costing taxonomies carry none, so LinkBaseModel.formulaList
 * stays empty.
 */
public class Formulae {
}

package in.gov.welrono.business;

/**
 * Taxonomy details held by BusinessValidator; no member is read yet.
 */
public class TaxonomyDto {
}
